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
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceScopeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWQuiesceMemberChoicesEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceScopeEnum;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsFactory;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.startinstance.pages.LUWStartInstanceScopeOnPureScalePage;

/**
 * Starting and stopping a clustered instance: what is started or stopped, and for members
 * whether and how long they are quiesced first; the stop assistant's Scope tab shows the scope of its command.
 */
public class LUWInstanceScopeOnClusterTest {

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

	private static void select(Combo combo, int index) {
		combo.select(index);
		combo.notifyListeners(SWT.Selection, new Event());
	}

	@Test
	public void startScope() {
		LUWStartDatabaseManagerPureScaleCommand command = LUWStartInstanceCommandFactory.eINSTANCE.createLUWStartDatabaseManagerPureScaleCommand();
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
		command.setQuiesceChoices(LUWQuiesceMemberChoicesEnum.NO_QUIESCE);
		Composite parent = new Composite(shell, SWT.NONE);
		new LUWStopInstanceScopeOnPureScalePage(parent, new TabbedPropertySheetWidgetFactory(), command);
		Combo scope = find(parent, Combo.class, LUWStopInstanceScopeOnPureScalePage.SCOPE_COMBO_ID);
		Button defer = find(parent, Button.class, LUWStopInstanceScopeOnPureScalePage.DEFER_BUTTON_ID);
		Button timeout = find(parent, Button.class, LUWStopInstanceScopeOnPureScalePage.TIMEOUT_BUTTON_ID);
		Spinner minutes = find(parent, Spinner.class, LUWStopInstanceScopeOnPureScalePage.TIMEOUT_SPINNER_ID);
		assertFalse(defer.getEnabled());

		select(scope, 2);
		assertEquals(LUWStopInstanceScopeEnum.STOP_MEMBER, command.getScopeOnPureScale());
		assertTrue(defer.getEnabled());
		click(defer, true);
		assertEquals(LUWQuiesceMemberChoicesEnum.QUIESCE_WAIT_FOREVER, command.getQuiesceChoices());
		click(timeout, true);
		minutes.setSelection(15);
		assertEquals(LUWQuiesceMemberChoicesEnum.QUIESCE_WITH_TIMEOUT, command.getQuiesceChoices());
		assertEquals(15, command.getTimeoutInMinutes());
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
		new LUWStopInstanceScopeOnPureScaleSection().createControls(parent, sheet);

		Combo scope = find(parent, Combo.class, LUWStopInstanceScopeOnPureScalePage.SCOPE_COMBO_ID);
		select(scope, 2);
		assertEquals(LUWStopInstanceScopeEnum.STOP_MEMBER, command.getScopeOnPureScale());
	}
}
