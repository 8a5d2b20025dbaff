/*
 * Runs index assessment for one SQL object, either on the calling thread through process or on
 * this thread through asyncProcess, which starts run. Both entries store the SQL and parameters,
 * create a fresh IndexAssessInfoImpl marked STARTED, and reach commonProcess. commonProcess
 * requires the parameters and a completed ExplainInfo and ParseInfo on the SQL, attaches them to
 * the info and hands it to Worker.process. The synchronous path adds the info to the SQL only
 * after success and lets exceptions propagate. The asynchronous path adds it before starting and
 * reports COMPLETED, CANCELLED or FAILED to its Notifiable.
 */
package com.ibm.datatools.dsoe.eia.zos.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.parse.zos.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.eia.zos.util.EIALogTracer;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.exception.ParseInfoNotFoundExcetpion;

import java.sql.Connection;
import java.sql.Timestamp;

/**
 * Summary:IndexAssessorThread
 */
public class IndexAssessorThread extends Thread {
	
    /**
	 * Class name for loggin purpose.
	 */
	private static final String className = IndexAssessorThread.class.getName();
	

	/**
	 * Replaced by each process or asyncProcess call; the status of the current run is kept on it.
	 */
	private IndexAssessInfoImpl eiaInfo;

	/**
	 * Set only by asyncProcess; if it is null, run skips notifying.
	 */
	private Notifiable caller;

	private EIAParameters eiaParas;

	private SQL sql;

	
	/**
	 * Decides whether commonProcess adds the info to the SQL itself and whether it honours a
	 * cancel request.
	 */
	boolean isAsychronous = false;
	/**
	 * Processes the SQL object by synchronous method.
	 */
	public synchronized void process(Connection unUsedConnection, SQL sql,
			EIAParameters eiaParas) throws DSOEException {
		
		this.isAsychronous = false;
		this.sql = sql;
		this.eiaParas = eiaParas;
		this.eiaInfo = (IndexAssessInfoImpl) EIAFactory.generate(IndexAssessInfoImpl.class.getName());
		// If commonProcess throws, the status stays STARTED and the info is never added to the
		// SQL.
		eiaInfo.setStatus(SQLInfoStatus.STARTED);
		this.commonProcess();
		eiaInfo.setStatus(SQLInfoStatus.COMPLETED);
	}

