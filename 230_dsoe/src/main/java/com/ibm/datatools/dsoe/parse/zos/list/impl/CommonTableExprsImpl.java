/*
 * Typed collection of CommonTableExpr elements on FormatElements, giving typed iterators over its
 * list and cascading dispose to CommonTableExprImpl elements.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.CommonTableExpr;
import com.ibm.datatools.dsoe.parse.zos.impl.CommonTableExprImpl;
import com.ibm.datatools.dsoe.parse.zos.list.CommonTableExprIterator;
import com.ibm.datatools.dsoe.parse.zos.list.CommonTableExprs;

public class CommonTableExprsImpl extends FormatElements implements CommonTableExprs {
    public CommonTableExprIterator iterator() {
        return new CommonTableExprIteratorImpl(elements);
    }

    public void add(CommonTableExpr commonTableExpr) {
        // Delegates to FormatElements.add, which creates the list on first use, so no list has to
        // be supplied beforehand.
        super.add(commonTableExpr);
    }

    protected void disposeObj(Object obj) {
        if (obj != null && obj instanceof CommonTableExprImpl) {
            ((CommonTableExprImpl) obj).dispose();
        }
    }
}
