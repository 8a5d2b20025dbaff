/*
 * Collection of grouping items exposing its size and an iterator.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

public interface GroupItems {
  int size();

  GroupItemIterator iterator();

}
