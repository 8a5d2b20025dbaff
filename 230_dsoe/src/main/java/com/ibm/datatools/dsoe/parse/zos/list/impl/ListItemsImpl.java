/*
 * Typed collection of ListItem elements: add appends, iterator walks the shared list, and dispose
 * cascades to ListItemImpl elements.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.impl.ListItemImpl;
import com.ibm.datatools.dsoe.parse.zos.list.ListItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.ListItems;

public class ListItemsImpl extends FormatElements implements ListItems {
    public ListItemIterator iterator() {
        return new ListItemIteratorImpl(elements);
    }

    public void add(ListItem listItem) {
        super.add(listItem);
    }

    protected void disposeObj(Object obj) {
        // Runs once per element during dispose, before the list is cleared and the collection is
        // passed to FormatObjectFactory.drop.
        if (obj != null && obj instanceof ListItemImpl) {
            ((ListItemImpl) obj).dispose();
        }
    }
}
