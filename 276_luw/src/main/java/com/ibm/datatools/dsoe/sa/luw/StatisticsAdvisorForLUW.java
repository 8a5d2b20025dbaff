/*
 * Runs statistics analysis on an SQL object whose explain information is complete, either on the
 * calling thread or on a background thread, and attaches a StatisticsAnalysisInfoImpl result to
 * that SQL object. Default parameters live in one static SAParameters that initialize loads; each
 * process or asyncProcess call works on its own clone, with any per-call properties laid over it.
 * Both paths set the obsolete-rule flag from the monitored database first, then call the critical
 * statistics builder and pass its result to the analysis info generator. The synchronous path
 * attaches the result only after analysis succeeds. The asynchronous path attaches it with STARTED
 * status, and its worker thread later sets the final status and notifies the caller.
 */
package com.ibm.datatools.dsoe.sa.luw;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.sa.luw.exception.AddInfoFailureException;
import com.ibm.datatools.dsoe.sa.luw.exception.InvalidExplainInfoException;
import com.ibm.datatools.dsoe.sa.luw.impl.CSExplainStatement;
import com.ibm.datatools.dsoe.sa.luw.impl.CriticalStatisticsBuilder;
import com.ibm.datatools.dsoe.sa.luw.impl.SAParameters;
import com.ibm.datatools.dsoe.sa.luw.impl.StatisticsAnalysisInfoGenerator;
import com.ibm.datatools.dsoe.sa.luw.impl.StatisticsAnalysisInfoImpl;
import com.ibm.datatools.dsoe.sa.luw.util.SALogger;
import com.ibm.datatools.dsoe.sa.luw.util.SAUtils;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Properties;

public class StatisticsAdvisorForLUW implements Processor {
	/**
	 * Shared defaults for every instance. Every read and write of it locks the class object, so
	 * initialize on one instance and a clone in another do not overlap.
	 */
	private static SAParameters saParameters = new SAParameters();

	/**
	 * The background SAThread reaches this same builder through the enclosing instance, outside
	 * the synchronized method that started it.
	 */
	private CriticalStatisticsBuilder criticalStatisticsBuilder = new CriticalStatisticsBuilder();

	private static String className = StatisticsAdvisorForLUW.class.getName();

	public synchronized boolean initialize(Properties sysproperties) throws DSOEException {
		final String mn = "initialize";
		if (Tracer.isEnabled()) {
			Tracer.entry(7, className, mn, "Begin to initialize SA parameters");
		}

		boolean status = true;
		// A null argument only makes the call return false. The parameters keep whatever an
		// earlier load gave them.
		if (sysproperties == null) {
			if (Tracer.isEnabled()) {
				Tracer.exit(7, className, mn, "invalid parameter");
			}
			status = false;
		} else {
			synchronized (StatisticsAdvisorForLUW.class) {
				saParameters.load(sysproperties, false);
			}
		}

		if (Tracer.isEnabled()) {
			Tracer.exit(7, className, mn, "Exit after initializing SA parameters " + (status ? "true" : "false"));
		}

		return status;
	}

