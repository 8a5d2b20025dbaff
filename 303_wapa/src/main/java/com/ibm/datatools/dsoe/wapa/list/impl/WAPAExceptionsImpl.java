/*
 * Collects WAPAException objects in an ArrayList in insertion order. add appends to the list, size
 * counts the entries and iterator walks them through WAPAExceptionIteratorImpl, so an empty
 * collection still yields an iterator.
 */
package com.ibm.datatools.dsoe.wapa.list.impl;

import com.ibm.datatools.dsoe.wapa.WAPAException;
import com.ibm.datatools.dsoe.wapa.list.WAPAExceptionIterator;
import com.ibm.datatools.dsoe.wapa.list.WAPAExceptions;

import java.util.ArrayList;
import java.util.List;

/**
 * @see WAPAExceptionIterator
 * @see WAPAException
 */
public class WAPAExceptionsImpl implements WAPAExceptions {
    //////////////////////////////////////////////////////////////////////////////
    //   private members
    /////////////////////////////////////////////////////////////////////////////  
    private List wapaExceptions = new ArrayList();

    ////////////////////////////////////////////////////////////////////////////////
    //  request implementations of WAPAExceptions   
    ////////////////////////////////////////////////////////////////////////////////
    public WAPAExceptionIterator iterator() {
        return new WAPAExceptionIteratorImpl(this.wapaExceptions);
    }

    public int size() {
        return wapaExceptions.size();
    }

    ////////////////////////////////////////////////////////////////////////////////
    //  class internal methods
    ////////////////////////////////////////////////////////////////////////////////
    public void add(WAPAException wapaException) {
        // Duplicates and null are not rejected, so the same exception added twice is counted twice
        // by size.
        wapaExceptions.add(wapaException);
    }
}
