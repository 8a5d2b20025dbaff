/*
 * Copies the rows of every selected target table from the source schema to the target by queuing
 * one data-copy task per table with the inherited producer/consumer control. run first maps each
 * table's filter and row limit by name. It then counts the source rows each table would move, and
 * aborts with a dialog and CustomInternalException when the sum exceeds 10000. Otherwise it builds
 * a SELECT per table, picks a temp-table or direct copy task through TargetFactory, sizes the
 * connection pool and starts the consumers. The filter and limit maps are fields shared by run and
 * incldueWhereClause, so they must be filled before either query is built.
 */
package com.ibm.datatools.om.datamovement.deployment;

import com.ibm.datatools.om.common.CustomInternalException;
import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.messages.MessageLogger;
import com.ibm.datatools.om.common.messages.OMMessages;
import com.ibm.datatools.om.common.util.ErrorAction;
import com.ibm.datatools.om.common.util.OMUtil;
import com.ibm.datatools.om.datamovement.DatamovementPlugin;
import com.ibm.datatools.om.datamovement.SourceTargetFactory;
import com.ibm.datatools.om.datamovement.TargetFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

/**
 * Copies table data through the producer/consumer control.
 */
public class GroupDataDeployRunnable extends AbstractGroupDeployRunnable {
	/**
	 * Sum of source row counts for all target tables; reset at the start of each run before the
	 * 10000-row check.
	 */
	private int totalDataCount = 0;
	/**
	 * Table name to the filter text appended after the FROM clause; filled in run and not cleared
	 * there, so a later run overwrites entries by name.
	 */
	private HashMap<String, String> tabFilters = new HashMap<String, String>();
	/**
	 * Table name to a trimmed row limit string; tables with a blank limit get no entry, and a
	 * stored value of 0 is also treated as no limit.
	 */
	private HashMap<String, String> tabRowLimits = new HashMap<String, String>();
	
	private SQLObject[] targetSQLObjects;

