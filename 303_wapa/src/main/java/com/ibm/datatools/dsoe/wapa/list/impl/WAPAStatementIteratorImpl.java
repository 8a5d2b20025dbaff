/*
 * Adapts the Iterator of a given List to WAPAStatementIterator, casting each element to
 * WAPAStatement in next.
 */
package com.ibm.datatools.dsoe.wapa.list.impl;

import com.ibm.datatools.dsoe.wapa.WAPAStatement;
import com.ibm.datatools.dsoe.wapa.list.WAPAStatementIterator;

import java.util.Iterator;
import java.util.List;

/**
 * @see WAPAStatement
 */
public class WAPAStatementIteratorImpl implements WAPAStatementIterator {
    private Iterator iterator;

    public WAPAStatementIteratorImpl(List wapaStatements) {
        iterator = wapaStatements.iterator();
    }

    public boolean hasNext() {
        return iterator.hasNext();
    }

    public WAPAStatement next() {
        // An element of another type throws ClassCastException here, and a call past the end
        // throws NoSuchElementException.
        return (WAPAStatement) iterator.next();
    }

}
