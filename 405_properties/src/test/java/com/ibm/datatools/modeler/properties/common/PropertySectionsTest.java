/*
 * Drives single property elements and pages against tables, keys, indexes, structured types and
 * functions by setting widget state and sending SWT events by hand, then checks the model objects.
 * table() builds every fixture: a schema S holding one table, put into an in-memory XMI resource
 * of the data tools' resource set through the command manager, whose undo context the rename test
 * uses. One shell, opened after TestPlatform starts, is shared by all tests and disposed once at
 * the end, and each test makes its own composite inside it.
 */
package com.ibm.datatools.modeler.properties.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.modeler.properties.TestPlatform;
import com.ibm.datatools.modeler.properties.constraint.Enforced;

/**
 * The General tab's name element reading and renaming a table through the data tools' command
 * manager, the filter that picks the objects of the sections, a constraint's enforced flag and a
 * table's schema.
 */
class PropertySectionsTest {

	private static Shell shell;

	/** Outside the workbench: see {@link TestPlatform}. */
	@BeforeAll
	static void platform() throws Exception {
		TestPlatform.start();
		shell = new Shell(Display.getDefault());
	}

	@AfterAll
	static void close() {
		shell.dispose();
	}

	private static PersistentTable table(String name) {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("S");
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName(name);
		schema.getTables().add(table);
		// table("ORDERS") names its resource memory:/ORDERS.xmi; nothing in the tests saves it.
		Resource r = new XMIResourceImpl(URI.createURI("memory:/" + name + ".xmi"));
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(r);
		// The schema becomes the resource's content through the command manager's addContents.
		DataToolsPlugin.getDefault().getCommandManager().addContents(r, schema);
		return table;
	}

	/**
	 * Returns the first Text found depth first under the control, or null when there is none.
	 */
	private static Text text(Control control) {
		if (control instanceof Text)
			return (Text) control;
		if (control instanceof Composite)
			for (Control child : ((Composite) control).getChildren()) {
				Text t = text(child);
				if (t != null)
					return t;
			}
		return null;
	}

	@Test
	void theNameElementShowsAndRenamesItsObject() throws Exception {
		Composite tab = new Composite(new Composite(shell, SWT.NONE), SWT.NONE);
		tab.setLayout(new FormLayout());
		// The third argument is null for this lone element, while SchemaName below is given the
		// enforced box in that place.
		Name name = new Name(tab, new TabbedPropertySheetWidgetFactory(), null);
		PersistentTable table = table("ORDERS");

		// The false flag leaves the field editable; the true flag at the end of the test turns it
		// read-only.
		name.update(table, false);
		Text field = text(name.getAttachedControl());
		assertEquals("ORDERS", field.getText());
		// The element edits the EMF name attribute of the table's own class.
		assertSame(table.eClass().getEStructuralFeature("name"), name.getElementFeature());

		field.setText("ORDER_LINES");
		// DefaultSelection is the event a single-line Text sends on Enter; handling it writes the
		// new name to the table.
		field.notifyListeners(SWT.DefaultSelection, new Event());
		assertEquals("ORDER_LINES", table.getName());

		// the unchanged text leaves the model alone: undo gives back the old name
		field.notifyListeners(SWT.FocusOut, new Event());
		// Because focus-out with unchanged text adds nothing, the last undoable operation is still
		// the rename, and one undo brings back ORDERS.
		OperationHistoryFactory.getOperationHistory().undo(DataToolsPlugin.getDefault().getCommandManager().getUndoContext(), null, null);
		assertEquals("ORDERS", table.getName());

		// read-only objects keep their name
		name.update(table, true);
		// The same field as before is checked, so update() reuses the control and only switches it
		// off for editing.
		assertFalse(field.getEditable());
	}

	@Test
	void theFilterTakesModelObjectsAndWhatAdaptsToThem() {
		DataToolsFilter filter = new DataToolsFilter();
		PersistentTable table = table("T");
		IAdaptable adaptable = new IAdaptable() {
			public <T> T getAdapter(Class<T> adapter) {
				// The adaptable answers only for SQLObject, so the filter must go through
				// getAdapter to reach the table.
				return adapter == SQLObject.class ? adapter.cast(table) : null;
			}
		};
		assertTrue(filter.select(table));
		assertTrue(filter.select(adaptable));
		// getObject unwraps the adaptable to the very same table instance, not a copy.
		assertSame(table, filter.getObject(adaptable));
		assertFalse(filter.select("not a model object"));
	}

	@Test
	void theEnforcedBoxSetsTheConstraintAndTheTableShowsItsSchema() {
		PersistentTable table = table("CUSTOMERS");
		PrimaryKey key = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		key.setName("PK_CUSTOMERS");
		// The key starts enforced, so the box must start checked.
		key.setEnforced(true);
		table.getConstraints().add(key);
		Composite tab = new Composite(shell, SWT.NONE);
		tab.setLayout(new FormLayout());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();

		Enforced enforced = new Enforced(tab, factory, null);
		enforced.update(key, false);
		Button box = (Button) enforced.getAttachedControl();
		assertTrue(box.getSelection());
		box.setSelection(false);
		// SWT's setSelection sends no event, so the Selection event is sent by hand to make the
		// element write isEnforced.
		box.notifyListeners(SWT.Selection, new Event());
		assertFalse(key.isEnforced());

		com.ibm.datatools.modeler.properties.table.SchemaName schema = new com.ibm.datatools.modeler.properties.table.SchemaName(
				tab, factory, box);
		// Read-only update of the table; the label shows S, the schema name set in table().
		schema.update(table, true);
		assertEquals("S", ((CLabel) schema.getAttachedControl()).getText());
	}

