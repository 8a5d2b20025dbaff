/*
 * Runs a CHECK DATA utility over the tablespaces of the target tables that carry constraints. At
 * construction it keeps only those tables and takes the target's shared connection. run adds two
 * subtasks in order. TableSpaceCheck queries the catalog for the tablespaces that hold those
 * tables under the target schema with STATUS 'P', and fills the parallel tableSpaces and dbNames
 * lists. CheckDataRunner reads those lists, builds one CHECK DATA statement over all of them and
 * runs it through DSNUTILS. When a list is empty, the step that reads it does nothing.
 */
package com.ibm.datatools.om.datamovement.deployment;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.messages.MessageLogger;
import com.ibm.datatools.om.common.util.OMUtil;
import com.ibm.datatools.om.datamovement.DatamovementPlugin;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.sqltools.result.IResultSetRow;
import org.eclipse.datatools.sqltools.result.ResultSetObject;
import org.eclipse.datatools.sqltools.result.model.IResultInstance;
import org.eclipse.datatools.sqltools.result.model.ResultItem;
import org.eclipse.emf.common.util.EList;

public class GroupCheckDataRunnable  extends AbstractGroupDeployRunnable {
	/**
	 * Fixed at construction; the inner tasks read it, along with the two lists below, as shared
	 * state.
	 */
	private List<PersistentTable> possibleTables = new ArrayList<PersistentTable>();
	private List<String> tableSpaces = new ArrayList<String>();
	private List<String> dbNames = new ArrayList<String>();
	/**
	 * Used when the options name no target schema; the value becomes the tables.OWNER filter in
	 * the catalog query.
	 */
	private String trgtSchemaName = "DEFAULT USER SCHEMA";
	/**
	 * The catalog query runs on this shared connection, and it is also passed to every handleInit
	 * call.
	 */
	private Connection conn = null;
	public GroupCheckDataRunnable(String parentDisplayName, String consumerName, OMOptionsInfo omOptionsInfo,
                                  SQLObject[] targetSQLObjects) {
		super(parentDisplayName, consumerName, omOptionsInfo.getTrgtDBID(), omOptionsInfo);
		possibleTables = getPossibleCheckPending(OMUtil.getTables(targetSQLObjects));
		conn = omOptionsInfo.getTargetConnectionInfo().getSharedConnection();
	}
	
    @Override
	public void setConsumerThreads(Integer consumerThreads) {
	}

	@Override
	protected String getTaskName() {
		return null;
	}

	/**
	 * One unit for each of the two subtasks when any table qualifies; 0 when none does.
	 */
	@Override
	protected int getWorkLoad() {
		if(possibleTables.isEmpty()) 
			return 0;
		else
			return 2;
	}

  /**
   * Returns false, and the commit and rollback hooks below are empty, so this group does no
   * transaction handling of its own.
   */
  @Override
	protected boolean handleInitTransaction(boolean isStopOnError, Connection conn) throws SQLException {
		return false;
	}

	@Override
	protected void handleCommit(Connection conn) throws SQLException {
		
	}

	@Override
	protected void handleRollBack(Connection conn) throws SQLException {
		
	}


	/**
	 * Exceptions are written to the results view and the log but not rethrown, so status stays
	 * null and OK_STATUS is returned even after a failure.
	 */
	@Override
	protected IStatus run(IProgressMonitor monitor) {
		IStatus status = null;
		OMOptionsInfo omOptionsInfo = getOMOptionsInfo();
		try {
			handleInit(monitor, conn);
			
			if(omOptionsInfo.getTargetSchema() != null)  
				trgtSchemaName = omOptionsInfo.getTargetSchema().getName();
			
			// Both subtasks start with empty names; each one replaces its name with the SQL it
			// builds.
			AbstractSimpleDeployRunnable task = new TableSpaceCheck("", "");
            task.setParentMonitor(parentMonitor);
            handleAddTask(task);
            
            task = new CheckDataRunner("", "");
            task.setParentMonitor(parentMonitor);
            handleAddTask(task);	
            
            handleStartConsumerControl();
            status = handleGroupComplete(_monitor);
		} catch (Exception e) {
			resultsViewAPI.appendPlainMessage(getOperationCommand(), e.getMessage());
			MessageLogger.writeToLog(4, 0, e.getMessage(), e, DatamovementPlugin.getDefault());
		} finally {
			_monitor.done();
		}
		if(status == null) status = Status.OK_STATUS;
		return status;
	}

    /**
     * Get list of all tables in the group.  Then filtered by tables with Constraints.
     */
	private static List<PersistentTable> getPossibleCheckPending(List<PersistentTable> trgtTables) {
		List<PersistentTable> possibleTables = new ArrayList<PersistentTable>();
	    for(PersistentTable trgtTable : trgtTables) {
	        EList<Constraint> constraints = trgtTable.getConstraints();
	        if(constraints != null && !constraints.isEmpty())  {
	        	possibleTables.add(trgtTable);
	        }
	    }
	    return possibleTables;
	}

