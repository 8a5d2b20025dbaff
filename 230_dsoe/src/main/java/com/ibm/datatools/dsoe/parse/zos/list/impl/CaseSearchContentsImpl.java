/*
 * Typed collection of CaseSearchContent elements: add goes to the inherited list, iterator shares
 * that list, and disposal cascades to CaseSearchContentImpl elements.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.CaseSearchContent;
import com.ibm.datatools.dsoe.parse.zos.impl.CaseSearchContentImpl;
import com.ibm.datatools.dsoe.parse.zos.list.CaseSearchContentIterator;
import com.ibm.datatools.dsoe.parse.zos.list.CaseSearchContents;

public class CaseSearchContentsImpl extends FormatElements implements CaseSearchContents {
    public CaseSearchContentIterator iterator() {
        return new CaseSearchContentIteratorImpl(elements);
    }

    public void add(CaseSearchContent caseSearchContent) {
        super.add(caseSearchContent);
    }

    protected void disposeObj(Object obj) {
        // Invoked by dispose for each element; elements of other classes are skipped here but are
        // still removed when dispose clears the list.
        if (obj != null && obj instanceof CaseSearchContentImpl) {
            ((CaseSearchContentImpl) obj).dispose();
        }
    }
}
