/*
 * Identifies one optimization hint in a DB2 for z/OS PLAN_TABLE by query number, application,
 * program, collection, version, hint name and the SQLID qualifying the table, and runs the hint
 * operations on those rows. isHintExist counts matching rows, deletePlanHintForVPH deletes them in
 * its own transaction, and copyPlanHintForVPH reads a source hint's rows, rewrites their identity
 * columns, clears the target and inserts the copies. generateDefaultIdentifierUsedForVPH explains
 * a probe statement once to learn default APPLNAME, PROGNAME, VERSION and COLLID values, caches
 * them in a static template and stamps them onto new identifiers. isOptimizationHintseEnabled
 * calls DSNWZP and parses its text output to report whether hints are allowed. The delete and copy
 * methods lock on the connection and switch autocommit off and back on; copy calls isHintExist and
 * the delete while holding that lock.
 */
package com.ibm.datatools.dsoe.vph.zos;

import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.util.Utility;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import com.ibm.datatools.dsoe.vph.zos.exception.SameHintIdentifierException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * The hint information for a specific query and plan.
 */
public class HintIdentifier {
	/**
	 * Class name passed as the source to every VPHLogTracer call in this class.
	 */
	static String className = HintIdentifier.class.getName();

	/**
	 * indicates that the DSNZPARM has been enabled to use plan hint
	 */
	public final static int OPTIMIZATION_HINT_ZPARM_ENABLED = 1;

	/**
	 * indicates that the DSNZPARM has been disabled to use plan hint
	 */
	public final static int OPTIMIZATION_HINT_ZPARM_DISABLED = 2;

	/**
	 * indicates that we cannot figure the status of the DSNZPARM
	 */
	public final static int FAILED_TO_CHECK_OPTIMIZATION_HINT_ZPARM_STATUS = 3;


	
	// PLAN_TABLE APPLNAME
	String applName;

	// PLAN_TABLE COLLID
	String collid;

	// PLAN_TABLE OPTHINT: the name of the hint
	String hintName;

	// PLAN_TABLE QUERYNO
	int queryno;

	// PLAN_TABLE PROGNAME
	String progName;

	// PLAN_TABLE VERSION
	String version;

	// SQL ID qualifying the PLAN_TABLE
	String sqlid;

	public String getApplName() {
		return applName;
	}

	public void setApplName(String applName) {
		this.applName = applName;
	}

	public String getCollid() {
		return collid;
	}

	public void setCollid(String collid) {
		this.collid = collid;
	}

	public String getHintName() {
		return hintName;
	}

	public void setHintName(String hintName) {
		this.hintName = hintName;
	}

	public String getProgName() {
		return progName;
	}

	public void setProgName(String progName) {
		this.progName = progName;
	}

	public int getQueryno() {
		return queryno;
	}

