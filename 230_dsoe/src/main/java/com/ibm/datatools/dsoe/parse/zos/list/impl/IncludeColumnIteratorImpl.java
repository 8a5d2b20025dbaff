/*
 * Typed cursor over an IncludeColumnsImpl list, casting each element to IncludeColumn.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.IncludeColumn;
import com.ibm.datatools.dsoe.parse.zos.list.IncludeColumnIterator;

import java.util.ArrayList;

public class IncludeColumnIteratorImpl extends FormatElementIterator implements
                IncludeColumnIterator {
    IncludeColumnIteratorImpl(ArrayList elements) {
        super(elements);
    }

    public IncludeColumn next() {
        // Past the last element this returns null and parks the cursor at the list size.
        return (IncludeColumn) super.nextCommon();
    }
}
