/*
 * Typed collection of OrderItem elements on FormatElements, giving typed iterators and disposing
 * OrderItemImpl elements on dispose.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.OrderItem;
import com.ibm.datatools.dsoe.parse.zos.impl.OrderItemImpl;
import com.ibm.datatools.dsoe.parse.zos.list.OrderItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.OrderItems;

public class OrderItemsImpl extends FormatElements implements OrderItems {
    public OrderItemIterator iterator() {
        // The iterator shares this list, so items added while iterating are reached if the cursor
        // has not yet passed the end.
        return new OrderItemIteratorImpl(elements);
    }

    public void add(OrderItem orderItem) {
        super.add(orderItem);
    }

    protected void disposeObj(Object obj) {
        if (obj != null && obj instanceof OrderItemImpl) {
            ((OrderItemImpl) obj).dispose();
        }
    }
}
