/*
 * Adds the reclaim-extents option to the generic table reorg builder, appending " RECLAIM EXTENTS
 * ONLY" when the command asks for it. The 10.1 and 10.5 builders override this same method to drop
 * the ONLY.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgTableCommand;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;

/**
 * Script builder for LUW97ReorgTableCommand
 */
public class LUW97ReorgTableCommandScriptBuilderAdapter extends LUWReorgTableCommandScriptBuilderAdapter
{

    /**
     * @param adminCommand
     * @param scriptBuilder
     */
    public LUW97ReorgTableCommandScriptBuilderAdapter(AdminCommand adminCommand, AbstractCommandScriptBuilder scriptBuilder)
    {
        super(adminCommand, scriptBuilder);
    }

    /**
     * 
     * @param adminCommand
     * @param changeCommandStringBuffer
     */
    protected void generateReclaimExtentsOnlyOption(AdminCommand adminCommand, StringBuffer changeCommandStringBuffer)
    {
        // The cast requires a LUW97ReorgTableCommand. A space is appended before each keyword so
        // the option joins whatever clause comes before it. If the flag is false, the buffer is
        // left unchanged.
        LUW97ReorgTableCommand luw97ReorgTableCommand = (LUW97ReorgTableCommand) adminCommand;
        if (luw97ReorgTableCommand.isReclaimExtentsOnly())
        {
            changeCommandStringBuffer.append(" ");
            changeCommandStringBuffer.append("RECLAIM EXTENTS");//$NON-NLS-1$
            changeCommandStringBuffer.append(" ");
            changeCommandStringBuffer.append("ONLY");//$NON-NLS-1$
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
