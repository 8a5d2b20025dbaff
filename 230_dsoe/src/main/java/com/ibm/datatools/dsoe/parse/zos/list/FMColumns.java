/*
 * Collection of FMColumn items exposing its size and an iterator.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

public interface FMColumns {
  int size();

  FMColumnIterator iterator();

}
