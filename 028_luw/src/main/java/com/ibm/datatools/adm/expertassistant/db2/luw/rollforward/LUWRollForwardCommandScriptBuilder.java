/*
 * Builds the executable script for a roll-forward command: one script whose statements come from a
 * shared adapter, with connection handling around its run. When the command does not target the
 * whole database and the current connection profile is connected, the script gets a disconnect
 * before execution and a reconnect after it. An online table space roll forward is the exception
 * and runs with the connection kept open.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.rollforward;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardTargetObjectEnum;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.rollforward.LUWRollForwardCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.expertassistant.script.ExpertAssistantScript;
import com.ibm.datatools.adm.expertassistant.util.ConnectConnectionProfileJobOperation;
import com.ibm.datatools.adm.expertassistant.util.DisconnectConnectionProfileJobOperation;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class LUWRollForwardCommandScriptBuilder
extends LUWGenericCommandScriptBuilder
{
    protected LUWRollForwardCommandScriptBuilderAdapter sharedScriptBuilder;

    protected LUWRollForwardCommandScriptBuilderAdapter createSharedScriptBuilder(AdminCommand adminCommand)
    {
        return new LUWRollForwardCommandScriptBuilderAdapter(adminCommand,this);
    }
    
    @Override
    protected ArrayList<ExpertAssistantScript> generateScripts(AdminCommand adminCommand)
    {
        // A new adapter is built on every call and stored in the field, so the field reflects only
        // the most recent command processed.
        sharedScriptBuilder = createSharedScriptBuilder(adminCommand);
        LUWRollForwardCommand luwRollForwardCommand = (LUWRollForwardCommand) adminCommand;
        ArrayList<ExpertAssistantScript> expertAssistantScripts = new ArrayList<ExpertAssistantScript>();
        ExpertAssistantScript rollForwardDatabaseScript = new ExpertAssistantScript();
        rollForwardDatabaseScript.setScriptStatements(sharedScriptBuilder.generateStatements(adminCommand));
        // A database-wide target gets no connection operations here at all.
        if (!luwRollForwardCommand.isRollForwardTargetDatabase())
        {
            // Disconnect before execution and reconnect afterwards if currently connected
            IConnectionProfile currentConnectionProfile = connectionUtilities.getConnectionProfile();
            // A profile that is not connected needs neither step, since there is nothing to drop
            // or restore.
            if (currentConnectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE)
            {
               boolean disconnectProfile = true;
               // The online tablespace roll forward is an exception in LUW - we don't need to disconnect
               if (luwRollForwardCommand.getRollForwardTargetObject() == LUWRollForwardTargetObjectEnum.TABLESPACE &&
                   luwRollForwardCommand.isOnline())
               {
                   disconnectProfile = false;
               }
               if (disconnectProfile)
               {
                   DisconnectConnectionProfileJobOperation disconnectConnectionProfileOperation = new DisconnectConnectionProfileJobOperation(currentConnectionProfile);
                   // The same profile object is passed to both operations, so the reconnect
                   // restores the connection dropped before execution.
                   rollForwardDatabaseScript.addPreExecutionOperation(disconnectConnectionProfileOperation);
                   ConnectConnectionProfileJobOperation connectConnectionProfileOperation = new ConnectConnectionProfileJobOperation(currentConnectionProfile);
                   rollForwardDatabaseScript.addPostExecutionOperation(connectConnectionProfileOperation);
               }
            }
        }
        // The list always holds exactly this one script.
        expertAssistantScripts.add(rollForwardDatabaseScript);
        
        return expertAssistantScripts;
    }
    
    public static String copyright()
    {
        return("Licensed Materials - Property of Example Vendor 5724-L29 \ufffd Copyright Example Vendor 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.");//$NON-NLS-1$
    }    
}
