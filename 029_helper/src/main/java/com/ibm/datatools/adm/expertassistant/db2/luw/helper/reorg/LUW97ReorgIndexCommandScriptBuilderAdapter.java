/*
 * Writes the cleanup action of a DB2 V9.7 REORG INDEXES statement into the command text.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexCommand;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;

/**
 * The REORG INDEXES statements of DB2 V9.7: the cleanup actions say ONLY (CLEANUP ONLY [ALL | PAGES]).
 */
public class LUW97ReorgIndexCommandScriptBuilderAdapter extends LUWReorgIndexCommandScriptBuilderAdapter
{
    public LUW97ReorgIndexCommandScriptBuilderAdapter(AdminCommand adminCommand, AbstractCommandScriptBuilder scriptBuilder)
    {
        super(adminCommand, scriptBuilder);
    }

    /**
     * The command must be an LUW97ReorgIndexCommand, or the cast throws ClassCastException. The
     * action type at index 1 gives CLEANUP ONLY, 3 gives CLEANUP ONLY ALL and 2 gives CLEANUP ONLY
     * PAGES; any other type adds nothing.
     */
    protected void generateActionTypeOption(LUWReorgIndexCommand reorgIndexCommand, StringBuffer command)
    {
        LUW97ReorgIndexCommand reorgIndex97Command = (LUW97ReorgIndexCommand) reorgIndexCommand;
        if (reorgIndex97Command.getActionType() == LUW97ReorgIndexActionType.get(1))
        {
            // Each clause starts with a space, because it is appended right after earlier text.
            command.append(" CLEANUP ONLY"); //$NON-NLS-1$
        }
        else if (reorgIndex97Command.getActionType() == LUW97ReorgIndexActionType.get(3))
        {
            command.append(" CLEANUP ONLY ALL"); //$NON-NLS-1$
        }
        else if (reorgIndex97Command.getActionType() == LUW97ReorgIndexActionType.get(2))
        {
            command.append(" CLEANUP ONLY PAGES"); //$NON-NLS-1$
        }
    }
}
