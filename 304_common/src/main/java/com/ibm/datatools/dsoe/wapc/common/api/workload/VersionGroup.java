package com.ibm.datatools.dsoe.wapc.common.api.workload;

import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;

import java.util.List;

/**
 * <p>VersionGroup represents Comparison between 2 versions, for performance info, user could reference 
 * "StatementEntry.getVersionGroupPerformanceInfo()" method, this class will not hold such info.
 *
 *
 */
public interface VersionGroup {
	
	/**
	 * tell whether the access plan of the VersionGroup is changed.
	 * @return true if the access plan of the VersionGroup is changed, or false.
	 */
	public boolean isAccessPlanChanged();
	
	/**
	 * tell whether the cost of the VersionGroup is increased in target.
	 * @return true if the cost of the VersionGroup is increased in target, or false.
	 */
	public boolean isCostIncreased();
	
	/**
	 * get the no. of the SQL statements whose costs are regressed in the VersionGroup.
	 * @return the no. of the SQL statements whose costs are regressed in the VersionGroup.
	 */
	public int getRegressedNo();

	/**
	 * get the no. of the SQL statements whose costs are improved in the VersionGroup.
	 * @return the no. of the SQL statements whose costs are improved in the VersionGroup.
	 */
	public int getImprovedNo();

	/**
	 * get the no. of the added SQL statements of the VersionGroup.
	 * @return  the no. of the added SQL statements of the VersionGroup.
	 */
	public int getAddSQLNo();
	
	/**
	 * get the no. of the matched of the VersionGroup.
	 * @return  the no. of the matched of the VersionGroup.
	 */
	public int getMatchedNo();

	/**
	 * get ExplainVersionResult of source package.
	 * @return ExplainVersionResult of source package.
	 */
	public ExplainVersionResult getOldExplainVersion();

	/**
	 * get ExplainVersionResult of target package.
	 * @return ExplainVersionResult of target package.
	 */
	public ExplainVersionResult getNewExplainVersion();

	
	/**
	 * get the list of the statement entries of the VersionGroup.
	 * @return the list of the statement entries of the VersionGroup.
	 */
	public List<StatementEntry> getStatementList();

	/**
	 * get no. of removed SQL statements of the VersionGroup.
	 * @return no. of removed SQL statements of the VersionGroup.
	 */
	public int getRemovedSQLNo();

	/**
	 * Calculate count results 
	 */
	public void reCalculateNumber();
	
	/**
	 * get StatementEntry by hashcode
	 * @param hashcode
	 * @return
	 */
	public StatementEntry getStatementEntry(int hashcode);
	
	/**
	 * tell if 2 versions are from the same workload
	 * @return
	 */
	boolean isFromSameWorkload();
	
	/**
	 * tell if 2 versions are from the same database connection
	 * @return
	 */
	boolean isFromSameConnection();

}