	@Test
	void theClusteredBoxSetsTheIndexAndPaddedStaysOffWhereTheModelHasNoPadding() {
		PersistentTable table = table("ORDERS");
		org.eclipse.datatools.modelbase.sql.constraints.Index index = SQLConstraintsFactory.eINSTANCE.createIndex();
		index.setName("IX_ORDERS");
		table.getSchema().getIndices().add(index);
		Composite tab = new Composite(shell, SWT.NONE);
		tab.setLayout(new FormLayout());

		com.ibm.datatools.modeler.properties.index.IndexClusteredPadded element = new com.ibm.datatools.modeler.properties.index.IndexClusteredPadded(
				tab, new TabbedPropertySheetWidgetFactory(), null);
		element.update(index, false);
		Button padded = (Button) element.getAttachedControl();
		// The clustered box is the tab's first child, so the element must create it before the
		// padded box.
		Button clustered = (Button) tab.getChildren()[0];
		// On a new index with no padding set, the padded box is disabled.
		assertFalse(padded.getEnabled());
		clustered.setSelection(true);
		clustered.notifyListeners(SWT.Selection, new Event());
		assertTrue(index.isClustered());
	}

	@Test
	void theKeyListMovesAndRemovesAForeignKeysMembers() {
		PersistentTable table = table("LINES");
		org.eclipse.datatools.modelbase.sql.tables.Column a = SQLTablesFactory.eINSTANCE.createColumn();
		a.setName("A");
		org.eclipse.datatools.modelbase.sql.tables.Column b = SQLTablesFactory.eINSTANCE.createColumn();
		b.setName("B");
		table.getColumns().add(a);
		table.getColumns().add(b);
		org.eclipse.datatools.modelbase.sql.constraints.ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		table.getConstraints().add(fk);
		fk.getMembers().add(a);
		fk.getMembers().add(b);
		Composite tab = new Composite(shell, SWT.NONE);
		tab.setLayout(new FormLayout());

		// Held as a KeyList so the test can reach m_table and the buttons, fields visible here
		// because KeyList is in this same package.
		KeyList list = new com.ibm.datatools.modeler.properties.relationship.ForeignKeyList(tab, new TabbedPropertySheetWidgetFactory(), null);
		list.update(fk, false);
		assertEquals(2, list.m_table.getItemCount());
		list.m_table.select(0);
		// Selecting a row in code sends no event, so the handler is called directly; with row 0
		// selected the up button is off.
		list.onKeyListSelectionChanged(null);
		assertFalse(list.m_upButton.getEnabled());
		// Moving row 0 down turns the members A, B into B, A.
		list.m_downButton.notifyListeners(SWT.Selection, new Event());
		assertEquals(java.util.Arrays.asList(b, a), fk.getMembers());

		list.m_table.select(0);
		Event delete = new Event();
		delete.keyCode = SWT.DEL;
		// Row 0 is now B; the Delete key removes it, leaving A both in the key and as the table's
		// single row.
		list.m_table.notifyListeners(SWT.KeyDown, delete);
		assertEquals(java.util.Arrays.asList(a), fk.getMembers());
		assertEquals(1, list.m_table.getItemCount());
	}

	@Test
	void theAttributesPageMovesAndDeletesAStructuredTypesAttributes() {
		PersistentTable table = table("ADDRESSES");
		org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType udt =
				org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory.eINSTANCE.createStructuredUserDefinedType();
		udt.setName("ADDRESS");
		table.getSchema().getUserDefinedTypes().add(udt);
		for (String name : new String[] { "STREET", "CITY" }) {
			org.eclipse.datatools.modelbase.sql.datatypes.AttributeDefinition a =
					org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory.eINSTANCE.createAttributeDefinition();
			a.setName(name);
			udt.getAttributes().add(a);
		}
		Composite tab = new Composite(shell, SWT.NONE);
		// The page puts its toolbar first in the tab; from the assertions, tool 1 deletes, tool 2
		// moves up and tool 3 moves down.
		com.ibm.datatools.modeler.properties.UDT.UDTPage page = new com.ibm.datatools.modeler.properties.UDT.UDTPage(tab,
				new TabbedPropertySheetWidgetFactory());
		page.update(udt, false);
		org.eclipse.swt.widgets.Table rows = (org.eclipse.swt.widgets.Table) page.getAttachedControl();
		assertEquals(2, rows.getItemCount());
		assertEquals("STREET", rows.getItem(0).getText(0));
		org.eclipse.swt.widgets.ToolItem[] tools = ((org.eclipse.swt.widgets.ToolBar) tab.getChildren()[0]).getItems();
		rows.select(0);
		rows.notifyListeners(SWT.Selection, new Event());
		// With the first row selected, moving up is disabled.
		assertFalse(tools[2].getEnabled());
		// Moving STREET down puts CITY first; the delete then removes STREET, leaving CITY as the
		// only row.
		tools[3].notifyListeners(SWT.Selection, new Event());
		assertEquals("CITY", ((org.eclipse.datatools.modelbase.sql.datatypes.AttributeDefinition) udt.getAttributes().get(0)).getName());
		tools[1].notifyListeners(SWT.Selection, new Event());
		assertEquals(1, udt.getAttributes().size());
		assertEquals("CITY", rows.getItem(0).getText(0));
	}

