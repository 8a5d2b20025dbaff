package com.ibm.datatools.core.internal.ui.util;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;

/** The recorder of a catalog's schema (in no resource, as compare sets it up) and the schema's tables. */
class DataToolsChangeRecorderTest {

	/** Outside the workbench: the data tools' containment. */
	@BeforeAll
	static void platform() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		URL jar = ContainmentServiceImpl.class.getProtectionDomain().getCodeSource().getLocation();
		try (InputStream in = new URL("jar:" + jar + "!/plugin.xml").openStream()) { //$NON-NLS-1$ //$NON-NLS-2$
			registry.addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), //$NON-NLS-1$
					false, null, null, token);
		}
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		new DataToolsPlugin();
		DataToolsPlugin.getDefault().getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("xml", //$NON-NLS-1$
				new XMIResourceFactoryImpl());
	}

	/** A column copied into a table of the schema is a recorded change (the schema holds its tables by no containment). */
	@Test
	void aColumnAddedToATableOfTheSchemaIsAChange() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		Schema s2 = SQLSchemaFactory.eINSTANCE.createSchema();
		db.getSchemas().add(s2);
		PersistentTable item = SQLTablesFactory.eINSTANCE.createPersistentTable();
		s2.getTables().add(item);
		DataToolsChangeRecorder recorder = new DataToolsChangeRecorder(s2);
		recorder.beginRecording();

		item.getColumns().add(SQLTablesFactory.eINSTANCE.createColumn());

		assertFalse(recorder.isChangesEmpty());
	}
}
