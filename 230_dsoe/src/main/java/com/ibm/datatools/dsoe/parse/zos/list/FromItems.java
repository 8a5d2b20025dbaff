/*
 * Collection of FROM items exposing its size and an iterator.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

public interface FromItems {
  int size();

  FromItemIterator iterator();

}
