/*
 * Runs every enabled access path rule over one statement's explain information and merges their
 * warnings into a single AccessPathLUWAnalysisInforImpl. init(SQL) comes first: it stores the
 * ExplainInfo and keeps only the repository's enabled rules whose supported data servers include
 * the explained database. generate() creates an empty STARTED result. generate(SQL, boolean,
 * Notifiable) runs each rule's analyzer, records rules whose analyzer could not be loaded as
 * process warning messages, and marks the result COMPLETED. Asynchronous calls check the result's
 * canceling flag between steps and notify the caller of completion, cancellation or, through
 * generate(SQL, Notifiable), failure.
 */
package com.ibm.datatools.dsoe.apa.luw.impl;

import com.ibm.datatools.dsoe.apa.common.APASupportedDataServer;
import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisMessageID;
import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisRule;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarnings;
import com.ibm.datatools.dsoe.apa.common.exception.APAException;
import com.ibm.datatools.dsoe.apa.common.impl.AccessPathWarningsImpl;
import com.ibm.datatools.dsoe.apa.common.util.APATraceLogger;
import com.ibm.datatools.dsoe.apa.luw.APARuleLUWAnalyzer;
import com.ibm.datatools.dsoe.apa.luw.AccessPathLUWAnalysisRule;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public class AccessPathLUWAnalysisInfoGenerator {
	/**
	 * Set by init(SQL) and passed to every rule analyzer; checkCurrentDB2Version reads the
	 * database product and version from it.
	 */
	private ExplainInfo explainInfo;
	/**
	 * The shared result: created by generate(), filled in by the analysis, and polled by cancel
	 * for a cancel request.
	 */
	private AccessPathLUWAnalysisInforImpl apaInfoImpl;
	/**
	 * Queues messages for rules whose analyzer could not be created. They accumulate for the life
	 * of this generator and are copied into the result on completion.
	 */
	private LinkedList<OSCMessage> warningMessages = new LinkedList<OSCMessage>();
	/**
	 * Null until an init method runs; the analysis iterates it, so init must be called first.
	 */
	private ArrayList<AccessPathLUWAnalysisRule> enabledRules;

	private static final String CLASS_NAME = AccessPathLUWAnalysisInfoGenerator.class.getName();

	/**
	 * prepare to generate Access Path Analysis result for SQL
	 */
	public void init() {
		// Unlike init(SQL), this does not set explainInfo, so the version check relies on an
		// earlier init(SQL) on this generator.
		APARuleLUWRepository rep = APARuleLUWRepository.getInstance();
		AccessPathAnalysisRule[] enableRules = rep.getRules(true);
		this.enabledRules = new ArrayList<AccessPathLUWAnalysisRule>();

		AccessPathLUWAnalysisRuleImpl r = null;
		for (int i = 0; i < enableRules.length; i++) {
			// The cast requires every enabled rule in the repository to be an
			// AccessPathLUWAnalysisRuleImpl; any other type throws ClassCastException.
			r = (AccessPathLUWAnalysisRuleImpl) enableRules[i];
			if (checkCurrentDB2Version(r))
				this.enabledRules.add(r);
		}
	}

	/**
	 * prepare to analyze the given SQL
	 * 
	 * @param sql
	 */
	public void init(SQL sql) {
		APARuleLUWRepository rep = APARuleLUWRepository.getInstance();
		AccessPathAnalysisRule[] enableRules = rep.getRules(true);

		// explainInfo must be assigned before the loop, because checkCurrentDB2Version reads the
		// database version from it.
		this.explainInfo = (ExplainInfo) sql
				.getInfo(ExplainInfo.class.getName());

		// A new list replaces any earlier selection, so calling init again re-filters the rules
		// instead of appending to them.
		this.enabledRules = new ArrayList<AccessPathLUWAnalysisRule>();

		AccessPathLUWAnalysisRuleImpl r = null;
		for (int i = 0; i < enableRules.length; i++) {
			r = (AccessPathLUWAnalysisRuleImpl) enableRules[i];
			if (checkCurrentDB2Version(r))
				this.enabledRules.add(r);
		}

	}

	/**
	 * generate an empty result when analyze SQL
	 * 
	 * @return
	 */
	public AccessPathLUWAnalysisInforImpl generate() {
		// start time
		String METHOD_NAME = "generate()";
		// Each call replaces the result object, so a result handed out earlier is no longer the
		// one this generator fills in or checks for cancellation.
		this.apaInfoImpl = new AccessPathLUWAnalysisInforImpl();
		this.apaInfoImpl.setBeginTime(new Timestamp(System
				.currentTimeMillis()));
		// set status
		this.apaInfoImpl.setStatus(SQLInfoStatus.STARTED);

		if (APATraceLogger.isTraceEnabled())
			APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"An empty AccessPathAnalysisInfo without warning is created");
		return apaInfoImpl;
	}

	/**
	 * analyze the Explain information of the specified SQL
	 * 
	 * @param sql
	 * @param caller
	 */
	public void generate(SQL sql, Notifiable caller) {
		String METHOD_NAME = "generate(Connection,SQL,Notifiable)";
		if (APATraceLogger.isTraceEnabled())
			APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to generated access path analysis info asynchronously");

		// Cancels if necessary
		if (this.cancel(caller)) {
			return;
		}

		try {
			this.generate(sql, true, caller);

			if (APATraceLogger.isTraceEnabled())
				APATraceLogger
						.traceExit(CLASS_NAME,
								METHOD_NAME,
								"Finish the asynchronous process for generating access path analysis info");

			return;
		} catch (APAException e) {
			this.apaInfoImpl
					.setEndTime(new java.sql.Timestamp(System.currentTimeMillis()));
			this.apaInfoImpl.setStatus(SQLInfoStatus.FAILED);

			Notification notification = new Notification();
			notification.sender = this;
			notification.message = SQLInfoStatus.FAILED;
			notification.data = e;
			caller.notify(notification);

			if (APATraceLogger.isTraceEnabled())
				APATraceLogger
						.traceExit(CLASS_NAME,
								METHOD_NAME,
								"Finish the asynchronous process for generating access path analysis info with errors");
			return;
		} catch (Exception e) {
			this.apaInfoImpl
					.setEndTime(new java.sql.Timestamp(System.currentTimeMillis()));
			this.apaInfoImpl.setStatus(SQLInfoStatus.FAILED);

			Notification notification = new Notification();
			notification.sender = this;
			notification.message = SQLInfoStatus.FAILED;
			OSCMessage msg;
			msg = new OSCMessage(AccessPathAnalysisMessageID.INTERNAL_ERROR.toString());
			try {
				notification.data = new Exception(msg.getString());
			} catch (ResourceReaderException e1) {
				e1.printStackTrace();
			}
			caller.notify(notification);

			if (APATraceLogger.isTraceEnabled())
				APATraceLogger
						.traceException(
								e,
								CLASS_NAME,
								METHOD_NAME,
								"Finish the asynchronous process for generating access path analysis info with errors");
			return;
		}
	}

	/**
	 * analyze the Explain information of the specified SQL, notify the status
	 * to caller if the call is asynchronous
	 * 
	 * @param sql
	 * @param async
	 * @param caller
	 * @return the access path analysis info
	 * 
	 * @throws APAException
	 */
	public AccessPathLUWAnalysisInforImpl generate(SQL sql, boolean async,
			Notifiable caller) throws APAException {
		String METHOD_NAME = "generate(Connection,SQL,boolean)";
		if (APATraceLogger.isTraceEnabled())
			APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts access path analysis for SQL: " + sql.getText());

		// The synchronous path never calls generate(), so it gets its STARTED result here.
		if (this.apaInfoImpl == null)
			this.generate();

		// Cancels if necessary
		if (async) {
			// Cancellation is checked before the loop, before each rule and before results are
			// stored, so a cancel request takes effect at the next rule boundary. Warnings from
			// rules that already ran are then dropped, because totalWarnings is never stored.
			if (this.cancel(caller)) {
				return this.apaInfoImpl;
			}
		}

		// generate Warnings
		AccessPathWarnings warnings = null;
		AccessPathWarningsImpl totalWarnings = new AccessPathWarningsImpl();

		Iterator<AccessPathLUWAnalysisRule> rulesIter = enabledRules
				.iterator();
		AccessPathLUWAnalysisRule r = null;
		while (rulesIter.hasNext()) {
			r = rulesIter.next();
			try {
				// Cancels if necessary
				if (async) {
					if (this.cancel(caller)) {
						return this.apaInfoImpl;
					}
				}
				APARuleLUWAnalyzer analyzer = r.getAnalyzer();
				// A rule without an analyzer is skipped, and no process warning is recorded for
				// it.
				if (analyzer == null)
					continue;
				warnings = analyzer.analyze(
						explainInfo, this.apaInfoImpl);

				// Each rule's warnings are merged into one collection. An APAException from
				// analyze is not caught in this loop and ends the whole analysis.
				totalWarnings.add(warnings);

			} catch (InstantiationException e) {
				// All three loading failures are handled alike: a RULE_IMPL_CANNOT_INSTAN_WARN
				// message carrying the rule ID is queued, and the loop moves on to the next rule.
				String[] tokens = new String[] { r.getID().toString() };
				OSCMessage msg = new OSCMessage(
						AccessPathAnalysisMessageID.RULE_IMPL_CANNOT_INSTAN_WARN
								.toString(), tokens);
				if (APATraceLogger.isTraceEnabled())
					APATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"Add warning message: " + msg.getResourceID());
				this.warningMessages.add(msg);
			} catch (IllegalAccessException e) {
				String[] tokens = new String[] { r.getID().toString() };
				OSCMessage msg = new OSCMessage(
						AccessPathAnalysisMessageID.RULE_IMPL_CANNOT_INSTAN_WARN
								.toString(), tokens);
				if (APATraceLogger.isTraceEnabled())
					APATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"Add warning message: " + msg.getResourceID());
				this.warningMessages.add(msg);
			} catch (ClassNotFoundException e) {
				String[] tokens = new String[] { r.getID().toString() };
				OSCMessage msg = new OSCMessage(
						AccessPathAnalysisMessageID.RULE_IMPL_CANNOT_INSTAN_WARN
								.toString(), tokens);
				if (APATraceLogger.isTraceEnabled())
					APATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"Add warning message: " + msg.getResourceID());
				this.warningMessages.add(msg);
			}
		}

		// Cancels if necessary
		if (async) {
			if (this.cancel(caller)) {
				return this.apaInfoImpl;
			}
		}

		// Status becomes COMPLETED even when some rules produced process warning messages instead
		// of warnings.
		apaInfoImpl.setAccessPathWarnings(totalWarnings);

		apaInfoImpl.setStatus(SQLInfoStatus.COMPLETED);
		// With no loading failures this yields an empty array, not null.
		OSCMessage[] warningMsgs = new OSCMessage[this.warningMessages.size()];
		warningMsgs = this.warningMessages.toArray(warningMsgs);
		apaInfoImpl.setProcessWarningMessages(warningMsgs);

		apaInfoImpl.setEndTime(new java.sql.Timestamp(System
				.currentTimeMillis()));
		if (APATraceLogger.isTraceEnabled())
			APATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"Complete the QueryRewriteAnalysisInfo at "
							+ apaInfoImpl.getEndTime().toString());

		// Sends result if the call is asynchronous
		if (async) {
			// Only asynchronous calls notify, and COMPLETED is sent with null data.
			Notification notification = new Notification();
			notification.sender = this;
			notification.message = SQLInfoStatus.COMPLETED;
			notification.data = null;
			caller.notify(notification);
			if (APATraceLogger.isTraceEnabled())
				APATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"Success notification is sent to caller");
		}

		if (APATraceLogger.isTraceEnabled())
			APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, enabledRules
					.size() + " rules applied successfully" + " for SQL: "
					+ sql.getText());

		return apaInfoImpl;
	}

	/**
	 * If the calling process is cancelled, send the cancel result
	 * 
	 * @param caller
	 * @return true if the calling process is cancelled
	 */
	private boolean cancel(Notifiable caller) {
		String METHOD_NAME = "cancel(Notifiable)";
		// Returns false when no result exists yet or its canceling flag is not set. Otherwise it
		// finalises the result as CANCELLED with an end time and notifies the caller, so every
		// call site simply returns on true.
		if (this.apaInfoImpl != null) {
			if (this.apaInfoImpl.isCanceling()) {
				this.apaInfoImpl.setEndTime(new Timestamp(System
						.currentTimeMillis()));
				this.apaInfoImpl.setStatus(SQLInfoStatus.CANCELLED);

				Notification notification = new Notification();
				notification.sender = this;
				notification.message = SQLInfoStatus.CANCELLED;
				notification.data = null;
				// caller must be non-null here; the synchronous path never reaches this line
				// because it skips every cancel check.
				caller.notify(notification);

				if (APATraceLogger.isTraceEnabled())
					APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Process is cancelled and notification is sent to caller");
				return true;
			} else {
				if (APATraceLogger.isTraceEnabled())
					APATraceLogger
							.traceExit(CLASS_NAME,
									METHOD_NAME,
									"Process is not cancelled because status of AccessPathAnalysisInfo is "
											+ this.apaInfoImpl.getStatus()
													.toString());

				return false;
			}
		} else {
			if (APATraceLogger.isTraceEnabled())
				APATraceLogger
						.traceExit(CLASS_NAME, METHOD_NAME,
								"Process is not cancelled because AccessPathAnalysisInfo is not found");

			return false;
		}
	}

	/**
	 * check the current DB2 version to see if it is supported by rule
	 * 
	 * @param r
	 * @return true if the rule supports the current DB2 version
	 */
	private boolean checkCurrentDB2Version(AccessPathLUWAnalysisRuleImpl r) {
		String METHOD_NAME = "checkCurrentDB2Version()";
		if (APATraceLogger.isTraceEnabled())
			APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to check if current DB2 version is supported");

		// construct current DB2ServerInfo
		String productName = this.explainInfo.getDBProductName();
		// The version parts are turned into strings by concatenation with an empty string before
		// being compared through APASupportedDataServer.
		String majVer = "" + this.explainInfo.getDBMajorVersion();
		String minVer = "" + this.explainInfo.getDBMinorVersion();
		String fixPack = "" + this.explainInfo.getDBFixedPackID();

		APASupportedDataServer serverInfo = new APASupportedDataServer(
				productName, majVer, minVer, fixPack);

		if (r.isSupportedDataServer(serverInfo)) {
			if (APATraceLogger.isTraceEnabled()) {
				APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Finish checking current DB2 version: V" + majVer
								+ "." + minVer + "." + fixPack
								+ " for rule " + r.getID().toString());
			}
			return true;
		}

		// DB2 info to be displayed
		int len = r.getSupportedDataServer().length;
		String supVers = "";
		// The supported servers' toString values are joined with no separator, and only the
		// current major version goes into the message.
		for (int i = 0; i < len; i++)
			supVers += r.getSupportedDataServer()[i].toString();

		OSCMessage msg = new OSCMessage(
				AccessPathAnalysisMessageID.UNSUPPORTED_DB2_VER_WARN.toString(),
				new String[] { majVer, supVers });
		if (APATraceLogger.isTraceEnabled())
			APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Throws exception " + APAException.class.getName()
							+ " with message " + msg.getResourceID());
		// No exception is thrown; the rule is simply left out of enabledRules and never runs for
		// this statement.
		return false;
	}
}
