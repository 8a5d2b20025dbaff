package com.ibm.datatools.dsoe.tam.common;

import com.ibm.datatools.dsoe.tam.common.constants.wce.WCESortReasonType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCETabAccessMethodType;

import java.util.ArrayList;

/**
 * Define all informaiton TAM supports
 * 
 * @see com.ibm.datatools.dsoe.tam.common.TAMInfo
 *
 *  
 */
public interface TAMInfoSummary extends TAMInfoSummaryBasic{
	/**
	 * Total number of sorts in the workload, across all sort reasons.
	 */
	public int getTotalSortCount();

	/**
	 * Number of sorts in the workload that have the given sort reason.
	 */
	public int getSortCount(WCESortReasonType sortReason);

	/**
	 * Returns the statements containing at least one sort with the given reason.
	 */
	public ArrayList<TAMStatement> getStmtListBySortReason(WCESortReasonType sortReason);
	
	/**
	 * Number of table-access operations in the workload that use the given access method type.
	 */
	public int getOpCountByTabAccessMethodType(WCETabAccessMethodType accessMethodType);

	/**
	 * Returns the statements that contain the given table access method type.
	 */
	public ArrayList<TAMStatement> getStmtListByTabAccessMethodType(WCETabAccessMethodType accessMethodType);	
	
	/**
	 * Total number of table scans found in the workload.
	 */
	public int getTotalTableScanCount();

	/**
	 * Total number of index scans found in the workload.
	 */
	public int getTotalIndexScanCount();
		
	/**
	 * Return the total count of table scans with the specific scan method
	 * @param methodType
	 * @return
	 */			
	public int getTableScanMethodCount(int methodType);
	/**
	 * Return a list of statement ids where the table scans are found for the specific scan method
	 * @param methodType
	 * @return
	 */	
	public ArrayList<Integer> getStatementListForTableScanMethod( int methodType);

	/**
	 * Counts table scans of the given method on one table, selected by name only, so tables with
	 * the same name in different schemas are not told apart here.
	 */
	public int getTableScanMethodCountByTable(String tableName, int methodType);
	/**
	 * Return a list of statement ids where the table scans are found for the specific table
	 * @param tableName
	 * @param methodType
	 * @return
	 */
	public ArrayList<Integer> getStatementListByTableScanMethodForTable(String tableName, int methodType);		

	/**
	 * Total number of index scans of the given method, across all indexes.
	 */
	public int getIndexScanMethodCount(int methodType);
	
	/**
	 * Counts index scans on the index identified by both schema and name.
	 */
	public int getIndexScanCountByIndex(String schema, String indexName);

	/**
	 * Returns the IDs of the statements that scan the index identified by schema and name.
	 */
	public ArrayList<Integer> getStatementListByIndex(String indexSchema, String indexName);
	/**
	 * Return the total count of index matching scans on the specific index
	 * @param indexName
	 * @param methodType
	 * @return
	 */			
	public int getIndexScanMethodCountByIndex(String indexName, int methodType);
	/**
	 * Return a list of statement ids where the index scans are found for the specific index
	 * @param indexName
	 * @param methodType
	 * @return
	 */	
	public ArrayList<Integer> getStatementListByIndexScanMethodForIndex(String indexName, int methodType);
			
}
