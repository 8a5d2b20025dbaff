/*
 * Collection of subqueries exposing its size and a SubqueryIterator.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

public interface Subqueries {
  int size();

  SubqueryIterator iterator();

}
