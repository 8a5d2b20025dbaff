/*
 * Verifies a set of candidate indexes against a workload, either on the calling thread or on a
 * started background thread, and can also create those indexes or collect statistics for them.
 * initialize validates a Properties object into a static configuration that all instances share.
 * Each verification call copies that shared configuration, or a default one, and layers its own
 * parameters on the copy, so per-call settings never reach the shared one. Both verification paths
 * first check their input and then check through WIATableManager that the feature is enabled on
 * the connection before any generation work starts.
 */
package com.ibm.datatools.dsoe.wia;

import com.ibm.datatools.dsoe.common.admin.WIATableManager;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wia.exception.WIADatabaseException;
import com.ibm.datatools.dsoe.wia.exception.WIAEnablementException;
import com.ibm.datatools.dsoe.wia.impl.WorkloadIndexVerificationInfoGenerator;
import com.ibm.datatools.dsoe.wia.impl.WorkloadIndexVerificationThread;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

public class WorkloadIndexVerifier {
	/**
	 * Shared by every instance and thread and null until initialize succeeds; the verification
	 * methods only read it, through a copy.
	 */
	private static WIVConfiguration globalConfig = null;
	/**
	 * Class name
	 */
	private static final String CLASS_NAME = WorkloadIndexVerifier.class.getName();

