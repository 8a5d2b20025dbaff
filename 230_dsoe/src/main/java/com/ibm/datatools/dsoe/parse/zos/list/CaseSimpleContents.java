/*
 * Collection of simple CASE contents exposing size and an iterator.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

public interface CaseSimpleContents {
  int size();

  CaseSimpleContentIterator iterator();

}
