/*
 * Collection of searched CASE contents exposing size and an iterator.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

public interface CaseSearchContents {
  int size();

  CaseSearchContentIterator iterator();

}
