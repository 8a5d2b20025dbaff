package com.ibm.datatools.dsoe.sa.zos;

/** The RUNSTATS profile commands of a recommendation. */
public interface RunstatsProfileCommands {
	public int size();

	public RunstatsProfileCommandsIterator iterator();
}
