/*
 * Tests UpdateRelationshipDialog, opened without blocking on a shared shell, for a foreign key
 * from ORDERS to CUSTOMERS whose parent table has a primary key on ID and a unique constraint on
 * CODE. The first test confirms the registry hands out UpdateRelationshipDialogFactory and selects
 * the second parent key in the last combo. It then checks that the key is rebound to UQ_CODE, that
 * the child's CODE column is its only member, and that two commands were collected. The second
 * test adds an extra column to the foreign key and expects the warning label, plus a title naming
 * the key and both tables. Each test puts its schema in its own named resource.
 */
package com.ibm.datatools.modeler.properties.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.dialogs.RelationshipDialogRegistry;
import com.ibm.datatools.modeler.properties.TestPlatform;

/**
 * The relationship dialog of key migration: contributed at the core UI's provider point, it binds
 * a foreign key to another parent key and migrates that key's columns into the child, and warns
 * when the foreign key's columns do not match its parent key's.
 */
class UpdateRelationshipDialogTest {

	/**
	 * Created once for the class and used as the parent of every dialog; each test closes its own
	 * dialog, and the shell is disposed after all tests.
	 */
	private static Shell shell;

	@BeforeAll
	static void platform() throws Exception {
		TestPlatform.start();
		shell = new Shell(Display.getDefault());
	}

	@AfterAll
	static void close() {
		shell.dispose();
	}

	private static Column column(PersistentTable table, String name) {
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName(name);
		table.getColumns().add(column);
		return column;
	}

	private static PersistentTable table(Schema schema, String name) {
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName(name);
		schema.getTables().add(table);
		return table;
	}

	/** The dialog's combo boxes in the order they were made (the parent key's last). */
	private static List<CCombo> combos(Control control, List<CCombo> found) {
		// The walk is depth-first: a CCombo is collected and not searched further, and any other
		// Composite is searched child by child.
		if (control instanceof CCombo)
			found.add((CCombo) control);
		else if (control instanceof Composite)
			for (Control child : ((Composite) control).getChildren())
				combos(child, found);
		return found;
	}

	/**
	 * This raw list is an instance field passed to the dialog so the test can count what it
	 * records. JUnit creates a new test instance for each test method by default, so each test
	 * starts with the list empty.
	 */
	private List commands = new ArrayList();

	private UpdateRelationshipDialog open(ForeignKey fk) {
		UpdateRelationshipDialog dialog = new UpdateRelationshipDialog(shell);
		dialog.setFKRelationship(fk);
		dialog.setCommands(commands);
		dialog.setMonitor(new NullProgressMonitor());
		// Without blocking, open returns at once and the test can drive the dialog's widgets
		// directly; the caller must close the dialog.
		dialog.setBlockOnOpen(false);
		dialog.open();
		return dialog;
	}

	private ForeignKey customerOrders(Schema schema) {
		PersistentTable customers = table(schema, "CUSTOMERS");
		PrimaryKey pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		pk.setName("PK_CUSTOMERS");
		pk.getMembers().add(column(customers, "ID"));
		customers.getConstraints().add(pk);
		UniqueConstraint code = SQLConstraintsFactory.eINSTANCE.createUniqueConstraint();
		code.setName("UQ_CODE");
		code.getMembers().add(column(customers, "CODE"));
		customers.getConstraints().add(code);
		PersistentTable orders = table(schema, "ORDERS");
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		fk.setName("FK_CUSTOMER");
		orders.getConstraints().add(fk);
		// The child's ID column mirrors the primary key's single column, so the key starts out
		// matching its parent and no warning is shown.
		fk.getMembers().add(column(orders, "ID"));
		fk.setUniqueConstraint(pk);
		fk.setReferencedTable(customers);
		return fk;
	}

	private static Schema schema(String name) {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("S");
		// The resource URI uses the name passed in, keeping each test's resource separate in the
		// shared resource set; the schema itself is always named S.
		Resource r = new XMIResourceImpl(URI.createURI("memory:/" + name + ".xmi"));
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(r);
		r.getContents().add(schema);
		return schema;
	}

	@Test
	void choosingAnotherParentKeyMigratesItsColumnsIntoTheChild() {
		assertInstanceOf(UpdateRelationshipDialogFactory.class, RelationshipDialogRegistry.INSTANCE.getRelationshipDialogFactory());
		ForeignKey fk = customerOrders(schema("migrate"));
		// A CODE column is made in the child beforehand; after migration, the foreign key's
		// members are exactly this column, in place of ID.
		Column childCode = column((PersistentTable) fk.getBaseTable(), "CODE");
		UpdateRelationshipDialog dialog = open(fk);
		try {
			assertFalse(dialog.warningLabel.getVisible());
			List<CCombo> combos = combos(dialog.getShell(), new ArrayList<CCombo>());
			CCombo parentKey = combos.get(combos.size() - 1);
			assertEquals(Arrays.asList("PK_CUSTOMERS", "UQ_CODE"), Arrays.asList(parentKey.getItems()));
			// Index 1 is UQ_CODE. As with any programmatic SWT selection, listeners have to be
			// notified by hand for the dialog to react.
			parentKey.select(1);
			parentKey.notifyListeners(SWT.Selection, new Event());

			// The referenced table's constraints are read in insertion order, so index 1 is the
			// UQ_CODE that customerOrders added second.
			UniqueConstraint code = (UniqueConstraint) fk.getReferencedTable().getConstraints().get(1);
			assertSame(code, fk.getUniqueConstraint());
			assertEquals(Arrays.asList(childCode), fk.getMembers());
			// Choosing the other key records two commands in the list that was passed to the
			// dialog.
			assertEquals(2, commands.size());
			assertFalse(dialog.warningLabel.getVisible());
		} finally {
			dialog.close();
		}
	}

	@Test
	void aForeignKeyWithMoreColumnsThanItsParentKeyIsWarnedOf() {
		ForeignKey fk = customerOrders(schema("warn"));
		// Adding EXTRA gives the foreign key two columns against the primary key's one, the
		// mismatch the label warns of.
		fk.getMembers().add(column((PersistentTable) fk.getBaseTable(), "EXTRA"));
		UpdateRelationshipDialog dialog = open(fk);
		try {
			assertTrue(dialog.warningLabel.getVisible());
			// The title ends with the key's name followed by its child and parent tables.
			assertTrue(dialog.getShell().getText().endsWith("FK_CUSTOMER (ORDERS->CUSTOMERS)"));
		} finally {
			dialog.close();
		}
	}
}
