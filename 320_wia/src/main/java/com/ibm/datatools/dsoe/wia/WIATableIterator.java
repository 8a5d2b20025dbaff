package com.ibm.datatools.dsoe.wia;

/**
 * Defines the iterator for <code>WIATables</code> class.
 * 
 * 
 */
public interface WIATableIterator
{
    /**
     * Returns <code>true</code> if the iteration has more items
     * 
     * @return <code>true</code> if the iterator has more elements
     */
    public boolean hasNext();

    /**
     * Returns the next <code>WIATable</code> in the iteration.
     * 
     * @return the next <code>WIATable</code> in the iteration.
     */
    public WIATable next();
}
