/*
 * Runs one SQL text over a JDBC connection as a plain query, an update, a batch split on
 * semicolons, a prepared query, update or batch with typed parameters, or a stored procedure call.
 * The text is set with setSQLStatement, and the statement objects are created lazily and cached in
 * fields until setSQLStatement or close calls closeStatement. Each public execute method except
 * execute traces, calls checkConditions, and runs a private body. If the body fails with error
 * code -4498 and DSOECommon.isClientRerouteException accepts the exception class, the body runs
 * once more; other failures are wrapped in OSCSQLException. Batch methods lock the connection and
 * switch auto-commit off around executeBatch.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Types;

public class DynamicSQLExecutorImpl extends SQLExecutorImpl implements DynamicSQLExecutor {
	/**
	 * Class name passed to every trace call so trace lines identify this executor.
	 */
	private static final String className = DynamicSQLExecutorImpl.class.getName();

	/**
	 * SQL text used by every execute method; setSQLStatement stores it trimmed, and close sets it
	 * to null.
	 */
	private String sql = null;

	/**
	 * Plain statement shared by executeQuery, executeUpdate, batchUpdate and execute; created on
	 * first use and reused until closeStatement clears it.
	 */
	private Statement statement = null;

	/**
	 * Prepared statement shared by the prepared query, update and batch methods. The first of them
	 * to run after closeStatement decides how it is prepared, and later calls reuse it unchanged.
	 */
	private PreparedStatement preparedStatement = null;

	/**
	 * Callable statement for executeStoredProc, created with prepareCall on first use and reused
	 * until closeStatement.
	 */
	private CallableStatement callableStatement = null;

	// Only a single current ResultSet is held
	private ResultSet rs = null;

	/**
	 * Package-private, so executors are created only by code in this package; the connection is
	 * kept by the superclass.
	 */
	DynamicSQLExecutorImpl(Connection conn) {
		super(conn);
	}

	@Override
	public void setSQLStatement(String sql) {
		// Closing first drops statements prepared for the previous text, so the lazy creators
		// build new ones for the new text instead of running the old one.
		this.closeStatement();
		this.sql = sql.trim();
	}

	@Override
	public String getSQLStatement() {
		return this.sql;
	}

	/**
	 * Returns the rs field, which getResultSet also returns until another query, getMoreResults or
	 * closeStatement replaces or clears it.
	 */
	@Override
	public ResultSet executeQuery() throws ConnectionFailException, OSCSQLException {
		String methodName = "executeQuery()";
		if (DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName,
					"Starts to execute the SQL statement:\n" + sql);
		}

		// Clearing before the run means the warning list holds only warnings from this execution.
		this.clearWarnings();
		checkConditions(sql, 1);
		try {
			executeQueryBody();
		} catch (SQLException sqlEx) {
			// A single retry happens only for code -4498 with an exception class that
			// isClientRerouteException accepts. The retry reuses the cached statement, and a
			// second failure is wrapped and thrown with no further attempts.
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				}
				try {
					executeQueryBody();
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			} else {
				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}

		}

		if (DAConst.isTraceEnabled()) {
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		}

		return rs;
	}

	/**
	 * Shared by the first run and the retry. The statement is created only when none is cached,
	 * and the result is handed back through the rs field, not a return value.
	 */
	private void executeQueryBody() throws ConnectionFailException, OSCSQLException, SQLException {
		if (this.statement == null) {
			statement = this.connection.createStatement();
		}

		rs = statement.executeQuery(sql);

		// getWarnings returns the head of the warning chain, so only the first warning is turned
		// into a message.
		SQLWarning sw = statement.getWarnings();
		if (sw != null) {
			// Tokens are the error code as text and the SQLState; for example, code 12 gives the
			// tokens "12" and the warning's state. A code of 98 is skipped and adds no message.
			String[] token = new String[] { String.valueOf(sw.getErrorCode()), sw.getSQLState() };
			if (!token[0].equalsIgnoreCase("98")) {
				OSCMessage warning = new OSCMessage("04010208", token);
				this.addWarning(warning);
			}
		}
	}

	/**
	 * Same retry and wrapping as executeQuery, but returns the update count from the body.
	 */
	@Override
	public int executeUpdate() throws ConnectionFailException, OSCSQLException {
		String methodName = "executeUpdate()";
		if (DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName,
					"Starts to execute the SQL statement:\n" + sql);
		}

		// Here checkConditions runs before clearWarnings, so if it throws, the warnings from the
		// previous run are still listed.
		checkConditions(sql, 2);

		this.clearWarnings();
		int retValue = 0;

		try {
			retValue = executeUpdateBody();
		} catch (SQLException sqlEx) {
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				}

				try {
					retValue = executeUpdateBody();
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			} else {
				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}

		}

		if (DAConst.isTraceEnabled()) {
			DAConst.exitTraceOnly(className, methodName,
					"Succeeds to execute the SQL statement." + sql);
		}
		return retValue;
	}

	/**
	 * Returns the count from Statement.executeUpdate and records the first warning the same way
	 * executeQueryBody does.
	 */
	private int executeUpdateBody() throws ConnectionFailException, OSCSQLException, SQLException {
		int retValue = 0;
		if (this.statement == null) {
			statement = this.connection.createStatement();
		}

		retValue = statement.executeUpdate(sql);

		SQLWarning sw = statement.getWarnings();
		if (sw != null) {
			String[] token = new String[] { String.valueOf(sw.getErrorCode()), sw.getSQLState() };
			if (!token[0].equalsIgnoreCase("98")) {
				OSCMessage warning = new OSCMessage("04010208", token);
				this.addWarning(warning);
			}
		}

		return retValue;
	}

	/**
	 * Runs the semicolon-separated text as one JDBC batch. Unlike the single-statement methods, it
	 * neither clears nor collects warnings.
	 */
	@Override
	public int[] batchUpdate() throws ConnectionFailException, OSCSQLException {
		String methodName = "batchUpdate()";
		if (DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName,
					"Starts to execute the SQL statement:\n" + sql);
		}

		checkConditions(sql, 2);

		int[] retValue = new int[0];

		// Locking the connection keeps the auto-commit off/on switch of this batch from
		// interleaving with other code that locks the same connection.
		synchronized (this.connection) {
			try {
				retValue = batchUpdateBody();
			} catch (SQLException sqlEx) {
				if (sqlEx.getErrorCode() == -4498
						&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
					if (DAConst.isTraceEnabled()) {
						DAConst.traceOnly(className, methodName,
								"sqlEx.getErrorCode() == -4498, re-run the statement");
					}

					try {
						retValue = batchUpdateBody();
					} catch (SQLException e) {
						if (DAConst.isTraceEnabled()) {
							DAConst.exceptionTraceOnly(e, className, methodName,
									"Fails to execute the SQL statement.");
						}
						throw new OSCSQLException(e, new OSCMessage("04010201"),
								e.getErrorCode(), e.getSQLState());
					}
				} else {
					// The -4498 error may be chained as the next exception of a batch failure
					java.sql.SQLException nextSQLEx = sqlEx.getNextException();
					// With no chained exception, there is nothing more to inspect, so the original
					// failure is wrapped and thrown without a retry.
					if (nextSQLEx == null) {
						if (DAConst.isTraceEnabled()) {
							DAConst.exceptionTraceOnly(sqlEx, className, methodName,
									"Fails to execute the SQL statement.");
						}
						throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
								sqlEx.getErrorCode(), sqlEx.getSQLState());
					} else if (nextSQLEx.getErrorCode() == -4498
							&& DSOECommon.isClientRerouteException(nextSQLEx.getClass().toString())) {
						if (DAConst.isTraceEnabled()) {
							DAConst.traceOnly(className, methodName,
									"nextSQLEx.getErrorCode() == -4498, re-run the statement");
						}

						try {
							retValue = batchUpdateBody();
						} catch (SQLException e) {
							if (DAConst.isTraceEnabled()) {
								DAConst.exceptionTraceOnly(e, className, methodName,
										"Fails to execute the SQL statement.");
							}
							throw new OSCSQLException(e, new OSCMessage("04010201"),
									e.getErrorCode(), e.getSQLState());
						}
					} else {
						if (DAConst.isTraceEnabled()) {
							DAConst.exceptionTraceOnly(sqlEx, className, methodName,
									"Fails to execute the SQL statement.");
						}
						throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
								sqlEx.getErrorCode(), sqlEx.getSQLState());
					}
				}

			} finally {
				// Runs after success and after failure, including when the body threw after
				// turning auto-commit off. Auto-commit ends up on whenever it is found off,
				// whatever its value was before the call.
				try {
					if (!this.connection.getAutoCommit()) {
						this.connection.setAutoCommit(true);
					}
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					}
					if (DAConst.isTraceEnabled()) {
						DAConst.traceOnly(className, methodName,
								"Failed to set AUTOCOMMIT of the databasce connection to true!");
					}
					// An exception thrown here replaces any exception already leaving the try
					// block, so the original batch failure is then lost to the caller.
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			}
		}

		if (DAConst.isTraceEnabled()) {
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		}
		return retValue;
	}

	/**
	 * Splits the trimmed text on every semicolon and adds each piece to the cached statement's
	 * batch. For example, "INSERT A; INSERT B;" gives "INSERT A" and " INSERT B", because
	 * String.split drops the trailing empty piece.
	 */
	private int[] batchUpdateBody() throws ConnectionFailException, OSCSQLException, SQLException {
		int[] retValue = new int[0];

		if (this.statement == null) {
			statement = this.connection.createStatement();
		}

		String[] batchSQLs = sql.trim().split(";");
		// Auto-commit is off while the batch runs, so its statements are committed together when
		// setAutoCommit(true) is called after executeBatch.
		connection.setAutoCommit(false);

		for (int i = 0; i < batchSQLs.length; i++) {
			statement.addBatch(batchSQLs[i]);
		}

		// The result holds one update count per split piece, in the order the pieces were added.
		retValue = statement.executeBatch();
		connection.setAutoCommit(true);
		return retValue;
	}

	/**
	 * When paras is non-null, its length must equal paraTypes' length. When paras is null, the
	 * statement runs with no parameters bound.
	 */
	@Override
	public ResultSet executeQueryPreparedStmt(ParaType[] paraTypes, Object[] paras)
			throws ConnectionFailException, OSCSQLException {
		String methodName = "excuteQueryPreparedStmt(ParaType[] paraTypes, Object[] paras)";
		if (DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName,
					"Starts to execute the SQL statement:\n" + sql + ". prameters: "
							+ getArrayString(paras) + ". Parameter types: " + getArrayString(paraTypes));
		}

		checkConditions(sql, 1);

		if (paras != null && paras.length != paraTypes.length) {
			if (DAConst.isTraceEnabled()) {
				DAConst.traceOnly(className, methodName,
						"Length of input parameters and parameter types are not same");
			}
			throw new OSCSQLException(null, new OSCMessage("04010204"));
		}

		try {
			executeQueryPreparedStmtBody(paraTypes, paras);
		} catch (SQLException sqlEx) {
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				}

				try {
					executeQueryPreparedStmtBody(paraTypes, paras);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			} else {
				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}

		}

		if (DAConst.isTraceEnabled()) {
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		}

		return rs;
	}

	/**
	 * Parameters are bound again on every call, including the retry, so the retry sends the same
	 * values. The result goes into the rs field for the caller.
	 */
	private void executeQueryPreparedStmtBody(ParaType[] paraTypes, Object[] paras)
			throws ConnectionFailException, OSCSQLException, SQLException {
		if (this.preparedStatement == null) {
			preparedStatement = this.connection.prepareStatement(this.sql);
		}

		// input parameter start index is 1
		int length = paras != null ? paras.length : 0;
		for (int i = 0; i < length; i++) {
			// JDBC parameter indexes start at 1, so paras[0] binds to index 1 with the type
			// paraTypes[0].
			setParameter(this.preparedStatement, i + 1, paras[i], paraTypes[i]);
		}

		rs = preparedStatement.executeQuery();
	}

	/**
	 * Unlike the other execute methods, this one has no tracing, no checkConditions, no retry and
	 * no warning clearing, and it lets SQLException through unwrapped. It returns true when the
	 * first result is a result set, but it does not store that set in rs.
	 */
	@Override
	public boolean execute() throws SQLException {
		if (this.statement == null) {
			statement = this.connection.createStatement();
		}

		boolean ret = statement.execute(sql);

		SQLWarning sw = statement.getWarnings();
		if (sw != null) {
			String[] token = new String[] { String.valueOf(sw.getErrorCode()), sw.getSQLState() };
			if (!token[0].equalsIgnoreCase("98")) {
				OSCMessage warning = new OSCMessage("04010208", token);
				this.addWarning(warning);
			}
		}

		return ret;
	}

	/*
	 * For dynamic statement, set parameter to PreparedStatement
	 */
	static void setParameter(PreparedStatement preStmt, int index, Object para, ParaType type)
			throws SQLException {
		// Picks the JDBC setter from the ParaType. CHAR passes String.valueOf(para), so any object
		// is accepted and a null becomes the text "null". The other branches cast para, so a value
		// of the wrong class throws ClassCastException. A ParaType not listed here leaves the
		// index unbound. The method is package-static so other classes in this package can reuse
		// the same mapping.
		if (type.equals(ParaType.CHAR)) {
			preStmt.setString(index, String.valueOf(para));
		} else if (type.equals(ParaType.VARCHAR)) {
			// setObject with an explicit SQL type lets the driver send a typed value, including a
			// typed null when para is null.
			preStmt.setObject(index, (String) para, Types.VARCHAR);
		} else if (type.equals(ParaType.INTEGER)) {
			preStmt.setObject(index, (Integer) para, Types.INTEGER);
		} else if (type.equals(ParaType.TIMESTAMP)) {
			preStmt.setTimestamp(index, (java.sql.Timestamp) para);
		} else if (type.equals(ParaType.DATE)) {
			preStmt.setDate(index, (java.sql.Date) para);
		} else if (type.equals(ParaType.TIME)) {
			preStmt.setTime(index, (java.sql.Time) para);
		} else if (type.equals(ParaType.BOOLEAN)) {
			preStmt.setObject(index, (Boolean) para, Types.BOOLEAN);
		} else if (type.equals(ParaType.DOUBLE)) {
			preStmt.setObject(index, (Double) para, Types.DOUBLE);
		} else if (type.equals(ParaType.FLOAT)) {
			preStmt.setObject(index, (Float) para, Types.FLOAT);
		} else if (type.equals(ParaType.LONG)) {
			preStmt.setObject(index, (Long) para, Types.BIGINT);
		} else if (type.equals(ParaType.SHORT)) {
			preStmt.setObject(index, (Short) para, Types.SMALLINT);
		} else if (type.equals(ParaType.BIGDECIMAL)) {
			preStmt.setBigDecimal(index, (BigDecimal) para);
		} else if (type.equals(ParaType.CLOB)) {
			// A Clob is passed as is; any other object is handed to the driver to convert to CLOB
			// through setObject.
			if (para instanceof Clob) {
				preStmt.setClob(index, (Clob) para);
			} else {
				preStmt.setObject(index, para, Types.CLOB);
			}
		} else if (type.equals(ParaType.BLOB)) {
			// Same rule as CLOB: a Blob is passed directly, and anything else is left to the
			// driver's BLOB conversion.
			if (para instanceof Blob) {
				preStmt.setBlob(index, (Blob) para);
			} else {
				preStmt.setObject(index, para, Types.BLOB);
			}
		} else if (type.equals(ParaType.BYTES)) {
			// BYTES requires a byte array, while VARBINARY below accepts any object the driver can
			// convert.
			preStmt.setBytes(index, (byte[]) para);
		} else if (type.equals(ParaType.VARBINARY)) {
			preStmt.setObject(index, para, Types.VARBINARY);
		} else if (type.equals(ParaType.DECIMAL)) {
			preStmt.setObject(index, (BigDecimal) para, Types.DECIMAL);
		}
	}

	/**
	 * Same length check, retry and wrapping as executeQueryPreparedStmt, but returns the update
	 * count.
	 */
	@Override
	public int executeUpdatePreparedStmt(ParaType[] paraTypes, Object[] paras)
			throws ConnectionFailException, OSCSQLException {
		String methodName = "excuteUpdatePreparedStmt(Object[] paraTypes, Object[] paras)";
		if (DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName,
					"Starts to execute the SQL statement:\n" + sql + ". prameters: "
							+ getArrayString(paras) + ". Parameter types: " + getArrayString(paraTypes));
		}

		checkConditions(sql, 2);
		int retValue = 0;

		if (paras != null && paras.length != paraTypes.length) {
			if (DAConst.isTraceEnabled()) {
				DAConst.traceOnly(className, methodName,
						"Length of input parameters and parameter types are not same");
			}
			throw new OSCSQLException(null, new OSCMessage("04010204"));
		}

		try {
			retValue = executeUpdatePreparedStmtBody(paraTypes, paras);
		} catch (SQLException sqlEx) {
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				}

				try {
					retValue = executeUpdatePreparedStmtBody(paraTypes, paras);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			} else {
				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}

		if (DAConst.isTraceEnabled()) {
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		}

		return retValue;
	}

	/**
	 * Binds the parameters from index 1, runs executeUpdate on the cached prepared statement and
	 * returns its count. It sets no rs and records no warnings.
	 */
	private int executeUpdatePreparedStmtBody(ParaType[] paraTypes, Object[] paras)
			throws ConnectionFailException, OSCSQLException, SQLException {
		int retValue = 0;
		if (this.preparedStatement == null) {
			preparedStatement = this.connection.prepareStatement(this.sql);
		}

		// input parameter start index is 1
		int length = paras != null ? paras.length : 0;
		for (int i = 0; i < length; i++) {
			setParameter(this.preparedStatement, i + 1, paras[i], paraTypes[i]);
		}

		retValue = preparedStatement.executeUpdate();

		return retValue;
	}

	/**
	 * Runs an update and returns the generated-key result set instead of a count. It uses
	 * checkConditions mode 2 like the other update methods.
	 */
	@Override
	public ResultSet executeUpdatePreparedStmtReturnResultSet(ParaType[] paraTypes, Object[] paras)
			throws ConnectionFailException, OSCSQLException {
		String methodName = "excuteUpdatePreparedStmt(Object[] paraTypes, Object[] paras)";
		if (DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName,
					"Starts to execute the SQL statement:\n" + sql + ". prameters: "
							+ getArrayString(paras) + ". Parameter types: " + getArrayString(paraTypes));
		}

		checkConditions(sql, 2);
		ResultSet retValue = null;

		if (paras != null && paras.length != paraTypes.length) {
			if (DAConst.isTraceEnabled()) {
				DAConst.traceOnly(className, methodName,
						"Length of input parameters and parameter types are not same");
			}
			throw new OSCSQLException(null, new OSCMessage("04010204"));
		}

		try {
			retValue = executeUpdatePreparedStmtBodyReturnResultSet(paraTypes, paras);
		} catch (SQLException sqlEx) {
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				}

				try {
					retValue = executeUpdatePreparedStmtBodyReturnResultSet(paraTypes, paras);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			} else {
				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}

		if (DAConst.isTraceEnabled()) {
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		}

		return retValue;
	}

	/**
	 * The statement asks for generated keys only when this method is the one that creates it. A
	 * prepared statement already cached by another prepared method is reused as it was prepared.
	 */
	private ResultSet executeUpdatePreparedStmtBodyReturnResultSet(ParaType[] paraTypes,
			Object[] paras) throws ConnectionFailException, OSCSQLException, SQLException {

		ResultSet retValue = null;
		if (this.preparedStatement == null) {
			preparedStatement = this.connection.prepareStatement(this.sql,
					PreparedStatement.RETURN_GENERATED_KEYS);
		}

		// input parameter start index is 1
		int length = paras != null ? paras.length : 0;
		for (int i = 0; i < length; i++) {
			setParameter(this.preparedStatement, i + 1, paras[i], paraTypes[i]);
		}

		preparedStatement.executeUpdate();
		// The key set is returned directly and not stored in rs, so closeStatement closes it only
		// through the owning statement.
		retValue = preparedStatement.getGeneratedKeys();

		return retValue;
	}

	/**
	 * paras is a flat list of rows, each with paraTypes.length values, and every row becomes one
	 * batch entry. The row layout is checked in the body rather than here.
	 */
	@Override
	public int[] batchUpdatePreparedStmt(ParaType[] paraTypes, Object[] paras)
			throws ConnectionFailException, OSCSQLException {
		String methodName = "batchUpdatePreparedStmt(Object[] paraTypes, Object[] paras)";

		if (DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName,
					"Starts to execute the SQL statement:\n" + sql + ". prameters: "
							+ getArrayString(paras) + ". Parameter types: " + getArrayString(paraTypes));
		}

		checkConditions(sql, 2);

		int[] retValue = new int[0];

		synchronized (this.connection) {
			// Defaults to true so the finally block still has a value if getAutoCommit itself
			// throws. The retry reuses the value read before the first attempt.
			boolean autoCommit = true;
			try {
				autoCommit = connection.getAutoCommit();
				retValue = batchUpdatePreparedStmtBody(paraTypes, paras, autoCommit);
			} catch (SQLException sqlEx) {
				if (sqlEx.getErrorCode() == -4498
						&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
					if (DAConst.isTraceEnabled()) {
						DAConst.traceOnly(className, methodName,
								"sqlEx.getErrorCode() == -4498, re-run the statement");
					}

					try {
						retValue = batchUpdatePreparedStmtBody(paraTypes, paras, autoCommit);
					} catch (SQLException e) {
						if (DAConst.isTraceEnabled()) {
							DAConst.exceptionTraceOnly(e, className, methodName,
									"Fails to execute the SQL statement.");
						}
						throw new OSCSQLException(e, new OSCMessage("04010201"),
								e.getErrorCode(), e.getSQLState());
					}
				} else {
					// The -4498 error may be chained as the next exception of a batch failure
					java.sql.SQLException nextSQLEx = sqlEx.getNextException();
					if (nextSQLEx == null) {
						if (DAConst.isTraceEnabled()) {
							DAConst.exceptionTraceOnly(sqlEx, className, methodName,
									"Fails to execute the SQL statement.");
						}
						throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
								sqlEx.getErrorCode(), sqlEx.getSQLState());
					} else if (nextSQLEx.getErrorCode() == -4498
							&& DSOECommon.isClientRerouteException(nextSQLEx.getClass().toString())) {
						if (DAConst.isTraceEnabled()) {
							DAConst.traceOnly(className, methodName,
									"nextSQLEx.getErrorCode() == -4498, re-run the statement");
						}

						try {
							retValue = batchUpdatePreparedStmtBody(paraTypes, paras, autoCommit);
						} catch (SQLException e) {
							if (DAConst.isTraceEnabled()) {
								DAConst.exceptionTraceOnly(e, className, methodName,
										"Fails to execute the SQL statement.");
							}
							throw new OSCSQLException(e, new OSCMessage("04010201"),
									e.getErrorCode(), e.getSQLState());
						}
					} else {
						if (DAConst.isTraceEnabled()) {
							DAConst.exceptionTraceOnly(sqlEx, className, methodName,
									"Fails to execute the SQL statement.");
						}
						throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
								sqlEx.getErrorCode(), sqlEx.getSQLState());
					}
				}

			} finally {
				try {
					// Auto-commit is switched back on only when it was on before the call. A
					// caller that had it off keeps control of the commit.
					if (autoCommit && !connection.getAutoCommit()) {
						connection.setAutoCommit(true);
					}
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					}
					if (DAConst.isTraceEnabled()) {
						DAConst.traceOnly(className, methodName,
								"Failed to set AUTOCOMMIT of the databasce connection to true!");
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			}
		}

		if (DAConst.isTraceEnabled()) {
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		}

		return retValue;
	}

	/**
	 * For example, with three types and six values, batchCount is 2, row 0 uses paras[0..2] and
	 * row 1 uses paras[3..5]; six values against four types fails because 6 % 4 is 2. When paras
	 * is null, batchCount stays 1.
	 */
	private int[] batchUpdatePreparedStmtBody(ParaType[] paraTypes, Object[] paras,
			boolean autoCommit) throws ConnectionFailException, OSCSQLException, SQLException {
		String methodName = "batchUpdatePreparedStmtBody";

		int[] retValue = new int[0];

		int batchCount = 1;
		if (this.preparedStatement == null) {
			preparedStatement = this.connection.prepareStatement(this.sql);
		}

		if (paras != null) {
			if (paras.length < paraTypes.length || paras.length % paraTypes.length != 0) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName,
							"Length of input parameters and parameter types are not same");
				}
				// This OSCSQLException is not a SQLException, so the caller's retry logic does not
				// catch it, but its finally block still runs.
				throw new OSCSQLException(null, new OSCMessage("04010204"));
			}
			batchCount = paras.length / paraTypes.length;
		}

		// The caller's auto-commit value was read before this call. Auto-commit is switched off
		// here when it was on, so the batch rows run as one unit of work; a connection already
		// in manual-commit mode is left as it is.
		if (autoCommit) {
			this.connection.setAutoCommit(false);
		}

		for (int i = 0; i < batchCount; i++) {
			for (int j = 0; j < paraTypes.length; j++) {
				setParameter(this.preparedStatement, j + 1, paras[i * paraTypes.length + j],
						paraTypes[j]);
			}

			// Each addBatch snapshots the values bound for this row, so the next row can overwrite
			// the same indexes.
			preparedStatement.addBatch();
		}

		// executeBatch returns one update count per row, in row order.
		retValue = preparedStatement.executeBatch();

		if (autoCommit) {
			this.connection.setAutoCommit(true);
		}

		return retValue;
	}

	/**
	 * Output values are written into the caller's outParas array in place, and the procedure's
	 * first result set, if any, is returned. A mismatch in either the input pair or the output
	 * pair fails with the same message id.
	 */
	@Override
	public ResultSet executeStoredProc(ParaType[] inParaTypes, Object[] inParas,
			ParaType[] outParaTypes, Object[] outParas)
					throws ConnectionFailException, OSCSQLException {
		String methodName = "executeStoredProc(ParaType[] inParaTypes, Object[] inParas, ParaType outParaTypes, Object[] outParas)";
		if (DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName,
					"Starts to execute the SQL statement:\n" + sql + ". prameters: "
							+ getArrayString(inParas) + ". Parameter types: "
							+ getArrayString(inParaTypes));
		}

		checkConditions(sql, 3);
		ResultSet retValue = null;

		// The output lengths are compared only when both outParaTypes and outParas are non-null.
		// With a null outParas, no output parameters are registered.
		if ((inParas != null && inParas.length != inParaTypes.length) || (outParaTypes != null
				&& outParas != null && outParas.length != outParaTypes.length)) {
			if (DAConst.isTraceEnabled()) {
				DAConst.exitTraceOnly(className, methodName,
						"Length of input parameters and parameter types are not same");
			}
			throw new OSCSQLException(null, new OSCMessage("04010204"));
		}

		try {
			retValue = executeStoredProcBody(inParaTypes, inParas, outParaTypes, outParas);
		} catch (SQLException sqlEx) {
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				}

				try {
					retValue = executeStoredProcBody(inParaTypes, inParas, outParaTypes, outParas);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			} else {
				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}

		if (DAConst.isTraceEnabled()) {
			DAConst.exitTraceOnly(className, methodName,
					"Succeeds to execute the SQL statement." + sql + ". Output values : "
							+ getArrayString(outParas) + ". Output value types: "
							+ getArrayString(outParaTypes));
		}
		return retValue;
	}

	/**
	 * Input parameters take indexes 1 to inLength, and outputs follow them. For example, two
	 * inputs and one output bind indexes 1 and 2 and register index 3. The returned set is not
	 * stored in rs.
	 */
	private ResultSet executeStoredProcBody(ParaType[] inParaTypes, Object[] inParas,
			ParaType[] outParaTypes, Object[] outParas)
					throws ConnectionFailException, OSCSQLException, SQLException {
		ResultSet retValue = null;

		if (this.callableStatement == null) {
			callableStatement = this.connection.prepareCall(this.sql);
		}

		// input parameter start index is 1
		int inLength = inParas != null ? inParas.length : 0;
		for (int i = 0; i < inLength; i++) {
			setParameter(this.callableStatement, i + 1, inParas[i], inParaTypes[i]);
		}

		// Register output parameter
		int outLength = outParas != null ? outParas.length : 0;
		for (int i = 0; i < outLength; i++) {
			// Output parameters must be registered before execute, or the driver cannot return
			// their values.
			registerOutParameter(this.callableStatement, inLength + i + 1, outParaTypes[i]);
		}

		// execute returns true only when the first result is a result set; otherwise null is
		// returned, and later sets can be reached through getMoreResults.
		if (callableStatement.execute()) {
			retValue = callableStatement.getResultSet();
		}

		// get output parameter
		for (int i = 0; i < outLength; i++) {
			// Outputs are read after execute, each converted by getOutValue with its declared
			// type.
			outParas[i] = getOutValue(this.callableStatement, inLength + i + 1, outParaTypes[i]);
		}
		return retValue;
	}

	/*
	 * While executing Stored Procedure, Register output parameter with data type
	 */
	private void registerOutParameter(CallableStatement callableStmt, int index, ParaType type)
			throws SQLException {
		// Maps each ParaType to the JDBC output type; BIGDECIMAL is registered as NUMERIC. BYTES,
		// VARBINARY and DECIMAL are not listed, so an output of those types is left unregistered.
		if (type.equals(ParaType.CHAR)) {
			callableStmt.registerOutParameter(index, java.sql.Types.CHAR);
		} else if (type.equals(ParaType.VARCHAR)) {
			callableStmt.registerOutParameter(index, java.sql.Types.VARCHAR);
		} else if (type.equals(ParaType.INTEGER)) {
			callableStmt.registerOutParameter(index, java.sql.Types.INTEGER);
		} else if (type.equals(ParaType.TIMESTAMP)) {
			callableStmt.registerOutParameter(index, java.sql.Types.TIMESTAMP);
		} else if (type.equals(ParaType.DATE)) {
			callableStmt.registerOutParameter(index, java.sql.Types.DATE);
		} else if (type.equals(ParaType.TIME)) {
			callableStmt.registerOutParameter(index, java.sql.Types.TIME);
		} else if (type.equals(ParaType.BOOLEAN)) {
			callableStmt.registerOutParameter(index, java.sql.Types.BOOLEAN);
		} else if (type.equals(ParaType.DOUBLE)) {
			callableStmt.registerOutParameter(index, java.sql.Types.DOUBLE);
		} else if (type.equals(ParaType.FLOAT)) {
			callableStmt.registerOutParameter(index, java.sql.Types.FLOAT);
		} else if (type.equals(ParaType.LONG)) {
			callableStmt.registerOutParameter(index, java.sql.Types.BIGINT);
		} else if (type.equals(ParaType.SHORT)) {
			callableStmt.registerOutParameter(index, java.sql.Types.SMALLINT);
		} else if (type.equals(ParaType.BIGDECIMAL)) {
			callableStmt.registerOutParameter(index, java.sql.Types.NUMERIC);
		} else if (type.equals(ParaType.CLOB)) {
			callableStmt.registerOutParameter(index, java.sql.Types.CLOB);
		} else if (type.equals(ParaType.BLOB)) {
			callableStmt.registerOutParameter(index, java.sql.Types.BLOB);
		}
	}

	/*
	 * While executing Stored Procedure, get value from output parameter
	 */
	private Object getOutValue(CallableStatement callableStmt, int index, ParaType type)
			throws SQLException {
		// Numeric and boolean outputs are read with primitive getters and boxed, so a SQL NULL
		// comes back as 0 or false, not null. SHORT is read with getObject, so its Java class is
		// whatever the driver returns. Types not listed yield null.
		Object retValue = null;

		if (type.equals(ParaType.CHAR)) {
			retValue = callableStmt.getString(index);
		} else if (type.equals(ParaType.VARCHAR)) {
			retValue = callableStmt.getString(index);
		} else if (type.equals(ParaType.INTEGER)) {
			retValue = Integer.valueOf(callableStmt.getInt(index));
		} else if (type.equals(ParaType.TIMESTAMP)) {
			retValue = callableStmt.getTimestamp(index);
		} else if (type.equals(ParaType.DATE)) {
			retValue = callableStmt.getDate(index);
		} else if (type.equals(ParaType.TIME)) {
			retValue = callableStmt.getTime(index);
		} else if (type.equals(ParaType.BOOLEAN)) {
			retValue = Boolean.valueOf(callableStmt.getBoolean(index));
		} else if (type.equals(ParaType.DOUBLE)) {
			retValue = Double.valueOf(callableStmt.getDouble(index));
		} else if (type.equals(ParaType.FLOAT)) {
			retValue = Float.valueOf(callableStmt.getFloat(index));
		} else if (type.equals(ParaType.LONG)) {
			retValue = Long.valueOf(callableStmt.getLong(index));
		} else if (type.equals(ParaType.SHORT)) {
			retValue = callableStmt.getObject(index);
		} else if (type.equals(ParaType.BIGDECIMAL)) {
			retValue = callableStmt.getBigDecimal(index);
		} else if (type.equals(ParaType.CLOB)) {
			retValue = callableStmt.getClob(index);
		} else if (type.equals(ParaType.BLOB)) {
			retValue = callableStmt.getBlob(index);
		}

		return retValue;
	}

	@Override
	public ResultSet getResultSet() throws OSCSQLException {
		// Returns the set stored by executeQuery, executeQueryPreparedStmt or getMoreResults, or
		// null after closeStatement.
		return rs;
	}

	// For executeStoredProc resultset, if resultset is more than one, after get ResultSet by
	// getResultSet,
	// then call getMoreResults() to check if there is another ResultSet and can get the next by
	// getResultSet
	@Override
	public boolean getMoreResults() throws OSCSQLException {
		// Only one statement is consulted: a cached prepared statement wins over the callable one.
		// JDBC's getMoreResults closes the current result set before moving on. When it returns
		// false, the rs field is left unchanged and false is returned.
		String methodName = "getMoreResults()";

		boolean retValue = false;
		try {
			if (preparedStatement != null) {
				if (preparedStatement.getMoreResults()) {
					this.rs = preparedStatement.getResultSet();
					retValue = true;
				}
			} else if (callableStatement != null) {
				if (callableStatement.getMoreResults()) {
					this.rs = callableStatement.getResultSet();
					retValue = true;
				}
			}
		} catch (SQLException sqlEx) {
			if (DAConst.isTraceEnabled()) {
				DAConst.exceptionTraceOnly(sqlEx, className, methodName,
						"Fails to get more ResultSet.");
			}
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		}
		return retValue;
	}

	@Override
	public void close() {
		// After close, the connection and SQL text are null, and setSQLStatement can restore only
		// the text.
		String methodName = "close()";
		if (DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
		}
		closeStatement();
		connection = null;
		sql = null;
		if (DAConst.isTraceEnabled()) {
			DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
		}
	}

	/**
	 * Each close failure is swallowed or only traced, so every later resource still gets its close
	 * attempt. All four fields are then nulled.
	 */
	private void closeStatement() {
		String methodName = "closeStatement()";
		if (this.rs != null) {
			try {
				this.rs.close();
			} catch (SQLException sqlEx) {
			}
		}
		if (this.statement != null) {
			try {
				this.statement.close();
			} catch (SQLException sqlEx) {
			}
		}
		if (this.preparedStatement != null) {
			try {
				// Remaining result sets are drained and closed before the statement itself is
				// closed; a failure stops the draining but not the close below.
				while (preparedStatement.getMoreResults()) {
					preparedStatement.getResultSet().close();
				}
			} catch (SQLException sqlEx) {
			}
			try {
				this.preparedStatement.close();
			} catch (SQLException sqlEx) {
				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close statement.");
				}
			}
		}

		// Remaining result sets of the stored procedure call need be closed
		if (this.callableStatement != null) {
			try {
				while (callableStatement.getMoreResults()) {
					callableStatement.getResultSet().close();
				}
			} catch (SQLException sqlEx) {
			}
			try {
				this.callableStatement.close();
			} catch (SQLException sqlEx) {
				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close statement.");
				}
			}
		}

		// Clearing the fields makes the next execute call create new statements for the current
		// SQL text.
		this.statement = null;
		this.preparedStatement = null;
		this.callableStatement = null;
		this.rs = null;
	}

	/**
	 * Returns the cached plain statement. This is null before the first plain execution and after
	 * closeStatement.
	 */
	public Statement getStatement() {
		return statement;
	}

}
