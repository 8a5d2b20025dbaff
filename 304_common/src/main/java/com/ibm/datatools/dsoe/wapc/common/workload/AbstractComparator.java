/*
 * Base for workload comparison runs. It holds the source connection, an optional target
 * connection, the workload, the session and its result, and the listener that receives progress.
 * The helpers are meant to run in order. initConnectionAndExecutor replaces each open connection
 * with a clone and builds an executor on it. initSession registers a new session and binds
 * smUtility and the result path to the cloned source connection. checkSessionStatus reads the
 * stored status through sourceExecutor, so it needs the first step done. Failures become session
 * messages through smUtility, and releaseConnectionAndExecutor frees the clones and executors.
 */
package com.ibm.datatools.dsoe.wapc.common.workload;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonAnalysisInfo;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.common.service.ResultCache;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;

public abstract class AbstractComparator {
	protected static final String CLASS_NAME = AbstractComparator.class.getName();
	
	/**
	 * After initConnectionAndExecutor these hold clones of the connections passed in, not the
	 * originals. targetConn stays null when the single-connection constructor is used.
	 */
	protected Connection sourceConn;
	protected Connection targetConn;

	protected Workload workload;
	protected DynamicSQLExecutor sourceExecutor;
	protected DynamicSQLExecutor targetExecutor;

	protected Notifiable caller;

	protected SessionMessageUtil smUtility;

	protected AbstractSession session;

	/**
	 * Starts false and is only read here, through isExit.
	 */
	protected boolean exit = false;
	
	protected ComparisonResult result;
	/**
	 * Directory path built by initSession. It ends with a file separator, so a file name can be
	 * appended directly.
	 */
	protected String intermediateResultFileName;
	
	protected ISessionManager sessionManager;
	
	protected ComparisonAnalysisInfo info;
	
	public AbstractComparator(Connection connection, Workload workload, AbstractSession session,
			ComparisonResult result, Notifiable caller, ISessionManager sessionManager, String insertMessageSQL, ComparisonAnalysisInfo info) {
		this.sourceConn = connection;
		this.workload = workload;
		this.session = session;
		this.caller = caller;
		this.result = result;
		this.sessionManager = sessionManager;
		// The message utility is created here but is not bound to a connection and session until
		// initSession calls init.
		this.smUtility = new SessionMessageUtil(insertMessageSQL);
		this.info = info;
	}

	public AbstractComparator(Connection sourceConn, Connection targetConn, Workload workload, AbstractSession session,
			ComparisonResult result, Notifiable caller, ISessionManager sessionManager, String insertMessageSQL, ComparisonAnalysisInfo info) {
		// Delegates to the single-connection constructor, which leaves targetConn null, and then
		// sets it.
		this(sourceConn, workload, session, result, caller, sessionManager, insertMessageSQL,info);
		this.targetConn = targetConn;
	}
	
	public boolean isExit()
	{
		return exit;
	}

	/**
	 * Initialize the source connection and source executor, target connection and target executor
	 * 
	 * @throws DSOEException
	 */
	protected void initConnectionAndExecutor() throws DSOEException {
		final String METHOD_NAME = "void initConnectionAndExecutor()";
		try {
			// A null or closed connection is skipped and its executor stays null. The clone
			// replaces the field, so later steps and the release method work on the clone.
			if (sourceConn != null && !sourceConn.isClosed()) {
				sourceConn = ConnectionFactory.cloneConnection(sourceConn);
				this.sourceExecutor = SQLExecutorFactory.newDynamicSQLExecutor(sourceConn);
			}
		} catch (SQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to init source connection and executor.");
			// Both SQLException paths wrap the error with the same message code and keep the
			// driver's SQL code and state.
			throw new OSCSQLException(e, new OSCMessage("04010201"), e
					.getErrorCode(), e.getSQLState());
		}

		try {
			if (targetConn != null && !targetConn.isClosed()) {
				targetConn = ConnectionFactory.cloneConnection(targetConn);
				this.targetExecutor = SQLExecutorFactory.newDynamicSQLExecutor(targetConn);
			}
		} catch (SQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to init target connection and executor.");
			throw new OSCSQLException(e, new OSCMessage("04010201"), e
					.getErrorCode(), e.getSQLState());
		}
	}
	
	/**
	 * Initialize the session information, manage by sessionManager
	 * 
	 * @throws DSOEException
	 */
	protected void initSession() throws DSOEException {
		final String METHOD_NAME = "void initSession()";
		// Only a NOT_STARTED session is created in storage, because a resumed one already exists.
		if (isNewSession()) {
			try {
				sessionManager.createCommonSession(sourceConn,session);
			} catch (ConnectionFailException e) {
				CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.");
				throw e;
			} catch (OSCSQLException e) {
				CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.");
				throw e;
			}
		}

		// Binding runs for new and resumed sessions alike, so session messages can be written from
		// here on.
		smUtility.init(sourceConn, session.getID());
		intermediateResultFileName = new StringBuilder().append(ResultCache.getInstance().getAndCreateResultPath(sourceConn, workload.getId(), session.getID())).
		append("result").append(File.separator).toString();
	}

