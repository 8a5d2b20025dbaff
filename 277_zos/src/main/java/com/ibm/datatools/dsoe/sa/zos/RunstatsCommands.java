package com.ibm.datatools.dsoe.sa.zos;

/**
 * 
 * It represents the collection of the RUNSTATS commands suggested for the input SQL or workload.
 * The detailed attributes of each RUNSTATS is provided by RunstatsCommand.
 * 
 *
 */
public interface RunstatsCommands {
	/**
	 * Returns the number of RUNSTATS commands in this RunstatsCommands
	 * 
	 * @return the number of RUNSTATS commands
	 */
	public int size();

	/**
	 * Get all RUNSTATS objects in this RunstatsCommands
	 * 
	 * @return the iterator
	 */
	public RunstatsCommandsIterator iterator();
}
