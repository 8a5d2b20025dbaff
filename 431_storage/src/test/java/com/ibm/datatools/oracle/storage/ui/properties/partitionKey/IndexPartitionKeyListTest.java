/*
 * Drives the Oracle partition-key property controls against an in-memory model. Each test builds a
 * database, schema, table and index through the EMF factories, creates a control on a throwaway
 * SWT shell and binds it to the index with update. It then checks what the control reads from the
 * model or writes into it. The first test covers the column list and two addToKeyList calls. The
 * second selects a locality in a combo, fires the selection by hand and reads the method choices.
 * Both tests dispose the shell and the widget factory in finally blocks.
 */
package com.ibm.datatools.oracle.storage.ui.properties.partitionKey;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.oracle.storage.ui.OutsideWorkbench;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OracleTable;

import com.ibm.db.models.oracle.LocalityType;
import com.ibm.db.models.oracle.OracleIndex;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import java.util.List;

/** The partition key of an Oracle index in the Properties view: key columns chosen from the index's members, added and removed as commands. */
class IndexPartitionKeyListTest {

	/** Outside the workbench: the served Oracle definitions, the Oracle model's element factory (670_catalog) and the data tools UI plug-in. */
	@BeforeAll
	static void definitions() throws Exception {
		// Runs once for the class, before any test creates an SWT control.
		OutsideWorkbench.install();
	}

	/**
	 * Adds a named column to the table and returns it, so index members can point at columns of
	 * the index's own table.
	 */
	private static Column column(OracleTable table, String name) {
		Column c = SQLTablesFactory.eINSTANCE.createColumn();
		c.setName(name);
		table.getColumns().add(c);
		return c;
	}

	@Test
	void keyColumnsOfAnIndexAreChosenFromItsMembers() {
		OracleDatabase database = OracleModelFactory.eINSTANCE.createOracleDatabase();
		database.setVendor("Oracle");
		database.setVersion("11");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		// The database holds the schema, and the schema holds both the table and the index, so the
		// index sits in a full containment chain.
		database.getSchemas().add(schema);
		OracleTable table = OracleModelFactory.eINSTANCE.createOracleTable();
		table.setName("ORDERS");
		schema.getTables().add(table);
		Column region = column(table, "REGION");
		Column day = column(table, "DAY");
		OracleIndex index = OracleModelFactory.eINSTANCE.createOracleIndex();
		index.setName("ORDERS_IX");
		index.setTable(table);
		schema.getIndices().add(index);
		// Two members, REGION then DAY, so the content provider below is expected to return two
		// elements.
		for (Column c : new Column[] { region, day }) {
			IndexMember member = SQLConstraintsFactory.eINSTANCE.createIndexMember();
			member.setColumn(c);
			index.getMembers().add(member);
		}

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			IndexPartitionKeyList list = new IndexPartitionKeyList(new Composite(shell, SWT.NONE), factory, null);
			// Binds the control to the index before any query or change below.
			list.update(index, false);
			assertEquals(2, list.getColumnContentProvider().getElements(index).length);

			list.addToKeyList(new Object[] { region });
			assertEquals(List.of(region), index.getPartitionKey().getPartitionColumn());
			// Adding DAY after REGION leaves only DAY as the partition key: [REGION], then [DAY].
			// Each add therefore replaces the key columns rather than appending to them.
			list.addToKeyList(new Object[] { day });
			assertEquals(List.of(day), index.getPartitionKey().getPartitionColumn());
		} finally {
			// Disposing the shell disposes the composite and the control under it; the widget
			// factory is disposed on its own.
			shell.dispose();
			factory.dispose();
		}
	}

	@Test
	void aGlobalLocalityIsChosenForAnIndexWithoutItsOwnSchema() {
		OracleDatabase database = OracleModelFactory.eINSTANCE.createOracleDatabase();
		database.setVendor("Oracle");
		database.setVersion("11");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		database.getSchemas().add(schema);
		OracleTable table = OracleModelFactory.eINSTANCE.createOracleTable();
		table.setName("ORDERS");
		schema.getTables().add(table);
		OracleIndex index = OracleModelFactory.eINSTANCE.createOracleIndex();
		index.setName("ORDERS_IX");
		// Unlike the first test, the index is not added to the schema's indices, which is the case
		// the test name describes.
		index.setTable(table);

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			Composite composite = new Composite(shell, SWT.NONE);
			PartitionLocality locality = new PartitionLocality(composite, factory, null);
			// Both controls share one composite. The method control is updated only after the
			// locality is chosen, so its items are read with GLOBAL already set.
			Partitionmethod method = new Partitionmethod(composite, factory, null);
			locality.update(index, false);
			CCombo localities = (CCombo) locality.getAttachedControl();
			localities.select(localities.indexOf(LocalityType.GLOBAL_LITERAL.toString()));
			// In SWT, select sends no event, so the Selection event is fired by hand to run the
			// control's listener and write the locality into the model.
			localities.notifyListeners(SWT.Selection, new Event());
			assertEquals(LocalityType.GLOBAL_LITERAL, index.getPartitionKey().getLocality());

			method.update(index, false);
			// With a GLOBAL locality the method combo offers HASH and RANGE, in that order.
			assertEquals(List.of("HASH", "RANGE"), List.of(((CCombo) method.getAttachedControl()).getItems()));
		} finally {
			shell.dispose();
			factory.dispose();
		}
	}
}
