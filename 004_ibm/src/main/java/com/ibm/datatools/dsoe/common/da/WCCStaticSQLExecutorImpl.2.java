package com.ibm.datatools.dsoe.common.da;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import java.sql.ResultSet;
import java.sql.SQLException;
import sqlj.runtime.ExecutionContext;

public class WCCStaticSQLExecutorImpl extends SQLExecutorImpl implements StaticSQLExecutor {
	private final static String className = WCCStaticSQLExecutorImpl.class.getName();

	//the context used in SQLJ
	WCCSQLJContext sqljCxt = null;

	ExecutionContext execSQLJCxt = null;

	private ResultSet rs;

	/**
	 * Stored procedure calls always throw here.
	 */
	@Override
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes,
			Object[] inParas, ParaType[] outParaTypes, Object[] outParas) {
		throw new UnsupportedOperationException();
	}

	
	@Override
	public ResultSet getNextResultSet() throws OSCSQLException {
		final String methodName = "getNextResultSet()";
		DAConst.entryTraceOnly(className, methodName, "");

		// Initialize the return value.
		ResultSet retValue = null;

		try {
			/* If current context is executing a SQL statement */
			if (execSQLJCxt != null) {
				// The fetched result set is kept in rs, not only returned, so close() can release
				// it; a null result leaves rs null and the method returns null.
				if ((rs = execSQLJCxt.getNextResultSet()) != null) {
					/* get valid next ResultSet */
					retValue = rs;
				}
			}
		} catch (SQLException sqlEx) {
			DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
		}

		DAConst.exitTraceOnly(className, methodName, "");
		return retValue;
	}

	@Override
	public void close() {
		final String methodName = "close()";
		DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
		try {
			//Close the current ResultSet
			if (rs != null) {
				rs.close();
			} //close ResultSet.

			/* close current sqlj context */
			if (sqljCxt != null) {
				// The context is closed with false as its argument; the result set is closed
				// first, since it was obtained through this context.
				sqljCxt.close(false);
			} //close sqlj context.
		} catch (SQLException sqlEx) {
			// Close failures are only traced and logged, never rethrown, so callers cannot learn
			// that release failed.
			DAConst.exceptionTraceOnly(sqlEx, className, methodName,
					"Fails to close SQL executor.");
			DAConst.warningLogTrace(className, methodName,
					"Fails to close SQL executor.");

		} finally {
			// Fields are cleared in finally so the executor is left detached even when closing the
			// result set or context throws, making a second close() a no-op.
			rs = null;
			this.connection = null;
			this.sqljCxt = null;
			this.execSQLJCxt = null;
		}

		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to close the SQL executor.");
	}


	/**
	 * General function to check input parameters.
	 * 
	 * @param sqlNo
	 * @param hostVarTypes
	 * @param hostVars
	 * @throws OSCSQLException
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws OSCSQLException {
		final String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		// check whether length of input parameters equals
		// length of host variables types
		if (hostVars != null && hostVarTypes != null) {
			if (hostVars.length != hostVarTypes.length) {
				DAConst
				.traceOnly(
						className,
						methodName,
				"Fails to execute the SQL statement."
						+ "Length of input parameters and parameter types are not same");
				throw new OSCSQLException(null,	new OSCMessage("04010204"));
			}//end if(hostVars.length != hostVarTypes.length)
		}//end if(hostVars != null && hostVarTypes != null)
		// Either returns true or throws, never false.
		return true;
	}

	/**
	 * Special function to check input parameters.
	 * 
	 * @param sqlNo
	 * @param hostVarTypes
	 * @param hostVars
	 * @param hostVarnumber
	 * @throws OSCSQLException
	 */
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars, int hostVarnumber) throws OSCSQLException {
		final String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
		// hostVars != null && hostVarTypes != null?
		if (hostVars == null || hostVarTypes == null) {
			DAConst.traceOnly(className, methodName,
			"Fails to execute the SQL statement."
					+ "The parameter, which should not be null, is null.");
			throw new OSCSQLException(null, new OSCMessage("04010206"));
		}//end if check parameter null

		if (hostVars != null && hostVars.length != hostVarnumber) {
			DAConst.traceOnly(className, methodName,
			"Fails to execute the SQL statement."
					+ "Input parameter's number doesn't match the host variable's number.");
			throw new OSCSQLException(null,
					new OSCMessage("04010205"));
		}//if check hostVars's length 		

		return true;
	}
}
