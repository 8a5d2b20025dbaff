package com.ibm.datatools.dsoe.tuningreport.predicate;

import com.ibm.datatools.dsoe.tuningreport.accessoperation.OperatorID;

import java.util.List;

/**
 * ReportPredicate includes all predicate info in Tuning Report, such as predicate ID, FF, 
 * predicate text, apply info.
 * 
 */

public interface ReportPredicate {

	/**
	 * 
	 * @return <code>PredicateID</code> which is unique  
	 */
	public PredicateID getPredicateID();

	/**
	 * 
	 * @return filter factor
	 */
	public String getFilterFactor();

	/**
	 * 
	 * @return predicate text
	 */
	public String getPredicateText();

	/**
	 * In z/OS, there's internal stage for predicate evalutation: Matching, Screening, Stage 1, Stage 2
	 * In LUW, possible evaluation stages: IndexSearch, IndexFilter, TableFilter.
	 * 
	 * @return predicate evaluation stages 
	 */
	public List<String> getEvaluationStages();

	/**
	 * 
	 * @return the associated <code>OperatorID</code> the predicate is applied to. 
	 */
	public OperatorID getAppliedOperatorID();

	/**
	 * 
	 * @return the operator type, e.g. JOIN
	 */
	public String getAppliedOperatorType();

	/** Predicate will be applied to 1 or more stages: e.g. stage1, update, marked as 'update predicate'. 
	 *  This method will check whether a predicate is applied after hash or nested loop join.
	 *  In z/OS and LUW, it checks whether a predicate is eligible at JOIN operator.
	 * @return <code>true</code> if the predicate is applied at JOIN
	 */
	public Boolean isAppliedAtJOIN();

	/** Predicate will be applied to 1 or more stages: e.g. matching, IXSCAN, marked as 'index predicate'. 
	 *  This method check whether a predicate is considered as one of access predicate for index scan.
	 * @return <code>true</code> if the predicate is applied at index scan.
	 */
	public Boolean isAppliedAtIndexScan();

	/** Predicate will be applied to 1 or more stages: e.g. stage1, TBSCAN, marked as 'data predicate'. 
	 *  This method check whether a predicate is eligible at TBSCAN.
	 * @return <code>true</code> if the predicate is applied at table scan.
	 */
	public Boolean isAppliedAtTableScan();
}
