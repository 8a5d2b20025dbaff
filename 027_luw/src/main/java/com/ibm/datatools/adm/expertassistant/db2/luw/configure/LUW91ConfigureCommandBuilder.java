package com.ibm.datatools.adm.expertassistant.db2.luw.configure;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDB2UpdateDbCfgChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwSetClientChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.ArrayList;

/**
 * Makes database configuration updates target one partition at a time. SET CLIENT commands select
 * the partition, so the update commands carry no partition clause.
 */
public class LUW91ConfigureCommandBuilder extends LUWConfigureCommandBuilder {

  protected void  prependSetClientCommands(
		ArrayList<ChangeCommand> generatedChangeCommands, 
			String partitionNumber) {
	
	// Nothing is added when there are no commands or the target is the instance. A null
	// partitionNumber throws here when the list is not empty.
	if ((generatedChangeCommands.size() > 0) && !partitionNumber.equals("INSTANCE")) { 
	  // When every partition gets the same values, the commands are repeated once per partition.
	  // Otherwise only the given partition is selected.
	  if (sameValuesAcrossPartition) {

	    Object[] partitions = parameterListForPartitions.keySet().toArray();
		// The command text is copied before the loop. Otherwise the copies added in the loop would
		// themselves be copied again for later partitions.
		String[] commands = new String[generatedChangeCommands.size()];
	      
		for (int i=0; i < generatedChangeCommands.size(); i++) {
          ChangeCommand changeCommand = generatedChangeCommands.get(i);  	
		  commands[i] = changeCommand.toString();
		}
	    
		// Each partition's commands go in at the front in their own order, so the partitions come
		// in reverse. For partitions [0, 1] and commands C, D, the result is [SET CLIENT 1, C, D,
		// SET CLIENT 0, C, D]. Each SET CLIENT therefore comes before the commands for its partition.
		for (int index = 0; index < partitions.length; index++) {
		  if (partitions[index].equals("INSTANCE")) {
			continue; 
		  }
		  if (index != 0) {  // the first partition reuses the already generated commands
		    for (int i=0; i < commands.length; i++) {
			  String command = commands[i];
			  // copy the generated commands ahead of the SET CLIENT command of the previous partition
			  generatedChangeCommands.add(i, new LuwDB2UpdateDbCfgChgCommand(command));
		    }  
		  }
		  // always put in a set client for each partition (even for the first one)
	      StringBuffer setClientCommand = new StringBuffer();
		  setClientCommand.append("SET CLIENT " + "CONNECT_DBPARTITIONNUM "); 
		  setClientCommand.append(partitions[index]);
          // This goes in front of the commands just added, so it selects the partition before they
          // run.
          generatedChangeCommands.add(0, new LuwSetClientChangeCommand(setClientCommand.toString()));
	    }  
	  } else { 
		StringBuffer setClientCommand = new StringBuffer();
		setClientCommand.append("SET CLIENT " + "CONNECT_DBPARTITIONNUM "); 
		setClientCommand.append(partitionNumber);
        // A single partition needs only one SET CLIENT, placed before all of the commands.
        generatedChangeCommands.add(0, new LuwSetClientChangeCommand(setClientCommand.toString()));
	  }
	} 
  }
	
  /**
   * Always returns an empty clause, so that generated commands do not name a partition as well as
   * being preceded by SET CLIENT.
   */
  protected String generatePartitionOrMemberClause(
	    String partitionNumber, LUWConfigurationParameter parameter) {
	  
	  // the "set client" commands select the partition, so no clause is needed
	  String clause = "";
	  
	  return clause;
  } 
}
