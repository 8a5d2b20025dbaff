/*
 * Changes two clauses of the table reorg statement built by the 9.7 parent. The reclaim option is
 * written without the trailing ONLY. The index clause is left out whenever reclaim-extents-only is
 * set, so the two never appear in the same statement.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgTableCommand;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;

/**
 * Script builder for LUW101ReorgTableCommand
 */
public class LUW101ReorgTableCommandScriptBuilderAdapter extends LUW97ReorgTableCommandScriptBuilderAdapter
{

    /**
     * @param adminCommand
     * @param scriptBuilder
     */
    public LUW101ReorgTableCommandScriptBuilderAdapter(AdminCommand adminCommand, AbstractCommandScriptBuilder scriptBuilder)
    {
        super(adminCommand, scriptBuilder);
    }

    /**
     * Uses the same flag check as the 9.7 version but appends only " RECLAIM EXTENTS". For
     * example, a command flagged reclaim-only gets " RECLAIM EXTENTS" here, where 9.7 writes "
     * RECLAIM EXTENTS ONLY". When the flag is false, nothing is appended.
     */
    protected void generateReclaimExtentsOnlyOption(AdminCommand adminCommand, StringBuffer changeCommandStringBuffer)
    {
        LUW97ReorgTableCommand luw97ReorgTableCommand = (LUW97ReorgTableCommand) adminCommand;
        if (luw97ReorgTableCommand.isReclaimExtentsOnly())
        {
            changeCommandStringBuffer.append(" ");
            changeCommandStringBuffer.append("RECLAIM EXTENTS");//$NON-NLS-1$
        }
    }

    /**
     * Calls the parent's index clause only when reclaim-extents-only is off; with the flag on, no
     * index text is added at all.
     */
    protected void generateIndexClause(AdminCommand command, StringBuffer changeCommandStringBuffer)
    {
        LUW97ReorgTableCommand luw97ReorgTableCommand = (LUW97ReorgTableCommand) command;
        if (!luw97ReorgTableCommand.isReclaimExtentsOnly())
            super.generateIndexClause(command, changeCommandStringBuffer);
    }

    /**
     * Returns a fixed notice string and uses no instance state.
     */
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Vendor 5724-L29 \ufffd Copyright Example Vendor 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
    }
}
