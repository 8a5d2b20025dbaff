/*
 * HAVING clause node exposing the root of its predicate tree and a collection of predicates.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.FMPredicates;

public interface HavingClause extends SQLObject, Annotation {

	public FMPredicate getRootPredicate();

	public FMPredicates getPredicates();

}
