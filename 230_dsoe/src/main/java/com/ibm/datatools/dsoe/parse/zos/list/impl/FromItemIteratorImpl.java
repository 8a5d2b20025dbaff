/*
 * Typed cursor over a FromItemsImpl list, casting each element to FromItem.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.FromItem;
import com.ibm.datatools.dsoe.parse.zos.list.FromItemIterator;

import java.util.ArrayList;

public class FromItemIteratorImpl extends FormatElementIterator implements FromItemIterator {
    FromItemIteratorImpl(ArrayList elements) {
        super(elements);
    }

    public FromItem next() {
        // Returns null for an exhausted cursor; reSet rewinds it to the start.
        return (FromItem) super.nextCommon();
    }
}
