/*
 * Typed cursor over a CommonTableExprsImpl list, returning each element as a CommonTableExpr.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.CommonTableExpr;
import com.ibm.datatools.dsoe.parse.zos.list.CommonTableExprIterator;

import java.util.ArrayList;

public class CommonTableExprIteratorImpl extends FormatElementIterator implements
                CommonTableExprIterator {
    CommonTableExprIteratorImpl(ArrayList elements) {
        super(elements);
    }

    public CommonTableExpr next() {
        // The cursor starts at -1, so the first call returns index 0; at the end it yields null.
        return (CommonTableExpr) super.nextCommon();
    }
}
