/*
 * Tests the V10.5 cluster status summary page by building it over a command whose attributes list
 * file system entries, finding its widgets by walking the control tree, and driving them with
 * synthetic selection events. The click and check helpers change a widget's state and then fire
 * SWT.Selection, so the page's listeners run as they would for a user. Each assertion then reads
 * the command back. One shell, made after TestPlatform.install, holds every page built in the
 * class and is disposed after all tests.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.verifydb2pureclusterstatus.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandFactory;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;

/**
 * The V10.5 summary of verifying a cluster: its four check boxes set the cluster manager and
 * cluster file system checks of the command, and the listed file systems (from the command's
 * attributes) can be chosen one by one or all at once.
 */
public class LUW105VerifyClusterStatusSummaryPageTest {

	/**
	 * Shared by both tests; pages are never disposed one by one, so each stays on the shell until
	 * close disposes it.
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

	/**
	 * With no arguments the attributes' list stays empty; each argument is an entry of the form
	 * name,path, except where a test passes one without a comma.
	 */
	private static LUW105VerifyDB2PureClusterStatusCommand command(String... fileSystems) {
		LUWVerifyDB2PureClusterStatusCommandFactory factory = LUWVerifyDB2PureClusterStatusCommandFactory.eINSTANCE;
		LUW105VerifyDB2PureClusterStatusCommand command = factory.createLUW105VerifyDB2PureClusterStatusCommand();
		LUW105VerifyDB2PureClusterStatusCommandAttributes attributes = factory.createLUW105VerifyDB2PureClusterStatusCommandAttributes();
		attributes.getCfsFileSystemList().addAll(Arrays.asList(fileSystems));
		// The attributes must be attached before page() runs, because the page is built from the
		// command as it stands.
		ExpertAssistantUtilities.setAdminCommandAttributes(command, attributes);
		return command;
	}

	/**
	 * Depth-first and parent before children, so checkBox and table return the first match in that
	 * order.
	 */
	private static void collect(Control control, List<Control> into) {
		into.add(control);
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				collect(child, into);
			}
		}
	}

	/**
	 * A new parent on each call lets a second page be built for the same command with fresh
	 * widgets; only the parent is returned, and the widgets are found under it.
	 */
	private static Composite page(LUW105VerifyDB2PureClusterStatusCommand command) {
		Composite parent = new Composite(shell, SWT.NONE);
		new LUW105VerifyDB2PureClusterStatusSummaryPage(parent, new TabbedPropertySheetWidgetFactory(), command);
		return parent;
	}

	/**
	 * Compares the exact label text and returns null when nothing matches, which makes the next
	 * click fail with a NullPointerException.
	 */
	private static Button checkBox(Composite page, String text) {
		List<Control> all = new ArrayList<Control>();
		collect(page, all);
		for (Control c : all) {
			if (c instanceof Button && text.equals(((Button) c).getText())) {
				return (Button) c;
			}
		}
		return null;
	}

	private static Table table(Composite page) {
		List<Control> all = new ArrayList<Control>();
		collect(page, all);
		for (Control c : all) {
			if (c instanceof Table) {
				return (Table) c;
			}
		}
		return null;
	}

	/**
	 * setSelection alone sends no event in SWT, so the Selection event is fired by hand after
	 * toggling.
	 */
	private static void click(Button button) {
		button.setSelection(!button.getSelection());
		button.notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * SWT reports a table check-box toggle as a Selection event whose item is the row and whose
	 * detail is SWT.CHECK; this builds that event.
	 */
	private static void check(Table table, int index, boolean checked) {
		table.getItem(index).setChecked(checked);
		Event event = new Event();
		event.item = table.getItem(index);
		event.detail = SWT.CHECK;
		table.notifyListeners(SWT.Selection, event);
	}

	@Test
	public void theFourChecksSetTheCommand() {
		LUW105VerifyDB2PureClusterStatusCommand command = command();
		Composite page = page(command);
		// Each click flips its box from unchecked, so the other two checks stay false, as the next
		// four assertions show.
		click(checkBox(page, IAManager.VERIFY_DB2_PURECLUSTER_STATUS_CM_RESOURCES_LABEL));
		click(checkBox(page, IAManager.VERIFY_DB2_PURECLUSTER_STATUS_CFS_MAINTENANCE_LABEL));
		assertTrue(command.isCmVerifyResources());
		assertFalse(command.isCmVerifyMaintenance());
		assertFalse(command.isCfsVerifyConfiguration());
		assertTrue(command.isCfsVerifyMaintenance());
		// A second click flips the box back and clears the command's flag.
		click(checkBox(page, IAManager.VERIFY_DB2_PURECLUSTER_STATUS_CM_RESOURCES_LABEL));
		assertFalse(command.isCmVerifyResources());
	}

	@Test
	public void listedFileSystemsAreChosenOneByOneOrAll() {
		LUW105VerifyDB2PureClusterStatusCommand command = command("fs1,/db2fs/fs1", "fs2,/db2fs/fs2", "no details");
		Composite page = page(command);
		Table table = table(page);
		assertNotNull(table);
		// the entry without details is not offered (the script could not name it)
		assertEquals(2, table.getItemCount());
		// Column 0 holds the part before the comma and column 1 the part after it.
		assertEquals("fs1", table.getItem(0).getText(0));
		assertEquals("/db2fs/fs2", table.getItem(1).getText(1));

		check(table, 1, true);
		// The command's own list is separate from the attributes' list; it holds only the checked
		// entries, so it shrinks to one here.
		assertEquals(Arrays.asList("fs2,/db2fs/fs2"), command.getCfsFileSystemList());
		Button all = checkBox(page, IAManager.VERIFY_DB2_PURECLUSTER_STATUS_SELECT_ALL_CFS_LABEL);
		assertFalse(all.getSelection());

		// Selecting all copies both offered rows in table order; the entry without details stays
		// out.
		click(all);
		assertEquals(Arrays.asList("fs1,/db2fs/fs1", "fs2,/db2fs/fs2"), command.getCfsFileSystemList());
		check(table, 0, false);
		assertFalse(all.getSelection());
		assertEquals(Arrays.asList("fs2,/db2fs/fs2"), command.getCfsFileSystemList());

		// shown again, the page keeps the choice
		Table again = table(page(command));
		// The rows still come from the attributes' list, and only the entry left in the command's
		// list is checked.
		assertFalse(again.getItem(0).getChecked());
		assertTrue(again.getItem(1).getChecked());
	}
}
