package com.ibm.datatools.dsoe.wia;

/**
 * Defines a set of RUNSTATS commands
 * 
 * 
 */
public interface WIARunStatsCommands
{
    /**
     * Returns the number of RunStats Commands.
     * 
     * @return number of RunStats Commands.
     */
    public int size();

    /**
     * Creates and returns an iterator on the RunStats Commands.
     * 
     * @return WIARunStatsCommandIterator iterator on RunStats Commands.
     */
    public WIARunStatsCommandIterator iterator();
}
