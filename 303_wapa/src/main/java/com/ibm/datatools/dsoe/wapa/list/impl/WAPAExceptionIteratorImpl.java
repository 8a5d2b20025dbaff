/*
 * Walks a list of WAPA exceptions once, in list order, handing each element back as a
 * WAPAException.
 */
package com.ibm.datatools.dsoe.wapa.list.impl;

import com.ibm.datatools.dsoe.wapa.WAPAException;
import com.ibm.datatools.dsoe.wapa.list.WAPAExceptionIterator;

import java.util.Iterator;
import java.util.List;

/**
 * @see WAPAException
 */
public class WAPAExceptionIteratorImpl implements WAPAExceptionIterator {
    private Iterator iterator;

    public WAPAExceptionIteratorImpl(List wapaExceptions) {
        iterator = wapaExceptions.iterator();
    }

    public boolean hasNext() {
        return iterator.hasNext();
    }

    public WAPAException next() {
        // An element of the list that is not a WAPAException fails here with a ClassCastException.
        return (WAPAException) iterator.next();
    }

}
