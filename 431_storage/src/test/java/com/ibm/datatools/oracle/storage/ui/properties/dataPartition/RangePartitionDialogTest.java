/*
 * Builds an Oracle table with a RANGE partition key and one partition, and for the second test an
 * index on that table as well. It then drives RangePartitionDialog in edit mode without opening
 * it. The first test covers a key with no columns. The second has process() apply the dialog to an
 * index partition that already holds one bound.
 */
package com.ibm.datatools.oracle.storage.ui.properties.dataPartition;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OracleIndexPartition;
import com.ibm.db.models.oracle.OracleIndexPartitionKey;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OraclePartitionElement;
import com.ibm.db.models.oracle.OracleTable;
import com.ibm.db.models.oracle.OracleTablePartition;
import com.ibm.db.models.oracle.OracleTablePartitionKey;
import com.ibm.db.models.oracle.PartitionType;

/** Editing a range partition of a table or an index (the Partitions tab's Edit): its name, tablespace and one bound per key column. */
class RangePartitionDialogTest {

	/**
	 * The once-only workbench-free setup that the other storage tests also share.
	 */
	@BeforeAll
	static void plugins() throws Exception {
		OutsideWorkbench.install();
	}

	/**
	 * The caller passes the schema so it can also add an index to it; the database carries vendor
	 * Oracle and version 11.
	 */
	private static OracleTable table(Schema schema) {
		OracleDatabase database = OracleModelFactory.eINSTANCE.createOracleDatabase();
		database.setVendor("Oracle");
		database.setVersion("11");
		database.getSchemas().add(schema);
		OracleTable table = OracleModelFactory.eINSTANCE.createOracleTable();
		table.setName("ORDERS");
		schema.getTables().add(table);
		return table;
	}

	@Test
	void aPartitionOfAKeyWithoutColumnsShowsItsNameAndIsConfirmed() {
		OracleTable table = table(SQLSchemaFactory.eINSTANCE.createSchema());
		OracleTablePartitionKey key = OracleModelFactory.eINSTANCE.createOracleTablePartitionKey();
		key.setType(PartitionType.RANGE_LITERAL);
		// The key has no columns, so the partition has no bounds to edit.
		table.setPartitionKey(key);
		OracleTablePartition partition = OracleModelFactory.eINSTANCE.createOracleTablePartition();
		partition.setName("P2024");
		table.getTablePartition().add(partition);

		Shell shell = new Shell(Display.getDefault());
		try {
			RangePartitionDialog dialog = new RangePartitionDialog(shell, table, 1);
			// Set before create() so the name field is filled from this partition.
			dialog.setDataPartition(partition);
			dialog.create();
			assertEquals("P2024", dialog.m_partitionNameText.getText());
			// With no key columns, the partition value is expected to stay the empty string.
			dialog.setProperties();
			assertEquals("", dialog.m_partitonValue);
			dialog.close();
		} finally {
			shell.dispose();
		}
	}

	@Test
	void editingAnIndexPartitionReplacesItsBounds() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		OracleTable table = table(schema);
		Column day = SQLTablesFactory.eINSTANCE.createColumn();
		day.setName("DAY");
		table.getColumns().add(day);
		OracleIndex index = OracleModelFactory.eINSTANCE.createOracleIndex();
		index.setName("ORDERS_IX");
		// The index refers to the table and is added to the same schema's indices.
		index.setTable(table);
		schema.getIndices().add(index);
		OracleIndexPartitionKey key = OracleModelFactory.eINSTANCE.createOracleIndexPartitionKey();
		key.setType(PartitionType.RANGE_LITERAL);
		key.getPartitionColumn().add(day);
		// DAY is the only key column, so the partition holds exactly one bound.
		index.setPartitionKey(key);
		OracleIndexPartition partition = OracleModelFactory.eINSTANCE.createOracleIndexPartition();
		partition.setName("P1");
		OraclePartitionElement bound = OracleModelFactory.eINSTANCE.createOraclePartitionElement();
		bound.setPartitionColumn(day);
		// The existing bound: DAY with the single value "10".
		bound.getValues().add("10");
		partition.getElements().add(bound);
		index.getIndexPartition().add(partition);

		Shell shell = new Shell(Display.getDefault());
		try {
			RangePartitionDialog dialog = new RangePartitionDialog(shell, index, 1);
			dialog.setDataPartition(partition);
			dialog.create();
			// process() writes the dialog's bounds into the partition. Afterwards there must still
			// be exactly one element, holding "10", rather than a second copy next to the old one.
			dialog.process();
			assertEquals(1, partition.getElements().size());
			assertEquals("10", ((OraclePartitionElement) partition.getElements().get(0)).getValues().get(0));
			dialog.close();
		} finally {
			// Disposed in finally, so no shell is left behind when an assertion fails.
			shell.dispose();
		}
	}
}
