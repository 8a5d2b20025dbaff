/*
 * Reads query traces from the Informix sysmaster:syssqltrace table and merges rows that share a
 * statement hash into one Query. It drops any query whose table list names a system table.
 * collectQueries first loads table information through tabInfoUtil and then calls collectTraces,
 * which relies on that information to check each table. getQueries returns the queries from the
 * most recent run.
 */
package com.ibm.datatools.aqt.informixadvisor.model.logic.gathering;

import com.ibm.datatools.aqt.factories.DatabaseUtilityFactory;
import com.ibm.datatools.aqt.informixadvisor.model.Query;
import com.ibm.datatools.aqt.informixadvisor.model.Table;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class is an implementation of the <code>AbstractQueryCollector</code>
 * that retrieves the queries from the system tables of the Informix database.
 * sysmaster:syssqltrace
 * 
 */
public class TraceInfoCollector extends AbstractQueryCollector {

	/**
	 * Maps each sql_stmthash value to the merged Query for that hash; it is cleared at the start
	 * of each collection run.
	 */
	protected final Map<String, Query> traceInfo = new HashMap<String, Query>();

	/**
	 * @param cache
	 *            the database cache
	 */
	public TraceInfoCollector(DatabaseCache cache) {
		super(cache);
	}

	public IStatus collectQueries(IProgressMonitor monitor) {
		DB2Version version = new DB2Version(
				ConnectionProfileUtility.getDatabaseDefinition(dbCache
						.getIConnectionProfile()));
		// Only an Informix server is read; any other server gets CANCEL_STATUS and traceInfo is
		// left unchanged.
		if (version.isIDS()) {
			traceInfo.clear();

			IStatus status = Status.OK_STATUS;

			try {
				monitor.beginTask("Receiving table information.",
						IProgressMonitor.UNKNOWN);
				// Must run before collectTraces, which looks up every traced table through
				// tabInfoUtil.
				tabInfoUtil.collectTableInfo();
				monitor.done();
				collectTraces(monitor);
			} catch (Exception e) {
				status = ErrorHandler
						.createStatus(
								"Error while retrieving trace information.", e);
			}

			return status;
		} else {
			return Status.CANCEL_STATUS;
		}
	}

	protected void collectTraces(IProgressMonitor monitor)
			throws CoreException, SQLException {

		Statement stmt = ((DatabaseUtilityFactory) DatabaseUtilityFactory.FACTORY
				.getInstance(dbCache)).getConnectionManager()
				.getSQLConnection(dbCache.getIConnectionProfile()).createStatement();
		try {

		// Counts the rows that the second query returns, using the same filter, so the progress
		// task can be given a total.
		ResultSet resultSet = stmt
				.executeQuery("select count(*) from sysmaster:syssqltrace where sql_stmttype=2 and sql_tablelist != 'None';");
		resultSet.next();
		monitor.beginTask("Collecting traces...", resultSet.getInt(1));

		resultSet = stmt
				.executeQuery("select sql_runtime,sql_executions,sql_estcost,rtrim(sql_statement),sql_id,sql_stmthash,sql_tablelist from sysmaster:syssqltrace where sql_stmttype=2 and sql_tablelist != 'None'");
		while (resultSet.next()) {
			float queryTime = resultSet.getFloat(1);
			int sqlExecutions = resultSet.getInt(2);
			int estimatedCost = resultSet.getInt(3);
			// Removes newlines so the statement text is stored on a single line.
			String sqlStatement = resultSet.getString(4).replaceAll("\n", "");
			int sqlId = resultSet.getInt(5);
			String sqlIdentifier = resultSet.getString(6);
			String tableList = resultSet.getString(7);

			Query query = new Query(sqlStatement, sqlExecutions, queryTime,
					estimatedCost, sqlId);

			// The first accepted row for a hash becomes its entry. Later rows with the same hash
			// add their executions and total time to that entry.
			Query tInfo = traceInfo.get(sqlIdentifier);
			/*
			 * evaluate query traces
			 */
			if (tInfo == null) {
				/*
				 * new query trace
				 * 
				 * check whether table list contains system tables
				 */
				boolean acceptQuery = true;
				// Table names are split on single spaces. A name that tabInfoUtil does not know
				// returns null and does not reject the query, but one system table is enough to
				// reject it. A rejected hash is never stored, so each later row with that hash is
				// checked again.
				for (String tableName : tableList.split(" ")) {
					Table tableInfo = tabInfoUtil
							.getTable(
									ConnectionProfileUtility
											.getDatabaseName(dbCache
													.getIConnectionProfile()),
									tableName);
					if ((tableInfo != null) && (tableInfo.isSystemTable()))
						acceptQuery = false;
				}
				if (acceptQuery)
					traceInfo.put(sqlIdentifier, query);
			} else {
				/*
				 * already exists a query trace with the same statement hash
				 */
				tInfo.increaseSqlExecutions(query.getSqlExecutions());
				tInfo.increaseSqlTotalTime(query.getSqlTotalTime());
			}
			monitor.worked(1);
		}

		monitor.done();
		} finally {
			// Closing the statement also closes its current result set, and this runs even when
			// reading fails.
			stmt.close();
		}
	}

	/**
	 * Returns a new list of the merged queries, in HashMap order, which is not fixed.
	 */
	public List<Query> getQueries() {
		return new ArrayList<Query>(traceInfo.values());
	}
}
