package com.ibm.datatools.dsoe.ui.detail.model;

/**
 * Gives the RUNSTATS commands of a statistics advisor recommendation as the text the statistics
 * advisor panels show (one provider a platform's recommendation).
 */
public interface IRunStatsCmdProvider
{
	/**
	 * Returns the recommended RUNSTATS commands, one after another.
	 */
	String getRunStatsCommand();
}
