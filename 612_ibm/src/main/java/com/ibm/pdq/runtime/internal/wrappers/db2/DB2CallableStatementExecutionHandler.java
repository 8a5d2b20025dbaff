/*
 * Wraps a DB2 driver CallableStatement so that proxied JDBC calls pass through invoke. invoke
 * sends each call to a named-parameter helper, to a capture-aware execute method, or straight to
 * the physical statement by reflection. The profile-aware constructor decides whether the SQL is a
 * CALL. Only for a CALL do the execute overrides skip the superclass, run the physical statement
 * and then capture the call. All work in invoke is serialized on the physical connection. When
 * property refresh is enabled and the redirected key has changed, checkAndReplaceExecutionHandler
 * closes this statement and prepares a fresh one through the connection handler.
 */
package com.ibm.pdq.runtime.internal.wrappers.db2;

import com.ibm.db2.jcc.DB2PreparedStatement;
import com.ibm.db2.jcc.DBPreparedStatementInfoInterface;
import com.ibm.pdq.runtime.exception.ExceptionFactory;
import com.ibm.pdq.runtime.internal.StaticProfileConstants;
import com.ibm.pdq.runtime.internal.db.SqlStatementKey;
import com.ibm.pdq.runtime.internal.db.StaticProfileCaptureHelper;
import com.ibm.pdq.runtime.internal.db.db2.StaticProfileSection;
import com.ibm.pdq.runtime.internal.resources.Messages;
import com.ibm.pdq.runtime.internal.trace.DataLogger;
import com.ibm.pdq.runtime.internal.wrappers.ExecutionHandler;
import com.ibm.pdq.runtime.internal.wrappers.ResultSetExecutionHandler;
import com.ibm.pdq.runtime.statement.SqlStatementType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;

public class DB2CallableStatementExecutionHandler extends DB2PreparedStatementExecutionHandler{
	/**
	 * Same object handed to super, kept typed as CallableStatement so registerOutParameter and the
	 * CALL execute paths can use it without casting.
	 */
	private CallableStatement physicalCallableStatement_=null;	
	
	/**
	 * Kept with its DB2 type because getNewExecutionHandler needs its prepareCall to build a
	 * replacement handler.
	 */
	private DB2ConnectionExecutionHandler db2ConnExecutionHandler_;
	
	/**
	 * Unlike the profile-aware constructor, this one does not run initializeCallStatement, so
	 * isCallStmt_ keeps whatever value the superclass leaves.
	 */
	public DB2CallableStatementExecutionHandler(DB2ConnectionExecutionHandler connProxyHandler, CallableStatement physicalCallableStatement,String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability )throws SQLException {
		super(connProxyHandler,physicalCallableStatement,sql, resultSetType, resultSetConcurrency, resultSetHoldability,null,null,0);
		db2ConnExecutionHandler_ = connProxyHandler;
		physicalCallableStatement_ = physicalCallableStatement;
	}
	
	// make sure a handler created with a non-null static profile section has the proper CALL statement state
	public DB2CallableStatementExecutionHandler(DB2ConnectionExecutionHandler connProxyHandler, CallableStatement physicalCallableStatement,String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability, StaticProfileSection staticProfile) throws SQLException {
		super(connProxyHandler,physicalCallableStatement,sql, resultSetType, resultSetConcurrency, resultSetHoldability,null,null,0,staticProfile);
		db2ConnExecutionHandler_ = connProxyHandler;
		physicalCallableStatement_ = physicalCallableStatement;
		initializeCallStatement(staticProfile);
	}
	
	/**
	 * A non-null profile section decides the flag outright. Without one, a match of the CALL
	 * pattern can only set the flag to true and never clears it.
	 */
	private void initializeCallStatement(StaticProfileSection staticProfile){
		if (null != staticProfile){
			isCallStmt_ = staticProfile.isCall();
		}else {
			// strip comments before matching the CALL pattern
			Matcher callPattern = StaticProfileConstants.CALLPat.matcher(filterComments(this.getSqlString(), false));
			if (callPattern.find()){
				isCallStmt_ = true;
			}
		}
		// Marking the type as CALL matters later, because recordNonQueryStmt_ passes
		// getCurrentSqlType to the profiler.
		if(isCallStmt_){
			setCurrentSqlType(SqlStatementType.CALL);
		}
	}
	