	/**
	 * Return true if this session is a brand new session, otherwise false.
	 */
	protected boolean isNewSession() {
		if (this.session.getSessionStatus() == SessionStatus.NOT_STARTED) {
			return true;
		} else {
			return false;
		}
	}
	

	/**
	 * Check the session status
	 * 
	 * @throws DSOEException
	 */
	protected void checkSessionStatus() throws DSOEException {

		SessionStatusDTO status = null;
		try {
			// A read error is first turned into a session message and then rethrown, so its cause
			// is stored even though the run stops.
			status = sessionManager.getCommonSessionStatus(this.sourceExecutor, session.getID());
		} catch (DSOEException e) {
			analyzeDSOEException(e);
			throw e;
		}

		// A new session skips these checks, so the fetched status is used only for resumed runs.
		if (!isNewSession()) // if not new comparison
		{
			// For a resumed run, the run stops with a duplicate warning in any of these cases: the
			// stored status is missing, cancelled or finished, or it belongs to another client ID.
			if (status == null || status.getStatus() == SessionStatus.CANCELLED
					|| status.getStatus() == SessionStatus.FINISHED
					|| !session.getClientID().equals(status.getClientID())) {
				smUtility.addWarningMessage("31000004"); // duplicated
				throw new DSOEException(new Exception("Comparison duplicated."), new OSCMessage("31000004"));
			} else if (result.getStatus() == SessionStatus.SUSPENDED
					|| result.getStatus() == SessionStatus.CANCELLED) {
				// Otherwise the run also stops when the in-memory result, not the stored status,
				// is marked suspended or cancelled.
				smUtility.addWarningMessage("31000003"); // suspended or
															// canceled
				throw new DSOEException(new Exception("Comparison is suspended or canceled."),
						new OSCMessage("31000003"));
			} 
		}
	}

	/**
	 * Analyze DSOEException for session message
	 * 
	 * @param ex
	 */
	protected void analyzeDSOEException(DSOEException ex) {
		// The first matching branch wins, so the subclass checks must stay above the general
		// DSOEException branch. A lost connection is logged as a warning and the other cases as
		// errors.
		if (ex instanceof ConnectionFailException) {
			this.smUtility.addWarningMessage("31000005");
		} else if (ex instanceof OSCSQLException) {
			OSCSQLException osex = (OSCSQLException) ex;
			smUtility.addErrorMessage("31000104", osex, osex.getSqlCode(), osex.getSqlState(), osex
					.getDescription());
		} else if (ex instanceof DataAccessException) {
			smUtility.addErrorMessage("31000106", ex);
		} else if (ex instanceof DSOEException) {
			smUtility.addErrorMessage("31000105", ex);
		}
	}
	
	/**
	 * Release the source and target connections as well as the source and target executors
	 */
	protected void releaseConnectionAndExecutor() {

		// release the source connection and executor
		SQLExecutorFactory.releaseSQLExecutor(this.sourceExecutor);
		sourceExecutor = null;
		// The source side is released without a check. The target side is guarded because it
		// exists only when a target connection was open at initialization.
		ConnectionFactory.releaseConnection(this.sourceConn);

		// release the target connection and executor
		if (targetExecutor != null) {
			SQLExecutorFactory.releaseSQLExecutor(targetExecutor);
			targetExecutor = null;
		}
		if (targetConn != null) {
			ConnectionFactory.releaseConnection(targetConn);
		}
	} 

	
	/**
	 * send the progress information
	 * 
	 * @param message
	 */
	public void notifyMessage(String message) {
		Notification notification = new Notification();
		// The text travels as the data of a RUNNING event. Without a caller nothing is sent.
		notification.sender = this;
		notification.message = EventStatusType.RUNNING;
		notification.data = message;
		if (this.caller != null) {
			this.caller.notify(notification);
		}
	} 
	
	/**
	 * check the cancel or suspend status
	 * 
	 * @throws DSOEException
	 */
	protected boolean cancelOrSuspend() throws DSOEException
	{
		// CANCELLING and SLEEPING both return true, so the caller cannot tell a cancel from a
		// suspend by this value alone.
		if(info.getStatus()==EventStatusType.CANCELLING ||info.getStatus()==EventStatusType.SLEEPING)
		{
			return true;
		}
		return false;
	}
	
}
