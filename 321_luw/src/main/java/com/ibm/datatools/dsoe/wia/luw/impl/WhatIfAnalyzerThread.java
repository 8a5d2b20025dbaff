/*
 * Runs a what-if index analysis for one SQL statement, either on the calling thread through
 * process or on this thread through asyncProcess and run. Both paths first overwrite the shared
 * fields and then call commonProcess. commonProcess requires a completed ExplainInfo on the SQL
 * and passes the connection, the virtual indexes, the disabled indexes and the parameters to
 * WhatIfAnalyzerWorker, which fills the WhatIfAnalysisInfoImpl. The synchronous path lets
 * exceptions propagate. The asynchronous path reports completion, cancellation or failure to the
 * caller through a Notification instead of throwing.
 */
package com.ibm.datatools.dsoe.wia.luw.impl;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.wia.common.imp.WIAStatus;
import com.ibm.datatools.dsoe.wia.common.imp.WhatIfAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Properties;

public class WhatIfAnalyzerThread extends Thread
{
	private static final String className = WhatIfAnalyzerThread.class.getName();

	/**
	 * Decides whether commonProcess honours cancellation and whether commonProcess attaches the
	 * result to the SQL itself.
	 */
	boolean isAsychronous = false;

	private WhatIfAnalysisInfoImpl wifaInfo;

	private Notifiable caller;

	private Properties parameters;

	private SQL sql;

	private Connection connection;

	private VirtualIndex[] virtualIndexes;

	private VirtualIndex[] disabledExistIndexes;

	/**
	 * Synchronize process method. No result will be returned by this method.
	 * 
	 * @param connection
	 * @param sql
	 * @param parameters
	 * @throws DSOEException
	 */
	public synchronized void process(Connection connection, SQL sql,
			VirtualIndex[] virtualIndexes, VirtualIndex[] disabledExistIndexes,
			Properties parameters) throws DSOEException {
		this.isAsychronous = false;
		this.sql = sql;
		this.virtualIndexes = virtualIndexes;
		this.disabledExistIndexes = disabledExistIndexes;
		this.parameters = parameters;
		this.connection = connection;

		// A fresh result object is created for each call. Its status becomes COMPLETED only if
		// commonProcess returns normally; a thrown DSOEException reaches the caller with no status
		// set here.
		this.wifaInfo = new WhatIfAnalysisInfoImpl();
		commonProcess();
		wifaInfo.setStatus(WIAStatus.COMPLETED);
	}

	/**
	 * Asynchronous process method. Return results by call back notificaion. All
	 * exceptions will be sent to 'caller' with notification.
	 * 
	 * @param connection
	 * @param sql
	 * @param parameters
	 * @param caller
	 * @throws DSOEException
	 */
	public synchronized void asyncProcess(Connection connection, SQL sql,
			VirtualIndex[] virtualIndexes, VirtualIndex[] disabledExistIndexes,
			Properties parameters, Notifiable caller) throws DSOEException {
		String methodName = "asyncProcess(Connection connection, SQL sql, Properties parameters, Notifiable caller)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName,
					"Processing the SQL object by asynchronous mehtod.");

		// A Thread can be started only once, so a second asyncProcess call on the same instance
		// makes start throw IllegalThreadStateException.
		isAsychronous = true;
		this.sql = sql;
		this.caller = caller;
		this.virtualIndexes = virtualIndexes;
		this.disabledExistIndexes = disabledExistIndexes;
		this.parameters = parameters;
		this.connection = connection;

