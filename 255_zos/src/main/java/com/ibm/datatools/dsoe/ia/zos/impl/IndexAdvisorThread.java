/*
 * Runs index analysis for one SQL statement by wrapping it in a Workload and handing it to a
 * WorkloadIndexAdvisor, then attaches an IndexAnalysisInfoImpl carrying the result to the SQL.
 * process does this synchronously. asyncProcess starts the analysis with a WIACaller as listener,
 * stores the result, listener and outer caller in fields, and starts this thread. run polls those
 * fields every 100 ms until a terminal status or a notification appears, forwards a translated
 * notification, and finally disposes the session's IADB handle; it depends on the fields
 * asyncProcess assigns.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ia.zos.IAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.WorkloadIndexAdvisor;
import com.ibm.datatools.dsoe.ia.zos.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.ia.zos.da.IADB;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.util.Properties;

public class IndexAdvisorThread extends Thread {

	private static final String className = IndexAdvisorThread.class.getName();

	/**
	 * Advisor supplied at construction; used by both process and asyncProcess.
	 */
	private WorkloadIndexAdvisor wia;

	/**
	 * Set by asyncProcess and polled by run for its status.
	 */
	private WorkloadIndexAnalysisInfo wiaInfo;

	/**
	 * Receives the advisor's notification; a non-null notification ends run's wait loop.
	 */
	private WIACaller wiaCaller;

	/**
	 * Outer listener that gets the translated notification; may be null, in which case nothing is
	 * sent.
	 */
	private com.ibm.datatools.dsoe.common.input.Notifiable iaCaller;

	public IndexAdvisorThread(WorkloadIndexAdvisor wia) {
		this.wia = wia;
	}

	public synchronized void process(Connection connection, SQL sql,
			java.util.Properties parameters) throws DSOEException {

		String methodName = "process";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start....");

		WorkloadIndexAnalysisInfo wiaInfo = null;
		try {

			// Null parameters become an empty Properties so the defaults can still be applied.
			if (parameters == null)
				parameters = new Properties();

			// set the default parameters
			parameters = this.getDefaultParameters(parameters);

			// This local shadows the field and is the one the finally block below checks.
			wiaInfo = (WorkloadIndexAnalysisInfo) wia.process(connection,
					new Workload(sql), parameters);

			// A null result is reported as a DSOEException instead of attaching an empty info
			// object to the SQL.
			if (wiaInfo == null) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(className, methodName,
							"Failed to generate the WIA info the query.");
				throw new DSOEException(null);
			}

			// setWiaInfo runs before addInfo so the info object already carries the mapped status
			// when attached.
			IndexAnalysisInfoImpl iaInfo = (IndexAnalysisInfoImpl) WIAObjectFactory
					.generate(IndexAnalysisInfoImpl.class.getName());
			iaInfo.setWiaInfo(wiaInfo);
			sql.addInfo(iaInfo);
			iaInfo.setSqlText(sql.getText());
		} catch (DSOEException e) {
			throw e;
		} finally {
			// Releases the database handle of the session keyed by the local result, only when a
			// positive session id exists.
			if (wiaInfo != null && wiaInfo.getSessionID() > 0) {
				IADB.getDB(wiaInfo.getSessionID()).dispose();
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
	}

	public synchronized void asyncProcess(Connection connection, SQL sql,
			java.util.Properties parameters, com.ibm.datatools.dsoe.common.input.Notifiable caller)
			throws DSOEException {

		String methodName = "asyncProcess";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start....");

		// A fresh listener per call, so each analysis has its own notification slot.
		WIACaller wiaCaller = new WIACaller();

		if (parameters == null)
			parameters = new Properties();

		// set the default parameters
		parameters = this.getDefaultParameters(parameters);

		WorkloadIndexAnalysisInfo wiaInfo = (WorkloadIndexAnalysisInfo) wia
				.asyncProcess(connection, new Workload(sql), parameters,
						wiaCaller);

		IndexAnalysisInfoImpl iaInfo = (IndexAnalysisInfoImpl) WIAObjectFactory
				.generate(IndexAnalysisInfoImpl.class.getName());
		iaInfo.setWiaInfo(wiaInfo);
		sql.addInfo(iaInfo);
		iaInfo.setSqlText(sql.getText());
		// Fields are assigned before start(); everything written before Thread.start is visible to
		// run.
		this.wiaInfo = wiaInfo;
		this.wiaCaller = wiaCaller;
		this.iaCaller = caller;

		// A Thread can be started only once, so a second asyncProcess call on the same instance
		// throws IllegalThreadStateException.
		this.start();

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
	}

	public void run() {
		String methodName = "run";
		try {

			// Exits when the status is ABEND, FINISHED or CANCELLED, or once any notification has
			// arrived; statuses such as RUNNING or SLEEPING keep it waiting.
			while (!EventStatusType.ABEND.equals(wiaInfo.getStatus())
					&& !EventStatusType.FINISHED.equals(wiaInfo.getStatus())
					&& !EventStatusType.CANCELLED.equals(wiaInfo.getStatus())
					&& wiaCaller.getNotification() == null) {
				try {
					Thread.sleep(100);

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(className, methodName,
										"Sleeping, waiting for the end of asyncProcess.");
				} catch (InterruptedException e) {
					// An interrupt is only traced; the loop keeps polling.
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceException(e, className, methodName,
								"Exception occurs when sleeping.");
				}
			}

			Notification wiaNotification = wiaCaller.getNotification();
			if (wiaNotification != null) {
				// send notification
				com.ibm.datatools.dsoe.common.input.Notification qiaNotification = new com.ibm.datatools.dsoe.common.input.Notification();
				qiaNotification.sender = wiaNotification.sender;
				qiaNotification.message = IndexAnalysisInfoImpl
						.getStatus(wiaNotification.message);
				qiaNotification.data = wiaNotification.data;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(className, methodName,
							"Notification, sender/message/data: "
									+ qiaNotification.sender + "/"
									+ qiaNotification.message + "/"
									+ qiaNotification.data);

				if (iaCaller != null)
					iaCaller.notify(qiaNotification);
			}
		} finally {
			// Releases the session's database handle once waiting ends, whether or not a
			// notification was sent.
			if (wiaInfo != null && wiaInfo.getSessionID() > 0) {
				IADB.getDB(wiaInfo.getSessionID()).dispose();
			}
		}
	}

	/**
	 * IAConfiguration.setDefault fills the given Properties, and the same object is returned.
	 */
	private java.util.Properties getDefaultParameters(Properties parameters) {
		// set the default parameters
		IAConfiguration.setDefault(parameters);

		return parameters;
	}

}
