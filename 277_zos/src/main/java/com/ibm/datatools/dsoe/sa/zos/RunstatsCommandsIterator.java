package com.ibm.datatools.dsoe.sa.zos;

/**
 * 
 * The interface to traverse and retrieve RUNSTATS commands.
 * 
 * The application can use the operation like next() and hasNext() to iterate
 * all the RUNSTATS objects in the RunstatsCommands object.
 */
public interface RunstatsCommandsIterator {
	/**
	 * Checks if the collection has more elements
	 * 
	 * @return true if there are more RUNSTATS objects to be returned, false
	 *         otherwise
	 */
	public boolean hasNext();

	/**
	 * Returns the object represents the next RUNSTATS command
	 * <p>
	 * Typically this method should be called after calling <code>hasNext()</code>
	 * successfully
	 * 
	 * @return the next RUNSTATS object
	 */
	public RunstatsCommand next();
}
