/*
 * Collection of FMPredicate items exposing its size and an iterator.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

public interface FMPredicates {
  int size();

  FMPredicateIterator iterator();

}
