/*
 * Typed collection of IncludeColumn elements on FormatElements, with typed iterators over the
 * shared list and disposal of IncludeColumnImpl elements.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.IncludeColumn;
import com.ibm.datatools.dsoe.parse.zos.impl.IncludeColumnImpl;
import com.ibm.datatools.dsoe.parse.zos.list.IncludeColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.IncludeColumns;

public class IncludeColumnsImpl extends FormatElements implements IncludeColumns {
    public IncludeColumnIterator iterator() {
        return new IncludeColumnIteratorImpl(elements);
    }

    public void add(IncludeColumn includeColumn) {
        // On an empty collection this first creates the list, then appends, after which size()
        // reports 1.
        super.add(includeColumn);
    }

    protected void disposeObj(Object obj) {
        if (obj != null && obj instanceof IncludeColumnImpl) {
            ((IncludeColumnImpl) obj).dispose();
        }
    }
}
