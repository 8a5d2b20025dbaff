/*
 * Turns a table reorg admin command into one REORG TABLE statement per command object, each
 * wrapped in a LuwReOrgChgCommandV9 change command. Every statement shares the options held on the
 * command: an optional index, the method type that picks the offline or the INPLACE clauses, the
 * access, action and truncate settings, and any database partitions. Identifiers pass through the
 * inherited delimitedIdentifier, and partition text comes from the inherited
 * generateDatabasePartitionDLL.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgMethodType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandBuilder;
import com.ibm.datatools.changecmd.db2.luw.fe.v9.LuwReOrgChgCommandV9;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.ArrayList;
import java.util.Iterator;

public class LUWReorgTableCommandBuilder extends LUWGenericCommandBuilder 
{
	protected void reclaimExtents(StringBuffer ddlStatement)
	{
	}
	
	protected ArrayList<ChangeCommand> generateChangeCommands(AdminCommand adminCommand) 
    {
		LUWReorgTableCommand reorgTableCommand = (LUWReorgTableCommand) adminCommand;
		
		ArrayList<ChangeCommand> changeCommands = new ArrayList<ChangeCommand>();
        
        // Each command object must hold an LUWTable, since it is cast without a check. An empty
        // command-object list returns an empty list.
        for(Iterator<CommandObject> commandObjectIterator = reorgTableCommand.getCommandObjects().iterator(); commandObjectIterator.hasNext();) 
        {
        	CommandObject commandObject = commandObjectIterator.next(); 
            LUWTable table = (LUWTable) commandObject.getSqlObject();
            StringBuffer ddlStatement = new StringBuffer("REORG TABLE ");
            ddlStatement.append(delimitedIdentifier(table.getSchema().getName()));
            ddlStatement.append(".");
            ddlStatement.append(delimitedIdentifier(table.getName()));
            // The index is one command-wide setting, so it is appended to every table's statement,
            // qualified by the index's own schema.
            if (reorgTableCommand.getIndex() != null)
            {
            	ddlStatement.append(" INDEX ");
            	ddlStatement.append(delimitedIdentifier(reorgTableCommand.getIndex().getSchema().getName()));
            	ddlStatement.append(".");
            	ddlStatement.append(delimitedIdentifier(reorgTableCommand.getIndex().getName()));
            }
            // method type 0: offline (classic) reorg
            if (reorgTableCommand.getMethodType() == LUWReorgMethodType.get(0))
            {
            	// Access types 1, 2 and 3 map to NO, READ and WRITE access; any other value adds
            	// no ALLOW clause.
            	if (reorgTableCommand.getAccessType() == LUWReorgAccessType.get(1))
            	{
            		ddlStatement.append(" ALLOW NO ACCESS");
            	}
            	else if (reorgTableCommand.getAccessType() == LUWReorgAccessType.get(2))
            	{
            		ddlStatement.append(" ALLOW READ ACCESS");
            	}
            	else if (reorgTableCommand.getAccessType() == LUWReorgAccessType.get(3))
            	{
            		ddlStatement.append(" ALLOW WRITE ACCESS");
            	}
            	if (reorgTableCommand.getUseTableSpace() != null)
            	{
            		ddlStatement.append(" USE ");
            		ddlStatement.append(delimitedIdentifier(reorgTableCommand.getUseTableSpace().getName()));
            	}
            	if (reorgTableCommand.isIndexScan())
            	{
            		ddlStatement.append(" INDEXSCAN");
            	}
            	// The long tablespace is written only when LONGLOBDATA is chosen, and it is
            	// ignored otherwise. For example, index scan and long LOB data both set with long
            	// tablespace L give "... INDEXSCAN LONGLOBDATA USE L", with L in the form
            	// delimitedIdentifier returns.
            	if (reorgTableCommand.isLongLobData())
            	{
            		ddlStatement.append(" LONGLOBDATA");
                	if (reorgTableCommand.getUseLongTableSpace() != null)
                	{
                		ddlStatement.append(" USE ");	
                		ddlStatement.append(delimitedIdentifier(reorgTableCommand.getUseLongTableSpace().getName()));
                	}
            	}
            }
            // method type 1: inplace (online) reorg
            else if (reorgTableCommand.getMethodType() == LUWReorgMethodType.get(1))
            {
            	ddlStatement.append(" INPLACE");
            	// STOP and PAUSE (action types 2 and 3) take no further clauses, so the access,
            	// truncate and start or resume options are dropped for them.
            	if (reorgTableCommand.getActionType() == LUWReorgTableActionType.get(2))
            	{
            		ddlStatement.append(" STOP");
            	}
            	else if (reorgTableCommand.getActionType() == LUWReorgTableActionType.get(3))
            	{
            		ddlStatement.append(" PAUSE");
            	}
            	else
            	{
                	if (reorgTableCommand.getAccessType() == LUWReorgAccessType.get(2))
                	{
                		ddlStatement.append(" ALLOW READ ACCESS");
                	}
                	else if (reorgTableCommand.getAccessType() == LUWReorgAccessType.get(3))
                	{
                		ddlStatement.append(" ALLOW WRITE ACCESS");
                	}
                	else if (reorgTableCommand.getAccessType() == LUWReorgAccessType.get(1))
                	{
                		ddlStatement.append(" ALLOW NO ACCESS");
                	}
                	// The NOTRUNCATE TABLE clause appears only when truncate is off, and only for
                	// inplace reorgs.
                	if (!reorgTableCommand.isTruncate())
                	{
                		ddlStatement.append(" NOTRUNCATE TABLE");
                	}
                	// Action type 1 resumes; any other action that reaches here starts. Example:
                	// access type 3, truncate off and an action other than 1, 2 or 3 yields "...
                	// INPLACE ALLOW WRITE ACCESS NOTRUNCATE TABLE START".
                	if (reorgTableCommand.getActionType() == LUWReorgTableActionType.get(1))
                	{
                		ddlStatement.append(" RESUME");
                	}
                	else
                	{
                		ddlStatement.append(" START");
                	}
            	}
            }
            // Partition clauses go last, after a space, for either method type, and also when the
            // method type matches neither branch.
            if (reorgTableCommand.getPartitions().size() > 0)
            {
            	ddlStatement.append(" ");
            	generateDatabasePartitionDLL(reorgTableCommand, ddlStatement);
            }
            // A new change command is made for each table, so the list keeps the command objects'
            // order.
            changeCommands.add(new LuwReOrgChgCommandV9(ddlStatement.toString()));
        }       
        return changeCommands;
    }
}
