/*
 * Runs index analysis over a workload on DB2 for LUW, either on the calling thread or on a new
 * background thread. Both process and asyncProcess build the same kind of result object. Each
 * stores the parameters in it, adds the configuration warnings and sets its version. Each then
 * hands the connection, workload, configuration and result to a WIAInfoGenerator, which fills that
 * same object. In the asynchronous case the object is returned while generation may still be
 * running.
 */
package com.ibm.datatools.dsoe.wia.luw;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wia.common.imp.NotifiableAdaptor;
import com.ibm.datatools.dsoe.wia.luw.impl.WIAInfoGenerator;
import com.ibm.datatools.dsoe.wia.luw.impl.WorkloadIndexAnalysisInfoForLUWImpl;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Connection;
import java.util.LinkedList;
import java.util.Properties;

/**
 * Entry class of workload index advisor for LUW
 * 
 *         This entry class is to provide index advice to optimize SQL
 *         performance, either asynchronously or synchronously.
 */
public class WorkloadIndexAdvisorForLUW implements WorkloadProcessor {

	private static final String CLASS_NAME = WorkloadIndexAdvisorForLUW.class
			.getName();

	/**
	 * Nothing to set up: each run takes and checks its settings from its own parameters (process,
	 * asyncProcess), whose warnings it keeps in its info.
	 */
	public void initialize(Properties parameters) throws DSOEException {
	}

	public WorkloadInfo asyncProcess(final Connection con,
			final Workload workload, final Properties parameters,
			final Notifiable caller) throws DSOEException {
		final String METHOD_NAME = "process";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
					"Starts asynchronous index analysis");
		WorkloadIndexAnalysisInfoForLUWImpl info = new WorkloadIndexAnalysisInfoForLUWImpl();
		info.setParameters(parameters);

		WIAConfiguration iaConfig = new WIAConfiguration();
		
		// validation configuration settings
		LinkedList<OSCMessage> warnings = iaConfig.validateConfig(parameters);
		info.getProcessWarningMessages().addAll(warnings);
		
		// version_id must hold a decimal long. If it is missing or not a number, Long.valueOf
		// throws NumberFormatException after the warnings were added but before any generation
		// starts.
		info.setVersion(Long.valueOf(parameters.getProperty(
				"version_id")));
		final WIAInfoGenerator generator = new WIAInfoGenerator();
		// The caller is wrapped in a NotifiableAdaptor so the generator can report to it from the
		// worker thread; the synchronous path passes null instead.
		generator.initialize(con, workload, iaConfig, info,
				new NotifiableAdaptor(caller));

		// generate runs on the new thread, so anything it throws stays on that thread and never
		// reaches the caller of asyncProcess.
		Thread t = new Thread() {
			public void run() {
				generator.generate();
			}
		};
		t.setName("WIA for LUW Thread");
		t.start();
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME,
					"Finish asynchronous index analysis");
		// Returned right after start, so the thread may not have finished; progress reaches the
		// caller through the adaptor given to the generator.
		return info;
	}

	public WorkloadInfo process(Connection con, Workload workload,
			Properties parameters) throws DSOEException {
		final String METHOD_NAME = "process";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
					"Starts synchronous index analysis");
		WorkloadIndexAnalysisInfoForLUWImpl info = new WorkloadIndexAnalysisInfoForLUWImpl();
		info.setParameters(parameters);

		WIAConfiguration iaConfig = new WIAConfiguration();
		
		// validation configuration settings
		LinkedList<OSCMessage> warnings = iaConfig.validateConfig(parameters);
		info.getProcessWarningMessages().addAll(warnings);
		
		info.setVersion(Long.valueOf(parameters.getProperty(
				"version_id")));
		WIAInfoGenerator generator = new WIAInfoGenerator();
		generator.initialize(con, workload, iaConfig, info, null);
		// generate runs to its end on the caller's thread, so the info returned below has been
		// through the whole generation.
		generator.generate();
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME,
					"Finish synchronous index analysis");
		return info;
	}

}
