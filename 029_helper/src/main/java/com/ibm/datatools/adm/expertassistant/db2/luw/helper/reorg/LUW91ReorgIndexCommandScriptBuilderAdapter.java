/*
 * Overrides the empty action-type hook of the base index reorg builder to write the 9.1 action
 * keywords. The base generateScriptStatements places them after the access clause and before any
 * partition clause.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgIndexActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgIndexCommand;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;

public class LUW91ReorgIndexCommandScriptBuilderAdapter extends LUWReorgIndexCommandScriptBuilderAdapter
{

    /**
     * @param adminCommand
     * @param scriptBuilder
     */
    public LUW91ReorgIndexCommandScriptBuilderAdapter(AdminCommand adminCommand, AbstractCommandScriptBuilder scriptBuilder)
    {
        super(adminCommand, scriptBuilder);
    }

    /**
     * Requires a LUW91ReorgIndexCommand. Action values 4, 1, 3 and 2 append CONVERT, CLEANUP ONLY,
     * CLEANUP ONLY ALL and CLEANUP ONLY PAGES. Any other value, or null, appends nothing and
     * leaves a plain REORG INDEX statement. Each keyword starts with a space so it joins the
     * previous clause.
     */
    protected void generateActionTypeOption(LUWReorgIndexCommand reorgIndexCommand, StringBuffer command)
    {
        LUW91ReorgIndexCommand reorgIndex91Command = (LUW91ReorgIndexCommand) reorgIndexCommand;
        if(reorgIndex91Command.getActionType() == LUW91ReorgIndexActionType.get(4))
        {
            command.append(" CONVERT");
        }
        else if(reorgIndex91Command.getActionType() == LUW91ReorgIndexActionType.get(1))
        {
            command.append(" CLEANUP ONLY");
        }
        else if(reorgIndex91Command.getActionType() == LUW91ReorgIndexActionType.get(3))
        {
            command.append(" CLEANUP ONLY ALL");
        }
        else if(reorgIndex91Command.getActionType() == LUW91ReorgIndexActionType.get(2))
        {
            command.append(" CLEANUP ONLY PAGES");
        }
    }
}
