package com.ibm.datatools.dsoe.wia;

/**
 * Defines a RUNSTATS command.
 * 
 * 
 */
public interface WIARunStatsCommand
{

    /**
     * Gets the text of the RUNSTATS command.
     * 
     * @return text of the RUNSTATS command.
     */
    public String getText();

}
