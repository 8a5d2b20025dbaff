/*
 * Collection of additional clauses exposing its size and an iterator.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

public interface AdditionalClauses {
  int size();

  AdditionalClauseIterator iterator();

}