	@Override
	public Object invoke(String methodName, Method method, Object args[])throws Throwable{
		// Locks on the physical connection so that calls from different statements of one
		// connection, including their tracing, do not interleave.
		synchronized (connectionExecutionHandler_.physicalConnection_) {
			Object retVal = null;
			try {
				if (connectionExecutionHandler_.driverTraceOn_) {
					connectionExecutionHandler_.driverLogWriter_.println(connectionExecutionHandler_.buildDriverTraceHeader(this, "invoke") + "["+ methodName +"] enter...");
				}
				if (connectionExecutionHandler_.logger_!= null) {
					connectionExecutionHandler_.logger_.enter(this, "invoke: " + methodName, args);
				}
				// JCC methods for setting named parameters
				if (methodName.equals("registerJccOutParameterAtName") && NamedParamMap_!=null) { 
					// Only taken when the named parameter map exists; otherwise the call falls
					// through to plain reflection on the physical statement.
					registerJccOutParameterAtName(args);
				} else if (methodName.startsWith("set")
						&& ((args != null) && (args.length == 2 || args.length == 3))) {
					// Any set method with two or three arguments marks the statement as
					// parameterized, whether it is named or positional.
					setIsParameterized(true);
					if (methodName.startsWith("setJcc") && NamedParamMap_!=null){
						//special handling for these JCC methods
						setJccXXXAtName(method, args);
					}else{	// update the DB2 PreparedStatement & its captured values
						// Positional setters go straight to the driver statement.
						retVal = method.invoke(physicalCallableStatement_, args);
					}
				} else if (methodName.equals("execute") && args == null) {	// regardless of whether there are input parameters tied to this execution
					// The no-argument forms are intercepted; execute(String) and its overloads
					// fall to the final reflective branch instead.
					retVal = execute();
				} else if (methodName.equals("executeQuery") && args == null) {	// regardless of whether there are input parameters tied to this execution
					retVal = executeQuery();
				} else if (methodName.equals("executeUpdate") && args == null) {	// update or delete
					retVal = executeUpdate();
				} else if (methodName.equals("executeBatch")) {		
					retVal = executeBatch();
				} else if (methodName.equals("getMoreResults")) {
					if (args == null) {
						retVal = getMoreResults();
					} else {
						// The single-argument form unboxes the current-result handling flag from
						// args[0].
						retVal = getMoreResults(((Integer) args[0]).intValue());
					}
				} else if (methodName.equals("getResultSet")) {
					// defer to the superclass implementation
					retVal = super.getResultSet();
				}else {
					// update the DB2 PreparedStatement & its captured values
					retVal = method.invoke(physicalCallableStatement_, args);
				}
			} catch (InvocationTargetException ite) {
				// Reflection wraps driver errors, so they are unwrapped, logged and rethrown
				// unchanged so callers see the driver's SQLException.
				Throwable targetException = ite.getTargetException();
				DataLogger.logThrowable(connectionExecutionHandler_.logger_, targetException);
				throw targetException; // re-throw the original exception thrown from the Database Driver
			} catch (IllegalAccessException iae) {
				// Reports a reflection access failure as a runtime exception carrying the method
				// name and the cause.
				throw ExceptionFactory.createDataRuntimeExceptionForRuntimeOnly(null,
						Messages.getText(
								"ERR_PROFILER_ILLEGAL_ACCESS_EXCEPTION",
								method.getName(), iae.getMessage()), iae,
								10447);
			} finally {
				// Runs even when an exception is thrown, so every enter trace has a matching exit;
				// retVal is still null in that case.
				if (connectionExecutionHandler_.driverTraceOn_) {
					connectionExecutionHandler_.driverLogWriter_.println(connectionExecutionHandler_.buildDriverTraceHeader(this, "invoke") + "["+ methodName +"] exit...");
				}
				if (connectionExecutionHandler_.logger_ != null) {
					connectionExecutionHandler_.logger_.exit(this, "invoke: " + methodName, retVal);
				}
			}
			return (retVal);
		}
	}
	

