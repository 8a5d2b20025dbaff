package com.ibm.datatools.dsoe.apa.zos;

/**
 * 
 * Represents a collection of access path warnings <br>
 * 
 */

public interface AccessPathZOSWarnings
{
    /**
     * @return Returns size of the warnings in collection of AccessPathZOSWarnings
     */
    public int size();

    /**
     * @return Returns the iterator to iterate the warnings in collection AccessPathZOSWarnings
     */
    public AccessPathZOSWarningIterator iterator();

}
