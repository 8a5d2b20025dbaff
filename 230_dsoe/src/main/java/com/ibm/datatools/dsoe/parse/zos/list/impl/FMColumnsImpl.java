/*
 * Typed collection of FMColumn elements that supports index lookup and in-place replacement
 * besides appending, iterating and disposing FMColumnImpl elements.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.impl.FMColumnImpl;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;

public class FMColumnsImpl extends FormatElements implements FMColumns {
    public FMColumnIterator iterator() {
        return new FMColumnIteratorImpl(elements);
    }

    public void add(FMColumn fmColumn) {
        super.add(fmColumn);
    }

    public FMColumn get(int i) {
        // For a list of 2 columns, get(1) returns the second and get(2) returns null.
        return (FMColumn) super.getByIndex(i);
    }

    public void set(int i, FMColumn fmColumn) {
        // Only replaces an existing slot: the list must already exist and i must be below size().
        super.set(i, fmColumn);
    }

    protected void disposeObj(Object obj) {
        if (obj != null && obj instanceof FMColumnImpl) {
            ((FMColumnImpl) obj).dispose();
        }
    }
}
