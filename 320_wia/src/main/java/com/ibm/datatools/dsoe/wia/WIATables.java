package com.ibm.datatools.dsoe.wia;

/**
 * Defines a set tables in any turn.
 * 
 * 
 */
public interface WIATables
{
    /**
     * Returns the number of WIATable.
     * 
     * @return number of WIATable.
     */
    public int size();

    /**
     * Creates and returns an iterator on the WIATables list.
     * 
     * @return WIATableIterator Iterator on WIATables.
     */
    public WIATableIterator iterator();
}
