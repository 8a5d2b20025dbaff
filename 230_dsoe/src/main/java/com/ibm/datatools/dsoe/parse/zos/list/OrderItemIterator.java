/*
 * Sequential access to OrderItem items through hasNext and next.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

import com.ibm.datatools.dsoe.parse.zos.OrderItem;

public interface OrderItemIterator {
  boolean hasNext();

  OrderItem next();

}
