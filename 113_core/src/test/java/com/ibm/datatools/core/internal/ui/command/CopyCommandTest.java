/*
 * Checks that constructing a copy command for a table into a schema leaves an index of the source
 * schema pointing at the source table. A standalone extension registry carrying the connectivity
 * core's plugin.xml gives the model code its containment service without a running workbench.
 */
package com.ibm.datatools.core.internal.ui.command;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;

/** A copy of an object, added to another: the source model stays as it was. */
class CopyCommandTest {

	/** Outside the workbench: the data tools' containment. */
	@BeforeAll
	static void platform() throws Exception {
		Object token = new Object();
		// The same token serves as master and user key, so the contribution below, made with it,
		// is accepted.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		URL jar = ContainmentServiceImpl.class.getProtectionDomain().getCodeSource().getLocation();
		// The plugin.xml is read straight out of the jar that holds ContainmentServiceImpl and is
		// registered under that bundle's name.
		try (InputStream in = new URL("jar:" + jar + "!/plugin.xml").openStream()) { //$NON-NLS-1$ //$NON-NLS-2$
			registry.addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), //$NON-NLS-1$
					false, null, null, token);
		}
		// Made the default, so code that looks the registry up through RegistryFactory finds this
		// one.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		new DataToolsPlugin();
	}

	/** An index names one table: the copy of the table does not take it from the original. */
	@Test
	void theIndexOfACopiedTableStaysOnTheOriginal() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		schema.getTables().add(table);
		Index index = SQLConstraintsFactory.eINSTANCE.createIndex();
		schema.getIndices().add(index);
		index.setTable(table);

		// Only the constructor runs, never execute, so the test covers what building the command
		// does to the source model.
		new CopyCommand("", table, schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables()); //$NON-NLS-1$

		assertSame(table, index.getTable());
	}
}
