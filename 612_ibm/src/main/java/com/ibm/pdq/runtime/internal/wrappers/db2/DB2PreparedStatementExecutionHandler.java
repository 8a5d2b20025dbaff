/*
 * Wraps a driver-level PreparedStatement (or a CallableStatement used the same way) for a DB2
 * connection. It receives reflective calls through invoke and either handles them here or forwards
 * them to the physical statement. invoke locks on the physical connection, so calls from all
 * statements of one connection run one at a time. A statement built with a StaticProfileSection
 * binds the physical statement to that section and switches section numbers around batches and
 * MERGE runs. When capture mode equals 5, each execution path records statement metadata, stack
 * traces and execution counts into the profiler helper's shared statement map, guarded first by
 * that map's lock and then by the per-statement info lock. The connection handler's
 * cursor-name-to-select map and its static cursor position map are shared state: executeQuery
 * fills them and close removes the entry for the last result set.
 */
package com.ibm.pdq.runtime.internal.wrappers.db2;

import com.ibm.db2.jcc.DB2BlobFileReference;
import com.ibm.db2.jcc.DB2ClobFileReference;
import com.ibm.db2.jcc.DB2PreparedStatement;
import com.ibm.db2.jcc.DB2XmlAsBlobFileReference;
import com.ibm.db2.jcc.DB2XmlAsClobFileReference;
import com.ibm.db2.jcc.DBPreparedStatementInfoInterface;
import com.ibm.db2.jcc.SQLJPreparedStatement;
import com.ibm.db2.jcc.SQLJResultSet;
import com.ibm.pdq.runtime.exception.ExceptionFactory;
import com.ibm.pdq.runtime.internal.StaticProfileConstants;
import com.ibm.pdq.runtime.internal.db.SqlStatementKey;
import com.ibm.pdq.runtime.internal.db.StaticProfileCaptureHelper;
import com.ibm.pdq.runtime.internal.db.db2.StaticProfileSection;
import com.ibm.pdq.runtime.internal.resources.Messages;
import com.ibm.pdq.runtime.internal.trace.DataLogger;
import com.ibm.pdq.runtime.internal.wrappers.ConnectionExecutionHandler;
import com.ibm.pdq.runtime.internal.wrappers.ExecutionHandler;
import com.ibm.pdq.runtime.internal.wrappers.PreparedStatementExecutionHandler;
import com.ibm.pdq.runtime.internal.wrappers.ResultSetExecutionHandler;
import com.ibm.pdq.runtime.statement.SqlStatementType;

import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

/**
 * <code>PreparedStatementProxyHandler</code> class serves as a <code>PreparedStatement</code>
 *  proxy that wraps vendors' object and provides
 * specific functionality as required by Diagnostics Trace Facility, Static and Dynamic Profiling.
 * <br/>
 * One instance of this class handles the interaction with one
 * <code>PreparedStatement</code> instance or one <code>RowSet</code> instance.
 */

