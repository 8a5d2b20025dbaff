/*
 * Collection of table references exposing size and a TabRefIterator.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

public interface TabRefs {
  int size();

  TabRefIterator iterator();

}
