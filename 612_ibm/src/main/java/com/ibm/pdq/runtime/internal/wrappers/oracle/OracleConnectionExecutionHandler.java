package com.ibm.pdq.runtime.internal.wrappers.oracle;

import com.ibm.pdq.runtime.internal.CentralStoreKey;
import com.ibm.pdq.runtime.internal.db.LiteralsInfo;
import com.ibm.pdq.runtime.internal.trace.DataLogger;
import com.ibm.pdq.runtime.internal.wrappers.ConnectionExecutionHandler;
import com.ibm.pdq.runtime.internal.wrappers.ExecutionHandler;
import com.ibm.pdq.runtime.internal.wrappers.PreparedStatementExecutionHandler;
import com.ibm.pdq.runtime.internal.wrappers.StatementExecutionHandler;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.logging.Level;

/**
 * <p>
 * Proxy instance for java.sql.Connection objects created outside of
 * ibm data server driver implementations.
 * </p>
 *
 */
public class OracleConnectionExecutionHandler extends ConnectionExecutionHandler {
	//dummyStatementForLiteralSubstitution_ - This dummy callable statement is used
	//for literal substitution when there is a prepared statement to be executed. For
	//prepared statements literal substitution is done on this non-PDQ wrapped dummy
	//callable statement instead of the actual statment that needs to be executed.
	//When there is an attempt to get parameter meta data or to set parameters,
	//we set parameters, or get parameter meta data on this non PDQ wrapped dummy
	//callable statement instead.
	protected CallableStatement dummyStatementForLiteralSubstitution_ = null;

	public OracleConnectionExecutionHandler() {
		super();
	}

	public OracleConnectionExecutionHandler(Connection physicalConnection, Object baseDS, String globalPropertyString, String dbproductName, String dbproductVersion,
					int dbMajorVersion, int dbMinorVersion) throws SQLException {
		super(physicalConnection, baseDS, globalPropertyString, dbproductName, dbproductVersion, dbMajorVersion, dbMinorVersion);
	}

	@Override
	public void initializeDefaultConstructor(CentralStoreKey.CachedConnectionInfo connInfo) throws SQLException {
		super.initializeDefaultConstructor(connInfo);
	}

	@Override
	protected ExecutionHandler createStatement() throws SQLException {
		return new OracleStatementExecutionHandler(this, physicalConnection_.createStatement(), java.sql.ResultSet.TYPE_FORWARD_ONLY, java.sql.ResultSet.CONCUR_READ_ONLY,
						physicalConnection_.getHoldability(), null, null, 0);
	}

