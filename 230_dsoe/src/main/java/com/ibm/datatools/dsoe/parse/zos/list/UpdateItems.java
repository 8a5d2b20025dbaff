/*
 * Collection of update items exposing its size and an iterator.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

public interface UpdateItems {

  int size();

  UpdateItemIterator iterator();

}
