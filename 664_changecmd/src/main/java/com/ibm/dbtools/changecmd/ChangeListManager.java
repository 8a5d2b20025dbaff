package com.ibm.dbtools.changecmd;

import java.util.List;

/**
 * Makes the change commands of a database's script: each statement becomes the command that
 * runs it.
 */
public interface ChangeListManager {

	/** @return the commands of the statements of the given script, in their order */
	List<ChangeCommand> getChangeList(String statements);
}
