/*
 * Thin wrapper over a ListIterator giving forward-only traversal; nextObj throws
 * NoSuchElementException once the iterator is exhausted.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import java.util.ListIterator;

abstract class AbstractIteratorImpl {
    private ListIterator listItr;

    protected AbstractIteratorImpl(ListIterator itr) {
        this.listItr = itr;
    }

    protected boolean hasNext() {
        return listItr.hasNext();
    }

    protected Object nextObj() {
        return listItr.next();
    }
}
