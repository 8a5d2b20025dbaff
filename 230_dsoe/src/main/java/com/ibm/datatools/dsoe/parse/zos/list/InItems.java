/*
 * Collection of IN-list items exposing its size and an iterator.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

public interface InItems {
  int size();

  InItemIterator iterator();

}
