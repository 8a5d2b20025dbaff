package com.ibm.datatools.dsoe.wapc.common.api;

import com.ibm.datatools.dsoe.common.IExplainInfo;

import java.sql.Timestamp;
import java.util.HashMap;

/**
 * One explained SQL statement: its package identity, bind options, costs and runtime metrics.
 */
public interface Statement {
	/**
	 * Get collection ID of the statement
	 * 
	 * @return
	 */
	public String getCollectionID();

	/**
	 * Get package owner of the statement
	 * 
	 * @return
	 */
	public String getPkgOwner();

	/**
	 * Get package name of the statement
	 * 
	 * @return
	 */
	public String getPkgName();

	/**
	 * Get the version of package to which the statement belongs
	 * 
	 * @return
	 */
	public String getPkgVersion();

	/**
	 * Get the explain time of the statement.
	 * 
	 * @return
	 */
	public Timestamp getExplainTime();

	/**
	 * Get query number of the statement
	 * 
	 * @return
	 */
	public int getQueryNo();

	/**
	 * getProcms and getProcsu return the statement's PROCMS and PROCSU cost values as integers.
	 */
	public int getProcms();

	/**
	 * get the total cost of the statement
	 * 
	 * @return
	 */
	public double getTotalCost();

	/**
	 * get statement's SQL text
	 * 
	 * @return
	 */
	public String getText();

	/**
	 * if the statement has total cost
	 * 
	 * @return
	 */
	public boolean isHasTotalCost();

	/**
	 * Check isHasTotalCost before trusting getTotalCost, since a statement need not have a total
	 * cost.
	 */
	public int getProcsu();

	/**
	 * @return the QUALIFIER bind option of the statement 
	 */
	public String getQualifier();
	/**
	 * @return the DYNAMICRULES bind option of the statement 
	 */
	public String getDynamicRules();
	/**
	 * @return the ISOLATION bind option of the statement 
	 */
	public String getIsolation();
	/**
	 * @return the GROUP_MEMBER bind option of the statement 
	 */
	public String getGroupMember();
	/**
	 * @return the REOPTVAR column in SYSPACKSTMT of the statement 
	 */
	public String getReoptVar();
	/**
	 * @return the DEGREE bind option of the statement 
	 */
	public String getDegree();
	/**
	 * @return the runtime metrics collected 
	 */
	public HashMap<CompFilterKeys, String> getRuntimeMetrics();	
	/**
	 * @return the ExplainInfo for the statement
	 */
	public IExplainInfo getExplainInfo();
	/**
	 * @return the SECTNO of the statement 
	 */
	public int getSectno();
	
	/**
	 * 
	 * @return ExplainTask ID for the Statement
	 */
	public int getExplainTaskID();
	
	/**
	 * 
	 * @return expansion reason
	 */
	public String getExpansionReason();
}
