package com.ibm.datatools.adm.db2.luw.ui.internal.startinstance;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;
import com.ibm.datatools.changecmd.db2.luw.LuwCmdCompositeChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeListManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This command builds start commands for a partitioned instance, which is either one plain
 * db2start or one db2start per selected partition.
 */
public class StartPartitionedCommand extends PartitionedCommand
{
  // Indices into the start command strings
  public static final int DB2START = 0;
  public static final int DBPARTITIONNUM = 1;
  public static String copyright()
  {
    return "Licensed Materials - Property of Acme 5724-X85 \u00a9 Copyright Acme Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$
  }
  public static final String[] START_COMMANDS = { "db2start", //$NON-NLS-1$ 
      "DBPARTITIONNUM" //$NON-NLS-1$
  };

  public StartPartitionedCommand(PartitionedInstance instance)
  {
    this.instance = instance;
  }

  /**
   * Generate the start partitioned commands as a string. Either of the form db2start if the
   * operation is for all partitions, or a db2start DBPARTITIONNUM <part number> for each
   * partition number being operated on.
   */
  public String[] generateCommands()
  {
    ArrayList<String> commands = new ArrayList<String>();
    // Check to see if we need to do all the selected partitions. This is the
    // normal case.
    boolean all = true;
    // A non-partitioned instance always produces a single plain db2start.
    if (instance.isPartitioned(false))
      all = ((PartitionedInstance) instance).areAllSelected();
    if (!all)
    {
      Partition pm;
      for (Iterator<Partition> iter = instance.getParts().iterator(); iter.hasNext();)
      {
        pm = (Partition) iter.next();
        // If some partitions are not all selected but none is operated on, the result is an empty
        // array.
        if (pm.getOperateOn())
        {
          // For example, partition 3 becomes "db2start DBPARTITIONNUM 3".
          commands
            .add(
              START_COMMANDS[DB2START]
                + " " + START_COMMANDS[DBPARTITIONNUM] + " " + pm.getPartitionNum()); //$NON-NLS-1$ //$NON-NLS-2$
        }
      }
    }
    else
    {
      commands.add(START_COMMANDS[DB2START]);
    }
    String[] serializedCommands = new String[commands.size()];
    return (String[]) commands.toArray(serializedCommands);
  }

  /**
   * Generate the start partitioned commands as ODA ChangeCommands
   */
  public List<ChangeCommand> generateChangeCommands()
  {
	  List<ChangeCommand> result=null;


	  // With more than one command, they are wrapped in one composite that runs them in parallel;
	  // zero or one command goes to the default handling instead. generateCommands is evaluated
	  // again here, so the check reflects the current selection.
	  if (generateCommands().length >1){
	       result = new ArrayList<ChangeCommand>();
		ChangeListManager clm = ((PartitionedInstance)instance).getChangeListManager();
           // get the list of ChangeCommands
           List<ChangeCommand> cl = clm.getChangeList(getCommandsAsString());
          LuwCmdCompositeChangeCommand compCmd = new LuwCmdCompositeChangeCommand();
               for (ChangeCommand cmd : cl ) {
                 compCmd.addChangeCommand(cmd);
               }
               compCmd.setExecutionParallel(true);
		result.add(compCmd);
		return result;
	  }else {
              result =  super.generateChangeCommands();
	  }
      return result;
  }

}
