/*
 * Builds a database holding two users and a schema, attaches a table or a view, and drives
 * PrivilegeTable and PrivilegeCellModifier the way the Privileges section would: update fills the
 * combos, grant adds a privilege, and modify changes it through its table row.
 */
package com.ibm.datatools.db2.cac.ui.properties.authorization;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.PropertiesPlatform;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACModelFactory;
import com.ibm.db.models.db2.cac.CACPrivilege;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.CACUser;
import com.ibm.db.models.db2.cac.CACView;



import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The Privileges section of classic tables and views: grant, then change the privilege and its grant option in the table. */
class PrivilegeTableTest {

	/**
	 * Created once in setUp and shared by both tests; each test builds its own composite on this
	 * shell.
	 */
	private static Shell shell;
	private static TabbedPropertySheetWidgetFactory factory;

	@BeforeAll
	static void setUp() throws Exception {
		// The properties platform must be in place before any section widget is built.
		PropertiesPlatform.install();
		shell = new Shell(Display.getDefault());
		factory = new TabbedPropertySheetWidgetFactory();
	}

	@AfterAll
	static void tearDown() {
		factory.dispose();
		shell.dispose();
	}

	/**
	 * A fresh database on every call; its authorization ids hold the two users in this order, and
	 * the grantee combo is expected to follow that order.
	 */
	private static CACSchema schema() {
		CACDatabase db = CACModelFactory.eINSTANCE.createCACDatabase();
		db.setVendor("Classic Integration");
		db.setVersion("V9");
		for (String name : new String[] { "ALICE", "BOB" }) {
			CACUser user = CACModelFactory.eINSTANCE.createCACUser();
			user.setName(name);
			db.getAuthorizationIds().add(user);
		}
		CACSchema schema = CACModelFactory.eINSTANCE.createCACSchema();
		schema.setName("CAC");
		schema.setDatabase(db);
		return schema;
	}

	@Test
	void grantsATablePrivilegeAndEditsIt() {
		CACTable table = CACModelFactory.eINSTANCE.createCACTable();
		table.setName("EMPLOYEE");
		table.setSchema(schema());
		// The last argument is false here and true in the view test, where no edit is allowed.
		PrivilegeTable privileges = new PrivilegeTable(new Composite(shell, 0), factory, null, false);
		privileges.update(table, false);
		assertArrayEquals(new String[] { "ALICE", "BOB" }, privileges.getGranteeCombo().getItems());
		assertArrayEquals(new String[] { "SELECT", "INSERT", "UPDATE", "DELETE", "ALL" }, privileges.getPrivilegeCombo().getItems());

		// With nothing chosen yet, the grant is expected to take the first grantee and the first
		// privilege.
		privileges.grant();
		assertEquals(1, table.getPrivileges().size());
		CACPrivilege granted = (CACPrivilege) table.getPrivileges().get(0);
		assertEquals("SELECT", granted.getAction());
		assertEquals("ALICE", granted.getGrantee().getName());
		// The new privilege points back to the table through its action objects.
		assertTrue(granted.getActionObjects().contains(table));
		TableItem row = privileges.getTable().getItem(0);
		assertEquals("ALICE", row.getText(0));
		assertEquals("SELECT", row.getText(1));

		PrivilegeCellModifier cells = new PrivilegeCellModifier(privileges);
		// The grantor column is not offered for editing.
		assertFalse(cells.canModify(granted, Messages.GRANTOR));
		// Values are combo indexes: SELECT 0, INSERT 1, UPDATE 2, DELETE 3, so 3 picks DELETE.
		cells.modify(row, Messages.PRIVILEGE, Integer.valueOf(3));
		cells.modify(row, Messages.GRANTABLE, Boolean.TRUE);
		assertEquals("DELETE", granted.getAction());
		assertTrue(granted.isGrantable());
		assertEquals("DELETE", row.getText(1));
		// Index 1 picks the second user in the grantee combo.
		cells.modify(row, Messages.GRANTEE, Integer.valueOf(1));
		assertEquals("BOB", granted.getGrantee().getName());
		assertEquals("BOB", row.getText(0));
		// a grantee the list does not hold comes first
		granted.getGrantee().setName("CAROL");
		// Asking for the value after the rename makes the combo hold the new name at index 0, and
		// 0 is returned.
		assertEquals(Integer.valueOf(0), cells.getValue(granted, Messages.GRANTEE));
		assertEquals("CAROL", privileges.getGranteeCombo().getItem(0));
	}

	@Test
	void viewsTakeSelectOnlyAndReadOnlyTablesNoEdits() {
		CACView view = CACModelFactory.eINSTANCE.createCACView();
		view.setName("V");
		view.setSchema(schema());
		PrivilegeTable privileges = new PrivilegeTable(new Composite(shell, 0), factory, null, true);
		// The second argument is true; after that the cell modifier refuses even a privilege that
		// is not in the table.
		privileges.update(view, true);
		// A view offers only SELECT.
		assertArrayEquals(new String[] { "SELECT" }, privileges.getPrivilegeCombo().getItems());
		assertFalse(new PrivilegeCellModifier(privileges).canModify(CACModelFactory.eINSTANCE.createCACPrivilege(), Messages.PRIVILEGE));
	}
}
