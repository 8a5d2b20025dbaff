package com.ibm.datatools.adm.expertassistant.db2.luw.helper.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgDictionaryActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgMethodType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The helper class which generates command scripts based on the LUWReorgTableCommand command model object.
 */
public class LUWReorgTableCommandScriptBuilderAdapter extends LUWGenericCommandScriptBuilderAdapter {

	/**
	 * Creates a LUWReorgTableCommandScriptBuilder helper for the provided command.
	 * 
	 * @param adminCommand The admin command to create the script builder for.
	 * @param scriptBuilder The parent command script builder.
	 */
	public LUWReorgTableCommandScriptBuilderAdapter(AdminCommand adminCommand, AbstractCommandScriptBuilder scriptBuilder) {
		// Scripts are built by generateScriptStatements; the protected generate methods are hooks
		// that subclasses override to add options for other reorg variants.
		super(adminCommand, scriptBuilder);
	}
	/**
	* Generates the reclaim extents only option for applicable command types.
	*
	* @param	adminCommand The command to generate the reclaim extents only option for.
	* @param	changeCommandStringBuffer The buffer to add the reclaim extents only option to.
	*/
	protected void generateReclaimExtentsOnlyOption(AdminCommand adminCommand, StringBuffer changeCommandStringBuffer) {
		// The default implementation is empty as the reclaim extents only option is not available in the default reorg command
	}

	/**
	 * Hook for a partition-level option, called after the method-specific options and before the
	 * database partition clause. It appends nothing here.
	 */
	protected void generateOnDataPartitionOption(AdminCommand command, StringBuffer changeCommandStringBuffer) {
		// The default implementation is empty as the REORG on partition is not available in the default reorg command
	}

	/**
	 * Generates the [no]truncate or cleanup overflows clause for applicable command types.
	 * 
	 * @param command The command to generate [no]truncate or cleanup overflows for.
	 * @param changeCommandStringBuffer The buffer to add the [no]truncate or cleanup overflows clause to.
	 */
	protected void generateNotruncateOrCleanupOverflows(AdminCommand command, StringBuffer changeCommandStringBuffer) {
		
		// Precondition: command must be a LUWReorgTableCommand, otherwise the cast throws
		// ClassCastException. When truncate is set, nothing is appended.
		LUWReorgTableCommand  luwReorgTableCommand = (LUWReorgTableCommand) command;
		
		// Generate the NOTRUNCATE TABLE option for the reorg table command
		if (!luwReorgTableCommand.isTruncate()) {
			changeCommandStringBuffer.append(" NOTRUNCATE TABLE");
		}
	}
	
	/**
	 * Generates the INDEX clause for the command.
	 * 
	 * @param command The command to generate the index clause for.
	 * @param changeCommandStringBuffer The buffer to add the index clause to.
	 */
	protected void generateIndexClause(AdminCommand command, StringBuffer changeCommandStringBuffer) {
		
		LUWReorgTableCommand  luwReorgTableCommand = (LUWReorgTableCommand) command;
		
		// With no index, the INDEX clause is omitted. The index is written as schema.name, with
		// each part delimited separately.
		if (luwReorgTableCommand.getIndex() != null) {
			changeCommandStringBuffer.append(" INDEX ");
			final boolean isCLP = AdminCommandExecutionRunner.CLP.equals(command.getExecutionRunner());
			changeCommandStringBuffer.append(delimitedIdentifier(luwReorgTableCommand.getIndex().getSchema().getName(), !isCLP));
			changeCommandStringBuffer.append(".");
			changeCommandStringBuffer.append(delimitedIdentifier(luwReorgTableCommand.getIndex().getName(), !isCLP));
		}
	}
	
