/*
 * Wraps a JDBC PreparedStatement on an Oracle connection and routes proxied method calls either to
 * the real statement or to a shared dummy callable statement. The dummy is used while literal
 * substitution is active: parameter setters and getParameterMetaData are then sent to a
 * connection-wide statement prepared from a fixed query. Query and insert classification comes
 * from the profile section when present, otherwise from the comment-stripped SQL. Result sets are
 * wrapped and the last wrapper is cached, so repeated getResultSet calls on the same driver result
 * set return the same handler. All interception runs while holding a lock on the parent's physical
 * connection.
 */
package com.ibm.pdq.runtime.internal.wrappers.oracle;

import com.ibm.pdq.runtime.internal.db.ProfileSection;
import com.ibm.pdq.runtime.internal.db.StaticProfileCaptureHelper;
import com.ibm.pdq.runtime.internal.wrappers.ConnectionExecutionHandler;
import com.ibm.pdq.runtime.internal.wrappers.PreparedStatementExecutionHandler;
import com.ibm.pdq.runtime.internal.wrappers.ResultSetExecutionHandler;

import java.lang.reflect.Method;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

/**
 * OraclePreparedStatementExecutionHandler is a dynamic proxy invocation handler for java.sql.PreparedStatement.
 * 
 */
public class OraclePreparedStatementExecutionHandler extends OracleStatementExecutionHandler implements PreparedStatementExecutionHandler {

	//Profile section of this statement, used to figure out whether it is a query/insert.
	private ProfileSection proifleSectionForThisStmt_;

	public OraclePreparedStatementExecutionHandler(OracleConnectionExecutionHandler connProxyHandler, PreparedStatement physicalPreparedStatement, String sql,
					int resultSetType, int resultSetConcurrency, int resultSetHoldability, String[] autoGenKeyColNames, int[] autoGenKeyColIndexes, int autoGenKeyIndicator)
					throws SQLException {

		super(connProxyHandler, physicalPreparedStatement, resultSetType, resultSetConcurrency, resultSetHoldability, autoGenKeyColNames, autoGenKeyColIndexes, autoGenKeyIndicator);

		// The SQL is not passed to super, so it is stored here for later filtering and
		// classification.
		sqlStr_ = sql;
	}

	public OraclePreparedStatementExecutionHandler(OracleConnectionExecutionHandler connProxyHandler, PreparedStatement physicalPreparedStatement, String sql,
					int resultSetType, int resultSetConcurrency, int resultSetHoldability, String[] autoGenKeyColNames, int[] autoGenKeyColIndexes, int autoGenKeyIndicator,
					ProfileSection profileSectionForThisStmt) throws SQLException {

		super(connProxyHandler, physicalPreparedStatement, resultSetType, resultSetConcurrency, resultSetHoldability, autoGenKeyColNames, autoGenKeyColIndexes, autoGenKeyIndicator);

		// sqlStr_ and the profile section must both be set before initializePreparedStatement,
		// which reads them.
		sqlStr_ = sql;
		proifleSectionForThisStmt_ = profileSectionForThisStmt;
		initializePreparedStatement();
	}

	private void initializePreparedStatement() throws SQLException {
		if (null != proifleSectionForThisStmt_) {
			isQuery_ = proifleSectionForThisStmt_.isQuery();
			isInsert_ = proifleSectionForThisStmt_.isInsert();
		} else {
			String unCommentedSQL = filterComments(sqlStr_, false);
			// The flags are derived from SQL with comments removed, so keywords inside comments do
			// not affect the result.
			isQuery_ = StaticProfileCaptureHelper.checkIfQuery(unCommentedSQL);
			isInsert_ = StaticProfileCaptureHelper.checkIfInsertStmt(unCommentedSQL);
		}
	}

