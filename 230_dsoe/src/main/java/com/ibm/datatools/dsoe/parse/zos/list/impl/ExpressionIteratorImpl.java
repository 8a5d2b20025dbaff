/*
 * Typed cursor over an ExpressionsImpl list, casting each element to Expression.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.Expression;
import com.ibm.datatools.dsoe.parse.zos.list.ExpressionIterator;

import java.util.ArrayList;

public class ExpressionIteratorImpl extends FormatElementIterator implements ExpressionIterator {
    ExpressionIteratorImpl(ArrayList elements) {
        super(elements);
    }

    public Expression next() {
        // With three elements, three calls return them in order and the fourth returns null.
        return (Expression) super.nextCommon();
    }
}
