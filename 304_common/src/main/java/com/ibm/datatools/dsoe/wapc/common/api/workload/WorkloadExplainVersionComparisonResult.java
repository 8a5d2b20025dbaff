package com.ibm.datatools.dsoe.wapc.common.api.workload;

import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;

import org.w3c.dom.Document;

/**
 * <p>WorkloadExplainVersionComparisonResult represents comparison results between source and target packages
 *
 *
 */
public interface WorkloadExplainVersionComparisonResult extends ComparisonResult{
	/**
	 * get comparison result details
	 * 
	 * @return comparison result details
	 */
	@Override
	public VersionGroup getDetail();

	
	/**
	 * get section info of a stmt
	 * 
	 * @param stmtNo
	 * @return
	 */
	public StatementEntry getStatementEntry(int stmtNo);
	
	
	
	
	/**
	 * get a Document that represents the version report summary
	 * 
	 * @return
	 */
	public Document outputResultSummary();

	
}
