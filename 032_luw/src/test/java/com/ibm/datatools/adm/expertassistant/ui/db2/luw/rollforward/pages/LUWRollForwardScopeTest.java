/*
 * Drives the roll forward Scope page and its table space selection widget with a bare
 * LUWRollForwardCommand. The first test switches between the database and table spaces buttons,
 * found by the page's IDs, and checks the target object and whether online can be chosen. The
 * second feeds the widget two fixed table spaces and checks what checking one row, and then the
 * select-all button, put in the command's list.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.rollforward.pages;

import static com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform.find;
import static com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardTargetObjectEnum;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.TableSpaceType;

/**
 * The scope of a roll forward: the entire database or chosen table spaces, chosen one by one or
 * all at once, rolled forward online or not.
 */
public class LUWRollForwardScopeTest {

	/**
	 * One shell for the class; each test's composite is its child.
	 */
	private static Shell shell;

	@BeforeAll
	public static void platform() throws Exception {
		TestPlatform.install();
		shell = new Shell(Display.getDefault());
	}

	@AfterAll
	public static void close() {
		shell.dispose();
	}

	private static LUWTableSpace tableSpace(String name) {
		LUWTableSpace tableSpace = LUWFactory.eINSTANCE.createLUWTableSpace();
		tableSpace.setName(name);
		// LARGE_LITERAL shows as "Large" in the type column of the selection table.
		tableSpace.setTablespaceType(TableSpaceType.LARGE_LITERAL);
		return tableSpace;
	}

	@Test
	public void databaseOrTableSpacesOnlineOrNot() {
		LUWRollForwardCommand command = LUWRollForwardCommandFactory.eINSTANCE.createLUWRollForwardCommand();
		Composite parent = new Composite(shell, SWT.NONE);
		new LUWRollForwardScopePage(parent, new TabbedPropertySheetWidgetFactory(), command);
		Button database = find(parent, Button.class, LUWRollForwardScopePage.DATABASE_BUTTON_ID);
		Button tableSpaces = find(parent, Button.class, LUWRollForwardScopePage.TABLESPACES_BUTTON_ID);
		Button online = find(parent, Button.class, LUWRollForwardScopePage.ONLINE_BUTTON_ID);
		// A new page starts on the entire database, with online unavailable.
		assertTrue(database.getSelection());
		assertFalse(online.getEnabled());

		// Setting a button's selection from code does not clear the other radio button, so the old
		// choice is cleared by hand before the click.
		database.setSelection(false);
		click(tableSpaces, true);
		assertEquals(LUWRollForwardTargetObjectEnum.TABLESPACE, command.getRollForwardTargetObject());
		assertTrue(online.getEnabled());
		click(online, true);
		assertTrue(command.isOnline());

		tableSpaces.setSelection(false);
		// Going back to the database changes the target and makes online unavailable again.
		click(database, true);
		assertEquals(LUWRollForwardTargetObjectEnum.DATABASE, command.getRollForwardTargetObject());
		assertFalse(online.getEnabled());
	}

	@Test
	public void tableSpacesAreChosenOneByOneOrAll() {
		LUWRollForwardCommand command = LUWRollForwardCommandFactory.eINSTANCE.createLUWRollForwardCommand();
		final List<LUWTableSpace> available = Arrays.asList(tableSpace("USERSPACE1"), tableSpace("TS2"));
		Composite parent = new Composite(shell, SWT.NONE);
		// getAvailableTableSpaces is overridden to return the two fixed table spaces, so the table
		// fills without a database; the array of already chosen table spaces is empty.
		LUWRollForwardTablespaceSelectionWidget widget = new LUWRollForwardTablespaceSelectionWidget(parent,
				new TabbedPropertySheetWidgetFactory(), "Choose", command, new LUWTableSpace[0]) {
			protected List<LUWTableSpace> getAvailableTableSpaces() {
				return available;
			}
		};
		Table table = widget.getTable();
		assertEquals(2, table.getItemCount());
		assertEquals("Large", table.getItem(0).getText(1));

		// setChecked alone sends no event, so a Selection event with detail CHECK and the row as
		// its item is sent the way a user's check would send it; afterwards only TS2 is in the
		// command's list.
		table.getItem(1).setChecked(true);
		Event check = new Event();
		check.detail = SWT.CHECK;
		check.item = table.getItem(1);
		table.notifyListeners(SWT.Selection, check);
		assertEquals(Arrays.asList(available.get(1)), command.getRollForwardTableSpaces());

		Button all = find(parent, Button.class, "LUWTableSpaceSelectionWidget.selectAllButton");
		// Select all with true puts both table spaces in the list; with false the list is emptied.
		click(all, true);
		assertEquals(2, command.getRollForwardTableSpaces().size());
		click(all, false);
		assertTrue(command.getRollForwardTableSpaces().isEmpty());
	}
}
