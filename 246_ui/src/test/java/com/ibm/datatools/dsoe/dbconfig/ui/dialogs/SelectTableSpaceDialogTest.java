/*
 * Before each test, builds a named in-memory H2 database with a SYSCAT.TABLESPACES table holding
 * two rows. Each test opens SelectTableSpaceDialog without blocking on a TS object, then reads
 * that TS back after okPressed. Everything is dropped after each test, so every test starts with
 * the same two rows.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The table space choice for the tuning tables of an LUW database (under Xvfb, an H2 database
 * shaped like SYSCAT.TABLESPACES): the table spaces are listed by name with their page sizes;
 * OK gives the chosen one and its page size, or none; for the explain tables it also gives
 * whether the database's procedure creates them.
 */
class SelectTableSpaceDialogTest {

	private Connection conn;

	private Shell shell;

	@BeforeEach
	void database() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive until it is dropped, not only
		// while a connection is open.
		conn = DriverManager.getConnection("jdbc:h2:mem:tbspaces;DB_CLOSE_DELAY=-1");
		Statement s = conn.createStatement();
		s.execute("CREATE SCHEMA IF NOT EXISTS SYSCAT");
		s.execute("CREATE TABLE SYSCAT.TABLESPACES(TBSPACE VARCHAR(128), PAGESIZE INT)");
		s.execute("INSERT INTO SYSCAT.TABLESPACES VALUES('USERSPACE1', 4096), ('TS32K', 32768)");
		shell = new Shell(Display.getDefault());
	}

	@AfterEach
	void close() throws Exception {
		shell.dispose();
		// Because of the close delay, closing alone would keep the tables, so they are dropped
		// explicitly first.
		conn.createStatement().execute("DROP ALL OBJECTS");
		conn.close();
	}

	/**
	 * Returns the first control of the type in a depth-first walk, or null if there is none.
	 */
	private static <T> T find(Control c, Class<T> type) {
		if (type.isInstance(c))
			return type.cast(c);
		if (c instanceof org.eclipse.swt.widgets.Composite)
			for (Control child : ((org.eclipse.swt.widgets.Composite) c).getChildren()) {
				T found = find(child, type);
				if (found != null)
					return found;
			}
		return null;
	}

	/**
	 * setTS is called before open so that okPressed writes into the caller's object.
	 */
	private static SelectTableSpaceDialog open(Shell shell, Connection conn, String tableType, TS ts) {
		SelectTableSpaceDialog dialog = new SelectTableSpaceDialog(shell, conn, tableType);
		dialog.setTS(ts);
		dialog.setBlockOnOpen(false);
		dialog.open();
		return dialog;
	}

	@Test
	void okGivesTheChosenTableSpaceAndItsPageSize() {
		TS ts = new TS();
		SelectTableSpaceDialog dialog = open(shell, conn, "EXPLAIN", ts);
		Table table = find(dialog.getShell(), Table.class);
		assertEquals(2, table.getItemCount());
		// TS32K, inserted second, is the first row, so the table does not list the rows in
		// insertion order.
		assertArrayEquals(new String[] { "TS32K", "32768" },
				new String[] { table.getItem(0).getText(0), table.getItem(0).getText(1) });
		table.setSelection(0);
		// The first Button in the tree is checked; for the EXPLAIN type this is what makes useSP
		// true.
		find(dialog.getShell(), Button.class).setSelection(true);
		dialog.okPressed();
		assertEquals("TS32K", ts.tablespace);
		assertEquals(32768, ts.pageSize);
		assertTrue(ts.useSP);
	}

	@Test
	void noChoiceLeavesTheTableSpaceToTheDatabase() {
		TS ts = new TS();
		SelectTableSpaceDialog dialog = open(shell, conn, "QT_WCC", ts);
		// With no row selected, OK leaves the table space null, the page size 0 and useSP false
		// for the QT_WCC type.
		find(dialog.getShell(), Table.class).deselectAll();
		dialog.okPressed();
		assertNull(ts.tablespace);
		assertEquals(0, ts.pageSize);
		assertFalse(ts.useSP);
	}
}
