/*
 * Typed collection of InItem elements: appends to the inherited list, iterates it, and disposes
 * InItemImpl elements when the collection is disposed.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.InItem;
import com.ibm.datatools.dsoe.parse.zos.impl.InItemImpl;
import com.ibm.datatools.dsoe.parse.zos.list.InItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.InItems;

public class InItemsImpl extends FormatElements implements InItems {

    public InItemIterator iterator() {
        return new InItemIteratorImpl(elements);
    }

    public void add(InItem inItem) {
        super.add(inItem);
    }

    protected void disposeObj(Object obj) {
        // Other InItem implementations are not disposed, only removed when dispose clears the
        // list.
        if (obj != null && obj instanceof InItemImpl) {
            ((InItemImpl) obj).dispose();
        }
    }
}
