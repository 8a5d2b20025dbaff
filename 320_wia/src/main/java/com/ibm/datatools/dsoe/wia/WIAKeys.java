package com.ibm.datatools.dsoe.wia;

/**
 * Defines a set of index keys in any turn, used for getting keys of existing indexes and
 * recommended indexes.
 * 
 * 
 */
public interface WIAKeys
{
    /**
     * Returns the number of index keys.
     * 
     * @return number of index keys.
     */
    public int size();

    /**
     * Creates and returns an iterator on the index keys list.
     * 
     * @return WIAKeyIterator Iterator on index keys.
     */
    public WIAKeyIterator iterator();
}
