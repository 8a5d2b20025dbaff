package com.ibm.datatools.dsoe.wia;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.wia.common.QueryWeightPolicy;
import com.ibm.datatools.dsoe.wia.common.imp.NotifiableAdaptor;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.impl.WorkloadIndexAnalysisInfoGenerator;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.ia.zos.merge.WorkloadQIAImpl;

import java.sql.Connection;
import java.util.Properties;

/**
 * Index advisor provider, which is used to provide an index recommendation to the passed-in SQL object.
 * 
 * 
 * @see Processor
 */
public class IndexAdvisorForZOS implements Processor
{
	
	/**
	 * Empty initialization method.
	 * 
	 * @return The boolean value "true".
	 */
	public boolean initialize(Properties parameters) throws DSOEException
	{
		// Nothing to set up here; the parameters are ignored and the result is always true.
		return true;
	}

	private static final String	CLASS_NAME	= IndexAdvisorForZOS.class.getName();


	/**
	 * Starts a thread to run index advisor on the passed-in SQL object. This method does not wait for the analysis to finish.
	 * 
	 * @param con A connection to the database
	 * @param sql The SQL object to be analyzed, as defined in {@link SQL}
	 * @param parameters The parameter keys and values used to launch the index advisor. Default values for several keys are put into it before the analysis starts.
	 * @param caller An asynchronous callback object, implemented by the calling process, which is notified about the progress of the analysis.
	 * 
	 * @see Processor#asyncProcess(java.sql.Connection, SQL, Properties, Notifiable)
	 */
	public void asyncProcess(final Connection con, final SQL sql,  Properties parameters,
			final Notifiable caller) throws DSOEException
	{
		String METHOD_NAME = "process";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts asynchronous index analysis");
		WorkloadQIAImpl workload = new WorkloadQIAImpl(sql);
		// Overwrites the caller's values for the fixed keys in this same Properties object. It
		// must run before initialize so the generator's configuration sees them.
		setDefault(parameters);
		final WorkloadIndexAnalysisInfoGenerator wiaInfoGenerator = new WorkloadIndexAnalysisInfoGenerator();
		final RuntimeContext context = wiaInfoGenerator.initialize(con, workload, parameters, new NotifiableAdaptor(caller));
		// The result object is attached to the SQL before the analysis starts, so the caller holds
		// it while the background thread is still filling it in.
		sql.addInfo((SQLInfo) context.wiaInfo);

		// An exception thrown inside run() stays on this thread and is not rethrown to the caller
		// of asyncProcess.
		Thread t = new Thread() {
			public void run() {
				wiaInfoGenerator.run();		
			}
		};
		
		t.setName("IA for ZOS Thread");
		t.start();
		
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Finish asynchronous index analysis");
	}
	
	
	/**
	 * Runs index advisor synchronously on the passed-in SQL object.
	 * 
	 * <p>
	 * The result is added into the passed-in SQL object.
	 * </p>
	 * 
	 * 
	 * @param con A connection to the database
	 * @param sql The SQL object to be analyzed, as defined in {@link SQL}
	 * @param parameters The parameter keys and values used to launch the index advisor. Default values for several keys are put into it before the analysis starts.
	 * 
	 * @see Processor#process(java.sql.Connection, SQL, Properties)
	 * 
	 */
	public void process(final Connection con, final SQL sql,  Properties parameters) throws DSOEException
	{
		String METHOD_NAME = "process";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts synchronous index analysis");
		WorkloadQIAImpl workload = new WorkloadQIAImpl(sql);
		setDefault(parameters);
		WorkloadIndexAnalysisInfoGenerator wiaInfoGenerator = new WorkloadIndexAnalysisInfoGenerator();
		// No notifier is passed, so no progress callbacks happen; the analysis finishes before
		// this method returns.
		RuntimeContext context = wiaInfoGenerator.initialize(con, workload, parameters, null);
		sql.addInfo((SQLInfo) context.wiaInfo);
		wiaInfoGenerator.run();
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Finish synchronous index analysis");
	}
	
	/**
	 * Puts every key unconditionally, so any caller-supplied value for these keys is replaced. The
	 * parameters must be non-null and writable.
	 */
	private static void setDefault(Properties parameters){
        parameters.put("DELETE_HISTORY_DATA", "Y");
        parameters.put("QW_POLICY", String.valueOf(QueryWeightPolicy.EXECUTION_TIMES.toInteger()));
        parameters.put("SKIP_RCA", "Y");
        parameters.put("INDEX_RECOMMEND_THRESHOLD", "0");
        parameters.put("INTELLIGENT_COST_BENEFIT_THRESHOLD", "Y");
        parameters.put("IUD_COST_CALC_ENABLE", "N");
	}

}
