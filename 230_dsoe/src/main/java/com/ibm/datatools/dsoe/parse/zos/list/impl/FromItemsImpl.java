/*
 * Typed collection of FromItem elements on FormatElements, with typed iterators over its list and
 * disposal of FromItemImpl elements.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.FromItem;
import com.ibm.datatools.dsoe.parse.zos.impl.FromItemImpl;
import com.ibm.datatools.dsoe.parse.zos.list.FromItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FromItems;

public class FromItemsImpl extends FormatElements implements FromItems {
    public FromItemIterator iterator() {
        return new FromItemIteratorImpl(elements);
    }

    public void add(FromItem fromItem) {
        super.add(fromItem);
    }

    protected void disposeObj(Object obj) {
        // Called by dispose per element; the element is not removed here, since dispose clears the
        // whole list afterwards.
        if (obj != null && obj instanceof FromItemImpl) {
            ((FromItemImpl) obj).dispose();
        }
    }
}
