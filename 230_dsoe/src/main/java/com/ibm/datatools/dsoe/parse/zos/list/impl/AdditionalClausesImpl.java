/*
 * Typed collection of AdditionalClause elements built on FormatElements: add appends to the lazily
 * created list, iterator walks that list, and dispose reaches each element through disposeObj.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.AdditionalClause;
import com.ibm.datatools.dsoe.parse.zos.impl.AdditionalClauseImpl;
import com.ibm.datatools.dsoe.parse.zos.list.AdditionalClauseIterator;
import com.ibm.datatools.dsoe.parse.zos.list.AdditionalClauses;

public class AdditionalClausesImpl extends FormatElements implements AdditionalClauses {
    public AdditionalClauseIterator iterator() {
        // The iterator keeps this list reference rather than a copy, so elements added later are
        // still visited.
        return new AdditionalClauseIteratorImpl(elements);
    }

    public void add(AdditionalClause additionClause) {
        super.add(additionClause);
    }

    protected void disposeObj(Object obj) {
        if (obj != null && obj instanceof AdditionalClauseImpl) {
            ((AdditionalClauseImpl) obj).dispose();
        }
    }
}
