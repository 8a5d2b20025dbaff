/*
 * Collection of list items exposing its size and an iterator.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

public interface ListItems {
  int size();

  ListItemIterator iterator();

}
