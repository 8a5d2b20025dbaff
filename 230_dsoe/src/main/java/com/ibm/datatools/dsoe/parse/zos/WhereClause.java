package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.FMPredicates;

/**
 * WHERE clause of a query block.
 * <p>
 * <tt>WhereClause = WHERE Predicate</tt>
 * 
 */
public interface WhereClause extends SQLObject, Annotation {

	/**
	 * Get predicates
	 * 
	 * @return predicates
	 */
	FMPredicates getPredicates();

	/**
	 * Get the root predicate of the predicate tree. The root predicate may be single predicate for
	 * example A=1 or combined predicate for example A+B=1 AND C=D.
	 * 
	 * @return
	 */
	FMPredicate getRootPredicate();
}
