// Stand-in for com.ibm.db2pm.common.pdb.PDBConstants of the product maker's performance monitor libraries: the line
// separator of the repository API's texts and the default retention of end-to-end workload data per aggregation level
// (level 1 in minutes, level 2 in quarter hours, level 3 in hours, level 4 in days; values chosen here).
package com.ibm.db2pm.common.pdb;

public final class PDBConstants {

	public static final String NEWLINE = System.getProperty("line.separator");

	/** One day of level 1 data (minutes). */
	public static final int DEFAULT_E2E_RETENTION_AGG_LEVEL_1 = 1440;

	/** One week of level 2 data (quarter hours). */
	public static final int DEFAULT_E2E_RETENTION_AGG_LEVEL_2 = 672;

	/** 90 days of level 3 data (hours). */
	public static final int DEFAULT_E2E_RETENTION_AGG_LEVEL_3 = 2160;

	/** Two years of level 4 data (days). */
	public static final int DEFAULT_E2E_RETENTION_AGG_LEVEL_4 = 730;

	private PDBConstants() {
	}
}
