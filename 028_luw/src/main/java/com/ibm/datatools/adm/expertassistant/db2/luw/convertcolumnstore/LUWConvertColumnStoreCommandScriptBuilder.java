/*
 * Builds the ordered list of script lines that convert DB2 LUW objects to column organization. A
 * database target yields one !db2convert command line. Table targets yield
 * SYSPROC.ADMIN_MOVE_TABLE calls, with each placeholder filled from the table and from the
 * table-info entry at the same index. With the CLP runner, table scripts are wrapped in CONNECT TO
 * and CONNECT RESET. For FOR_OQWT commands, user-supplied pre and after SQL is added around the
 * move calls. The recoverable path stops before the swap, and a SUBORDINATE command emits only the
 * finishing step, either -continue or the SWAP phase.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.convertcolumnstore;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertCommandStatue;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertCommandType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertNotEnforcedOption;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.administrator.integration.taskassistant.LUWConvertTableColumnOrganizationInfo;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.ArrayList;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * Convert column store command script builder.
 */
public class LUWConvertColumnStoreCommandScriptBuilder extends LUWGenericCommandScriptBuilder

{
	
	//----------!db2convert script constants---------------//
	private static final String DB2CONVERT_STATEMENT_PRIX = "!db2convert -d ";
	/**
	 * Appended for a RECOVERABLE database conversion, so the db2convert run halts before the swap
	 * step.
	 */
	private static final String DB2CONVERT_FISRT_STATEMENT_APPEND = " -stopBeforeSwap";
	/**
	 * Appended only for a SUBORDINATE database command, producing the finishing run of db2convert.
	 */
	private static final String DB2CONVERT_SECOND_STATEMENT_APPEND = " -continue";
    /**
     * Appended for a NON_RECOVERABLE database conversion instead of the stop-before-swap flag.
     */
    private static final String DB2CONVERT_OPTION_SILENT = " -nocheck";
	//---------------------------------------------------------//
	
	//----------ADMIN_MOVE_TABLE statement constants---------------//
	private static final String STATEMENT_PARAM_TABSCHEMA = "<tabschema>";	
	/**
	 * Placeholder tokens in the templates below, swapped out with String.replace, which replaces
	 * every literal occurrence and throws NullPointerException if the replacement value is null.
	 */
	private static final String STATEMENT_PARAM_TABNAME = "<tabname>";	
	private static final String STATEMENT_PARAM_REGULARTSNAME = "<datatsname>";
	private static final String STATEMENT_PARAM_INDEXTSNAME = "<indextsname>";
	private static final String STATEMENT_PARAM_LOBTSNAME = "<lobtsname>";
	//END ADMIN_MOVE_TABLE PARAMS
	private static final String ADMIN_MOVE_TABLE_SINGLE_STATEMENT = 
			"CALL SYSPROC.ADMIN_MOVE_TABLE('"
					+ STATEMENT_PARAM_TABSCHEMA +"','" 
					+ STATEMENT_PARAM_TABNAME +"','" 
					+ STATEMENT_PARAM_REGULARTSNAME +"','" 
					+ STATEMENT_PARAM_INDEXTSNAME +"','" 
					+ STATEMENT_PARAM_LOBTSNAME +"','" 
					+ "ORGANIZE BY COLUMN','','','','COPY_USE_LOAD','MOVE')";
	
