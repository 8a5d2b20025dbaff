/*
 * Builds the single partition clause appended to each REORG statement from the shared partition
 * model. An unpartitioned instance, or one with all partitions selected, gives the all-partitions
 * form. Otherwise the clause lists the partition numbers marked for operation, using the singular
 * keyword when exactly one is marked.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.reorgindex;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;

public class ReorgPartitionClause extends PartitionedCommand {
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	public ReorgPartitionClause(PartitionedInstance instance)
	{  
		this.instance = instance;
	}
	
	/**
	 * For example, with partitions 1 and 3 marked this returns " ON DBPARTITIONNUMS ( 1, 3 ) ",
	 * and with only 2 marked it returns " ON DBPARTITIONNUM ( 2 ) ".
	 */
	public String[] generateCommands()
	{
		String [] commands = (String[]) null;
		
		commands = new String[1];
		commands[0] = " ";
		
		boolean all = true;
		if (instance.isPartitioned()) {
	    	all = instance.areAllSelected();
		}
		
	    // An unpartitioned instance skips areAllSelected, so all stays true here.
	    if ( all )
	    {
	    	commands[0] = " ON ALL DBPARTITIONNUMS ";
	    }
		
	    else if ( instance.getNumOperatedOn() >= 1 )
	    {
	    	commands[0] += "ON DBPARTITIONNUMS ( ";
	    	
	    	if (instance.getNumOperatedOn() > 1)
	    	{
	    		int i = 0;
	    		for ( Partition pm : instance.getParts() )
		    	{
		    		if (pm.getOperateOn() == true)
		    		{
		    			// The flag i becomes 1 after the first number is written, so every later
		    			// number is preceded by a comma.
		    			if (i == 1)
		    				commands[0] += ", ";
		    			
		    			commands[0] += pm.getPartitionNum();
		    			i = 1;
		    		}
		    	}
	    		commands[0] += " ) ";
	    	}
	    	else
	    	{
	    		commands[0] = " ON DBPARTITIONNUM ( ";
	    		for ( Partition pm : instance.getParts() )
	    			if (pm.getOperateOn() == true)
		    			commands[0] += pm.getPartitionNum();
	    		commands[0] += " ) ";
	    	}
	    }
	    
		return commands;
	}

}
