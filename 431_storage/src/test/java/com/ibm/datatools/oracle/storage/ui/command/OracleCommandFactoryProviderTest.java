/*
 * Checks two Oracle storage features on models built in memory. The first is the command factory
 * provider's Add Tablespace command, executed twice and undone once. The second is the
 * StorageProperties section, whose update on a table without storage properties must leave the
 * table with default ones. The static setup installs the workbench-free plug-ins before either
 * test.
 */
package com.ibm.datatools.oracle.storage.ui.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.Collections;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.oracle.storage.ui.OutsideWorkbench;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleTable;
import com.ibm.db.models.oracle.OracleTablespace;
import com.ibm.datatools.oracle.storage.ui.properties.storageProperties.StorageProperties;

/** Add Tablespace: the command that the Oracle storage command factory provider gives for a tablespace of a database. */
class OracleCommandFactoryProviderTest {

	/** Outside the workbench: the served Oracle definitions, the Oracle model's element factory (670_catalog) and the data tools UI plug-in. */
	@BeforeAll
	static void definitions() throws Exception {
		// Guarded by a flag, so a call made after another class has already installed everything
		// changes nothing.
		OutsideWorkbench.install();
	}

	@Test
	void addsTablespacesWithDefaultStorageAndUndoes() throws Exception {
		OracleDatabase database = OracleModelFactory.eINSTANCE.createOracleDatabase();
		database.setVendor("Oracle");
		database.setVersion("11");

		OracleCommandFactoryProvider provider = new OracleCommandFactoryProvider();
		// The command is asked for by the tablespace EClass and the command label, with the
		// database as the single owner in the list.
		IDataToolsCommand first = provider.getCommand(OracleModelPackage.eINSTANCE.getOracleTablespace(), "Add Tablespace", Collections.singletonList(database));
		first.execute(new NullProgressMonitor(), null);
		// The second command is made only after the first has run and its tablespace exists; the
		// two names are then asserted to differ.
		IDataToolsCommand second = provider.getCommand(OracleModelPackage.eINSTANCE.getOracleTablespace(), "Add Tablespace", Collections.singletonList(database));
		second.execute(new NullProgressMonitor(), null);

		assertEquals(2, database.getTablespaces().size());
		OracleTablespace a = (OracleTablespace) database.getTablespaces().get(0);
		OracleTablespace b = (OracleTablespace) database.getTablespaces().get(1);
		assertNotEquals(a.getName(), b.getName());
		// A new tablespace carries default storage: an initial extent of 65536 and 1 minimum
		// extent.
		assertEquals(65536, a.getProperties().getInitialExtent());
		assertEquals(1, a.getProperties().getMinimumExtents());

		// Undoing only the second command removes b and leaves a, so the size drops from 2 to 1.
		second.undo(new NullProgressMonitor(), null);
		assertEquals(1, database.getTablespaces().size());
	}

	/** The storage properties of the Properties view: shown for a table without any, they are made with their defaults and set as the table's properties. */
	@Test
	void storagePropertiesAreMadeForATable() throws Exception {
		OracleDatabase database = OracleModelFactory.eINSTANCE.createOracleDatabase();
		database.setVendor("Oracle");
		database.setVersion("11");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		database.getSchemas().add(schema);
		OracleTable table = OracleModelFactory.eINSTANCE.createOracleTable();
		table.setName("ORDERS");
		schema.getTables().add(table);
		// Read before the section runs, so the check below can show that making the storage
		// properties leaves PCTUsed as it was.
		int pctUsed = table.getPCTUsed();

		// SWT controls need a display and a parent shell. The shell and the widget factory are
		// both disposed in finally, even when update throws.
		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			// Called with a null attached control and readOnly false, on a table that has no
			// storage properties yet.
			new StorageProperties(new Composite(shell, SWT.NONE), factory, null).update(table, false);
		} finally {
			shell.dispose();
			factory.dispose();
		}

		// The section must have created the properties and set them on the table: initial extent
		// 65536, 1 minimum extent and 1 freelist.
		assertNotNull(table.getProperties());
		assertEquals(65536, table.getProperties().getInitialExtent());
		assertEquals(1, table.getProperties().getMinimumExtents());
		assertEquals(1, table.getProperties().getFreelists());
		assertEquals(pctUsed, table.getPCTUsed());
	}
}
