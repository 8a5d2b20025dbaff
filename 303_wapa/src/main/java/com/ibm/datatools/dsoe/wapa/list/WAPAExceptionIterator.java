/*
 * Declares iteration over WAPAException objects, where hasNext reports whether next has another
 * one.
 */
package com.ibm.datatools.dsoe.wapa.list;

import com.ibm.datatools.dsoe.wapa.WAPAException;

/**
 * @see WAPAException
 */
public interface WAPAExceptionIterator {

    public boolean hasNext();

    public WAPAException next();

}
