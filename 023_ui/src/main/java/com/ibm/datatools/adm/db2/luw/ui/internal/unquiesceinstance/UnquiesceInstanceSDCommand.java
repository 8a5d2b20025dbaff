package com.ibm.datatools.adm.db2.luw.ui.internal.unquiesceinstance;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListChangeCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListItem;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListModel;
import com.ibm.datatools.changecmd.db2.luw.LuwCmdCompositeChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeListManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Class which creates change commands for unquiescing the selected members of an SD instance
 */
public class UnquiesceInstanceSDCommand extends CheckBoxListChangeCommand
{
	/**
	 * Information about the type of database command to execute
	 */
	public static final int MEMBER = 0;
	
	/**
	 * This method is included for tracking the copyright.
	 */
	public static String copyright() 
	{
        return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. " +
        			"All Rights Reserved. " +
		        	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
		        	"GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }

	/**
	 * Strings which represent the different db2start commands with no optional parameters
	 */
	public static final String[] START_COMMANDS =
		{
			"MEMBER",//$NON-NLS-1$
			"FORCE"//$NON-NLS-1$
		};
		
	/**
	 * Constructor
	 * 
	 * @param instance the model for which commands should be generated
	 */
	public UnquiesceInstanceSDCommand(CheckBoxListModel instance)
	{
		super();
		this.instance = instance;
	}
	
	/**
	 * Generates the commands required to unquiesce the selected members of the instance.
	 * 
	 * @return a db2start member command for each selected member
	 */
	public String[] generateCommands() 
	{
		// Returns an empty array for non-SD instances or when no member is selected, so callers
		// can test length to decide what to run.
		ArrayList<String> commands = new ArrayList<String>();
		
		// If instance is not single system view, return a blank
		if ( (!instance.isDB2SD())|| (instance.getNumOperatedOn() == 0 ))
		{
			return new String[0];
		}
		
		// Get the members to unquiesce
		if (instance.getNumOperatedOn() > 0)
		{
			List<CheckBoxListItem> svItems = instance.getSortedList();
			
			// The sorted list keeps the commands in a stable order; one command is built per
			// ticked member only.
			for (CheckBoxListItem item : svItems)
			{
				// Add each member to the list if it has been selected.
				if (item.getOperateOn())
				{
					// Column 2 of the item supplies the member value, e.g. "db2start MEMBER 1".
					commands.add("db2start " + START_COMMANDS[MEMBER] + " " + item.getAttribute(2));//$NON-NLS-1$//$NON-NLS-2$
				}
			}
		}
		
		// Save and return the list
		String[] serializedCommands = new String[commands.size()];
		return commands.toArray(serializedCommands);
	}
	
	
	/**
	 * 
	 * @see com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListChangeCommand#generateChangeCommands()
	 */
	public List<ChangeCommand> generateChangeCommands()
	{
		List<ChangeCommand> result = null;
		
		// Two or more member commands are wrapped in one composite that runs them in parallel; one
		// or none falls back to the superclass.
		if ( generateCommands().length > 1 )
		{
			result = new ArrayList<ChangeCommand>();
			
			// For SD.  Wrap all the commands in a composite command
			ChangeListManager clm = instance.getChangeListManager();
			// The change list is built from getCommandsAsString, and is expected to match the
			// commands produced by generateCommands.
			List<ChangeCommand> cl = clm.getChangeList(getCommandsAsString());
			
			LuwCmdCompositeChangeCommand compCmd = new LuwCmdCompositeChangeCommand();
			for (ChangeCommand cmd: cl)
			{
				compCmd.addChangeCommand(cmd);
			}
			compCmd.setExecutionParallel(true);
			result.add(compCmd);
		}
		else
		{
			result = super.generateChangeCommands();
		}
			
		return result;
	}
}
