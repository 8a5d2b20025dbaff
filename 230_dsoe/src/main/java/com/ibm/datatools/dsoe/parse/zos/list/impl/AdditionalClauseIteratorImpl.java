/*
 * Typed cursor over an AdditionalClausesImpl list, casting each FormatElementIterator result to
 * AdditionalClause.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.AdditionalClause;
import com.ibm.datatools.dsoe.parse.zos.list.AdditionalClauseIterator;

import java.util.ArrayList;

public class AdditionalClauseIteratorImpl extends FormatElementIterator implements
                AdditionalClauseIterator {
    AdditionalClauseIteratorImpl(ArrayList elements) {
        super(elements);
    }

    public AdditionalClause next() {
        // Returns null once the cursor passes the last element, and also when the list itself is
        // null.
        return (AdditionalClause) super.nextCommon();
    }
}
