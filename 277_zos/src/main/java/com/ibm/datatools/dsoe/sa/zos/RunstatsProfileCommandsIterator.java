/*
 * Walks a collection of RUNSTATS profile commands, one at a time.
 */
package com.ibm.datatools.dsoe.sa.zos;

public interface RunstatsProfileCommandsIterator {
	public boolean hasNext();

	public RunstatsProfileCommand next();
}
