/*
 * Builds the partition clause of a DB2 backup command from the PartitionedInstance passed to the
 * constructor. generateCommands returns a one-element array holding " ON ALL DBPARTITIONNUMS "
 * when every partition is selected and the part count equals the maximum, a comma-separated list
 * when several are chosen, a one-partition form when one is chosen, or a lone space when none are.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.backup;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;

public class BackUpPartitionClause extends PartitionedCommand {
    public static String copyright() {
        return
        "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
        "\u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication " + //$NON-NLS-1$
        "or disclosure restricted by GSA ADP Schedule Contract with " + //$NON-NLS-1$
        "IBM Corp." ; //$NON-NLS-1$
    }

    /**
     * Stores the instance in the field inherited from PartitionedCommand, which generateCommands
     * reads and casts to PartitionedInstance.
     */
    public BackUpPartitionClause(PartitionedInstance backup) {
        super();
        this.instance = backup;
    }
    @Override
    public String[] generateCommands(){
        String [] backupCommand = null;
        backupCommand = new String[1];
        backupCommand[0] = " "; //$NON-NLS-1$
        // A non-partitioned instance keeps all true, so only the partition-count comparison
        // decides whether the ALL form is used.
        boolean all=true;
        if(instance.isPartitioned()){
            all = ((PartitionedInstance) instance).areAllSelected();
        }
        if(all && ((PartitionedInstance) instance).getMaxNumOfPartitions() == ((PartitionedInstance) instance).getNumberOfParts() ) {
            backupCommand[0] = " ON ALL DBPARTITIONNUMS ";	//$NON-NLS-1$
        } else if(((PartitionedInstance) instance).getNumOperatedOn() >= 1) {
            backupCommand[0] = backupCommand[0] + "ON DBPARTITIONNUMS ( ";	        //$NON-NLS-1$
            // The flag puts a comma before every number except the first, so partitions 0, 1 and 3
            // give " ON DBPARTITIONNUMS ( 0, 1, 3 ) ".
            int flag = 0;
            if(((PartitionedInstance) instance).getNumOperatedOn() > 1) {
                for(Partition partition:((PartitionedInstance) instance).getParts()){
                    if(partition.getOperateOn()){
                        if (flag == 1){
                            backupCommand[0] = backupCommand[0] + ", ";	//$NON-NLS-1$
                        }
                        backupCommand[0] = backupCommand[0] + partition.getPartitionNum();
                        flag = 1;
                    }
                }
                backupCommand[0] = backupCommand[0] + " ) ";		        //$NON-NLS-1$
            } else {
                // Replaces the leading space rather than appending, so partition 2 alone gives "
                // ON DBPARTITIONNUM ( 2 ) ".
                backupCommand[0] = " ON DBPARTITIONNUM ( ";	    //$NON-NLS-1$
                for(Partition partition:((PartitionedInstance) instance).getParts()){
                    if(partition.getOperateOn()){
                        backupCommand[0] = backupCommand[0] + partition.getPartitionNum();
                    }
                }
                backupCommand[0] = backupCommand[0] + " ) ";		        //$NON-NLS-1$
            }
        } else {
            // With no partition chosen the caller gets the single space set above.
            return backupCommand;
        }
        return backupCommand;
}
}
