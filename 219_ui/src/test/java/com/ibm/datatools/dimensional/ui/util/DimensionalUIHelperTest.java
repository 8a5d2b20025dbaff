package com.ibm.datatools.dimensional.ui.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactoryTest;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Whether a model in a file has dimensional modelling on is read from the file; the asking (the decorator's, from its
 * background job) leaves the model's adapters alone, which the model's commands change meanwhile.
 */
class DimensionalUIHelperTest {

	@BeforeAll
	static void platform() throws Exception {
		DimensionalCommandFactoryTest.platform();
	}

	@Test
	void askingLeavesTheModelsAdaptersAlone() {
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		new ResourceImpl(URI.createURI("memory:/shop.dbm")).getContents().add(database); //$NON-NLS-1$

		assertFalse(DimensionalUIHelper.isEnabledFor(database));
		assertTrue(database.eAdapters().isEmpty());
	}
}