	/**
	 * Registers one named OUT parameter at every position the name occupies. For example, args
	 * {"outp", Types.INTEGER} looks up "OUTP". If the map gives positions [2, 5],
	 * registerOutParameter(2, INTEGER) and then registerOutParameter(5, INTEGER) are called.
	 */
	private void registerJccOutParameterAtName(Object[] args) throws SQLException{
		String paramName = ((String) args[0]).toUpperCase();
		ArrayList<Integer> positionList = NamedParamMap_.get(paramName);
		Iterator<Integer> positionIterator = null;
		int position = 0;

		// Drops the name so that the remaining arguments line up with the registerOutParameter
		// overloads.
		Object[] outParamArgs = new Object[args.length - 1];
		for (int i = 1; i < args.length; i++) { // shifting all of the arguments up by one (removing the first element)
			outParamArgs[i-1] = args[i];
		}
		
		positionIterator = positionList.iterator();
		
		while (positionIterator.hasNext()) { 
			position = (positionIterator.next()).intValue();
			// Only one or two trailing arguments are handled; any other count registers nothing.
			if (outParamArgs.length == 1){
				physicalCallableStatement_.registerOutParameter(position, ((Integer)outParamArgs[0]).intValue());
			}else if (outParamArgs.length == 2){
				//call either registerOutParameter(int parameterIndex, int sqlType, int scale) OR 
				//registerOutParameter(int parameterIndex, int sqlType, String typeName), depending on the type of the last argument
				if (outParamArgs[1].getClass().isAssignableFrom(Integer.class)){
					physicalCallableStatement_.registerOutParameter(position, ((Integer)outParamArgs[0]).intValue(), ((Integer)outParamArgs[1]).intValue());
				}else{
					physicalCallableStatement_.registerOutParameter(position, ((Integer)outParamArgs[0]).intValue(), (String)outParamArgs[1]);
				}
			}
		}
	}
	
	
	// parameter info is read directly from the physical CallableStatement on each execution
	@Override
	protected StaticProfileCaptureHelper.SqlStatementInfo recordNonQueryStmt_(SqlStatementKey stmtKey, String[][] executionTraceInfo) throws SQLException{
		StaticProfileCaptureHelper.SqlStatementInfo stmtInfo=null;
		// The cast reaches the DB2-specific statement info, which supplies the parameter metadata
		// and the named marker map.
		DBPreparedStatementInfoInterface db2StmtInfo = ((DB2PreparedStatement)physicalCallableStatement_).getDBPreparedStatementInfo();

		String[] sqlStrings = null;
		if(autoGenKeyColNames_ != null || autoGenKeyColIndexes_ != null || db2StmtInfo.getNamedParameterMarkerMap() != null){
			sqlStrings = db2StmtInfo.getSQLString();
		}
		
		// Passes the current SQL type, which is CALL when initializeCallStatement detected one.
		stmtInfo = currentStates_.getProfilerHelperInstance().recordNonQueryStmt(parentHandler_,getSqlString(),db2StmtInfo.getDBParameterMetaData(),null, stmtKey, null,
																sqlStrings,  getCurrentSqlType(), false,definitionTraceInfo_,
																executionTraceInfo, db2StmtInfo.getNamedParameterMarkerMap(), null);
		return stmtInfo;
	}
	

