package com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel;

import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.List;

/**
 * A set of commands to play against the checked items of a CheckBoxListModel.
 * The CheckBoxListModel holds a list of data that is associated
 * on the TA GUI with a single CheckBox object on the left side of it in a table layout.
 * 
 * Examples of such a list include:
 *   - DB2TA_QUIESCE_UNQUIESCE_MBR 
 *   - DB2TA_ARCHIVE 
 *   - DB2TA_CHANGETSTORCHLFILE
 *   - DB2TA_CHANGETSTORLOGDEV 
 **/
public abstract class CheckBoxListCommand {
	
	
	/**
	 * The CheckBoxListModel object that the commands are going to play against.
	 */
	protected CheckBoxListModel instance;
	
	/**
	 * Generates the commands to run. Each entry represents a "single" command, which may translate
	 * into more than one actual SQL statement that all relate back to the same command on the CheckBoxListModel object.
	 * @return result
	 */
	public abstract String [] generateCommands();
	
	/**
	 * The result of this method looks kind of like this: 
	 * WAIT FOR 5;WAIT FOR 2;WAIT FOR 9;
	 * 
	 * @return buf.toString();
	 */
	public String getCommandsAsString () {
		
		// Each command is followed by a semicolon, including the last; for no commands the result
		// is an empty string.
		StringBuffer buf = new StringBuffer();
		for (String cmd : generateCommands()) {
			buf.append(cmd).append(';');
		}
		return buf.toString();
	}
	
	/**
	 * This method is here for the task assistants that have no need to know
	 * about parallel execution properties.
	 * @return null
	 */
	public List<ChangeCommand> generateChangeCommands() {
		// Returning null means the subclass offers no prebuilt change commands.
		return null;
	}
}
