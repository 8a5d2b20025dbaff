package com.ibm.datatools.changecmd.core;

import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommandResult;

/**
 * A listener that does nothing on each event, for listeners that want only some of them.
 */
public abstract class AbstractExecuteCommandsListener implements IExecuteCommandsListener {

	public void commandsStarted(ChangeCommand command) {
	}

	public void commandsRunning(ChangeCommand command) {
	}

	public void commandsExecuted(ChangeCommand command, ChangeCommandResult result) {
	}
}
