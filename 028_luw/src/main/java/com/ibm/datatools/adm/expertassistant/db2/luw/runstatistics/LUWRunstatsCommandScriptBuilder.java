/*
 * Produces the statement list for a RUNSTATS command by building a fresh shared adapter for the
 * given command and returning the statements it generates, so all statement logic lives in the
 * adapter.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.runstatistics;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.runstats.LUWRunstatsCommandScriptBuilderAdapter;

import java.util.ArrayList;

public class LUWRunstatsCommandScriptBuilder
    extends LUWGenericCommandScriptBuilder
{
    private LUWRunstatsCommandScriptBuilderAdapter sharedScriptBuilder;
    
    public LUWRunstatsCommandScriptBuilderAdapter createSharedScriptBuilder(AdminCommand adminCommand)
    {
        return new LUWRunstatsCommandScriptBuilderAdapter(adminCommand,this);
    }

    protected ArrayList<String> generateScriptStatements(AdminCommand adminCommand)
    {
        // The adapter is rebuilt on every call, so the field always belongs to the command passed
        // most recently.
        sharedScriptBuilder = createSharedScriptBuilder(adminCommand);
        return sharedScriptBuilder.generateScriptStatements(adminCommand);
    }

    public static String copyright()
    {
        return("Licensed Materials - Property of Example Vendor 5724-L29 \ufffd Copyright Example Vendor 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.");//$NON-NLS-1$
    }
}
