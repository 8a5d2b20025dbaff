package com.ibm.datatools.oracle.internal.ui.explorer.providers.content.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.oracle.ui.OutsideWorkbench;
import com.ibm.datatools.oracle.ui.explorer.virtual.IPackageFolder;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleModelFactory;

/** An Oracle schema of a model file in the Data Project Explorer: its folders are there at once, the same nodes each time. */
class ServerExplorerContentProviderTest {

	@Test
	void aModelsSchemaKeepsItsFolders() throws Exception {
		OutsideWorkbench.install();
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
		OracleDatabase database = OracleModelFactory.eINSTANCE.createOracleDatabase();
		database.setVendor("Oracle");
		database.setVersion("11");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		database.getSchemas().add(schema);
		new ResourceImpl(URI.createPlatformResourceURI("/P1/ORA1.dbm", true)).getContents().addAll(Arrays.asList(database, schema));
		Shell shell = new Shell();
		try {
			ServerExplorerContentProvider provider = new ServerExplorerContentProvider();
			provider.inputChanged(new TreeViewer(shell), null, database);
			Object[] folders = provider.getChildren(schema);
			// the explorer reveals a package in its folder, which it finds as the package's parent among its nodes
			assertTrue(folders[0] instanceof IPackageFolder);
			assertArrayEquals(folders, provider.getChildren(schema));
		} finally {
			shell.dispose();
		}
	}
}
