package com.ibm.datatools.dsoe.wia;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wia.common.imp.NotifiableAdaptor;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.impl.WorkloadIndexAnalysisInfoGenerator;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.wia.workload.WorkloadUtils;

import java.sql.Connection;
import java.util.Properties;

/**
 * Runs the workload index advisor on a workload. The virtual and disabled indexes given through
 * the setters apply to every later run of this instance.
 */
public class WorkloadIndexAdvisor implements WorkloadProcessor
{

	/*
	 * virtual indexes to be evaluated
	 */
	private VirtualIndex[]	virtualIndexes;
	/*
	 * disabled existing indexes
	 */
	private VirtualIndex[]	disabledIndexes;

	/**
	 * Empty initialization method.
	 * 
	 */
	public void initialize(Properties parameters) throws DSOEException
	{

	}

	private static final String	CLASS_NAME	= WorkloadIndexAdvisor.class.getName();


	/**
	 * 
	 * <p>
	 * Uses the Workload Index Advisor to analyze the passed in workload and generates a workload index advice.
	 * </p>
	 * 
	 * 
	 * @param con A connection to the database
	 * @param workload The workload object embraces on one or more SQL statements. It needs to be analyzed to find out the optimal workload indexes, as defined in {@link Workload}
	 * @param parameters The parameter keys and values used to launch the workload index advisor.
	 * @param caller An asynchronous callback object, implemented by the calling process, which is notified about the progress of the analysis.
	 * 
	 * 
	 * @return WorkloadInfo the container of the workload advice. As the analysis runs asynchronously, the WorkloadInfo is
	 *         only used as handle. The content of the WorkloadInfo can't be taken until analysis finished.
	 * @throws DSOEException when any errors happen during the analysis
	 * 
	 * @see WorkloadProcessor#asyncProcess(Connection, Workload, Properties, Notifiable)
	 */
	public WorkloadInfo asyncProcess(final Connection con, final Workload workload,
			Properties parameters, final Notifiable caller) throws DSOEException
	{
		String METHOD_NAME = "asyncProcess(Connection,Workload,Properties,Notifiable)";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME,"Starts asynchronous workload-based index analysis");
		
		// Explain settings are written into the caller's Properties before initialize, so the
		// generator's configuration picks them up.
		loadWccExplainParameters(con, workload, parameters);
		final WorkloadIndexAnalysisInfoGenerator wiaInfoGenerator=new WorkloadIndexAnalysisInfoGenerator();
		final RuntimeContext context = wiaInfoGenerator.initialize(con, workload, parameters, new NotifiableAdaptor(caller));
		// Set only after initialize, because the context is created there. With no setter calls,
		// null arrays are passed.
		context.setVirtualIndexes(this.virtualIndexes, this.disabledIndexes);
		
