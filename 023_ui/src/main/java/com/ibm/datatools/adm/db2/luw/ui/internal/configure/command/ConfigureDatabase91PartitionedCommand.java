package com.ibm.datatools.adm.db2.luw.ui.internal.configure.command;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigurePartitionedInstance;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;
import com.ibm.datatools.changecmd.db2.DB2CmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.LuwCmdCompositeChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeListManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the generated commands into per-partition composite change commands headed by SET CLIENT.
 */
public class ConfigureDatabase91PartitionedCommand extends
		ConfigureDatabasePartitionedCommand {
    
    public static String copyright(){return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";}
    
	public ConfigureDatabase91PartitionedCommand(ConfigurePartitionedInstance model) {
		super(model);
		PREFIX = "SET CLIENT CONNECT_DBPARTITIONNUM";//$NON-NLS-1$
	}

	protected String setPrefix(Partition part) {
		if ( part.isCatalogPartition() )
			return "SET CLIENT CONNECT_DBPARTITIONNUM CATALOG_DBPARTITIONNUM";//$NON-NLS-1$
		
		// Partition is chosen by the connect prefix, so setPartitionnum adds nothing to each
		// command.
		return "SET CLIENT CONNECT_DBPARTITIONNUM " + part.getPartitionNum();//$NON-NLS-1$
	}
	
	protected String setPartitionnum(Partition part) {
	    return "";//$NON-NLS-1$
	}

	protected boolean shouldHandlePartitions() {
		return true;
	}
	
	protected boolean isLoggingModified(ConfigureParameter parameter) {
		
		// if user enabled USEREXIT, then ALL PARTITIONS 
		// are affected
		if ( parameter.getName().equalsIgnoreCase("USEREXIT") && //$NON-NLS-1$
			parameter.getDeferredValue().equalsIgnoreCase("ON") ) //$NON-NLS-1$
			return true;
		else if ( parameter.getName().equalsIgnoreCase("LOGRETAIN") && //$NON-NLS-1$
				parameter.getDeferredValue().equalsIgnoreCase("RECOVERY") ) //$NON-NLS-1$
			return true;

		// let the parent figure out other parameters here
		return super.isLoggingModified(parameter);
	}
	
    public List<ChangeCommand> generateChangeCommands() {
    	ChangeListManager clm = this.configureModel.getChangeListManager(); 
		
		List<ChangeCommand> commandsToExecute = new ArrayList<ChangeCommand>();
		
		// take apart the generated commands and split them out 
    	String[] commands = this.generateCommands();
    			
		for (int i = 0; i < commands.length; i++) {
			String current = commands[i];

			String commandToUse = "";//$NON-NLS-1$			
			ChangeCommand currentCommand = null;
			
			// is this a composite command?
			if ( current.startsWith("SET CLIENT") ) { //$NON-NLS-1$
				// start a composite command for partition
				int partition = getPartition(current);
				
				// get all parts up to next SET CLIENT
				commandToUse = current;
				// A SET CLIENT line may be the last one; then no further commands are added.
				++i;
				
				if ( i < commands.length )
					current = commands[i];
				
				while (!current.startsWith("SET CLIENT") ) { //$NON-NLS-1$
					commandToUse += ";" + current;		//$NON-NLS-1$
					++i;
					if ( i >= commands.length )
						break;
					current = commands[i];
				}
				
				// we have a list of commands separated by ;
				LuwCmdCompositeChangeCommand partitionCommand = new LuwCmdCompositeChangeCommand();
				
				// The joined string is parsed again, so every command up to the next SET CLIENT
				// gets that partition.
				List<ChangeCommand> partitionList = clm.getChangeList(commandToUse);
				for (ChangeCommand chgCmd : partitionList) {
					if (chgCmd instanceof DB2CmdChangeCommand){
						((DB2CmdChangeCommand)chgCmd).setPartition(partition);						
					}
					partitionCommand.addChangeCommand(chgCmd);
				}
		  		currentCommand = partitionCommand;
		  		
		  		// move pointer back for loop
		  		i -= 1;
			} else {
				List<ChangeCommand> singleCommand = clm.getChangeList(current);
				// Only the first change command parsed from a single line is kept.
				currentCommand = singleCommand.get(0);
			}

			commandsToExecute.add(currentCommand);
	  	}
        return commandsToExecute;
  }    
	
	
}
