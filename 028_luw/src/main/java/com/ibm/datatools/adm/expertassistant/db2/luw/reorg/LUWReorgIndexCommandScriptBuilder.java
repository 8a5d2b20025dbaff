/*
 * Builds the DB2 script statements for an index reorganization, one statement for each object
 * selected in the command. A selected table gives a reorganization of all its indexes, and any
 * other object is treated as a single index named together with its table. The access clause, the
 * action-type hook and the partition clause follow, in that order. Each statement is wrapped in a
 * SYSPROC.ADMIN_CMD call, and for the CLP runner the list starts with a CONNECT TO the profile's
 * database and ends with CONNECT RESET.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWReorgIndexCommandScriptBuilder extends LUWGenericCommandScriptBuilder
{	

	/**
	 * Returns the statements in run order; with no command objects and the CLP runner, the list
	 * holds only the CONNECT TO and CONNECT RESET lines.
	 */
	protected ArrayList<String> generateScriptStatements(AdminCommand command) 
    {
    	LUWReorgIndexCommand adminCommand = (LUWReorgIndexCommand) command;
    	ArrayList<String> scriptStatements = new ArrayList<String>();
    	
    	
    	if (AdminCommandExecutionRunner.CLP.equals(command.getExecutionRunner()))
    	{
    		StringBuffer connectBuffer = new StringBuffer("CONNECT TO ");  //$NON-NLS-1$
    		connectBuffer.append(delimitedIdentifier(connectionUtilities.getDatabaseNameFromProfile()));
    		scriptStatements.add(connectBuffer.toString());
    	}
    	
    	Iterator<CommandObject> objectit = adminCommand.getCommandObjects().iterator();
    	while (objectit.hasNext())
    	{
    		StringBuffer stringBuffer = new StringBuffer("REORG");  //$NON-NLS-1$
    		CommandObject commandObject = (CommandObject)objectit.next();
    		SQLObject sqlObject = commandObject.getSqlObject();
    		if (sqlObject instanceof LUWTable)
    		{
    			LUWTable table = (LUWTable) sqlObject;
    			
    	    	stringBuffer.append(" INDEXES ALL FOR TABLE ");
    			stringBuffer.append(delimitedIdentifier(table.getSchema().getName()));
    	       	stringBuffer.append(".");
    	    	stringBuffer.append(delimitedIdentifier(table.getName()));
    		}
    		else
    		{
    			// Every object that is not an LUWTable is cast to LUWIndex, so the command objects
    			// must be only tables or indexes; the table named after FOR TABLE is the index's
    			// own table, not a separately selected one.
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

       		// Access type 2 emits read access, 1 no access and 3 write access; any other value
       		// adds no ALLOW clause at all.
       		if (adminCommand.getAccessType() == LUWReorgAccessType.get(2))
            {
       			stringBuffer.append(" ALLOW READ ACCESS");
            }
            else
            	if (adminCommand.getAccessType() == LUWReorgAccessType.get(1))
                {
                	stringBuffer.append(" ALLOW NO ACCESS");
                }
                else
                	if (adminCommand.getAccessType() == LUWReorgAccessType.get(3))
                    {
                    	stringBuffer.append(" ALLOW WRITE ACCESS");
                    }
           	
           	generateActionTypeOption(adminCommand, stringBuffer);

         	
           	// The partition clause is added whenever the command lists at least one partition,
           	// after a separating space; unlike the table builder, no check that the database is
           	// partitioned is made here.
           	if(adminCommand.getPartitions().size()>0)
        	{
            	stringBuffer.append(" ");
        		generateDatabasePartitionDLL(adminCommand,stringBuffer);
        	}
   			// Single quotes are doubled because the whole REORG text becomes one quoted string
   			// argument of the call, so a name containing O'X appears as O''X inside it.
   			scriptStatements.add("CALL SYSPROC.ADMIN_CMD( '"+stringBuffer.toString().replace("'", "''")+"' )");
    	}
    	if (AdminCommandExecutionRunner.CLP.equals(command.getExecutionRunner()))
        {
        	scriptStatements.add("CONNECT RESET"); //$NON-NLS-1$
        }
    	
    	return scriptStatements;
    }


	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}


	/**
	 * Does nothing in this class; as a protected hook it lets a subclass append an action clause
	 * after the access clause and before the partition clause.
	 */
	protected void generateActionTypeOption(LUWReorgIndexCommand adminCommand,
			StringBuffer stringBuffer) {
	}
}
