/*
 * Runs one workload analysis as a Runnable. The constructor stores the connection, workload,
 * generator, listener and properties, and run hands all of them to the generator's four-argument
 * generate. That method catches the analysis failures itself and reports them through
 * notifications.
 */
package com.ibm.datatools.dsoe.wqa;

import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wqa.util.WQAConstant;

import java.sql.Connection;
import java.util.Properties;

public class WorkloadQueryAdvisorThread implements Runnable
{
	private static String className = WorkloadQueryAdvisor.class.getName();

	private Connection connection;
	private Workload workload;
	private WorkloadQueryAnalysisInfoGenerator generator;
	private Notifiable caller;

	private Properties qaProperties = null;
	private static boolean keepFormerSessionResults = false;

	public WorkloadQueryAdvisorThread(Connection connection, WorkloadQueryAnalysisInfoGenerator wqaInfoGen, Workload workload, Notifiable caller, Properties qaProperties)
	{
		this.connection = connection;
		this.workload = workload;
		this.generator = wqaInfoGen;
		this.caller = caller;
		// Each instance keeps its own properties for the analysis it runs.
		this.qaProperties = qaProperties;
	}

	public void run()
	{
		String methodName = "run(Connection connection, Workload workload,Properties parameters)";
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.entryLogTrace(className, methodName, "Start processing the workload by WQA asynchronizly");

		// Blocks until the workload has finished, been cancelled or ended in ABEND. Callers learn
		// the outcome only through notifications, since run returns nothing.
		generator.generate(connection, workload, qaProperties, caller);
		// Once the generator is cleared, a second call to run on the same instance would fail at
		// the generate call, so each instance runs once.
		generator = null;

		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.exitLogTrace(className, methodName, "Finish processing the workload by WQA asynchronizly");
	}
}