	@Override
	public Object invoke(String methodName, Method method, Object[] args) throws Throwable {
		// Locking the shared physical connection serializes the intercepted calls of every handler
		// created from that connection.
		synchronized (parentHandler_.physicalConnection_) {
			Object retVal = null;
			if (methodName.equals("getReturnResultSet")) {
				retVal = getReturnResultSet();
				return retVal;
			}
			else if (methodName.equals("getResultSet")) {
				retVal = getResultSet();
				return retVal;
			}
			else if (methodName.startsWith("set") && args != null && (args.length == 2 || args.length == 3)) {
				if (checkIfForwardToDummyStatementRequired(methodName, args)) {
					retVal = method.invoke(connectionProxyHandler_.dummyStatementForLiteralSubstitution_, args);
					return retVal;
				} else {
					// Without literal substitution the setter goes straight to the physical
					// statement, bypassing any superclass handling.
					retVal = method.invoke(getUnderlyingPreparedStatement(), args);
					return retVal;
				}
			}
            //If literal substitution is allowed then we need to respond with meta data
            //derived on a different physical statement.
            else if (methodName.startsWith("getParameterMetaData")) {
                // The dummy-statement check runs first so that, during substitution, metadata
                // describes the dummy statement and not the physical one.
                if ((checkIfForwardToDummyStatementRequired(methodName, args))) {
                    retVal = method.invoke(connectionProxyHandler_.dummyStatementForLiteralSubstitution_, args);
                    return retVal;
                }
                retVal = method.invoke(getUnderlyingPreparedStatement(), args);
                return retVal;
            }
        }
        // Reached only when no branch above returned; it runs after the synchronized block has
        // been released.
        return super.invoke(methodName, method, args);
    }

    protected ResultSetExecutionHandler getReturnResultSet() throws SQLException {
        // The cast requires the physical statement to be the driver's OraclePreparedStatement,
        // otherwise a ClassCastException is thrown.
        ResultSet rs = ((OraclePreparedStatement) physicalStatement_).getReturnResultSet();
        return wrapResultSet_(rs);
    }

	protected ConnectionExecutionHandler getConnectionProxyHandler() {
		return connectionProxyHandler_;
	}

	public PreparedStatement getUnderlyingPreparedStatement() {
		return (PreparedStatement) physicalStatement_;
	}

	/**
	 * Returns true only when litInfo_ allows literal substitution and the call is a setter with at
	 * least two arguments or exactly getParameterMetaData.
	 */
	protected boolean checkIfForwardToDummyStatementRequired(String methodName, Object[] args) throws SQLException {
		boolean forwardToDummy = false;

		//If literal substitution is allowed then parameters are set and meta data is
		//derived on a different physical statement.
		if (litInfo_ != null && litInfo_.literalSubstitutionAllowed()) {
			// The dummy is created lazily and stored on the connection handler, so every statement
			// of that connection shares one instance.
			if (connectionProxyHandler_.dummyStatementForLiteralSubstitution_ == null) {
				// Once substitution is allowed, this creation happens even for method names that
				// will not be forwarded.
				connectionProxyHandler_.dummyStatementForLiteralSubstitution_ = connectionProxyHandler_.physicalConnection_.prepareCall("select 1 from dual");
			}
			if (methodName.startsWith("set") && args != null && args.length >= 2) {
				forwardToDummy = true;
			} else if (methodName.equals("getParameterMetaData")) {
				forwardToDummy = true;
			}
		}
		return forwardToDummy;
	}

	/**
	 * Returns null when the driver has no current result set.
	 */
	public ResultSetExecutionHandler getResultSet() throws SQLException {
		java.sql.ResultSet rs = physicalStatement_.getResultSet();
		if (rs != null) {
			// If the driver still returns the same result set object, the cached wrapper is reused
			// so callers see one handler per result set.
			if ((resultSet_ != null) && (resultSet_.getUnderlyingObject().equals(rs))) {
				return resultSet_;
			}
			ResultSetExecutionHandler rsProxyHandler = null;
			if (rs != null) {
				rsProxyHandler = wrapResultSet_(rs);
			}
			// Replaces the cache, so only the wrapper for the latest driver result set is kept.
			resultSet_ = rsProxyHandler;
			return rsProxyHandler;
		} else {
			return null;
		}
	}

	/**
	 * @return the proifleSectionForThisStmt_
	 */
	protected ProfileSection getProifleSectionForThisStmt() {
		return proifleSectionForThisStmt_;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return new String("OraclePreparedStatementExecutionHandler@" + Integer.toHexString(hashCode()) + (physicalStatement_ == null ? "" : "[" + physicalStatement_.toString() + "]"));
	}
}
