/*
 * Exercises the key column list of an Oracle index on in-memory models, after
 * OutsideWorkbench.install in the class setup. Each test builds a database, schema, table and
 * index, and a key list in its own shell. One test replaces the key columns through addToKeyList
 * and checks their order. Another asks for candidate keys where the only column has a distinct
 * user-defined type, and the last sends a Delete key to the key table of an index shown read only.
 */
package com.ibm.datatools.oracle.ui.properties.index;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.oracle.ui.OutsideWorkbench;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OracleTable;

import com.ibm.db.models.oracle.OracleIndex;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import java.util.List;

/** The key columns of an Oracle index in the Properties view: columns added as one command, the members kept keep their place, new ones follow. */
class OracleIndexKeyListTest {

	/** Outside the workbench: the served Oracle definitions, the Oracle model's element factory (670_catalog) and the data tools UI plug-in. */
	@BeforeAll
	static void definitions() throws Exception {
		OutsideWorkbench.install();
	}

	/**
	 * Adds the column to the table in call order and returns it, so the tests can make it an index
	 * member or give it a type.
	 */
	private static Column column(OracleTable table, String name) {
		Column c = SQLTablesFactory.eINSTANCE.createColumn();
		c.setName(name);
		table.getColumns().add(c);
		return c;
	}

	@Test
	void addedKeyColumnsFollowTheMembersKept() {
		OracleDatabase database = OracleModelFactory.eINSTANCE.createOracleDatabase();
		database.setVendor("Oracle");
		database.setVersion("11");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		database.getSchemas().add(schema);
		OracleTable table = OracleModelFactory.eINSTANCE.createOracleTable();
		table.setName("ORDERS");
		schema.getTables().add(table);
		Column region = column(table, "REGION");
		Column day = column(table, "DAY");
		Column amount = column(table, "AMOUNT");
		OracleIndex index = OracleModelFactory.eINSTANCE.createOracleIndex();
		index.setName("ORDERS_IX");
		index.setTable(table);
		schema.getIndices().add(index);
		// The index starts with REGION and then DAY as members, each member pointing at its
		// column.
		for (Column c : new Column[] { region, day }) {
			IndexMember member = SQLConstraintsFactory.eINSTANCE.createIndexMember();
			member.setColumn(c);
			index.getMembers().add(member);
		}

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			OracleIndexKeyList list = new OracleIndexKeyList(new Composite(shell, SWT.NONE), factory, null);
			// update ties the list to this index before addToKeyList changes it.
			list.update(index, false);
			// DAY dropped, AMOUNT added ahead of REGION in the choice: REGION keeps its place
			list.addToKeyList(new Object[] { amount, region });
			// Traced: members [REGION, DAY] and the choice [AMOUNT, REGION] give [REGION, AMOUNT].
			// REGION stays in place, DAY is not in the choice, and AMOUNT is appended.
			assertEquals(List.of(region, amount), ((List<?>) index.getMembers()).stream().map(m -> ((IndexMember) m).getColumn()).toList());
		} finally {
			shell.dispose();
			factory.dispose();
		}
	}

	/** An index, without members, on a table of an Oracle model. */
	private static OracleIndex indexOnATable() {
		OracleDatabase database = OracleModelFactory.eINSTANCE.createOracleDatabase();
		database.setVendor("Oracle");
		database.setVersion("11");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		database.getSchemas().add(schema);
		// The table gets no name and no columns; each test adds the columns it needs.
		OracleTable table = OracleModelFactory.eINSTANCE.createOracleTable();
		schema.getTables().add(table);
		OracleIndex index = OracleModelFactory.eINSTANCE.createOracleIndex();
		index.setTable(table);
		schema.getIndices().add(index);
		return index;
	}

	@Test
	void aColumnOfAUserDefinedTypeIsNoCandidateKey() {
		OracleIndex index = indexOnATable();
		DistinctUserDefinedType money = SQLDataTypesFactory.eINSTANCE.createDistinctUserDefinedType();
		money.setName("MONEY");
		// PRICE is the table's only column, so once its type is the distinct type MONEY, no
		// candidate is expected at all.
		column((OracleTable) index.getTable(), "PRICE").setReferencedType(money);

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			// No update is needed here: the index is passed to queryCandidateKeys directly.
			OracleIndexKeyList list = new OracleIndexKeyList(new Composite(shell, SWT.NONE), factory, null);
			assertFalse(list.queryCandidateKeys(index).hasNext());
		} finally {
			shell.dispose();
			factory.dispose();
		}
	}

	@Test
	void theDeleteKeyRemovesNoKeyColumnOfAReadOnlyIndex() {
		OracleIndex index = indexOnATable();
		for (String name : new String[] { "REGION", "DAY" }) {
			IndexMember member = SQLConstraintsFactory.eINSTANCE.createIndexMember();
			member.setColumn(column((OracleTable) index.getTable(), name));
			index.getMembers().add(member);
		}

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			Composite composite = new Composite(shell, SWT.NONE);
			OracleIndexKeyList list = new OracleIndexKeyList(composite, factory, null);
			// true shows the index read only, the case in which the Delete key is expected to
			// change nothing.
			list.update(index, true);
			Table keys = null;
			// The loop keeps the last Table child of the composite as the key table.
			for (Control c : composite.getChildren())
				if (c instanceof Table)
					keys = (Table) c;
			// Row 0, REGION, is selected, and a key-up event carrying SWT.DEL is sent by hand;
			// both members are expected to remain.
			keys.setSelection(0);
			Event delete = new Event();
			delete.keyCode = SWT.DEL;
			keys.notifyListeners(SWT.KeyUp, delete);
			assertEquals(2, index.getMembers().size());
		} finally {
			shell.dispose();
			factory.dispose();
		}
	}
}
