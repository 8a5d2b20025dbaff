package com.ibm.datatools.adm.expertassistant.db2.luw.settableintegrity;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityAccessModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCascadeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityIncrementalEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityStateEnum;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.ArrayList;

/**
 * This class provides the implementation needed to generate the SQL script
 * that corresponds to the command definition of SET_TABLE_INTEGRITY
 */
public class LUWSetTableIntegrityCommandScriptBuilder extends
		LUWGenericCommandScriptBuilder {
	/**
	 * The command to generate the script for.
	 */
	protected LUWSetTableIntegrityCommand setTableIntegrityCommand = null;

	/**
	 * Generate SET_TABLE_INTEGRITY script statements for the given command. This method
	 * constructs the set_table_integrity statements for all command objects,
	 * wrapped by a connect statement and a connect reset statement.
	 */
	protected ArrayList<String> generateScriptStatements(AdminCommand command) {
		// The command is kept in a field so that the private clause generators can read its
		// options without passing it around.
		setTableIntegrityCommand = (LUWSetTableIntegrityCommand) command;
		// construct a connect statement
		ArrayList<String> scriptStatements = new ArrayList<String>();

		StringBuffer connectBuffer = new StringBuffer("CONNECT TO ");
		connectBuffer.append(delimitedIdentifier(connectionUtilities
				.getDatabaseNameFromProfile()));
		// The table statements run inside a CONNECT ... CONNECT RESET pair, so the list holds at
		// least these two statements even when there are no command objects.
		scriptStatements.add(connectBuffer.toString());
		// enumerate each command object
		for (CommandObject commandObject : setTableIntegrityCommand.getCommandObjects()) {
			// Every command object is assumed to wrap an LUWTable, which
			// addSelectedObjectsToAdminCommand in the helper ensures.
			LUWTable luwTable = (LUWTable) commandObject.getSqlObject();
			String setTableIntegrityScriptStatement = generateScriptStatement(luwTable);
			scriptStatements.add(setTableIntegrityScriptStatement);
		}
		// construct a reset connection statement
		scriptStatements.add("CONNECT RESET");

		return scriptStatements;
	}

	/**
	 * Generate the command statement according to the command attributes on the command objects.
	 * The syntax for the statement is as follow:
	 * SET INTEGRITY FOR [SCHEMA].[TABLE]
	 * [	{
	 *			ALLOW WRITE ACCESS 
	 *			|ALLOW READ ACCESS 
	 *			|ALLOW NO ACCESS 
	 *			|ALLOW ALL ACCESS} [IMMEDIATE CHECKED | IMMEDIATE UNCHECKED] [FULL ACCESS] |
	 *			FULL ACCESS
	 *			|OFF [IMMEDIATE CHECKED | IMMEDIATE UNCHECKED | IMMEDIATE] [ALLOW ALL ACCESS|ALLOW NO ACCESS|ALLOW READ ACCESS]
	 *			[CASCADE DEFERRED | CASCADE IMMEDIATE [TO ALL TABLES] | CASCADE IMMEDIATE [TO [FOREIGN KEY TABLES]  [MATERIALIZED QUERY TABLES] [STAGING TABLES]]]
	 *			PRUNE				
	 *]
	 *[	{
	 *			ALLOW WRITE ACCESS 
	 *			|ALLOW READ ACCESS 
	 *			|ALLOW NO ACCESS| ALLOW ALL ACCESS
	 *			|GENERATE IDENTITY} 
	 *			[  USING
	 *					REFRESH IMMEDIATE TABLES [WITH REFRESH AGE [number|ANY ]] 
	 *					| REFRESH DEFERRED TABLES [WITH REFRESH AGE[0|ANY]]
	 * 			]
	 *		|IMMEDIATE CHECKED
	 *		|IMMEDIATE UNCHECKED[ {ALL|FOREIGN KEY|CHECK [,MATERIALIZED QUERY] [,GENERATED COLUMN] [,STAGING]}] 
	 *		|IMMEDIATE FORCE GENERATED
	 *		|IMMEDIATE PRUNE
	 *]
	 *[INCREMENTAL|NOT INCREMENTAL][FULL ACCESS][FOR EXCEPTION IN [SCHEMA].[TABLE] USE [SCHEMA].[TABLE]]
	 *
	 * @param luwTable the table the SET INTEGRITY command is applied against
	 * @return the SET INTEGRITY statement
	 */
	private String generateScriptStatement(LUWTable luwTable) {
		StringBuffer setTableIntegrityCommandBuffer = new StringBuffer(
		"SET INTEGRITY FOR");
		setTableIntegrityCommandBuffer.append(" ");
		// construct the table semantic object name
		setTableIntegrityCommandBuffer.append(delimitedIdentifier(luwTable.getSchema().getName()));
		setTableIntegrityCommandBuffer.append(".");
		setTableIntegrityCommandBuffer.append(delimitedIdentifier(luwTable.getName()));
		// construct the rest of the statement based on the integrity state
		LUWSetTableIntegrityStateEnum setIntegrityState = setTableIntegrityCommand.getIntegrityState();
		// States other than FULL ACCESS, PRUNE, OFF, IMMEDIATE UNCHECKED and IMMEDIATE CHECKED
		// produce only "SET INTEGRITY FOR schema.table" with no state clause.
		if (isIntegrityStateSimpleSyntaxType(setIntegrityState)) {
			// for the full access or prune integrity states, only the integrity state is needed.
			setTableIntegrityCommandBuffer.append(" ");
			setTableIntegrityCommandBuffer.append(setIntegrityState.getLiteral());
		} else if (setIntegrityState == LUWSetTableIntegrityStateEnum.OFF) {
			//set table integrity integrity state of off, cascade option and access options are needed
			setTableIntegrityCommandBuffer.append(" ");
			setTableIntegrityCommandBuffer.append(setIntegrityState.getLiteral());
			// The order matters: OFF, then the access mode, then the cascade, as in the grammar
			// above, for example "SET INTEGRITY FOR "S"."T" OFF <access> CASCADE ...".
			generateAccessModeClause(setTableIntegrityCommandBuffer);
			generateCascadeClause(setTableIntegrityCommandBuffer);

		} else if (setIntegrityState == LUWSetTableIntegrityStateEnum.IMMEDIATEUNCHECKED) {
			//set table integrity integrity state of immediate unchecked, table integrity unchecked options are needed.
			generateImmediateUncheckedClause(setTableIntegrityCommandBuffer);
		} else if (setIntegrityState == LUWSetTableIntegrityStateEnum.IMMEDIATECHECKED) {
			//set table integrity integrity state of immediate checked, table integrity checked options are needed.
			generateImmediateCheckedClause(setTableIntegrityCommandBuffer, luwTable);
		}
		

		return setTableIntegrityCommandBuffer.toString();
	}
	/**
	 * generates the integrity checked option portion of the set table integrity command
	 * @param setTableIntegrityCommandBuffer, a place holder for the SET INTEGRITY COMMAND
	 * @param luwTable, the luw table the SET INTEGRITY command is applied against
	 */
	private void generateImmediateCheckedClause(
			StringBuffer setTableIntegrityCommandBuffer, LUWTable luwTable) {
		// The online, identity and refresh options come before the IMMEDIATE CHECKED literal, and
		// the incremental, force, prune and full-access options follow it, matching the two option
		// blocks in the grammar.
		generateTableCheckedOptions(setTableIntegrityCommandBuffer);
		setTableIntegrityCommandBuffer.append(" ");
		setTableIntegrityCommandBuffer.append(setTableIntegrityCommand.getIntegrityState().getLiteral());
		generateTableCheckedCheckOptions(setTableIntegrityCommandBuffer);
		// The exception clause must be last, as in the grammar's final FOR EXCEPTION position.
		generateTableCheckedIntegrityExceptionTableOptions(setTableIntegrityCommandBuffer, luwTable);
	}
	/**
	 * generate the general options when issuing the SET INTEGRITY IMMEDIATE CHECKED command
	 * @param setTableIntegrityCommandBuffer, a place holder for the SET INTEGRITY COMMAND
	 */
	private void generateTableCheckedCheckOptions(
			StringBuffer setTableIntegrityCommandBuffer) {
		generateIncrementalOptions(setTableIntegrityCommandBuffer);
		generateForceGenerated(setTableIntegrityCommandBuffer);
		generatePrune(setTableIntegrityCommandBuffer);
		generateTableCheckedOrUncheckedFullAccessOption(setTableIntegrityCommandBuffer);
	}

	/**
	 * generate the incremental options of the SET INTEGRITY command
	 * @param setTableIntegrityCommandBuffer, a place holder for the SET INTEGRITY COMMAND
	 */
	private void generateIncrementalOptions(StringBuffer setTableIntegrityCommandBuffer) {
		// AUTOMATIC emits nothing and leaves the choice to the database; any other value emits its
		// literal.
		if (setTableIntegrityCommand.getIncremental() != LUWSetTableIntegrityIncrementalEnum.AUTOMATIC) {
			setTableIntegrityCommandBuffer.append(" ");
			setTableIntegrityCommandBuffer.append(setTableIntegrityCommand.getIncremental().getLiteral());
		}
	} 
	/**
	 * generate force generated option of the SET INTEGRITY command
	 * @param setTableIntegrityCommandBuffer, a place holder for the SET INTEGRITY COMMAND
	 */
	private void generateForceGenerated(StringBuffer setTableIntegrityCommandBuffer) {
		if (setTableIntegrityCommand.isForceGenerated()) {
			setTableIntegrityCommandBuffer.append(" ").append("FORCE GENERATED");
		}
	}
	/**
	 * generate prune option of the SET INTEGRITY command
	 * @param setTableIntegrityCommandBuffer, a place holder for the SET INTEGRITY COMMAND
	 */
	private void generatePrune(StringBuffer setTableIntegrityCommandBuffer) {
		if (setTableIntegrityCommand.isPrune()) {
			
			setTableIntegrityCommandBuffer.append(" ").append("PRUNE");
		}
	}
	/**
	 * generate generate identity option of the SET INTEGRITY command
	 * @param setTableIntegrityCommandBuffer, a place holder for the SET INTEGRITY COMMAND
	 */
	private void generateGenerateIdentity(
			StringBuffer setTableIntegrityCommandBuffer) {
		if (setTableIntegrityCommand.isGenerateIdentity()) {
			setTableIntegrityCommandBuffer.append(" ").append("GENERATE IDENTITY");
		}
	} 
	/**
	 * generate query optimization option of the SET INTEGRITY command
	 * @param setTableIntegrityCommandBuffer, a place holder for the SET INTEGRITY COMMAND
	 */
	private void queryOptimizationOptions(
			StringBuffer setTableIntegrityCommandBuffer) {
		// The query-optimization flag and the refresh-age flag only matter when refresh deferred
		// is set; otherwise they are ignored.
		if (setTableIntegrityCommand.isRefreshDeferred()) {
			if (setTableIntegrityCommand.isAllowQueryOptimization()) {
				setTableIntegrityCommandBuffer.append(" ").append("ALLOW QUERY OPTIMIZATION");
			}
		setTableIntegrityCommandBuffer.append(" ").append("USING REFRESH DEFERRED TABLES");
		if (setTableIntegrityCommand.isRefreshAny()) {
			setTableIntegrityCommandBuffer.append(" ").append("WITH REFRESH AGE ANY");
		} 
		}			
	}
	/**
	 * generate the integrity checked options of the SET INTEGRITY command without the general checked options
	 * @param setTableIntegrityCommandBuffer, a place holder for the SET INTEGRITY COMMAND
	 */
	private void generateTableCheckedOptions(
			StringBuffer setTableIntegrityCommandBuffer) {
		generateOnlineOptions(setTableIntegrityCommandBuffer);
		generateGenerateIdentity(setTableIntegrityCommandBuffer);
		queryOptimizationOptions(setTableIntegrityCommandBuffer);		
	} 
	/**
	 * generate general options of the SET INTEGRITY command, specifically for the ONLINE options
	 * @param setTableIntegrityCommandBuffer, a place holder for the SET INTEGRITY COMMAND
	 */
	private void generateOnlineOptions(
			StringBuffer setTableIntegrityCommandBuffer) {
		setTableIntegrityCommandBuffer.append(" ");
		// This literal is always appended with a leading space; if it is empty, the statement gets
		// an extra blank, which SQL ignores.
		setTableIntegrityCommandBuffer.append(setTableIntegrityCommand.getOnlineOptions().getLiteral());
	}
	/**
	 * generates the integrity unchecked option portion of the set table integrity command
	 * @param setTableIntegrityCommandBuffer, a place holder for the SET INTEGRITY COMMAND
	 */
	private void generateImmediateUncheckedClause(
			StringBuffer setTableIntegrityCommandBuffer) {
		// The unchecked options and FULL ACCESS are written before the IMMEDIATE UNCHECKED
		// literal.
		generateTableUncheckedIntegrityOptions(setTableIntegrityCommandBuffer);
		generateTableCheckedOrUncheckedFullAccessOption(setTableIntegrityCommandBuffer);	
		setTableIntegrityCommandBuffer.append(" ");
		setTableIntegrityCommandBuffer.append(setTableIntegrityCommand.getIntegrityState().getLiteral());		

	}
	/**
	 * Generate the FULL ACCESS option of the SET INTEGRITY command
	 * @param setTableIntegrityCommandBuffer, a place holder for the SET INTEGRITY COMMAND
	 */
	private void generateTableCheckedOrUncheckedFullAccessOption(
			StringBuffer setTableIntegrityCommandBuffer) {
		if (setTableIntegrityCommand.isFullAccess()) {
			setTableIntegrityCommandBuffer.append(" ");
			setTableIntegrityCommandBuffer.append("FULL ACCESS");
		}		
	}

	/**
	 * generate the option to specify the destination table of constraint violations 
	 * @param setTableIntegrityCommandBuffer, a place holder for the SET INTEGRITY COMMAND
	 * @param luwTable, the luw table the SET INTEGRITY command is applied against
	 */
	private void generateTableCheckedIntegrityExceptionTableOptions(
			StringBuffer setTableIntegrityCommandBuffer, LUWTable luwTable) {
		// The FOR EXCEPTION IN names the table being checked, and USE names the exception table.
		// Both are schema-qualified and delimited.
		if (setTableIntegrityCommand.getExceptionTable() != null) {
			setTableIntegrityCommandBuffer.append(" FOR EXCEPTION IN ");
			setTableIntegrityCommandBuffer.append(delimitedIdentifier(luwTable.getSchema().getName()));
			setTableIntegrityCommandBuffer.append(".");
			setTableIntegrityCommandBuffer.append(delimitedIdentifier(luwTable.getName()));
			setTableIntegrityCommandBuffer.append(" USE ");
			setTableIntegrityCommandBuffer.append(delimitedIdentifier(setTableIntegrityCommand.getExceptionTable().getSchema().getName()));
			setTableIntegrityCommandBuffer.append(".");
			setTableIntegrityCommandBuffer.append(delimitedIdentifier(setTableIntegrityCommand.getExceptionTable().getName()));
		}
	}
	/**
	 * generate integrity options of the SET INTEGRITY command for the IMMEDIATE UNCHECKED options.
	 * @param setTableIntegrityCommandBuffer, a place holder for the SET INTEGRITY COMMAND
	 */
	private void generateTableUncheckedIntegrityOptions(StringBuffer setTableIntegrityCommandBuffer) {
		// When all five options are selected, they collapse to ALL. Otherwise the chosen options
		// are joined by commas in a fixed order, for example " FOREIGN KEY, CHECK". With none
		// selected, nothing is emitted.
		if (isAllUncheckedIntegrityOptions()) {
			setTableIntegrityCommandBuffer.append(" ");
			setTableIntegrityCommandBuffer.append("ALL");
		} else if (isAtLeastOneUncheckedIntegrityOptions()) {
			ArrayList<StringBuffer> uncheckedIntegrityOptionsList = new ArrayList<StringBuffer>(); 
			if (setTableIntegrityCommand.isReferentialConstraints()) {
				uncheckedIntegrityOptionsList.add(new StringBuffer().append(" ").append("FOREIGN KEY"));
			}
			if (setTableIntegrityCommand.isCheckConstraints()) {
				uncheckedIntegrityOptionsList.add(new StringBuffer().append(" ").append("CHECK"));
			}
			if (setTableIntegrityCommand.isMaterializedQueryTable()) {
				uncheckedIntegrityOptionsList.add(new StringBuffer().append(" ").append("MATERIALIZED QUERY"));
			}
			if (setTableIntegrityCommand.isGeneratedColumn()) {
				uncheckedIntegrityOptionsList.add(new StringBuffer().append(" ").append("GENERATED COLUMN"));
			}
			if (setTableIntegrityCommand.isStaging()) {
				uncheckedIntegrityOptionsList.add(new StringBuffer().append(" ").append("STAGING"));
			}
			// A comma goes before every item but the first; each item already carries its own
			// leading space.
			for (int i = 0; i < uncheckedIntegrityOptionsList.size(); i++) {
				if (i > 0) {
					setTableIntegrityCommandBuffer.append(",");
				}
				setTableIntegrityCommandBuffer.append(uncheckedIntegrityOptionsList.get(i));
			}
		}		
	}
	/**
	 * checks to see if any of the unchecked constraints have been selected by the user as part of the options to be included in the script
	 * @return true if there is at least a single option selected by the user
	 */
	private boolean isAtLeastOneUncheckedIntegrityOptions() {
		if (setTableIntegrityCommand.isReferentialConstraints() || setTableIntegrityCommand.isCheckConstraints() ||
				setTableIntegrityCommand.isMaterializedQueryTable() || setTableIntegrityCommand.isGeneratedColumn() ||
				setTableIntegrityCommand.isStaging()) {
			return true;
		}else{
			return false;
		}
	}
	/**
	 * checks to see if all of the unchecked constraints have been selected by the user as part of the options to be included in the script
	 * @return true if all options are selected
	 */
	private boolean isAllUncheckedIntegrityOptions() {
		if (setTableIntegrityCommand.isReferentialConstraints() && setTableIntegrityCommand.isCheckConstraints() &&
				setTableIntegrityCommand.isMaterializedQueryTable() && setTableIntegrityCommand.isGeneratedColumn() &&
				setTableIntegrityCommand.isStaging()) {
			return true;
		}else{
			return false;
		}
	}
	/**
	 * generate the access mode options for the SET INTEGRITY command
	 * @param setTableIntegrityCommandBuffer
	 */
	private void generateAccessModeClause(StringBuffer setTableIntegrityCommandBuffer) {
		LUWSetTableIntegrityAccessModeEnum accessMode = setTableIntegrityCommand.getAccessMode();
		// DEFAULT emits no access clause, so the database applies its own default.
		if (accessMode != LUWSetTableIntegrityAccessModeEnum.DEFAULT) {
			setTableIntegrityCommandBuffer.append(" ");
			setTableIntegrityCommandBuffer.append(accessMode.getLiteral());
		}							
	}
	/**
	 * check if the integrity state is a simple type
	 * @param setTableIntegrityState is the state of the SET INTEGRITY command
	 * @return true if the integrity state is the simple syntax type, false if the integrity state is not the simple syntax type
	 */
	private boolean isIntegrityStateSimpleSyntaxType(LUWSetTableIntegrityStateEnum setTableIntegrityState) {
		if (setTableIntegrityState == LUWSetTableIntegrityStateEnum.FULLACCESS || setTableIntegrityState == LUWSetTableIntegrityStateEnum.PRUNE) {
			return true;
		}else {
			return false;
		}
	}
	/**
	 * generate the cascade option of the SET INTEGRITY command
	 * @param setTableIntegrityCommandBuffer
	 */
	private void generateCascadeClause(StringBuffer setTableIntegrityCommandBuffer) {
		LUWSetTableIntegrityCascadeEnum cascade = setTableIntegrityCommand.getCascade();
		if (cascade != LUWSetTableIntegrityCascadeEnum.DEFAULT) {
			setTableIntegrityCommandBuffer.append(" ");
			setTableIntegrityCommandBuffer.append(cascade.getLiteral());
			// Only CASCADE IMMEDIATE takes a TO list; CASCADE DEFERRED stands alone.
			if (cascade == LUWSetTableIntegrityCascadeEnum.CASCADEIMMEDIATE) {
				generateToDescendantTypesClause(setTableIntegrityCommandBuffer);
			}
		}		
	}
	/**
	 * generate the TO portion of the SET INTEGRITY CASCADE IMMEDIATE command
	 * @param setTableIntegrityCommandBuffer
	 */
	private void generateToDescendantTypesClause(StringBuffer setTableIntegrityCommandBuffer) {
		// All three types selected gives "TO ALL TABLES". A subset gives, for example, "TO
		// MATERIALIZED QUERY TABLES, STAGING TABLES" in this fixed order. With none selected, the
		// TO clause is omitted.
		if (isAllCascadeDescendantTypes()) {
			setTableIntegrityCommandBuffer.append(" ");
			setTableIntegrityCommandBuffer.append("TO ALL TABLES");
		} else if (isAtLeastOneCascadeDescendantType()) {
			setTableIntegrityCommandBuffer.append(" ");
			setTableIntegrityCommandBuffer.append("TO");
			ArrayList<StringBuffer> descendantTypeList = new ArrayList<StringBuffer>(); 
			if (setTableIntegrityCommand.isCascadeMQT()) {
				descendantTypeList.add(new StringBuffer().append(" ").append("MATERIALIZED QUERY TABLES"));
			}
			if (setTableIntegrityCommand.isCascadeForeignKey()) {
				descendantTypeList.add(new StringBuffer().append(" ").append("FOREIGN KEY TABLES"));
			}
			if (setTableIntegrityCommand.isCascadeStaging()) {
				descendantTypeList.add(new StringBuffer().append(" ").append("STAGING TABLES"));
			}
			for (int i = 0; i < descendantTypeList.size(); i++) {
				if (i > 0) {
					setTableIntegrityCommandBuffer.append(",");
				}
				setTableIntegrityCommandBuffer.append(descendantTypeList.get(i));
			}
		}		
	}
	/**
	 * check if at least one descendant type is selected by the user to be included in the script
	 * @return true if at least one descendant type is selected by the user to be included in the script
	 */
	private boolean isAtLeastOneCascadeDescendantType() {
		if (setTableIntegrityCommand.isCascadeMQT() || setTableIntegrityCommand.isCascadeForeignKey() || setTableIntegrityCommand.isCascadeStaging()) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * check if all descendant types are selected by the user to be included in the script
	 * @return true if all descendant types are selected by the user to be included in the script
	 */
	private boolean isAllCascadeDescendantTypes() {
		if (setTableIntegrityCommand.isCascadeForeignKey() && setTableIntegrityCommand.isCascadeMQT() && setTableIntegrityCommand.isCascadeStaging()) {
			return true;
		} else {
			return false;
		}
	}							
}
