package com.ibm.datatools.dsoe.apa.common;

/**
 * Iterates the warnings of an AccessPathWarnings collection.
 */
public interface AccessPathWarningIterator
{
    public boolean hasNext();

    public AccessPathWarning next();
}
