/*
 * Collection of VALUES row items exposing size and an iterator.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

public interface ValuesRowItems {
  int size();

  ValuesRowItemIterator iterator();

}
