/*
 * Builds DEACTIVATE DATABASE command strings for a DB2 SD database from the check-box list model
 * of cluster members, and turns them into change commands. It produces one command per member
 * chosen by the user, or a single command for the whole database when every item, or none, is
 * chosen or the database is not SD. A FORCE suffix is added when the model's force flag is set.
 * More than one command is grouped into a composite change that runs its parts in parallel.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.stopdatabase;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListItem;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListModel;
import com.ibm.datatools.changecmd.db2.luw.LuwCmdCompositeChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeListManager;
import com.ibm.dbtools.common.ConnectionService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * StopDatabaseSDCommand
 * Generate db2 deactivate database command
 */
public class StopDatabaseSDCommand extends CheckBoxListCommand {
	public static String copyright() {return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";}

	/**
	 * Filled only through setForceOption. generateCommands reads the force flag from the model
	 * rather than from this field.
	 */
	private StopDatabaseTAInput input = null;
	
	// db2 deactivate command template
	// db2 DEACTIVATE DATABASE database-name MEMBER number FORCE
	public static final int DEACTIVATE = 0;
	/**
	 * MEMBER and FORCE are indexes into START_COMMANDS, matching the order of its entries.
	 */
	public static final int MEMBER = 1;
	public static final int FORCE = 2;
	public static final String[] START_COMMANDS = {
			"DEACTIVATE DATABASE",
			"MEMBER",
			"FORCE"
	};
	 
	public StopDatabaseSDCommand(CheckBoxListModel instance){
		this.instance = instance;
	}
	
    public String [] generateCommands() {
    	ArrayList<String> commands = new ArrayList<String>();

    	// all starts true, so a non-SD model always takes the single whole-database branch below.
    	boolean all = true;
    	
		if (instance.isDB2SD()) {
			// is select all button selected
			all = instance.areAllSelected();
		}	

		IConnectionProfile cp = instance.getConnProfile();
		
    	// Per-member commands are produced only when some but not all items are marked. An empty
    	// or full selection falls through to one command without MEMBER. For example, if items
    	// with attribute 2 values 0 and 3 are marked and force is on for database DB1, the result
    	// is "DEACTIVATE DATABASE DB1 MEMBER 0 FORCE" and "DEACTIVATE DATABASE DB1 MEMBER 3
    	// FORCE".
    	if (all == false && instance.getNumOperatedOn() > 0) {
    		// generate db2 commands for the selected members

    		Iterator<CheckBoxListItem> sortedList = instance.getSortedList().iterator();
    		while (sortedList.hasNext()) {
    			CheckBoxListItem item = sortedList.next();
    			
    			// check operation flag for this item
    			if (item.getOperateOn() == true) {
    				String forceOption = "";
    				if (instance.isForceDBDeactivate()) {
    					forceOption = " " + START_COMMANDS[FORCE];
    				}
    				// Attribute index 2 of the item supplies the member number placed after
    				// MEMBER.
    				commands.add(START_COMMANDS[DEACTIVATE]+ " " + ConnectionService.getDatabaseName(cp) + " " +
    						START_COMMANDS[MEMBER] + " " + item.getAttribute(2)+
    						forceOption);      					
    			}    				    				
    		}     				
    	} else {
    		// generate db2 command for all members
    		String forceOption = "";
    		if (instance.isForceDBDeactivate()) {
    			forceOption = " " + START_COMMANDS[FORCE];
    		} 		
			commands.add(START_COMMANDS[DEACTIVATE]+ " " + ConnectionService.getDatabaseName(cp) + forceOption);  			
		}
    	
    	String[] serializedCommands = new String[commands.size()];   
        return commands.toArray(serializedCommands);
    }
    
    public List<ChangeCommand> generateChangeCommands() {
    	List<ChangeCommand> result = null;

    	// A single command is left to the base class. Two or more are wrapped in one composite so
    	// that they run together in parallel.
    	if (generateCommands().length > 1) {
    		result = new ArrayList<ChangeCommand>();

    		ChangeListManager clm = instance.getChangeListManager();
    		List<ChangeCommand> cl = clm.getChangeList(getCommandsAsString());

    		LuwCmdCompositeChangeCommand compCmd = new LuwCmdCompositeChangeCommand();
    		for (ChangeCommand cmd : cl) {
    			compCmd.addChangeCommand(cmd);
    		}     		
    		compCmd.setExecutionParallel(true);
    		result.add(compCmd);
    		return result;
    	}    	
	
    	result = super.generateChangeCommands();
    	return result;
	}
    
    public void setForceOption(StopDatabaseTAInput input) {
    	this.input = input;
    }
    
}
