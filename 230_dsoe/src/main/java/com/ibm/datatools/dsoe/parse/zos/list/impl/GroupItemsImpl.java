/*
 * Typed collection of GroupItem elements on FormatElements, offering typed iterators and cascading
 * dispose to GroupItemImpl elements.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.GroupItem;
import com.ibm.datatools.dsoe.parse.zos.impl.GroupItemImpl;
import com.ibm.datatools.dsoe.parse.zos.list.GroupItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.GroupItems;

public class GroupItemsImpl extends FormatElements implements GroupItems {

    public GroupItemIterator iterator() {

        // Each call makes a fresh iterator with its own cursor at the start, over the same list.
        return new GroupItemIteratorImpl(elements);
    }

    public void add(GroupItem groupItem) {
        super.add(groupItem);
    }

    protected void disposeObj(Object obj) {
        if (obj != null && obj instanceof GroupItemImpl) {
            ((GroupItemImpl) obj).dispose();
        }
    }
}
