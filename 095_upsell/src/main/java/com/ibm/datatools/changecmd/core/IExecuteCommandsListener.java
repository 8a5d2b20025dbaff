package com.ibm.datatools.changecmd.core;

import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommandResult;

/**
 * Hears the commands of a change list job as they are started, run and done.
 */
public interface IExecuteCommandsListener {

	/** The command is set up to run (its output entry made). */
	void commandsStarted(ChangeCommand command);

	/** The command is about to run. */
	void commandsRunning(ChangeCommand command);

	/** The command ran and gave the result. */
	void commandsExecuted(ChangeCommand command, ChangeCommandResult result);
}