public class DB2PreparedStatementExecutionHandler extends DB2StatementExecutionHandler  implements
		PreparedStatementExecutionHandler {
	
	/**
	 * Instance of PrepareStatement which is going to pass to JCC 
	 * for execution. 
	 * The type of the variable is PreparedStatement, not DB2PreparedStatement, 
	 * because this proxy class is used to wrap CallableStateMent as well.
	 * The DB2CallableStatement has the similar method signature as DB2PreparedSttement. The
	 * data access application use either in indifferential way. As long as we know  calling
	 * invoke() of this class, the type of passed in statement does not really matter.
	 */
	 private PreparedStatement physicalPreparedStatement_ = null;

	 /**
	  * Same object as the connection handler passed to super, kept with its DB2 type so
	  * getNewExecutionHandler can call prepareStatement and prepareStatementForAGKs on it.
	  */
	 private DB2ConnectionExecutionHandler db2ConnExecutionHandler_;

	/** Handle for static section number associated with the SQL statement. */
	private StaticProfileSection staticSectionForThisStmt_;

	/**
	 * Set to true by addBatch and executeBatch and never reset in this class.
	 * checkAndCaptureNonQueryStmt uses it to decide isMRI_ and whether to check parameter
	 * metadata.
	 */
	private boolean isHomogeneousBatch_ = false;
	
	/**
	 * Recomputed on each capture in checkAndCaptureNonQueryStmt, then passed to recordNonQueryStmt
	 * and incrementExecutionCountMRIAndSRSet.
	 */
	private boolean isMRI_ = false;

	/** Hash Map containing query descriptor information. */
	protected HashMap stmtInfoMap_ = null;
	
	/**
	 * Only read in this class: while true, checkAndCaptureNonQueryStmt creates no execution stack
	 * trace for new statements and adds none for already captured ones.
	 */
	boolean isDBBatch_ = false;

	/**
	 * Set after the first addBatch has captured the statement. Later addBatch calls then skip
	 * capture, and checkAndCaptureNonQueryStmt stops asking the driver for parameter metadata.
	 */
	boolean isAddBatchDone_ = false;


	/**
	 * Set by a clearParameters call and consumed at the start of the next invoke, which can
	 * trigger revalidation of this statement before the next call proceeds.
	 */
	private boolean clearParametersJustDone_ = false;
	
    /**
     * Constructor for PreparedStatement proxy class. It is called by its corresponding <code>ConnectionProxyHandler</code>
     * instance while a new <code>PreparedStatement</code> instance or <code>RowSet</code> instance has to be
     * returned to the caller (Data Access Application).<br/>
     * <br/>
     * @param  connProxyHandler          The owning connection execution handler.
     * @param  physicalPreparedStatement The PreparedStatement instance which returned from Vendor.
     * @param  sql                       The SQL string for which the prepared statement is returned.
     * @throws SQLException  if error accessing the physical statement.
     */
	public DB2PreparedStatementExecutionHandler(
			DB2ConnectionExecutionHandler connProxyHandler,
			PreparedStatement physicalPreparedStatement,
			String sql,
			int resultSetType,
			int resultSetConcurrency,
			int resultSetHoldability,
			String[] autoGenKeyColNames,
			int[] autoGenKeyColIndexes,
			int autoGenKeyIndicator) throws SQLException {
        
		// This constructor does not call initializePreparedStatement. staticSectionForThisStmt_
		// stays null, so isStaticStmt returns false, and this class sets no query or insert flags,
		// named parameter map or metadata correlator here.
		super(connProxyHandler, physicalPreparedStatement, 
			  resultSetType, resultSetConcurrency, resultSetHoldability, 
			  autoGenKeyColNames, autoGenKeyColIndexes, autoGenKeyIndicator);
		
		db2ConnExecutionHandler_ = connProxyHandler;		
		sqlStr_              = sql;
		// Assigned before anything else in this class reads it, because setX, the execute paths
		// and capture all use this typed reference.
		physicalPreparedStatement_ = physicalPreparedStatement;
	}
	
	public DB2PreparedStatementExecutionHandler(
			DB2ConnectionExecutionHandler connProxyHandler,
			PreparedStatement physicalPreparedStatement,
			String sql,
			int resultSetType,
			int resultSetConcurrency,
			int resultSetHoldability,
			String[] autoGenKeyColNames,
			int[] autoGenKeyColIndexes,
			int autoGenKeyIndicator,
			StaticProfileSection staticSectionForThisStmt) throws SQLException {
        
		super(connProxyHandler, physicalPreparedStatement, 
			  resultSetType, resultSetConcurrency, resultSetHoldability, 
			  autoGenKeyColNames, autoGenKeyColIndexes, autoGenKeyIndicator);
		
		db2ConnExecutionHandler_ = connProxyHandler;
		sqlStr_              = sql;
		physicalPreparedStatement_ = physicalPreparedStatement;
		// Must run after sqlStr_ and physicalPreparedStatement_ are assigned, because it reads the
		// SQL and binds the physical statement to the section.
		initializePreparedStatement( connProxyHandler, sql, staticSectionForThisStmt); 
	}
	
	/**
	 * Has two paths. For a static statement, the query, insert and cursor-name values come from
	 * the section, and the physical statement, which must be an SQLJPreparedStatement, is bound to
	 * that section. For a dynamic statement, the flags are worked out from the SQL text after
	 * comments are filtered out. Both paths then build the named parameter map and the metadata
	 * correlator.
	 */
	private void initializePreparedStatement(DB2ConnectionExecutionHandler connProxyHandler, String sql, StaticProfileSection staticSectionForThisStmt) throws SQLException {
		// Assigned first because initNamedParamMap, which is overridden below, reads this field.
		staticSectionForThisStmt_ = staticSectionForThisStmt;

	    // Left null when no profiler helper is active.
	    stmtInfoMap_ = (currentStates_.getProfilerHelperInstance() == null? null : 
	    	(HashMap)currentStates_.getProfilerHelperInstance().getStmtDescriptorMap());

		if (null != staticSectionForThisStmt_) {
			isQuery_  = staticSectionForThisStmt_.isQuery();
			isInsert_ = staticSectionForThisStmt_.isInsert();
			cursorName_ = staticSectionForThisStmt_.getCursorName();
			
			((SQLJPreparedStatement)physicalPreparedStatement_).setSection(staticSectionForThisStmt_);
			
			// The finer-level log line names the package and section number, so a bound static
			// statement can be told apart from a dynamic one.
			if (connProxyHandler.logger_ != null) {
				connProxyHandler.logger_.logAtLevelFiner(this, "Constructor", 
					"static statement:" + staticSectionForThisStmt_.getStaticProfilePackage().getPackageName() + ":" +
					staticSectionForThisStmt_.getSectionNumber() + ": " + sql );
			}
			
		} else {
		
			// Comments are filtered out before classification, so leading comment text does not
			// change whether the SQL is seen as a query or an insert.
			String unCommentedSQL = filterComments(sqlStr_, false);
			isQuery_ = StaticProfileCaptureHelper.checkIfQuery(unCommentedSQL);
			isInsert_ = StaticProfileCaptureHelper.checkIfInsertStmt(unCommentedSQL);
			
			if (connProxyHandler.logger_ != null) {
				connProxyHandler.logger_.logAtLevelFiner(this, "Constructor", 
					"dynamic statement: " + sql);
			}
		}
		// Runs after the static or dynamic branch, because the static branch supplies the section
		// that the override reads.
		initNamedParamMap();
		initializeMetadataCorrelator(sql);
	}
	
	/**
	 * A static statement takes its named parameter map from its section; otherwise the superclass
	 * builds one. When the map is null, invoke does not treat setJcc...AtName calls specially and
	 * routes them like other setters.
	 */
	protected void initNamedParamMap() {
		if (staticSectionForThisStmt_ != null) {
			NamedParamMap_ = staticSectionForThisStmt_.getNamedParamMap();
		}
		else {
			super.initNamedParamMap();
		}
	}

    /**
     * This is the method to handle all the method invocation for the PreparedStatement proxy class.
     * <br/>
     * @param  methodName    The name of the method which should be invoked.
     * @param  method        The <code>java.lang.reflect.Method</code> object of which should be invoked.
     * @param  args          The arguments to be passed to the Object on which the method should be invoked.
     * @return Object        The reflection result of the given method on a given object.
     */
	public Object invoke (String methodName, Method method, Object args[])
	                     throws Throwable {

		// Locks on the physical connection, so statements sharing a connection never run driver
		// calls at the same time through these handlers.
		synchronized(connectionExecutionHandler_.physicalConnection_) {            
			Object retVal     = null;

			try{
				// The enter line printed here is paired with the exit line printed in finally, so
				// a call that throws still gets both.
				if (connectionExecutionHandler_.driverTraceOn_) {
					connectionExecutionHandler_.driverLogWriter_.println(connectionExecutionHandler_.buildDriverTraceHeader(this, "invoke") + "[" + methodName + "] enter..."); 
				}

				if (connectionExecutionHandler_.logger_ != null) {
					connectionExecutionHandler_.logger_.enter(this, "invoke: " + methodName, args);
				}

				// Only the first call after clearParameters revalidates, and only when
				// isWcoWithPropertiesRefresh_ is set; the flag is cleared either way.
				if (clearParametersJustDone_) {
					if (isWcoWithPropertiesRefresh_) {
						connectionExecutionHandler_.validatePreparedStatement(this);
					}
					clearParametersJustDone_ = false;
				}
				// Only setters with 2 or 3 arguments land here and mark the statement
				// parameterized. For example, setString(1,"x") has 2 args and setObject(1,o,type)
				// has 3, but setObject(1,o,type,scale) has 4 and falls through to the generic
				// forward at the end.
				if (methodName.startsWith("set")         &&
						args != null                    && 
						(args.length==2 || args.length==3)) {                      

					setIsParameterized(true);

					// Parameter-name setters are resolved through NamedParamMap_ to one or more
					// positions and return null without invoking the driver method itself.
					if(methodName.startsWith("setJcc") && 
							NamedParamMap_ != null) {
						setJccXXXAtName(method, args);
						return retVal; 
					} else if (checkIfForwardToDummyStatementRequired(methodName, args)) {
						// When literal substitution is allowed, setter values go to the
						// connection's shared dummy statement, not to the physical statement.
						retVal = method.invoke(connectionExecutionHandler_.dummyStatementForLiteralSubstitution_, args);
						return retVal;
					} else {
						retVal = method.invoke(physicalPreparedStatement_, args);
						return retVal;                      
					}	                	
				}
				else if (methodName.equals("getParameterMetaData")) {
					// Uses the same decision as setters, so metadata comes from the dummy
					// statement whenever setter values are being sent there.
					if (checkIfForwardToDummyStatementRequired(methodName, args)) {
						retVal = method.invoke(connectionExecutionHandler_.dummyStatementForLiteralSubstitution_, args);
						return retVal;
					} else {
						retVal = method.invoke(physicalPreparedStatement_, args);
						return retVal;
					}
				}
				else if (methodName.equals("executeQuery")     && 
						args == null)                   {
					// Only the no-argument form is intercepted; executeQuery(String) and the other
					// overloads fall through to the generic forward.
					retVal = executeQuery();
					return retVal;
				}
				else if (methodName.equals("executeUpdate")    && 
						args == null)                   {
					retVal = executeUpdate();
					return retVal;
				}
				else if (methodName.equals("execute")         && 
						args == null)                   {
					retVal = execute();
					return retVal;                  
				}
				else if (methodName.equals("setCursorName")) {
					// The name is recorded before the static check, so it is kept even when the
					// driver is never told.
					cursorName_ = (String)args[0];
					if (isStaticStmt()) {
						// STATIC Profiling: The name can't be set - the
						//                   cursor name was set at prep time.
						return null;
					}
					else {
						if (connectionExecutionHandler_.logger_ != null) {
							// These checks only log, and only when a logger exists. A name with
							// the DB_PDQ_SPC prefix is reported, as is a name already present in
							// the connection's cursor-to-select map; the call is then forwarded as
							// usual.
							if (cursorName_!=null && cursorName_.startsWith("DB_PDQ_SPC")) {
								connectionExecutionHandler_.logger_.logCursorPrefix(this, "invoke: " + methodName);
							}
							if (cursorName_ != null && connectionExecutionHandler_.getCursorNameToSelectStmtMap().containsKey(cursorName_)) {
								connectionExecutionHandler_.logger_.logWarningForCursorReuse(this, "invoke: " + methodName, cursorName_, sqlStr_);
							}
						}
						retVal = method.invoke(physicalPreparedStatement_, args);
						return retVal;	                    	                        
					}
           
				}
				else if (methodName.equals("executeBatch")) {
					retVal = executeBatch();
					return retVal;          
				}
				else if (methodName.equals("close")) {
					// close has no return value, so null is returned to the caller.
					close();
					return retVal;
				}
				else if (methodName.equals("getGeneratedKeys")) {
					retVal = getGeneratedKeys();
					return retVal;
				}
				else if (methodName.equals("executeDB2QueryBatch")){
					// The driver's batch call returns nothing here; its capture runs inside
					// executeDB2QueryBatch.
					executeDB2QueryBatch();
					return retVal;
				}
				else if (methodName.equals("getMoreResults")) {
					// The no-argument and int-argument forms map to separate overloads.
					if(args == null){
						retVal = getMoreResults();
						return retVal;
					}
					else{
						retVal = getMoreResults(((Integer)args[0]).intValue());
						return retVal;
					}
				}
				else if (methodName.equals("addBatch")) {

					// addBatch handles section switching and first-time capture before returning
					// the driver result.
					retVal = addBatch(method, args, retVal);
					return retVal;
				}
				else if (methodName.equals("prepareDB2OptimisticLockingQuery")){
					// The warning is logged with the SQL argument before the call is forwarded
					// unchanged.
					logWarningForOptimisticLocking(methodName,(String) args[0]);
					retVal = method.invoke(physicalPreparedStatement_, args);
					return retVal;
				}
				else if (methodName.equals("getUpdateCount")) {
					retVal = getUpdateCount();
					return retVal;
				}
				else if (methodName.equals("clearParameters")) {
					// When the literal substitution setting equals 22 and litInfo_ allows
					// substitution, the call is not passed to the driver and null is returned;
					// otherwise it is forwarded. Either way the next invoke sees
					// clearParametersJustDone_.
					if (currentStates_.getSqlLiteralSubstition() == 22 && (litInfo_ != null && litInfo_.literalSubstitutionAllowed())) {
						retVal = null;
					}
					else {
						retVal = method.invoke(physicalPreparedStatement_, args);
					}
					clearParametersJustDone_=true;
					return retVal;
				}
				else {                    	
					// Any method not matched above, including setters with other argument counts,
					// goes straight to the physical statement.
					retVal = method.invoke(physicalPreparedStatement_, args);
					return retVal;
				}

			}catch(InvocationTargetException ite){
				// Unwraps the reflection wrapper so callers see the driver's own exception; it is
				// logged first.
				Throwable targetException = ite.getTargetException();
				DataLogger.logThrowable(connectionExecutionHandler_.logger_, targetException);
				throw targetException;
			}catch(IllegalAccessException iae){
				// An IllegalAccessException is turned into a runtime exception with message key
				// ERR_PROFILER_ILLEGAL_ACCESS_EXCEPTION and code 10449.
				throw ExceptionFactory.createDataRuntimeExceptionForRuntimeOnly(
						null, 
						Messages.getText("ERR_PROFILER_ILLEGAL_ACCESS_EXCEPTION", 
								method.getName(), 
								iae.getMessage()),
								iae, 
								10449);
			}finally{
				if (connectionExecutionHandler_.driverTraceOn_) {
					connectionExecutionHandler_.driverLogWriter_.println(connectionExecutionHandler_.buildDriverTraceHeader(this, "invoke") + "[" + methodName + "] exit..."); 
				}

				if (connectionExecutionHandler_.logger_ != null) {
					connectionExecutionHandler_.logger_.exit(this, "invoke: " + methodName, retVal);
				}
			}
		}

	}

	/**
	 * For a static candidate, the MRI section is chosen before the driver's addBatch runs, so the
	 * rows are batched against that section. The retVal parameter is overwritten by the driver
	 * result, which is null for void addBatch.
	 */
	private Object addBatch(Method method, Object[] args, Object retVal) throws SQLException, IllegalAccessException,
			InvocationTargetException {
		// The section number stays switched until executeBatch resets or restores it.
		if (isCandidateForZosStaticMRI()) {
			setAppropriateMRISection(staticSectionForThisStmt_);
		}
		retVal = method.invoke(physicalPreparedStatement_, args);
		// Set before the capture call so checkAndCaptureNonQueryStmt sees a batch and can mark
		// isMRI_.
		isHomogeneousBatch_ = true;
		// capture a non-query statement once, on the first addBatch
		if (!isQuery_ && !isAddBatchDone_) {
			// Passing false means a newly recorded statement gets no execution stack trace, and an
			// already captured one gets a definition trace only.
			checkAndCaptureNonQueryStmt(null, false);
			isAddBatchDone_ = true;
		}
		return retVal;
	}

	/**
	 * The name is upper-cased before lookup, so map keys must be upper case to match. The method
	 * name is trimmed by 6 characters at each end: setJccStringAtName becomes String and then
	 * setString. The name argument is dropped, and the remaining values are applied at every
	 * position of that name; a name used at positions 2 and 5 leads to two setX calls.
	 */
	protected void setJccXXXAtName(Method method, Object[] args) throws SQLException {
		String paramName = ((String) args[0]).toUpperCase();
		ArrayList positions = (ArrayList) this.NamedParamMap_.get(paramName);
		//construe the method name
                String methodName = method.getName();
		//strip the "setJcc" prefix and the "AtName" suffix
		String temp = methodName.substring(6, methodName.length()-6);
                String methodNm = "set"+temp;
		// args1 keeps everything after the parameter name. For example, ["ID", 7] becomes [7].
		Object[] args1 = new Object[args.length-1];
		for (int i=1;i<args.length; i++) {
			args1[i-1] = args[i];
		}
		for (Iterator j = positions.iterator(); j.hasNext();) {
			int position = ( (Integer) j.next()).intValue();
			setX(position, methodNm, args1);
		}
	}

	/**
	 * Dispatches on the setter name and, for overloaded setters, on the argument count. Values
	 * arrive boxed from reflection and are unboxed here. A name not listed, or a listed name with
	 * an unlisted argument count, sets nothing. The DB2 file-reference setters need the physical
	 * statement cast to DB2PreparedStatement.
	 */
	protected void setX(int position, String methodNm, Object[] args)
			throws SQLException {
		PreparedStatement ps = (PreparedStatement) physicalStatement_;
		if (methodNm.equals("setString")) {
			ps.setString(position, (String) args[0]);
		} else if (methodNm.equals("setInt")) {
			ps.setInt(position, ((Integer) args[0]).intValue());
		} else if (methodNm.equals("setLong")) {
			ps.setLong(position, ((Long) args[0]).longValue());
		} else if (methodNm.equals("setDouble")) {
			ps.setDouble(position, ((Double) args[0]).doubleValue());
		} else if (methodNm.equals("setFloat")) {
			ps.setFloat(position, ((Float) args[0]).floatValue());
		} else if (methodNm.equals("setBoolean")) {
			ps.setBoolean(position, ((Boolean) args[0]).booleanValue());
		} else if (methodNm.equals("setShort")) {
			ps.setShort(position, ((Short) args[0]).shortValue());
		} else if (methodNm.equals("setTime") && args.length == 1) {
			ps.setTime(position, (Time) args[0]);
		} else if (methodNm.equals("setTime") && args.length == 2) {
			ps.setTime(position, (Time) args[0], (Calendar) args[1]);
		} else if (methodNm.equals("setTimestamp") && args.length == 1) {
			ps.setTimestamp(position, (Timestamp) args[0]);
		} else if (methodNm.equals("setTimestamp") && args.length == 2) {
			ps.setTimestamp(position, (Timestamp) args[0],
					(Calendar) args[1]);
		} else if (methodNm.equals("setByte")) {
			ps.setByte(position, ((Byte) args[0]).byteValue());
		} else if (methodNm.equals("setBytes")) {
			ps.setBytes(position, (byte[]) args[0]);
		} else if (methodNm.equals("setNull") && args.length == 1) {
			ps.setNull(position, ((Integer) args[0]).intValue());
		} else if (methodNm.equals("setNull") && args.length == 2) {
			ps.setNull(position, ((Integer) args[0]).intValue(), ((String)
					args[1]));
		} else if (methodNm.equals("setObject") && args.length == 1) {
			ps.setObject(position, args[0]);
		} else if (methodNm.equals("setObject") && args.length == 2) {
			ps.setObject(position, args[0], ((Integer) args[1]).intValue());

		} else if (methodNm.equals("setObject") && args.length == 3) {
			ps.setObject(position, args[0], ((Integer) args[1]).intValue(),
					((Integer) args[2]).intValue());
		} else if (methodNm.equals("setArray")) {
			ps.setArray(position, (Array) args[0]);

		} else if (methodNm.equals("setAsciiStream")) {
			ps.setAsciiStream(position, (InputStream) args[0],
					((Integer) args[1]).intValue());
		} else if (methodNm.equals("setBigDecimal")) {
			ps.setBigDecimal(position, (BigDecimal) args[0]);
		} else if (methodNm.equals("setBinaryStream")) {
			ps.setBinaryStream(position, (InputStream) args[0],
					((Integer) args[1]).intValue());
		} else if (methodNm.equals("setBlob")) {
			ps.setBlob(position, (Blob) args[0]);

		} else if (methodNm.equals("setCharacterStream")) {
			ps.setCharacterStream(position, (Reader) args[0],
					((Integer) args[1]).intValue());
		} else if (methodNm.equals("setClob")) {
			ps.setClob(position, (Clob) args[0]);

		} else if (methodNm.equals("setDate") && args.length == 1) {
			ps.setDate(position, (Date) args[0]);
		} else if (methodNm.equals("setDate") && args.length == 2) {
			ps.setDate(position, (Date) args[0], (Calendar) args[1]);
		} else if (methodNm.equals("setUnicodeStream")) {
			ps.setUnicodeStream(position, (InputStream) args[0], ((Integer)
					args[1]).intValue());
		} else if (methodNm.equals("setDB2BlobFileReference")) {
			((DB2PreparedStatement) physicalPreparedStatement_)
					.setDB2BlobFileReference(position,
							(DB2BlobFileReference) args[0]);
		} else if (methodNm.equals("setDB2ClobFileReference")) {
			((DB2PreparedStatement) physicalPreparedStatement_)
					.setDB2ClobFileReference(position,
							(DB2ClobFileReference) args[0]);
		} else if (methodNm.equals("setDB2XmlAsBlobFileReference")) {
			((DB2PreparedStatement) physicalPreparedStatement_)
					.setDB2XmlAsBlobFileReference(position,
							(DB2XmlAsBlobFileReference) args[0]);
		} else if (methodNm.equals("setDB2XmlAsClobFileReference")) {
			((DB2PreparedStatement) physicalPreparedStatement_)
					.setDB2XmlAsClobFileReference(position,
							(DB2XmlAsClobFileReference) args[0]);
		}
	}
	
	protected ConnectionExecutionHandler getConnectionProxyHandler() {
		return connectionExecutionHandler_;
	}
	
	/**
	 * Reads prepare information from the DB2 statement (ps must be a DB2PreparedStatement) and
	 * records it as a query with a null cursor name. recordQueryStmt_ passes the result set's
	 * cursor name instead. The current definitionTraceInfo_ is sent along; the caller clears it
	 * afterward.
	 */
	protected StaticProfileCaptureHelper.SqlStatementInfo recordBatchedQueryStmt_ (SqlStatementKey stmtKey, String[][] executionTraceInfo, PreparedStatement ps) throws SQLException {

		StaticProfileCaptureHelper.SqlStatementInfo stmtInfo =  null;
		DBPreparedStatementInfoInterface db2StmtInfo = ((DB2PreparedStatement)ps).getDBPreparedStatementInfo();
		
		stmtInfo = ( (StaticProfileCaptureHelper) currentStates_.getProfilerHelperInstance()).recordQueryStmt(
				connectionExecutionHandler_, 
				sqlStr_, 
				db2StmtInfo.getDBParameterMetaData(),
				db2StmtInfo.getDBResultSetMetaData(), 
				stmtKey,
				null,
				db2StmtInfo.getPrepareAttributes(),
				db2StmtInfo.getSQLString(),
				getCurrentSqlType(),
				definitionTraceInfo_,
				executionTraceInfo,
				db2StmtInfo.getNamedParameterMarkerMap());
		return stmtInfo;
	}
	
	/**
	 * Runs only when capture mode equals 5. Under the shared map lock it looks up or creates the
	 * entry for this statement's key. For an existing entry it then locks that entry to add traces
	 * within the limit and bump counts. Finally it reports the capture or update, unless the
	 * statement was judged not capturable.
	 */
	protected void checkAndCaptureBatchedQueryStmt() throws SQLException {
		  boolean isStmtAlreadyCaptured = false;
		  String[][] executionTraceInfo = (String[][])null;
		  SqlStatementKey stmtKey = null;
		  boolean capturableNonParameter = true;		
		  StaticProfileCaptureHelper.SqlStatementInfo stmtInfo = null;

		  if (currentStates_.getCaptureMode() == 5) {
			  synchronized (currentStates_.getProfilerHelperInstance().getSqlStatementInfoMap()) { 
				  // The key combines the SQL with the cursor and generated-key attributes, so one
				  // statement text prepared with different attributes gets separate entries.
				  stmtKey = SqlStatementKey.generateStmtKey(sqlStr_, resultSetType_, 
						  resultSetConcurrency_, resultSetHoldability_,
						  autoGenKeyColNames_, autoGenKeyColIndexes_, autoGenKeyIndicator_);					
				  isStmtAlreadyCaptured = currentStates_.getProfilerHelperInstance().
				  determineIfStmtAlreadyCaptured(stmtKey);
				  if (isStmtAlreadyCaptured) {
					  stmtInfo = (StaticProfileCaptureHelper.SqlStatementInfo) currentStates_.getProfilerHelperInstance().getSqlStatementInfoMap().get(stmtKey);
					  // An existing entry is re-registered in the ordinal position map under its
					  // statement id.
					  currentStates_.getProfilerHelperInstance().getStatementOrdinalPositionMap().put(stmtInfo.getStmtId(), stmtKey);
				  } else {

					  // When this returns false nothing is recorded, and
					  // sqlStatementCaptureOrUpdate is skipped below.
					  capturableNonParameter = isCapturableNonParameter();
					  findAndSetStatementType(sqlStr_);

					  if(capturableNonParameter) {
						  // No trace is built when either the trace limit or the stack depth is 0.
						  if (currentStates_.getMaxStackTracesCaptured() == 0 || currentStates_.getStackTraceDepth() == 0) {
						  } else {
							  executionTraceInfo = ((StaticProfileCaptureHelper) currentStates_.getProfilerHelperInstance()).createMultiLevelTraceInfo(currentStates_.getStackTraceDepth(), currentStates_.getPackagePrefixArray());
							  // The first execution trace doubles as the definition trace when
							  // none was kept at prepare time.
							  if (definitionTraceInfo_ == null) {
								  definitionTraceInfo_ = executionTraceInfo;
							  }
						  }
						  
						  // definitionTraceInfo_ is cleared right after recording, so the same
						  // definition trace is not attached a second time.
						  stmtInfo = recordBatchedQueryStmt_(stmtKey, executionTraceInfo, physicalPreparedStatement_);
						  //---Reset--definition--trace--info--after--string--added.
						  definitionTraceInfo_ = (String[][])null;
						  defStackTrcCaptured_ = true;
				      }
				  	}
				}
			  // stmtInfo was fetched under the map lock; its own lock now guards its trace lists
			  // and counters.
			  if (isStmtAlreadyCaptured) {
				  synchronized (stmtInfo) {
					  // A limit of -1 always captures; otherwise a trace is added while either
					  // count is below the limit. For example, with a limit of 3, 3 definition
					  // traces and 1 execution trace, capture still happens.
					  if (currentStates_.getMaxStackTracesCaptured() == 0 || currentStates_.getStackTraceDepth() == 0) {
						  
					  } else if (currentStates_.getMaxStackTracesCaptured() == -1 ||
							  stmtInfo.countDefinitionTraces() < currentStates_.getMaxStackTracesCaptured() ||
							  stmtInfo.countExecutionTraces() < currentStates_.getMaxStackTracesCaptured()) {	
						         
						  String[][] multipleTraceInfo = ((StaticProfileCaptureHelper) currentStates_.getProfilerHelperInstance()).createMultiLevelTraceInfo(
							currentStates_.getStackTraceDepth(),
							currentStates_.getPackagePrefixArray());
							// The definition trace is attached at most once per handler, tracked
							// by defStackTrcCaptured_.
							if (!defStackTrcCaptured_) { 
								((StaticProfileCaptureHelper) currentStates_.getProfilerHelperInstance()).captureTrace(
									definitionTraceInfo_, multipleTraceInfo,
									currentStates_.getMaxStackTracesCaptured(),
									stmtInfo);
								defStackTrcCaptured_ = true;
								
							} else {
								((StaticProfileCaptureHelper) currentStates_.getProfilerHelperInstance()).captureTrace(
									(String[][])null,
									multipleTraceInfo,
									currentStates_.getMaxStackTracesCaptured(),
									stmtInfo);
							}
					  }
					  ((StaticProfileCaptureHelper) currentStates_.getProfilerHelperInstance()).incrementExecutionCountMRIAndSRSet(
						  connectionExecutionHandler_,
						  stmtInfo,
						  false, getCurrentSqlType());
				  }
			  }
			  // true is passed for a new entry and false for an update of an existing one.
			  if (capturableNonParameter) {
			      currentStates_.getProfilerHelperInstance().sqlStatementCaptureOrUpdate(!isStmtAlreadyCaptured);
			  }
		  }
	  }	

	  /**
	   * Runs only when capture mode equals 5. It sets the statement type and decides isMRI_, then
	   * builds a key from the SQL. For a positioned UPDATE or DELETE, the key comes from SQL
	   * rewritten with the referenced query. Under the map lock it records a new entry or fetches
	   * the existing one, then adds traces and counts under that entry's lock.
	   * isCalledFromExecuteXXX is false from addBatch, which suppresses execution traces.
	   */
	  protected void checkAndCaptureNonQueryStmt (String rsProxyCursorName, boolean isCalledFromExecuteXXX) throws SQLException {
		  if (currentStates_.getCaptureMode() == 5) {
			  findAndSetStatementType(filterComments(sqlStr_, false));
			  // Only the first batch addition asks the driver's parameter metadata; any marker
			  // (count > 0) marks the statement parameterized.
			  if (isHomogeneousBatch_ && !isAddBatchDone_) {
				  ParameterMetaData pMetaData =  physicalPreparedStatement_.getParameterMetaData();
				  if (pMetaData != null && pMetaData.getParameterCount()>0) {
					  setIsParameterized(true);
				  }
			  }
			  // For example, a batched INSERT or MERGE with parameters gives true, while an UPDATE
			  // in a batch, or an INSERT without parameters, gives false.
			  if (isHomogeneousBatch_ && (getCurrentSqlType() == SqlStatementType.INSERT || getCurrentSqlType() == SqlStatementType.MERGE) && isParameterized_) {
				  isMRI_ = true;
			  } else {
				  isMRI_ = false;
			  }
			  String posUpdateCursorName = null;
			  String posUpdateSql = null;
			  String refQueryStr = null;
			  Matcher m = null;
			  SqlStatementKey stmtKey = null;
			  boolean isStmtAlreadyCaptured = false;
			  boolean capturableNonParameter = true;
			  DBPreparedStatementInfoInterface db2StmtInfo = null;
			  String[] sqlStrings = null;
			  String[][] executionTraceInfo = (String[][])null;
			  StaticProfileCaptureHelper.SqlStatementInfo stmtInfo = null;
			  
			  // Only UPDATE and DELETE are checked against WCOPat_ for a cursor reference.
			  if (getCurrentSqlType() == SqlStatementType.UPDATE || getCurrentSqlType() == SqlStatementType.DELETE) {
				  m = StaticProfileConstants.WCOPat_.matcher(sqlStr_);				    
			  }
			  synchronized (currentStates_.getProfilerHelperInstance().getSqlStatementInfoMap()) { 
				  if (m != null && m.find()) {
					  // Group 2 of the match holds the cursor name, which is looked up in the
					  // connection's cursor-to-select map.
					  posUpdateCursorName = m.group(2);
					  refQueryStr = (String) connectionExecutionHandler_.getCursorNameToSelectStmtMap().get(posUpdateCursorName);
					  // An unknown cursor ends capture here without recording anything; the return
					  // releases the map lock.
					  if (refQueryStr == null) return;
					  String[] retVal = connectionExecutionHandler_.replacePosUpdateCursorName(sqlStr_, refQueryStr);
					  if (retVal != null) {
						  // The rewritten SQL, not the original, forms the key, so positioned
						  // statements tied to different queries get distinct entries.
						  posUpdateSql = retVal[0];						    
					  }
				  }
				  stmtKey = SqlStatementKey.generateStmtKey(posUpdateSql == null ? sqlStr_ : posUpdateSql,
						  resultSetType_, resultSetConcurrency_, resultSetHoldability_,
						  autoGenKeyColNames_, autoGenKeyColIndexes_, autoGenKeyIndicator_);

				  isStmtAlreadyCaptured = currentStates_.getProfilerHelperInstance().determineIfStmtAlreadyCaptured(stmtKey);
				  if (isStmtAlreadyCaptured) {
					  stmtInfo = (StaticProfileCaptureHelper.SqlStatementInfo) currentStates_.getProfilerHelperInstance().getSqlStatementInfoMap().get(stmtKey);
					  ((StaticProfileCaptureHelper)currentStates_.getProfilerHelperInstance()).getStatementOrdinalPositionMap().put(stmtInfo.getStmtId(), stmtKey);
				  } else {
					  capturableNonParameter = isCapturableNonParameter();

					  if(capturableNonParameter) {
						  // DB2 prepare information is read only when a new entry is recorded.
						  db2StmtInfo = ((DB2PreparedStatement) physicalPreparedStatement_).getDBPreparedStatementInfo();
						  sqlStrings = db2StmtInfo.getSQLString();
						  
						  if (currentStates_.getMaxStackTracesCaptured() == 0 || currentStates_.getStackTraceDepth() == 0) {						  
						  } else if (!isDBBatch_ && isCalledFromExecuteXXX) {
							  executionTraceInfo = ((StaticProfileCaptureHelper) currentStates_.getProfilerHelperInstance()).createMultiLevelTraceInfo(currentStates_.getStackTraceDepth(), currentStates_.getPackagePrefixArray());
							  if (definitionTraceInfo_ == null) {
								  definitionTraceInfo_ = executionTraceInfo;
							  }
						  }
						  // The cursor name and referenced query are both null unless a positioned
						  // update matched above.
						  stmtInfo = currentStates_.getProfilerHelperInstance().recordNonQueryStmt(
								  connectionExecutionHandler_,
								  sqlStr_,
								  db2StmtInfo.getDBParameterMetaData(),
								  null,
								  stmtKey, 
								  posUpdateCursorName,
								  sqlStrings,
								  getCurrentSqlType(),
								  isMRI_,
								  definitionTraceInfo_,
								  executionTraceInfo,
								  db2StmtInfo.getNamedParameterMarkerMap(),
								  refQueryStr);
						  //---Reset--definition--trace--info--after--string--added.
						  definitionTraceInfo_ = (String[][])null;
						  defStackTrcCaptured_ = true;
					  } 
				  }
			  }
			  if(isStmtAlreadyCaptured) {
				  synchronized (stmtInfo) {
					  if (currentStates_.getMaxStackTracesCaptured() == 0 || currentStates_.getStackTraceDepth() == 0) {
						  
					  } 
					  else if (currentStates_.getMaxStackTracesCaptured() == -1 ||
							  stmtInfo.countDefinitionTraces() < currentStates_.getMaxStackTracesCaptured() ||
							  stmtInfo.countExecutionTraces() < currentStates_.getMaxStackTracesCaptured() ) {	
						  String[][] multipleTraceInfo = ((StaticProfileCaptureHelper) currentStates_.getProfilerHelperInstance()).createMultiLevelTraceInfo(
								  currentStates_.getStackTraceDepth(),
								  currentStates_.getPackagePrefixArray());
						  // When isPStmtAPI_ is false, the same trace serves as both definition
						  // and execution trace.
						  if (!isPStmtAPI_) {
							  ((StaticProfileCaptureHelper) currentStates_.getProfilerHelperInstance()).captureTrace(
									  multipleTraceInfo, multipleTraceInfo,
									  currentStates_.getMaxStackTracesCaptured(),
									  stmtInfo);
						  } else if (!defStackTrcCaptured_) {
							  // The first time, the definition trace is attached, with an
							  // execution trace only when called from an execute path.
							  if (isCalledFromExecuteXXX) {	    	
								  ((StaticProfileCaptureHelper) currentStates_.getProfilerHelperInstance()).captureTrace(
										  definitionTraceInfo_, multipleTraceInfo,
										  currentStates_.getMaxStackTracesCaptured(),
										  stmtInfo);
							  } else {
								  ((StaticProfileCaptureHelper) currentStates_.getProfilerHelperInstance()).captureTrace(
										  definitionTraceInfo_, (String[][])null,
										  currentStates_.getMaxStackTracesCaptured(),
										  stmtInfo);
							  }
							  defStackTrcCaptured_ = true;
						  } else {
							  // After the definition trace exists, only execute paths outside a DB
							  // batch add execution traces, so addBatch calls add none.
							  if (!isDBBatch_) {
								  if (isCalledFromExecuteXXX) {     
									  ((StaticProfileCaptureHelper) currentStates_.getProfilerHelperInstance()).captureTrace(
											  (String[][])null,
											  multipleTraceInfo,
											  currentStates_.getMaxStackTracesCaptured(),
											  stmtInfo);
								  }
							  }
						  }
					  }
					  ((StaticProfileCaptureHelper) currentStates_.getProfilerHelperInstance()).incrementExecutionCountMRIAndSRSet(
							  connectionExecutionHandler_,
							  stmtInfo,
							  isMRI_,getCurrentSqlType());
				  }
			  }
			  // Reports a new capture or an update, unless the statement was not capturable.
			  if (capturableNonParameter) {
			      currentStates_.getProfilerHelperInstance().sqlStatementCaptureOrUpdate(!isStmtAlreadyCaptured);
			  }
		  }
	  }

	  /**
	   * True only for a static statement whose result set is CONCUR_UPDATABLE. executeQuery
	   * registers such handlers in the connection's static cursor position map so positioned
	   * updates can find them.
	   */
	  protected boolean isStaticUpdatableCursor(DB2ResultSetExecutionHandler rsProxyHandler) {
		  if ( (staticSectionForThisStmt_!= null) && 
			   (rsProxyHandler.resultSetConcurrency_ == ResultSet.CONCUR_UPDATABLE )) {
			  return true;
		  }
		  return false;
	  }

	  /**
	   * Applies only to static statements whose section names a positioned-update cursor. It scans
	   * the result set handlers registered for that cursor, and the first one that is current for
	   * positioned update passes its query instance id to the physical statement and returns its
	   * underlying result set. Otherwise it returns null.
	   */
	  private ResultSet staticStmtSetQryIdAndGetCurrentRS() {
		  if (isStaticStmt() && 
			  staticSectionForThisStmt_.getPosUpdateCursorName() != null &&
			  staticSectionForThisStmt_.getPosUpdateCursorName().length() > 0) {
			  List listOfRSProxies = connectionExecutionHandler_.staticCursorPositionUpdateMap_.
			  getAllRSProxiesForCursor(staticSectionForThisStmt_.getPosUpdateCursorName());
			  // Returns null when no handlers are registered for the cursor.
			  if (listOfRSProxies == null) {
				  return null;
			  }
			  Iterator iter = listOfRSProxies.iterator();
			  DB2ResultSetExecutionHandler rxp = null;
			  if (iter != null) {
				  while (iter.hasNext()) {
					  rxp = (DB2ResultSetExecutionHandler) iter.next();
					  if (rxp.isCurrentForPositionUpdate() == true) {
						  ((SQLJPreparedStatement)physicalPreparedStatement_).setQueryInstanceIdentifier(rxp.getQueryInstanceId());
						  return (ResultSet) rxp.getUnderlyingResultSet();
					  }
				  }
			  }
		  }
		  return null;
	  }	  
	  
	protected boolean isStaticStmt() {
		return (staticSectionForThisStmt_ != null);
	}
	
	/**
	 * Returns the wrapped physical prepared statement.
	 */
	public PreparedStatement getUnderlyingPreparedStatement()
	{
		return physicalPreparedStatement_;
	}


	private boolean userSQLIsNestedInASELECTForAGKs()
	{
		String autoGenKeySql = (null==staticSectionForThisStmt_) ?
					null :
					staticSectionForThisStmt_.getAutoGenKeySql();
		return StaticProfileConstants.userSQLIsNestedInASELECTForAGKs(autoGenKeySql, autoGenKeyIndicator_);
	}

	/**
	 * rs must be non-null, because its cursor name is stored with the query entry.
	 */
	protected StaticProfileCaptureHelper.SqlStatementInfo recordQueryStmt_(SqlStatementKey stmtKey,
			String[][] executionTraceInfo, PreparedStatement ps, ResultSet rs)
			throws SQLException {
		StaticProfileCaptureHelper.SqlStatementInfo stmtInfo = null;
		DBPreparedStatementInfoInterface db2StmtInfo = ((DB2PreparedStatement) ps)
				.getDBPreparedStatementInfo();
		stmtInfo = ((StaticProfileCaptureHelper) currentStates_
				.getProfilerHelperInstance()).recordQueryStmt(
				connectionExecutionHandler_, sqlStr_,
				db2StmtInfo.getDBParameterMetaData(),
				db2StmtInfo.getDBResultSetMetaData(), stmtKey,
				rs.getCursorName(), db2StmtInfo.getPrepareAttributes(),
				db2StmtInfo.getSQLString(), getCurrentSqlType(),
				definitionTraceInfo_, executionTraceInfo,
				db2StmtInfo.getNamedParameterMarkerMap());
		return stmtInfo;
	  }

	/**
	 * Only matters when literal substitution is allowed. It then lazily prepares, once per
	 * connection handler, a dummy call that every statement on that connection shares. Setters
	 * with at least 2 arguments and getParameterMetaData are forwarded to the dummy; any other
	 * name returns false.
	 */
	protected boolean checkIfForwardToDummyStatementRequired(String methodName, Object[] args) throws SQLException {
		boolean forwardToDummy = false;
		if (litInfo_!= null && litInfo_.literalSubstitutionAllowed()) {
			if (connectionExecutionHandler_.dummyStatementForLiteralSubstitution_ == null) {	 
				connectionExecutionHandler_.dummyStatementForLiteralSubstitution_= connectionExecutionHandler_.physicalConnection_.prepareCall(
				"select 1 from sysibm.sysdummy1");}
			//is setter
			if (methodName.startsWith("set") && args != null && args.length >=2) {
				forwardToDummy = true;
			} else if (methodName.equals("getParameterMetaData")) {
				forwardToDummy = true;
			}
		}
		return forwardToDummy;
	}

    /**
     *  This is the handler to handle method executeQuery() for PreparedStatement proxy class.
     *  <br/>
     *  @throws SQLException  This exception could be threw by Vendor or by PROXY driver.
     */
	public ResultSetExecutionHandler executeQuery() throws SQLException {
		ResultSet rs = null;
        Object singletonResultSet;
        DB2ResultSetExecutionHandler rsProxyHandler = null;
		if (currentStates_.getCaptureMode() != 5) {
			// A static singleton query returns no cursor from the driver, so the row must be
			// fetched through getSingletonResultSet after executeUpdate.
			if (isStaticStmt() && ((SQLJPreparedStatement)physicalPreparedStatement_).getSQLJSingletonQuery()) {
				physicalPreparedStatement_.executeUpdate();			
				singletonResultSet = ((SQLJPreparedStatement)physicalPreparedStatement_).getSingletonResultSet();				
			}
			else {
        		singletonResultSet = (ResultSet) physicalPreparedStatement_.executeQuery();
			}
		
        	if(singletonResultSet != null){
        		rsProxyHandler = new DB2ResultSetExecutionHandler(
        				this,
        				(ResultSet)singletonResultSet,
        				((ResultSet)singletonResultSet).getType(),
        				((ResultSet)singletonResultSet).getConcurrency(),
        				physicalPreparedStatement_.getResultSetHoldability(),
        				((ResultSet)singletonResultSet).getCursorName());
        		// With getCapturedOnly set, an updatable or FOR UPDATE OF query maps its cursor
        		// name to a key in the cursor-to-select map. The key uses null column lists and 0
        		// for the generated-key indicator, so later positioned updates can resolve it.
        		if ((currentStates_.getCapturedOnly()) && 
        				(((ResultSet)singletonResultSet).getConcurrency() == ResultSet.CONCUR_UPDATABLE || 
        						StaticProfileConstants.forUpdateOfPat.matcher(sqlStr_).find()))	{
        			SqlStatementKey stmtKey = SqlStatementKey.generateStmtKey(sqlStr_, ((ResultSet)singletonResultSet).getType(), 
        					physicalPreparedStatement_.getResultSetConcurrency(), physicalPreparedStatement_.getResultSetHoldability(), 
    						null, null, 0);
        					connectionExecutionHandler_.getCursorNameToSelectStmtMap().put(((ResultSet)singletonResultSet).getCursorName(), stmtKey.toString());
        		}
        	}
        } else {
        	boolean isStmtAlreadyCaptured = false;
        	boolean capturableNonParameter = true;
        	SqlStatementKey stmtKey = null;
			String[][] executionTraceInfo = (String[][])null;
			DBPreparedStatementInfoInterface db2StmtInfo = null;
			StaticProfileCaptureHelper.SqlStatementInfo stmtInfo = null;



			// The statement type is set first, because special register generation and capture
			// both read getCurrentSqlType.
			findAndSetStatementType(filterComments(sqlStr_, false));
			((StaticProfileCaptureHelper)currentStates_.getProfilerHelperInstance()).checkAndGenerateSpecialRegisterSets(connectionExecutionHandler_, getCurrentSqlType(), sqlStr_);
			if (isStaticStmt() && ((SQLJPreparedStatement)physicalPreparedStatement_).getSQLJSingletonQuery()) {
				physicalPreparedStatement_.executeUpdate();			
				singletonResultSet = ((SQLJPreparedStatement)physicalPreparedStatement_).getSingletonResultSet();				
			}
			else {
				singletonResultSet = (ResultSet) physicalPreparedStatement_.executeQuery();
			}
			// Capture runs after the query, so a query that throws is never recorded.
			synchronized (currentStates_.getProfilerHelperInstance().getSqlStatementInfoMap()) { 
				stmtKey = SqlStatementKey.generateStmtKey(sqlStr_, resultSetType_, resultSetConcurrency_, resultSetHoldability_,
						autoGenKeyColNames_, autoGenKeyColIndexes_, autoGenKeyIndicator_);
					isStmtAlreadyCaptured = currentStates_.getProfilerHelperInstance().determineIfStmtAlreadyCaptured(stmtKey);
				if (isStmtAlreadyCaptured) {
					stmtInfo = (StaticProfileCaptureHelper.SqlStatementInfo) currentStates_.getProfilerHelperInstance().getSqlStatementInfoMap().get(stmtKey);
					currentStates_.getProfilerHelperInstance().getStatementOrdinalPositionMap().put(stmtInfo.getStmtId(), stmtKey);
				} else {
					capturableNonParameter = isCapturableNonParameter();
					if(capturableNonParameter){
						if (currentStates_.getMaxStackTracesCaptured() == 0 || currentStates_.getStackTraceDepth() == 0) {						  
						}  else {
							executionTraceInfo = ((StaticProfileCaptureHelper) currentStates_.getProfilerHelperInstance()).createMultiLevelTraceInfo(currentStates_.getStackTraceDepth(), currentStates_.getPackagePrefixArray());
							if (definitionTraceInfo_ == null) {
								definitionTraceInfo_ = executionTraceInfo;
							}
						}						
						stmtInfo = recordQueryStmt_(stmtKey, executionTraceInfo, physicalPreparedStatement_, (ResultSet) singletonResultSet);
						defStackTrcCaptured_ = true;
					}
					// The rowset warning is checked only when a new entry is created.
					db2StmtInfo = ((DB2PreparedStatement) physicalPreparedStatement_).getDBPreparedStatementInfo();
					checkForExistenceOfRowsetAndLog(db2StmtInfo.getPrepareAttributes(), "executeQuery", sqlStr_);
				}
			}
			if (isStmtAlreadyCaptured) {
				synchronized (stmtInfo) {
					if (currentStates_.getMaxStackTracesCaptured() == 0 || currentStates_.getStackTraceDepth() == 0) {						  
					} 
					else if (currentStates_.getMaxStackTracesCaptured() == -1 ||
							stmtInfo.countDefinitionTraces() < currentStates_.getMaxStackTracesCaptured() ||
							stmtInfo.countExecutionTraces() < currentStates_.getMaxStackTracesCaptured() ) {
						String[][] multipleTraceInfo = ((StaticProfileCaptureHelper) currentStates_.getProfilerHelperInstance()).createMultiLevelTraceInfo(
								currentStates_.getStackTraceDepth(),
								currentStates_.getPackagePrefixArray());
						if (!isPStmtAPI_) { 
							((StaticProfileCaptureHelper) currentStates_.getProfilerHelperInstance()).captureTrace(
									multipleTraceInfo, multipleTraceInfo,
									currentStates_.getMaxStackTracesCaptured(),
									stmtInfo);
						} else if (!defStackTrcCaptured_) {
							((StaticProfileCaptureHelper) currentStates_.getProfilerHelperInstance()).captureTrace(
									definitionTraceInfo_, multipleTraceInfo,
									currentStates_.getMaxStackTracesCaptured(),
									stmtInfo);
							defStackTrcCaptured_ = true;
						} else {
							((StaticProfileCaptureHelper) currentStates_.getProfilerHelperInstance()).captureTrace(
									(String[][])null,
									multipleTraceInfo,
									currentStates_.getMaxStackTracesCaptured(),
									stmtInfo);
						}
					}
					((StaticProfileCaptureHelper) currentStates_.getProfilerHelperInstance()).incrementExecutionCountMRIAndSRSet(
							connectionExecutionHandler_,
							stmtInfo,
							false,getCurrentSqlType());
				}
			}

			// In capture mode, every query maps its cursor name to its key, whether the statement
			// is updatable or not.
			connectionExecutionHandler_.getCursorNameToSelectStmtMap().put(((ResultSet)singletonResultSet).getCursorName(),
					stmtKey.toString());
				
			
			if (capturableNonParameter) {
			      currentStates_.getProfilerHelperInstance().sqlStatementCaptureOrUpdate(!isStmtAlreadyCaptured);
			}
        }        
        // The capture path creates the handler here; the other path has already created one.
        if (rsProxyHandler == null && singletonResultSet != null) {
        	rsProxyHandler = new DB2ResultSetExecutionHandler(
				this,
				(ResultSet)singletonResultSet,
				((ResultSet)singletonResultSet).getType(),
				((ResultSet)singletonResultSet).getConcurrency(),
				physicalPreparedStatement_.getResultSetHoldability(),
				((ResultSet)singletonResultSet).getCursorName());
        }
	    
	    if (rsProxyHandler != null && isStaticUpdatableCursor(rsProxyHandler)) {
			    	connectionExecutionHandler_.staticCursorPositionUpdateMap_.putRSProxyForCursor(rsProxyHandler.cursorName_, rsProxyHandler);
			    	}
	    
	    // Kept so that close, getResultSet and getGeneratedKeys can reach the last result set.
	    resultSet_ = rsProxyHandler;
        return rsProxyHandler;
      }
    
    /**
     *  This is the handler to handle method executeUpdate() for PreparedStatement proxy class.
     *  <br/>  
     *  @throws SQLException This exception could be threw by Vendor or by PROXY driver.
     */
	public int executeUpdate()  throws SQLException{
		
		// For a scrollable cursor, the server is positioned to the current row so a positioned
		// update hits the row the application sees; forward-only cursors skip this.
		ResultSet currentRS = staticStmtSetQryIdAndGetCurrentRS();
		if (currentRS != null && 
			currentRS.getType() != ResultSet.TYPE_FORWARD_ONLY) {
			((SQLJResultSet) currentRS).positionServerToCurrentRow();
		}
		if( isStaticStmt() ) {
			// addBatch may have left the section on an MRI section, so the original number is
			// restored before a single execution.
			staticSectionForThisStmt_.setSectionNumber(staticSectionForThisStmt_.getOriginalStmtSectionNumber());
			if(autoGenKeysRequested_includeStatementNoGeneratedKeys_) {
				if( userSQLIsNestedInASELECTForAGKs() ) {
					ResultSet rs = physicalPreparedStatement_.executeQuery();
					if(rs != null)
					{
						resultSet_ = new DB2ResultSetExecutionHandler(
								this,
								rs,
								rs.getType(),
								rs.getConcurrency(),
								resultSetHoldability_,
								rs.getCursorName());
					}
					// The update count comes from the physical statement after the nested query,
					// not from the query result.
					return physicalPreparedStatement_.getUpdateCount(); 
				}
				else
					return physicalPreparedStatement_.executeUpdate(); 
			} else if (staticSectionForThisStmt_.getOriginalStmtSectionNumber() == staticSectionForThisStmt_.getNonAtomicMRISection() && staticSectionForThisStmt_.isMerge()) {
				// The single MERGE is added as one batch entry with multi-row insert enabled, and
				// the first batch count is returned. For example, [4] returns 4.
				physicalPreparedStatement_.addBatch(); //for multiple rows to be inserted we simply call addBatch
				((DB2PreparedStatement)physicalPreparedStatement_).setSupportsMultiRowInsert(true);
				int[] retVal = physicalPreparedStatement_.executeBatch();
				return retVal[0];
			}
		}
		
        int updateCount = 0;
		// When the SQL matches setPat, special registers are handled as a SET statement; otherwise
		// no type is given.
		if (currentStates_.getCaptureMode() == 5) {
			Matcher setPat = StaticProfileConstants.setPat.matcher(sqlStr_);																				   
			if (setPat.find()) {
				((StaticProfileCaptureHelper)currentStates_.getProfilerHelperInstance()).checkAndGenerateSpecialRegisterSets(connectionExecutionHandler_, SqlStatementType.SET, sqlStr_);
			} else {
				((StaticProfileCaptureHelper)currentStates_.getProfilerHelperInstance()).checkAndGenerateSpecialRegisterSets(connectionExecutionHandler_, null, sqlStr_);
			}
		}
		updateCount = physicalPreparedStatement_.executeUpdate(); 
		// Capture runs only after a successful driver call, with true marking an execute path.
		checkAndCaptureNonQueryStmt(null, true);
		return updateCount;
	}
    
    
    /**
     *  This is the handler to handle method execute() for PreparedStatement proxy class.
     *  <br/>
     *  @throws SQLException This exception could be threw by Vendor or by PROXY driver.
     */
	public boolean execute()  throws SQLException{
		// Queries are sent to executeQuery, and true tells the caller a result set is available.
		if (isQuery_) {
			resultSet_ =  executeQuery();
			return true;
		}
				
		// The cast needs any current result set to be an SQLJResultSet.
		SQLJResultSet currentRS = (SQLJResultSet) staticStmtSetQryIdAndGetCurrentRS();
		if (currentRS != null && 
			currentRS.getType() != ResultSet.TYPE_FORWARD_ONLY) {
			currentRS.positionServerToCurrentRow();
		}
		if( isStaticStmt() ) {
			staticSectionForThisStmt_.setSectionNumber(staticSectionForThisStmt_.getOriginalStmtSectionNumber());
			if(autoGenKeysRequested_includeStatementNoGeneratedKeys_) {
				if( userSQLIsNestedInASELECTForAGKs() ) {
					ResultSet rs = physicalPreparedStatement_.executeQuery();
					if(rs != null)
					{
						resultSet_ = new DB2ResultSetExecutionHandler(
								this,
								rs,
								rs.getType(),
								rs.getConcurrency(),
								resultSetHoldability_,
								rs.getCursorName());
					}
					// Returns false even though rows were read; they are reached through
					// getGeneratedKeys.
					return false; 

				}
				else
					return physicalPreparedStatement_.execute();
			} else if (staticSectionForThisStmt_.getOriginalStmtSectionNumber() == staticSectionForThisStmt_.getNonAtomicMRISection() && staticSectionForThisStmt_.isMerge()) {
				physicalPreparedStatement_.addBatch(); //for multiple rows to be inserted we simply call addBatch
				((DB2PreparedStatement)physicalPreparedStatement_).setSupportsMultiRowInsert(true);
				int[] retVal = physicalPreparedStatement_.executeBatch();
				// The count is stored for getUpdateCount, which returns updateCount_ for this kind
				// of section.
				updateCount_ = retVal[0];
				return false;
			}
		}
			

        if (currentStates_.getCaptureMode() == 5) {
			Matcher setPat = StaticProfileConstants.setPat.matcher(sqlStr_);																				   
			if (setPat.find()) {
				((StaticProfileCaptureHelper)currentStates_.getProfilerHelperInstance()).checkAndGenerateSpecialRegisterSets(connectionExecutionHandler_, SqlStatementType.SET, sqlStr_);
			} else {
				((StaticProfileCaptureHelper)currentStates_.getProfilerHelperInstance()).checkAndGenerateSpecialRegisterSets(connectionExecutionHandler_, null, sqlStr_);
			}
		}
        boolean ret_val = physicalPreparedStatement_.execute();
		checkAndCaptureNonQueryStmt(null, true);
        return ret_val; 
    }
    
    
    /**
     *  This is the handler to handle method executeBatch() for PreparedStatement proxy class.
     *  <br/>
     */
	protected int[] executeBatch()
    throws SQLException {
		boolean isZosMRI = false;
		if(isCandidateForZosStaticMRI()) {	                      	
			if(((DB2PreparedStatement)physicalPreparedStatement_).isEligibleForMultiRowInsert()) {
				//multi-row insert statement w/o generated keys
				setAppropriateMRISection(this.staticSectionForThisStmt_);
				//section set, now set eligible for multi-row insert....
				((DB2PreparedStatement)physicalPreparedStatement_).setSupportsMultiRowInsert(true);
				isZosMRI = true;
			} else { 
				//MRI ineligible
				staticSectionForThisStmt_.setSectionNumber(staticSectionForThisStmt_.getOriginalStmtSectionNumber());					
				// When the atomic MRI property is 1 and an atomic section exists, an ineligible
				// batch is rejected with code 10761 instead of running row by row.
				if(connectionExecutionHandler_.getAtomicMRIProperty() == 1 &&
						staticSectionForThisStmt_.getAtomicMRISection() != 0) {
					throw ExceptionFactory.createDataSQLExceptionForOptimizer(
							this,
							Messages.getText("MSG_PROFILER_JCC_ERROR_ATOMIC_MRI_NOT_SUPPORTED"),
							null,
							null,
							10761);
				}
			}
		} else if(isStaticStmt()) {   
		   //single statement within a batch
		   staticSectionForThisStmt_.setSectionNumber(staticSectionForThisStmt_.getOriginalStmtSectionNumber());
		   //not a multi-row insert
		   ((DB2PreparedStatement)physicalPreparedStatement_).setSupportsMultiRowInsert(false);
		}
		
			
		// A batched MERGE whose original section is its non-atomic MRI section must be eligible
		// for multi-row insert, or code 10775 is thrown.
		if(isStaticStmt() && staticSectionForThisStmt_.getOriginalStmtSectionNumber() == staticSectionForThisStmt_.getNonAtomicMRISection() && 
			staticSectionForThisStmt_.isMerge()) {
			if(!((DB2PreparedStatement)physicalPreparedStatement_).isEligibleForMultiRowInsert()) { 
				//a batched MERGE is only supported as a multi-row insert
				throw ExceptionFactory.createDataSQLExceptionForOptimizer(
						this,
						Messages.getText("MSG_PROFILER_JCC_ERROR_NON_MRI_MERGE_NOT_SUPPORTED"),
						null,
						null,
						10775);
			} 
			staticSectionForThisStmt_.setSectionNumber(staticSectionForThisStmt_.getNonAtomicMRISection());
			((DB2PreparedStatement)physicalPreparedStatement_).setSupportsMultiRowInsert(true);
			isZosMRI = true;
		}
		
						
		int[] ret_val = null;                
		// Marks the statement as batched before capture, so checkAndCaptureNonQueryStmt can set
		// isMRI_.
		isHomogeneousBatch_ = true;                
		
        if (currentStates_.getCaptureMode() == 5) {			
			((StaticProfileCaptureHelper)currentStates_.getProfilerHelperInstance()).checkAndGenerateSpecialRegisterSets(connectionExecutionHandler_, null, sqlStr_);
		}
		try {
		     // The driver call sits in try so that section restore and capture in finally still
		     // run if it throws.
		     ret_val = physicalPreparedStatement_.executeBatch();
		} finally {
			// After an MRI run, the original section is restored and multi-row insert is switched
			// off, so later single executions use the original section.
			if(isZosMRI) {
				if( isStaticStmt() ) {
					//Now restore the statement number to what it originally was	
					staticSectionForThisStmt_.setSectionNumber(staticSectionForThisStmt_.getOriginalStmtSectionNumber());
					((DB2PreparedStatement)physicalPreparedStatement_).setSupportsMultiRowInsert(false);
				}
			}
			// Capture runs only for non-queries and is flagged as an execute path.
			if (!isQuery_) {
					checkAndCaptureNonQueryStmt(null, true);
			}
		}

        return ret_val;
	}
	
	private boolean isCandidateForZosStaticMRI() {	                  						
		String parameterType;		
		return (((isStaticStmt() && ((parameterType = staticSectionForThisStmt_.getStmtParameterType()) != null) && (parameterType.equals("MULTI_ROW_PARAMETERS"))) && 
			   (!autoGenKeysRequested_includeStatementNoGeneratedKeys_)) &&
			   (StaticProfileConstants.isDatabaseDB2ForZOS(connectionExecutionHandler_.getDatabaseProductName(), 
			    connectionExecutionHandler_.getDatabaseProductVersion())));
	}
	
	/**
	 * The atomic section is used only when the atomic MRI property is 1 and the statement is not a
	 * MERGE; otherwise the non-atomic section is used. A section number of 0 means that section is
	 * absent and raises code 11025 or 11026. For example, property 1 with a MERGE still takes the
	 * non-atomic branch.
	 */
	private void setAppropriateMRISection(StaticProfileSection staticSection) throws SQLException {
		if(connectionExecutionHandler_.getAtomicMRIProperty() == 1 && !staticSection.isMerge()) {
           //atomic multi-row insert requested: use the atomic section
           int atomicMRISection = staticSection.getAtomicMRISection();
           if ( 0 == atomicMRISection ) {
               throw ExceptionFactory.createDataSQLExceptionForOptimizer(
            		   this,
						   Messages.getText("ERR_ATOMIC_BATCH_NOT_ALLOWED", staticSection.getSectionNumber(), 
						   staticSection.getPackage().getPackageName()), 
						   null, 
						   null,
						   11025 );
           }
	                  							
           // Changes the section object in place; executeBatch, executeUpdate and execute reset it
           // to the original number.
           staticSection.setSectionNumber(atomicMRISection);
		}
		else {
			int nonAtomicMRISection = staticSection.getNonAtomicMRISection();
			if ( 0 == nonAtomicMRISection ) {
				throw ExceptionFactory.createDataSQLExceptionForOptimizer(
						this,
						Messages.getText("ERR_NONATOMIC_BATCH_NOT_ALLOWED", staticSection.getSectionNumber(), 
						staticSection.getPackage().getPackageName()),
						null, 
						null,
						11026 );
			}
			staticSection.setSectionNumber(nonAtomicMRISection);
			} 
		}
		    
    /**
     *  This is the handler to handle method close() for PreparedStatement proxy class.
     *  <br/>  
     *  @throws SQLException This exception could be threw by Vendor or by PROXY driver.
     */
	public void close()throws SQLException{
		DB2ResultSetExecutionHandler rsExecHandler = null;

		if (isStaticStmt() && resultSet_ != null) {
			rsExecHandler = (DB2ResultSetExecutionHandler) resultSet_;
			connectionExecutionHandler_.staticCursorPositionUpdateMap_.removeRSProxyForCursor(rsExecHandler.cursorName_, rsExecHandler);			
		} else if (!isStaticStmt() && resultSet_ != null) {
			rsExecHandler = (DB2ResultSetExecutionHandler) resultSet_;
			connectionExecutionHandler_.getCursorNameToSelectStmtMap().remove(rsExecHandler.cursorName_);
		}		                    	                    
		physicalPreparedStatement_.close();            
	}
	
	
	/**
     *  This is the handler to handle method getGeneratedKeys() for PreparedStatement proxy class.
     *  <br/>  
     *  @throws SQLException This exception could be threw by Vendor or by PROXY driver.
     */
	protected Object getGeneratedKeys()throws SQLException{
		if((null != resultSet_)			&&
		   isStaticStmt()				&& 
		   userSQLIsNestedInASELECTForAGKs()   )
		{
			return resultSet_.getUnderlyingObject();
		}
		else
			return physicalPreparedStatement_.getGeneratedKeys();
	}


	/**
	 * Runs only when capture mode equals 5. Special registers are generated with no type or SQL
	 * before the driver runs the batch, and the batched query is captured afterward.
	 */
	protected void executeDB2QueryBatch() throws SQLException {
		if (currentStates_.getCaptureMode() == 5) {
			((StaticProfileCaptureHelper)currentStates_.getProfilerHelperInstance()).checkAndGenerateSpecialRegisterSets(connectionExecutionHandler_, null, null);
		}
		((DB2PreparedStatement)physicalPreparedStatement_).executeDB2QueryBatch();
		checkAndCaptureBatchedQueryStmt();
	}

	/**
	 * If the driver's current result set is the one already wrapped, the same handler is returned,
	 * so repeated calls do not create new handlers. A different result set gets a new handler,
	 * which replaces resultSet_.
	 */
	public ResultSetExecutionHandler getResultSet()
		throws SQLException{
		ResultSet rs = physicalPreparedStatement_.getResultSet();
		if (rs != null) {
			if (resultSet_ != null && resultSet_.getUnderlyingObject().equals(rs)) {
				return resultSet_;
			}
			ResultSetExecutionHandler rsProxyHandler = null;
			if(rs != null){
				rsProxyHandler = new DB2ResultSetExecutionHandler(
						this,
						rs,
						rs.getType(),
						rs.getConcurrency(),
						physicalPreparedStatement_.getResultSetHoldability(),
						rs.getCursorName());
			}
			resultSet_ = rsProxyHandler;
			return rsProxyHandler;
		}
		else{
			return null;
		}
	}
	
	/**
	 * For a static statement whose original section equals its non-atomic MRI section, the count
	 * saved by execute is returned instead of the driver's count.
	 */
	protected int getUpdateCount() throws SQLException {
		if (staticSectionForThisStmt_ != null && 
			staticSectionForThisStmt_.getNonAtomicMRISection() == staticSectionForThisStmt_.getOriginalStmtSectionNumber())
		{
			return updateCount_;
		}
		return physicalPreparedStatement_.getUpdateCount();
	}
	
	protected StaticProfileSection getStaticSectionForThisStmt() {
		return staticSectionForThisStmt_;
	}
     /**
     * Generate a string representing the object's value.
     * @return a string containing the object's value as defined above
     */
	public String toString() {
		return new String("PreparedStatementProxyHandler@" + Integer.toHexString(hashCode()) + (physicalPreparedStatement_ == null? "" : "[" + physicalPreparedStatement_.toString() + "]"));
	}

	/**
	 * Logs a rowset warning only when the prepare attributes are non-null, match ROWSETPat and a
	 * logger exists.
	 */
	protected void checkForExistenceOfRowsetAndLog(String cursorAttributes, String methodName, String sql) {
		Matcher m1 = null;
		if (cursorAttributes != null) {
			m1 = StaticProfileConstants.ROWSETPat.matcher(cursorAttributes);
		}
		if (m1 != null && m1.find() && connectionExecutionHandler_.logger_ != null) {
			connectionExecutionHandler_.logger_.logRowsetWarning(this, methodName, sql);
		}
	}
	
	/**
	 * Closes the current physical statement, ignoring any error, then prepares a new handler for
	 * the same SQL and cursor attributes through the connection handler. When generated keys are
	 * requested, column names are used first, then column indexes, then the boxed indicator.
	 */
	private ExecutionHandler getNewExecutionHandler() throws SQLException {
		/* close old statement before preparing a new one */
		try {
			physicalPreparedStatement_.close();
		}
		catch (Exception e) {			
		}
		
		if(!StaticProfileConstants.areAutoGeneratedKeysRequested(autoGenKeyColNames_, autoGenKeyColIndexes_, autoGenKeyIndicator_, true)){
            return db2ConnExecutionHandler_.prepareStatement(sqlStr_, resultSetType_, resultSetConcurrency_, resultSetHoldability_);
        }
        else{
            Object args = null;
            if(autoGenKeyColNames_ != null){
                args = autoGenKeyColNames_;
            }
            else if(autoGenKeyColIndexes_ != null){
                args = autoGenKeyColIndexes_;
            }
            else{
                args = new Integer(autoGenKeyIndicator_);
            }
            return db2ConnExecutionHandler_.prepareStatementForAGKs(sqlStr_, args);
        }
	}
	
	/**
     * Check and return executionhandler for statement.
     */	
	public ExecutionHandler checkAndReplaceExecutionHandler()
																											   throws SQLException
	{ 
		// A new handler is built only when property refresh is enabled and the redirected key
		// reports a change; otherwise this handler is kept.
		if(propertyRefreshEnabled_ && propertyRedirectedKey_.isModified()) {
			return getNewExecutionHandler();				
		} else {
			return this;
	    }
	}
	/**
	 * The previous physical statement is closed first, and any close error is ignored before the
	 * replacement is stored.
	 */
	protected void setPhysicalPreparedStatement(PreparedStatement physicalPreparedStatement) {
		//close the previous statement before replacing it
		if (physicalPreparedStatement_ != null) {
			try{
				physicalPreparedStatement_.close();
			} catch (SQLException e) {
				
			}
		}
		physicalPreparedStatement_ = physicalPreparedStatement;
	}
		
}
