package com.ibm.datatools.dsoe.dbconfig.ui.cache;

import java.sql.Connection;

/**
 * The string constants are component IDs used as keys when storing and looking up object status,
 * so changing a value orphans entries already saved.
 */
public interface IDBInfoCache{
	//service component ID
	String COMPONENT_SERVICE_CENTER = "SC";
	String COMPONENT_DESIGN_CENTER = "DC";
	//basic functions
	String COMPONENT_BASIC = "BASIC";
	String COMPONENT_SA = "SA";
	String COMPONENT_QUERY_ANNOTATION = "QF";
	String COMPONENT_QUERY_ADVISOR = "QA";
	//workload functions
	String COMPONENT_WCC = "WCC";
	String COMPONENT_WCC_SP = "WCC_SP";
	String COMPONENT_WSA = "WSA";
	String COMPONENT_WIA = "WIA";
	String COMPONENT_WAQT = "WAQT";
	String COMPONENT_MONITOR = "MONITOR";
	
	
	String COMPONENT_SERVICE_SQL = "SS";
	String COMPONENT_VISUAL_PLAN_HINT = "VPH";
	String COMPONENT_QUER_INDEX_ADVISOR = "QIA";
	String COMPONENT_WQA = "WQA";
	String STATEMENT_CACHE = "STMT_CACHE";
	String COMPONENT_EXPLAIN = "EXPLAIN";
	String COMPONENT_ACCESS_PATH_COMPARE = "APC";
	
	/**
	 * These two keys track the database version and mode rather than a component, matching
	 * DBObjectType DBVERSION and CMMODE.
	 */
	String DB_VERSION = "DBVERSION";
	String DB_MODE = "CMMODE";
	
	/*
	 * Initialize the cache
	 */
	public void init();
	/*
	 * Get the package status for a component
	 * @param ownerID  
	 * @param conn the connection
	 * */
	public DBObjectStatusType getPackageStatus( String ownerID,Connection conn);
	public void setPackageStatus(String pkgName, DBObjectStatus status);
	/*
	 * Get the explain table status
	 * @param conn the connection
	 * @param ownerID the component ownerID 
	 * @param workloadID the workload id
	 * @return the status of the DB object 
	 * */
	public DBObjectStatus getExplainStatus(Connection conn, String ownerID,
			int workloadID);
	/*
	 * @param ownerID the component ownerID
	 * @return the status of the explain table 
	 * */
	public DBObjectStatus getExplainTableStatus(String ownerID);
	/*
	 * @param ownerID the component ownerID
	 * @param status the status of the DB object when SA last operated
	 * */
	public void setExplainTableStatus(String ownerID,DBObjectStatus status);
	/*
	 * @param conn the connection
	 * @param ownerID the component ownerID
	 * @param name the workload name
	 * @return the status of the provided workload
	 * */
	public DBObjectStatusType getWorkloadStatus(Connection conn, String ownerID, String name);
	/*
	 * Set the status for the WCCSA 
	 * 
	 * */
	public void setWorkloadTableStatus(String ORT_SQLID,DBObjectStatus status);
	/*
	 * Save the dbInfoCache
	 * */
	public void save();
}
