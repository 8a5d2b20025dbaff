package com.ibm.datatools.dsoe.wtsa.luw;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadInfoLUW;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WorkloadWTSAAdvisor;

import java.io.InputStream;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

/**
 * Result of a table organization analysis: status, tables, statements, costs and conversion
 * scripts, plus stream serialization.
 */
public interface WorkloadWTSAAnalysisInfo extends WorkloadInfoLUW
{
	public WTSAAdvisor getWTSAAdvisor();

	public void setStatus(EventStatusType status);

	/**
	 * Set begin timestamp of collecting the workload
	 * 
	 * @param beginTS
	 */
	public void setBeginTS(Timestamp beginTS);

	/**
	 * Set the table organization advisor of the workload
	 * 
	 * @param advisor
	 */
	public void setWTSAAdvisor(WorkloadWTSAAdvisor advisor);

	/**
	 * Set end timestamp of collecting the workload
	 * 
	 * @param endTS
	 */
	public void setEndTS(Timestamp endTS);

	/**
	 * Set version
	 * 
	 * @param version
	 */
	public void setVersion(Long version);

	
	/** 
	 * Set the version ID of the explain data used to generate the statement
	 * 
	 * @param explainVersionID
	 */
	public void setExplainVersionID(int explainVersionID);
	
	
	/**
	 * Set workload name
	 * 
	 * @param workloadName
	 */
	public void setWorkloadName(String workloadName);

	/**
	 * Set performance improvement
	 * 
	 * @param performanceImprovement
	 */
	public void setPerformanceImprovement(double performanceImprovement);

	/**
	 * Serialize WorkloadWTSAAnalysisInfo to stream
	 * 
	 * @return
	 * @throws DSOEException
	 */
	public InputStream toStream() throws DSOEException;

	/**
	 * Deserialize WorkloadWTSAAnalysisInfo from stream
	 * 
	 * @param stream
	 * @throws DSOEException
	 */
	public void fromStream(InputStream stream) throws DSOEException;

	/**
	 * Serialize WorkloadWTSAAnalysisInfo to stream (simple data)
	 * 
	 * @return
	 * @throws DSOEException
	 */
	public InputStream toStreamSimple() throws DSOEException;

	/**
	 * The tables and statements the analysis produced.
	 */
	public Collection<WTSATable> getTables();

	public Collection<WTSAStatement> getStatements();

	/**
	 * The performance improvement value for the whole workload.
	 */
	public double getPerformanceImprovement();

	/**
	 * Get the cost before adjustment
	 * 
	 * @return
	 */
	public double getPreAdjustmentNonIUDCost();

	/**
	 * 
	 * Get the cost before adjustment, if IUD option is not USE_IUDSTMTCOUNT, the return value
	 * should be 0
	 * 
	 * @return
	 */
	public double getPreAdjustmentIUDCost();

	/**
	 * IUD cost values are expected to stay 0 unless the IUD option is USE_IUDSTMTCOUNT.
	 */
	public void setPreAdjustmentIUDCost(double preAdjustmentIUDCost);

	public void setPreAdjustmentNonIUDCost(double preAdjustmentNonIUDCost);

	/**
	 * Get the cost after adjustment
	 * 
	 * @return
	 */
	public double getPostAdjustmentNonIUDCost();

	/**
	 * Get the cost after adjustment, If iud option is not USE_IUDSTMTCOUNT, the return value should
	 * be 0
	 * 
	 * @return
	 */
	public double getPostAdjustmentIUDCost();

	public void setPostAdjustmentIUDCost(double postAdjustmentIUDCost);

	public void setPostAdjustmentNonIUDCost(double postAdjustmentNonIUDCost);

	/**
	 * Get adjustment to the total cost, currently it is IUD adjustment
	 * 
	 * @return
	 */
	public double getIUDAdjustment();

	/**
	 * Determine the IUD adjustment to the total cost
	 * 
	 * @param iudAdjust
	 */
	public void determineIUDAdjustment(double iudAdjust);

	/**
	 * Workload-wide scripts, separate from the per-table scripts in WTSATable.
	 */
	public List<String> getPreConversionScript();

	public List<String> getPostConversionScript();

	public void setPreConversionScript(List<String> preConversionScript);

	public void setPostConversionScript(List<String> postConversionScript);

	public void setParameters(Properties parameters);
}
