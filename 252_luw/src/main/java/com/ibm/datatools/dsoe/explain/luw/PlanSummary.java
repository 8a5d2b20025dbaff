/*
 * Getters for a summary of an explain plan: counts of join kinds, Cartesian and star joins, CSEs,
 * subquery predicates, list prefetch and index usage, a tally per operator type, the referenced
 * table and index objects, and join details.
 */
package com.ibm.datatools.dsoe.explain.luw;

import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainObjects;

import java.util.ArrayList;
import java.util.HashMap;

public interface PlanSummary {

	int getLeftRightJoinCount();

	int getFullJoinCount();

	int getCartesianCount();

	int getStarJoinCount();

	int getCSECount();

	int getSubqueryPredicateCount();

	int getListPrefetchCount();

	int getNonMatchingIndexCount();

	int getIndexOnlyCount();

	HashMap<OperatorType, Integer> getOperatorTypeCounts();

	ExplainObjects getReferencedTableObjects();

	ExplainObjects getReferencedIndexObjects();

	/**
	 * Returns the access methods for one referenced table, picked by its table name and schema.
	 */
	ArrayList<TableAccessMethod> getTableAccessList(String refTableName, String refTableSchema);
	
	ArrayList<ExplainJoin> getJoinInfo();
}
