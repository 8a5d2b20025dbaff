/*
 * Supplies the action keywords for an index reorg by overriding generateActionTypeOption. The rest
 * of the statement comes from the parent builders. In the base index builder shown here, that hook
 * runs after the ALLOW ... ACCESS clause and before any partition clause.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexCommand;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;

public class LUW101ReorgIndexCommandScriptBuilderAdapter extends LUW97ReorgIndexCommandScriptBuilderAdapter
{

    /**
     * @param adminCommand
     * @param scriptBuilder
     */
    public LUW101ReorgIndexCommandScriptBuilderAdapter(AdminCommand adminCommand, AbstractCommandScriptBuilder scriptBuilder)
    {
        super(adminCommand, scriptBuilder);
    }

    /**
     * The command must really be a LUW97ReorgIndexCommand, or the cast throws ClassCastException.
     * Action values 1, 3 and 2 append CLEANUP, CLEANUP ALL and CLEANUP PAGES. Any other value,
     * including null, appends nothing. Unlike the 9.1 builder, these keywords leave out the word
     * ONLY.
     */
    protected void generateActionTypeOption(LUWReorgIndexCommand reorgIndexCommand, StringBuffer command)
    {
        LUW97ReorgIndexCommand reorgIndex97Command = (LUW97ReorgIndexCommand) reorgIndexCommand;
        if(reorgIndex97Command.getActionType() == LUW97ReorgIndexActionType.get(1))
        {
            command.append(" CLEANUP");
        }
        else if(reorgIndex97Command.getActionType() == LUW97ReorgIndexActionType.get(3))
        {
            command.append(" CLEANUP ALL");
        }
        else if(reorgIndex97Command.getActionType() == LUW97ReorgIndexActionType.get(2))
        {
            command.append(" CLEANUP PAGES");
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
