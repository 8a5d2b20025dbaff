/*
 * Sequential access to FMPredicate items through hasNext and next.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

import com.ibm.datatools.dsoe.parse.zos.FMPredicate;

public interface FMPredicateIterator {

  boolean hasNext();

  FMPredicate next();

}
