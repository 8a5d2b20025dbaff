/*
 * Typed cursor over an InItemsImpl list, casting each element to InItem.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.InItem;
import com.ibm.datatools.dsoe.parse.zos.list.InItemIterator;

import java.util.ArrayList;

public class InItemIteratorImpl extends FormatElementIterator implements InItemIterator {
    InItemIteratorImpl(ArrayList elements) {
        super(elements);
    }

    public InItem next() {
        // Returns elements in list order; after the last one, null.
        return (InItem) super.nextCommon();
    }
}
