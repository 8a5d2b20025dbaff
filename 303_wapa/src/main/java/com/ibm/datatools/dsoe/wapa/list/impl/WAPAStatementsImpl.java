/*
 * Collects WAPAStatement objects in an ArrayList in insertion order. add appends to the list, size
 * counts the entries and iterator wraps the list in WAPAStatementIteratorImpl, so an empty
 * collection still yields an iterator whose hasNext is false.
 */
package com.ibm.datatools.dsoe.wapa.list.impl;

import com.ibm.datatools.dsoe.wapa.WAPAStatement;
import com.ibm.datatools.dsoe.wapa.list.WAPAStatementIterator;
import com.ibm.datatools.dsoe.wapa.list.WAPAStatements;

import java.util.ArrayList;
import java.util.List;

/**
 * @see WAPAStatementIterator
 * @see WAPAStatement
 */
public class WAPAStatementsImpl implements WAPAStatements {
    //////////////////////////////////////////////////////////////////////////////
    //   private members
    /////////////////////////////////////////////////////////////////////////////  
    private List wapaStatements = new ArrayList();

    ////////////////////////////////////////////////////////////////////////////////
    //  request implementations of WAPAStatements   
    ////////////////////////////////////////////////////////////////////////////////
    public WAPAStatementIterator iterator() {
        // Each call takes a fresh iterator from the live list, so it starts at the first
        // statement; an add made while that iterator is in use makes its next call throw
        // ConcurrentModificationException.
        return new WAPAStatementIteratorImpl(this.wapaStatements);
    }

    public int size() {
        return wapaStatements.size();
    }

    ////////////////////////////////////////////////////////////////////////////////
    //  class internal methods
    ////////////////////////////////////////////////////////////////////////////////
    public void add(WAPAStatement wapaStatement) {
        wapaStatements.add(wapaStatement);
    }
}
