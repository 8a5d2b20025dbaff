package com.ibm.datatools.perf.repository.api.config.profiles;

/**
 * Represents a profile for specifying inflight I/O data collection.
 * 
 */
public interface IInflightIOProfile extends IBaseMonitoringProfile {
	/**
	 * Represents the tablespace snapshot detail level.
	 */
	public enum TablespaceSnapshotDetailLevel {
		/**
		 * All data will be collected.
		 */
		ALL,
		/**
		 * All data except container data will be collected.
		 */
		WITHOUT_CONTAINER_DATA,
		/**
		 * No data will be collected.
		 */
		NONE
	}

	/**
	 * Toggles whether or not the actual table names and/or index data should be collected
	 * 
	 * @param skipTableData sets whether table data should be excluded
	 */
	public void setSkipTableData(final boolean skipTableData);

	/**
	 * Gets whether or not the actual table names and/or index data should be collected
	 */
	public boolean getSkipTableData();

	/**
	 * Sets the tablespace snapshot detail level.
	 * 
	 * @param tsDetailLevel The tablespace snapshot detail level.
	 */
	public void setTablespaceSnapshotDetailLevel(final TablespaceSnapshotDetailLevel tsDetailLevel);

	/**
	 * Gets the tablespace snapshot detail level.
	 * 
	 * @return tablespace snapshot detail level
	 */
	public TablespaceSnapshotDetailLevel getTablespaceSnapshotDetailLevel();
}
