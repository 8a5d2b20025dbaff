/*
 * Runs what-if analysis on one SQL statement, either in the calling thread through process or in
 * this thread through asyncProcess and run. Both paths store the connection, statement and runtime
 * context in fields and then call commonProcess. commonProcess needs completed explain info, calls
 * WhatIfAnalyzerWorker.analyze, stamps begin and end times and marks the context's info completed.
 * Only the asynchronous path reports back: run turns the result into a cancelled, failed or
 * completed notification for the caller.
 */
package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.wia.common.imp.WIAStatus;
import com.ibm.datatools.dsoe.wia.common.imp.WhatIfAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.wia.WhatIfAnalyzerWorker;

import java.sql.Connection;
import java.sql.Timestamp;

public class WhatIfAnalyzerThread extends Thread
{

	private final static String className = WhatIfAnalyzerThread.class.getName();

	/**
	 * Set only by asyncProcess, and run skips notifying whenever it is null.
	 */
	private Notifiable caller;
	private RuntimeContext context;
	private SQL sql;
	private Connection connection;

	/**
	 * synchronized version
	 * @param connection
	 * @param sql
	 * @param context
	 * @throws Throwable
	 */
	public synchronized void process(Connection connection, SQL sql,
			RuntimeContext context) throws Throwable {

		// Runs on the caller's thread and lets any exception from commonProcess propagate instead
		// of turning it into a notification.
		this.sql = sql;
		this.context = context;
		this.connection = connection;

		commonProcess();
	}

	/**
	 * asynchronized version
	 * @param connection
	 * @param sql
	 * @param context
	 * @param caller
	 * @throws Throwable
	 */
	public synchronized void asyncProcess(Connection connection, SQL sql,
			RuntimeContext context, Notifiable caller) throws Throwable {
		String methodName = "asyncProcess(Connection connection, SQL sql, Properties parameters, Notifiable caller)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName,"Processing the SQL object by asynchronous mehtod.");
		}
		this.caller = caller;
		this.sql = sql;
		// A fresh WhatIfAnalysisInfoImpl is attached to the statement before the thread starts.
		WhatIfAnalysisInfoImpl wifaInfo = new WhatIfAnalysisInfoImpl();
		sql.addInfo(wifaInfo);
		this.context = context;
		this.connection = connection;

		// The fields above are assigned before start, so the new thread sees them. As with any
		// Thread, start may run only once per instance.
		this.start();
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName, "Finishes to process the SQL object by asynchronous mehtod.");
		}
	}

	public void run()
	{
		//if it is asynchronized process, it should start from run
		String methodName = "run()";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "Starts to process the SQL object.");
		}
		Notification notification = new Notification();
		try
		{

			commonProcess();
			// commonProcess returns quietly when the analysis is being cancelled, so the cancel
			// flag is checked here to report CANCELLED instead of COMPLETED.
			if(context.wiaInfo.isCanceling()){
				context.wiaInfo.setStatus(WIAStatus.CANCELLED);
				notification.sender = this;
				notification.message = SQLInfoStatus.CANCELLED;
				notification.data = null;
				if (caller != null)
					caller.notify(notification);
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(className, methodName, "Explain process canceld.");
				}
				return;
			}
		}
		catch (DSOEException ex)
		{
			// A DSOEException is sent as the notification data as it is, while any other throwable
			// is wrapped in a new DSOEException below.
			context.wiaInfo.setStatus(WIAStatus.FAILED);
			notification.sender = this;
			notification.message = SQLInfoStatus.FAILED;
			notification.data = ex;
			if (caller != null)
				caller.notify(notification);
			
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.traceInfo(className, methodName,"Fails to process the SQL object by asynchronous method.");
			}
			return;
		} catch (Throwable ex) {
			context.wiaInfo.setStatus(WIAStatus.FAILED);
			notification.sender = this;
			notification.message = SQLInfoStatus.FAILED;
			notification.data = new DSOEException(ex, null);
			if (caller != null)
				caller.notify(notification);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.traceInfo(className, methodName,"Fails to process the SQL object by asynchronous method.");
			}
			return;
		}
		
		// Reached when no exception occurred and no cancel was requested. The info's COMPLETED
		// status itself is set inside commonProcess.
		notification.sender = this;
		notification.message = SQLInfoStatus.COMPLETED;
		notification.data = null;
		if (caller != null)
			caller.notify(notification);

		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger.logExit(className, methodName, "Succeeds to process the SQL object by asynchronous method.");
		}
	}

	private void commonProcess() throws DSOEException {
		String methodName = "commonProcess()";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "Processing the SQL object...");
		}
		context.wiaInfo.setBeginTS(new Timestamp(System.currentTimeMillis()));

		ExplainInfo epInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
		// Analysis runs only after explain has completed for the statement, and missing or
		// unfinished explain info ends in ExplainInfoNotFoundException.
		if (epInfo != null && SQLInfoStatus.COMPLETED.equals(epInfo.getStatus()))
		{
			// A cancel requested before analysis records the end time and returns without setting
			// a status, leaving run to mark it CANCELLED.
			if (context.wiaInfo.isCanceling()) {

				context.wiaInfo
						.setEndTS(new Timestamp(System.currentTimeMillis()));
				return;
			}

			try {
				WhatIfAnalyzerWorker.analyze(connection, sql, context);
			} catch (Throwable e) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(e, className, methodName,
							null);
				}
				// Whatever the worker throws leaves this method as an OSCSQLException, wrapped
				// unless it already is one.
				if (e instanceof OSCSQLException) {
					throw (OSCSQLException) e;
				} else {
					throw new OSCSQLException(e);
				}
			}
			context.wiaInfo.setEndTS(new Timestamp(System.currentTimeMillis()));
			context.wiaInfo.setStatus(WIAStatus.COMPLETED);
			// The context's info is attached to the statement only after a successful analysis.
			sql.addInfo((SQLInfo) context.wiaInfo);
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(className, methodName,"Processing the SQL object...");
			}

		}
		else {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(className, methodName, "Valid ExplainInfo not exist!");
			}
			throw new ExplainInfoNotFoundException(null, new OSCMessage("24020301"));
		}
	}

}