	@Test
	void theReturnTablePageMovesAndDeletesATableFunctionsColumns() {
		PersistentTable table = table("RETURNS");
		org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction f =
				org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory.eINSTANCE.createUserDefinedFunction();
		f.setName("ORDERS_OF");
		table.getSchema().getRoutines().add(f);
		org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable result =
				org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory.eINSTANCE.createRoutineResultTable();
		f.setReturnTable(result);
		for (String name : new String[] { "ID", "TOTAL" }) {
			org.eclipse.datatools.modelbase.sql.tables.Column c = SQLTablesFactory.eINSTANCE.createColumn();
			c.setName(name);
			result.getColumns().add(c);
		}
		Composite tab = new Composite(shell, SWT.NONE);
		com.ibm.datatools.modeler.properties.function.TableReturnType page = new com.ibm.datatools.modeler.properties.function.TableReturnType(
				tab, new TabbedPropertySheetWidgetFactory());
		page.update(f, false);
		org.eclipse.swt.widgets.Table rows = (org.eclipse.swt.widgets.Table) page.getAttachedControl();
		assertEquals(2, rows.getItemCount());
		org.eclipse.swt.widgets.ToolItem[] tools = ((org.eclipse.swt.widgets.ToolBar) tab.getChildren()[0]).getItems();
		rows.select(1);
		rows.notifyListeners(SWT.Selection, new Event());
		// The last row, TOTAL, is selected, so moving down is disabled.
		assertFalse(tools[3].getEnabled());
		// Moving TOTAL up puts it first; the delete then removes TOTAL, leaving ID.
		tools[2].notifyListeners(SWT.Selection, new Event());
		assertEquals("TOTAL", ((org.eclipse.datatools.modelbase.sql.tables.Column) result.getColumns().get(0)).getName());
		tools[1].notifyListeners(SWT.Selection, new Event());
		assertEquals(1, result.getColumns().size());
		assertEquals("ID", rows.getItem(0).getText(0));
	}

	@Test
	void theIndexKeyListMovesAndRemovesMembers() {
		PersistentTable table = table("ITEMS");
		org.eclipse.datatools.modelbase.sql.constraints.Index index = SQLConstraintsFactory.eINSTANCE.createIndex();
		table.getSchema().getIndices().add(index);
		for (String name : new String[] { "SKU", "PRICE" }) {
			org.eclipse.datatools.modelbase.sql.tables.Column c = SQLTablesFactory.eINSTANCE.createColumn();
			c.setName(name);
			table.getColumns().add(c);
			org.eclipse.datatools.modelbase.sql.constraints.IndexMember m = SQLConstraintsFactory.eINSTANCE.createIndexMember();
			m.setColumn(c);
			index.getMembers().add(m);
		}
		Composite tab = new Composite(shell, SWT.NONE);
		tab.setLayout(new FormLayout());
		com.ibm.datatools.modeler.properties.index.IndexKeyList list = new com.ibm.datatools.modeler.properties.index.IndexKeyList(tab,
				new TabbedPropertySheetWidgetFactory(), null);
		list.update(index, false);
		org.eclipse.swt.widgets.Table rows = (org.eclipse.swt.widgets.Table) list.getAttachedControl();
		// A member created without a sort order shows ASC in the second column.
		assertEquals("ASC", rows.getItem(1).getText(1));
		// The arrow toolbar is the tab's second child, and its item 1 moves the selected row down,
		// turning SKU, PRICE into PRICE, SKU.
		org.eclipse.swt.widgets.ToolItem[] arrows = ((org.eclipse.swt.widgets.ToolBar) tab.getChildren()[1]).getItems();
		rows.select(0);
		rows.notifyListeners(SWT.Selection, new Event());
		arrows[1].notifyListeners(SWT.Selection, new Event());
		assertEquals("PRICE", ((org.eclipse.datatools.modelbase.sql.constraints.IndexMember) index.getMembers().get(0)).getColumn().getName());
		rows.select(0);
		Event delete = new Event();
		delete.keyCode = SWT.DEL;
		// Delete on row 0 removes PRICE, leaving SKU as the only member and the only row.
		rows.notifyListeners(SWT.KeyDown, delete);
		assertEquals(1, index.getMembers().size());
		assertEquals("SKU", rows.getItem(0).getText(0));
	}
}
