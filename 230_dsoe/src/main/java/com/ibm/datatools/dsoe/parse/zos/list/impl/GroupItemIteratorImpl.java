/*
 * Typed cursor over a GroupItemsImpl list, casting each element to GroupItem.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.GroupItem;
import com.ibm.datatools.dsoe.parse.zos.list.GroupItemIterator;

import java.util.ArrayList;

public class GroupItemIteratorImpl extends FormatElementIterator implements GroupItemIterator {
    GroupItemIteratorImpl(ArrayList elements) {
        super(elements);
    }

    public GroupItem next() {
        // Null comes back at the end of the list and when the list itself is null.
        return (GroupItem) super.nextCommon();
    }
}
