/*
 * ON clause of a join, exposing the root of its predicate tree and a predicate collection.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.FMPredicates;

public interface OnClause extends SQLObject, Annotation {

	public FMPredicate getRootPredicate();

	public FMPredicates getPredicates();

}
