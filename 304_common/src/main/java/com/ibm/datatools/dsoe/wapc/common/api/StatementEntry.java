package com.ibm.datatools.dsoe.wapc.common.api;

/**
 * Pairs a source statement with its target statement, found by query number. For a New or Removed
 * change category, one side may have no statement.
 */
public interface StatementEntry {
	/**
	 * Get statement in source application or explain instance
	 * @return
	 */
	public Statement getSourceStatement();
	
	/**
	 * Get statement in target application or explain instance
	 * @return
	 */
	public Statement getTargetStatement();
	
	/**
	 * Get the query number of the statement, which will uniquely identify a statement in an application. 
	 * @return Query number
	 */
	public int getStmtID();
	
	/**
	 * whether the target is a regression of source
	 * @return
	 */
	public boolean isRegressed();
	
	/**
	 * whether the access path of the target statement is different from that of source statement
	 * @return
	 */
	public boolean isAccessPathChanged();
	
	/**
	 * get the regressed ratio of target's elapsed time over that of the source's
	 * @return
	 */
	public double getRegressedRatio();
	
	/**
	 * get the category of this statement's changes. The changes can be Modified, New, Removed, UnChanged
	 * @return
	 */
	public StatementChangeCategory getChangeCategory();
	
	/**
	 * get the SQL text of the source and target statements
	 * @return
	 */
	public String getSqlText();
	
	/**
	 * Get the result of comparing the access plans of the source and target statements
	 * @return
	 */
	public Object getAccessPlanComparison();
	
	/**
	 * verify join changed
	 * @return
	 */
	public boolean isJoinChanged();
	
	/**
	 * verify table access changed
	 * @return
	 */
	public boolean isTableAccessChanged();
	
	/**
	 * Release memory
	 */
	public void release();
	
	/**
	 * Get CPU time increase in percent
	 * @return
	 */
	public double getCputimeIncrease();

	/**
	 * Get Elapsed time increase in percent
	 * @return
	 */
	public double getElaptimeIncrease();
	
	/**
	 * Get the expansion reason of the statement
	 * @return
	 */
	public String getExpansionReason();
	
}
