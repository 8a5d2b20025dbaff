/*
 * Builds a command with a primary and two standbys, gives the first standby a two-entry target
 * list, and constructs the Target List page around it. Widgets are found through the page's id
 * constants. Each change is made by setting a selection and then sending the Selection event by
 * hand, since SWT's programmatic select and setSelection send no events. After each click the test
 * checks both the standby's target list in the model and the table rows, so the page must write to
 * the list and refresh the table.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.setupmultiplehadr.pages;

import static com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform.click;
import static com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRStandbyDatabase;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.setupmultiplehadr.LUWSetupMultipleHADRCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

/**
 * The Target List tab of setting up HADR on several databases: a standby's target list in order; a database moved up
 * becomes its principal, a removed one leaves the list.
 */
public class LUWSetupMultipleHADRTargetListPageTest {

	/**
	 * Shared parent for the page's composite, disposed once after all tests.
	 */
	private static Shell shell;

	@BeforeAll
	public static void platform() throws Exception {
		TestPlatform.install();
		shell = new Shell(Display.getDefault());
		// the buttons' icons (platform: addresses are not read outside the workbench)
		for (String icon : Arrays.asList("delete_enabled.gif", "uparrow.gif", "downarrow.gif")) {
			// Each button image is registered under its full platform URL, and only when the
			// registry has no descriptor for it yet, so an image registered earlier is kept.
			String key = "platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/" + icon;
			if (Activator.getDefault().getImageRegistry().getDescriptor(key) == null)
				Activator.getDefault().getImageRegistry().put(key, ImageDescriptor.getMissingImageDescriptor());
		}
		for (String key : IconManager.getIconKeys())
			if (Activator.getDefault().getImageRegistry().getDescriptor(key) == null)
				Activator.getDefault().getImageRegistry().put(key, ImageDescriptor.getMissingImageDescriptor());
	}

	@AfterAll
	public static void close() {
		shell.dispose();
	}

	/**
	 * Makes a standby with the given host and the instance db2inst1. The host is the text the
	 * combo and the target table show, as the asserted standby1 and standby2 bear out.
	 */
	private static LUWSetupMultipleHADRStandbyDatabase standby(String host) {
		LUWSetupMultipleHADRStandbyDatabase standby = LUWSetupMultipleHADRCommandFactory.eINSTANCE.createLUWSetupMultipleHADRStandbyDatabase();
		standby.setHostName(host);
		standby.setInstanceName("db2inst1");
		return standby;
	}

	@Test
	public void aStandbysTargetListIsReorderedAndShortened() {
		LUWSetupMultipleHADRCommandFactory factory = LUWSetupMultipleHADRCommandFactory.eINSTANCE;
		final LUWSetupMultipleHADRCommand command = factory.createLUWSetupMultipleHADRCommand();
		LUWSetupMultipleHADRPrimaryDatabase primary = factory.createLUWSetupMultipleHADRPrimaryDatabase();
		primary.setHostName("primary");
		command.setPrimaryDatabase(primary);
		LUWSetupMultipleHADRStandbyDatabase first = standby("standby1");
		LUWSetupMultipleHADRStandbyDatabase second = standby("standby2");
		command.getStandbyDatabases().add(first);
		command.getStandbyDatabases().add(second);
		// the first standby takes over from the primary first, then from the other standby
		first.getTargetList().add(primary);
		// The order of the adds is the order of the list: primary at index 0, second at index 1.
		first.getTargetList().add(second);
		final LUWSetupMultipleHADRCommandAttributes commandAttributes = factory.createLUWSetupMultipleHADRCommandAttributes();
		// Two null profiles keep the attributes' profile list as long as the command's two
		// standbys.
		commandAttributes.getStandbyConnectionProfiles().add(null);
		commandAttributes.getStandbyConnectionProfiles().add(null);
		AdminCommandAnnotation helper = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		helper.setKey(ExpertAssistantUtilities.adminCommandModelHelperID);
		// The initializer sets the helper's fields when the anonymous subclass is built. Only this
		// helper annotation is added, and the attributes are reached through it.
		helper.setValue(new LUWSetupMultipleHADRCommandModelHelper() {
			{
				adminCommand = command;
				adminCommandAttributes = commandAttributes;
			}
		});
		command.getAnnotations().add(helper);

		Composite parent = new Composite(shell, SWT.NONE);
		// The page object is not kept; its widgets are reached through the parent composite.
		new LUWSetupMultipleHADRTargetListPage(parent, new TabbedPropertySheetWidgetFactory(), command);
		Combo standbys = find(parent, Combo.class, LUWSetupMultipleHADRTargetListPage.STANDBY_COMBO_ID);
		Table targets = find(parent, Table.class, LUWSetupMultipleHADRTargetListPage.TARGET_TABLE_ID);
		Button remove = find(parent, Button.class, LUWSetupMultipleHADRTargetListPage.REMOVE_BUTTON_ID);
		Button up = find(parent, Button.class, LUWSetupMultipleHADRTargetListPage.MOVE_UP_BUTTON_ID);
		// The combo lists standbys by host in command order and starts on the first, so the table
		// shows standby1's list.
		assertEquals(Arrays.asList("standby1", "standby2"), Arrays.asList(standbys.getItems()));
		assertEquals(0, standbys.getSelectionIndex());
		assertEquals(2, targets.getItemCount());
		// Column 1 of a row holds the target's host name, and row 0 is the primary.
		assertEquals("primary", targets.getItem(0).getText(1));
		// Remove starts disabled, before any target row has been selected.
		assertFalse(remove.getEnabled());

		// the other standby becomes the principal
		targets.setSelection(1);
		// setSelection sends no event, so the Selection listener is called by hand to let the page
		// update its buttons.
		targets.notifyListeners(SWT.Selection, new Event());
		assertTrue(up.getEnabled());
		// Moving index 1 up swaps it with index 0, so [primary, second] becomes [second, primary].
		click(up, true);
		assertEquals(Arrays.asList(second, primary), first.getTargetList());
		assertEquals("standby2", targets.getItem(0).getText(1));

		// the primary leaves the list
		targets.setSelection(1);
		targets.notifyListeners(SWT.Selection, new Event());
		// After the move, row 1 is the primary, so removing it leaves [second] and a single table
		// row.
		click(remove, true);
		assertEquals(Arrays.asList(second), first.getTargetList());
		assertEquals(1, targets.getItemCount());

		// the second standby's list is its own
		standbys.select(1);
		// Switching to standby2 shows that standby's own target list, which was never filled, so
		// the table is empty.
		standbys.notifyListeners(SWT.Selection, new Event());
		assertEquals(0, targets.getItemCount());
	}
}
