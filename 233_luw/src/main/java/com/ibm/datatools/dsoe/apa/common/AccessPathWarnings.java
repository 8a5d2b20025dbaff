package com.ibm.datatools.dsoe.apa.common;

/**
 * A collection of access path warnings.
 */
public interface AccessPathWarnings
{
    public int size();

    public AccessPathWarningIterator iterator();
}
