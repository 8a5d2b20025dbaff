/*
 * Builds one REORG statement per command object of a reorg-index command and wraps each in a
 * LuwReOrgChgCommandV9. A table object yields INDEXES ALL FOR TABLE, and any other object is
 * treated as an index. The command-wide access clause, the generateActionTypeOption hook and the
 * partition clause are then appended in that fixed order.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandBuilder;
import com.ibm.datatools.changecmd.db2.luw.fe.v9.LuwReOrgChgCommandV9;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWReorgIndexCommandBuilder extends LUWGenericCommandBuilder {
	/**
	 * Left empty so base reorg-index statements carry no action clause; the LUW91 and LUW97
	 * builders override it.
	 */
	protected void generateActionTypeOption(
			LUWReorgIndexCommand reorgIndexCommand, StringBuffer command) {
		
		return;
	}
	
	protected ArrayList<ChangeCommand> generateChangeCommands(AdminCommand command) {
		LUWReorgIndexCommand reorgIndexCommand =  (LUWReorgIndexCommand) command;

		ArrayList<ChangeCommand> changeCommands = new ArrayList<ChangeCommand>();
		
		Iterator<CommandObject> commandObjectsIt = reorgIndexCommand.getCommandObjects().iterator();
		while (commandObjectsIt.hasNext()) {
			
			StringBuffer stringBuffer = new StringBuffer("REORG");
			
			SQLObject sqlObject = commandObjectsIt.next().getSqlObject();
			// For table S.T the statement reads REORG INDEXES ALL FOR TABLE S.T. For index S.I on
			// table S.T it reads REORG INDEX S.I FOR TABLE S.T, with each name delimited.
			if (sqlObject instanceof LUWTable) {
				LUWTable table = (LUWTable) sqlObject;
				
				stringBuffer.append(" INDEXES ALL FOR TABLE ");
				stringBuffer.append(delimitedIdentifier(table.getSchema().getName()));
				stringBuffer.append(".");
				stringBuffer.append(delimitedIdentifier(table.getName()));
			}
			else {
				// Any object that is not a table must be an LUWIndex, or the cast throws.
				LUWIndex index = (LUWIndex) sqlObject;
				
				stringBuffer.append(" INDEX ");
				stringBuffer.append(delimitedIdentifier(index.getSchema().getName()));
				stringBuffer.append(".");
				stringBuffer.append(delimitedIdentifier(index.getName()));
				stringBuffer.append(" FOR TABLE ");
				stringBuffer.append(delimitedIdentifier(index.getTable().getSchema().getName()));
				stringBuffer.append(".");
				stringBuffer.append(delimitedIdentifier(index.getTable().getName()));
			}
			
			// Access values 2, 1 and 3 map to READ, NO and WRITE access; any other value leaves
			// the clause out.
			if(reorgIndexCommand.getAccessType() == LUWReorgAccessType.get(2)) {
				stringBuffer.append(" ALLOW READ ACCESS");
			}
			else if(reorgIndexCommand.getAccessType() == LUWReorgAccessType.get(1)) {
				stringBuffer.append(" ALLOW NO ACCESS");
			}
			else if(reorgIndexCommand.getAccessType() == LUWReorgAccessType.get(3)) {
				stringBuffer.append(" ALLOW WRITE ACCESS");
			}	
			
			// Subclasses append their action clause here, after the access clause and before the
			// partition clause.
			this.generateActionTypeOption(reorgIndexCommand, stringBuffer);
			
			// With no partitions chosen the clause is omitted. Otherwise a space separates it from
			// the preceding text, and then generateDatabasePartitionDLL appends it.
			if (reorgIndexCommand.getPartitions().size() > 0) {
				stringBuffer.append(" ");
				generateDatabasePartitionDLL(reorgIndexCommand, stringBuffer);				
			}	
			
			changeCommands.add(new LuwReOrgChgCommandV9(stringBuffer.toString()));			
		}
		
		return changeCommands;
	}

	
}
