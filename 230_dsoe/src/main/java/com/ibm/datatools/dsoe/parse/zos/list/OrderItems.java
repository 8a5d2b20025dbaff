/*
 * Collection of ordering items exposing its size and an iterator.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

public interface OrderItems {
  int size();

  OrderItemIterator iterator();

}
