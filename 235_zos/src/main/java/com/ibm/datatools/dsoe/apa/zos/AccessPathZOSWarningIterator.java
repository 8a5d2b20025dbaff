package com.ibm.datatools.dsoe.apa.zos;

/**
 * 
 * Provides interfaces to iterate the warnings in collection AccessPathZOSWarnings<br>
 * 
 */

public interface AccessPathZOSWarningIterator
{
    /**
     * @return Returns true if there is any more warning in AccessPathZOSWarnings, otherwise false
     */
    public boolean hasNext();

    /**
     * @return Returns the next warning, and return null if there is no more warning
     */
    public AccessPathZOSWarning next();

}
