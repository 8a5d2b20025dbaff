/*
 * Typed collection of Expression elements: appends to the inherited list, iterates it through
 * ExpressionIteratorImpl, and disposes ExpressionImpl elements on dispose.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.Expression;
import com.ibm.datatools.dsoe.parse.zos.impl.ExpressionImpl;
import com.ibm.datatools.dsoe.parse.zos.list.ExpressionIterator;
import com.ibm.datatools.dsoe.parse.zos.list.Expressions;

public class ExpressionsImpl extends FormatElements implements Expressions {
    public ExpressionIterator iterator() {
        return new ExpressionIteratorImpl(elements);
    }

    public void add(Expression expression) {
        super.add(expression);
    }

    protected void disposeObj(Object obj) {
        // Only ExpressionImpl elements get dispose called; other Expression implementations are
        // just removed when the list is cleared.
        if (obj != null && obj instanceof ExpressionImpl) {
            ((ExpressionImpl) obj).dispose();
        }
    }
}
