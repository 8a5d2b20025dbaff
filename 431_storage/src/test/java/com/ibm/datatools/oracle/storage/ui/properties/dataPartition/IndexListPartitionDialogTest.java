/*
 * Builds an Oracle table partitioned by LIST on one column, REGION, and creates
 * IndexListPartitionDialog on it without opening it. This is done once for a new partition and
 * once for editing an existing partition that has no values. The tests read the dialog's column
 * table and its per-column value map, and for the edit, whether OK is enabled.
 */
package com.ibm.datatools.oracle.storage.ui.properties.dataPartition;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.oracle.storage.ui.OutsideWorkbench;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OracleTable;
import com.ibm.db.models.oracle.OracleTablePartition;
import com.ibm.db.models.oracle.OracleTablePartitionKey;
import com.ibm.db.models.oracle.PartitionType;

/** New list partition of a table (the Partitions tab's list, which serves tables and indexes): the key's columns are listed for their values. */
class IndexListPartitionDialogTest {

	/** Outside the workbench: the containment of the data tools, the core's extension points and the plug-ins the dialog reads its texts and icons from. */
	@BeforeAll
	static void plugins() throws Exception {
		// The shared setup runs once per JVM, so this call does nothing if another class has
		// already made it.
		OutsideWorkbench.install();
	}

	@Test
	void listsTheTablePartitionKeyColumns() {
		OracleDatabase database = OracleModelFactory.eINSTANCE.createOracleDatabase();
		database.setVendor("Oracle");
		database.setVersion("11");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		database.getSchemas().add(schema);
		OracleTable table = OracleModelFactory.eINSTANCE.createOracleTable();
		table.setName("ORDERS");
		schema.getTables().add(table);
		Column region = SQLTablesFactory.eINSTANCE.createColumn();
		region.setName("REGION");
		table.getColumns().add(region);
		OracleTablePartitionKey key = OracleModelFactory.eINSTANCE.createOracleTablePartitionKey();
		// A LIST key whose only column is REGION; the dialog is built after the key is set, and
		// its single row below is that column.
		key.setType(PartitionType.LIST_LITERAL);
		key.getPartitionColumn().add(region);
		table.setPartitionKey(key);

		Shell shell = new Shell(Display.getDefault());
		try {
			// Here the third argument is 0 and no partition is set; the edit test passes 1
			// together with setDataPartition.
			IndexListPartitionDialog dialog = new IndexListPartitionDialog(shell, table, 0);
			// JFace create() builds the shell and its contents without opening them, so the
			// widgets can be read without a blocking event loop.
			dialog.create();
			assertEquals(1, dialog.m_columnsTable.getItemCount());
			// One row, with the column name in its first cell.
			assertEquals("REGION", dialog.m_columnsTable.getItem(0).getText(0));
			// A column with no value yet maps to the empty string, not to null.
			assertEquals("", dialog.m_tempValues.get("REGION"));
			dialog.close();
		} finally {
			// The shell is disposed even when an assertion fails, so no window outlives the test.
			shell.dispose();
		}
	}

	@Test
	void editingAPartitionWithoutAValueKeepsOKDisabled() {
		OracleDatabase database = OracleModelFactory.eINSTANCE.createOracleDatabase();
		database.setVendor("Oracle");
		database.setVersion("11");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		database.getSchemas().add(schema);
		OracleTable table = OracleModelFactory.eINSTANCE.createOracleTable();
		schema.getTables().add(table);
		Column region = SQLTablesFactory.eINSTANCE.createColumn();
		region.setName("REGION");
		table.getColumns().add(region);
		OracleTablePartitionKey key = OracleModelFactory.eINSTANCE.createOracleTablePartitionKey();
		key.setType(PartitionType.LIST_LITERAL);
		key.getPartitionColumn().add(region);
		table.setPartitionKey(key);
		OracleTablePartition partition = OracleModelFactory.eINSTANCE.createOracleTablePartition();
		partition.setName("EAST");
		// EAST has no partition elements, so REGION has no value to show.
		table.getTablePartition().add(partition);

		Shell shell = new Shell(Display.getDefault());
		try {
			IndexListPartitionDialog dialog = new IndexListPartitionDialog(shell, table, 1);
			// Set before create() so the contents are built for this partition.
			dialog.setDataPartition(partition);
			dialog.create();
			assertEquals("", dialog.m_tempValues.get("REGION"));
			// An empty value for the only key column leaves OK disabled.
			assertFalse(dialog.enableOK());
			dialog.close();
		} finally {
			shell.dispose();
		}
	}
}
