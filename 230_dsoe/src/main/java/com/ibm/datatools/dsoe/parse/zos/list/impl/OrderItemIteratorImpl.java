/*
 * Typed cursor over an OrderItemsImpl list, casting each element to OrderItem.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.OrderItem;
import com.ibm.datatools.dsoe.parse.zos.list.OrderItemIterator;

import java.util.ArrayList;

public class OrderItemIteratorImpl extends FormatElementIterator implements OrderItemIterator {
    OrderItemIteratorImpl(ArrayList elements) {
        super(elements);
    }

    public OrderItem next() {
        // Items come back in the order they were added; null ends the walk.
        return (OrderItem) super.nextCommon();
    }
}