		// With a WCC task the run is scheduled through the generator. Otherwise a local thread
		// runs it, and exceptions from that thread are not rethrown here.
		if(context.config.isUsingWccTask()){
			// getId is read only after addDefinition. The config and the stored parameters both
			// receive that same id.
			wiaInfoGenerator.addDefinition();
			context.config.setTaskId(wiaInfoGenerator.getId());
			context.wiaInfo.getParameters().setProperty("TASK_ID", String.valueOf(wiaInfoGenerator.getId()));
			context.wiaInfo.getParameters().setProperty("WORKLOAD_ID", String.valueOf(workload.getId()));
			wiaInfoGenerator.scheduleInClient();
		}else{
			
			Thread t = new Thread() {
				public void run() {
					wiaInfoGenerator.run();		
				}
			};
			
			t.setName("WIA for ZOS Thread");
			t.start();
		
		}
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME,"A thread is started to perform asynchronous workload-based index analysis");

		// The cast goes through Object so it compiles. It is checked at run time and throws
		// ClassCastException if wiaInfo does not implement WorkloadInfo.
		return (WorkloadInfo) (Object) context.wiaInfo;
	}
	
	/**
	 * Load explain SP parameter from WCC. 
	 * @param con
	 * @param parameters
	 */
	private void loadSpParameterFromWCC(Connection con, Properties parameters) {
		boolean isExplainSPEnabled;
	    try {
	    	// If the facade check throws anything, the WorkloadControlCenterZOS instance is asked
	    	// instead. The schema and name are still read through the facade.
	    	isExplainSPEnabled = WorkloadControlCenterFacade.isExplainSPEnabled(con);    	
	    } catch (Throwable e) {
	    	isExplainSPEnabled = (new WorkloadControlCenterZOS()).isExplainSPEnabled(con);    	
	    }
		
		if (isExplainSPEnabled)
		{
			parameters.put("EXPLAIN_BYPROC", "Y");
			parameters.put("PROCSCHEMA", WorkloadControlCenterFacade.getExplainSPSchema(con));
			parameters.put("PROCNAME", WorkloadControlCenterFacade.getExplainSPName(con));
		}
		else
		{
			parameters.put("EXPLAIN_BYPROC", "N");
			// Blanks are written, rather than the keys being left out, so values the caller passed
			// in are replaced.
			parameters.put("PROCSCHEMA", "");
			parameters.put("PROCNAME", "");
		}
		
	}
	
	private void loadWccExplainParameters(Connection con, Workload workload, Properties parameters) throws DataAccessException,
	ResourceNotFoundException, OSCSQLException {
		// The stored-procedure keys are set here only when isV10NFMAbove returns false.
		if (!ConnectionFactory.isV10NFMAbove(con))
		loadSpParameterFromWCC(con, parameters);
		// Always runs, after the stored-procedure keys.
		WorkloadUtils.loadWccExplainParameters(con, workload, parameters);
	}

	/**
	 * 
	 * <p>
	 * Uses the Workload Index Advisor to analyze the passed in workload and generates a workload index advice.
	 * </p>
	 * 
	 * 
	 * @param con A connection to the database
	 * @param workload The workload object embraces on one or more SQL statements. It needs to be analyzed to find out the optimal workload indexes, as defined in {@link Workload}
	 * @param parameters The parameter keys and values used to launch the workload index advisor.
	 * 
	 * 
	 * @return WorkloadInfo the container of the workload advice. As the analysis runs synchronously, this WorkloadInfo object will contain the generated index advices.
	 * @throws DSOEException when any errors happen during the analysis
	 * 
	 * @see WorkloadProcessor#process(Connection, Workload, Properties)
	 */
	public WorkloadInfo process(final Connection con, final Workload workload, Properties parameters) throws DSOEException
	{
		String METHOD_NAME = "process(Connection,Workload,Properties)";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME,"Starts synchronous workload-based index analysis");
		
		
		loadWccExplainParameters(con, workload, parameters);
		final WorkloadIndexAnalysisInfoGenerator wiaInfoGenerator=new WorkloadIndexAnalysisInfoGenerator();
		final RuntimeContext context = wiaInfoGenerator.initialize(con, workload, parameters, null);
		context.setVirtualIndexes(this.virtualIndexes, this.disabledIndexes);
		// Runs on the calling thread, so the returned info holds the finished advice.
		wiaInfoGenerator.run();
		
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME,"Finish synchronous workload-based index analysis");

		return (WorkloadInfo) (Object) context.wiaInfo;
	}
	
	/**
	 * Set virtual indexes.
	 * 
	 * @param vIdxs
	 */
	public void setVirtualIndexes(VirtualIndex[] vIdxs)
	{
		// Copies the array but shares its elements. A null argument throws NullPointerException.
		this.virtualIndexes = vIdxs.clone();
	}

	/**
	 * Set disabled indexes.
	 * 
	 * @param dIdxs
	 */
	public void setDisabledIndexes(VirtualIndex[] dIdxs)
	{
		this.disabledIndexes = dIdxs.clone();
	}

}
