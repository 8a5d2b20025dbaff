/*
 * Wraps a JDBC CallableStatement for an Oracle connection and decides once, at construction,
 * whether its SQL is a CALL. It decides from the profile section when one is given, and otherwise
 * by matching a CALL pattern against the comment-stripped SQL. For CALL statements, each execute
 * variant skips the inherited prepared-statement logic. It runs the physical callable statement
 * directly, then hands off to checkAndCaptureCallStmt. Non-query capture records the statement
 * with the current SQL type, which is CALL once the constructor has set it.
 */
package com.ibm.pdq.runtime.internal.wrappers.oracle;

import com.ibm.pdq.runtime.internal.StaticProfileConstants;
import com.ibm.pdq.runtime.internal.db.ProfileSection;
import com.ibm.pdq.runtime.internal.db.SqlStatementKey;
import com.ibm.pdq.runtime.internal.db.StaticProfileCaptureHelper;
import com.ibm.pdq.runtime.internal.wrappers.ResultSetExecutionHandler;
import com.ibm.pdq.runtime.statement.SqlStatementType;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.regex.Matcher;

public class OracleCallableStatementExecutionHandler extends OraclePreparedStatementExecutionHandler {

	/**
	 * True when the SQL was classified as a stored procedure call; it picks the direct
	 * callable-statement path in every execute method below.
	 */
	private boolean isCallStmt_ = false;

	public OracleCallableStatementExecutionHandler(OracleConnectionExecutionHandler connProxyHandler, CallableStatement physicalCallableStatement, String sql, int resultSetType,
					int resultSetConcurrency, int resultSetHoldability, ProfileSection profileSection) throws SQLException {

		super(connProxyHandler, physicalCallableStatement, sql, resultSetType, resultSetConcurrency, resultSetHoldability, null, null, 0, profileSection);

		// Classification must run after super() has stored the SQL string, because the no-profile
		// path reads it through getSqlString().
		initializeCallStatement(profileSection);
		if (isCallStmt_) {
			setCurrentSqlType(SqlStatementType.CALL);
		}
	}

	public OracleCallableStatementExecutionHandler(OracleConnectionExecutionHandler connProxyHandler, CallableStatement physicalCallableStatement, String sql, int resultSetType,
					int resultSetConcurrency, int resultSetHoldability) throws SQLException {

		super(connProxyHandler, physicalCallableStatement, sql, resultSetType, resultSetConcurrency, resultSetHoldability, null, null, 0);

		if (isCallStmt_) {
			setCurrentSqlType(SqlStatementType.CALL);
		}
	}

	/**
	 * A non-null profile section wins outright; the SQL text is only parsed when no section was
	 * captured.
	 */
	private void initializeCallStatement(ProfileSection profileSection) {
		if (null != profileSection) {
			isCallStmt_ = profileSection.isCall();
		} else {
			// Comments are stripped first so a commented-out CALL keyword cannot match, and find()
			// accepts a match anywhere in the remaining text.
			Matcher callPattern = StaticProfileConstants.CALLPat.matcher(filterComments(getSqlString(), false));
			if (callPattern.find()) {
				isCallStmt_ = true;
			}
		}
	}

	@Override
	protected StaticProfileCaptureHelper.SqlStatementInfo recordNonQueryStmt_(SqlStatementKey stmtKey, String[][] executionTraceInfo) throws SQLException {
		StaticProfileCaptureHelper.SqlStatementInfo stmtInfo = null;
		// Passes getCurrentSqlType(), so a statement classified as a call is recorded as CALL
		// rather than as a generic non-query statement.
		stmtInfo = currentStates_.getProfilerHelperInstance().recordNonQueryStmt(parentHandler_, getSqlString(), null, null, stmtKey, null, null, getCurrentSqlType(), false,
						definitionTraceInfo_, executionTraceInfo, null, null);

		return stmtInfo;
	}

	@Override
	public boolean execute() throws SQLException {
		// Non-call SQL keeps the full prepared-statement behaviour of the superclass.
		if (!isCallStmt_) {
			return super.execute();
		}
		CallableStatement cs = (CallableStatement) physicalStatement_;
		// If the driver throws, the exception propagates and checkAndCaptureCallStmt is not
		// reached.
		boolean ret_val = cs.execute();
		checkAndCaptureCallStmt();
		return ret_val;
	}

	@Override
	public ResultSetExecutionHandler executeQuery() throws SQLException {
		if (!isCallStmt_) {
			return super.executeQuery();
		}
		CallableStatement cs = (CallableStatement) physicalStatement_;
		ResultSet rs = cs.executeQuery();
		ResultSetExecutionHandler rsHandler = null;
		// A null driver result set yields a null handler instead of a wrapper around null.
		if (rs != null) {
			rsHandler = new OracleResultSetExecutionHandler(this, rs);
		}

		checkAndCaptureCallStmt();
		return rsHandler;
	}

	@Override
	public int executeUpdate() throws SQLException {
		if (!isCallStmt_) {
			return super.executeUpdate();
		}
		CallableStatement cs = (CallableStatement) physicalStatement_;
		int updateCount = cs.executeUpdate();
		checkAndCaptureCallStmt();
		return updateCount;
	}

	@Override
	protected int[] executeBatch() throws SQLException {
		if (!isCallStmt_) {
			return super.executeBatch();
		}
		CallableStatement cs = (CallableStatement) physicalStatement_;
		int[] ret_val = cs.executeBatch();
		checkAndCaptureCallStmt();
		return ret_val;
	}

	@Override
	public String toString() {
		return new String("CallableStatementExecutionHandler@" + Integer.toHexString(hashCode()) + (physicalStatement_ == null ? "" : "[" + physicalStatement_.toString() + "]"));
	}

}