	public void setQueryno(int queryno) {
		this.queryno = queryno;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
	/**
	 * The SQLID chooses which schema's PLAN_TABLE the queries and deletes address through
	 * Constants.getSQLIDPrefix, and equals compares it like the other fields.
	 */
	public String getSqlid() {
		return sqlid;
	}

	public void setSqlid(String sqlid) {
		this.sqlid = sqlid;
	}
	
	/**
	 * Check whether the specified hint exists in current PLAN_TABLE table
	 * 
	 * @param con
	 *        the DB2 connection
	 * @return a boolean which indicates whether the hints exist or not
	 * @throws DSOEException
	 */
	public boolean isHintExist(Connection con) throws DSOEException {
		String methodName = "public boolean isHintExist(Connection con) throws OSCException";
		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.entryLogTrace(className, methodName,
					"Began to check wheter the hint exists.");
		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.infoLogTrace(className, methodName, this.toString());

		DynamicSQLExecutor executor = null;

		try {

			// Each string field is compared as a quoted literal with its quotes doubled by
			// escapeLiteral, e.g. an APPLNAME of O'K is sent as 'O''K'; QUERYNO is numeric and
			// goes in unquoted, and the table name is prefixed from sqlid.
			String query = "select count(*) as COUNT from "
					+ Constants.getSQLIDPrefix(sqlid)
					+ "PLAN_TABLE where QUERYNO=" + this.getQueryno()
					+ " and APPLNAME='" + escapeLiteral(this.getApplName()) + "' and PROGNAME='"
					+ escapeLiteral(this.getProgName()) + "' and COLLID='" + escapeLiteral(this.getCollid())
					+ "' and  VERSION='" + escapeLiteral(this.getVersion()) + "' and OPTHINT='"
					+ escapeLiteral(this.getHintName()) + "'";

			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.infoLogTrace(className, methodName, "SQL:" + query);

			executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
			executor.setSQLStatement(query);

			ResultSet rs = executor.executeQuery();

			// count(*) yields one row; a count above zero means at least one PLAN_TABLE row
			// carries exactly this identifier, and one hint may span several rows.
			if (rs != null && rs.next()) {
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.exitLogTrace(className, methodName,
							"Returns true.");
				int count = rs.getInt("COUNT");
				if (count > 0)
					return true;
				else
					return false;
			}

			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exitLogTrace(className, methodName,
						"Returns false");
			// Reached only when the executor returned no result set or an empty one.
			return false;
		} catch (ConnectionFailException e) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName,
						e.getMessage());
			throw e;
		} catch (OSCSQLException e) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName,
						e.getMessage());
			throw e;
		} catch (SQLException e) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName,
						e.getMessage());
			throw new DSOEException(e);
		} finally {
			// Runs on every path, including the returns inside the try, so the executor is always
			// handed back to the factory once created.
			if (executor != null) {
				SQLExecutorFactory.releaseSQLExecutor(executor);
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.infoLogTrace(className, methodName,
							"StaticSQLExecutor was released.");
			}
		}
	}

	/**
	 * Template shared by every caller, holding the APPLNAME, PROGNAME, VERSION, COLLID and SQLID
	 * learned from the probe explain; it stays null until a probe succeeds, and its queryno and
	 * hintName are never set.
	 */
	private static HintIdentifier defaultHintIdentifier = null;

	/**
	 * Generate the default hint identifier used for VPH. Return null if failed.
	 * 
	 * @param con
	 *        the DB2 connection
	 * @param queryno
	 *        the specific query number
	 * @param hintName
	 *        the specific hint name
	 * @param explainProperties
	 *        the execution parameter of explain process for VPH
	 * @return the generated hint identifier. The value is null if failed to
	 *         generate the default hint identifier.
	 */
	public static synchronized HintIdentifier generateDefaultIdentifierUsedForVPH(
			Connection con, int queryno, String hintName,
			Properties explainProperties) throws DSOEException {
		// Once the template exists, the connection and properties passed in are ignored and the
		// first values are reused; while it is null, each call runs the probe again, so a failed
		// attempt is retried on the next call.
		if (defaultHintIdentifier != null)
			return createNewHintIdentifierFromDefaultValue(queryno, hintName);

		createDefaultIdentifierInfo(con, explainProperties);

		// Yields null if the probe found no row, since the template is then still null.
		return createNewHintIdentifierFromDefaultValue(queryno, hintName);
	}

	/**
	 * One labelled line per field; isHintExist writes this to the trace on entry.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("HINTNAME : " + hintName + "\n");
		buf.append("QUERYNO  : " + queryno + "\n");
		buf.append("PROGNAME : " + progName + "\n");
		buf.append("APPLNAME : " + applName + "\n");
		buf.append("COLLID   : " + collid + "\n");
		buf.append("VERSION  : " + version + "\n");
		buf.append("SQLID    : " + sqlid + "\n");
		return buf.toString();
	}

	/**
	 * Equal when all six string fields match, with two nulls counting as a match, and the query
	 * numbers are equal; copyPlanHintForVPH relies on this to refuse a copy onto the same
	 * identifier.
	 */
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (obj instanceof HintIdentifier) {
			HintIdentifier old = (HintIdentifier) obj;
			if (isTwoStringSame(old.getApplName(), this.getApplName())
					&& isTwoStringSame(old.getCollid(), this.getCollid())
					&& isTwoStringSame(old.getHintName(), this.getHintName())
					&& isTwoStringSame(old.getProgName(), this.getProgName())
					&& isTwoStringSame(old.getVersion(), this.getVersion()) 
					&& isTwoStringSame(old.getSqlid(), this.getSqlid())
					&& (old.getQueryno() == this.getQueryno()))
				return true;
			return false;
		}
		return false;
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal; null is passed
	 * through as null.
	 */
	private static String escapeLiteral(String value) {
		if (value == null)
			return null;
		return value.replace("'", "''");
	}

	/**
	 * Null-tolerant string equality: true for two nulls or two equal strings, false when exactly
	 * one side is null.
	 */
	private boolean isTwoStringSame(String str1, String str2) {
		if (str1 == null && str2 == null)
			return true;
		if (str1 != null && str1.equals(str2))
			return true;
		if (str2 != null && str2.equals(str1))
			return true;
		return false;
	}

	/**
	 * Explains a test statement and reads back the APPLNAME, PROGNAME,
	 * VERSION and COLLID of the resulting PLAN_TABLE rows to build the
	 * default hint identifier. The test rows are deleted afterwards.
	 */
	private static synchronized void createDefaultIdentifierInfo(
			Connection conn, Properties explainProperties) throws DSOEException {
		String methodName = "synchronized static private void createDefaultIdentifierUsedForVPH(...)";
		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.entryLogTrace(className, methodName,
					"Began to create default hint identifier.");
		// A null connection is rejected before any executor is created, so the finally block then
		// has nothing to release.
		if (conn == null) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer
						.errorLogTrace(className, methodName,
								"The DB2 connection is null. IllegalArgumentException was raised.");
			throw new IllegalArgumentException("The DB2 connection is null.");
		}

		DynamicSQLExecutor planExecutor = null;
		DynamicSQLExecutor selectExecutor = null;
		DynamicSQLExecutor deleteExecutor = null;

		try {
			// The statement is only a probe: its plan rows are read for their identity columns and
			// then deleted; it is qualified with the trimmed SQLID when one is set.
			String explaintTestSQL = "select * from PLAN_TABLE"; 

			// Constants.getSQLID decides from the connection and properties which schema's
			// PLAN_TABLE the probe uses; a null or blank result leaves every table name below
			// unqualified.
			String currentSQLID = Constants.getSQLID(conn, explainProperties);
			
			if (currentSQLID != null && currentSQLID.trim().length() > 0) {
				explaintTestSQL = "select * from "
						+ currentSQLID.trim() + ".PLAN_TABLE";
			}

			// Fixed query number under which the probe is explained and by which its rows are
			// found again.
			int queryNo = 10000;
			
			ZOSExplainUtility.explainSQLWithVPH(conn, queryNo, explaintTestSQL,
					null, explainProperties);

			/*------------* 
			 |BIND_TIME  |
			 -------------*/
			
			String bindTimeQuery = "Select max(BIND_TIME) as BIND_TIME from PLAN_TABLE where QUERYNO=?";
			// max(BIND_TIME) picks the most recent explain under query number 10000, so rows left
			// by earlier runs with the same number are neither read nor deleted.
			if (currentSQLID != null && currentSQLID.trim().length() > 0) {
				bindTimeQuery = "Select max(BIND_TIME) as BIND_TIME from "
						+ currentSQLID + ".PLAN_TABLE where QUERYNO=?";
			}

			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.infoLogTrace(className, methodName,
						"Began to execute SQL: " + bindTimeQuery);
			planExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			planExecutor.setSQLStatement(bindTimeQuery);

			// The query number is bound as an INTEGER parameter of the prepared statement.
			ResultSet bindTimeResultSet = planExecutor.executeQueryPreparedStmt(
					new ParaType[] { ParaType.INTEGER }, new Object[] { queryNo });
			int counter = 0;
			counter++;
			if (bindTimeResultSet != null && bindTimeResultSet.next()) {
				Timestamp timestamp = bindTimeResultSet.getTimestamp(1);

				// The select and the delete below both filter on QUERYNO and the same BIND_TIME
				// text from ZOSExplainUtility.getTimestampString, so they address the same set of
				// rows.
				String selectQuery = "Select APPLNAME, PROGNAME, VERSION, COLLID from PLAN_TABLE Where QUERYNO="
						+ queryNo
						+ " and BIND_TIME ='"
						+ ZOSExplainUtility.getTimestampString(timestamp)
						+ "'";
				if (currentSQLID != null && currentSQLID.trim().length() > 0) {
					selectQuery = "Select APPLNAME, PROGNAME, VERSION, COLLID from "
							+ currentSQLID
							+ ".PLAN_TABLE Where QUERYNO="
							+ queryNo
							+ " and BIND_TIME ='"
							+ ZOSExplainUtility.getTimestampString(timestamp)
							+ "'";
				}

				String deletePlanTableSQL = "delete from PLAN_TABLE where QUERYNO="
						+ queryNo
						+ " and BIND_TIME ='"
						+ ZOSExplainUtility.getTimestampString(timestamp)
						+ "'";
				if (currentSQLID != null && currentSQLID.trim().length() > 0) {
					deletePlanTableSQL = "delete from "
							+ currentSQLID
							+ ".PLAN_TABLE where QUERYNO="
							+ queryNo
							+ " and BIND_TIME ='"
							+ ZOSExplainUtility.getTimestampString(timestamp)
							+ "'";
				}

				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.infoLogTrace(className, methodName,
							"Began to execute SQL: " + selectQuery);
				selectExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
				selectExecutor.setSQLStatement(selectQuery);

				// The delete is prepared here but runs only after a row has been read.
				deleteExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
				deleteExecutor.setSQLStatement(deletePlanTableSQL);

				ResultSet resultSet = selectExecutor.executeQuery();
				// Only the first returned row supplies the default values.
				if (resultSet != null && resultSet.next()) {
					defaultHintIdentifier = new HintIdentifier();
					String APPLNAME = resultSet.getString("APPLNAME");
					defaultHintIdentifier.setApplName(APPLNAME);
					String COLLID = resultSet.getString("COLLID");
					defaultHintIdentifier.setCollid(COLLID);
					String VERSION = resultSet.getString("VERSION");
					defaultHintIdentifier.setVersion(VERSION);
					String PROGNAME = resultSet.getString("PROGNAME");
					defaultHintIdentifier.setProgName(PROGNAME);
					// The probe rows are deleted after their values are copied out, so the probe
					// leaves nothing in PLAN_TABLE; when no row was found this delete is never
					// run.
					deleteExecutor.executeUpdate();
					
					// The SQLID is read from TableManager.getCurrentSQLID for this connection, a
					// separate lookup from the Constants.getSQLID value used to qualify the probe
					// tables.
					defaultHintIdentifier.setSqlid(TableManager.getCurrentSQLID(conn));

					if (VPHLogTracer.isTraceEnabled())
						VPHLogTracer.exitLogTrace(className, methodName,
								"The default hint identifier was created successfully.");
				} else {
					// No row for that bind time leaves defaultHintIdentifier null, so
					// generateDefaultIdentifierUsedForVPH returns null and the next call tries
					// again.
					if (VPHLogTracer.isTraceEnabled())
						VPHLogTracer
								.exitLogTrace(className, methodName,
										"Failed to create the default hint identifier.");
				}
			} else {
				RuntimeException e = new RuntimeException(
						"Failed to explain the SQL statement.");
			}
		} catch (ConnectionFailException e) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName,
						e.getMessage());
			throw e;
		} catch (OSCSQLException e) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName,
						e.getMessage());
			throw e;
		} catch (SQLException e) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName,
						e.getMessage());
			throw new DSOEException(e);
		} finally {
			// Each of the three executors is released on its own, since a failure can come before
			// the later ones are created.
			if (planExecutor != null) {
				SQLExecutorFactory.releaseSQLExecutor(planExecutor);
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.infoLogTrace(className, methodName,
							"DynamicSQLExecutor 1 was released.");
			}
			if (selectExecutor != null) {
				SQLExecutorFactory.releaseSQLExecutor(selectExecutor);
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.infoLogTrace(className, methodName,
							"DynamicSQLExecutor 2 was released.");
			}
			if (deleteExecutor != null) {
				SQLExecutorFactory.releaseSQLExecutor(deleteExecutor);
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.infoLogTrace(className, methodName,
							"DynamicSQLExecutor 3 was released.");
			}
		}
	}

	/**
	 * Builds a fresh object from the cached template plus the given query number and hint name, so
	 * callers can change their copy without touching the shared template; returns null when no
	 * template exists.
	 */
	private static synchronized HintIdentifier createNewHintIdentifierFromDefaultValue(
			int queryno, String hintName) {
		if (defaultHintIdentifier == null)
			return null;
		HintIdentifier hintIdentifier = new HintIdentifier();
		hintIdentifier.setApplName(defaultHintIdentifier.getApplName());
		hintIdentifier.setCollid(defaultHintIdentifier.getCollid());
		hintIdentifier.setProgName(defaultHintIdentifier.getProgName());
		hintIdentifier.setVersion(defaultHintIdentifier.getVersion());
		hintIdentifier.setSqlid(defaultHintIdentifier.getSqlid());
		hintIdentifier.setQueryno(queryno);
		hintIdentifier.setHintName(hintName);
		return hintIdentifier;
	}

	/**
	 * Splits the DSNWZP output into lines and each line into slash-separated fields, turning only
	 * lines with exactly seven fields into GFZParm entries.
	 */
	private static List<GFZParm> parse(String result) {
		List<GFZParm> parms = new ArrayList<GFZParm>();

		StringTokenizer line_st = new StringTokenizer(result, "\n");

		while (line_st.hasMoreTokens()) {
			String lineToken = line_st.nextToken();

			// StringTokenizer skips empty tokens, so a space is put before every slash to keep
			// empty fields in place. Walking from the end lets each insert use the original index:
			// A//B becomes A / /B, giving the fields A, empty and B instead of just A and B.
			StringBuffer lineBuffer = new StringBuffer(lineToken);
			for (int i = lineToken.length() - 1; i >= 0; i--) {
				if (lineToken.charAt(i) == '/')
					lineBuffer.insert(i, ' ');
			}

			lineToken = lineBuffer.toString();

			StringTokenizer param_st = new StringTokenizer(lineToken, "/");
			int tokenCount = param_st.countTokens();

			// Lines with any other field count are dropped without error.
			if (tokenCount == 7) {
				String[] param = new String[tokenCount];

				int idx = 0;

				while (param_st.hasMoreTokens()) {
					// Trimming removes the padding, so an empty field becomes the empty string.
					param[idx] = param_st.nextToken().trim();

					idx++;
				}

				GFZParm zparm = new GFZParm(param);

				parms.add(zparm);
			}
		}

		return parms;
	}

	/**
	 * delete the plan hint specified with the delete hint identifier.
	 * 
	 * @param con
	 *        the DB2 connection
	 * @param deletedIdentifier
	 *        the specific hint identifier.
	 */
	public static void deletePlanHintForVPH(Connection con,
			HintIdentifier deletedIdentifier) throws DSOEException {
		String methodName = "static void deletePlanHintForVPH(Connection con,HintIdentifier deletedIdentifier)";
		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.entryLogTrace(className, methodName,
					"Began to delete the given hints.");
		// A null identifier is rejected before the connection lock is taken or any executor is
		// created.
		if (deletedIdentifier == null) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer
						.errorLogTrace(className, methodName,
								"The given hint identifier object is null.");
			throw new IllegalArgumentException(
					"The given hint identifier object is null.");
		}

		DynamicSQLExecutor executor = null;

		// Locks on the connection object so callers synchronizing on the same connection, such as
		// copyPlanHintForVPH, do not change autocommit while this delete runs; Java locks are
		// reentrant, so copy can call this while it already holds the lock.
		synchronized (con) {
			try {
				executor = SQLExecutorFactory.newDynamicSQLExecutor(con);

				// The delete runs in its own transaction: autocommit off, update, commit, then
				// autocommit set back to true whatever its earlier value was.
				con.setAutoCommit(false);

				// Uses the same exact column match and literal quoting as isHintExist, so every
				// PLAN_TABLE row of the hint is removed; when nothing matches, nothing is deleted
				// and no error is raised.
				String query = "DELETE FROM "
						+ Constants.getSQLIDPrefix(deletedIdentifier.getSqlid())
						+ "PLAN_TABLE WHERE QUERYNO="
						+ deletedIdentifier.getQueryno() + " and APPLNAME='"
						+ escapeLiteral(deletedIdentifier.getApplName()) + "' and PROGNAME='"
						+ escapeLiteral(deletedIdentifier.getProgName()) + "' and COLLID='"
						+ escapeLiteral(deletedIdentifier.getCollid()) + "' and  VERSION='"
						+ escapeLiteral(deletedIdentifier.getVersion()) + "' and OPTHINT='"
						+ escapeLiteral(deletedIdentifier.getHintName()) + "'";

				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.infoLogTrace(className, methodName, "The SQL: "
							+ query);

				executor.setSQLStatement(query);

				executor.executeUpdate();

				con.commit();
				con.setAutoCommit(true);

				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.exitLogTrace(className, methodName,
							"The given hints were deleted successfully.");
			} catch (ConnectionFailException e) {
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.exceptionLogTrace(e, className, methodName,
							e.getMessage());
				// The transaction is rolled back and autocommit restored before rethrowing; an
				// error during rollback is only logged, so the original exception still reaches
				// the caller.
				try {
					if (con != null) {
						con.rollback();
						con.setAutoCommit(true);
					}
				} catch (SQLException e1) {
					e1.printStackTrace();
					if (VPHLogTracer.isTraceEnabled())
						VPHLogTracer.exceptionLogTrace(e1, className,
								methodName, e1.getMessage());
				}
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.exceptionLogTrace(e, className, methodName,
							e.getMessage());
				throw e;
			} catch (OSCSQLException e) {
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.exceptionLogTrace(e, className, methodName,
							e.getMessage());
				try {
					if (con != null) {
						con.rollback();
						con.setAutoCommit(true);
					}
				} catch (SQLException e1) {
					if (VPHLogTracer.isTraceEnabled())
						VPHLogTracer.exceptionLogTrace(e1, className,
								methodName, e1.getMessage());
				}
				throw e;
			} catch (SQLException e) {
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.exceptionLogTrace(e, className, methodName,
							e.getMessage());
				try {
					if (con != null) {
						con.rollback();
						con.setAutoCommit(true);
					}
				} catch (SQLException e1) {
					if (VPHLogTracer.isTraceEnabled())
						VPHLogTracer.exceptionLogTrace(e1, className,
								methodName, e1.getMessage());
				}
				e.printStackTrace();
				// Plain JDBC errors leave wrapped in DSOEException after the rollback.
				throw new DSOEException(e);
			}

			finally {
				if (executor != null) {
					SQLExecutorFactory.releaseSQLExecutor(executor);
					if (VPHLogTracer.isTraceEnabled())
						VPHLogTracer.infoLogTrace(className, methodName,
								"DynamicSQLExecutor was released.");
				}
			}
		}
	}

	static void copyPlanHintForVPH(Connection con, HintIdentifier identifier,
			HintIdentifier newIdentifier) throws DSOEException {
		String methodName = "static void copyPlanHintForVPH(Connection con, HintIdentifier identifier)";
		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.entryLogTrace(className, methodName,
					"Began to copy the given hints.");

		DynamicSQLExecutor planExecutor = null;
		DynamicSQLExecutor insertExecutor = null;

		synchronized (con) {
			try {
				// IllegalArgumentException is unchecked and matches none of the catch blocks
				// below, so it leaves before autocommit is touched and without a rollback.
				if (identifier == null || newIdentifier == null)
					throw new IllegalArgumentException(
							"At least one of the given hint identifier object is null.");

				// Equal source and target raise SameHintIdentifierException, also before any
				// database work.
				if (identifier.equals(newIdentifier)) {
					throw new SameHintIdentifierException(null, null);
				}

				con.setAutoCommit(false);

				// The DB2 version is passed both to the source query builder and to each
				// HintPlanTableRow.
				DBVersion db2Version = Utility.getDB2ZOSVersion(con);

				String sql = Constants.getPlanTableQuerySQLStatement(
						identifier, db2Version);

				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.infoLogTrace(className, methodName, "SQL:"
							+ sql);

				planExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);

				insertExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);

				planExecutor.setSQLStatement(sql);

				ResultSet rs = planExecutor.executeQuery();

				List<HintPlanTableRow> rows = new ArrayList<HintPlanTableRow>();

				// Every source row is read into memory before anything is deleted or inserted.
				while (rs != null && rs.next()) {
					HintPlanTableRow row = new HintPlanTableRow(db2Version);

					// Each column becomes a name and value element, with the value turned into
					// text by string concatenation.
					int n = rs.getMetaData().getColumnCount();
					for (int i = 0; i < n; i++) {
						String columnName = rs.getMetaData().getColumnName(
								i + 1);
						String columnValue = rs.getObject(i + 1) + "";
						HintPlanTableElement elememt = new HintPlanTableElement(
								columnName, columnValue);
						row.addElement(elememt);
					}
					// Only the six identity columns take the target's values, e.g. QUERYNO 42 is
					// set as the text 42; every other column keeps the source value. The target's
					// SQLID is not a column and is used only to qualify the inserts.
					row.setValue("QUERYNO", newIdentifier.getQueryno() + "");
					row.setValue("APPLNAME", newIdentifier.getApplName());
					row.setValue("PROGNAME", newIdentifier.getProgName());
					row.setValue("COLLID", newIdentifier.getCollid());
					row.setValue("VERSION", newIdentifier.getVersion());
					row.setValue("OPTHINT", newIdentifier.getHintName());
					rows.add(row);
				}

				// When the source hint has no rows, a VPHCoreException is raised. The target is
				// left untouched, since its rows are only deleted after this check.
				if (rows.size() == 0) {
					if (VPHLogTracer.isTraceEnabled())
						VPHLogTracer.errorLogTrace(className, methodName,
								"Hint is not found.");
					String[] tokens = new String[] { identifier.getHintName(),
							identifier.getQueryno() + "",
							identifier.getApplName(), identifier.getProgName(),
							identifier.getCollid(), identifier.getVersion() };
					OSCMessage msg = new OSCMessage("12000005", tokens);
					throw new VPHCoreException(null, msg);
				}

				// Any existing rows under the target identifier are removed before inserting, so
				// the copy replaces them instead of adding duplicates. The delete restores
				// autocommit, so it is switched off again for the inserts.
				if (newIdentifier.isHintExist(con)) {
					deletePlanHintForVPH(con, newIdentifier);
					con.setAutoCommit(false);
				}

				int count = rows.size();

				for (int i = 0; i < count; i++) {
					HintPlanTableRow row = rows.get(i);

					// Inserts are qualified with the target identifier's SQLID.
					// The column list is fetched again for each row.
					String insertSQL = row.getSavePlanSQL(newIdentifier.getSqlid(),
							ZOSExplainUtility.getPlanTableColNames(con, newIdentifier.getSqlid()));

					// One executor is reused, its statement replaced for each row, and every
					// insert belongs to the transaction committed below.
					insertExecutor.setSQLStatement(insertSQL);

					insertExecutor.executeUpdate();

				}

				// All inserts become visible together; autocommit is then set to true rather than
				// to any earlier value.
				con.commit();
				con.setAutoCommit(true);

			} catch (ConnectionFailException e) {
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.exceptionLogTrace(e, className, methodName,
							e.getMessage());
				// As in the delete method, rollback and autocommit restore happen before
				// rethrowing, and a rollback error is only logged.
				try {
					if (con != null) {
						con.rollback();
						con.setAutoCommit(true);
					}
				} catch (SQLException e1) {
					e1.printStackTrace();
					if (VPHLogTracer.isTraceEnabled())
						VPHLogTracer.exceptionLogTrace(e1, className,
								methodName, e1.getMessage());
				}
				e.printStackTrace();
				throw e;
			} catch (OSCSQLException e) {
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.exceptionLogTrace(e, className, methodName,
							e.getMessage());
				e.printStackTrace();
				try {
					if (con != null) {
						con.rollback();
						con.setAutoCommit(true);
					}
				} catch (SQLException e1) {
					e1.printStackTrace();
					if (VPHLogTracer.isTraceEnabled())
						VPHLogTracer.exceptionLogTrace(e1, className,
								methodName, e1.getMessage());
				}
				throw e;
			} catch (SQLException e) {
				// JDBC errors are rolled back the same way, then wrapped in DSOEException.
				try {
					if (con != null) {
						con.rollback();
						con.setAutoCommit(true);
					}
				} catch (SQLException e1) {
					e1.printStackTrace();
					if (VPHLogTracer.isTraceEnabled())
						VPHLogTracer.exceptionLogTrace(e1, className,
								methodName, e1.getMessage());
				}
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.exceptionLogTrace(e, className, methodName,
							e.getMessage());
				throw new DSOEException(e);
			} finally {
				// Both executors are released on every path, each only if it was created.
				if (planExecutor != null) {
					SQLExecutorFactory.releaseSQLExecutor(planExecutor);
					if (VPHLogTracer.isTraceEnabled())
						VPHLogTracer.infoLogTrace(className, methodName,
								"DynamicSQLExecutor was released.");
				}
				if (insertExecutor != null) {
					SQLExecutorFactory.releaseSQLExecutor(insertExecutor);
					if (VPHLogTracer.isTraceEnabled())
						VPHLogTracer.infoLogTrace(className, methodName,
								"DynamicSQLExecutor was released.");
				}
			}
		}
	}

	/**
	 * Check the DSNZPARM OPTIMIZATION HINT Status
	 * 
	 * @param con
	 *        the DB2 connection
	 * @return OPTIMIZATION_HINT_ZPARM_ENABLED if the DSNZPARM is YES,
	 *         OPTIMIZATION_HINT_ZPARM_DISABLED if it has another value,
	 *         FAILED_TO_CHECK_OPTIMIZATION_HINT_ZPARM_STATUS otherwise
	 * @throws DSOEException
	 */
	public static int isOptimizationHintseEnabled(Connection con)
			throws DSOEException {
		String methodName = "static public boolean isOptimizationHintseEnabled(Connection con)";
		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.entryLogTrace(className, methodName,
					"Method isOptimizationHintseEnabled(...) Began.");
		// The executor is created first, so the finally block releases it on every path, including
		// the null-connection return.
		DynamicSQLExecutor executor = SQLExecutorFactory
				.newDynamicSQLExecutor(con);
		try {
			if (con == null) {
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer
							.errorLogTrace(className, methodName,
									"Error: The DB2 connection is null.");
				return FAILED_TO_CHECK_OPTIMIZATION_HINT_ZPARM_STATUS;
			}
			// A product version starting with 05. calls DSNWZP unqualified; every other version
			// calls SYSPROC.DSNWZP.
			String databaseProductVersion = con.getMetaData()
					.getDatabaseProductVersion();

			if (databaseProductVersion.startsWith("05.")) {

				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.infoLogTrace(className, methodName,
							"The current DB2 is version 5.");
				executor.setSQLStatement("CALL DSNWZP(?)");
			} else {
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer
							.infoLogTrace(className, methodName,
									"The current DB2 is other versions (v6, v7, v8).");
				executor.setSQLStatement("CALL SYSPROC.DSNWZP(?)");
			}

			// The procedure is called with no input parameters and one VARCHAR output parameter,
			// read back from outParas[0] after the call.
			ParaType[] outTypes = new ParaType[1];

			outTypes[0] = ParaType.VARCHAR;
			Object[] outParas = new Object[1];
			executor.executeStoredProc(null, null, outTypes, outParas);
			String parameterString = (String) outParas[0];
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.entryLogTrace(className, methodName,
						"The returned parameters: " + parameterString);

			// A null output cannot be parsed, so the status is reported as unknown.
			if (parameterString == null) {
				return FAILED_TO_CHECK_OPTIMIZATION_HINT_ZPARM_STATUS;
			}

			List<GFZParm> parms = parse(parameterString);

			// The first entry whose trimmed panel field name equals OPTIMIZATION HINTS decides: a
			// trimmed value of YES gives enabled, and any other value, null included, gives
			// disabled.
			for (int i = 0; i < parms.size(); i++) {
				GFZParm zparm = parms.get(i);

				if (zparm.getPanelFieldName() != null
						&& zparm.getPanelFieldName().trim()
								.equals("OPTIMIZATION HINTS")) {
					String value = zparm.getValue();
					if (value != null && value.trim().equals("YES")) {
						if (VPHLogTracer.isTraceEnabled())
							VPHLogTracer.infoLogTrace(className, methodName,
									"The returned is true.");
						return OPTIMIZATION_HINT_ZPARM_ENABLED;
					} else {
						if (VPHLogTracer.isTraceEnabled())
							VPHLogTracer.infoLogTrace(className, methodName,
									"The returned is false.");
						return OPTIMIZATION_HINT_ZPARM_DISABLED;
					}
				}
			}

			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.infoLogTrace(className, methodName,
						"The returned is false.");
			// No OPTIMIZATION HINTS entry in the output means the status is unknown.
			return FAILED_TO_CHECK_OPTIMIZATION_HINT_ZPARM_STATUS;
		}
		
		catch (ConnectionFailException er) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(er, className, methodName,
						er.getMessage());
			return FAILED_TO_CHECK_OPTIMIZATION_HINT_ZPARM_STATUS;
		} catch (OSCSQLException er) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(er, className, methodName,
						er.getMessage());
			return FAILED_TO_CHECK_OPTIMIZATION_HINT_ZPARM_STATUS;
		} catch (SQLException er) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(er, className, methodName,
						er.getMessage());
			return FAILED_TO_CHECK_OPTIMIZATION_HINT_ZPARM_STATUS;
		} finally {
			// Release happens here for every outcome, after which the exit trace is written.
			SQLExecutorFactory.releaseSQLExecutor(executor);
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.infoLogTrace(className, methodName,
						"The DynamicSQLExecutor was released.");
				VPHLogTracer.exitLogTrace(className, methodName,
						"Method isOptimizationHintseEnabled(...) End.");
			}
		}
	}

}
