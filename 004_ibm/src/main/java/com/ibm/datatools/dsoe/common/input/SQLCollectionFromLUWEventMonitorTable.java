package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.SQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The Class SQLCollectionFromLUWEventMonitorTable.
 */
public class SQLCollectionFromLUWEventMonitorTable implements SQLCollection {

	/** The class name. */
	private final String className = this.getClass().getName();

	/** The sql list. */
	private List sqlList;

	/** The rs for LUW event monitor table. */
	private ResultSet rsForLUWEventMonitorTable;

	/** The sql executor. */
	private SQLExecutor sqlExecutor;

	/** The conn. */
	private Connection conn;

	/** Result Set status. */
	private boolean isResultSetClosed;

	/** hasMoreRows. */
	private boolean hasMoreRows;

	/** flag of LUW V95. */
	private boolean isDB2V95;

	/** flag of LUW V97. */
	private boolean isDB2V97;

	/** flag of LUW V10. */
	private boolean isDB2V10;

	/** flag of in-memory monitoring. */
	private boolean inMemoryMonitoring = false;

	/** the event monitor name. */
	private String event_monitor_name = "";

	/**
	 * Instantiates a new SQL collection from LUW event monitor table.
	 * 
	 * @param rs
	 *            the result set got from SQLExecutor
	 * @param sqlExecutor
	 *            the sql executor
	 * @param connection
	 *            the connection object
	 * @param event_monitor_name
	 *            the event monitor name
	 */
	public SQLCollectionFromLUWEventMonitorTable(ResultSet rs, SQLExecutor sqlExecutor,
			Connection connection, String event_monitor_name) {

		// A null result set makes the collection start closed with no rows, so iterator() returns
		// an iterator over the empty list.
		if (rs != null) {
			this.rsForLUWEventMonitorTable = rs;
			this.isResultSetClosed = false;
			this.hasMoreRows = true;
		} else {
			this.isResultSetClosed = true;
			this.hasMoreRows = false;
		}

		if (sqlExecutor != null) {
			this.sqlExecutor = sqlExecutor;
		}
		if (connection != null) {
			this.conn = connection;
		}
		this.sqlList = new ArrayList();

		// determine if DB2 LUW version is below 9.7 or at least 9.7
		isDB2V95 = com.ibm.datatools.dsoe.common.da.DBUtil.isLessThanDB2LUWVersion(conn,
				DB2LUWVersion.V9_7);
		isDB2V97 = com.ibm.datatools.dsoe.common.da.DBUtil
				.isGreaterEqualThanDB2LUWVersion(conn, DB2LUWVersion.V9_7);

		inMemoryMonitoring = com.ibm.datatools.dsoe.common.da.DBUtil
				.isINMemoryMonitoring(connection);

		// record the event monitor name
		this.event_monitor_name = event_monitor_name;
	}

	/**
	 * Returns the iterator of the SQL collection.
	 * 
	 * @return SQLIterator SQL iterator
	 */
	public SQLIterator iterator() {
		String methodName = "SQLIterator iterator()";

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.entryLogTrace(className, methodName,
					"Began to get the iterator of the SQL collection.");
		}

