/*
 * Typed cursor over a list of FMPredicate elements, casting each FormatElementIterator result to
 * FMPredicate.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.list.FMPredicateIterator;

import java.util.ArrayList;

public class PredicateIteratorImpl extends FormatElementIterator implements FMPredicateIterator {
    PredicateIteratorImpl(ArrayList elements) {
        super(elements);
    }

    public FMPredicate next() {
        // Returns null past the last element or when the list is null.
        return (FMPredicate) super.nextCommon();
    }
}