	/**
	 * Builds one REORG statement per command object, in command-object order. Under CLP the
	 * statements are wrapped in CONNECT TO and CONNECT RESET. With no command objects, CLP yields
	 * only those two statements and ADMIN_CMD yields an empty list.
	 */
	public ArrayList<String> generateScriptStatements(AdminCommand adminCommand) {
		LUWReorgTableCommand  luwReorgTableCommand = (LUWReorgTableCommand) adminCommand;
		ArrayList<String> scriptStatementsList = new ArrayList<String>();
		final boolean isCLP = AdminCommandExecutionRunner.CLP.equals(adminCommand.getExecutionRunner());

		if (AdminCommandExecutionRunner.CLP.equals(adminCommand.getExecutionRunner())) {
			// Add a CONNECT TO [db]  statement for CLP command execution.
			StringBuffer connectBuffer = new StringBuffer("CONNECT TO ");
			connectBuffer.append(delimitedIdentifier(connectionUtilities.getDatabaseNameFromProfile()));

			scriptStatementsList.add(connectBuffer.toString());
		}
		
		Iterator<CommandObject>  commandObjectsIterator = luwReorgTableCommand.getCommandObjects().iterator();
		while (commandObjectsIterator.hasNext()) {
		   CommandObject commandObject = commandObjectsIterator.next();
		   // Every command object's SQL object must be an LUWTable, otherwise the cast throws
		   // ClassCastException.
		   LUWTable luwTable = (LUWTable) commandObject.getSqlObject();
		   StringBuffer changeCommandStringBuffer = new StringBuffer("REORG TABLE ");
		   
		   // The second argument is true only for non-CLP output, whose text later ends up inside
		   // the quoted ADMIN_CMD argument.
		   changeCommandStringBuffer.append(delimitedIdentifier(luwTable.getSchema().getName(), !isCLP));
		   changeCommandStringBuffer.append(".");
		   changeCommandStringBuffer.append(delimitedIdentifier(luwTable.getName(), !isCLP));
		   
		   // Generate the reclaim extents option for the reorg table command.
		   // The default implementation is empty; subclasses may supply this option.
		   StringBuffer reclaimExtentsBuf = new StringBuffer();
		   generateReclaimExtentsOnlyOption(adminCommand, reclaimExtentsBuf);
		   // A non-empty reclaim option switches the whole option layout. After the index clause,
		   // only the access clause follows, and the method-type options are skipped.
		   boolean hasReclaimExtrents = reclaimExtentsBuf.length() > 0;
		   if (hasReclaimExtrents) {
			   changeCommandStringBuffer.append(reclaimExtentsBuf.toString());
		   }
		   // REORG TABLE INDEX[indexName] Clause
		   generateIndexClause(luwReorgTableCommand, changeCommandStringBuffer);
		   
		   // Access type 1, 2 and 3 map to NO, READ and WRITE. Any other value appends no access
		   // clause, here and in both method branches below.
		   if (hasReclaimExtrents) {
			   // Generate the Access Type for the reclaim extents option ALLOW [NO | READ | WRITE] ACCESS
			   if (luwReorgTableCommand.getAccessType() == LUWReorgAccessType.get(1)) {
		        	changeCommandStringBuffer.append(" ALLOW NO ACCESS");
		       } else if (luwReorgTableCommand.getAccessType() == LUWReorgAccessType.get(2)) {
		    	   changeCommandStringBuffer.append(" ALLOW READ ACCESS");
		       } else if (luwReorgTableCommand.getAccessType() == LUWReorgAccessType.get(3)) {
		    	   changeCommandStringBuffer.append(" ALLOW WRITE ACCESS");
		       }
		   } else{
			   // Method type specific options for REORG TABLE <table-name>
			   if (luwReorgTableCommand.getMethodType() == LUWReorgMethodType.get(0)) {
			       // Check and generate the Access Type for REORG Table <table-name> command.
			       if (luwReorgTableCommand.getAccessType() == LUWReorgAccessType.get(1)) {
			           changeCommandStringBuffer.append(" ALLOW NO ACCESS");
			       } else if (luwReorgTableCommand.getAccessType() == LUWReorgAccessType.get(2)) {
			           changeCommandStringBuffer.append(" ALLOW READ ACCESS");
			       } else if (luwReorgTableCommand.getAccessType() == LUWReorgAccessType.get(3)) {
			           changeCommandStringBuffer.append(" ALLOW WRITE ACCESS");
			       }
			       // [USE <tablespace-name>] Clause
			       if (luwReorgTableCommand.getUseTableSpace() != null) {
		               changeCommandStringBuffer.append(" USE ");
		               changeCommandStringBuffer.append(delimitedIdentifier(luwReorgTableCommand.getUseTableSpace().getName(), !isCLP));
			       } 
			       // [INDEXSCAN] Clause
			       if (luwReorgTableCommand.isIndexScan()) {
			   		    changeCommandStringBuffer.append(" INDEXSCAN");
			       }
			       // [ LONGLOBDATA [USE <tablespace-name>] ] Clause
			       if (luwReorgTableCommand.isLongLobData()) {
			    	   changeCommandStringBuffer.append(" LONGLOBDATA");  
			    	   // A long tablespace is written only together with LONGLOBDATA. If
			    	   // isLongLobData is false, it is ignored.
			    	   if (luwReorgTableCommand.getUseLongTableSpace() != null) {
			    		   changeCommandStringBuffer.append(" USE ");
			    		   changeCommandStringBuffer.append(delimitedIdentifier(luwReorgTableCommand.getUseLongTableSpace().getName(), !isCLP));
			    	   }
			       }
			       // [KEEPDICTIONARY | RESETDICTIONARY] Clause
			       if (LUWReorgDictionaryActionType.RESET_DICTIONARY.equals(luwReorgTableCommand.getDictionaryActionType())) {
			    	   changeCommandStringBuffer.append(" RESETDICTIONARY");  
			       } else if (LUWReorgDictionaryActionType.KEEP_DICTIONARY.equals(luwReorgTableCommand.getDictionaryActionType())) {
			    	   changeCommandStringBuffer.append(" KEEPDICTIONARY");
			       }
			   } else if (luwReorgTableCommand.getMethodType() == LUWReorgMethodType.get(1)) {
				   // For INPLACE, action 2 (STOP) or 3 (PAUSE) ends the clause. Access, truncate
				   // and START/RESUME are only written for the other actions.
				   changeCommandStringBuffer.append(" INPLACE");
				   if (luwReorgTableCommand.getActionType() == LUWReorgTableActionType.get(2)) {
					   changeCommandStringBuffer.append(" STOP");
				   } else if (luwReorgTableCommand.getActionType() == LUWReorgTableActionType.get(3)) { 
					   changeCommandStringBuffer.append(" PAUSE");
				   } else {
			           // Generate the Access Type for REORG Table <table-name> Inplace command ALLOW [NO | READ | WRITE] ACCESS
					   if (luwReorgTableCommand.getAccessType() == LUWReorgAccessType.get(2)) {
						   changeCommandStringBuffer.append(" ALLOW READ ACCESS");
					   } else if (luwReorgTableCommand.getAccessType() == LUWReorgAccessType.get(3)) {
						   changeCommandStringBuffer.append(" ALLOW WRITE ACCESS");
					   } else if (luwReorgTableCommand.getAccessType() == LUWReorgAccessType.get(1)) {
						   changeCommandStringBuffer.append(" ALLOW NO ACCESS");
					   }
					   //Generate the [[NO]TRUNCATE TABLE | [CLEANUP OVERFLOWS]] option
					   generateNotruncateOrCleanupOverflows(luwReorgTableCommand, changeCommandStringBuffer);
					   // Generate the action type for REORG Table <table-name> Inplace command  [START | RESUME]
					   if (luwReorgTableCommand.getActionType() == LUWReorgTableActionType.get(1)) {
						   changeCommandStringBuffer.append(" RESUME");
					   } else if (luwReorgTableCommand.getActionType() == LUWReorgTableActionType.get(0)) {
						   changeCommandStringBuffer.append(" START");
					   }					   
				   }
			   }
		   }
		   
		   // Generate the partition level reorg command option
		   // The default implementation is empty as there is no such option in the default REORG TABLE command
		   generateOnDataPartitionOption(adminCommand, changeCommandStringBuffer);
		   
		   // Generates the database partition clause if applicable.
		   ILUWReorgCommandModelHelper luwReorgCommandModelHelper = (ILUWReorgCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(luwReorgTableCommand);
		   // The partition clause is added only if the database is partitioned and at least one
		   // partition is chosen. The space is appended here because generateDatabasePartitionDLL
		   // starts without one.
		   if (luwReorgCommandModelHelper.isDatabasePartitioned() && 
			   luwReorgTableCommand.getPartitions().size() > 0) {
			   // Generate the partition clause.
			   changeCommandStringBuffer.append(" ");
			   generateDatabasePartitionDLL(luwReorgTableCommand, changeCommandStringBuffer);
		   }
		   
		   // Generate the proper script wrapper for CLP and ADMIN_CMD invocations
		   if (AdminCommandExecutionRunner.CLP.equals(adminCommand.getExecutionRunner())) {
		       scriptStatementsList.add(changeCommandStringBuffer.toString());
		   } else {
			   // The REORG text is passed as a single-quoted string argument, so it is embedded
			   // verbatim between the quotes.
			   scriptStatementsList.add("CALL SYSPROC.ADMIN_CMD( '" + changeCommandStringBuffer.toString() + "' )");
		   }
		}
		
		// Add the final CONNECT RESET to terminate the DB connection
		if (AdminCommandExecutionRunner.CLP.equals(adminCommand.getExecutionRunner())) {
			// Closes the CONNECT TO added at the start. Both are added only under CLP, so they
			// always come as a pair.
			scriptStatementsList.add("CONNECT RESET");
		}
	
		return scriptStatementsList;
	}
	
	 public static String copyright(){return 
	        "Licensed Materials - Property of IBM "+
	        "5724-L29 "+
	        "\ufffd Copyright IBM Corp. 2005, 2013"+
	        ". All Rights Reserved. "+
	        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "+
	        "GSA ADP Schedule Contract with IBM Corp."; }
}