	// Doubles single quotes so the value can be placed inside an SQL string literal.
	private static String escapeLiteral(String value) {
		// Example: O'Hara becomes O''Hara; null stays null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Fills tableSpaces and dbNames, which CheckDataRunner needs; does nothing when no table has
	 * constraints.
	 */
	private class TableSpaceCheck extends AbstractSimpleDeployRunnable {
			private TableSpaceCheck(String parentDisplayName, String consumerName) {
				super(parentDisplayName, consumerName, GroupCheckDataRunnable.this.getOMOptionsInfo().getTrgtDBID(),
						GroupCheckDataRunnable.this.getOMOptionsInfo(), GroupCheckDataRunnable.this._monitor);
				this._parentOperCommand = GroupCheckDataRunnable.this._operationCommand;
			}

			@Override
			protected String getTaskName() {
				return this._consumerName;
			}

			@Override
			protected int getWorkLoad() {
				return 1;
			}

			@Override
			protected boolean handleInitTransaction(boolean isStopOnError, Connection conn) throws SQLException {
				return false;
			}

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				Statement stmt = null;
				ResultSet rs = null;
				try {
					if(!possibleTables.isEmpty()) {
						
						 StringBuilder nameList = new StringBuilder();
						 // Example: tables A and B give 'A', 'B' for the IN list.
						 for(int i = 0; i < possibleTables.size(); i++) {
				        	 if(i > 0) {
				        		 nameList.append(", ");
				        	 }
				        	 nameList.append("'" + escapeLiteral(possibleTables.get(i).getName()) + "'");
						 }
						 
				        StringBuilder queryBuilder = new StringBuilder();
				        queryBuilder.append("SELECT tablespaces.NAME, tablespaces.DBNAME, tablespaces.STATUS from SYSIBM.SYSTABLES tables INNER JOIN SYSIBM.SYSTABLESPACE tablespaces on tables.TSNAME = tablespaces.NAME ");
					    queryBuilder.append("WHERE tables.NAME in (");
					    queryBuilder.append(nameList);
					    queryBuilder.append(") ");
					    queryBuilder.append("AND tables.OWNER IN ('");
					    queryBuilder.append(escapeLiteral(trgtSchemaName));
					    queryBuilder.append("') AND tablespaces.STATUS IN ('");
					    queryBuilder.append("P");   
					    queryBuilder.append("')"); 
						
					    String query = queryBuilder.toString();
						// The query becomes both the display name and the consumer name, so
						// getTaskName returns the SQL from here on.
						setParentDisplayName(query);
		                _consumerName = query;
						handleInit(monitor, conn);
						
				        stmt = conn.createStatement();
					    rs = stmt.executeQuery(query);
					    // Rows are read back from the results view rather than from rs. The SELECT
					    // order puts NAME in data[0] and DBNAME in data[1].
					    resultsViewAPI.appendResultSet(getOperationCommand(), rs);
					    IResultInstance rsInst = resultsViewAPI.getResultInstance(getOperationCommand());
					    int count = rsInst.getItemCount();
					    for (int i = 0; i < count; i++) {
					    	ResultItem rsItem = rsInst.getItem(i);
					    	Object obj = rsItem.getResultObject();
					    	if (obj instanceof ResultSetObject) {
					    		ResultSetObject rsObj = (ResultSetObject) obj;
					    		int rowCount = rsObj.getRowCount();
					    		for(int j = 0; j < rowCount; j++) {
					    			IResultSetRow rsRow = rsObj.getRowData(j);
					    			Object[] data = rsRow.getData();
				    			    // tableSpaces and dbNames are filled in step, so index i names
				    			    // the same tablespace in both lists, which CheckDataRunner
				    			    // relies on. A tablespace matched by several table rows is
				    			    // added only once.
				    			    boolean seen = false;
				    			    for (int k = 0; k < tableSpaces.size() && !seen; k++) {
				    			    	seen = tableSpaces.get(k).equals(data[0]) && dbNames.get(k).equals(data[1]);
				    			    }
				    			    if (!seen) {
				    			    tableSpaces.add((String) data[0]);
				    			    dbNames.add((String) data[1]);
				    			    }
					    		}
					    	}
					    } 

					}
				} catch (Exception e) {
					// Marks this task's status, reports the error in the results view, and passes
					// the stop-on-first-error and rollback-on-error options to handleError.
					setSatusResult(6);
					updateResultView(getOperationCommand(), e, e.getMessage(), getSatusResult());
					handleError(getOMOptionsInfo().isStoponFirstError(),getOMOptionsInfo().isRollBackonError(), e);
				} finally {
					try {
						handleTaskStaus();
						// The result set is closed before its statement; any failure while closing
						// is only logged.
						if (rs != null && !rs.isClosed()) {
							rs.close();
						}
						if (stmt != null) {
							stmt.close();
						}
						monitor.done();
					} catch (Exception e) {
						MessageLogger.writeToLog(4, 0, e.getLocalizedMessage(), e, DatamovementPlugin.getDefault());
					}
				}
				// Returns OK_STATUS whether or not the query failed; failures are reported only
				// through the status result and the results view.
				return Status.OK_STATUS;
			}
		}
	
