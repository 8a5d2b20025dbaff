/*
 * Measures the actual execution cost of one SQL statement over a DB2 connection and shows the
 * results in a dialog. actualCost strips any SELECT INTO clause and calls parseStatement, which
 * stores the parsed form in queryStatements and adds parameters for the statement's variables to a
 * temporary procedure model. If getHostVars finds variables, a run dialog asks for their values
 * and the statement runs with parameter markers; otherwise it runs as is. Costs from Db390Util are
 * reformatted, counters from index 4 on become differences from the static Db390Util.accumCosts,
 * and the row is added to hResults before the dialog lists that statement's rows.
 */
package com.ibm.datatools.routines.editors.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunDialog;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.datatools.routines.core.util.TimeFormater;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.util.Db390Util;
import com.ibm.datatools.routines.ui.wizard.dialogs.SpDialogActualCostResult;
import com.ibm.datatools.sqlwizard.plugin.Messages;
import com.ibm.datatools.sqlwizard.plugin.SQLWizardPlugin;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionVariable;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParseErrorInfo;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Display;

public class ComputeActualCost {
	/**
	 * Parsed form of each statement; parseStatement writes it and actualCost reads it back using
	 * the same SQLStatement object as key.
	 */
	protected HashMap<SQLStatement,QueryStatement> queryStatements  = new HashMap<SQLStatement,QueryStatement>();
	/**
	 * Result rows per statement key, each row an outCosts array; the result dialog is given every
	 * row stored under the key.
	 */
	protected Hashtable<SQLStatement,Vector<String[]>> hResults  = new Hashtable<SQLStatement,Vector<String[]>> ();

