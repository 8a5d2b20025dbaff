/*
 * Read-only cursor that yields Predicate elements one at a time through hasNext and next.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

import com.ibm.datatools.dsoe.explain.zos.Predicate;

public interface PredicateIterator {

	boolean hasNext();

	Predicate next();

}
