package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import java.sql.ResultSet;
import java.sql.SQLException;
import sqlj.runtime.ExecutionContext;

public class WCCStaticSQLExecutorImplV8 extends SQLExecutorImpl implements StaticSQLExecutor,
		BatchStaticSQLExecutor {

	private static final String className = WCCStaticSQLExecutorImplV8.class.getName(); 
	WCCSQLJContextV8 sqljCxt = null;
	ExecutionContext execSQLJCxt = null;
	private ResultSet rs; 
	
	/**
	 * The value of sqlNo should be one of {@link WCCSQLsV8}. The hostVars will be set to the statement in one by one order.
	 * A client reroute error (-4498) causes the statement to be run once more.
	 * @throws ConnectionFailException if connection has been closed
	 * @throws OSCSQLException if failed to execute the SQL statement
	 */
	@Override
	public void executeBatchUpdate(int sqlNo, ParaType hostVarTypes[], Object hostVars[]) throws ConnectionFailException, OSCSQLException {
		String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";// $NON-NLS-1$
		DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n"+WCCSQLsV8.getSQL(sqlNo)+". Parameters: "+getArrayString(hostVars)+". Parameter types: "+getArrayString(hostVarTypes));// $NON-NLS-1$ //$NON-NLS-2$
		
				
		// The statement is re-run at most once, and only for a client reroute (-4498) on the first
		// exception or on the one chained directly after it. Exceptions further down the chain are
		// never examined.
		try {
			executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// ****** first check if it is CLR retry ******
			if (sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "sqlEx.getErrorCode() == -4498, re-run the statement");// $NON-NLS-1$
				try {
					executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
				}
				catch (SQLException e) {
					if(DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
					// The retry's own error is reported, and the original reroute exception is
					// dropped.
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
				}
			} else {
				// check if next exception is CLR retry
				SQLException nextSQLEx = sqlEx.getNextException();
				// With no chained exception there is nothing more to check, so the original error
				// is wrapped.
				if (nextSQLEx == null) {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
					throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
				}
				if (nextSQLEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(nextSQLEx.getClass().toString())) {
					if (DAConst.isTraceEnabled())
						DAConst.traceOnly(className, methodName, "nextSQLEx.getErrorCode() == -4498, re-run the statement");// $NON-NLS-1$
					try {
						executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
					}
					catch (SQLException e) {
						if(DAConst.isTraceEnabled())
							DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
						// As above, a failure of the single retry is wrapped and not retried
						// again.
						throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
					}
				} else {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
					throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
				}
			}
		} 

		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
	}

	/**
	 * Not supported by this executor; always throws {@link UnsupportedOperationException}.
	 */
	@Override
	public ResultSet executeStroredProcedure(int sqlNo,
			ParaType[] inParaTypes,Object[] inParas,ParaType[] outParaTypes,Object[] outParas) {
		throw new UnsupportedOperationException();
	}
	/**
	 * Check if there is more resultset, get the reference to it. However the
	 * resultset which has been read can not been get again for overwritten.
	 *
	 * @return null means there is not more resultset or no resultset
	 */
	@Override
	public ResultSet getNextResultSet() throws OSCSQLException {
		String methodName = "getNextResultSet()";// $NON-NLS-1$
		DAConst.entryTraceOnly(className, methodName,"");// $NON-NLS-1$
		ResultSet retValue = null;
		try { 
			// This is null before any execution and after close(), so null is returned then.
			if ( execSQLJCxt != null )
				if ((rs = execSQLJCxt.getNextResultSet()) != null)
					retValue = rs;
		} catch (SQLException sqlEx) {
			DAConst.traceOnly(className, methodName,"Fails to get more ResultSet.");// $NON-NLS-1$
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
		}
		DAConst.exitTraceOnly(className, methodName,"");// $NON-NLS-1$
		return retValue;
	}

	@Override
	public void close() {
		String methodName = "close()";// $NON-NLS-1$
		DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
		// a failure to close is only logged, never thrown
		try {
			// Each getNextResultSet() call overwrites rs, so only the last result set fetched is
			// closed here. Earlier ones are not closed.
			if (rs != null)
				rs.close();
			// With false, SQLJ closes only the context and leaves the underlying JDBC connection
			// open. This executor still drops its own reference below.
			if (sqljCxt != null)
				sqljCxt.close(false);

		} catch (SQLException sqlEx) {
			DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
			DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
		} finally {
			rs = null;
			connection = null; 		
			sqljCxt = null;
			execSQLJCxt = null;
		}
		DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
	}

	/*
	 * Checks that the parameters and the parameter types have the same length.
	 */
	private boolean checkInputGeneral(int sqlNo,ParaType hostVarTypes[],Object hostVars[]) throws OSCSQLException {
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";// $NON-NLS-1$
		// If either array is null, the length check is skipped. The method then returns true or
		// throws, and never returns false.
		if (hostVars != null && hostVarTypes != null) {
			if (hostVars.length != hostVarTypes.length) {
				DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement.Length of input parameters and parameter types are not same");// $NON-NLS-1$
				throw new OSCSQLException(null, new OSCMessage("04010204"));
			}
		}
		return true;
	}
}
