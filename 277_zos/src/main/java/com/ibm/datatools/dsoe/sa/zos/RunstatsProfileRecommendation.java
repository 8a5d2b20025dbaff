package com.ibm.datatools.dsoe.sa.zos;

/**
 * How the RUNSTATS profiles of the tables should change with a recommendation: the commands that
 * set a profile and the ones that update it.
 */
public interface RunstatsProfileRecommendation {
	public RunstatsProfileCommands getSetProfileCommands();

	public RunstatsProfileCommands getUpdateProfileCommands();
}