	public synchronized void process(Connection monDBConn, SQL sql, Properties parameters) throws DSOEException {
		final String mn = "process";
		if (Tracer.isEnabled()) {
			Tracer.entry(7, className, mn, "Begin to synchronously process the SQL object " + (sql == null ? null : sql.getText()));
		}

		StatisticsAnalysisInfoImpl saInfo = new StatisticsAnalysisInfoImpl();
		SAParameters paras;
		synchronized (StatisticsAdvisorForLUW.class) {
			// The clone keeps per-call properties loaded below out of the shared defaults.
			paras = (SAParameters) saParameters.clone();
		}
		if (parameters != null)
			paras.load(parameters, false);

		saInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));

		// Set obsoleteRuleUsingIUD before execute method invoked
		if (SAUtils.isObsoleteRuleUsingIUD(monDBConn)) {
			saInfo.setObsoleteRuleUsingIUD(true);
		}

		try {
			execute(saInfo, sql, paras, monDBConn);
		} catch (DSOEException e) {
			if (Tracer.isEnabled()) {
				Tracer.exception(7, className, mn, e);
			}
			// The failed result is never attached to the SQL object, because the exception is
			// rethrown before addInfo.
			SALogger.writeLog(4, 7, "Failed to analyze input", e);

			throw e;
		}

		saInfo.setStatus(SQLInfoStatus.COMPLETED);

		// The result is attached only after a successful analysis, with status COMPLETED. A false
		// return from addInfo becomes AddInfoFailureException.
		if (!sql.addInfo(saInfo)) {
			DSOEException e = new AddInfoFailureException(null, new OSCMessage("07010201"));

			if (Tracer.isEnabled()) {
				Tracer.exception(7, className, mn, e);
			}

			throw e;
		}
		if (Tracer.isEnabled()) {
			Tracer.exit(7, className, mn, "Exit after synchronously processing SQL object " + (sql == null ? null : sql.getText()));
		}
	}

	public synchronized void asyncProcess(Connection monDBConn, SQL sql, Properties parameters, Notifiable caller) throws DSOEException {
		final String mn = "asyncProcess";
		if (Tracer.isEnabled()) {
			Tracer.entry(7, className, mn, "Begin to asynchronously process the SQL object " + (sql == null ? null : sql.getText()));
		}

		StatisticsAnalysisInfoImpl saInfo = new StatisticsAnalysisInfoImpl();
		// The repository connection is the same object as the monitored connection. The worker
		// thread holds both.
		Connection repoDBConn = monDBConn;
		SAParameters paras;
		synchronized (StatisticsAdvisorForLUW.class) {
			paras = (SAParameters) saParameters.clone();
		}
		if (parameters != null)
			paras.load(parameters, false);

		saInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));

		// Set obsoleteRuleUsingIUD before the analysis thread is started
		if (SAUtils.isObsoleteRuleUsingIUD(monDBConn)) {
			saInfo.setObsoleteRuleUsingIUD(true);
		}

		// These checks repeat those in execute so that a missing SQL object, missing or incomplete
		// ExplainInfo, or a missing explain statement is thrown to the caller before any thread
		// starts. All four cases use message 07010301.
		if (sql == null) {
			DSOEException e = new InvalidExplainInfoException(null, new OSCMessage("07010301"));

			if (Tracer.isEnabled()) {
				Tracer.exception(7, className, mn, e);
			}

			throw e;
		}

		ExplainInfo explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
		if (explainInfo == null) {
			DSOEException e = new InvalidExplainInfoException(null, new OSCMessage("07010301"));

			if (Tracer.isEnabled()) {
				Tracer.exception(7, className, mn, e);
			}

			throw e;
		}

		if (explainInfo.getStatus() != SQLInfoStatus.COMPLETED) {
			DSOEException e = new InvalidExplainInfoException(null, new OSCMessage("07010301"));

			if (Tracer.isEnabled()) {
				Tracer.exception(7, className, mn, e);
			}

			throw e;
		}

		ExplainStatement expStmt = explainInfo.getExplainStatement();

		if (expStmt == null) {
			DSOEException e = new InvalidExplainInfoException(null, new OSCMessage("07010301"));

			if (Tracer.isEnabled()) {
				Tracer.exception(7, className, mn, e);
			}

			throw e;
		}

		// Start processing input
		saInfo.setStatus(SQLInfoStatus.STARTED);

		// The result is attached with STARTED status before the thread starts, so the SQL object
		// already holds it while analysis runs. The thread changes the status on that same object.
		if (!sql.addInfo(saInfo)) {
			DSOEException e = new AddInfoFailureException(null, new OSCMessage("07010201"));

			if (Tracer.isEnabled()) {
				Tracer.exception(7, className, mn, e);
			}

			throw e;
		}
		// The method returns right after start. Later failures reach the caller only through the
		// Notifiable and saInfo's status.
		new SAThread(saInfo, explainInfo, paras, caller, monDBConn, repoDBConn).start();
		if (Tracer.isEnabled()) {
			Tracer.exit(7, className, mn, "Exit after asynchronously processing the SQL object " + (sql == null ? null : sql.getText()));
		}
	}

	/**
	 * Checks the same four preconditions as asyncProcess, each throwing
	 * InvalidExplainInfoException. It then builds the critical statistics statement and hands it
	 * to the generator, which fills saInfo.
	 */
	private void execute(StatisticsAnalysisInfoImpl saInfo, SQL sql, SAParameters saPara, Connection monDBConn) throws DSOEException {
		final String mn = "execute";
		if (Tracer.isEnabled()) {
			Tracer.entry(7, className, mn, "Begin to analyse statistics info");
		}

		// The same map goes into both build and generate. Creating a new one per call keeps its
		// entries from carrying over to another analysis.
		HashMap<String, Timestamp> baseTableHashMap = new HashMap<String, Timestamp>();

		if (sql == null) {
			DSOEException e = new InvalidExplainInfoException(null, new OSCMessage("07010301"));

			if (Tracer.isEnabled()) {
				Tracer.exception(7, className, mn, e);
			}

			throw e;
		}

		ExplainInfo explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
		if (explainInfo == null) {
			DSOEException e = new InvalidExplainInfoException(null, new OSCMessage("07010301"));

			if (Tracer.isEnabled()) {
				Tracer.exception(7, className, mn, e);
			}

			throw e;
		}
		
		if (explainInfo.getStatus() != SQLInfoStatus.COMPLETED) {
			DSOEException e = new InvalidExplainInfoException(null, new OSCMessage("07010301"));
			if (Tracer.isEnabled()) {
				Tracer.exception(7, className, mn, e);
			}

			throw e;
		}

		ExplainStatement expStmt = explainInfo.getExplainStatement();
		if (expStmt == null) {
			DSOEException e = new InvalidExplainInfoException(null, new OSCMessage("07010301"));

			if (Tracer.isEnabled()) {
				Tracer.exception(7, className, mn, e);
			}

			throw e;
		}
		boolean isObsoleteRuleUsingIUD = saInfo.isObsoleteRuleUsingIUD();
		CSExplainStatement csExpStmt = criticalStatisticsBuilder.build(explainInfo, saPara, isObsoleteRuleUsingIUD, monDBConn, baseTableHashMap);
		StatisticsAnalysisInfoGenerator.generate(monDBConn, saInfo, csExpStmt, saPara, baseTableHashMap);
		if (Tracer.isEnabled()) {
			Tracer.exit(7, className, mn, "Exit after analysing statistics info");
		}
	}

	/**
	 * Inner, not static, so run uses the enclosing advisor's criticalStatisticsBuilder.
	 */
	public class SAThread extends Thread {
		private StatisticsAnalysisInfoImpl saInfo;
		private ExplainInfo explainInfo;
		private SAParameters parameters;
		private Notifiable caller;
		private Connection monDBConn;
		private Connection repoDBConn;

		public SAThread(StatisticsAnalysisInfoImpl saInfo, ExplainInfo explainInfo, SAParameters parameters, Notifiable caller, Connection monDBConn,
				Connection repoDBConn) {
			this.saInfo = saInfo;
			this.explainInfo = explainInfo;
			this.parameters = parameters;
			this.caller = caller;
			this.monDBConn = monDBConn;
			this.repoDBConn = repoDBConn;
		}

		@Override
		public void run() {
			final String mn = "run";
			if (Tracer.isEnabled()) {
				Tracer.entry(7, SAThread.class.getName(), "Begin to process ExplainInfo object", null);
			}

			Notification notification = new Notification();

			try {
				// Add information into saInfo
				HashMap<String, Timestamp> baseTableHashMap = new HashMap<String, Timestamp>();

				// Cancellation is checked only before building and again between build and
				// generate. A cancel during either call takes effect only at the next check, or
				// not at all after generate starts.
				if (saInfo.isCanceling()) {
					// Status passes through CANCELING to CANCELLED. The notification always
					// carries CANCELLED with no data.
					saInfo.setStatus(SQLInfoStatus.CANCELING);
					notification.sender = this;
					notification.message = SQLInfoStatus.CANCELLED;
					notification.data = null;
					saInfo.setStatus(SQLInfoStatus.CANCELLED);

					if (caller != null)
						caller.notify(notification);
					if (Tracer.isEnabled()) {
						Tracer.trace(7, SAThread.class.getName(), mn, "The processing thread is cancelled.");
					}

					return;
				}
				boolean isObsoleteRuleUsingIUD = saInfo.isObsoleteRuleUsingIUD();
				CSExplainStatement csExpStmt = criticalStatisticsBuilder.build(explainInfo, parameters, isObsoleteRuleUsingIUD, monDBConn, baseTableHashMap);

				if (saInfo.isCanceling()) {
					saInfo.setStatus(SQLInfoStatus.CANCELING);
					notification.sender = this;
					notification.message = SQLInfoStatus.CANCELLED;
					notification.data = null;
					saInfo.setStatus(SQLInfoStatus.CANCELLED);

					if (caller != null)
						caller.notify(notification);

					if (Tracer.isEnabled()) {
						Tracer.trace(7, SAThread.class.getName(), mn, "The processing thread is cancelled.");
					}
					return;
				}

				StatisticsAnalysisInfoGenerator.generate(monDBConn, saInfo, csExpStmt, parameters, baseTableHashMap);

				// COMPLETED is set inside the try, but the notification is sent only after the
				// try, so a failure never produces a COMPLETED notification.
				saInfo.setStatus(SQLInfoStatus.COMPLETED);
			} catch (DSOEException ex) {
				saInfo.setStatus(SQLInfoStatus.FAILED);
				notification.sender = this;
				notification.message = SQLInfoStatus.FAILED;
				notification.data = ex;
				if (caller != null)
					caller.notify(notification);

				if (Tracer.isEnabled()) {
					Tracer.exception(7, SAThread.class.getName(), mn, ex);
				}
				return;
			} catch (RuntimeException ex) {
				saInfo.setStatus(SQLInfoStatus.FAILED);
				notification.sender = this;
				notification.message = SQLInfoStatus.FAILED;
				notification.data = new DSOEException(ex, null);

				if (caller != null)
					caller.notify(notification);

				if (Tracer.isEnabled()) {
					Tracer.exception(7, SAThread.class.getName(), mn, ex);
				}

				return;
			}

			notification.sender = this;
			notification.message = SQLInfoStatus.COMPLETED;
			notification.data = null;

			// A null caller is allowed. saInfo's status is then the only sign that the work has
			// finished.
			if (caller != null)
				caller.notify(notification);
			if (Tracer.isEnabled()) {
				Tracer.exit(7, SAThread.class.getName(), mn, "Exit after processing explain info");
			}
		}

	}

}