	public GroupDataDeployRunnable(String parentDisplayName,
			String consumerName, OMOptionsInfo omOptionsInfo,
			SQLObject[] targetSQLObjects) {
		super(parentDisplayName, consumerName, omOptionsInfo.getTrgtDBID(),
				omOptionsInfo);
		this.targetSQLObjects = targetSQLObjects;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		IStatus status = null;
		totalDataCount = 0;
		OMOptionsInfo omOptionsInfo = getOMOptionsInfo();
		Connection conn = omOptionsInfo.getTargetConnectionInfo()
				.getSharedConnection();
		try {
			handleInit(monitor, conn);

			List<String> filters = omOptionsInfo.getFilters();
			List<Integer> rowLimits = omOptionsInfo.getRowLimits();
			List<PersistentTable> targetTables = OMUtil
					.getTables(targetSQLObjects);

			ConnectionInfo srcConnInfo = omOptionsInfo
					.getSourceConnectionInfo();
			final Schema srcSchema = omOptionsInfo.getSourceSchema();
			String trgtSchemaName = "DEFAULT USER SCHEMA";//$NON-NLS-1$
			if (omOptionsInfo.getTargetSchema() != null) {
				trgtSchemaName = omOptionsInfo.getTargetSchema().getName();
			}
			int index = 0;
			boolean isWhereClauseExisting = false;
			List<PersistentTable> tablesWithCond = omOptionsInfo.getAllTables();
			// Filters and row limits are matched to tables by position: the n-th table from
			// getAllTables takes the n-th filter and the n-th row limit, so the three lists must
			// be in the same order.
			if (tablesWithCond != null && !tablesWithCond.isEmpty()) {
				Iterator<PersistentTable> tabIterator = tablesWithCond
						.iterator();
				Object[] filterArray = filters.toArray();
				Object[] rowLimitArray = rowLimits.toArray();
				while (tabIterator.hasNext()) {
					Table tab = tabIterator.next();
					tabFilters.put(tab.getName(), (String) filterArray[index]
							.toString());
					// an empty row limit (none typed in the data movement tab) is no limit
					if (rowLimitArray[index].toString().trim().length() > 0)
						tabRowLimits.put(tab.getName(),
								rowLimitArray[index].toString().trim());
					index++;
				}
			}

			for (Iterator<PersistentTable> iterator = targetTables.iterator(); iterator
					.hasNext();) {
				PersistentTable targetTable = iterator.next();
				// The count query starts from the quoted schema.table name, gets the same filter
				// and limit as the copy query, and is then wrapped by the source dialect's
				// selectCountQuery.
				String sourceSelectSQL = quoteStrings(srcSchema.getName())
						+ "." + quoteStrings(targetTable.getName());
				sourceSelectSQL = incldueWhereClause(sourceSelectSQL,
						targetTable, srcConnInfo);
				sourceSelectSQL = SourceTargetFactory.getInstance(
						getOMOptionsInfo().getSourceConnectionInfo()
								.getDatabaseDefinition()).selectCountQuery(
						sourceSelectSQL);
				// A failed count or a non-numeric result is logged and skipped, so that table adds
				// nothing to the total and does not stop the run.
				try {
					String count = OMUtil.getRowCount(srcConnInfo
							.getSharedConnection(), sourceSelectSQL);
					totalDataCount += Integer.parseInt(count);
				} catch (Exception e) {
					MessageLogger.writeToLog(4,
							0, e.getMessage(), e,
							DatamovementPlugin.getDefault());
				}
			}
			//check the size of total Data Count against the data limit
			if (totalDataCount > 10000) {
				String msg = NLS.bind(
						OMMessages.Information_data_dialog_msg,
						new Object[] { totalDataCount,
								10000 });
				final ErrorAction run = OMUtil.getHardLimitDialog(msg);

				// syncExec runs the dialog on the UI thread and blocks this job until it returns;
				// the exception that follows is caught below, so the run ends without starting any
				// task.
				PlatformUI.getWorkbench().getDisplay().syncExec(
						new Runnable() {
							public void run() {
								run.run();
							}
						});
				//throw the custom exception
				throw new CustomInternalException(msg);
			}
			DatabaseDefinition trgtDBDef = omOptionsInfo.getTargetConnectionInfo().getDatabaseDefinition();
			int taskCount = 0;
			for (PersistentTable targetTable : targetTables) {
				taskCount++;
				// Reset per table so one table's fetch clause is not built as if an earlier
				// table's filter applied.
				isWhereClauseExisting = false;
				String tableName = targetTable.getName();
				String operation = NLS.bind(OMMessages.DataMovement_COPY_DATA,
						new Object[] { srcSchema.getName(), tableName,
								trgtSchemaName, tableName });						
				_monitor.subTask(NLS.bind(
						OMMessages.GroupDeployResultRunnable_group, new Object[] {
								taskCount + ": " + operation }));

				String sourceSelectSQL = null;

				sourceSelectSQL = new StringBuilder("SELECT * FROM ").append(
						quoteStrings(srcSchema.getName())).append(".").append(
						quoteStrings(targetTable.getName())).toString();

				// get the table filter condition and fetch the condition

				if (!tabFilters.isEmpty()
						&& !"".equals(tabFilters.get(targetTable.getName()))
						&& tabFilters.get(targetTable.getName()) != null) {
					sourceSelectSQL = (new StringBuilder(sourceSelectSQL))
							.append(" ").append(
									tabFilters.get(targetTable.getName())).toString();
					isWhereClauseExisting = true;
				}

				// A limit of 0 skips the fetch clause, and the flag tells the dialect whether a
				// filter was already appended. A non-numeric limit makes parseInt throw, which
				// ends run through the outer catch.
				if (tabRowLimits.get(targetTable.getName()) != null
						&& !tabRowLimits.isEmpty()
						&& Integer.parseInt(tabRowLimits.get(targetTable
								.getName())) != 0) {
					// Append the condition to the source SQL
					String fetchString = SourceTargetFactory.getInstance(
							srcConnInfo.getDatabaseDefinition())
							.fetchLimitedRowsClause(
									Integer.parseInt(tabRowLimits
											.get(targetTable.getName())),
									isWhereClauseExisting);
					sourceSelectSQL = (new StringBuilder(sourceSelectSQL))
							.append(" ").append(fetchString).toString();
				}
				
				// TargetFactory decides per table whether rows go through a temporary table;
				// SimpleDirectDataResultRunnable is used otherwise.
				boolean isUseTempTable = TargetFactory.getInstance(trgtDBDef).isUseTempTable(targetTable); 
				
				SimpleDataResultRunnable dataDeployRunnable = null;
				if (isUseTempTable) {
					dataDeployRunnable = new SimpleDataResultRunnable(omOptionsInfo,
							targetTable, sourceSelectSQL, _operationCommand,
							operation,operation,_monitor, srcSchema);					
				} else {
					dataDeployRunnable = new SimpleDirectDataResultRunnable(
							omOptionsInfo, targetTable, sourceSelectSQL,
							_operationCommand, operation,operation,_monitor, srcSchema);
					
				}
				dataDeployRunnable.setParentMonitor(parentMonitor);
				handleAddTask(dataDeployRunnable);
				
			}

			// Pool size is the smaller of the table count and the consumer threads; for example, 3
			// tables with 8 threads give a pool of 3.
			_connPooling
					.setPoolSize(targetTables.size() < getConsumerThreads()
							.intValue() ? targetTables.size() : getConsumerThreads()
							.intValue());
			handleStartConsumerControl();
			status = handleGroupComplete(_monitor);
		} catch (Exception e) {
			// Errors, including the row-limit abort, go only to the results view and the log;
			// status stays null, so OK_STATUS is returned.
			resultsViewAPI.appendPlainMessage(getOperationCommand(), e
					.getMessage());
			MessageLogger.writeToLog(4,
					0, e.getMessage(), e,
					DatamovementPlugin.getDefault());
		} finally {
			_monitor.done();
		}
		if (status == null) {
			status = Status.OK_STATUS;
		}
		return status;
	}