		SQLIterator sqlItr = null;
		// Once the result set is closed, or was never given, the iterator only walks SQL objects
		// already collected. With a null result set that list is empty.
		if (isResultSetClosed) {
			if (sqlList != null) {
				sqlItr = new SQLItr(sqlList.iterator());
			} else {
				sqlItr = null;
			}
		} else {
			if (!isResultSetClosed) {
				// Each result-set iterator keeps its own index but shares sqlList and the fetch
				// flags. A second iterator replays rows already fetched before it sees new ones.
				sqlItr = new LUWEventMonitorTableRSItr();
			} else {
				sqlItr = null;
			}
		}

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.exitLogTrace(className, methodName,
					"Succeeded to get the iterator of the SQL collection.");
		}

		return sqlItr;
	}

	/**
	 * The Class LUWEventMonitorTableRSItr.
	 */
	class LUWEventMonitorTableRSItr implements SQLIterator {

		/** The index. */
		private int index = -1;

		/**
		 * hasNext() method which is used to check if next statement exists and
		 * generate SQL objects for 20 statemrnts as a batch when hasNext() is
		 * called and index reaches the end of current batch.
		 * 
		 * @return true, if successful
		 */
		public boolean hasNext() {
			boolean hasNextStmt;

			// check if next statement exists in current batch
			if (index + 1 < sqlList.size()) {
				hasNextStmt = true;
			} else {
				hasNextStmt = false;
			}

			// when the index reaches the end of current batch and the result
			// set still has unfetched rows,
			// generate SQLobjects for 20 objects as a new batch
			if (!hasNextStmt) {
				int currentSize = size();
				int newSize = currentSize;

				// Fetch batch after batch until the list grows or the result set runs out. Each
				// batch either adds rows or ends the collection (short batch or SQLException via
				// close()), so this loop always stops.
				while (hasMoreRows && !isResultSetClosed && currentSize == newSize) {
					// generate SQL objects for next 20 statements from the
					// event monitor ResultSet
					hasMoreRows = getStatementsFromLUWEventMonitorTable();
					newSize = size();
				}
			}

			// check if next statement exits after generate SQL objects for next
			// batch
			if (index + 1 < sqlList.size()) {
				hasNextStmt = true;
			} else {
				hasNextStmt = false;
			}

			return hasNextStmt;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * com.ibm.datatools.dsoe.common.input.SQLIterator#next()
		 */
		public SQL next() {
			// There is no bounds check. Call hasNext() first; calling past the end makes List.get
			// throw IndexOutOfBoundsException.
			index++;
			return (SQL) sqlList.get(index);
		}

	}

	/**
	 * Gets the statements from LUW event monitor table.
	 * 
	 * @return true, if successful
	 */
	private boolean getStatementsFromLUWEventMonitorTable() {
		String methodName = "getStatementsFromLUWEventMonitorTable()";

		if (InputConst.isTraceEnabled()) {
			InputConst
					.entryTraceOnly(
							className,
							methodName,
							"Begin to generate the SQL objects from the result set from LUW event monitor table.");
		}

		int numberOfStmts = 0;
		boolean hasMoreRow = false;
		try {
			while (!isResultSetClosed && rsForLUWEventMonitorTable.next()) {
				HashMap<String, Object> sqlAttr = new HashMap<String, Object>();

				// get field value from event monitor ResultSet
				int ACTIVITY_ID = rsForLUWEventMonitorTable.getInt("ACTIVITY_ID");
				int ACTIVITY_SECONDARY_ID = rsForLUWEventMonitorTable.getInt("ACTIVITY_SECONDARY_ID");

				// APPL_ID has to be non-null here, because trim() is called on it directly.
				String APPL_ID = rsForLUWEventMonitorTable.getString("APPL_ID").trim();

				int UOW_ID = rsForLUWEventMonitorTable.getInt("UOW_ID");

				long QUERY_COST_ESTIMATE = rsForLUWEventMonitorTable.getLong("QUERY_COST_ESTIMATE");
				long PREP_TIME = rsForLUWEventMonitorTable.getLong("PREP_TIME");
				long ACT_EXEC_TIME = rsForLUWEventMonitorTable.getLong("ACT_EXEC_TIME");

				Timestamp TIME_STARTED = rsForLUWEventMonitorTable.getTimestamp("TIME_STARTED");
				Timestamp TIME_COMPLETED = rsForLUWEventMonitorTable.getTimestamp("TIME_COMPLETED");

				String STMT_TEXT = rsForLUWEventMonitorTable.getString("STMT_TEXT");
				String APPL_NAME = rsForLUWEventMonitorTable.getString("APPL_NAME");
				String SESSION_AUTH_ID = rsForLUWEventMonitorTable.getString("SESSION_AUTH_ID");
				String TPMON_ACC_STR = rsForLUWEventMonitorTable.getString("TPMON_ACC_STR");
				String TPMON_CLIENT_APP = rsForLUWEventMonitorTable.getString("TPMON_CLIENT_APP");
				String TPMON_CLIENT_USERID = rsForLUWEventMonitorTable
						.getString("TPMON_CLIENT_USERID");
				String TPMON_CLIENT_WKSTN = rsForLUWEventMonitorTable
						.getString("TPMON_CLIENT_WKSTN");
				String ACTIVITY_TYPE = rsForLUWEventMonitorTable.getString("ACTIVITY_TYPE");

				String CREATOR = rsForLUWEventMonitorTable.getString("PKGSCHEMA");
				String PACKAGE_NAME = rsForLUWEventMonitorTable.getString("PKGNAME");
				String PACKAGE_VERSION_ID = rsForLUWEventMonitorTable.getString("PKGVERSION");
				String DEFAULT_SCHEMA = rsForLUWEventMonitorTable.getString("DEFAULT_SCHEMA");
				long SECTION_NUMBER = rsForLUWEventMonitorTable.getLong("SECTION_NUMBER");
				long STMT_QUERY_ID = rsForLUWEventMonitorTable.getLong("STATEMENT_NUMBER");
				Timestamp STMT_LAST_USE_TIME = rsForLUWEventMonitorTable.getTimestamp("LASTUSED");
				Timestamp STMT_FIRST_USE_TIME = rsForLUWEventMonitorTable
						.getTimestamp("STMT_FIRST_USE_TIME");

				// get statement type
				String STMT_TYPE = "";
				// SECTION_TYPE 1 maps to "S", 2 to "D", anything else to "O". A SQL NULL reads as
				// 0 through getLong and so becomes "O".
				if (rsForLUWEventMonitorTable.getLong("SECTION_TYPE") == 1) {
					STMT_TYPE = "S";
				} else if (rsForLUWEventMonitorTable.getLong("SECTION_TYPE") == 2) {
					STMT_TYPE = "D";
				} else {
					STMT_TYPE = "O";
				}

				String WORKLOAD_NAME = rsForLUWEventMonitorTable.getString("WORKLOADNAME");

				// put feild values into the SQL attribute hashmap
				sqlAttr.put(DSOEConstants.evmName, this.event_monitor_name);
				sqlAttr.put("WORKLOADNAME", WORKLOAD_NAME);
				sqlAttr.put("ACTIVITY_ID", ACTIVITY_ID);
				sqlAttr.put("TIME_STARTED", TIME_STARTED);
				sqlAttr.put("TIME_COMPLETED", TIME_COMPLETED);
				sqlAttr.put("STMT_TEXT", STMT_TEXT);
				sqlAttr.put("SECTION_TYPE", STMT_TYPE);
				sqlAttr.put("STMT_FIRST_USE_TIME", STMT_FIRST_USE_TIME);
				sqlAttr.put("LASTUSED", STMT_LAST_USE_TIME);
				sqlAttr.put("STATEMENT_NUMBER", STMT_QUERY_ID);
				sqlAttr.put("SECTION_NUMBER", SECTION_NUMBER);
				sqlAttr.put("PACKAGE_VERSION_ID", PACKAGE_VERSION_ID);
				sqlAttr.put("PACKAGE_NAME", PACKAGE_NAME);
				sqlAttr.put("DEFAULT_SCHEMA", DEFAULT_SCHEMA);
				sqlAttr.put("CREATOR", CREATOR);
				sqlAttr.put("ACTIVITY_TYPE", ACTIVITY_TYPE);
				sqlAttr.put("TPMON_CLIENT_WKSTN", TPMON_CLIENT_WKSTN);
				sqlAttr.put("TPMON_CLIENT_USERID", TPMON_CLIENT_USERID);
				sqlAttr.put("TPMON_CLIENT_APP", TPMON_CLIENT_APP);
				sqlAttr.put("TPMON_ACC_STR", TPMON_ACC_STR);
				sqlAttr.put("SESSION_AUTH_ID", SESSION_AUTH_ID);
				sqlAttr.put("APPL_NAME", APPL_NAME);
				sqlAttr.put("QUERY_COST_ESTIMATE", QUERY_COST_ESTIMATE);
				sqlAttr.put("ACT_EXEC_TIME", ACT_EXEC_TIME);
				sqlAttr.put("PREP_TIME", PREP_TIME);
				sqlAttr.put("UOW_ID", UOW_ID);

				sqlAttr.put("APPL_ID", APPL_ID);
				sqlAttr.put("ACTIVITY_SECONDARY_ID", ACTIVITY_SECONDARY_ID);

				// The result set must carry the columns for whichever flag is set. A missing
				// column raises SQLException, which closes the collection; rows already added stay
				// in sqlList.
				if (isDB2V97) {
					String ADDRESS = rsForLUWEventMonitorTable.getString("ADDRESS");
					String EXECUTABLE_ID = rsForLUWEventMonitorTable.getString("EXECUTABLE_ID");

					// These metric columns are only read when in-memory monitoring is on, so the
					// query must include them exactly in that case.
					if (inMemoryMonitoring) {
						long TOTAL_ACT_TIME = rsForLUWEventMonitorTable.getLong("TOTAL_ACT_TIME");
						long TOTAL_CPU_TIME = rsForLUWEventMonitorTable.getLong("TOTAL_CPU_TIME");
						long POOL_READ_TIME = rsForLUWEventMonitorTable.getLong("POOL_READ_TIME");
						long POOL_WRITE_TIME = rsForLUWEventMonitorTable.getLong("POOL_WRITE_TIME");
						long LOCK_WAIT_TIME = rsForLUWEventMonitorTable.getLong("LOCK_WAIT_TIME");
						long TOTAL_SECTION_SORT_TIME = rsForLUWEventMonitorTable
								.getLong("TOTAL_SECTION_SORT_TIME");
						long TOTAL_SECTION_SORT_PROC_TIME = rsForLUWEventMonitorTable
								.getLong("TOTAL_SECTION_SORT_PROC_TIME");
						long TOTAL_SECTION_SORTS = rsForLUWEventMonitorTable
								.getLong("TOTAL_SECTION_SORTS");
						long ROWS_MODIFIED = rsForLUWEventMonitorTable.getLong("ROWS_MODIFIED");
						long ROWS_READ = rsForLUWEventMonitorTable.getLong("ROWS_READ");
						long ROWS_RETURNED = rsForLUWEventMonitorTable.getLong("ROWS_RETURNED");
						long TOTAL_SORTS = rsForLUWEventMonitorTable.getLong("TOTAL_SORTS");
						long TOTAL_ROUTINE_TIME = rsForLUWEventMonitorTable
								.getLong("TOTAL_ROUTINE_TIME");
						long TOTAL_ROUTINE_INVOCATIONS = rsForLUWEventMonitorTable
								.getLong("TOTAL_ROUTINE_INVOCATIONS");

						long COORD_STMT_EXEC_TIME = rsForLUWEventMonitorTable
								.getLong("COORD_STMT_EXEC_TIME");
						long STMT_EXEC_TIME = rsForLUWEventMonitorTable.getLong("STMT_EXEC_TIME");
						long DIRECT_READ_TIME = rsForLUWEventMonitorTable
								.getLong("DIRECT_READ_TIME");
						long DIRECT_WRITE_TIME = rsForLUWEventMonitorTable
								.getLong("DIRECT_WRITE_TIME");

						sqlAttr.put("STMT_EXEC_TIME", STMT_EXEC_TIME);
						sqlAttr.put("COORD_STMT_EXEC_TIME", COORD_STMT_EXEC_TIME);

						sqlAttr.put("TOTAL_ROUTINE_INVOCATIONS", TOTAL_ROUTINE_INVOCATIONS);

						sqlAttr.put("TOTAL_ROUTINE_TIME", TOTAL_ROUTINE_TIME);
						sqlAttr.put("TOTAL_SORTS", TOTAL_SORTS);

						sqlAttr.put("ROWS_RETURNED", ROWS_RETURNED);
						sqlAttr.put("ROWS_READ", ROWS_READ);
						sqlAttr.put("ROWS_MODIFIED", ROWS_MODIFIED);

						sqlAttr.put("TOTAL_SECTION_SORTS", TOTAL_SECTION_SORTS);
						sqlAttr.put("TOTAL_SECTION_SORT_PROC_TIME", TOTAL_SECTION_SORT_PROC_TIME);
						sqlAttr.put("TOTAL_SECTION_SORT_TIME", TOTAL_SECTION_SORT_TIME);

						sqlAttr.put("LOCK_WAIT_TIME", LOCK_WAIT_TIME);
						sqlAttr.put("POOL_WRITE_TIME", POOL_WRITE_TIME);
						sqlAttr.put("POOL_READ_TIME", POOL_READ_TIME);
						sqlAttr.put("TOTAL_CPU_TIME", TOTAL_CPU_TIME);
						sqlAttr.put("TOTAL_ACT_TIME", TOTAL_ACT_TIME);
						sqlAttr.put("DIRECT_WRITE_TIME", DIRECT_WRITE_TIME);
						sqlAttr.put("DIRECT_READ_TIME", DIRECT_READ_TIME);
					}

					sqlAttr.put("EXECUTABLE_ID", EXECUTABLE_ID);
					sqlAttr.put("ADDRESS", ADDRESS);

				}

				if (isDB2V95) {
					long TOTAL_CPU_TIME = rsForLUWEventMonitorTable.getLong("TOTAL_CPU_TIME");
					sqlAttr.put("TOTAL_CPU_TIME", TOTAL_CPU_TIME);
				}

				SQL createdSQL = SQLManager.create(STMT_TEXT, sqlAttr);
				sqlList.add(createdSQL);

				numberOfStmts++;

				// Batch size is 20. The caller counts on a full batch to decide whether to ask for
				// another.
				if (numberOfStmts == 20) {
					break;
				}
			}
		} catch (SQLException sqlEx) {
			if (InputConst.isTraceEnabled()) {
				InputConst
						.exceptionTraceOnly(sqlEx, className, methodName,
								"SQLException occured when getting statements from LUW package.");
			}

			// close resources when SQLException occurs
			close();
		}

		// Exactly 20 rows means more may remain; fewer means the result set ran out. If exactly 20
		// rows were left, the next call reads 0 rows, returns false and ends the fetching.
		if (numberOfStmts == 20) {
			hasMoreRow = true;
		} else {
			hasMoreRow = false;
		}

		if (InputConst.isTraceEnabled()) {
			InputConst
					.exitTraceOnly(
							className,
							methodName,
							"Succeeded to generate the SQL objects from the result set from LUW packages.");
		}

		return hasMoreRow;
	}

	/**
	 * Returns the size of the SQL collection.
	 * 
	 * @return int The size of SQL collection.
	 */
	public int size() {
		// Counts only SQL objects fetched so far, not rows still left in the result set.
		int size = 0;
		if (sqlList != null) {
			size = sqlList.size();
		}
		return size;
	}

	/**
	 * Closes the input resource from which an SQL collection is obtained.
	 */
	public void close() {
		String methodName = "void close()";

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.entryLogTrace(className, methodName, "Began to close the result set.");
		}

		// close() drops the result-set reference and does not call close() on it. An iterator
		// created earlier can still return the SQL objects already in sqlList.
		SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		sqlExecutor = null;
		rsForLUWEventMonitorTable = null;

		// These two flags are what stop hasNext() and iterator() from touching the result set
		// again.
		isResultSetClosed = true;
		hasMoreRows = false;

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.exitLogTrace(className, methodName, "Succeeded to close the result set.");
		}
	}
}