	@Override
	public boolean execute() throws SQLException{
		// Non-CALL statements keep the superclass's execution and capture behaviour.
		if (!isCallStmt_){
			return super.execute();
		}
		
		// In capture mode 5 the profiler is asked to check special register settings before the
		// CALL runs.
		if(currentStates_.getCaptureMode() == 5) {
			currentStates_.getProfilerHelperInstance().checkAndGenerateSpecialRegisterSets(connectionExecutionHandler_, SqlStatementType.CALL, sqlStr_);
		}
		
		boolean ret_val = physicalCallableStatement_.execute();	
		// Capture happens only after a successful execution; if the driver throws, nothing is
		// recorded.
		checkAndCaptureCallStmt();
		return ret_val;
	}
	
	@Override
	public ResultSetExecutionHandler executeQuery() throws SQLException{
		if (!isCallStmt_){
			return super.executeQuery();
		}
		
		if(currentStates_.getCaptureMode() == 5) {
			currentStates_.getProfilerHelperInstance().checkAndGenerateSpecialRegisterSets(connectionExecutionHandler_, SqlStatementType.CALL, sqlStr_);
		}
		
		ResultSet rs = physicalCallableStatement_.executeQuery();	
		// When the driver returns no result set, resultSet_ is left as it was and that value is
		// returned.
		if(rs!=null){
			// the result set takes its holdability from the CallableStatement
			resultSet_ = new DB2ResultSetExecutionHandler(this,rs, 
					rs.getType(),
					rs.getConcurrency(), 
					physicalCallableStatement_.getResultSetHoldability(), 
					rs.getCursorName());						
		}
		// Capture follows wrapping, so the returned handler exists whether or not capture records
		// anything.
		checkAndCaptureCallStmt();
		return resultSet_;
	}
	
	@Override
	public int executeUpdate() throws SQLException{
		if (!isCallStmt_){
			return super.executeUpdate();
		}

		if(currentStates_.getCaptureMode() == 5) {
			currentStates_.getProfilerHelperInstance().checkAndGenerateSpecialRegisterSets(connectionExecutionHandler_, SqlStatementType.CALL, sqlStr_);
		}
		
		int updateCount = physicalCallableStatement_.executeUpdate();	
		checkAndCaptureCallStmt();
		return updateCount;
	}
	
	@Override
	protected int[] executeBatch() throws SQLException{
		if (!isCallStmt_){
			return super.executeBatch();
		}
		
		if(currentStates_.getCaptureMode() == 5) {
			currentStates_.getProfilerHelperInstance().checkAndGenerateSpecialRegisterSets(connectionExecutionHandler_, SqlStatementType.CALL, sqlStr_);
		}
		
		// Mirrors execute: an optional special register check, then the driver batch, then capture
		// of the CALL.
		int[] ret_val = physicalCallableStatement_.executeBatch();	
		checkAndCaptureCallStmt();
		return ret_val;
	}
	
	/**
	 * Builds a replacement handler for the same SQL and the same result set type, concurrency and
	 * holdability.
	 */
	private ExecutionHandler getNewExecutionHandler() throws SQLException {
        try{
			// Errors from closing are swallowed so that the replacement is still prepared.
			physicalCallableStatement_.close();			
		}catch (Exception e){
			// ignore any exception from closing the existing statement
		}
	    return db2ConnExecutionHandler_.prepareCall(sqlStr_, resultSetType_, resultSetConcurrency_, resultSetHoldability_);
	}
	
	@Override
	public ExecutionHandler checkAndReplaceExecutionHandler() throws SQLException {
		// Replacement happens only when refresh is enabled and the redirected key reports a
		// change; otherwise the caller keeps this handler.
		if(propertyRefreshEnabled_ && propertyRedirectedKey_.isModified()) {			
			return getNewExecutionHandler();
		}
		return this;
	}
	
    @Override
    public String toString() {
        // Appends the physical statement's own text when one is present, which makes traces easier
        // to follow.
        return new String("DB2CallableStatementExecutionHandler@" + Integer.toHexString(hashCode()) + (physicalCallableStatement_ == null ? "" : "[" + physicalCallableStatement_.toString() + "]"));
    }
}
