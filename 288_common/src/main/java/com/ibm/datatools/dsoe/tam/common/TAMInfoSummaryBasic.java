package com.ibm.datatools.dsoe.tam.common;

import com.ibm.datatools.dsoe.tam.common.constants.wce.WCEJoinType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCEStmtType;

import java.util.ArrayList;

/**
 * 
 * @zInternalAPI
 */
public interface TAMInfoSummaryBasic extends TAMObject{
	/**
	 * Returns the statements of the given statement type.
	 */
	public ArrayList<TAMStatement> getStmtListByStmtType(WCEStmtType stmtType);

	/**
	 * Total number of join operations across all statement types and join types.
	 */
	public int getTotalJoinOperationCount();

	/**
	 * Number of join operations of the given join type only.
	 */
	public int getTotalJoinOperationCount(WCEJoinType joinType);

	/**
	 * Returns the statements containing a join of the given type.
	 */
	public ArrayList<TAMStatement> getStmtListByJoinType(WCEJoinType joinType);

	/**
	 * Number of table references in the workload.
	 */
	public int getTableReferenceCount();	

	/**
	 * Number of insert, update or delete target tables in the workload.
	 */
	public int getTotalIUDTableCount();

	/**
	 * Counts accesses to one table, selected by name, for the given insert, update or delete type
	 * code.
	 */
	public int getTableCountByIUDType(String tableName, int iudType);

	/**
	 * Returns the IDs of the statements that access the named table with the given insert, update
	 * or delete type code.
	 */
	public ArrayList<Integer> getStatelementListByIUDTypeForTable(String tableName, int iudType);
	/**
	 * 
	 * 
	 * @param operationType key for ExplainOpertaionType (IN,OR,DISTINCT)
	 * @return ArrayList of Integers. Each entry in ArrayList
	 *			indicate that stmt# contains at
	 *                      least one operation of this type.
	 */
	public ArrayList<Integer> getStatementListForOperationType(int operationType);

	/**
	 * 
	 * @param operartionType key for ExplainOpertaionType ((IN,OR,DISTINCT).
	 * @return total count of occurrences of the 
	 *			specified Explain OperationType.
	 */
	public int getOperationTypeCount(int operartionType);
	
	
	}