		this.wifaInfo = new WhatIfAnalysisInfoImpl();
		// The result is attached before the thread starts, so it is reachable from the SQL while
		// the analysis runs. For the same reason, commonProcess skips its own addInfo in this
		// mode.
		sql.addInfo(wifaInfo);
		// start runs run() on the new thread, and this method returns without waiting for it.
		this.start();
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(
					className,
					methodName,
					"Finishes to process the SQL object by asynchronous mehtod."
					);
	}
	
	public void run() {
		String methodName = "run()";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName,
					"Starts to process the SQL object.");

		Notification notification = new Notification();
		try {
			commonProcess();
			// Cancellation is checked again after commonProcess returns. If canceling was set
			// after the worker call began, the finished analysis is still reported as CANCELLED.
			if (wifaInfo.isCanceling()) {
				wifaInfo.setStatus(WIAStatus.CANCELLED);
				notification.sender = this;
				notification.message = SQLInfoStatus.CANCELLED;
				notification.data = null;
				if (caller != null)
					caller.notify(notification);
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(className, methodName,
							"Explain process canceld.");
				return;
			}
			wifaInfo.setStatus(WIAStatus.COMPLETED);
		} catch (DSOEException ex) {// deliver the exception to notifier
			wifaInfo.setStatus(WIAStatus.FAILED);
			notification.sender = this;
			notification.message = SQLInfoStatus.FAILED;
			notification.data = ex;
			if (caller != null)
				caller.notify(notification);
			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled())
				WIATraceLogger.traceInfo(className, methodName,
						"Fails to process the SQL object by asynchronous method.");
			return;
		} catch (Throwable ex) {// other exception, thrown by internal logic,
								// need to change to DSOEException
			wifaInfo.setStatus(WIAStatus.FAILED);
			notification.sender = this;
			notification.message = SQLInfoStatus.FAILED;
			notification.data = new DSOEException(ex, null);
			if (caller != null)
				caller.notify(notification);
			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled())
				WIATraceLogger.traceInfo(className, methodName,
						"Fails to process the SQL object by asynchronous method.");
			return;
		}

		// Reached only when commonProcess succeeded and no cancellation was pending.
		notification.sender = this;
		notification.message = SQLInfoStatus.COMPLETED;
		notification.data = null;
		if (caller != null)
			caller.notify(notification);
		if (WIATraceLogger.isTraceEnabled()
				|| WIATraceLogger.isLogEnabled())
			WIATraceLogger.logExit(className, methodName,
					"Succeeds to process the SQL object by asynchronous method.");

	}

	private void commonProcess() throws DSOEException {
		final String methodName = "commonProcess()";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName,
					"Processing the SQL object...");
		// The begin timestamp is set before the ExplainInfo check. The exception paths below never
		// set an end timestamp.
		this.wifaInfo.setBeginTS(new Timestamp(System.currentTimeMillis()));
		ExplainInfo epInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class
				.getName());
		// if exist valid ExplainInfo, analyze
		if (epInfo != null && epInfo.getStatus().equals(SQLInfoStatus.COMPLETED)) {
			// In asynchronous mode, a cancel requested before the analysis skips the worker
			// entirely. Only the end timestamp is recorded, and run then marks the status
			// CANCELLED.
			if (this.isAsychronous && wifaInfo.isCanceling()) {
				this.wifaInfo
						.setEndTS(new Timestamp(System.currentTimeMillis()));
				return;
			}

			try {
				WhatIfAnalyzerWorker.analyze(connection, sql, virtualIndexes,
						disabledExistIndexes, parameters, wifaInfo);
			} catch (SQLException e) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(e, className,
							methodName, null);
				// The SQLException is rethrown wrapped in an OSCSQLException, and the end
				// timestamp stays unset.
				throw new OSCSQLException(e);
			}

			// In synchronous mode the result is attached only after a successful analysis, so a
			// failed run leaves nothing on the SQL.
			if (!this.isAsychronous)
				sql.addInfo(wifaInfo);

			this.wifaInfo.setEndTS(new Timestamp(System.currentTimeMillis()));
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(className, methodName,
						"Processing the SQL object...");
			return;
		} else// if not exist valid ExplainInfo, throw exception
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(className, methodName,
						"Valid ExplainInfo not exist!");
			// Explain must have run on this SQL and reached COMPLETED; otherwise, including a
			// missing ExplainInfo, no analysis is attempted.
			throw new ExplainInfoNotFoundException(null, new OSCMessage("24020301"));
		}
	}
}
