/*
 * Turns a reorg-index command into an ordered list of script statements, with one REORG per
 * command object. A selected table gives a REORG INDEXES ALL FOR TABLE statement; a selected index
 * gives a REORG INDEX ... FOR TABLE statement. For the CLP runner, the list is bracketed by
 * CONNECT TO and CONNECT RESET and each statement is emitted as written. For any other runner,
 * each statement is wrapped in a SYSPROC.ADMIN_CMD call. Version subclasses add their keywords
 * through generateActionTypeOption.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWReorgIndexCommandScriptBuilderAdapter extends LUWGenericCommandScriptBuilderAdapter
{
    /***
     * The constructor
     * 
     * @param adminCommand
     * @param scriptBuilder
     */
    public LUWReorgIndexCommandScriptBuilderAdapter(AdminCommand adminCommand, AbstractCommandScriptBuilder scriptBuilder)
    {
        super(adminCommand, scriptBuilder);
    }

    /**
     * This empty hook means the base builder writes no action keywords. Version subclasses
     * override it to append text, each keyword starting with a space.
     */
    protected void generateActionTypeOption(LUWReorgIndexCommand reorgIndexCommand, StringBuffer command)
    {
    }

    /**
     * Builds the statements in order: an optional CONNECT, then one statement per command object,
     * then an optional CONNECT RESET. An empty object list yields only the connect pair for CLP,
     * and an empty list for any other runner.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<String> generateScriptStatements(final AdminCommand command)
    {

        final LUWReorgIndexCommand reorgIndexCommand = (LUWReorgIndexCommand) command;
        final ArrayList<String> scriptStatements = new ArrayList<String>();

        // add connection statement if exec runner is CLP
        if (AdminCommandExecutionRunner.CLP.equals(command.getExecutionRunner()))
        {
            StringBuffer connectBuffer = new StringBuffer("CONNECT TO ");//$NON-NLS-1$
            // The database name comes from the connection profile and goes through
            // delimitedIdentifier, like every schema, table and index name below.
            connectBuffer.append(delimitedIdentifier(connectionUtilities.getDatabaseNameFromProfile()));
            scriptStatements.add(connectBuffer.toString());
        }

        // create reorg commands for each object
        Iterator<CommandObject> it = reorgIndexCommand.getCommandObjects().iterator();
        while (it.hasNext())
        {
            StringBuffer stringBuffer = new StringBuffer("REORG");//$NON-NLS-1$

            // Any object that is not an LUWTable is cast to LUWIndex, so an object of some other
            // type raises ClassCastException.
            SQLObject sqlObject = it.next().getSqlObject();

            if (sqlObject instanceof LUWTable)
            {
                LUWTable table = (LUWTable) sqlObject;
                stringBuffer.append(" INDEXES ALL FOR TABLE ");//$NON-NLS-1$
                stringBuffer.append(delimitedIdentifier(table.getSchema().getName()));
                stringBuffer.append(".");//$NON-NLS-1$
                stringBuffer.append(delimitedIdentifier(table.getName()));
            }
            else
            {
                LUWIndex index = (LUWIndex) sqlObject;
                stringBuffer.append(" INDEX ");//$NON-NLS-1$
                stringBuffer.append(delimitedIdentifier(index.getSchema().getName()));
                stringBuffer.append(".");//$NON-NLS-1$
                stringBuffer.append(delimitedIdentifier(index.getName()));
                stringBuffer.append(" FOR TABLE ");//$NON-NLS-1$
                // The FOR TABLE part is taken from the index's own table, whose schema can differ
                // from the index's schema.
                stringBuffer.append(delimitedIdentifier(index.getTable().getSchema().getName()));
                stringBuffer.append(".");//$NON-NLS-1$
                stringBuffer.append(delimitedIdentifier(index.getTable().getName()));
            }

            // Access values 2, 1 and 3 map to READ, NO and WRITE access. Any other value, or null,
            // leaves the access clause out.
            if ((reorgIndexCommand.getAccessType()) == (LUWReorgAccessType.get(2)))
            {
                stringBuffer.append(" ALLOW READ ACCESS");//$NON-NLS-1$
            }
            else if ((reorgIndexCommand.getAccessType()) == (LUWReorgAccessType.get(1)))
            {
                stringBuffer.append(" ALLOW NO ACCESS");//$NON-NLS-1$
            }
            else if ((reorgIndexCommand.getAccessType()) == (LUWReorgAccessType.get(3)))
            {
                stringBuffer.append(" ALLOW WRITE ACCESS");//$NON-NLS-1$
            }

            // Action keywords follow the access clause. For example, a 9.1 command with access 2
            // and action 1 ends in "ALLOW READ ACCESS CLEANUP ONLY".
            generateActionTypeOption(reorgIndexCommand, stringBuffer);

            // add partition portion if necessary
            if (reorgIndexCommand.getPartitions().size() > 0)
            {
                // The partition clause is added only when partitions were chosen. This space
                // separates it from the preceding clause before generateDatabasePartitionDLL
                // writes into the same buffer.
                stringBuffer.append(" ");
                generateDatabasePartitionDLL(reorgIndexCommand, stringBuffer);
            }

            // wrap in call admin_cmd unless exec runner is CLP
            if (AdminCommandExecutionRunner.CLP.equals(command.getExecutionRunner()))
            {
                scriptStatements.add(stringBuffer.toString());
            }
            else
            {
                // Single quotes are doubled so the whole command fits inside one SQL string
                // literal. For example, a delimited name containing O'X is passed to ADMIN_CMD as
                // O''X.
                scriptStatements.add("CALL SYSPROC.ADMIN_CMD( '" + stringBuffer.toString().replace("'", "''") + "' )");
            }
        }

        // reset connection if exec runner is CLP
        if (AdminCommandExecutionRunner.CLP.equals(command.getExecutionRunner()))
        {
            // Closes the session opened by the leading CONNECT TO; it is added even when the
            // object list produced no REORG statements.
            scriptStatements.add("CONNECT RESET");//$NON-NLS-1$
        }

        return scriptStatements;
    }

    public static String copyright()
    {
        // Returns a fixed notice string and uses no instance state.
        return "Licensed Materials - Property of Example Vendor 5724-L29 \ufffd Copyright Example Vendor 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
    }
}
