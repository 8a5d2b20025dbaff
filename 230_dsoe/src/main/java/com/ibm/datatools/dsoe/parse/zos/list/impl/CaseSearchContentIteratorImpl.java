/*
 * Typed cursor over a CaseSearchContentsImpl list, returning each element as a CaseSearchContent.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.CaseSearchContent;
import com.ibm.datatools.dsoe.parse.zos.list.CaseSearchContentIterator;

import java.util.ArrayList;

public class CaseSearchContentIteratorImpl extends FormatElementIterator implements
                CaseSearchContentIterator {
    CaseSearchContentIteratorImpl(ArrayList elements) {
        super(elements);
    }

    public CaseSearchContent next() {
        // Past the end this returns null; an element of another type fails the cast.
        return (CaseSearchContent) super.nextCommon();
    }
}
