package com.ibm.datatools.dsoe.tam.common;

import com.ibm.datatools.dsoe.wcc.WorkloadInfo;

import java.sql.Connection;
import java.util.ArrayList;

/**
 * 
 * @zInternalAPI
 */
public interface TAMInfo extends WorkloadInfo, TAMObject {		
    
    /**
     * 
     * @return list of TAMTable involved in the workload
     */     
    public TAMTable[] getTAMTables();
    
    /**
     * 
     * @param schema of the tables. If the input schema is null, all tables with the same name will be returned
     * @param name of the table
     * @return table matched the schema and name
     */     
    public TAMTable getTAMTable(String schema, String name);

    /**
     * 
     * @param tableSchema
     * @param tableName
     * @param colName column name of the table
     * @return column matched the given schema, table name and column name
     */
	public TAMColumn getTAMColumn(String tableSchema, String tableName, String colName);

	/**
     * 
     * @return list of TAMTableAccess involved in the workload
     */
    public TAMTableAccess[] getTAMTableAccesses();
    
    /**
     * 
     * @param schema of the table access
     * @param name of the table access
     * @return list of TAMTableAccess involved in the workload for a specify table
     */
    public TAMTableAccess[] getTAMTableAccesses(String schema, String name);
    
    
	/**
	 * 
	 * @return all join operations in all qualified statements
	 */
	public TAMJoin[] getTAMJoins();
	
	/**
	 * 
	 * @param table_schema table schema which is involved in all join operations
	 * @param table_name table name which is involved in all join operations
	 * @return all join operations involving the same table name and schema
	 */
	public TAMJoin[] getTAMJoins(String table_schema,String table_name);

	/**
	 * 
	 * @return all join relations in all qualified statements
	 */
	public TAMJoinRelation[] getTAMJoinRelations();

	/**
	 * The first argument names the left-hand table's schema and the second the right-hand table's
	 * name, so the two sides are filtered on different parts of their identity.
	 */
	public TAMJoinRelation[] getTAMJoinRelations(String lhs_table_schema, String rhs_table_name);
	
	/**
     * 
     * @return list of TAMStatement involved in the workload
     */   
    public TAMStatement[] getTAMStatements();
    
    /**
     * 
     * @param stmtID The ID of the target specific statement
     * @return the specific statement in the workload 
     */
    public TAMStatement getTAMStatement(int stmtID);
    
    /**
     * get the sort information with the sort reason
     * @param sortReason the sort reason
     * @param column
     * @return list of sort information array
     */
    public ArrayList<TAMSort> getTAMSort(String sortReason, String column);
    
    /**
     * 
     * @return the statistics of the workload, including SQL operations, Operations types, table/index access methods.
     */
    public TAMInfoSummary getWorkloadSummary();

    
    /** 
     * @return the id of this workload, if this workload is retrieved from a workload
     * that has generated id, otherwise return -1.
     * -1 means that the TAMInfo is created in order to retrieve some detail information,
     * but the workload doesn't exist before in database
     */    
    public int getWorkloadID();     
    
    /** get explain task id
     * @return
     */
    public int getExplainTaskID();
        
    /** get all explained stmt count
     * @return
     */
    public int getExplainedStmtCount();
    
    /**
     * this method is used to save TAMInfo to WCC
     * @param con
     */
    public void saveIntoWCC(Connection con);

    
    /**
     * This method is used to retrieve TAMPredicate information by specifying a statement ID and predicate ID
     * @param stmtId
     * @param tamPredId
     * @return
     */
	public TAMPredicate getTAMPredicate(int stmtId, int tamPredId);

}
