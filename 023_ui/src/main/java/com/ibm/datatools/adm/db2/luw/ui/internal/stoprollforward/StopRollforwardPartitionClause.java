/*
 * Builds the DB2 partition clause appended to the stop-rollforward command and returns it as the
 * only element of a one-element array. The clause depends on the instance model. It names all
 * partitions, a list of marked ones or a single one, or it is a blank when none is marked.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.stoprollforward;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;

/**
 * StopRollforwardPartitionClause is a subclass of PartitionedCommand which implements generateCommands.
 * 
 */

public class StopRollforwardPartitionClause extends PartitionedCommand
{
  public static String copyright()
  {
    return "Licensed Materials - Property of Acme 5724-X85 \u00a9 Copyright Acme Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
  }  
  
  public StopRollforwardPartitionClause(PartitionedInstance instance)
  {
    this.instance = instance;
  }

  public String[] generateCommands()
  {
    String[] commands = (String[])null;

    //		need to delete old commands
    commands = new String[1];
    // This blank is what is returned when no partition is marked to operate on.
    commands[0] = " "; //$NON-NLS-1$
    // A non-partitioned instance counts as all selected, so only the partition-count check decides
    // whether the ALL form is used.
    boolean all = true;
    if(instance.isPartitioned())
      all = instance.areAllSelected();

    if(all && instance.getMaxNumOfPartitions() == instance.getNumberOfParts())
    {

      //the number of partitions we selected is the max number of partitions
      commands[0] = "ON ALL DBPARTITIONNUMS "; //$NON-NLS-1$

    }    

    else if(instance.getNumOperatedOn() >= 1)
    {
      // >1 partitions selected
      if(instance.getNumOperatedOn() > 1)
      {
        int i = 0;
        commands[0] = "ON DBPARTITIONNUMS ( "; //$NON-NLS-1$
        for(Partition pm : instance.getParts())
        {
          if(pm.getOperateOn())
          {
            // i records that a number has already been written, so a comma goes before every later
            // one; partitions 0, 1 and 3 give ON DBPARTITIONNUMS ( 0, 1, 3 ).
            if(i == 1) commands[0] += ", "; //$NON-NLS-1$
            
            commands[0] = commands[0] + pm.getPartitionNum();
            i = 1;
          }
        }        
        commands[0] = commands[0] + " ) "; //$NON-NLS-1$
      }
      else
      { 
        //only 1 partition selection, not ALL
        commands[0] = "ON DBPARTITIONNUM ( "; //$NON-NLS-1$

        // Exactly one partition is marked here, so partition 2 gives ON DBPARTITIONNUM ( 2 ).
        for(Partition pm : instance.getParts())
        {
          if(pm.getOperateOn())
          {
            commands[0] = commands[0] + pm.getPartitionNum();
          }
        }
        commands[0] = commands[0] + " ) "; //$NON-NLS-1$
      }
    }
    return commands;
  }
}