	/**
	 * Appends the table's filter, then its dialect-specific row-limit clause, to the given SQL and
	 * returns the result. It mirrors the query building in the copy loop so the count covers the
	 * same rows.
	 */
	private String incldueWhereClause(String sourceSelectSQL, Table targetTable, ConnectionInfo srcConnInfo) {
		boolean isWhereClauseExisting = false;
		if (!tabFilters.isEmpty()
				&& !"".equals(tabFilters.get(targetTable.getName()))
				&& tabFilters.get(targetTable.getName()) != null) {
			sourceSelectSQL = (new StringBuilder(sourceSelectSQL))
					.append(" ").append(
							tabFilters.get(targetTable.getName()))
					.toString();
			isWhereClauseExisting = true;
		}

		if (tabRowLimits.get(targetTable.getName()) != null
				&& !tabRowLimits.isEmpty()
				&& Integer.parseInt(tabRowLimits.get(targetTable
						.getName())) != 0) {
			// Append the condition to the source SQL
			String fetchString = SourceTargetFactory.getInstance(
					srcConnInfo.getDatabaseDefinition())
					.fetchLimitedRowsClause(
							Integer.parseInt(tabRowLimits.get(targetTable
									.getName())), isWhereClauseExisting);
			sourceSelectSQL = (new StringBuilder(sourceSelectSQL))
					.append(" ").append(fetchString).toString();
		}
		return sourceSelectSQL;
	}

	@Override
	protected void handleCommit(Connection conn) throws SQLException {
	}

	@Override
	protected boolean handleInitTransaction(boolean isStopOnError,
			Connection conn) throws SQLException {
		return false;
	}

	@Override
	protected void handleRollBack(Connection conn) throws SQLException {
	}

	@Override
	protected int getWorkLoad() {
		// Recomputed from targetSQLObjects on each call, so it matches the number of tasks run
		// queues.
		return OMUtil.getTables(targetSQLObjects).size();
	}

	@Override
	protected String getTaskName() {
		return OMMessages.DataMovement_COPY_SOURCE;
	}

	@Override
	public void setConsumerThreads(Integer consumerThreads) {
		// Unlike the other group runnables here, this stores the value in the inherited
		// consumerThreads field.
		this.consumerThreads = consumerThreads;
	}

}
