/*
 * Adds an ON DATA PARTITION clause to the 9.7 table reorg builder by overriding
 * generateOnDataPartitionOption; every other clause still comes from the parent.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.LUW97FP1ReorgTableCommand;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;

/**
 * Script builder for LUW97FP1ReorgTableCommand
 */
public class LUW97FP1ReorgTableCommandScriptBuilderAdapter extends LUW97ReorgTableCommandScriptBuilderAdapter
{
    /**
     * @param adminCommand
     * @param scriptBuilder
     */
    public LUW97FP1ReorgTableCommandScriptBuilderAdapter(AdminCommand adminCommand, AbstractCommandScriptBuilder scriptBuilder)
    {
        super(adminCommand, scriptBuilder);
    }

    /**
     * 
     * @param adminCommand
     * @param changeCommandStringBuffer
     */
    protected void generateOnDataPartitionOption(AdminCommand adminCommand, StringBuffer changeCommandStringBuffer)
    {
        // The command must be a LUW97FP1ReorgTableCommand. A null or empty partition name adds
        // nothing. Otherwise, a partition named P1, for example, appends " ON DATA PARTITION P1",
        // with the name inserted exactly as getOnDataPartition returns it.
        LUW97FP1ReorgTableCommand luw97FP1ReorgTableCommand = (LUW97FP1ReorgTableCommand) adminCommand;
        if (luw97FP1ReorgTableCommand.getOnDataPartition() != null && !luw97FP1ReorgTableCommand.getOnDataPartition().isEmpty())
        {
            changeCommandStringBuffer.append(" ");
            changeCommandStringBuffer.append(new StringBuilder("ON DATA PARTITION ").append(luw97FP1ReorgTableCommand.getOnDataPartition()).toString()); //$NON-NLS-1$
        }
    }

    /**
     * Returns a fixed notice string and uses no instance state.
     */
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Vendor 5724-L29 \ufffd Copyright Example Vendor 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
    }
}
