/*
 * Builds db2stop command strings for a partitioned instance and turns them into change commands.
 * An unpartitioned instance, or a partitioned one with every partition selected, gets a single
 * "db2stop FORCE". Otherwise each selected partition gets its own command. When more than one
 * command results, the change commands are grouped so that they run in parallel.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.stopinstance;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;
import com.ibm.datatools.changecmd.db2.luw.LuwCmdCompositeChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeListManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StopPartitionedCommand extends PartitionedCommand
{
    /**
     * Indexes into STOP_COMMANDS
     */
	public static final int DB2STOP_FORCE  = 0;
    /**
     * Positions of the command words in STOP_COMMANDS.
     */
    public static final int DBPARTITIONNUM = 1;
	
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	public static final String[] STOP_COMMANDS = {"db2stop FORCE", "DBPARTITIONNUM"}; //$NON-NLS-1$ //$NON-NLS-2$
	
	
	/**
	 * StopPartitionedCommand
	 * 
	 * @param instance PartitionedInstance
	 */
	public StopPartitionedCommand(PartitionedInstance instance)
	{
		// Stored in the inherited instance field, which generateCommands and
		// generateChangeCommands read.
		this.instance = instance;
	}
	
	/**
	 * generateCommands()
	 */
	public String[] generateCommands()
	{
		ArrayList<String> commands = new ArrayList<String>();
		// Defaults to true, so an unpartitioned instance takes the single-command path.
		boolean all = true;
		if (instance.isPartitioned())
			all = instance.areAllSelected();
		if (!all)
		{ 
		   // For example, if partitions 0 and 2 of 0, 1 and 2 are selected, the result is "db2stop
		   // FORCE DBPARTITIONNUM 0" and "db2stop FORCE DBPARTITIONNUM 2". If none are selected,
		   // the result is an empty array.
		   for (Partition pm : instance.getParts()) {
				if (pm.getOperateOn())  {
					commands.add(STOP_COMMANDS[DB2STOP_FORCE] + " " + STOP_COMMANDS[DBPARTITIONNUM] + " " + pm.getPartitionNum());	 //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}
		else
		{
			commands.add(STOP_COMMANDS[ DB2STOP_FORCE]);
		}
		String[] serializedCommands = new String[commands.size()];
		return commands.toArray(serializedCommands);
	}
	
	/**
	 * Modify inherited method to ensure that change commands are run simultaneously if there are multiple partitions selected.
	 */
	public List<ChangeCommand> generateChangeCommands() 
	{
		List<ChangeCommand> rv = null;
		// The commands are generated again here, so the count matches the current partition
		// selection.
		if (generateCommands().length > 1)
		{
			rv = new ArrayList<ChangeCommand>();
			ChangeListManager clm = instance.getChangeListManager();
			// The change list is built from the inherited getCommandsAsString text.
			List<ChangeCommand> cl = clm.getChangeList(getCommandsAsString());

			LuwCmdCompositeChangeCommand compCmd = new LuwCmdCompositeChangeCommand();
			Iterator<ChangeCommand> iter = cl.iterator();
			while (iter.hasNext())
				compCmd.addChangeCommand(iter.next());
			// Parallel execution makes the per-partition stops run at the same time.
			compCmd.setExecutionParallel(true);
			rv.add(compCmd);
			return rv;
		}
		else
			return super.generateChangeCommands();
		
	}
	
}
