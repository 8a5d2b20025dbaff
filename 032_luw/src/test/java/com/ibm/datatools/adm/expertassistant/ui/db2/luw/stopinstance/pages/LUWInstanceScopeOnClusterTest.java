/*
 * Builds start and stop commands for a clustered instance and drives their scope pages and
 * assistant sections on a shared shell, checking what the command holds after each widget change.
 * Pages are built directly from a widget factory and the command. The two section tests instead
 * pass a mocked property sheet whose input wraps the command in an assistant command, so the
 * section must reach the main command through that input. The nodes test puts cluster information
 * into the referenced instance's properties and reads back the table built from it.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.stopinstance.pages;

import static com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform.find;
import static com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceScopeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWQuiesceMemberChoicesEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceScopeEnum;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsFactory;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.stopinstance.LUWStopInstanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.startinstance.pages.LUWStartInstanceScopeOnPureScalePage;

/**
 * Starting and stopping a clustered instance: what is started or stopped, and for members
 * whether and how long they are quiesced first; the stop assistant's Scope tab shows the scope of its command.
 */
public class LUWInstanceScopeOnClusterTest {

	/**
	 * Parent of all composites the tests build; created once before them and disposed once after.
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
	 * Combo.select changes the selection without sending events, so the Selection event is sent by
	 * hand. This reaches the page's listener, which writes the new value into the command.
	 */
	private static void select(Combo combo, int index) {
		combo.select(index);
		combo.notifyListeners(SWT.Selection, new Event());
	}

	@Test
	public void startScope() {
		LUWStartDatabaseManagerPureScaleCommand command = LUWStartInstanceCommandFactory.eINSTANCE.createLUWStartDatabaseManagerPureScaleCommand();
		// START_ALL shows as combo index 0, as the first assertion checks. After that, index 3
		// maps to START_CF and index 1 to START_INSTANCE_ON_HOST.
		command.setScopeOnPureScale(LUWStartInstanceScopeEnum.START_ALL);
		Composite parent = new Composite(shell, SWT.NONE);
		new LUWStartInstanceScopeOnPureScalePage(parent, new TabbedPropertySheetWidgetFactory(), command);
		Combo scope = find(parent, Combo.class, LUWStartInstanceScopeOnPureScalePage.SCOPE_COMBO_ID);
		assertEquals(0, scope.getSelectionIndex());
		select(scope, 3);
		assertEquals(LUWStartInstanceScopeEnum.START_CF, command.getScopeOnPureScale());
		select(scope, 1);
		assertEquals(LUWStartInstanceScopeEnum.START_INSTANCE_ON_HOST, command.getScopeOnPureScale());
	}

	@Test
	public void stopMembersQuiescedWithTimeout() {
		LUWStopDatabaseManagerPureScaleCommand command = LUWStopInstanceCommandFactory.eINSTANCE.createLUWStopDatabaseManagerPureScaleCommand();
		command.setScopeOnPureScale(LUWStopInstanceScopeEnum.STOP_ALL);
		// The command starts as stop-all with no quiescing, and in that state the defer option is
		// disabled.
		command.setQuiesceChoices(LUWQuiesceMemberChoicesEnum.NO_QUIESCE);
		Composite parent = new Composite(shell, SWT.NONE);
		new LUWStopInstanceScopeOnPureScalePage(parent, new TabbedPropertySheetWidgetFactory(), command);
		Combo scope = find(parent, Combo.class, LUWStopInstanceScopeOnPureScalePage.SCOPE_COMBO_ID);
		Button defer = find(parent, Button.class, LUWStopInstanceScopeOnPureScalePage.DEFER_BUTTON_ID);
		Button timeout = find(parent, Button.class, LUWStopInstanceScopeOnPureScalePage.TIMEOUT_BUTTON_ID);
		Spinner minutes = find(parent, Spinner.class, LUWStopInstanceScopeOnPureScalePage.TIMEOUT_SPINNER_ID);
		assertFalse(defer.getEnabled());

		// Index 2 is STOP_MEMBER, the scope under which the defer option becomes enabled.
		select(scope, 2);
		assertEquals(LUWStopInstanceScopeEnum.STOP_MEMBER, command.getScopeOnPureScale());
		assertTrue(defer.getEnabled());
		// Ticking defer alone quiesces with no time limit. Choosing the timeout button and 15 on
		// the spinner then gives QUIESCE_WITH_TIMEOUT with 15 minutes.
		click(defer, true);
		assertEquals(LUWQuiesceMemberChoicesEnum.QUIESCE_WAIT_FOREVER, command.getQuiesceChoices());
		click(timeout, true);
		minutes.setSelection(15);
		assertEquals(LUWQuiesceMemberChoicesEnum.QUIESCE_WITH_TIMEOUT, command.getQuiesceChoices());
		assertEquals(15, command.getTimeoutInMinutes());
		// Unticking defer returns to NO_QUIESCE and disables the minutes spinner, whatever was
		// chosen under it.
		click(defer, false);
		assertEquals(LUWQuiesceMemberChoicesEnum.NO_QUIESCE, command.getQuiesceChoices());
		assertFalse(minutes.getEnabled());
	}