	/**
	 * A null config raises InvalidConfigurationException; any other config is validated into a
	 * fresh WIVConfiguration before it becomes the shared one.
	 */
	public void initialize(Properties config) throws DSOEException {
		String METHOD_NAME = "initialize(Properties)";

		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts to initialize WIA");

		if (config == null) {

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Error: null config");
			OSCMessage msg = new OSCMessage("24010201");
			throw new InvalidConfigurationException(null, msg);
		}

		//initialize WIV
		WIVConfiguration newConfig = new WIVConfiguration();
		newConfig.validateConfig(config);
		// Assigned only after validateConfig returns, so if validation throws, the previously
		// published configuration stays in effect.
		globalConfig = newConfig;

		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "WIA is initialized successfully");
	}

	/**
	 * Builds the workload info object on this thread and returns it, while index verification
	 * continues on a started thread that receives the caller, the generator, the connection and a
	 * private configuration copy.
	 */
	public WorkloadInfo asyncProcess(java.sql.Connection con, Workload wcl, Properties params, VerificationIndex[] verificationIndexes, Notifiable caller) throws DSOEException {
		String METHOD_NAME = "asyncProcess(Connection,Workload,Properties,Notifiable)";

		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts asynchronous verification");

		// Rejects bad input with an unchecked IllegalArgumentException before the connection is
		// used.
		validateInput(con, wcl);

		//judge enablement
		if (!WIATableManager.checkEnabled(con)) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "WIA is not enabled");
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Throwing exception since WIA is not enabled");
			OSCMessage msg = new OSCMessage("24010601");
			throw new WIAEnablementException(null, msg);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "WIA is enabled");

		//set configuration
		WIVConfiguration config = null;
		// The copy constructor keeps per-call parameters validated below out of the static
		// configuration; with no prior initialize, a default configuration is used instead.
		if (this.globalConfig != null)
			config = new WIVConfiguration(this.globalConfig);
		else
			config = new WIVConfiguration();

		// A null params is treated as an empty Properties, so validateConfig always receives an
		// object and the copied configuration is used as it stands.
		if (params == null) {
			params = new Properties();
		}

		// Problems that validation reports as warnings are not thrown; they are kept and handed to
		// the generator through initialize.
		OSCMessage[] warningMsgs = config.validateConfig(params);
		WorkloadIndexVerificationInfoGenerator wiaInfoGenerator = new WorkloadIndexVerificationInfoGenerator(con);
		WorkloadIndexVerificationInfo wivInfo;
		// Each failure type from generate is turned into a WIADatabaseException with its own
		// message id, carrying the workload name so the error can be tied to the workload.
		try {
			wivInfo = wiaInfoGenerator.generate(wcl);
		} catch (ConnectionFailException cfe) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logException(cfe, CLASS_NAME, METHOD_NAME, "Connection is failed when analyzing workload " + wcl.getName() + ", exception caught: " + cfe.getMessage());
			OSCMessage msg = new OSCMessage("24010501");
			throw new WIADatabaseException(cfe, msg);
		} catch (OSCSQLException sqle) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logException(sqle, CLASS_NAME, METHOD_NAME, "SQL exception caught when analyzing workload " + wcl.getName() + " with code " + sqle.getSqlCode() + " and state " + sqle.getSqlState() + ": "
						+ sqle.getMessage());
			String[] tokens = new String[] { sqle.getSqlCode(), sqle.getSqlState(), wcl.getName() };
			OSCMessage msg = new OSCMessage("24010502", tokens);
			throw new WIADatabaseException(sqle, msg);
		} catch (SQLException sqle) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logException(sqle, CLASS_NAME, METHOD_NAME, "SQL exception caught when analyzing workload " + wcl.getName() + " with code " + sqle.getErrorCode() + " and state " + sqle.getSQLState() + ": "
						+ sqle.getMessage());
			// The JDBC error code is an int here, so it is turned into a string to give the same
			// three tokens as the OSCSQLException branch under message 24010502.
			String[] tokens = new String[] { Integer.toString(sqle.getErrorCode()), sqle.getSQLState(), wcl.getName() };
			OSCMessage msg = new OSCMessage("24010502", tokens);
			throw new WIADatabaseException(sqle, msg);
		} catch (StaticSQLExecutorException ssee) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logException(ssee, CLASS_NAME, METHOD_NAME, "SQL exception caught when analyzing workload " + wcl.getName() + ": " + ssee.getMessage());
			String[] tokens = new String[] { wcl.getName() };
			OSCMessage msg = new OSCMessage("24010503", tokens);
			throw new WIADatabaseException(ssee, msg);
		} catch (WIADatabaseException dbe) {
			// A database exception from generate is rethrown as a new one with message 24010503
			// naming the workload, the same message the static-SQL branch uses.
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logException(dbe, CLASS_NAME, METHOD_NAME, "Database error when analyzing workload " + wcl.getName());
			String[] tokens = new String[] { wcl.getName() };
			OSCMessage msg = new OSCMessage("24010503", tokens);
			throw new WIADatabaseException(null, msg);
		}
		// Here the warnings are attached after the initial info is generated, just before the
		// generator is handed to the thread.
		wiaInfoGenerator.initialize(warningMsgs);
		WorkloadIndexVerificationThread wiaThread = new WorkloadIndexVerificationThread(wiaInfoGenerator, con, wcl, config, caller, verificationIndexes);
		// start returns at once; the connection and generator passed in are then shared with the
		// running thread after this method returns.
		wiaThread.start();

		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "A thread is started to perform asynchronous verification");
		return wivInfo;
	}

	/**
	 * Verifies the given indexes against a workload synchronously.
	 */
	public WorkloadInfo process(java.sql.Connection con, Workload wcl, Properties params, VerificationIndex[] verificationIndexes) throws DSOEException {
		String METHOD_NAME = "process(Connection,Workload,Properties)";

		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts synchronous verification");

		// Same input and enablement rules as the asynchronous path.
		validateInput(con, wcl);

		//judge enablement
		if (!WIATableManager.checkEnabled(con)) {
			WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "WIA is not enabled");
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Throwing exception since WIA is not enabled");
			OSCMessage msg = new OSCMessage("24010601");
			throw new WIAEnablementException(null, msg);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "WIA is enabled");

		WIVConfiguration config = null;
		if (this.globalConfig != null)
			config = new WIVConfiguration(this.globalConfig);
		else
			config = new WIVConfiguration();

		if (params == null) {
			params = new Properties();
		}

		// Parameters are validated into this call's configuration copy, leaving the shared
		// configuration unchanged.
		OSCMessage[] initWarnMsgs = config.validateConfig(params);

		WorkloadIndexVerificationInfoGenerator wiaInfoGenerator = new WorkloadIndexVerificationInfoGenerator(con);
		// Unlike the asynchronous path, warnings are attached before generation because the whole
		// verification runs inside the generate call below.
		wiaInfoGenerator.initialize(initWarnMsgs);

		//process
		WorkloadIndexVerificationInfo wivInfo = wiaInfoGenerator.generate(con, wcl, config, verificationIndexes);
		//verification info generation is done

		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Finish synchronous verification");

		return wivInfo;
	}

	/**
	 * Rejects a null connection, a null workload, or a workload whose name is null or empty; the
	 * exception carries no message, only a trace line when tracing is on.
	 */
	private void validateInput(java.sql.Connection conn, Workload workload) {
		String METHOD_NAME = "validateInput(Connection,Workload)";
		if (conn == null || workload == null || workload.getName() == null || workload.getName().length() == 0) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "null connection or null workload, throwing exception ...");
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Unlike the verification methods, no input check or enablement check is done here; a fresh
	 * generator is built per call and given the same connection it is asked to work on.
	 */
	public void createIndex(java.sql.Connection con, VerificationIndex[] verificationIndexes) throws ConnectionFailException, OSCSQLException, InvalidConfigurationException {
		WorkloadIndexVerificationInfoGenerator wiaInfoGenerator = new WorkloadIndexVerificationInfoGenerator(con);
		wiaInfoGenerator.createIndex(con, verificationIndexes);
	}

	/**
	 * Built the same way as createIndex, with a fresh generator per call and no input or
	 * enablement check, and delegates to the generator's runstats.
	 */
	public void runstats(java.sql.Connection con, VerificationIndex[] verificationIndexes) throws ConnectionFailException, OSCSQLException, InvalidConfigurationException {
		WorkloadIndexVerificationInfoGenerator wiaInfoGenerator = new WorkloadIndexVerificationInfoGenerator(con);
		wiaInfoGenerator.runstats(con, verificationIndexes);
	}
}
