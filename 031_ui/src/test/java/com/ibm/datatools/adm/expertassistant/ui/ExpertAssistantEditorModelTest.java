/*
 * Tests the syntax validator and the DBA watch entry factory on unquiesce command models built by
 * unquiesce. The validator is watched as supporting commands are added, edited and removed; for
 * the factory, the tree's shape, the entry recorded on each admin command and the exact order of
 * observer notifications are checked. plugin runs before all tests and sets up the two plug-in
 * singletons.
 */
package com.ibm.datatools.adm.expertassistant.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Plugin;
import org.junit.jupiter.api.BeforeAll;
import org.osgi.framework.Bundle;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnquiesceCommandFactory;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsFactory;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantCommandSyntaxValidator;
import com.ibm.datatools.adm.expertassistant.ui.view.DBAWatchCommandParentEntry;
import com.ibm.datatools.adm.expertassistant.ui.view.DBAWatchEntry;
import com.ibm.datatools.adm.expertassistant.ui.view.DBAWatchEntryFactory;
import com.ibm.datatools.adm.expertassistant.ui.view.DBAWatchValidationEntry;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

/**
 * The task assistant editor's model side: the syntax validator that enables Validate and Run, and
 * the DBA watch tree of the command and its supporting commands.
 */
public class ExpertAssistantEditorModelTest {

	/** the model's changes run through the data tools command manager (whose resources come from the core UI plug-in) */
	@BeforeAll
	public static void plugin() throws Exception {
		// Each plug-in is made only when getDefault has none, so one already present is kept.
		if (DataToolsPlugin.getDefault() == null) new DataToolsPlugin();
		if (DMPlugin.getDefault() == null) {
			DMPlugin plugin = new DMPlugin();
			URL location = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
			// A Bundle proxy whose getEntry answers every path with the location DMPlugin was
			// loaded from, so resources resolve against that jar or folder; other methods return
			// false, zero or null by return type, since null for a primitive result would throw.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> method.getName().equals("getEntry") ? location
							: method.getReturnType() == boolean.class ? Boolean.FALSE
									: method.getReturnType() == int.class ? Integer.valueOf(0)
											: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			// The bundle field of Plugin is private, so the proxy is placed there by reflection.
			Field field = Plugin.class.getDeclaredField("bundle");
			field.setAccessible(true);
			field.set(plugin, bundle);
		}
	}

	/**
	 * An expert assistant command whose main command is an unquiesce admin command for the named
	 * instance; an empty name leaves it without one.
	 */
	private static ExpertAssistantCommand unquiesce(String instanceName) {
		LUWUnQuiesceCommand adminCommand = LUWUnquiesceCommandFactory.eINSTANCE.createLUWUnQuiesceCommand();
		adminCommand.setInstanceName(instanceName);
		ExpertAssistantCommand command = ExpertAssistantCommandsFactory.eINSTANCE.createExpertAssistantCommand();
		command.setMainCommand(adminCommand);
		return command;
	}

	@Test
	public void validatorFollowsTheCommandTreeAsItChanges() {
		ExpertAssistantCommand main = unquiesce("db2inst1");
		ExpertAssistantCommandSyntaxValidator validator = new ExpertAssistantCommandSyntaxValidator();
		validator.setExpertAssistantCommand(main);
		assertFalse(validator.getMainAdminCommandDiagnostic().hasValidationErrors());
		assertFalse(validator.isValidationFailed());

		// a supporting command naming neither objects nor an instance fails its package's constraint
		ExpertAssistantCommand supporting = unquiesce("");
		main.getSupportingCommands().add(supporting);
		// Adding to the supporting commands list sets the added command's parent.
		assertSame(main, supporting.getParent());
		// Only the supporting command fails, so the main diagnostic stays clean while the tree as
		// a whole fails.
		assertFalse(validator.getMainAdminCommandDiagnostic().hasValidationErrors());
		assertTrue(validator.isValidationFailed());
		assertTrue(validator.getValidationMessage().contains("fieldsHaveRequiredValues"), validator.getValidationMessage());

		// setting its instance is seen through the content adapter and clears the failure
		((LUWUnQuiesceCommand) supporting.getMainCommand()).setInstanceName("db2inst1");
		assertFalse(validator.isValidationFailed());
		assertNull(validator.getValidationMessage());

		// a failure of the main command disables Validate too
		((LUWUnQuiesceCommand) main.getMainCommand()).setInstanceName("");
		assertTrue(validator.getMainAdminCommandDiagnostic().hasValidationErrors());

		// removed commands no longer count
		((LUWUnQuiesceCommand) supporting.getMainCommand()).setInstanceName("");
		((LUWUnQuiesceCommand) main.getMainCommand()).setInstanceName("db2inst1");
		// Only the supporting command fails here, so its removal alone clears the failure.
		assertTrue(validator.isValidationFailed());
		main.getSupportingCommands().remove(supporting);
		assertFalse(validator.isValidationFailed());
	}

	@Test
	public void dbaWatchTreeHoldsTheCommandsAndTellsItsObservers() {
		ExpertAssistantCommand main = unquiesce("db2inst1");
		ExpertAssistantCommand supporting = unquiesce("db2inst2");
		main.getSupportingCommands().add(supporting);
		ExpertAssistantCommand root = ExpertAssistantCommandsFactory.eINSTANCE.createExpertAssistantCommand();
		root.getSupportingCommands().add(main);

		DBAWatchEntryFactory factory = new DBAWatchEntryFactory();
		List<Object> told = new ArrayList<Object>();
		// Records the object each notification carries, in order.
		factory.addObserver((observable, what) -> told.add(what));
		DBAWatchCommandParentEntry invisibleRoot = factory.createInvisibleRootEntry(root);
		DBAWatchCommandParentEntry mainEntry = factory.createCommandEntry(invisibleRoot, main);

		assertEquals(List.of(mainEntry), invisibleRoot.getChildren());
		assertEquals(1, mainEntry.getChildren().size());
		DBAWatchCommandParentEntry supportingEntry = (DBAWatchCommandParentEntry) mainEntry.getChildren().get(0);
		assertSame(supporting, supportingEntry.getExpertAssistantCommand());
		assertSame(mainEntry, supportingEntry.getParent());
		// each admin command knows its entry, as the advisor's arrows select it
		assertSame(mainEntry, ExpertAssistantUtilities.getAdminCommandDBAWatchEntry(main.getMainCommand()));
		assertSame(supportingEntry, ExpertAssistantUtilities.getAdminCommandDBAWatchEntry(supporting.getMainCommand()));
		// createCommandEntry recurses into supporting commands before notifying, so the supporting
		// entry is told first; the invisible root is never told.
		assertEquals(List.of(supportingEntry, mainEntry), told);

		told.clear();
		// 4 equals IStatus.ERROR, which the label provider shows with the error image.
		DBAWatchValidationEntry problem = factory.createValidationEntry(supportingEntry, "no instance", 4);
		DBAWatchEntry note = factory.createDBAWatchEntry(problem, "quiesce added");
		assertSame(factory, note.getFactory());
		// createValidationEntry and createDBAWatchEntry each notify twice, first with the entry
		// and then with its text.
		assertEquals(List.of(problem, "no instance", note, "quiesce added"), told);
		// The note hangs under the validation entry, so the supporting entry's only child is the
		// problem.
		assertEquals(List.of(problem), supportingEntry.getChildren());
	}
}
