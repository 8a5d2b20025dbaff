package com.ibm.datatools.dsoe.wapa.list;

import com.ibm.datatools.dsoe.wapa.WAPAStatement;

/**
 * @see WAPAStatement
 */
public interface WAPAStatementIterator {

    /**
     * Check before every call to next; it reports whether another statement remains.
     */
    public boolean hasNext();

    public WAPAStatement next();

}
