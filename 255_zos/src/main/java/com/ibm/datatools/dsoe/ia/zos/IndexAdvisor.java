/*
 * Adapts the workload index advisor to the Processor interface. initialize passes configuration to
 * a WorkloadIndexAdvisor held by each instance. process and asyncProcess check the connection
 * first, then delegate to a MergedIndexAdvisorThread built around that same advisor. The thread
 * object is created on the first process or asyncProcess call and reused afterwards, so both modes
 * share it. The two static methods create or drop virtual indexes through WhatIfAnalyzerWorker and
 * use no instance state.
 */
package com.ibm.datatools.dsoe.ia.zos;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ia.zos.impl.WhatIfAnalyzerWorker;
import com.ibm.datatools.dsoe.ia.zos.merge.MergedIndexAdvisorThread;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

/**
 * <p>
 * This class provides the implementation of IA as an OSC processor.
 */
public class IndexAdvisor implements Processor {
	/**
	 * name of class
	 */
	private static final String CLASS_NAME = IndexAdvisor.class.getName();

	/**
	 * WIA instance
	 */
	private com.ibm.datatools.dsoe.wia.WorkloadIndexAdvisor wia = new com.ibm.datatools.dsoe.wia.WorkloadIndexAdvisor();

	/**
	 * IA thread
	 */
	private MergedIndexAdvisorThread iaThread = null;

	/**
	 * Constructor
	 */
	public IndexAdvisor() {

	}

	/**
	 * Initializes the underlying WIA with the given configurations; null is treated as empty.
	 * 
	 * @return true
	 */
	public boolean initialize(Properties configurations) throws DSOEException {
		final String METHOD_NAME = "initialize(Properties)";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts to initialize WIA");
		}

		// A null argument is replaced with an empty Properties, so the advisor always receives a
		// non-null object.
		if (configurations == null) {
			configurations = new Properties();
		}

		this.wia.initialize(configurations);

		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "WIA is initialized successfully");
		}

		// The result is always true. A failure surfaces only as an exception thrown by the
		// advisor's initialize.
		return true;
	}

	/**
	 * Start the WIA thread to process the caller's SQL
	 * 
	 * @param connection
	 *            connection
	 * @param statement
	 *            SQL
	 * @param configurations
	 *            Properties
	 * @param caller
	 *            Notifiable
	 * @throws DSOEException
	 *             DSOEException
	 */
	public void asyncProcess(Connection connection, SQL statement, Properties configurations,
			Notifiable caller) throws DSOEException {
		final String METHOD_NAME = "asyncProcess";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts asynchronous index analysis");
		}

		// The connection is rejected before any work if it is null or already closed. An
		// SQLException thrown by isClosed itself is reported the same way, as a
		// ConnectionFailException.
		try {
			if (connection == null || connection.isClosed()) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Database connection lost.");
				}
				// ConnectionFailException is not an SQLException, so it passes the catch below
				// unchanged and reaches the caller.
				throw new ConnectionFailException(null, new OSCMessage("04010105"));
			}
		} catch (SQLException e) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(e, CLASS_NAME, METHOD_NAME, "Database connection lost.");
			}
			throw new ConnectionFailException(null, new OSCMessage("04010105"));
		}

		// Created lazily on first use, then reused by every later call, whether synchronous or
		// asynchronous.
		if (this.iaThread == null) {
			this.iaThread = new MergedIndexAdvisorThread(wia);
		}

		// The Notifiable caller is handed to the thread object together with the statement. Per
		// the exit log, the analysis runs on a started thread rather than within this call.
		this.iaThread.asyncProcess(connection, statement, configurations, caller);

		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME,
					"A thread is started to perform asynchronous index analysis");
		}
	}

	/**
	 * Process the caller's SQL synchronously
	 * 
	 * @param connection
	 *            connection
	 * @param statement
	 *            SQL
	 * @param configurations
	 *            Properties
	 * @throws DSOEException
	 *             DSOEException
	 */

	public void process(Connection connection, SQL statement, Properties configurations)
			throws DSOEException {
		final String METHOD_NAME = "process";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts synchronous index analysis");
		}

		try {
			// The same connection check as asyncProcess, with the same message code for both the
			// closed case and the failing case.
			if (connection == null || connection.isClosed()) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Database connection lost.");
				}
				throw new ConnectionFailException(null, new OSCMessage("04010105"));
			}
		} catch (SQLException e) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(e, CLASS_NAME, METHOD_NAME, "Database connection lost.");
			}
			throw new ConnectionFailException(null, new OSCMessage("04010105"));
		}

		// The try covers both creating the thread object and running the analysis, so failures in
		// either are mapped by the catches below.
		try {
			if (this.iaThread == null) {
				this.iaThread = new MergedIndexAdvisorThread(wia);
			}
			this.iaThread.process(connection, statement, configurations);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Finish synchronous index analysis");
			}
		} catch (DSOEException e) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				// Concatenating with the empty string turns a null message into the text "null"
				// rather than passing null to the logger.
				WIATraceLogger.logException(e, CLASS_NAME, METHOD_NAME, "" + e.getMessage());
			}
			// Domain exceptions are rethrown as-is, keeping their type and message.
			throw e;
		} catch (Throwable e) {
			if (e instanceof SQLException) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logException(e, CLASS_NAME, METHOD_NAME,
							"Database connection lost.");
				}
				throw new OSCSQLException((SQLException) e, new OSCMessage("04010201"));
			} else {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logException(e, CLASS_NAME, METHOD_NAME, "" + e.getMessage());
				}
				throw new DSOEException(e);
			}
		}

	}

	/**
	 * Builds a fresh WIAConfiguration and runs validateConfig only when configurations are given.
	 * With null, the worker receives the configuration exactly as constructed.
	 */
	public static void createVirtualIndexes(Connection connection, Properties configurations,
			VirtualIndex[] virtualIndexes) throws DSOEException, SQLException {
		final WIAConfiguration config = new WIAConfiguration();
		if (configurations != null) {
			config.validateConfig(configurations);
		}
		WhatIfAnalyzerWorker.createVirtualIndexes(virtualIndexes, connection, config);
	}

	/**
	 * Mirrors createVirtualIndexes: the configuration is built and validated the same way before
	 * the worker drops the given virtual indexes.
	 */
	public static void dropVirtualIndexes(Connection connection, Properties configurations,
			VirtualIndex[] virtualIndexes) throws DSOEException, SQLException {
		final WIAConfiguration config = new WIAConfiguration();
		if (configurations != null) {
			config.validateConfig(configurations);
		}
		WhatIfAnalyzerWorker.dropVirtualIndexes(virtualIndexes, connection, config);
	}
}
