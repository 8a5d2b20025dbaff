/*
 * Builds DB2 REORG TABLE statements, one for each table selected in the command, each wrapped in a
 * SYSPROC.ADMIN_CMD call and, for the CLP runner, framed by CONNECT TO and CONNECT RESET. The
 * clauses come in this order: table name, optional index, a reclaim-extents hook, then either the
 * offline or the in-place options chosen by method type, a data-partition hook, and a
 * database-partition clause. Index, access type, tablespaces and flags all come from the command,
 * so every table in one command gets the same options. Column-store tables can switch the
 * command's reclaim-extents flag on before the hook runs.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgMethodType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgTableCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.ArrayList;
import java.util.Iterator;

public class LUWReorgTableCommandScriptBuilder extends LUWGenericCommandScriptBuilder {

	/**
	 * Generates the REORG TABLE statements, which differ
	 * depending upon the selected method type (offline or in place).
	 */
	protected ArrayList<String> generateScriptStatements(AdminCommand adminCommand) 
    {
		LUWReorgTableCommand luwReorgTableCommand = (LUWReorgTableCommand) adminCommand;
    	ArrayList<String> scriptStatementsList = new ArrayList<String>();
    	
    	if (AdminCommandExecutionRunner.CLP.equals(adminCommand.getExecutionRunner()))
    	{
    		StringBuffer connectBuffer = new StringBuffer("CONNECT TO ");  //$NON-NLS-1$
    		connectBuffer.append(delimitedIdentifier(connectionUtilities.getDatabaseNameFromProfile()));
    		scriptStatementsList.add(connectBuffer.toString());
    	}

    	Iterator<CommandObject> it = luwReorgTableCommand.getCommandObjects().iterator();
    	
    	while (it.hasNext())
    	{
    		CommandObject commandObject = (CommandObject) it.next();
    		// Every command object is cast to LUWTable, so the command must hold only tables.
    		LUWTable luwTable = (LUWTable) commandObject.getSqlObject();	
    		
    		StringBuffer changeCommandStringBuffer = new StringBuffer("REORG TABLE ");  //$NON-NLS-1$
    		changeCommandStringBuffer.append(delimitedIdentifier(luwTable.getSchema().getName()));
    		changeCommandStringBuffer.append(".");  //$NON-NLS-1$
    		changeCommandStringBuffer.append(delimitedIdentifier(luwTable.getName()));
    		
    		// The index is taken from the command, not from the table, so the same INDEX clause is
    		// appended for every table in the loop.
    		if (luwReorgTableCommand.getIndex() != null)
    		{
        		changeCommandStringBuffer.append(" INDEX ");  //$NON-NLS-1$
        		changeCommandStringBuffer.append(delimitedIdentifier(luwReorgTableCommand.getIndex().getSchema().getName()));
        		changeCommandStringBuffer.append(".");  //$NON-NLS-1$
        		changeCommandStringBuffer.append(delimitedIdentifier(luwReorgTableCommand.getIndex().getName()));
    		}
    		
    		// For a column-store table on an LUW97ReorgTableCommand, the flag is set on the shared
    		// command and is not cleared here, so it stays set for the tables that follow.
    		if(TableUtilities.isColumnStore(luwTable) && (adminCommand instanceof LUW97ReorgTableCommand))
    		{	
    			((LUW97ReorgTableCommand)adminCommand).setReclaimExtentsOnly(true);
    		}    
    		// Does nothing in this class; as a protected hook it can append a reclaim-extents
    		// clause right after the table and index names.
    		generateReclaimExtentsOnlyOption(adminCommand, changeCommandStringBuffer);
    		
    		// method type 0: offline reorg
    		if (luwReorgTableCommand.getMethodType() == LUWReorgMethodType.get(0))
    		{
    			// Offline access type 1 emits no access, 2 read and 3 write; any other value adds
    			// no ALLOW clause.
    			if (luwReorgTableCommand.getAccessType() == LUWReorgAccessType.get(1))
    			{
            		changeCommandStringBuffer.append(" ALLOW NO ACCESS");  //$NON-NLS-1$
            		
    			}
    			else
    			if (luwReorgTableCommand.getAccessType() == LUWReorgAccessType.get(2))
    			{
            		changeCommandStringBuffer.append(" ALLOW READ ACCESS");  //$NON-NLS-1$
    			}
    			else
    			if (luwReorgTableCommand.getAccessType() == LUWReorgAccessType.get(3))
    			{
            		changeCommandStringBuffer.append(" ALLOW WRITE ACCESS");  //$NON-NLS-1$
    			}
    			
     			// This USE names the tablespace for the table itself; a separate USE for long data
     			// is only written inside the LONGLOBDATA branch below.
     			if(luwReorgTableCommand.getUseTableSpace()!=null)
     			{
                	changeCommandStringBuffer.append(" USE ");  //$NON-NLS-1$
                	changeCommandStringBuffer.append(delimitedIdentifier(luwReorgTableCommand.getUseTableSpace().getName()));
                }
    			
    			if (luwReorgTableCommand.isIndexScan())
    			{
            		changeCommandStringBuffer.append(" INDEXSCAN");  //$NON-NLS-1$
    			}
    			
     			// The long tablespace is only named when the LONGLOBDATA flag is set; a long
     			// tablespace set without the flag is left out of the statement.
     			if(luwReorgTableCommand.isLongLobData())
     			{
                	changeCommandStringBuffer.append(" LONGLOBDATA");  //$NON-NLS-1$
                	if(luwReorgTableCommand.getUseLongTableSpace()!=null)
                	{
                    	changeCommandStringBuffer.append(" USE ");  //$NON-NLS-1$
                    	changeCommandStringBuffer.append(delimitedIdentifier(luwReorgTableCommand.getUseLongTableSpace().getName()));
                	}
                }
    			
    			
    			// Only dictionary action value 1 emits RESETDICTIONARY; every other value adds
    			// nothing.
    			if(luwReorgTableCommand.getDictionaryActionType().getValue() == 1)
    			{
        			changeCommandStringBuffer.append(" RESETDICTIONARY");  
   	
    			}
    		}
    		else
    			// method type 1: in-place reorg
    			if (luwReorgTableCommand.getMethodType() == LUWReorgMethodType.get(1))
        		{
    				changeCommandStringBuffer.append(" INPLACE"); //$NON-NLS-1$

    				// Action type 2 (STOP) or 3 (PAUSE) ends the in-place clause directly, with no
    				// access, truncate or START/RESUME option.
    				if  (luwReorgTableCommand.getActionType() == LUWReorgTableActionType.get(2))
    				{
    					changeCommandStringBuffer.append(" STOP"); //$NON-NLS-1$
    				}
    				else
        				if  (luwReorgTableCommand.getActionType() == LUWReorgTableActionType.get(3))
        				{
        					changeCommandStringBuffer.append(" PAUSE"); //$NON-NLS-1$
        				}
        				else
        				{
        				
    						
			    			if (luwReorgTableCommand.getAccessType() ==  LUWReorgAccessType.get(2))
			    			{
			    				changeCommandStringBuffer.append(" ALLOW READ ACCESS");  //$NON-NLS-1$
			    			}
			    			else
			    			if (luwReorgTableCommand.getAccessType() == LUWReorgAccessType.get(3))
			    			{
			    				changeCommandStringBuffer.append(" ALLOW WRITE ACCESS");  //$NON-NLS-1$
			    			}
			    			else
			    				if (luwReorgTableCommand.getAccessType() == LUWReorgAccessType.get(1))
			   				    {
			    					
			    					changeCommandStringBuffer.append(" ALLOW NO ACCESS");  //$NON-NLS-1$
			    				}
    						
    					// Only a false truncate flag adds NOTRUNCATE TABLE; a true flag adds
    					// nothing.
    					if (!luwReorgTableCommand.isTruncate())
    					{
    						changeCommandStringBuffer.append(" NOTRUNCATE TABLE");  //$NON-NLS-1$   						
    					}
    				
    					
	  					// Action type 1 emits RESUME; every other action that reaches this branch,
	  					// for example 0, emits START.
	  					if  (luwReorgTableCommand.getActionType() == LUWReorgTableActionType.get(1))
						{
	  						changeCommandStringBuffer.append(" RESUME"); //$NON-NLS-1$
						}
						else
	    				{
	    					changeCommandStringBuffer.append(" START"); //$NON-NLS-1$
	    				}
    					
        				}
        		}

   
    		
       		// A method type other than 0 or 1 reaches this point with no method clauses. The
       		// data-partition hook does nothing in this class and can be overridden to add a clause
       		// here.
       		generateOnDataPartitionOption(adminCommand, changeCommandStringBuffer);

       		// The helper registered for this command decides whether the database is partitioned;
       		// the cast requires it to be an LUWReorgCommandModelHelper.
       		LUWReorgCommandModelHelper reorgCommandModelHelper = (LUWReorgCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(luwReorgTableCommand);
        	// The partition clause needs both a partitioned database and a non-empty partition
        	// list, and is preceded by a space.
        	if(reorgCommandModelHelper.isDatabasePartitioned() && luwReorgTableCommand.getPartitions().size() > 0)
        	{
            	changeCommandStringBuffer.append(" ");
        		generateDatabasePartitionDLL(luwReorgTableCommand,changeCommandStringBuffer);
        	}

   			// Quotes are doubled because the statement becomes a quoted ADMIN_CMD argument; a
   			// schema named A'B appears as A''B.
   			scriptStatementsList.add("CALL SYSPROC.ADMIN_CMD( '"+changeCommandStringBuffer.toString().replace("'", "''")+"' )");
    	}		
		if (AdminCommandExecutionRunner.CLP.equals(adminCommand.getExecutionRunner()))
        {
        	scriptStatementsList.add("CONNECT RESET"); //$NON-NLS-1$
        }
		
    	return scriptStatementsList;
    }


	protected void generateOnDataPartitionOption(AdminCommand adminCommand,StringBuffer changeCommandStringBuffer )
	{
	}

	protected void generateReclaimExtentsOnlyOption(AdminCommand adminCommand,
			StringBuffer changeCommandStringBuffer) {
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
