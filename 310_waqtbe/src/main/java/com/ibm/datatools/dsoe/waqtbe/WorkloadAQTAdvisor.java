package com.ibm.datatools.dsoe.waqtbe;

import com.ibm.datatools.dsoe.common.admin.WIATableManager;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.waqt.WAQTConfiguration;
import com.ibm.datatools.dsoe.waqt.impl.WorkloadAQTAnalysisInfoImpl;
import com.ibm.datatools.dsoe.waqtbe.impl.WorkloadAQTAnalysisInfoGenerator;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wia.exception.WIADatabaseException;
import com.ibm.datatools.dsoe.wia.exception.WIAEnablementException;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Workload accelerator (query table) advisor: the workload's statements analyzed for their access
 * patterns (the index advisor's APA phase), then the marts of an accelerator recommended for them
 * (the HC phase, WorkloadMartAdvisor). It runs synchronously or on its own thread, notifying the
 * caller, as the workload index advisor does.
 */
public class WorkloadAQTAdvisor implements WorkloadProcessor {

	private static final String CLASS_NAME = WorkloadAQTAdvisor.class.getName();

	/**
	 * Empty initialization method: each analysis takes its configuration from its own parameters.
	 */
	public void initialize(Properties properties) throws DSOEException {
	}

	/**
	 * Starts the analysis of the workload on a thread of its own and returns its analysis info at
	 * once; the caller is told when it ends (FINISHED, CANCELLED or ABEND with the exception).
	 */
	public WorkloadInfo asyncProcess(Connection con, Workload workload, Properties parameters, Notifiable caller)
			throws DSOEException {
		final String METHOD_NAME = "asyncProcess(Connection,Workload,Properties,Notifiable)";
		final WorkloadAQTAnalysisInfoGenerator generator = prepare(con, workload, parameters);
		final WAQTConfiguration config = new WAQTConfiguration();
		config.setWorkload(workload);
		generator.initialize(config.validateConfig(parameters));
		WorkloadAQTAnalysisInfoImpl info = start(generator, workload);

		Thread thread = new Thread() {
			public void run() {
				generator.generate(con, workload, config, caller);
			}
		};
		thread.setName("WAQT for ZOS Thread");
		thread.start();
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "A thread is started to analyze workload " + workload.getName());
		return info;
	}

	/**
	 * Analyzes the workload on the caller's thread and returns its analysis info when done.
	 */
	public WorkloadInfo process(Connection con, Workload workload, Properties parameters) throws DSOEException {
		WorkloadAQTAnalysisInfoGenerator generator = prepare(con, workload, parameters);
		WAQTConfiguration config = new WAQTConfiguration();
		config.setWorkload(workload);
		generator.initialize(config.validateConfig(parameters));
		start(generator, workload);
		return generator.generate(con, workload, config);
	}

	/**
	 * Checks the input and the index advisor's tables (its session tables hold the analysis) and
	 * makes the generator of the run.
	 */
	private WorkloadAQTAnalysisInfoGenerator prepare(Connection con, Workload workload, Properties parameters)
			throws DSOEException {
		if (con == null || workload == null || workload.getName() == null || workload.getName().length() == 0)
			throw new IllegalArgumentException();
		if (!WIATableManager.checkEnabled(con))
			throw new WIAEnablementException(null, new OSCMessage("24010601"));
		loadParameterFromWCC(con, parameters);
		return new WorkloadAQTAnalysisInfoGenerator(con, parameters);
	}

	/** the initial analysis info (begin time, status STARTED), database errors as WIADatabaseException */
	private WorkloadAQTAnalysisInfoImpl start(WorkloadAQTAnalysisInfoGenerator generator, Workload workload)
			throws WIADatabaseException {
		String[] token = new String[] { workload.getName() };
		try {
			return generator.generate();
		} catch (ConnectionFailException e) {
			throw new WIADatabaseException(e, new OSCMessage("24010501"));
		} catch (OSCSQLException e) {
			throw new WIADatabaseException(e, new OSCMessage("24010502", new String[] { e.getSqlCode(), e.getSqlState(), workload.getName() }));
		} catch (SQLException e) {
			throw new WIADatabaseException(e, new OSCMessage("24010502",
					new String[] { Integer.toString(e.getErrorCode()), e.getSQLState(), workload.getName() }));
		} catch (StaticSQLExecutorException e) {
			throw new WIADatabaseException(e, new OSCMessage("24010503", token));
		}
	}

	/** the explain stored procedure of the workload control center, as the index advisor takes it */
	private void loadParameterFromWCC(Connection con, Properties parameters) {
		if (WorkloadControlCenterFacade.isExplainSPEnabled(con)) {
			parameters.put("EXPLAIN_BYPROC", "Y");
			parameters.put("PROCSCHEMA", WorkloadControlCenterFacade.getExplainSPSchema(con));
			parameters.put("PROCNAME", WorkloadControlCenterFacade.getExplainSPName(con));
		} else {
			parameters.put("EXPLAIN_BYPROC", "N");
			parameters.put("PROCSCHEMA", "");
			parameters.put("PROCNAME", "");
		}
	}
}