	/**
	 * INIT, COPY and REPLAY templates, emitted in that order for each table on the RECOVERABLE
	 * path; they differ from the single MOVE template only in the last argument.
	 */
	private static final String ADMIN_MOVE_TABLE_FIRST_STATEMENT_1 = 
			"CALL SYSPROC.ADMIN_MOVE_TABLE('"
					+ STATEMENT_PARAM_TABSCHEMA +"','" 
					+ STATEMENT_PARAM_TABNAME +"','" 
					+ STATEMENT_PARAM_REGULARTSNAME +"','" 
					+ STATEMENT_PARAM_INDEXTSNAME +"','" 
					+ STATEMENT_PARAM_LOBTSNAME +"','" 
					+ "ORGANIZE BY COLUMN','','','','COPY_USE_LOAD','INIT')";
	private static final String ADMIN_MOVE_TABLE_FIRST_STATEMENT_2 = 
			"CALL SYSPROC.ADMIN_MOVE_TABLE('"
					+ STATEMENT_PARAM_TABSCHEMA +"','" 
					+ STATEMENT_PARAM_TABNAME +"','" 
					+ STATEMENT_PARAM_REGULARTSNAME +"','" 
					+ STATEMENT_PARAM_INDEXTSNAME +"','" 
					+ STATEMENT_PARAM_LOBTSNAME +"','" 
					+ "ORGANIZE BY COLUMN','','','','COPY_USE_LOAD','COPY')";
	private static final String ADMIN_MOVE_TABLE_FIRST_STATEMENT_3 = 
			"CALL SYSPROC.ADMIN_MOVE_TABLE('"
					+ STATEMENT_PARAM_TABSCHEMA +"','" 
					+ STATEMENT_PARAM_TABNAME +"','" 
					+ STATEMENT_PARAM_REGULARTSNAME +"','" 
					+ STATEMENT_PARAM_INDEXTSNAME +"','" 
					+ STATEMENT_PARAM_LOBTSNAME +"','" 
					+ "ORGANIZE BY COLUMN','','','','COPY_USE_LOAD','REPLAY')";
	/**
	 * SWAP-phase template, used only when the command is SUBORDINATE.
	 */
	private static final String ADMIN_MOVE_TABLE_SECOND_STATEMENT = 
			"CALL SYSPROC.ADMIN_MOVE_TABLE('"
					+ STATEMENT_PARAM_TABSCHEMA +"','" 
					+ STATEMENT_PARAM_TABNAME +"','" 
					+ STATEMENT_PARAM_REGULARTSNAME +"','" 
					+ STATEMENT_PARAM_INDEXTSNAME +"','" 
					+ STATEMENT_PARAM_LOBTSNAME +"','" 
					+ "ORGANIZE BY COLUMN','','','','COPY_USE_LOAD','SWAP')";
	
	/**
	 * Includes the surrounding quotes so that the replace call matches only the quoted options
	 * argument of the templates, not other text.
	 */
	private static final String ADMIN_MOVE_TABLE_COPY_USE_LOAD_PARAM = "'COPY_USE_LOAD'";
	
	/**
	 * Replacement for the options argument when NOT_ENFORCED is selected; the argument becomes
	 * 'COPY_USE_LOAD, NOT_ENFORCED' in a single quoted string.
	 */
	private static final String ADMIN_MOVE_TABLE_WITH_NOT_ENFORCED_PARAM = "'COPY_USE_LOAD, NOT_ENFORCED'";
	//---------------------------------------------------------//
	//----------------------connect to script----------------------//
	private static final String CONNECT_TO = "CONNECT TO ";
	/**
	 * Closes the CLP connection opened by CONNECT_TO at the end of table-level scripts.
	 */
	private static final String CONNECT_RESET = "CONNECT RESET";
	
	//-------------------------------------------------------------//

