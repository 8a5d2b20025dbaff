/*
 * Runs access path analysis on an SQL statement whose explain step has completed, either on the
 * calling thread or on a new thread that reports back through a Notifiable. initialize validates
 * the properties and stores them in the rule repository singleton, which the generators later
 * query for enabled rules. Both process and asyncProcess check the input, build a fresh
 * AccessPathLUWAnalysisInfoGenerator for that statement and attach an
 * AccessPathLUWAnalysisInforImpl to the SQL object. The async path attaches an empty STARTED
 * result before its thread starts. The synchronous path attaches the result only after every rule
 * has run.
 */
package com.ibm.datatools.dsoe.apa.luw;

import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisMessageID;
import com.ibm.datatools.dsoe.apa.common.exception.APAException;
import com.ibm.datatools.dsoe.apa.common.util.APATraceLogger;
import com.ibm.datatools.dsoe.apa.luw.impl.APARuleLUWRepository;
import com.ibm.datatools.dsoe.apa.luw.impl.AccessPathLUWAnalysisInfoGenerator;
import com.ibm.datatools.dsoe.apa.luw.impl.AccessPathLUWAnalysisInforImpl;
import com.ibm.datatools.dsoe.apa.luw.impl.AccessPathLUWAnalyzerThread;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;

import java.sql.Connection;
import java.util.Properties;

public class AccessPathLUWAnalyzer implements Processor {
	private static final String CLASS_NAME = AccessPathLUWAnalyzer.class.getName();

	public void asyncProcess(Connection con, SQL sql, Properties props, Notifiable caller) {
		final String METHOD_NAME = "asyncProcess(Connection,SQL,Properties)";
		if (APATraceLogger.isTraceEnabled())
			APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to synchronously analyze SQL: "
					+ (sql == null ? null : sql.getText()));
		if (APATraceLogger.isTraceEnabled())
			APATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "APA properties when asyncProcess:"
					+ props.toString());

		// Invalid input ends the call quietly: nothing is attached to the SQL and the caller is
		// never notified, so an async caller hears nothing in that case.
		if (this.validateInput(sql, true, caller) == false) {
			if (APATraceLogger.isTraceEnabled())
				APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "APA stops processing without analysis results.");
			return;
		}

		AccessPathLUWAnalysisInfoGenerator gen = new AccessPathLUWAnalysisInfoGenerator();

		// The empty result (status STARTED, begin time set) is attached before the thread starts,
		// so it is on the SQL as soon as this method returns. It is the same object the generator
		// later fills in and polls for a cancel request.
		AccessPathLUWAnalysisInforImpl apaInfo = gen.generate();
		sql.addInfo(apaInfo);
		// init reads the ExplainInfo from the SQL and keeps the enabled rules that support its
		// database version; the generator iterates that list during analysis.
		gen.init(sql);
		if (APATraceLogger.isTraceEnabled())
			APATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"An empty AccessPathAnalysisInfo is added to the SQL");

		// Returns without waiting; the thread finishes filling in the attached result.
		AccessPathLUWAnalyzerThread t = new AccessPathLUWAnalyzerThread(gen, con, sql, caller);
		t.start();
		if (APATraceLogger.isTraceEnabled())
			APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "A thread is started to analyze the SQL");

	}

	public boolean initialize(Properties props) throws APAException {
		final String METHOD_NAME = "initialize(Properties)";
		if (APATraceLogger.isTraceEnabled())
			APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to initialize Access Path Advisor");

		// A null configuration is rejected with CONFIG_NOT_FOUND, and the exception carries no
		// cause.
		if (props == null) {
			OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.CONFIG_NOT_FOUND.toString());

			if (APATraceLogger.isTraceEnabled())
				APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Throws exception " + APAException.class.getName() + " with message "
								+ msg.getResourceID());
			throw new APAException(null, msg);
		}
		if (APATraceLogger.isTraceEnabled())
			APATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "APA properties when initialize:"
					+ props.toString());
		// If validateConfig throws, saveConfig is not reached, so the repository keeps its
		// previous configuration.
		AccessPathLUWAnalysisConfiguration.validateConfig(props);
		APARuleLUWRepository.getInstance().saveConfig(props);

		if (APATraceLogger.isTraceEnabled())
			APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Access Path Advisor is initialized successfully");

		return true;
	}

	public void process(Connection con, SQL sql, Properties props) throws APAException {
		final String METHOD_NAME = "process(Connection,SQL,Properties)";
		if (APATraceLogger.isTraceEnabled())
			APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to synchronously analyze SQL: "
					+ (sql == null ? null : sql.getText()));
		if (APATraceLogger.isTraceEnabled())
			APATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "APA properties when asyncProcess:"
					+ props.toString());

		if (this.validateInput(sql, false, null) == false) {
			if (APATraceLogger.isTraceEnabled())
				APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "APA stops processing without analysis results.");
			return;
		}

		AccessPathLUWAnalysisInfoGenerator gen = new AccessPathLUWAnalysisInfoGenerator();
		// Rules are selected before generate runs, because generate iterates the list that init
		// builds.
		gen.init(sql);
		if (APATraceLogger.isTraceEnabled())
			APATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Initializes by temporary config");

		// With async false there are no cancel checks or notifications. An APAException from a
		// rule propagates out of process, and nothing is attached to the SQL.
		AccessPathLUWAnalysisInforImpl apaInfo = gen.generate(sql, false, null);

		sql.addInfo(apaInfo);
		if (APATraceLogger.isTraceEnabled())
			APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"access path analysis information is generated with status "
							+ apaInfo.getStatus().toString());

	}

	/**
	 * check if input is valid
	 * 
	 * @param sql
	 * @param isAsyn
	 * @param caller
	 * @return true if input is valid
	 */
	private boolean validateInput(SQL sql, boolean isAsyn, Notifiable caller) {
		// Checks run in order: the SQL is present, an ExplainInfo is attached, its status is set
		// and equals COMPLETED, and an async call has a caller. For example, an explain status of
		// FAILED returns false at the COMPLETED check, so no analysis runs.
		String METHOD_NAME = "validateInput(SQL, boolean, Notifiable)";
		if (sql == null) {
			if (APATraceLogger.isTraceEnabled())
				APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "SQL object is null");
			return false;
		}
		// The ExplainInfo is looked up with its class name as the key, the same key init(SQL) uses
		// in the generator.
		ExplainInfo ei = (ExplainInfo) sql
				.getInfo(ExplainInfo.class.getName());
		if (ei == null) {
			if (APATraceLogger.isTraceEnabled())
				APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Explain Model object is null");
			return false;
		}
		if (ei.getStatus() == null) {
			if (APATraceLogger.isTraceEnabled())
				APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Explain Model object status is null");
			return false;
		}
		if (ei.getStatus() != SQLInfoStatus.COMPLETED) {
			if (APATraceLogger.isTraceEnabled())
				APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Explain Status is NOT COMPLETED");
			return false;
		}

		// A caller is required only for async calls, since completion, cancellation and failure
		// are reported through it.
		if (isAsyn == true) {
			if (caller == null) {
				if (APATraceLogger.isTraceEnabled())
					APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Notifiable object is not found");
				return false;
			}
		}
		return true;
	}

}
