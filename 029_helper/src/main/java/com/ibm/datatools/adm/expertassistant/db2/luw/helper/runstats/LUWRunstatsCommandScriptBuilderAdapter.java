package com.ibm.datatools.adm.expertassistant.db2.luw.helper.runstats;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWColumnStatisticsType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWIndexStatisticsType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWNewRunstatsProfileType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsActionsType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsProfileOptionsType;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Turns a RUNSTATS command model into script lines: one ADMIN_CMD call per table that needs work,
 * wrapped in CONNECT and CONNECT RESET when the CLP runner is used.
 */
public class LUWRunstatsCommandScriptBuilderAdapter extends
LUWGenericCommandScriptBuilderAdapter{

	private ILUWRunstatsCommandModelHelper luwRunstatsCommandModelHelper;
	private LUWRunstatsCommand luwRunstatsCommand;

	public LUWRunstatsCommandScriptBuilderAdapter(AdminCommand command,AbstractCommandScriptBuilder scriptBuilder) 
	{
		super(command, scriptBuilder);
	
	}

 
	/**
	 * The command and its model helper are kept in fields so the helper methods can read them;
	 * each call overwrites them, so one instance must not build two scripts at once.
	 */
	public ArrayList<String> generateScriptStatements(AdminCommand command)
	{
		ArrayList<String> scriptStatements = new ArrayList<String>();
		// Cast AdminCommand object to LUWRunstatsCommand
		luwRunstatsCommand = (LUWRunstatsCommand) command;
		luwRunstatsCommandModelHelper = (ILUWRunstatsCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(command);
		// Will store each single string Buffer for each command for its own single schema.<table>
		List<StringBuffer> commandBufferList = new ArrayList<StringBuffer>();
		
		Iterator itr = luwRunstatsCommand.getCommandObjects().iterator();
		while (itr.hasNext()) {
			CommandObject command2 = (CommandObject) itr.next();
			SQLObject sqlObject = command2.getSqlObject();

			// We know that 'sqlObject' will be of type 'Table' only
			LUWTable table = (LUWTable) sqlObject;
			
			StringBuffer singleCommandStringBuffer = new StringBuffer();
			
			// e.g, it can be UDPATE_STATISTICS_NOW/USE_AUTO
			LUWRunstatsActionsType runstatsActionType = luwRunstatsCommand.getRunstatsActionsType();
			
			// e.g, it can be CREATE_YES/NO
			LUWNewRunstatsProfileType newRunstatsProfileType = luwRunstatsCommand.getNewRunstatsProfileType();
			
			// e.g, it can be Update profile or Delete Profile or Use Profile
			LUWRunstatsProfileOptionsType runstatsProfileOptionsType = luwRunstatsCommand.getRunstatsProfileOptionsType();
			
			// Case when at least one table has profile.
			if( luwRunstatsCommandModelHelper.getProfileExistsFieldValue() == ProfileExistsFieldValues.SOME_TABLES){
				// With a mix of tables, each table's own LastStatistics flag decides which branch
				// of the profile options applies.
				addCommandsForSomeTablesHavingProfile(scriptStatements, table,runstatsActionType,newRunstatsProfileType,runstatsProfileOptionsType, singleCommandStringBuffer);
			}
			
			// USE_AUTOMATIC_RUNSTATS_ONLY together with USE_PROFILE generates no command
			else if( runstatsActionType == LUWRunstatsActionsType.USE_AUTOMATIC_RUNSTATS_ONLY
					&&
					runstatsProfileOptionsType == LUWRunstatsProfileOptionsType.USE_PROFILE
					){
				// no command
			}
			// No table has a profile and none is to be created: no command
			else if( (
							luwRunstatsCommandModelHelper.getProfileExistsFieldValue() == ProfileExistsFieldValues.NO  ||
							luwRunstatsCommandModelHelper.getProfileExistsFieldValue() == ProfileExistsFieldValues.NO_TABLES // marker value from previous step
							)
							&&
							newRunstatsProfileType == LUWNewRunstatsProfileType.CREATE_NO
					){
				// no command
			}
			else {
				// Reached when all tables have a profile, or when none do and a profile is to be
				// created.
				addCommandsForTablesHavingSimilarProfileExistence(scriptStatements, table,runstatsActionType,newRunstatsProfileType,runstatsProfileOptionsType, singleCommandStringBuffer);
			}
			
			/*
			 * If command has been added to buffer, add it to 'commandBufferList'
			 */
			if( singleCommandStringBuffer.length() > 0){
				commandBufferList.add(singleCommandStringBuffer);
			}
			
		}// while ends
		// For Each <table>, String Buffer will have some command statement.

		/*
		 * For all tables, if some commands are to be executed..
		 */
		if( commandBufferList.size() > 0 ){
			// first write the connect statement..
			StringBuffer connectBuffer = new StringBuffer("CONNECT TO ");
			// The database name is delimited so a mixed-case or special name keeps its form in
			// CONNECT.
			connectBuffer.append(delimitedIdentifier(connectionUtilities.getDatabaseNameFromProfile()));

			//Only append CONNECT statements if we are targeting the CLP
			if(AdminCommandExecutionRunner.CLP.equals(command.getExecutionRunner())){
				
				// JDBC runs on an existing connection, so CONNECT is written only for CLP.
				scriptStatements.add(connectBuffer.toString());
			}
			 // Later Insert all generated commands within the command...
			for ( StringBuffer commandBuffer : commandBufferList) {
				// single quotes are doubled inside the ADMIN_CMD string literal
				scriptStatements.add("CALL SYSPROC.ADMIN_CMD( '"+commandBuffer.toString().replace("'", "''")+"' )");
			}
			//Only append CONNECT statements if we are targeting the CLP
			if(AdminCommandExecutionRunner.CLP.equals(command.getExecutionRunner())){
				scriptStatements.add("CONNECT RESET");
			}
			
			
			
			// With no table needing work the list is returned empty, with no CONNECT lines.
			return scriptStatements;
		}
		return scriptStatements;
	}
	

	/**
	 * Builds the statement for a table when all tables share the same profile existence. USE
	 * PROFILE and UNSET PROFILE end the statement; otherwise column, index and sampling clauses
	 * and a profile clause follow.
	 */
	private void addCommandsForTablesHavingSimilarProfileExistence(ArrayList<String> scriptStatements,LUWTable table,LUWRunstatsActionsType runstatsActionType, LUWNewRunstatsProfileType newRunstatsProfileType,LUWRunstatsProfileOptionsType runstatsProfileOptionsType,StringBuffer singleCommandStringBuffer){
		singleCommandStringBuffer.append("RUNSTATS ON TABLE ");
		singleCommandStringBuffer.append(delimitedIdentifier(table.getSchema().getName()));
		singleCommandStringBuffer.append(".");
		singleCommandStringBuffer.append(delimitedIdentifier(table.getName()));
		boolean addMoreCommands = true;
		
		if( runstatsActionType == LUWRunstatsActionsType.UPDATE_STATISTICS_NOW &&
				runstatsProfileOptionsType == LUWRunstatsProfileOptionsType.USE_PROFILE
				) {
			// A profile supplies the options, so no column or index clause follows.
			singleCommandStringBuffer.append(" USE PROFILE");
			// if " USE PROFILE" is appended, no more commands to be added
			addMoreCommands = false;
		}
		else if(runstatsActionType == LUWRunstatsActionsType.USE_AUTOMATIC_RUNSTATS_ONLY &&
				runstatsProfileOptionsType == LUWRunstatsProfileOptionsType.DELETE_PROFILE
				){
			singleCommandStringBuffer.append(" UNSET PROFILE");
			// if " UNSET PROFILE" is appended, no more commands to be added
			addMoreCommands = false;
		}
		
		if( addMoreCommands ){
			// Add Common commands for commands
			addCommonCommands(runstatsActionType,newRunstatsProfileType,runstatsProfileOptionsType, singleCommandStringBuffer);
		}
		
	}
		/**
		 * Assumes the table has an entry in the LastStatistics map; a missing entry throws when
		 * unboxed.
		 */
		private void addCommandsForSomeTablesHavingProfile(ArrayList<String> scriptStatements,LUWTable table,LUWRunstatsActionsType runstatsActionType, LUWNewRunstatsProfileType newRunstatsProfileType,LUWRunstatsProfileOptionsType runstatsProfileOptionsType,StringBuffer singleCommandStringBuffer){
		if( luwRunstatsCommandModelHelper.isLastStatisticsExists(table) ){
			addCommandsForSomeTablesCaseHasProfile(scriptStatements,table,runstatsActionType, runstatsProfileOptionsType, singleCommandStringBuffer);
		} else {
			addCommandsForSomeTablesCaseHasNoProfile(scriptStatements,table,runstatsActionType, newRunstatsProfileType, singleCommandStringBuffer);
		}
	}
	
	/**
	 * A table without a profile gets a statement only when a profile is to be created; otherwise
	 * the buffer stays empty and the table is skipped.
	 */
	private void addCommandsForSomeTablesCaseHasNoProfile(ArrayList<String> scriptStatements,LUWTable table,LUWRunstatsActionsType runstatsActionType, LUWNewRunstatsProfileType newRunstatsProfileType,StringBuffer singleCommandStringBuffer){
		if( newRunstatsProfileType == LUWNewRunstatsProfileType.CREATE_YES ){
			singleCommandStringBuffer.append("RUNSTATS ON TABLE ");
			singleCommandStringBuffer.append(delimitedIdentifier(table.getSchema().getName()));
			singleCommandStringBuffer.append(".");
			singleCommandStringBuffer.append(delimitedIdentifier(table.getName()));
			
			/*
			 * 1. add Columns and Indexes statistics collection statement
			 */
			addColumnIndexStatisticsCommands(singleCommandStringBuffer);
			
			// CREATE_YES is already known here, so only the action picks between SET PROFILE and
			// SET PROFILE ONLY.
			if ( runstatsActionType == LUWRunstatsActionsType.UPDATE_STATISTICS_NOW &&
					newRunstatsProfileType == LUWNewRunstatsProfileType.CREATE_YES
					){
				singleCommandStringBuffer.append(" SET PROFILE");
			}
			else if ( runstatsActionType == LUWRunstatsActionsType.USE_AUTOMATIC_RUNSTATS_ONLY &&
					newRunstatsProfileType == LUWNewRunstatsProfileType.CREATE_YES
					){
				// ONLY stores the profile without collecting statistics now, matching
				// automatic-only.
				singleCommandStringBuffer.append(" SET PROFILE ONLY");
			}
		}
	}
	
	// Case when the table has a profile
	private void addCommandsForSomeTablesCaseHasProfile(ArrayList<String> scriptStatements,LUWTable table,LUWRunstatsActionsType runstatsActionType, LUWRunstatsProfileOptionsType runstatsProfileOptionsType,StringBuffer singleCommandStringBuffer){
		
		/*
		 * Case when USE_AUTOMATIC_RUNSTATS_ONLY and USE_PROFILE are selected, no command to be executed.
		 */
		if( runstatsActionType == LUWRunstatsActionsType.USE_AUTOMATIC_RUNSTATS_ONLY &&
				runstatsProfileOptionsType == LUWRunstatsProfileOptionsType.USE_PROFILE
				){
			// no command to be executed
		}
		else{
			// Reached for every action and profile option except automatic-only with USE_PROFILE.
			singleCommandStringBuffer.append("RUNSTATS ON TABLE ");
			singleCommandStringBuffer.append(delimitedIdentifier(table.getSchema().getName()));
			singleCommandStringBuffer.append(".");
			singleCommandStringBuffer.append(delimitedIdentifier(table.getName()));
			boolean addMoreCommands = true;
			if( runstatsActionType == LUWRunstatsActionsType.UPDATE_STATISTICS_NOW &&
					runstatsProfileOptionsType == LUWRunstatsProfileOptionsType.USE_PROFILE
					) {
				singleCommandStringBuffer.append(" USE PROFILE");
				// if " USE PROFILE" is appended, no more commands to be added
				addMoreCommands = false;
			}
			else if(runstatsActionType == LUWRunstatsActionsType.USE_AUTOMATIC_RUNSTATS_ONLY &&
					runstatsProfileOptionsType == LUWRunstatsProfileOptionsType.DELETE_PROFILE){
				singleCommandStringBuffer.append(" UNSET PROFILE");
				// if " UNSET PROFILE" is appended, no more commands to be added
				addMoreCommands = false;
			}
			// Column and index clauses come before the profile clause, since they form the profile
			// being stored.
			if( addMoreCommands){
				/*
				 * 1. add Columns and Indexes statistics collection statement
				 */
				addColumnIndexStatisticsCommands(singleCommandStringBuffer);
				if( runstatsActionType == LUWRunstatsActionsType.USE_AUTOMATIC_RUNSTATS_ONLY &&
						runstatsProfileOptionsType == LUWRunstatsProfileOptionsType.UPDATE_PROFILE
						) {
					singleCommandStringBuffer.append(" UPDATE PROFILE ONLY");
				}
				else if( runstatsActionType == LUWRunstatsActionsType.UPDATE_STATISTICS_NOW &&
						runstatsProfileOptionsType == LUWRunstatsProfileOptionsType.UPDATE_PROFILE
						) {
					singleCommandStringBuffer.append(" UPDATE PROFILE");
				}
				
				else if( runstatsActionType == LUWRunstatsActionsType.UPDATE_STATISTICS_NOW &&
						runstatsProfileOptionsType == LUWRunstatsProfileOptionsType.DELETE_PROFILE
						) {
					singleCommandStringBuffer.append(" SET PROFILE NONE");
				}
			}
		}
	}
	

	/**
	 * Profile clause for tables sharing the same profile state. New-profile choices are tested
	 * before profile options, so CREATE_YES wins when both are set.
	 */
	private void addCommonCommands(LUWRunstatsActionsType runstatsActionType, LUWNewRunstatsProfileType newRunstatsProfileType,LUWRunstatsProfileOptionsType runstatsProfileOptionsType,StringBuffer singleCommandStringBuffer){
		/*
		 * 1. add Columns and Indexes statistics collection statement
		 */
		addColumnIndexStatisticsCommands(singleCommandStringBuffer);
		
		if ( runstatsActionType == LUWRunstatsActionsType.USE_AUTOMATIC_RUNSTATS_ONLY &&
				newRunstatsProfileType == LUWNewRunstatsProfileType.CREATE_YES
				){
			singleCommandStringBuffer.append(" SET PROFILE ONLY");
		}
		else if ( runstatsActionType == LUWRunstatsActionsType.UPDATE_STATISTICS_NOW &&
				newRunstatsProfileType == LUWNewRunstatsProfileType.CREATE_YES
				){
			singleCommandStringBuffer.append(" SET PROFILE");
			
		} else if( runstatsActionType == LUWRunstatsActionsType.USE_AUTOMATIC_RUNSTATS_ONLY &&
				runstatsProfileOptionsType == LUWRunstatsProfileOptionsType.UPDATE_PROFILE
				) {
			singleCommandStringBuffer.append(" UPDATE PROFILE ONLY");
		}
		else if( runstatsActionType == LUWRunstatsActionsType.UPDATE_STATISTICS_NOW &&
				runstatsProfileOptionsType == LUWRunstatsProfileOptionsType.UPDATE_PROFILE
				) {
			singleCommandStringBuffer.append(" UPDATE PROFILE");
		}
		else if( runstatsActionType == LUWRunstatsActionsType.UPDATE_STATISTICS_NOW &&
				runstatsProfileOptionsType == LUWRunstatsProfileOptionsType.DELETE_PROFILE
				) {
			singleCommandStringBuffer.append(" SET PROFILE NONE");
		}
	}
	
	/**
	 * Appends column, index and sampling clauses in that fixed order; an unlisted column or index
	 * type adds no clause.
	 */
	private void addColumnIndexStatisticsCommands(StringBuffer singleCommandStringBuffer){
		LUWColumnStatisticsType columnStatisticsType = luwRunstatsCommand.getColumnStatisticsType();
		if( columnStatisticsType == LUWColumnStatisticsType.ALL_COLUMN_DISTRIBUTION ){
			// Distribution clause follows the column list, giving ON ALL COLUMNS WITH DISTRIBUTION
			// ON ALL COLUMNS.
			singleCommandStringBuffer.append(" ON ALL COLUMNS WITH DISTRIBUTION ON ALL COLUMNS");
		}
		else if( columnStatisticsType == LUWColumnStatisticsType.ALL_COLUMN ){
			singleCommandStringBuffer.append(" ON ALL COLUMNS");
		}
		
		LUWIndexStatisticsType luwIndexStatisticsType = luwRunstatsCommand.getIndexStatisticsType();
		if( luwIndexStatisticsType == LUWIndexStatisticsType.ALL_SAMPLED_DETAILED_INDEX ){
			// Starts with AND, so it reads as a continuation of the column clause.
			singleCommandStringBuffer.append(" AND SAMPLED DETAILED INDEXES ALL");
		}
		else if( luwIndexStatisticsType == LUWIndexStatisticsType.ALL_INDEX ){
			singleCommandStringBuffer.append(" AND INDEXES ALL");
		}
		
		// Now add '...TABLESAMPLE SYSTEM(n)...'.
		if( luwRunstatsCommand.isSampleRows() ){
			double percentOfRowsToSample = luwRunstatsCommand.getPercentOfRowsToSample();
			// Negative percentages are dropped. The double prints with a decimal point, so 10
			// gives TABLESAMPLE SYSTEM(10.0).
			if( percentOfRowsToSample >= 0  ){
				singleCommandStringBuffer.append(" TABLESAMPLE SYSTEM("+percentOfRowsToSample+")");
			}
		}
	}
	
	public static String copyright()
	{
		return "Licensed Materials - Property of IBM 5724-L29 " + //$NON-NLS-1$
		'\ufffd'+ 
		" Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users " + //$NON-NLS-1$
		"Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}	
}
