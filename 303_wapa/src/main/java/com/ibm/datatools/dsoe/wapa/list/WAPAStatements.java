package com.ibm.datatools.dsoe.wapa.list;

/**
 * @see WAPAStatementIterator
 * @see WAPAStatement
 */
public interface WAPAStatements {

    /**
     * Zero is a valid size; an iterator is still returned then.
     */
    public int size();

    //always returns a iterator whether size = 0 or other   
    public WAPAStatementIterator iterator();
}
