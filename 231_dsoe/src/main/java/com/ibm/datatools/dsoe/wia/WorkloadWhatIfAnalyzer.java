package com.ibm.datatools.dsoe.wia;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.wia.zos.WIAUserScenario;

import java.sql.Connection;
import java.util.Properties;

/**
 * Delegates to a single WorkloadIndexAdvisor and always forces the test-candidate-indexes
 * scenario. Indexes set here stay in that advisor for every later call.
 */
public class WorkloadWhatIfAnalyzer implements WorkloadProcessor
{
	 private WorkloadIndexAdvisor wia=   new WorkloadIndexAdvisor();
	 /**
	  * Computed once when the class loads.
	  */
	 private static final String TCI_SCENARIO=String.valueOf(WIAUserScenario.TEST_CANDIDATE_INDEXES.toInteger());

	public void initialize(Properties parameters) throws DSOEException
	{
		wia.initialize(parameters);
	}
	/**
	 * 
	 * <p>
	 * Uses Workload What-If Analyzer to analyze the passed in workload and generates a workload index advice.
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
	public WorkloadInfo asyncProcess(Connection con, Workload workload, Properties parameters,
			Notifiable caller) throws DSOEException
	{
		// Replaces any USER_SCENARIO the caller set, in the caller's own Properties object.
		parameters.setProperty("USER_SCENARIO", TCI_SCENARIO);
		return wia.asyncProcess(con, workload, parameters, caller);
	}

	/**
	 * 
	 * <p>
	 * Uses the Workload What-If Analyzer to analyze the passed in workload and generates a workload index advice.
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
	public WorkloadInfo process(Connection con, Workload workload, Properties parameters)
			throws DSOEException
	{
		// Same forced scenario as the asynchronous path, so both paths analyze identically.
		parameters.setProperty("USER_SCENARIO", TCI_SCENARIO);
		return wia.process(con, workload, parameters);
	}
	
	/**
	 * Set virtual indexes.
	 * 
	 * @param vIdxs
	 */
	public void setVirtualIndexes(VirtualIndex[] vIdxs)
	{
		// The advisor copies the array, so later changes by the caller are not seen.
		wia.setVirtualIndexes(vIdxs);
	}

	/**
	 * Set disabled indexes.
	 * 
	 * @param dIdxs
	 */
	public void setDisabledIndexes(VirtualIndex[] dIdxs)
	{
		wia.setDisabledIndexes(dIdxs);
	}

}
