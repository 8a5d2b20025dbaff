/*
 * Typed cursor over an FMColumnsImpl list, with added 0-based random access.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;

import java.util.ArrayList;

public class FMColumnIteratorImpl extends FormatElementIterator implements FMColumnIterator {
    FMColumnIteratorImpl(ArrayList elements) {
        super(elements);
    }

    public FMColumn next() {
        return (FMColumn) super.nextCommon();
    }

    public FMColumn get(int i) {
        // Index lookup neither uses nor moves the cursor; an index at or past the list size gives
        // null.
        return (FMColumn) super.getByIndex(i);
    }
}
