/*
 * Builds the DBPARTITIONNUM clause of a RECOVER command from a partitioned instance model.
 * generateCommands always returns a one-element array. Its string is a single blank when no
 * partition is selected, " ON DBPARTITIONNUM ( n ) " when one is, and " ON DBPARTITIONNUMS ( a, b,
 * ... ) " when several are. RecoverTAInput installs this class as the instance's partition command
 * and appends element zero after END OF LOGS.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.recover;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;

import java.util.Iterator;

public class RecoverPartitionClause extends PartitionedCommand {
    
    /**
     * Method copyright.
     * @return String
     */
    static public String copyright() {
        
        return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
    }  
    public RecoverPartitionClause(PartitionedInstance nInstance) {
        instance = nInstance;
    }
    public String[] generateCommands() {
         String[] commands = (String[]) null;
        commands = new String[1];
        commands[0] = " "; //$NON-NLS-1$
        // The branch is chosen by the count from getNumOperatedOn, while the loops pick numbers by
        // each partition's own getOperateOn flag. For example, with partitions 0, 1 and 3 selected
        // the result is " ON DBPARTITIONNUMS ( 0, 1, 3 ) ".
        if (instance.getNumOperatedOn() >= 1) {
                commands[0] += "ON DBPARTITIONNUMS ( "; //$NON-NLS-1$
                if (instance.getNumOperatedOn() > 1) {
                        // needSep stays false until the first selected number is written, so ", "
                        // goes before every later number but never before the first.
                        boolean needSep = false;
                        for (Iterator<Partition> i2 = instance.getParts().iterator(); i2.hasNext();) {
                                Partition pm = (Partition) i2.next();
                                if (pm.getOperateOn()) {
                                        if (needSep == true)
                                                commands[0] += ", "; //$NON-NLS-1$
                                        commands[0] += pm.getPartitionNum();
                                        needSep = true;
                                }

                        }
                        commands[0] += " ) "; //$NON-NLS-1$
                } else {
                        // This assigns rather than appends, replacing the leading blank with a
                        // string that starts with its own blank. For example, selecting only
                        // partition 2 gives " ON DBPARTITIONNUM ( 2 ) ".
                        commands[0] = " ON DBPARTITIONNUM ( "; //$NON-NLS-1$
                        for (Iterator<Partition> i2 = instance.getParts().iterator(); i2.hasNext();) {
                                Partition pm = (Partition) i2.next();
                                if (pm.getOperateOn()) {

                                        commands[0] += pm.getPartitionNum();

                                }

                        }
                        commands[0] += " ) "; //$NON-NLS-1$

                }
        }
        
        return commands;
    }

}
