/*
 * Filtering operator that reads one table, adding the table and correlation names and the two-part
 * name of the index used to reach it.
 */
package com.ibm.datatools.dsoe.tuningreport.accessoperation;

import com.ibm.datatools.dsoe.tuningreport.predicate.PredicateID;
import com.ibm.datatools.dsoe.tuningreport.table.TableName;
import com.ibm.datatools.dsoe.tuningreport.table.TwoPartName;

import java.util.List;

public interface TableOperation extends FilterOperator {

	public TableName getTableName();
	
	public String getCorrelationName();

	public List<PredicateID> getAppliedPredicateIDs();

	public TwoPartName getIndexAccessName();
}
