/*
 * Attaches the roll forward repairer to fresh commands through a change notifier and checks when
 * it turns on the complete option. Rolling a table space to the end of the logs should set the
 * option, while a database target leaves it off.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardTargetObjectEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardType;
import com.ibm.datatools.core.DataToolsPlugin;

/** The roll forward task's repairer: a table space rolled forward to the end of the logs is completed. */
public class LUWRollForwardCommandRepairerTest {

	@BeforeAll
	static void plugin() {
		if (DataToolsPlugin.getDefault() == null) new DataToolsPlugin();
	}

	/**
	 * Returns a new command that the repairer already observes, so every setter called on it
	 * afterwards notifies the repairer.
	 */
	private static LUWRollForwardCommand observed() {
		LUWRollForwardCommand command = LUWRollForwardCommandFactory.eINSTANCE.createLUWRollForwardCommand();
		AdminCommandModelChangeNotifier notifier = new AdminCommandModelChangeNotifier();
		notifier.addModelChangeObserver(new LUWRollForwardCommandRepairer());
		command.eAdapters().add(notifier);
		return command;
	}

	@Test
	public void tableSpaceToEndOfLogsTurnsTheCompleteOptionOn() {
		LUWRollForwardCommand command = observed();
		command.setRollForwardType(LUWRollForwardType.END_OF_LOGS);
		// END_OF_LOGS alone does not complete the roll forward, because the target object has not
		// been set yet.
		assertFalse(command.isCompleteRollForward());
		command.setRollForwardTargetObject(LUWRollForwardTargetObjectEnum.TABLESPACE);
		assertTrue(command.isCompleteRollForward());
	}

	@Test
	public void aDatabaseRolledForwardIsLeftAsItIs() {
		LUWRollForwardCommand command = observed();
		command.setRollForwardTargetObject(LUWRollForwardTargetObjectEnum.DATABASE);
		// Same type as the first test but with a DATABASE target, set before the type, so the
		// repairer sees both changes yet leaves the option off.
		command.setRollForwardType(LUWRollForwardType.END_OF_LOGS);
		assertFalse(command.isCompleteRollForward());
	}
}