	@Override
	protected ArrayList<String> generateScriptStatements(AdminCommand command) {
		
		// Collects statements in execution order; the base builder receives this list as the
		// script body, and an empty list means nothing to run.
		ArrayList<String> scriptStatements = new ArrayList<String>();
		// The cast throws ClassCastException if any other AdminCommand type reaches this builder.
		LUWConvertColumnStoreCommand convertCmd = (LUWConvertColumnStoreCommand) command;
		
		
		// Only the first command object decides between the database path and the table path;
		// get(0) throws if the command has no objects.
		CommandObject commandObject= convertCmd.getCommandObjects().get(0);
		
		// A null first object leaves the list empty.
		if(commandObject != null){
			SQLObject sqlObject = commandObject.getSqlObject();
			
			//Database level Command Build
			if(sqlObject instanceof LUWDatabase){
				
				String name = "";
				name = ((LUWDatabase)sqlObject).getName();
				// SUBORDINATE yields one line, e.g. database SAMPLE gives "!db2convert -d SAMPLE
				// -continue".
				if(convertCmd.getConvertCommandStatue() == LUWConvertCommandStatue.SUBORDINATE){
					StringBuffer secondStatementBuffer = new StringBuffer(DB2CONVERT_STATEMENT_PRIX);
					secondStatementBuffer.append(name);
					secondStatementBuffer.append(DB2CONVERT_SECOND_STATEMENT_APPEND);
					scriptStatements.add(secondStatementBuffer.toString());
				}else{
					// RECOVERABLE gives "!db2convert -d SAMPLE -stopBeforeSwap", NON_RECOVERABLE
					// gives "!db2convert -d SAMPLE -nocheck", and any other type adds nothing.
					switch (convertCmd.getConvertType()){
					case RECOVERABLE:
						StringBuffer firstStatementBuffer = new StringBuffer(DB2CONVERT_STATEMENT_PRIX);
						firstStatementBuffer.append(name);
						firstStatementBuffer.append(DB2CONVERT_FISRT_STATEMENT_APPEND);
						scriptStatements.add(firstStatementBuffer.toString());					
						break;
					case NON_RECOVERABLE:
						StringBuffer firstStatementBuffer_1 = new StringBuffer(DB2CONVERT_STATEMENT_PRIX);
						firstStatementBuffer_1.append(name);
						firstStatementBuffer_1.append(DB2CONVERT_OPTION_SILENT);
						scriptStatements.add(firstStatementBuffer_1.toString());
						break;
			        default:
			            //do nothing
					break;
					}
				}
				
			}//Table level build;   
			else if(sqlObject instanceof LUWTable){
				
				// Gathers every LUWTable among all command objects and skips other object kinds,
				// so a table's position in tables is its rank among the tables only.
				EList<CommandObject> commandObjects = convertCmd.getCommandObjects();
				ArrayList<LUWTable> tableList = new ArrayList<LUWTable>();
				
				for(CommandObject cmdObj : commandObjects){
					SQLObject sqlObj = cmdObj.getSqlObject();
					if(sqlObj instanceof LUWTable){
						tableList.add((LUWTable)sqlObj);
					}
				}
				
				LUWTable[] tables = tableList.toArray(new LUWTable[0]);
				
				// Parallel to tables: entry i supplies the target tablespaces for tables[i], so
				// the list needs at least as many entries as there are tables, or infoList.get(i)
				// throws.
				ArrayList<LUWConvertTableColumnOrganizationInfo> infoList = 
						(ArrayList<LUWConvertTableColumnOrganizationInfo>)convertCmd.getTableInfoList();
				// Working variables reused across loop iterations; each iteration overwrites all
				// of them before use.
				String tabSchema = null;
				String tabName = null;
				String targetRegularTSName = null;
				String targetIndexTSName = null;
				String targetLobTSName = null;
				String statement = null;
				
				// SUBORDINATE table commands emit only the SWAP phase and after SQL, then return
				// early.
				if(convertCmd.getConvertCommandStatue() == LUWConvertCommandStatue.SUBORDINATE){
					// Only the CLP runner needs an explicit connection line in the script.
					if(convertCmd.getExecutionRunner() == AdminCommandExecutionRunner.CLP){
						//connect to script,
						if(tables.length > 0){
							
							Database database = null;
							try{
								// The database is taken from the first table only; any exception
								// here leaves database null, which yields the line "CONNECT TO "
								// with no name.
								database = tables[0].getSchema().getDatabase();
							}catch(Exception ex){
							}
							
							String dbName = "";
							if(database == null){
								dbName = "";
							}else{
								dbName = database.getName();
							}
							
							// Added only when at least one table exists.
							scriptStatements.add( CONNECT_TO + dbName );
						}
					}
					
					// One SWAP call per table, in the same order as the tables were collected.
					for(int i = 0; i < tables.length; i++){					
						LUWTable table = tables[i];
						LUWConvertTableColumnOrganizationInfo targetInfo = infoList.get(i);
						tabSchema = table.getSchema().getName();
						tabName = table.getName();
						targetRegularTSName = targetInfo.getRegularTablespaceName();
						targetIndexTSName = targetInfo.getIndexTablespaceName();
						targetLobTSName = targetInfo.getLobTablespaceName();
						//Call ADMIN_MOVE_TABLE_SECOND_STATEMENT 
						statement = ADMIN_MOVE_TABLE_SECOND_STATEMENT.replace(STATEMENT_PARAM_TABSCHEMA, tabSchema);
						// Example: schema S, table T, tablespaces D, I, L give CALL
						// SYSPROC.ADMIN_MOVE_TABLE('S','T','D','I','L','ORGANIZE BY
						// COLUMN','','','','COPY_USE_LOAD','SWAP').
						statement = statement.replace(STATEMENT_PARAM_TABNAME, tabName);
						statement = statement.replace(STATEMENT_PARAM_REGULARTSNAME, targetRegularTSName);
						statement = statement.replace(STATEMENT_PARAM_INDEXTSNAME, targetIndexTSName);
						statement = statement.replace(STATEMENT_PARAM_LOBTSNAME, targetLobTSName);
						// set NOT_ENFORCED
						if (convertCmd.getConvertNotEnforcedOption() == LUWConvertNotEnforcedOption.NOTENFORCED) {
							// Applied after the placeholders are filled, turning the options
							// argument into 'COPY_USE_LOAD, NOT_ENFORCED'.
							statement = statement.replace(ADMIN_MOVE_TABLE_COPY_USE_LOAD_PARAM, ADMIN_MOVE_TABLE_WITH_NOT_ENFORCED_PARAM);
						}
						scriptStatements.add(statement);
					}
					
					//----------for OQWT on Table scripts
					if(LUWConvertCommandType.FOR_OQWT == convertCmd.getConvertCommandType()){
						
						// After SQL runs once after all SWAP calls, not once per table.
						String afterSql = convertCmd.getAfterSql();
						
						if(afterSql != null && afterSql.length() > 0){
							
							// Splitting on semicolons and trimming, e.g. "A; B;;" becomes the
							// lines "A" and "B"; blank pieces are dropped, and no terminating
							// semicolon is added back.
							String[] afterSqls = afterSql.split(";");
							
							// String.split never returns null, and for a non-empty input it
							// returns at least one element.
							if(afterSqls != null && afterSqls.length > 0){
								
								for(String sql:afterSqls){
									
									String trimedSql = sql.trim();
									
									if(trimedSql.length() > 0){
										//should add semicolon character?
										scriptStatements.add(trimedSql);
									}
								}
								
							}
							
						}
						
					}
					//----------for OQWT on Table scripts end
					if(convertCmd.getExecutionRunner() == AdminCommandExecutionRunner.CLP){
						// Closes the connection at the end of the subordinate script for the CLP
						// runner.
						scriptStatements.add(CONNECT_RESET);
					}
					
					// Returning here keeps the convert-type switch below from adding INIT, COPY,
					// REPLAY or MOVE calls to a subordinate script.
					return scriptStatements;  //subordinate script finished, skip the convert type handling below
				}
				
				// For table targets, the convert type picks either the three-phase recoverable
				// sequence or one MOVE call per table; other types produce an empty script.
				switch (convertCmd.getConvertType()){
				case RECOVERABLE:
					
					// Same connection prefix as the subordinate path: first table's database,
					// empty name if it can't be resolved.
					if(convertCmd.getExecutionRunner() == AdminCommandExecutionRunner.CLP){
						//connect to script,
						if(tables.length > 0){
							
							Database database = null;
							try{
								database = tables[0].getSchema().getDatabase();
							}catch(Exception ex){
							}
							
							String dbName = "";
							if(database == null){
								dbName = "";
							}else{
								dbName = database.getName();
							}
							
							scriptStatements.add( CONNECT_TO + dbName );							
						}
					}
					
					//----------for OQWT on Table scripts
					if(LUWConvertCommandType.FOR_OQWT == convertCmd.getConvertCommandType()){
						
						// On this path, pre SQL goes after CONNECT TO and before any move call,
						// split and trimmed the same way as the after SQL.
						String preSql = convertCmd.getPreSql();
						
						if(preSql != null && preSql.length() > 0){
							
							String[] preSqls = preSql.split(";");
							
							if(preSqls != null && preSqls.length > 0){
								
								for(String sql:preSqls){
									
									String trimedSql = sql.trim();
									
									if(trimedSql.length() > 0){
										//should add semicolon character?
										scriptStatements.add(trimedSql);
									}
								}
								
							}
							
						}
						
					}
					//----------for OQWT on Table scripts end
					
					for(int i = 0; i < tables.length; i++){					
						// Each table's INIT, COPY and REPLAY are emitted back to back, so table
						// A's three calls all precede table B's.
						LUWTable table = tables[i];
						LUWConvertTableColumnOrganizationInfo targetInfo = infoList.get(i);
						targetRegularTSName = targetInfo.getRegularTablespaceName();
						targetIndexTSName = targetInfo.getIndexTablespaceName();
						targetLobTSName = targetInfo.getLobTablespaceName();
						tabSchema = table.getSchema().getName();
						tabName = table.getName();
						
						//Call ADMIN_MOVE_TABLE_FIRST_STATEMENT_1
						statement = ADMIN_MOVE_TABLE_FIRST_STATEMENT_1.replace(STATEMENT_PARAM_TABSCHEMA, tabSchema);
						// Same placeholder filling as the SWAP template; only the final phase
						// argument, INIT, differs.
						statement = statement.replace(STATEMENT_PARAM_TABNAME, tabName);
						statement = statement.replace(STATEMENT_PARAM_REGULARTSNAME, targetRegularTSName);
						statement = statement.replace(STATEMENT_PARAM_INDEXTSNAME, targetIndexTSName);
						statement = statement.replace(STATEMENT_PARAM_LOBTSNAME, targetLobTSName);						

						// set NOT_ENFORCED
						if (convertCmd.getConvertNotEnforcedOption() == LUWConvertNotEnforcedOption.NOTENFORCED) {
							statement = statement.replace(ADMIN_MOVE_TABLE_COPY_USE_LOAD_PARAM, ADMIN_MOVE_TABLE_WITH_NOT_ENFORCED_PARAM);
						}
						scriptStatements.add(statement);
						
						//Call ADMIN_MOVE_TABLE_FIRST_STATEMENT_2
						statement = ADMIN_MOVE_TABLE_FIRST_STATEMENT_2.replace(STATEMENT_PARAM_TABSCHEMA, tabSchema);
						// The COPY phase follows INIT for the same table and target tablespaces.
						statement = statement.replace(STATEMENT_PARAM_TABNAME, tabName);
						statement = statement.replace(STATEMENT_PARAM_REGULARTSNAME, targetRegularTSName);
						statement = statement.replace(STATEMENT_PARAM_INDEXTSNAME, targetIndexTSName);
						statement = statement.replace(STATEMENT_PARAM_LOBTSNAME, targetLobTSName);		

						// set NOT_ENFORCED
						if (convertCmd.getConvertNotEnforcedOption() == LUWConvertNotEnforcedOption.NOTENFORCED) {
							statement = statement.replace(ADMIN_MOVE_TABLE_COPY_USE_LOAD_PARAM, ADMIN_MOVE_TABLE_WITH_NOT_ENFORCED_PARAM);
						}
						scriptStatements.add(statement);
						
						//Call ADMIN_MOVE_TABLE_FIRST_STATEMENT_3
						statement = ADMIN_MOVE_TABLE_FIRST_STATEMENT_3.replace(STATEMENT_PARAM_TABSCHEMA, tabSchema);
						// REPLAY is the last phase emitted here; the SWAP phase is left to a
						// SUBORDINATE command.
						statement = statement.replace(STATEMENT_PARAM_TABNAME, tabName);
						statement = statement.replace(STATEMENT_PARAM_REGULARTSNAME, targetRegularTSName);
						statement = statement.replace(STATEMENT_PARAM_INDEXTSNAME, targetIndexTSName);
						statement = statement.replace(STATEMENT_PARAM_LOBTSNAME, targetLobTSName);	
						
						// set NOT_ENFORCED
						if (convertCmd.getConvertNotEnforcedOption() == LUWConvertNotEnforcedOption.NOTENFORCED) {
							statement = statement.replace(ADMIN_MOVE_TABLE_COPY_USE_LOAD_PARAM, ADMIN_MOVE_TABLE_WITH_NOT_ENFORCED_PARAM);
						}
						scriptStatements.add(statement);
						
					}
					
					// CONNECT RESET is added only when CONNECT TO was, that is, with the CLP
					// runner and at least one table.
					if(convertCmd.getExecutionRunner() == AdminCommandExecutionRunner.CLP){
						if(tables.length > 0){
							scriptStatements.add(CONNECT_RESET);
						}
					}
					
					break;
				// NON_RECOVERABLE does the whole move in one MOVE call per table, framed by pre
				// SQL before and after SQL after.
				case NON_RECOVERABLE:
					
					if(convertCmd.getExecutionRunner() == AdminCommandExecutionRunner.CLP){
						//connect to script,
						if(tables.length > 0){
							
							Database database = null;
							try{
								database = tables[0].getSchema().getDatabase();
							}catch(Exception ex){
							}
							
							String dbName = "";
							if(database == null){
								dbName = "";
							}else{
								dbName = database.getName();
							}
							
							scriptStatements.add( CONNECT_TO + dbName );
						}
					}
					
					//----------for OQWT on Table scripts
					if(LUWConvertCommandType.FOR_OQWT == convertCmd.getConvertCommandType()){
						
						// Pre SQL is added once, before the first MOVE call.
						String preSql = convertCmd.getPreSql();
						
						if(preSql != null && preSql.length() > 0){
							
							String[] preSqls = preSql.split(";");
							
							if(preSqls != null && preSqls.length > 0){
								
								for(String sql:preSqls){
									
									String trimedSql = sql.trim();
									
									if(trimedSql.length() > 0){
										//should add semicolon character?
										scriptStatements.add(trimedSql);
									}
								}
								
							}
							
						}
						
					}
					//----------for OQWT on Table scripts end
					for(int i = 0; i < tables.length; i++){					
						LUWTable table = tables[i];
						// Same index pairing as above: info entry i belongs to tables[i].
						LUWConvertTableColumnOrganizationInfo targetInfo = infoList.get(i);
						targetRegularTSName = targetInfo.getRegularTablespaceName();
						targetIndexTSName = targetInfo.getIndexTablespaceName();
						targetLobTSName = targetInfo.getLobTablespaceName();
						tabSchema = table.getSchema().getName();
						tabName = table.getName();	
						
						//Call ADMIN_MOVE_TABLE_SINGLE_STATEMENT
						statement = ADMIN_MOVE_TABLE_SINGLE_STATEMENT.replace(STATEMENT_PARAM_TABSCHEMA, tabSchema);
						// Example: schema S, table T, tablespaces D, I, L end the call with
						// 'COPY_USE_LOAD','MOVE'), or 'COPY_USE_LOAD, NOT_ENFORCED','MOVE') when
						// NOT_ENFORCED is set.
						statement = statement.replace(STATEMENT_PARAM_TABNAME, tabName);
						statement = statement.replace(STATEMENT_PARAM_REGULARTSNAME, targetRegularTSName);
						statement = statement.replace(STATEMENT_PARAM_INDEXTSNAME, targetIndexTSName);
						statement = statement.replace(STATEMENT_PARAM_LOBTSNAME, targetLobTSName);	
						// set NOT_ENFORCED
						if (convertCmd.getConvertNotEnforcedOption() == LUWConvertNotEnforcedOption.NOTENFORCED) {
							statement = statement.replace(ADMIN_MOVE_TABLE_COPY_USE_LOAD_PARAM, ADMIN_MOVE_TABLE_WITH_NOT_ENFORCED_PARAM);
						}
						scriptStatements.add(statement);
					}
					
					//----------for OQWT on Table scripts
					if(LUWConvertCommandType.FOR_OQWT == convertCmd.getConvertCommandType()){
						
						// After SQL is added once, after every MOVE call.
						String afterSql = convertCmd.getAfterSql();
						
						if(afterSql != null && afterSql.length() > 0){
							
							String[] afterSqls = afterSql.split(";");
							
							if(afterSqls != null && afterSqls.length > 0){
								
								for(String sql:afterSqls){
									
									String trimedSql = sql.trim();
									
									if(trimedSql.length() > 0){
										//should add semicolon character?
										scriptStatements.add(trimedSql);
									}
								}
								
							}
							
						}
						
					}
					//----------for OQWT on Table scripts end
					if(convertCmd.getExecutionRunner() == AdminCommandExecutionRunner.CLP){
						// Ends the CLP script after any after SQL, so that SQL still runs inside
						// the connection.
						scriptStatements.add(CONNECT_RESET);
					}
					
					break;
		        default:
		            //do nothing
				break;
				}
			}			
		}		
		
		// Reached by the database path, the non-subordinate table paths, and a null first command
		// object.
		return scriptStatements;
	}

}