	@Test
	public void stopScopeTabOfTheAssistant() {
		LUWStopDatabaseManagerPureScaleCommand command = LUWStopInstanceCommandFactory.eINSTANCE.createLUWStopDatabaseManagerPureScaleCommand();
		command.setScopeOnPureScale(LUWStopInstanceScopeEnum.STOP_ALL);
		command.setQuiesceChoices(LUWQuiesceMemberChoicesEnum.NO_QUIESCE);
		ExpertAssistantCommand assistantCommand = ExpertAssistantCommandsFactory.eINSTANCE.createExpertAssistantCommand();
		assistantCommand.setMainCommand(command);
		// the assistant's property sheet, its input the stop command
		ExpertAssistantPropertySheetPage sheet = mock(ExpertAssistantPropertySheetPage.class);
		when(sheet.getWidgetFactory()).thenReturn(new TabbedPropertySheetWidgetFactory());
		when(sheet.getInput()).thenReturn(new ExpertAssistantInput(assistantCommand));
		Composite parent = new Composite(shell, SWT.NONE);
		// The section builds its controls from the sheet's input, so the combo it creates must
		// write into the stop command held inside the assistant command.
		new LUWStopInstanceScopeOnPureScaleSection().createControls(parent, sheet);

		Combo scope = find(parent, Combo.class, LUWStopInstanceScopeOnPureScalePage.SCOPE_COMBO_ID);
		select(scope, 2);
		assertEquals(LUWStopInstanceScopeEnum.STOP_MEMBER, command.getScopeOnPureScale());
	}
	/** The stop assistant's nodes tab lists the cluster's members and CF; ticking member 1 alone puts it alone in the command. */
	@Test
	public void stopNodesTabOfTheAssistant() {
		TestPlatform.icons("selectPart.gif", "deselectPart.gif", "uparrow.gif", "downarrow.gif", "refresh.gif", "error_decorate.gif", "checkboxselected.gif", "checkboxcleared.gif");
		final LUWStopDatabaseManagerPureScaleCommand command = LUWStopInstanceCommandFactory.eINSTANCE.createLUWStopDatabaseManagerPureScaleCommand();
		Instance instance = new Instance("db2inst1");
		// Three entries separated by semicolons, whose first fields are 0, 1 and 128. The table
		// gets one row per entry, and the third row shows 128 in column 1.
		instance.getProperties().setProperty("com.ibm.dbtools.cme.db.sdClusterInformation",
				"0:hosta:hosta:STARTED:MEMBER:NO:0:0:hosta;1:hostb:hostb:STARTED:MEMBER:NO:1:0:hostb;128:hostcf:hostcf:PRIMARY:CF:NO:0:0:;");
		AdminCommandAttributes attributes = AdminCommandsFactory.eINSTANCE.createAdminCommandAttributes();
		// The instance becomes the attributes' referenced object, and it is the only place the
		// cluster information is given.
		attributes.setReferencedObject(instance);
		annotate(command, ExpertAssistantUtilities.adminCommandAttributesID, attributes);
		// The helper's initializer sets only its command field; the attributes reach the command
		// through their own annotation.
		annotate(command, ExpertAssistantUtilities.adminCommandModelHelperID, new LUWStopInstanceCommandModelHelper() {
			{
				adminCommand = command;
			}
		});
		ExpertAssistantCommand assistantCommand = ExpertAssistantCommandsFactory.eINSTANCE.createExpertAssistantCommand();
		assistantCommand.setMainCommand(command);
		ExpertAssistantPropertySheetPage sheet = mock(ExpertAssistantPropertySheetPage.class);
		when(sheet.getWidgetFactory()).thenReturn(new TabbedPropertySheetWidgetFactory());
		when(sheet.getInput()).thenReturn(new ExpertAssistantInput(assistantCommand));
		Composite parent = new Composite(shell, SWT.NONE);
		new LUWStopInstancePureScaleSection().createControls(parent, sheet);

		// first searches depth-first, so this is the first table found under the parent.
		Table table = first(parent, Table.class);
		assertEquals(3, table.getItemCount());
		assertEquals("128", table.getItem(2).getText(1));
		select(first(parent, Combo.class), 1); // none
		// Row 1 is the entry whose first field is 1. setSelection sends no event, so Selection is
		// sent by hand, followed by an Enter key-down on the table, after which the command's node
		// list holds only the node with id 1.
		table.setSelection(1);
		table.notifyListeners(SWT.Selection, new Event());
		Event enter = new Event();
		enter.character = SWT.CR;
		table.notifyListeners(SWT.KeyDown, enter);
		assertEquals(1, command.getPureScaleNodes().size());
		assertEquals(1, command.getPureScaleNodes().get(0).getId());
	}

	/**
	 * Wraps the value in an annotation under the given key and appends it to the command's
	 * annotations; the value must be an EObject.
	 */
	private static void annotate(LUWStopDatabaseManagerPureScaleCommand command, String key, org.eclipse.emf.ecore.EObject value) {
		AdminCommandAnnotation annotation = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		annotation.setKey(key);
		annotation.setValue(value);
		command.getAnnotations().add(annotation);
	}

	/**
	 * Depth-first search in child order. A child of the wanted type is returned itself; otherwise
	 * a composite child is searched fully before the next sibling. Returns null when nothing under
	 * the parent matches.
	 */
	private static <T> T first(Composite parent, Class<T> type) {
		for (org.eclipse.swt.widgets.Control child : parent.getChildren()) {
			T found = type.isInstance(child) ? type.cast(child) : child instanceof Composite ? first((Composite) child, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