	/**
	 * Builds one CHECK DATA statement covering every tablespace found and runs it; does nothing
	 * when none was found.
	 */
	private class CheckDataRunner extends AbstractSimpleDeployRunnable {
			private CheckDataRunner(String parentDisplayName, String consumerName) {
				super(parentDisplayName, consumerName, GroupCheckDataRunnable.this.getOMOptionsInfo().getTrgtDBID(),
						GroupCheckDataRunnable.this.getOMOptionsInfo(), GroupCheckDataRunnable.this._monitor);
				this._parentOperCommand = GroupCheckDataRunnable.this._operationCommand;
			}

			@Override
			protected String getTaskName() {
				return this._consumerName;
			}

			@Override
			protected int getWorkLoad() {
				return 1;
			}

			@Override
			protected boolean handleInitTransaction(boolean isStopOnError, Connection conn) throws SQLException {
				return false;
			}

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				CallableStatement callStmt = null;
				ResultSet rs = null;
				try {
					if(!tableSpaces.isEmpty()) {
						
		                IConnectionProfile connProfile = getOMOptionsInfo().getTargetConnectionInfo().getConnectionProfile();
		               
		                String[] userAccess = ConnectionProfileUtility.getUidPwd(connProfile);
				        
				        StringBuilder tsCheck = new StringBuilder();
				        // The upper-cased user name is the first qualifier of each template's
				        // dataset name; for example, user "abc" gives ABC.SYSUT1, ABC.SORTOUT and
				        // ABC.SYSERR.
				        String usrName = userAccess[0].toUpperCase();
				        
				        tsCheck.append("TEMPLATE DOMUT1 DSN ('");
				        tsCheck.append(usrName.toUpperCase());
				        tsCheck.append(".SYSUT1') UNIT(SYSDA) DISP (MOD,DELETE,CATLG) SPACE CYL MAXPRIME 1000 ");
				        tsCheck.append(" TEMPLATE DOMOUT DSN ('");
				        tsCheck.append(usrName.toUpperCase());
				        tsCheck.append(".SORTOUT') UNIT(SYSDA) DISP (MOD,DELETE,CATLG) SPACE CYL MAXPRIME 1000 ");
				        tsCheck.append(" TEMPLATE DOMERR DSN (");
				        tsCheck.append(usrName.toUpperCase());
				        tsCheck.append(".SYSERR) UNIT(SYSDA) DISP (MOD,DELETE,CATLG) SPACE CYL MAXPRIME 1000 ");
				        tsCheck.append(" CHECK DATA ");
				        // Index i of each list names the same tablespace; for example, [TS1, TS2]
				        // with [DB1, DB2] gives " TABLESPACE DB1.TS1 TABLESPACE DB2.TS2".
				        for(int i = 0; i < tableSpaces.size(); i++) {
				        	tsCheck.append(" TABLESPACE ");
				        	tsCheck.append(dbNames.get(i));
				       
						    tsCheck.append(".");
				        	tsCheck.append(tableSpaces.get(i));  
				        }
						tsCheck.append(" AUXERROR REPORT  EXCEPTIONS 0 ERRDDN DOMERR WORKDDN(DOMUT1,DOMOUT)");
						String sql = tsCheck.toString();
						setParentDisplayName(sql);
		                _consumerName = sql;
						handleInit(monitor, conn);
						
			            // Runs on _connection, not on the shared conn field. The utility statement
			            // is passed to a DSNUTILS call built by OMUtil.
			            callStmt =OMUtil.getDSNUTILS("DSCHK", "PHASE", sql, 0, "CHECK DATA", _connection);
			            callStmt.execute();
			            // The utility's output rows are added to the results view under this
			            // task's operation command.
			            rs = callStmt.getResultSet();
				        resultsViewAPI.appendResultSet(getOperationCommand(), rs);
				        callStmt.close();
					}
				} catch (Exception e) {
					setSatusResult(6);
					updateResultView(getOperationCommand(), e, e.getMessage(), getSatusResult());
					handleError(getOMOptionsInfo().isStoponFirstError(),getOMOptionsInfo().isRollBackonError(), e);
				} finally {
					try {
						handleTaskStaus();
						if (rs != null && !rs.isClosed()) {
							rs.close();
						}
						if (callStmt != null) {
							callStmt.close();
						}
						monitor.done();
					} catch (Exception e) {
						MessageLogger.writeToLog(4, 0, e.getLocalizedMessage(), e, DatamovementPlugin.getDefault());
					}
				}
				// Like TableSpaceCheck, returns OK_STATUS even after a failure; errors show only
				// through the status result.
				return Status.OK_STATUS;
			}
	}
}
