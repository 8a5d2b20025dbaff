/*
 * Join operator view that describes its outer and inner legs: the feeding operator's ID, table and
 * correlation name, and Boolean flags for sorted, base table and nested join.
 */
package com.ibm.datatools.dsoe.tuningreport.accessoperation;

import com.ibm.datatools.dsoe.tuningreport.table.TableName;

public interface JoinOperation extends BasicOperator {

	public OperatorID getOuterOperationID();

	public TableName getOuterTableName();

	public Boolean isOuterLegSorted();

	public Boolean isOuterABaseTable();

	public Boolean isOuterAJoin();

	public OperatorID getInnerOperationID();

	public TableName getInnerTableName();

	public Boolean isInnererLegSorted();

	public Boolean isInnerABaseTable();

	public Boolean isInnerAJoin();
	
	public String getOuterCorrelationName();
	
	public String getInnerCorrelationName();
}
