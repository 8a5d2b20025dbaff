/*
 * Typed cursor over a CaseSimpleContentsImpl list, casting each element to CaseSimpleContent.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.CaseSimpleContent;
import com.ibm.datatools.dsoe.parse.zos.list.CaseSimpleContentIterator;

import java.util.ArrayList;

public class CaseSimpleContentIteratorImpl extends FormatElementIterator implements
                CaseSimpleContentIterator {
    CaseSimpleContentIteratorImpl(ArrayList elements) {
        super(elements);
    }

    public CaseSimpleContent next() {
        // Advances the shared cursor one step; call hasNext first, since the end is signalled only
        // by a null return.
        return (CaseSimpleContent) super.nextCommon();
    }
}
