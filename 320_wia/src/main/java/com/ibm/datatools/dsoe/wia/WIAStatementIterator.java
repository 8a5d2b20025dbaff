package com.ibm.datatools.dsoe.wia;

/**
 * Defines the iterator for <code>WIAStatements</code> class.
 * 
 * 
 */
public interface WIAStatementIterator
{

    /**
     * Returns <code>true</code> if the iteration has more objects
     * 
     * @return <code>true</code> if the iterator has more elements
     */
    public boolean hasNext();

    /**
     * Returns the next <code>WIAStatement</code> in the iteration.
     * 
     * @return the next <code>WIAStatement</code> in the iteration.
     */
    public WIAStatement next();

}
