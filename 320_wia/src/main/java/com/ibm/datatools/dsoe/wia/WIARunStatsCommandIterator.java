package com.ibm.datatools.dsoe.wia;

/**
 * Defines the iterator for <code>WIARunStatsCommands</code>.
 * 
 * 
 */
public interface WIARunStatsCommandIterator
{

    /**
     * True if there are more RunStatsCommands, otherwise false
     * 
     * @return <code>true</code> if the iterator has more elements
     */
    public boolean hasNext();

    /**
     * Returns the next WIARunStatsCommand in the iteration.
     * 
     * @return next WIARunStatsCommand.
     */
    public WIARunStatsCommand next();

}
