/*
 * Runs numbered or directly given SQL against a Derby connection through one reusable prepared or
 * callable statement. Callers pick the text with setSQLStatement, either by number from the
 * constructor's map or as a string, and then call an execute method. Each execute method first
 * calls close(), so a ResultSet handed back stays valid only until the next execution or close.
 * Statement numbers above 1000 have their "??" markers replaced textually by the values, while
 * other statements bind values through setVal, which can also build JDBC batches. Any execution
 * that takes over one second can be logged with Derby runtime statistics by dumpDerbyRTS.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.util.EnvUtils;

import java.io.FileWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;

public class DerbyExecutor implements BatchStaticSQLExecutor,
		DynamicSQLExecutor {

	/**
	 * Connection shared by every statement this executor prepares; nothing here closes it.
	 */
	private final Connection con;

	private final String name;

	/**
	 * Statement texts keyed by number; the map passed in is kept by reference, not copied.
	 */
	private final HashMap<Integer, String> sqlMap;

	/**
	 * Current statement and result; each execute method closes and replaces them, so only one is
	 * live at a time.
	 */
	private PreparedStatement ps;

	private ResultSet rs;

	private CallableStatement cs;

	/**
	 * Text and number of the statement chosen last; sqlNo is -1 for text set directly, and a value
	 * above 1000 selects textual "??" substitution.
	 */
	private String sql;

	private int sqlNo;

	/**
	 * Reads the identity value most recently generated on this connection, used after an INSERT in
	 * executeQuery(int, ...).
	 */
	private static final String GETID = "SELECT IDENTITY_VAL_LOCAL() AS ID FROM SYSIBM.SYSDUMMY1";
	private static final String className = DerbyExecutor.class.getName();

	public DerbyExecutor(Connection con, HashMap<Integer, String> props,
			String name) throws SQLException {
		this.con = con;
		this.sqlMap = props;
		this.name = name;

	}

	/**
	 * Prepares and immediately closes every mapped statement only to surface errors early; a
	 * failure is traced and the loop goes on with the next statement.
	 */
	public void prepareAll() {
		Collection<String> sqls = this.sqlMap.values();

		for (String sql : sqls) {
			// statements with "??" placeholders are completed at execution time
			if (sql.indexOf("??") > 0)
				continue;
			PreparedStatement stmt = null;
			try {
				stmt = this.con.prepareStatement(sql);
				stmt.close();
			} catch (SQLException e) {
				DAConst.exceptionTraceOnly(e, className,
						"prepareAll", sql);
			} finally {
				try {
					if (stmt != null && !stmt.isClosed())
						stmt.close();
				} catch (SQLException e1) {
					// Do nothing
				}
			}
		}

	}

	/**
	 * Any statement whose text contains "INSERT" is run as an update, and the returned ResultSet
	 * then holds the generated identity from GETID rather than rows of the statement; every other
	 * number is run as a query.
	 */
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException,
			OSCSQLException {
		String sql = setSQLStatement(sqlNo);
		if (sql.contains("INSERT")) {
			this.batchUpdatePreparedStmt(hostVarTypes, hostVars);
			// Switching to GETID sets sqlNo to -1, so the identity query goes through the bound
			// path with no values.
			setSQLStatement(GETID);
			return executeQuery();
		} else
			return executeQueryPreparedStmt(hostVarTypes, hostVars);
	}

	public ResultSet executeQuery() throws ConnectionFailException,
			OSCSQLException {
		return executeQueryPreparedStmt(null, null);
	}

	public ResultSet executeQueryPreparedStmt(ParaType[] paraTypes,
			Object[] paras) throws ConnectionFailException, OSCSQLException {
		String methodName = "executeQueryPreparedStmt";
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName,
					generateSqlTrace(paras, this.sql));
		try {
			// Closes the previous result set and statement, which invalidates any ResultSet
			// returned earlier.
			close();
			// Numbers above 1000 get their values spliced into the SQL text, so paraTypes plays no
			// part on that path.
			if (sqlNo > 1000) {
				String replacedSql = replaceHostVar(paras);
				this.ps = this.con.prepareStatement(replacedSql);
			} else {
				this.ps = this.con.prepareStatement(this.sql);
				setVal(paraTypes, paras);
			}
			// Only the executeQuery call is timed, not preparing or binding.
			long beginTime = System.currentTimeMillis();
			this.rs = this.ps.executeQuery();
			long elapseTime = System.currentTimeMillis() - beginTime;
			if (elapseTime > 1000)
				dumpDerbyRTS(paras, elapseTime);
			if (DAConst.isTraceEnabled())
				DAConst.exitTraceOnly(className, methodName, "");
			return this.rs;
		} catch (SQLException e) {
			throw new OSCSQLException(e);
		}
	}

	/**
	 * Only when the DERBY_TUNING debug option is on, appends the statement, its values, the
	 * elapsed time and the rows of statement 13 from the "common" map to derby_perf.log under the
	 * Derby path. Statement 13 runs on a separate executor over the same connection, because
	 * running it through this executor would close the result set about to be returned. Any error
	 * is printed and swallowed, so logging cannot fail the caller.
	 */
	private void dumpDerbyRTS(Object[] paras, long elapseTime) {
		try {
			if (!EnvUtils
					.isOptionEnabled(EnvUtils.DebugOptions.DERBY_TUNING))
				return;

			// The FileWriter opens in append mode, so each slow statement adds an entry instead of
			// replacing the file.
			FileWriter fw = new FileWriter(DerbyConnectionUtils.getDerbyPath()
					+ "derby_perf.log", true);
			fw.append(this.generateSqlTrace(paras, this.sql)).append("\n");
			DerbyExecutor exec = SQLExecutorFactory.newDerbyExecutor(this.con,
					"common");
			fw.append("elapse time: ").append(String.valueOf(elapseTime)).append("\n");
			exec.setSQLStatement(13);
			ResultSet rtsRs = exec.executeQuery();
			while (rtsRs.next()) {
				fw.append(rtsRs.getString(1)).append("\n");
			}
			rtsRs.close();
			SQLExecutorFactory.releaseSQLExecutor(exec);
			fw.append("\n\n\n\n\n");
			fw.flush();
			fw.close();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * An unknown number throws RuntimeException instead of leaving the old text in place. The
	 * sqlNo stored here decides between textual substitution and binding in the execute methods.
	 */
	private String setSQLStatement(int sqlNo) {
		String sql = this.sqlMap.get(Integer.valueOf(sqlNo));

		if (sql == null) {
			throw new RuntimeException("sql no " + sqlNo);
		}
		this.sql = sql;
		this.sqlNo = sqlNo;
		return sql;
	}

	/**
	 * Direct text is marked with sqlNo -1, so it is always bound through setVal and traced as
	 * "dyn".
	 */
	public void setSQLStatement(String sql) {
		this.sql = sql;
		this.sqlNo = -1;
	}

	/**
	 * Builds trace text from the phase name, the statement number with its SQL, and then the
	 * values. For example, SQL with two '?' markers and six values gives three lines of two values
	 * each. With no markers, objCnt never returns to zero, so all values stay on one line.
	 */
	private String generateSqlTrace(Object[] hostVars, String sql) {
		StringBuffer sb = new StringBuffer();
		sb.append("phase:" + this.name + "\r\n");
		String no = this.sqlNo == -1 ? "dyn" : String.valueOf(this.sqlNo);
		sb.append(String.valueOf(no) + ":" + sql).append("\n");
		if (hostVars != null) {
			// count the '?' markers to put one parameter row per line
			int markerCnt = 0;
			byte[] bytes;
			int length = (bytes = sql.getBytes()).length;
			for (int i = 0; i < length; i++) {
				byte c = bytes[i];
				// 63 is the byte for '?'.
				if (c == 63)
					markerCnt++;
			}
			int objCnt = 0;

			Object[] os;
			int objLength = (os = hostVars).length;
			for (int i = 0; i < objLength; i++) {
				Object obj = os[i];
				sb.append(obj).append(", ");
				objCnt++;
				if (objCnt == markerCnt) {
					sb.append("\n");
					objCnt = 0;
				}
			}
		}

		return sb.toString();
	}

	/**
	 * Replaces each "??" in order with the next value's toString. For example, "SELECT * FROM ??
	 * WHERE C = ??" with {"T", 5} becomes "SELECT * FROM T WHERE C = 5". quoteReplacement keeps
	 * any '$' and '\' in a value literal.
	 */
	private String replaceHostVar(Object[] hostVars) {
		String ret = this.sql;
		Object[] os;
		int length = (os = hostVars).length;
		for (int i = 0; i < length; i++) {
			Object val = os[i];
			ret = ret.replaceFirst("\\?\\?", Matcher.quoteReplacement(val.toString()));
		}

		return ret;
	}

	/**
	 * Binds values to positions starting at 1 and returns whether a batch was built. Batch mode
	 * holds when the values form several whole rows. For example, 2 types and 6 values give three
	 * rows: after every second value addBatch is called and pos resets to 1. A null value needs
	 * hostVarTypes to pick the SQL type for setNull.
	 */
	private boolean setVal(ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException {
		if (hostVars == null)
			return false;
		boolean inbatch = (hostVarTypes != null) && (hostVars != null)
				&& (hostVars.length > hostVarTypes.length)
				&& (hostVars.length % hostVarTypes.length == 0);
		ParaType type = null;
		int pos = 1;
		Object[] os;
		int length = (os = hostVars).length;
		for (int i = 0; i < length; i++) {
			Object val = os[i];
			if (val == null) {
				// Passes the java.sql.Types code for the declared type; a null whose type is not
				// listed here binds nothing.
				type = hostVarTypes[(pos - 1)];
				if (type == ParaType.CHAR)
					this.ps.setNull(pos, 1);
				else if (type == ParaType.TIMESTAMP)
					this.ps.setNull(pos, 93);
				else if (type == ParaType.VARCHAR)
					this.ps.setNull(pos, 12);
				else if (type == ParaType.DOUBLE)
					this.ps.setNull(pos, 8);
				else if (type == ParaType.INTEGER)
					this.ps.setNull(pos, 4);
				else if (type == ParaType.BYTES)
					this.ps.setNull(pos, -3);
			} else if ((val instanceof Integer)) {
				this.ps.setInt(pos, ((Integer) val).intValue());
			} else if ((val instanceof Long)) {
				this.ps.setLong(pos, ((Long) val).longValue());
			} else if ((val instanceof Double)) {
				this.ps.setDouble(pos, ((Double) val).doubleValue());
			} else if ((val instanceof Float)) {
				this.ps.setFloat(pos, ((Float) val).floatValue());
			} else if ((val instanceof Short)) {
				this.ps.setShort(pos, ((Short) val).shortValue());
			} else if ((val instanceof String)) {
				this.ps.setString(pos, (String) val);
			} else if ((val instanceof Timestamp)) {
				this.ps.setTimestamp(pos, (Timestamp) val);
			} else if ((val instanceof int[])) {
				// An int[] fills consecutive positions, one per element. The pos-- undoes the last
				// increment, so the shared pos++ below leaves pos just past the array.
				int[] is = (int[]) val;
				int m = is.length;
				for (int k = 0; k < m; k++) {
					int v = is[k];
					this.ps.setInt(pos++, v);
				}
				pos--;
			} else if ((val instanceof byte[])) {
				this.ps.setBytes(pos, (byte[]) val);
			} else {
				// Any other value class throws RuntimeException naming the class and the declared
				// type.
				throw new RuntimeException("sql value "
						+ val.getClass().toString() + " :"
						+ hostVarTypes[(pos - 1)]);
			}

			if ((inbatch) && (hostVarTypes.length == pos)) {
				this.ps.addBatch();
				pos = 1;
			} else {
				pos++;
			}

		}

		return inbatch;
	}

	/**
	 * Each input is bound with setString in order, and a non-String input throws RuntimeException.
	 * Returns the first result set if execute produced one, otherwise null; the callable stays in
	 * cs until the next close.
	 */
	public ResultSet executeStroredProcedure(int sqlNo,
			ParaType[] inParaTypes, Object[] inParas,
			ParaType[] outParaTypes, Object[] outParas)
			throws ConnectionFailException, OSCSQLException {
		close();
		String sql = this.sqlMap.get(Integer.valueOf(sqlNo));
		if (sql == null) {
			throw new RuntimeException("sql no " + sqlNo);
		}
		try {
			this.cs = this.con.prepareCall(sql);
			int pos = 1;
			if (inParas != null) {
				for (int i = 0; i < inParas.length; i++) {
					Object val = inParas[i];
					if (!(val instanceof String)) {
						throw new RuntimeException("sql value "
								+ val.getClass().toString() + " :"
								+ inParaTypes[(pos - 1)]);
					}
					this.cs.setString(pos, (String) val);
					pos++;
				}
			}
			if (this.cs.execute())
				return this.cs.getResultSet();
			return null;
		} catch (SQLException e) {
			throw new OSCSQLException(e);
		}
	}

	/**
	 * Returns the first update count; for a batch, that is only the first row's count.
	 */
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes,
			Object[] inHostVars) throws ConnectionFailException,
			OSCSQLException {
		setSQLStatement(sqlNo);

		return this.batchUpdatePreparedStmt(hostVarTypes, inHostVars)[0];
	}

	public int executeUpdate() throws ConnectionFailException, OSCSQLException {

		return this.batchUpdatePreparedStmt(null, null)[0];
	}

	public int executeUpdatePreparedStmt(ParaType[] paraTypes, Object[] paras)
			throws ConnectionFailException, OSCSQLException {

		return this.batchUpdatePreparedStmt(paraTypes, paras)[0];
	}

	public int[] batchUpdate() throws ConnectionFailException, OSCSQLException {

		return this.batchUpdatePreparedStmt(null, null);
	}

	/**
	 * With paraTypes given but no values, returns {0} without running anything. In batch mode,
	 * auto-commit is switched off around executeBatch and switched back on in finally. Under JDBC,
	 * turning auto-commit back on commits the open transaction, so the batched rows are committed
	 * together. The timer here includes preparing and binding, and a time over one second triggers
	 * dumpDerbyRTS.
	 */
	public int[] batchUpdatePreparedStmt(ParaType[] paraTypes, Object[] paras)
			throws ConnectionFailException, OSCSQLException {
		String methodName = "batchUpdatePreparedStmt";

		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName,
					generateSqlTrace(paras, this.sql));
		try {
			close();

			if ((paraTypes != null) && ((paras == null) || (paras.length == 0))) {
				return new int[1];
			}
			long beginTime = System.currentTimeMillis();
			boolean inbatch = false;
			if (sqlNo > 1000) {
				String replacedSql = replaceHostVar(paras);
				this.ps = this.con.prepareStatement(replacedSql);
			} else {
				this.ps = this.con.prepareStatement(this.sql);
				inbatch = setVal(paraTypes, paras);
			}

			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, "batch = " + inbatch);
			int[] ret;
			if (inbatch) {
				boolean ac = this.con.getAutoCommit();

				if (ac)
					this.con.setAutoCommit(false);
				try {
					ret = this.ps.executeBatch();
					this.ps.close();
				} finally {
					if (ac)
						this.con.setAutoCommit(true);
				}

				if (DAConst.isTraceEnabled())
					DAConst.exitTraceOnly(className, methodName, "");
			} else {
				int r = this.ps.executeUpdate();
				this.ps.close();
				if (DAConst.isTraceEnabled())
					DAConst.exitTraceOnly(className, methodName, "");
				ret = new int[] { r };
			}
			long elapseTime = System.currentTimeMillis() - beginTime;
			if (elapseTime > 1000)
				dumpDerbyRTS(paras, elapseTime);
			return ret;
		} catch (SQLException e) {
			throw new OSCSQLException(e);
		}
	}

	/**
	 * Runs the numbered statement and discards the update counts.
	 */
	public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException,
			OSCSQLException {
		setSQLStatement(sqlNo);
		batchUpdatePreparedStmt(hostVarTypes, hostVars);
	}

	public ResultSet executeUpdatePreparedStmtReturnResultSet(
			ParaType[] paraTypes, Object[] paras)
			throws ConnectionFailException, OSCSQLException {

		return null;
	}

	public void addWarning(OSCMessage warning) {
		// Method not implemented
	}

	/**
	 * Closes the result set, the prepared statement and the callable statement in that order and
	 * clears the fields; a failure is printed, not thrown.
	 */
	public void close() {
		try {
			if (this.rs != null)
				this.rs.close();
			this.rs = null;
			if ((this.ps != null) && (!this.ps.isClosed()))
				this.ps.close();
			this.ps = null;

			if ((this.cs != null) && (!this.cs.isClosed()))
				this.cs.close();
			this.cs = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Connection getConnection() {
		return null;
	}

	public List getWarnings() {
		return null;
	}

	public void setConnection(Connection conn) {
		// Method not implemented
	}

	public boolean execute() throws SQLException {
		return false;
	}

	public ResultSet executeStoredProc(ParaType[] inParaTypes,
			Object[] inParas, ParaType[] outParaTypes, Object[] outParas)
			throws ConnectionFailException, OSCSQLException {
		return null;
	}

	public boolean getMoreResults() throws OSCSQLException {
		return false;
	}

	public ResultSet getNextResultSet() throws OSCSQLException {
		return null;
	}

	public ResultSet getResultSet() throws OSCSQLException {
		return null;
	}

	@Override
	public String getSQLStatement() {
		return this.sql;
	}

	/**
	 * Unlike setSQLStatement(int), an unknown number yields null here instead of an exception.
	 */
	@Override
	public String getSQLStatement(int sqlNo) {
		return this.sqlMap.get(sqlNo);
	}

}