	/**
	 * Processes the SQL object by asynchronous method.
	 */
	public synchronized void asyncProcess(Connection conn, SQL sql,
			EIAParameters eiaParas, Notifiable notifiable) throws DSOEException {
		String methodName = "asyncProcess(Connection connection, SQL sql, Properties parameters, Notifiable caller)";
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.entryTraceOnly(className, methodName,
					"Processing the SQL object by asynchronous mehtod.");
		}
		this.isAsychronous = true;
		this.sql = sql;
		this.eiaParas = eiaParas;
		this.caller = notifiable;
		this.eiaInfo = (IndexAssessInfoImpl) EIAFactory.generate(IndexAssessInfoImpl.class.getName());
		eiaInfo.setStatus(SQLInfoStatus.STARTED);
		// Added before the thread starts, so the SQL holds the STARTED info while the work runs.
		sql.addInfo(eiaInfo);
		// A Thread can be started only once, so a second asyncProcess on the same object throws
		// IllegalThreadStateException.
		this.start();
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.exitTraceOnly(className, methodName,
					"Finishes to process the SQL object by asynchronous mehtod.");
		}
	}

	/**
	 * Asynchronous call.
	 */
	@Override
	public void run() {
		String methodName = "run()";
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.entryTraceOnly(className, methodName,
					"Starts to process the SQL object.");
		}
		Notification notification = new Notification();
		try {
			commonProcess();
			// Checked after commonProcess, whether it stopped early on a cancel or finished the
			// work. A cancelled run sends no data.
			if (eiaInfo.isCanceling()) {
				eiaInfo.setStatus(SQLInfoStatus.CANCELLED);
				notification.sender = this;
				notification.message = SQLInfoStatus.CANCELLED;
				notification.data = null;
				if (caller != null)
					caller.notify(notification);
				if (EIALogTracer.isTraceEnabled()) {
					EIALogTracer.traceOnly(className, methodName,
							"Explain process canceld.");
				}
				return;
			}

			eiaInfo.setStatus(SQLInfoStatus.COMPLETED);
		} catch (DSOEException e) {
			eiaInfo.setStatus(SQLInfoStatus.FAILED);
			notification.sender = this;
			notification.message = SQLInfoStatus.FAILED;
			notification.data = e;
			if (caller != null)
				caller.notify(notification);
			if (EIALogTracer.isTraceEnabled() || EIALogTracer.isLogEnabled()) {
				EIALogTracer
						.exitLogTrace(className, methodName,
								"Fails to process the SQL object by asynchronous method.");
			}
			return;
		} catch (RuntimeException e) {
			eiaInfo.setStatus(SQLInfoStatus.FAILED);
			notification.sender = this;
			notification.message = SQLInfoStatus.FAILED;
			notification.data = new DSOEException(e, null);
			if (caller != null)
				caller.notify(notification);
			if (EIALogTracer.isTraceEnabled() || EIALogTracer.isLogEnabled()) {
				EIALogTracer
						.exitLogTrace(className, methodName,
								"Fails to process the SQL object by asynchronous method.");
			}
			return;
		}
		notification.sender = this;
		notification.message = SQLInfoStatus.COMPLETED;
		notification.data = null;
		if (caller != null)
			caller.notify(notification);
		if (EIALogTracer.isTraceEnabled() || EIALogTracer.isLogEnabled()) {
			EIALogTracer.exitLogTrace(className, methodName,
					"Succeeds to process the SQL object by asynchronous method.");
		}
	}

	/**
	 * Common method to process SQL object by EIA.
	 *  
	 */
	private void commonProcess() throws DSOEException {
		String methodName = "commonProcess()";
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.entryTraceOnly(className, methodName,
					"Processing the SQL object...");
		}
		// Set before any check, so a failed call has a begin time but no end time.
		eiaInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));

		// Missing parameters or SQL raise IllegalArgumentException with message 23019701, naming
		// the missing argument.
		if (eiaParas == null) {
			String[] tokens = {"parameters"};
			OSCMessage msg = new OSCMessage("23019701", tokens);
			EPLogTracer.traceOnly(className, methodName,
					msg.getEnglishString());
			throw new IllegalArgumentException(msg.toString());
		}

		if (sql == null) {
			String[] tokens = {"sql"};
			OSCMessage msg = new OSCMessage("23019701", tokens);
			EPLogTracer.traceOnly(className, methodName,
					msg.getEnglishString());
			throw new IllegalArgumentException(msg.toString());
		}

		ExplainInfo epInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class
				.getName());
		// The explain info is checked before the parse info, so a SQL lacking both reports the
		// missing explain.
		if (!(epInfo != null && SQLInfoStatus.COMPLETED.equals(epInfo.getStatus()))) {
			if (EIALogTracer.isTraceEnabled()) {
				EIALogTracer.traceOnly(className, methodName,
						"Valid ExplainInfo not exist!");
			}
			throw new ExplainInfoNotFoundException(null, new OSCMessage(
					"23019801"));
		}

		ParseInfo parseInfo = (ParseInfo) sql.getInfo(ParseInfo.class.getName());
		if (!(parseInfo != null && SQLInfoStatus.COMPLETED
				.equals(parseInfo.getStatus()))) {
			if (EIALogTracer.isTraceEnabled()) {
				EIALogTracer.traceOnly(className, methodName,
						"Valid ParseInfo not exist!");
			}
			throw new ParseInfoNotFoundExcetpion(null, new OSCMessage(
					"23010101"));
		}

		this.eiaInfo.setParseInfo(parseInfo);
		this.eiaInfo.setEpInfo(epInfo);
		this.eiaInfo.setEiaParas(eiaParas);

		// Only the asynchronous path looks at a cancel request here. It closes the info with an
		// end time and skips Worker.process.
		if (isAsychronous && this.eiaInfo.isCanceling()) {
			this.eiaInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
			return;
		}
		Worker.process(eiaInfo);

		// The asynchronous path already added the info in asyncProcess.
		if (!this.isAsychronous) {
			sql.addInfo(eiaInfo);
		}
		eiaInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.exitTraceOnly(className, methodName,
					"Processing the SQL object...");
		}
		return;
	}
}
