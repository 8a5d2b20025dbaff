package com.ibm.datatools.dsoe.sa.zos;

/**
 * This interface represents the recommendation in the statistics advice for the input table/view.
 * 
 *
 */
public interface Recommendation {
	
	/**
	 * This method retrieves the RUNSTATS commands recommended.
	 * 
	 * @return the RUNSTATS commands in the recommendation
	 */
	public RunstatsCommands getRunstatsCommands();
}
