/*
 * Builds an export command with a SELECT statement and three method-N column names, opens the
 * source page on it in a fresh Composite, then finds the page's widgets by their keys and drives
 * them. Each step checks that the widget and the model agree: text typed into the statement field
 * lands in the command, and move and renameColumn change the details' column list and the table
 * rows together. The shell is made once after TestPlatform.install and disposed after the class.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.exportTable.pages;

import static com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform.find;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportMethodDetails;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform;
import org.eclipse.swt.widgets.Display;

/**
 * The source of an export: the SELECT statement typed in is the command's, and the exported
 * column names are renamed in place and reordered with the buttons.
 */
public class LUWExportTableSourcePageTest {

	/**
	 * Static because the BeforeAll and AfterAll methods that create and dispose it are static.
	 */
	private static Shell shell;

	@BeforeAll
	public static void platform() throws Exception {
		// Runs before any widget is made, so whatever TestPlatform sets up is in place for the
		// Shell and the page.
		TestPlatform.install();
		shell = new Shell(Display.getDefault());
	}

	@AfterAll
	public static void close() {
		shell.dispose();
	}

	@Test
	public void statementAndColumnNamesAreTheCommands() {
		LUWExportCommand command = LUWExportCommandFactory.eINSTANCE.createLUWExportCommand();
		// The quoted, case-sensitive names must come back from the text field exactly as set here.
		command.setSelectStatement("SELECT * FROM \"S\".\"T\"");
		LUWExportMethodDetails details = LUWExportCommandFactory.eINSTANCE.createLUWExportMethodDetails();
		// Three names give a first, middle and last row, so a move forward, a move back and a move
		// before the first row can each be checked.
		details.getMethodNColumnNames().addAll(Arrays.asList("ID", "NAME", "CITY"));
		command.setMethodNDetails(details);
		Composite parent = new Composite(shell, SWT.NONE);
		LUWExportTableSourcePage page = new LUWExportTableSourcePage(parent, new TabbedPropertySheetWidgetFactory(), command);

		// The page tags its widgets with key data; find looks the statement field up by that key
		// under parent.
		Text statement = find(parent, Text.class, LUWExportTableSourcePage.SELECT_STATEMENT_TEXT_ID);
		assertEquals("SELECT * FROM \"S\".\"T\"", statement.getText());
		// SWT's setText sends a Modify event at once, which is why the command already holds the
		// new statement on the next line.
		statement.setText("SELECT ID, NAME, CITY FROM \"S\".\"T\" WHERE ID > 10");
		assertEquals("SELECT ID, NAME, CITY FROM \"S\".\"T\" WHERE ID > 10", command.getSelectStatement());

		Table names = find(parent, Table.class, LUWExportTableSourcePage.COLUMN_NAMES_TABLE_ID);
		assertEquals(3, names.getItemCount());
		// With row 0 (ID) selected, move(1) swaps it with row 1: ID, NAME, CITY becomes NAME, ID,
		// CITY, and the selection follows to index 1.
		names.setSelection(0);
		page.move(1);
		assertEquals(Arrays.asList("NAME", "ID", "CITY"), details.getMethodNColumnNames());
		assertEquals(1, names.getSelectionIndex());
		// The selection is now row 1 (ID), so this moves ID back to index 0 and restores ID, NAME,
		// CITY.
		page.move(-1);
		page.move(-1); // already first: nothing moves
		assertEquals(Arrays.asList("ID", "NAME", "CITY"), details.getMethodNColumnNames());
		// Renaming index 2 replaces CITY both in the model list and in the table item's text.
		page.renameColumn(2, "TOWN");
		assertEquals(Arrays.asList("ID", "NAME", "TOWN"), details.getMethodNColumnNames());
		assertEquals("TOWN", names.getItem(2).getText());
	}
}
