/*
 * Typed cursor over a ListItemsImpl list, casting each element to ListItem.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.list.ListItemIterator;

import java.util.ArrayList;

public class ListItemIteratorImpl extends FormatElementIterator implements ListItemIterator {
    ListItemIteratorImpl(ArrayList elements) {
        super(elements);
    }

    public ListItem next() {
        // Null marks the end of iteration; a null list returns null at once.
        return (ListItem) super.nextCommon();
    }
}
