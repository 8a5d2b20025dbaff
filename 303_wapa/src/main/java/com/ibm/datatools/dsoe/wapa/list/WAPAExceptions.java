package com.ibm.datatools.dsoe.wapa.list;

/**
 * @see WAPAExceptionIterator
 * @see WAPAException
 */
public interface WAPAExceptions {

    /**
     * Zero is a valid size; an iterator is still returned then.
     */
    public int size();

    //always returns a iterator whether size = 0 or other   
    public WAPAExceptionIterator iterator();
}
