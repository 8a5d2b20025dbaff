/*
 * Extends the 10.1 table reorg builder with the CLEANUP OVERFLOWS option. When that flag is set,
 * it replaces the inherited notruncate/cleanup output and also suppresses the index clause. When
 * it is not set, both steps fall through to the parent. The reclaim option is written the same way
 * as in 10.1.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg105.LUW105ReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgTableCommand;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;

/**
 * Script builder for LUW105ReorgTableCommand
 */
public class LUW105ReorgTableCommandScriptBuilderAdapter extends LUW101ReorgTableCommandScriptBuilderAdapter
{

    public LUW105ReorgTableCommandScriptBuilderAdapter(AdminCommand adminCommand, AbstractCommandScriptBuilder scriptBuilder)
    {
        super(adminCommand, scriptBuilder);
    }

    /**
     * Repeats the 10.1 logic unchanged, appending " RECLAIM EXTENTS" without ONLY when the flag is
     * set. Because this is its own override, later edits to the 10.1 method do not reach 10.5
     * commands.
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
     * Requires a LUW105ReorgTableCommand. With cleanup overflows set, " CLEANUP OVERFLOWS" is
     * appended and the parent method is not called, so whatever the parent would have written is
     * left out.
     */
    protected void generateNotruncateOrCleanupOverflows(AdminCommand command, StringBuffer changeCommandStringBuffer)
    {
        LUW105ReorgTableCommand reorgCommand = (LUW105ReorgTableCommand) command;
        if (reorgCommand.isCleanupOverflows())
        {
            changeCommandStringBuffer.append(" CLEANUP OVERFLOWS");//$NON-NLS-1$
        }
        else
        {
            super.generateNotruncateOrCleanupOverflows(command, changeCommandStringBuffer);
        }
    }

    /**
     * The index clause is skipped when cleanup overflows is set. Otherwise the 10.1 rule applies,
     * which skips it when reclaim-extents-only is set. As a result, the clause appears only when
     * both flags are off.
     */
    protected void generateIndexClause(AdminCommand command, StringBuffer changeCommandStringBuffer)
    {
        LUW105ReorgTableCommand reorgCommand = (LUW105ReorgTableCommand) command;
        if (!reorgCommand.isCleanupOverflows())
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
