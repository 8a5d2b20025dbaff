/*
 * Typed collection of CaseSimpleContent elements over the inherited FormatElements list, with
 * typed iterators and disposal of each CaseSimpleContentImpl element.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.CaseSimpleContent;
import com.ibm.datatools.dsoe.parse.zos.impl.CaseSimpleContentImpl;
import com.ibm.datatools.dsoe.parse.zos.list.CaseSimpleContentIterator;
import com.ibm.datatools.dsoe.parse.zos.list.CaseSimpleContents;

public class CaseSimpleContentsImpl extends FormatElements implements CaseSimpleContents {
    public CaseSimpleContentIterator iterator() {
        // Before the first add the list is still null, and an iterator created then keeps that
        // null and stays empty even after later adds.
        return new CaseSimpleContentIteratorImpl(elements);
    }

    public void add(CaseSimpleContent caseSimpleContent) {
        super.add(caseSimpleContent);
    }

    protected void disposeObj(Object obj) {
        if (obj != null && obj instanceof CaseSimpleContentImpl) {
            ((CaseSimpleContentImpl) obj).dispose();
        }
    }
}
