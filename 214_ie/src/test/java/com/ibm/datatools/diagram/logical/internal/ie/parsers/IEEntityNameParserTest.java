/*
 * Checks that, with the abbreviation option set, both the shown text and the text that editing
 * starts from are the entity's abbreviation rather than its name.
 */
package com.ibm.datatools.diagram.logical.internal.ie.parsers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.diagram.internal.er.parsers.DataParserOptions;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;

/**
 * The name label of an IE entity: with the abbreviation shown, editing starts on the abbreviation.
 */
class IEEntityNameParserTest {

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	@Test
	void editingTheShownAbbreviationStartsOnIt() {
		Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();
		entity.setName("Customer"); //$NON-NLS-1$
		entity.setAbbreviation("CUST"); //$NON-NLS-1$
		// The adapter wraps the entity as the element the parser reads.
		EObjectAdapter element = new EObjectAdapter(entity);
		// A flags word with only the abbreviation option set.
		int flags = DataParserOptions.SHOW_ENTITY_ABBREVIATION.intValue();

		assertEquals("CUST", IEEntityNameParser.INSTANCE.getPrintString(element, flags)); //$NON-NLS-1$
		assertEquals("CUST", IEEntityNameParser.INSTANCE.getEditString(element, flags)); //$NON-NLS-1$
	}
}