	@Override
	protected ExecutionHandler createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
		return new OracleStatementExecutionHandler(this, physicalConnection_.createStatement(resultSetType, resultSetConcurrency), resultSetType, resultSetConcurrency,
						physicalConnection_.getHoldability(), null, null, 0);
	}

	@Override
	protected ExecutionHandler createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		return new OracleStatementExecutionHandler(this, physicalConnection_.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability), resultSetType,
						resultSetConcurrency, resultSetHoldability, null, null, 0);
	}

	@Override
	protected PreparedStatementExecutionHandler wrapPreparedStatementAndInitialize(PreparedStatement ps, String sql, int resultSetType, int resultSetConcurrency,
					int resultSetHoldability, String[] agColNames, int[] agColIndexes, int agIndicator) throws SQLException {
		OraclePreparedStatementExecutionHandler psExecutionHandler = new OraclePreparedStatementExecutionHandler(this, ps, sql, resultSetType, resultSetConcurrency,
						resultSetHoldability, agColNames, agColIndexes, agIndicator, null);
		return psExecutionHandler;
	}

	@Override
	protected StatementExecutionHandler wrapPreparedStatement(PreparedStatement ps, String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability,
					String[] agColNames, int[] agColIndexes, int agIndicator) throws SQLException {
		OraclePreparedStatementExecutionHandler psExecutionHandler = new OraclePreparedStatementExecutionHandler(this, ps, sql, resultSetType, resultSetConcurrency,
						resultSetHoldability, agColNames, agColIndexes, agIndicator);
		return psExecutionHandler;
	}

	@Override
	protected StatementExecutionHandler wrapCallableStatementAndInitialize(CallableStatement cs, String sql, int resultSetType, int resultSetConcurrency,
					int resultSetHoldability) throws SQLException {
		StatementExecutionHandler proxy = new OracleCallableStatementExecutionHandler(this, cs, sql, resultSetType, resultSetConcurrency, resultSetHoldability, null);
		return proxy;
	}

	@Override
	protected StatementExecutionHandler wrapCallableStatement(CallableStatement cs, String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability)
					throws SQLException {
		StatementExecutionHandler proxy = new OracleCallableStatementExecutionHandler(this, cs, sql, resultSetType, resultSetConcurrency, resultSetHoldability);
		return proxy;
	}

	@Override
	protected PreparedStatement prepareStatement_(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		PreparedStatement pstmt = physicalConnection_.prepareStatement(sql, resultSetType, resultSetConcurrency);
		return pstmt;
	}

    /** {@inheritDoc} **/
    @Override
    protected CallableStatement prepareCall_(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        CallableStatement cs = physicalConnection_.prepareCall(sql, resultSetType, resultSetConcurrency);
        return cs;
    }

    /** {@inheritDoc} **/
    @Override
    public short getExecutionModeCEH() {
        // This always returns 8, whatever was set. setExecutionModeCEH below reads the superclass
        // value instead.
        return 8;
	}

	/**
	 * Checks if the datatypes of the actual literal values (i.e. data values thats should be set as prepared statement parameters)
	 * are as guessed.
	 *
	 * The dynamic SQL literal values are set as prepared statement parameters.
	 */
	@Override
	protected boolean verifyAndSetActualLiteralsDataType(PreparedStatement prpStmt, LiteralsInfo litInfo) {

		// This starts true and turns false only when a value fails to convert or bind. Such
		// failures are logged rather than thrown.
		boolean areLiteralsSimilarAsGuessed = true;
		HashMap<Integer, Short> numericTypeInfo = litInfo.getLiteralTypes();

		//Set the dynamic SQL literal values as prepared statement parameters
		try {
			HashMap<Integer, String> literals = litInfo.getLiterals();
			// Parameter indexes are 1-based, so literal i binds to marker i + 1. This assumes the
			// literal map is keyed 1..size with no gaps.
			for (int i = 0; i < literals.size(); i++) {

				if (numericTypeInfo.containsKey(i + 1)) {

					Short typeInfo = litInfo.getLiteralType(i + 1);
					try {
						// Each type code selects a setter, and the value text must parse for it.
						// For example, "12.5" under code 33 makes Long.parseLong throw; the catch
						// below marks the guess wrong and the loop goes on to the next literal.
						if (typeInfo.shortValue() == 33) {
							prpStmt.setLong(i + 1, Long.parseLong(litInfo.getLiteralValueforIndex(i + 1)));
						}

						else if (typeInfo.shortValue() == 34) {
							// Codes 34 and 35 both bind as BigDecimal.
							prpStmt.setBigDecimal(i + 1, new BigDecimal(litInfo.getLiteralValueforIndex(i + 1)));
						}

						else if (typeInfo.shortValue() == 36) {
							prpStmt.setDouble(i + 1, Double.parseDouble(litInfo.getLiteralValueforIndex(i + 1)));
						}

						else if (typeInfo.shortValue() == 35) {
							prpStmt.setBigDecimal(i + 1, new BigDecimal(litInfo.getLiteralValueforIndex(i + 1)));
						}

						else if (typeInfo.shortValue() == 40) {
							// Code 40 and any code not listed here bind the raw text as a string.
							prpStmt.setString(i + 1, litInfo.getLiteralValueforIndex(i + 1));
						}

						else {
							prpStmt.setString(i + 1, litInfo.getLiteralValueforIndex(i + 1));
						}
					} catch (Exception exp) {
						areLiteralsSimilarAsGuessed = false;
						if (logger_ != null) {
							DataLogger.logThrowable(logger_, exp);
						}
					}
				}
				else {
					// An SQLException here is not caught per literal. It leaves the loop through
					// the outer handler, so later parameters stay unset.
					prpStmt.setString(i + 1, litInfo.getLiteralValueforIndex(i + 1));
				}
			}// For loop end
		} catch (SQLException sqle) {
			areLiteralsSimilarAsGuessed = false;
			if (logger_ != null) {
				DataLogger.logThrowable(logger_, sqle);
			}
		}

		return areLiteralsSimilarAsGuessed;
	}

	/**
	 * For Oracle the parameter datatypes are not verified and no literal values are set; always returns false.
	 */
    @Override
    protected boolean verifyParameterDataTypesAndSetLiteralValue(ExecutionHandler executionHandler, LiteralsInfo litInfo) {
        return false;
	}

	@Override
	public void setExecutionModeCEH(String executionMode) throws SQLException {
		super.setExecutionModeCEH(executionMode);
		// Any mode other than 8 is replaced with 8 right after it is stored, so the requested
		// setting never stays in effect. The notice is only logged at FINEST.
		if (super.getExecutionModeCEH() != 8) {
			//Oracle always runs in the dynamic execution mode.
			super.setExecutionModeCEH((short) 8);
			if (logger_ != null && logger_.isLoggable(Level.FINEST)) {
				logger_.log(Level.FINEST,
								"Execution mode setting " + executionMode + " is ignored for Oracle. executionMode DYNAMIC will be used.");
			}
		}
	}
}
