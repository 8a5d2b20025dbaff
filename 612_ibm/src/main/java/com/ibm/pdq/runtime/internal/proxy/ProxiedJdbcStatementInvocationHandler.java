package com.ibm.pdq.runtime.internal.proxy;

import com.ibm.pdq.cmx.client.ManageableProxy;
import com.ibm.pdq.cmx.internal.metadata.DataBeanStatementExecution;
import com.ibm.pdq.cmx.internal.monitor.MonitorAgentImpl;
import com.ibm.pdq.runtime.exception.ExceptionFactory;
import com.ibm.pdq.runtime.internal.resources.Messages;
import com.ibm.pdq.runtime.internal.trace.DataLogger;
import com.ibm.pdq.runtime.internal.trace.Log;
import com.ibm.pdq.runtime.internal.wrappers.ExecutionHandler;
import com.ibm.pdq.runtime.internal.wrappers.JDBCDynamicExecutionHandler;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.sql.Statement;

public abstract class ProxiedJdbcStatementInvocationHandler implements
		ManageableProxy, InvocationHandler, PDQProxy {
	private boolean isMonitoringEnabled_;
	
	/** indicates a managed JDBC statement. When such a statement completes,
	 * no statistics are reported for it.
	 */
	boolean managed_; 
	
	/** Saves the reference to the connection object that created it. */
	protected ProxiedJdbcConnectionInvocationHandler connectionInvocationHandler_;
		
	/** Bean for collecting statment execution data. */
	protected DataBeanStatementExecution statementBean_;

	/** Cache the logger instance at construction time */
	protected DataLogger logger_ = Log.getGlobalLogger();
	
	/** the execution handler for this statement */
	public ExecutionHandler statementExecutionHandler_;

	/** holdability of the result set as defined from the statment*/
	protected int resultSetHoldability_;
	
	/** type of the result set as defined from the statement */
	protected int resultSetType_;
	
	/**
	 * Keeps track of the state of a result set. It is true for any execution of
	 * the statement that returns data which is then fetched on a different
	 * getResultSet() call. The get result set may occur after another execution
	 * occurs.
	 */
	boolean hasResultSet_ = false;
	protected boolean isStatement_;
	protected Object statementProxy_;
	
	
	/**
	 * Builds the handler around one driver statement. The connection handler must be non-null,
	 * since the statement bean is built from its monitor agent.
	 */
	public ProxiedJdbcStatementInvocationHandler(
			ProxiedJdbcConnectionInvocationHandler connectionInvocationHandler, ExecutionHandler statementExecutionHandler, boolean isMonitoringEnabled, boolean isStatement) {

	/* members common to all statements types*/
		connectionInvocationHandler_ = connectionInvocationHandler;
		statementExecutionHandler_ = statementExecutionHandler;
		
		try {
			resultSetHoldability_ = ((Statement)statementExecutionHandler_.getUnderlyingObject()).getResultSetHoldability();
			resultSetType_ = ((Statement)statementExecutionHandler_.getUnderlyingObject()).getResultSetType();
		} catch (SQLException e) {
		    /* holdability and type keep their defaults if the driver cannot report them */
		}
		// This must come after connectionInvocationHandler_ is assigned, because the bean takes
		// the connection's monitor agent and hash byte limit.
		statementBean_ = new DataBeanStatementExecution(connectionInvocationHandler_.monitorAgent_, connectionInvocationHandler_.getMaxBytesUsedforHash_());
		isMonitoringEnabled_ = isMonitoringEnabled;
		isStatement_ = isStatement;
	}
	
	/**
	 * Override this to reset any monitoring timers in the underlying driver
	 * immediately before executing the JDBC operation
	 */	
	protected abstract void resetDriverTimer_();
	 

	/**
	 * Override this to retrieve monitoring data from the underlying driver
	 * immediately after executing the JDBC operation, and prior to the
	 * statement bean being closed.
	 */
	protected abstract void getDriverData_();

	/**
	 * Designated entry point for all JDBC calls made on this statement.
	 * Determines if monitoring is in effect and then takes appropriate
	 * dispatches and monitoring steps.
	 *
	 * If an execution returns a result set, the statement bean is not
	 * complete when this method returns.
	 *
	 * For all other executions, such as an executeUpdate() or an execute()
	 * that does not return a result set, the statement bean is completed when
	 * this method returns.
	 *
	 */
	public Object invoke(Object proxy, Method method, Object[] args)
			throws Throwable {
		Object retVal = null;
		String methodName = method.getName();
		if (logger_ != null)
			logger_.enter(this, "invoke: " + methodName, args);
		
		boolean isExecution = false;   //was this a succesfully invoked execute-style
		
		try {
			boolean methodFound = false;
			char firstChar = methodName.charAt(0);

			/* handle methods common to both statements and prepared statements first */
			
			if (firstChar == 'c') {
				if (methodName.equals("close")) {
					methodFound = true;
					// Reports a statement still timing, for example one with an open result set,
					// before the driver statement is closed.
					if (statementBean_.statementTimerStarted())
						completeAndReportStatement();
					statementExecutionHandler_.invoke(methodName, method, args);
				} else if (methodName.startsWith("clear")) {
					methodFound = true;
					retVal = statementExecutionHandler_.invoke(methodName, method, args);
				}
			}
			
					if (!methodFound)
				switch (firstChar) {
				
				case 'e': //cover all three versions of execute*
					if (methodName.equals("executeQuery")) {
						beginStatementExecution();
						isExecution = true;
						// Cleared before the call so that, if the query throws, the finally block
						// sees no result set and completes the statement.
						hasResultSet_ = false;
						retVal = invokeAndGetResultSet(methodName, method, args);
						// Set only after a successful query, so the bean stays open until the
						// result set ends.
						hasResultSet_ = true;
						// The double negation is true only when monitoring is enabled, so the
						// listener is registered only while monitoring.
						if (!isMonitoringEnabled_ == false)
							connectionInvocationHandler_.commitAndRollbackListeners_
									.add(this);
					} else if (methodName.equals("execute")) {
						beginStatementExecution();
						isExecution = true;
						hasResultSet_ = false;
						retVal = statementExecutionHandler_.invoke(methodName,
								method, args);
						// For execute, true means the first result is a result set; false ends the
						// statement in the finally block.
						hasResultSet_ = ((Boolean) retVal).booleanValue();
						if (isMonitoringEnabled_ && hasResultSet_ == true)
							connectionInvocationHandler_.commitAndRollbackListeners_
									.add(this);
					} else if (methodName.equals("executeUpdate")) {
						beginStatementExecution();
						isExecution = true;
						hasResultSet_ = false;
						retVal = statementExecutionHandler_.invoke(methodName,
								method, args);
						hasResultSet_ = false;
					} else if (!isStatement_ && methodName.equals("executeBatch")) {
						beginStatementExecution();
						isExecution = true;
						hasResultSet_ = false;
						retVal = statementExecutionHandler_.invoke(methodName,
								method, args);
						hasResultSet_ = false;
					} else if (methodName.equals("equals")) {
						// "equals" also starts with 'e', so proxy equality is routed here to this
						// handler's equals with its single argument.
						retVal = equals(args[0]);
					} else {
						retVal = statementExecutionHandler_.invoke(methodName,
								method, args);
					}
					break;
					
				/* 
				 * getResultSet() and getReturnResultSet() results are wrapped
				 * in a result set proxy.
				 */
				
				case 'g':
					if (methodName.startsWith("getConnection")) {
						// Hands back the connection proxy rather than the driver connection, so
						// callers stay inside the proxied objects.
						retVal = connectionInvocationHandler_.getConnectionProxy();
					} else if (methodName.equals("getResultSet")) {  
						retVal = invokeAndGetResultSet(methodName, method, args);
					} else if (methodName.equals("getReturnResultSet")) {
						retVal = invokeAndGetResultSet(methodName, method, args);
					} else {
						retVal = statementExecutionHandler_.invoke(methodName,
								method, args);
					}
					break;
					
				case 'p': //pushData
					if (methodName.startsWith("pushData")) {
						// The first argument must be an Integer and the second an Object[],
						// otherwise a ClassCastException is thrown.
						pushData(((Integer) args[0]).intValue(),
								(Object[]) args[1], true);
					} else {
						retVal = statementExecutionHandler_.invoke(methodName,
								method, args);
					}
					break;

				default:
					retVal = statementExecutionHandler_.invoke(methodName,
							method, args);
					break;
				}
		} 
		
		catch (InvocationTargetException ite) {
			// The reflective wrapper is unwrapped so the caller sees the driver's own exception,
			// with any SQL error code recorded first.
			Throwable targetException = ite.getTargetException();
			if (targetException instanceof SQLException) {
				statementBean_.setFirstErrorCode(((SQLException)targetException).getErrorCode());
			}
			DataLogger.logThrowable(logger_, targetException);
			throw targetException;
		} catch (IllegalAccessException iae) {
			throw ExceptionFactory
					.createDataRuntimeExceptionForRuntimeOnly(
							null,
							Messages.getText(
									"ERR_PROFILER_ILLEGAL_ACCESS_EXCEPTION",
									method.getName(), iae.getMessage()),
							iae, 10602);
		} finally {
			// If execution but no result set - end statement
			if (isExecution == true && hasResultSet_ == false) {
				// This also runs when the call threw, so a failed execution is still completed and
				// reported.
				completeAndReportStatement();
			}
		}
		if (logger_ != null)
			logger_.exit(this, "invoke: " + methodName, retVal);
		return retVal;
	}
	
	/* Start a new stetement */
	private void beginStatementExecution() {
		// Settings are refreshed from the connection only under auto-commit.
		if (connectionInvocationHandler_.autoCommit_)
			connectionInvocationHandler_.updateMonitorSettings_();
		// Re-read at every execution, so the constructor's monitoring flag only holds until the
		// first execute call.
		isMonitoringEnabled_ = connectionInvocationHandler_.isMonitoringEnabled_;
		statementBean_.monitorAgent_ = (MonitorAgentImpl) connectionInvocationHandler_.monitorAgent_;
		if (isMonitoringEnabled_) {
			connectionInvocationHandler_
					.startTransactionIfNotStartedAndMonitoringIsEnabled();
			/*
			 * If a result set is still open from a previous statement, this call
			 * ends it and causes the previous statement data to be reset.
			 */
			if (statementBean_.statementTimerStarted())
				completeAndReportStatement();
			statementBean_.startTimer();
			// Driver timers are reset last, just before the driver call, so they cover only the
			// execution.
			resetDriverTimer_();
		}
	}

	/**
	 * At end of a statement, this method completes the timer, reports the
	 * statement execution, and then instantiates a new statement bean. In
	 * addition to the JDBC timing, it collects driver specific data to add to
	 * the statement bean.
	 */
	protected void completeAndReportStatement() {
		// dont remove listener if this flag is set, as the managed statement may be re-used
		if (!managed_ && isMonitoringEnabled_ && statementBean_.statementTimerStarted() == true) {
			connectionInvocationHandler_.commitAndRollbackListeners_.remove(this);
			statementBean_.stopTimer(hasResultSet_);
			// Driver data and the correlator are gathered before reporting so they are part of the
			// reported bean.
			getDriverData_();
			getPureQueryData();
			connectionInvocationHandler_.reportStatementExecution(statementBean_);
			// A new bean built from the old one replaces it, so the next execution does not reuse
			// reported data.
			statementBean_= new DataBeanStatementExecution(statementBean_);

		}
	}

	/**
	 * Invokes a method that returns a result set and wraps the returned
	 * result set in a result set proxy.
	 */
	private Object invokeAndGetResultSet(String methodName, Method method,
			Object[] args) throws Throwable {
		Object object = statementExecutionHandler_.invoke(methodName,
				method, args);

		ExecutionHandler executionHandler = null;
		// A null result stays null without any proxy.
		if (object != null) { // the result may be an execution handler or the result set itself
			if (object instanceof ExecutionHandler) {
				executionHandler = (ExecutionHandler) object;
				object = executionHandler.getUnderlyingObject();
			} else if (isMonitoringEnabled_ == false) { // just use the rs object
				return object;
			} else {
				executionHandler = createResultSetExecutionHandler_(object);
			}
			ProxiedJdbcResultSetInvocationHandler handler  = createResultSetHandler_(executionHandler,
					this, isMonitoringEnabled_);
			Object resultSetProxy = ProxyCache.createInstance(
					object, handler);
			// The proxy can only be created once the handler exists, so the handler learns its
			// proxy afterwards.
			handler.setResultSetProxy(resultSetProxy);
			return resultSetProxy;
		}
		return null;
	}

	/**
	 * Creates the handler for a result set returned by this statement.
	 * 
	 * @param executionHandler 
	 * @param statementInvocationHandler 
	 * @param isMonitoringEnabled 
	 * @return a handler for a result set
	 */
	protected abstract ProxiedJdbcResultSetInvocationHandler createResultSetHandler_(ExecutionHandler executionHandler,
			ProxiedJdbcStatementInvocationHandler statementInvocationHandler, boolean isMonitoringEnabled);

	protected ExecutionHandler createResultSetExecutionHandler_(Object resultSetObject) {
		return new JDBCDynamicExecutionHandler(resultSetObject);
	}

	/**
	 * Receives data pushed to this statement; it is kept on the statement
	 * bean while monitoring is enabled.
	 */
	public void pushData(int dataType, Object[] data, boolean isManaged) {
		if (logger_ != null)
			logger_.enter(this, "pushData", dataType, data, isManaged);
		// Pushed data is dropped while monitoring is off.
		if (isMonitoringEnabled_)
			statementBean_.wasData_ = data;
		if (logger_ != null)
			logger_.exit(this, "pushData", null);
	}


	/**
	 * @return the internal execution handler 
	 */
	public ExecutionHandler getExecutionHandler() {
		return statementExecutionHandler_;
	}

	/**
	 * Sets the metadata correlator on the statement bean from the execution
	 * handler, unless the bean already has a data layer correlator.
	 */
	public void getPureQueryData() {
				 	
		/*
		 * If the statement already has a correlator, do nothing
		 */
		if (!statementBean_.hasDataLayerCorrelator_) {
	    	
	
			/*
			 * Try to get the Correlator inserted by the driver.
			 */
			Object[] data = statementExecutionHandler_
					.pullData(310);
			// Null means the driver gave no correlator, and then the bean is left as is. Otherwise
			// data[0] must be a String.
			if (null != data) {
				statementBean_.setMetadataCorrelatorString((String) data[0]);
			} 
		}
	}
	
	/**
	 *  return the statement proxy served by this handler
	 */
	public Object getStatementProxy() {
		return statementProxy_;
	}
	public void setStatementProxy(Object statementProxy){
		statementProxy_ = statementProxy;
	}
	/**
	 * Answers true either if the passed object is this handler, or
	 * if it is the statement proxy served by this handler
	 */
	@Override
	public boolean equals(Object obj){
		// Matching the proxy lets proxy.equals(proxy), routed through invoke, return true.
		return  (this == obj || statementProxy_ == obj );
	}
}