	/**
	 * Nothing runs when profile is null. Parse errors are shown by parseStatement and end the
	 * call, and exceptions during execution or result handling are caught and shown in an error
	 * dialog.
	 */
	public void actualCost(String sqls,IProject proj, String lang,IConnectionProfile profile){
		SQLStatement stmt = new SQLStatement(sqls);
		
		// Db390Util fills this array. Indexes 0 and 1 are later reformatted as times and 2 and 3
		// are kept as returned. Indexes from 4 up to the length of Db390Util.accumCosts become
		// differences, and index 7 ends up holding the SQL text.
		String [] outCosts = new String [8];
		boolean actualCost = true;
		String sql = stmt.getDML().trim();
		if(stmt.isSelectInto())
			sql = SQLStatement.getSQLWithoutINTO(sql);
		 SQLStatement sqlstmt = new SQLStatement(sql);
		 
		ModelFactory mf = ModelFactory.getInstance();
		// Temporary procedure model that holds the parameters created for the statement's
		// variables; the run dialog is built on it.
		Procedure costSP = mf.createStoredProcedure(proj.getName(), lang);
		
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		RoutineParameterUtil myrpu = new RoutineParameterUtil(dbDef,"SQL",5);
		boolean result = true;
		
		String strErrMsg="";
		 
		if(profile != null){
		
			// This first pass shows any parse error in a dialog, and a non-empty message stops the
			// run. Without a database definition parseStatement returns an empty string, so the
			// run goes on but finds no parsed statement below and returns.
			strErrMsg = parseStatement(actualCost,profile,proj,sqlstmt,dbDef,myrpu,costSP,true);
			if(strErrMsg != null && strErrMsg.length()>0)
				result = false;
		} 
		if(profile != null && result){	
			
		 myrpu.createParameters(costSP);
		 // The statement is parsed again after createParameters, which replaces the stored query
		 // statement and calls createParamsForSQL on costSP once more.
		 parseStatement(actualCost,profile,proj,sqlstmt,dbDef,myrpu,costSP,true);
		QueryStatement queryStatement = (QueryStatement)queryStatements.get(sqlstmt);
		if (queryStatement == null){
			return;
		}
		Vector<String> vHostVars = getHostVars(queryStatement);

		
	
		
		try {
			if (!vHostVars.isEmpty()){
					RunOptions rOptions = new RunOptions();
					rOptions.setProject(proj);
			
					
						// The dialog collects one value per parameter of costSP; cancelling it, or
						// a false result from setReturnValues, ends the call without executing
						// anything.
						RunDialog runDialog = new RunDialog(null,"ActualCostRun",costSP);
						runDialog.setRunOptions(rOptions);
						runDialog.open();
						if (runDialog.isOK()){
							if(!runDialog.setReturnValues()){							
								return;
							}
						}else{
							return;
						}
						String [] values = runDialog.getValues();
						Vector<String> parms = new Vector<String>();
						Vector<Parameter> pParms = new Vector<Parameter>();
						
						// When the counts differ, values are picked by case-insensitive name
						// match, in host-variable order. For example, with parameters A, B, C and
						// host variables C, A, values becomes the values of C, then A.
						if (vHostVars.size() != values.length){
							//have parms then need to find which ones are host vars
							String[] valuesHostVars = new String[vHostVars.size()] ;
								for(int i = 0; i < vHostVars.size(); i++){
									String paramName = (String) vHostVars.get(i);
									for(int j = 0; j < costSP.getParameters().size(); j++){
										if(((Parameter)costSP.getParameters().get(j)).getName().equalsIgnoreCase(paramName)){
											valuesHostVars[i] = values[j];
											Object obj = (Parameter)costSP.getParameters().get(j);
											pParms.add((Parameter)obj);
											if (obj instanceof String)
												parms.add((String)obj);
											break;
										}
									}
								}
								values = valuesHostVars;
						} else {
							// The counts match, so every parameter is used in procedure order,
							// lined up with the values in the same order.
							Iterator<Parameter> it = costSP.getParameters().iterator();
						
							while (it.hasNext()){
								Parameter tmpParm = (Parameter)it.next();
								parms.add(tmpParm.toString());
								pParms.add(tmpParm);
							}
						}
					 
					sqlstmt.setVars(parms);
					sqlstmt.setParmVars(pParms);
					// Two forms of the statement are built: one with parameter markers, which is
					// executed with the values, and one with the values written in, which replaces
					// sql and is stored in the result row.
					String sqlmarked = sqlstmt.getSQLWithMarkers();
					sql = sqlstmt.getSQLWithValues(values);
					// A null connection is thrown as an exception so that the catch block below
					// reports it in the error dialog.
					ConnectionInfo conInfo = ConnectionProfileUtility.getConnectionInfo(profile, true);
					
					if(conInfo==null){
					throw new Exception(RoutinesCoreMessages.CONNECTION_ERROR_TITLE);
					}
					 
		            Db390Util util = new Db390Util(conInfo);
		            util.executeStmt(sqlmarked,outCosts,sqlstmt,values);
		            
		          
				} else {
				
					
					
					ConnectionInfo conInfo = ConnectionProfileUtility.getConnectionInfo(profile, true);
					
					if(conInfo==null){
					throw new Exception(RoutinesCoreMessages.CONNECTION_ERROR_TITLE);
					}
					 
		            Db390Util util = new Db390Util(conInfo);
					// Without host variables the statement text is executed unchanged.
					util.executeStmt(sql,outCosts); 
				}
					
				
			
				
				for(int i = 0; i < 2; i++){
	    			double dTime = TimeFormater.formatToSecs(outCosts[i]);
	    			outCosts[i] = TimeFormater.formatToExt(dTime);
	    		} 
				// report each cost as the difference from the previously accumulated value
				for(int i = 4; i < Db390Util.accumCosts.length; i++){
					// For example, if accumCosts[i] is 100 and the new reading is 130, the row
					// shows 30 and 130 becomes the stored total for the next run. A non-numeric
					// reading throws NumberFormatException, which the catch block handles.
					int cost = Integer.parseInt(outCosts[i]);
					int newAccumCost = cost;
					cost = (int)(cost - Db390Util.accumCosts[i]);
					Db390Util.accumCosts[i] = newAccumCost;
					outCosts[i] = String.valueOf(cost);
				}
				// The last slot holds the SQL as executed, with host-variable values written in.
				outCosts[7] = sql;
				
				// Rows are grouped under the statement object created from the input at the start
				// of this call.
				if (hResults.get(stmt) == null ){
					hResults.put(stmt, new Vector<String[]>());
				}
				hResults.get(stmt).add(outCosts);
				SpDialogActualCostResult spDialogActualCostResult =
	    			new SpDialogActualCostResult(
	    					RoutinesPlugin.getDefault().getWorkbench().getDisplay()
							.getActiveShell(), hResults.get(stmt));
	   		spDialogActualCostResult.open();
	   		
		}catch(Exception e){
			
			String errMsg = RoutinesMessages._ERROR_ACTUALCOST;
			String pluginId = RoutinesPlugin.getUniqueIdentifier();
			Status status = new Status(org.eclipse.core.runtime.IStatus.ERROR, pluginId,
					0, e.toString(), null);
			ErrorDialog.openError(Display.getCurrent()
					.getActiveShell(), RoutinesMessages._UI_OPERATIONFAILED,
					errMsg, status);
		}
			
		
		}
			
	}
	
	
	/**
	 * Returns null on success and an error text otherwise, and callers treat null and an empty
	 * text alike. Errors are also shown in dialogs only when output is true.
	 */
	public String parseStatement(boolean actualCost,IConnectionProfile profile,IProject  proj,SQLStatement stmt,DatabaseDefinition dbDef,
			 RoutineParameterUtil rpu,Routine rl,boolean output){
		
		// An empty string is returned here, which actualCost also takes as success.
		if(dbDef==null)
			return "";
		QueryStatement queryStatement = null;
		String myError=null;
		 try {
		 
		String curSchema = ProjectHelper.getCurrentSchemaInCatalogFormat(proj);
		// A blank project schema falls back to the profile's default schema.
		if (curSchema==null || curSchema.trim().length()==0)
			curSchema = ModelUtil.getDefaultSchema(profile);
		boolean generateSchema = ProjectHelper.isGenerateSchema(proj);
	   
		
		com.ibm.db.parsers.sql.query.SQLQueryParseResult parseResult = null;
		    		      
		    Database rdb = null;
	      ConnectionInfo conInfo = ConnectionProfileUtility.getConnectionInfo(profile, false);
	      // With connection info, the statement is parsed against the shared database model;
	      // otherwise it is parsed against the database definition only.
	      if (conInfo !=null)
	         rdb = conInfo.getSharedDatabase();

	      if(rdb != null){
	          parseResult = ParameterUtil.getSQLParseResult(stmt.getDML(), rdb, generateSchema, curSchema, true); 
	     
	      }
	      else{
	    	  parseResult = ParameterUtil.getSQLParseResult(stmt.getDML(), dbDef, generateSchema, curSchema, true);
	        
	        }
					
				if(parseResult != null){
					queryStatement = parseResult.getQueryStatement();
					// The parsed statement is stored even when errors follow, so a later lookup
					// can still find it.
					if (queryStatement!=null)
						queryStatements.put(stmt, queryStatement);
					List<SQLParseErrorInfo> semanticErrors = parseResult.getErrorList();
					if (semanticErrors !=null && !semanticErrors.isEmpty()){
					
						String pluginId = SQLWizardPlugin.getPlugin().getBundle()
								.getSymbolicName();
						Iterator<SQLParseErrorInfo> errorIt = semanticErrors.iterator();
						// Only the first error is read: the check on the list's first entry ends
						// the loop after one pass, so myError holds that error's message.
						while(errorIt.hasNext()){
												
							SQLParseErrorInfo errorInfo = errorIt.next();		
								myError = errorInfo.getParserErrorMessage();
								String custom_errorCode = errorInfo.getErrorCode();
								String errorCode = errorInfo.getErrorCode();
								if (semanticErrors.get(0) != null)
									 break;
						}	

								if(output){
								Status status = new Status(org.eclipse.core.runtime.IStatus.ERROR, pluginId,
										0, myError, null);
								ErrorDialog.openError(Display.getCurrent().getActiveShell(),
										Messages.datatools_sqlwizard_statementPage_operationfailed,
										Messages.datatools_sqlwizard_statementPage_parseerror, status);
		        }
				             // Returning here skips the parameter creation below.
				             return myError;
		        }

			}	else
				myError =RoutinesCoreMessages.PARSER_UNABLE_TO_PARSE;
		 }catch (Exception ex) {
				String errMsg = RoutinesMessages._ERROR_PARSE;
				String pluginId = RoutinesPlugin.getUniqueIdentifier();
				Status status = new Status(org.eclipse.core.runtime.IStatus.ERROR, pluginId,
						0, ex.toString(), null);
				if(output){
				ErrorDialog.openError(Display.getCurrent()
						.getActiveShell(), RoutinesMessages._UI_OPERATIONFAILED,
						errMsg, status);
				}
				// The exception text is returned, so the caller sees a non-empty error and stops.
				return ex.toString();
			}	
			 if (queryStatement!= null){
				 // On success the DML is first replaced with the comment-free SQL and parameters
				 // are created from the statement. The DML is then replaced with the parsed
				 // statement's own SQL if that differs.
				 stmt.setDML(StatementHelper.getSQLWithoutComments(queryStatement));
				 		
				rpu.createParamsForSQL(profile,queryStatement,rl,stmt);
				String qsql = queryStatement.getSQL();
				if (!qsql.equals(stmt.getDML()))
					stmt.setDML(qsql);
				 }
			return myError;
			
			
		}
	
	/**
	 * Returns the names of the variables that RoutineParameterUtil finds in the statement for the
	 * upper-cased variable stem, in the order it returns them. An empty vector makes actualCost
	 * execute the SQL without prompting.
	 */
	public Vector<String> getHostVars(QueryStatement queryStatement){
		Vector<String> vHostVars = new Vector<String>();
		String varStem = RoutineParameterUtil.getVarStem().toUpperCase();
		
		List <ValueExpressionVariable> expVars = RoutineParameterUtil.getAllVariablesInQueryStatement(queryStatement, true, varStem);
		Iterator <ValueExpressionVariable> vi  = expVars.iterator();
		while (vi.hasNext()){
			ValueExpressionVariable vev = (ValueExpressionVariable)vi.next();
 			vHostVars.add(vev.getName());
			
		}
		return vHostVars;
	}

}
