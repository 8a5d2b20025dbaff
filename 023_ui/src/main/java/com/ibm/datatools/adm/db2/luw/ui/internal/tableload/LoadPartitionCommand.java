/*
 * Turns the partitions flagged for operation in the PartitionedInstance given to the constructor
 * into one parenthesized, comma-separated list of partition numbers, which generateCommands
 * returns as a one-element command array. When no partition is flagged, the list and so the single
 * command are the empty string.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.tableload;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;

public class LoadPartitionCommand extends PartitionedCommand {
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	public LoadPartitionCommand(PartitionedInstance partitions){
		instance = partitions;
	}
	
	
	/**
	 * Gets the new Selected Partition list string.
	 * This contains only operated on partitions.
	 * @return The selectedPartitionList 
	 */
	public String getPartitionList()
	{
		String selectedPartitionList = "";
		if (instance.getNumOperatedOn()>=1)
		{
			selectedPartitionList += "( ";
			boolean isFirstPartition = true;
			// Walks every partition in getParts order and keeps only those whose getOperateOn is
			// true, so with partitions 1, 2 and 4 flagged the result is "( 1, 2, 4 )".
			for (Partition pm: instance.getParts())
			{
				if (pm.getOperateOn())
				{
					if (!isFirstPartition)
						selectedPartitionList += ", ";
					selectedPartitionList += pm.getPartitionNum();
					isFirstPartition = false;
				}
			}
			selectedPartitionList += " )"; 
		}
		return selectedPartitionList;
	}
	
	@Override
	public String[] generateCommands() {
		String [] commands = new String [1];
		commands[0] = getPartitionList();
		return commands;
	}
}
