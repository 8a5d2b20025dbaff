package com.ibm.datatools.changecmd.core;

import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.List;

/**
 * A job that runs a list of change commands and tells its listeners of each one; script jobs
 * adapt to it.
 */
public interface ExecuteChangeListJob {

	/** The commands to run, in place of the job's statements. */
	void setChangeList(List<ChangeCommand> commands);

	void addExecuteListener(IExecuteCommandsListener listener);

	void removeExecuteListener(IExecuteCommandsListener listener);
}
