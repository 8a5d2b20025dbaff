/*
 * Checks which virtual folders the explorer content provider adds under a schema. A proxy registry
 * answers every getDefinition with one z/OS definition that supports MQTs. With that, getChildren
 * of a schema in a z/OS database must yield an MQT folder and then a Synonyms folder. A schema in
 * an LUW database must yield nothing.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.Platform;
import com.ibm.datatools.db2.zseries.ui.explorer.virtual.IMQTFolderNode;
import com.ibm.datatools.db2.zseries.ui.explorer.virtual.ISynonymFolder;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;

/**
 * A z/OS schema gets the Materialized Query Tables and Synonyms folders in the explorer (the MQT
 * folder where the definition supports MQTs); the schemas of other databases get none.
 */
class ServerExplorerContentProviderTest {

	/**
	 * Runs once for the class and replaces the static registry instance. Nothing shown here
	 * restores it, so later code in the same JVM sees the proxy.
	 */
	@BeforeAll
	static void platform() throws Exception {
		Platform.start();
		// The proxy answers supportsMQT with true and names a z/OS product and version. Every
		// other boolean method answers false, so it cannot fail unboxing, and every other method
		// answers null.
		DatabaseDefinition zos = (DatabaseDefinition) Proxy.newProxyInstance(DatabaseDefinition.class.getClassLoader(),
				new Class<?>[] { DatabaseDefinition.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "supportsMQT": return Boolean.TRUE;
					case "getProduct": return "DB2 UDB zSeries"; //$NON-NLS-1$
					case "getVersion": return "V10 (New-Function Mode)"; //$NON-NLS-1$
					default: return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
					}
				});
		// getDefinition returns the z/OS definition whatever its arguments. The LUW schema
		// therefore gets the same definition, so its empty result must come from its database's
		// type.
		DatabaseDefinitionRegistryImpl.INSTANCE = (DatabaseDefinitionRegistry) Proxy.newProxyInstance(
				DatabaseDefinitionRegistry.class.getClassLoader(), new Class<?>[] { DatabaseDefinitionRegistry.class },
				(proxy, method, args) -> method.getName().equals("getDefinition") ? zos : null); //$NON-NLS-1$
	}

	@Test
	@SuppressWarnings("unchecked")
	void zosSchemasGetTheirFolders() {
		ZSeriesDatabase db = ZSeriesFactory.eINSTANCE.createZSeriesDatabase();
		// The vendor and version match the product and version that the proxy definition reports.
		db.setVendor("DB2 UDB zSeries"); //$NON-NLS-1$
		db.setVersion("V10 (New-Function Mode)"); //$NON-NLS-1$
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.setName("PAYROLL"); //$NON-NLS-1$
		db.getSchemas().add(schema);

		Shell shell = new Shell(Display.getDefault());
		try {
			ServerExplorerContentProvider content = new ServerExplorerContentProvider();
			// init and inputChanged, with a viewer in a real shell, set the provider up before
			// getChildren is asked.
			content.init(null);
			content.inputChanged(new TreeViewer(shell), null, db);
			Object[] folders = content.getChildren(schema);
			// The order is checked too: the MQT folder comes first, then Synonyms.
			assertEquals(2, folders.length);
			assertTrue(folders[0] instanceof IMQTFolderNode);
			assertTrue(folders[1] instanceof ISynonymFolder);
			assertEquals("Synonyms", ((ISynonymFolder) folders[1]).getDisplayName()); //$NON-NLS-1$

			DB2Schema luw = DB2ModelFactory.eINSTANCE.createDB2Schema();
			// The LUW database exists only to own the schema.
			LUWFactory.eINSTANCE.createLUWDatabase().getSchemas().add(luw);
			assertEquals(0, content.getChildren(luw).length);
		} finally {
			shell.dispose();
		}
	}
}
