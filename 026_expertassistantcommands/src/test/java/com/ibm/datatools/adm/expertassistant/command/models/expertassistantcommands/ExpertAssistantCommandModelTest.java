/*
 * Checks the references of the ExpertAssistantCommand model. Adding a command to precedingCommands
 * sets that child's parent. Setting a child's parent puts it in subsequentCommands. The main
 * command is contained by its expert assistant command. The test also checks that a subclass of
 * ExpertAssistantCommandsSwitch reaches caseExpertAssistantCommand.
 */
package com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandImpl;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.util.ExpertAssistantCommandsSwitch;

class ExpertAssistantCommandModelTest {

	static class TestCommand extends AdminCommandImpl {
	}

	private final ExpertAssistantCommandsFactory f = ExpertAssistantCommandsFactory.eINSTANCE;

	/** A main command with one command to run before and one after it. */
	@Test
	void precedingAndSubsequentCommandsKnowTheirParent() {
		ExpertAssistantCommand command = f.createExpertAssistantCommand();
		AdminCommand main = new TestCommand();
		command.setMainCommand(main);
		ExpertAssistantCommand before = f.createExpertAssistantCommand();
		ExpertAssistantCommand after = f.createExpertAssistantCommand();
		command.getPrecedingCommands().add(before);
		// Set from the child's side: the opposite reference fills the parent's subsequentCommands,
		// which the assertions below check.
		after.setParentOfsubsequentCommand(command);

		assertSame(main, command.getMainCommand());
		// eContainer returning the command shows that mainCommand is held as a containment.
		assertSame(command, main.eContainer());
		assertSame(command, before.getParentOfPrecedingCommand());
		assertEquals(1, command.getSubsequentCommands().size());
		assertSame(after, command.getSubsequentCommands().get(0));

		String kind = new ExpertAssistantCommandsSwitch<String>() {
			@Override
			public String caseExpertAssistantCommand(ExpertAssistantCommand object) {
				return "expert assistant command";
			}
		}.doSwitch(after);
		assertEquals("expert assistant command", kind);
	}
}
