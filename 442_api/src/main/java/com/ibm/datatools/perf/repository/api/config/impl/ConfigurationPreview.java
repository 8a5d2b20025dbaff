package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.api.config.IConfigurationPreview;
import com.ibm.db2pm.common.pdb.PDBConstants;

/**
 * Preview information of a DB2 Snapshot configurations
 * 
 */
public class ConfigurationPreview extends BaseConfigurationPreview implements IConfigurationPreview {
	
	/** Flag if APPLICATION snapshot data is collected */
	private boolean isApplicationSnapshotCollected = false;
	/** Flag if BUFFERPOOL snapshot data is collected */
	private boolean isBufferpoolSnapshotCollected = false;
	/** Flag if DBM snapshot data is collected */
	private boolean isDBMSnapshotCollected = false;
	/** Flag if DB snapshot data is collected */
	private boolean isDBSnapshotCollected = false;
	/** Flag if dynamic SQL snapshot data is collected */
	private boolean isDynamicSQLSnapshotCollected = false;	
	/** Flag if Lock snapshot data is collected */
	private boolean isLockSnapshotCollected = false;	
	/** Flag if TABLE snapshot data is collected */
	private boolean isTableSnapshotCollected = false;
	/** Flag if TABLESPACE snapshot data is collected */
	private boolean isTablespaceSnapshotCollected = false;
	
	/** Flag if TABLESPACE container data is collected */
	private boolean isTablespaceContainerDataCollected = false;
	
	/** Flag if DFT_MON_BUFPOOL is set ON */
	private boolean isDFT_MON_BUFPOOLset = false;
	/** Flag if DFT_MON_LOCK is set ON */
	private boolean isDFT_MON_LOCKset = false;
	/** Flag if DFT_MON_SORT is set ON */
	private boolean isDFT_MON_SORTset = false;
	/** Flag if DFT_MON_STMT is set ON */
	private boolean isDFT_MON_STMTset = false;
	/** Flag if DFT_MON_TABLE is set ON */
	private boolean isDFT_MON_TABLEset = false;
	/** Flag if DFT_MON_TIMESTAMPset is set ON */
	private boolean isDFT_MON_TIMESTAMPset = false;
	/** Flag if DFT_MON_UOW is set ON */
	private boolean isDFT_MON_UOWset = false;
	
	/** Flag if deadlock events were generated during Data Collection */
	private boolean isDeadlockEventGenerated = false;
	
	/** Flag if lock timeout events were generated during Data Collection */
	private boolean isLockTimeoutEventGenerated = false;
	
	/** Flag if lock wait events were generated during Data Collection */
	private boolean isLockWaitEventGenerated = false;
	
	/** 
	 * The number of microseconds that an agent can wait for a lock before the lock 
	 * times out and an error is returned, was successfully set during Data Collection */
	private int lockWaitThresholdTime = 0;
	
	/** Flag if the LOCK and LOCK ACTIVITY Event Monitors were successfully started */
	private boolean isLockEventMonitorConfigured = false;
	
	/** Flag if the UOW Event Monitor was successfully started */
	private boolean isUOWEventMonitorConfigured = false;
	
	/** Flag if the WLM_STATISTICS Event Monitor was successfully started */
	private boolean isWLMStatisticsEventMonitorConfigured = false;
	
	/** Flag if the PACKAGE_CACHE Event Monitor was successfully started */
	private boolean isPackageCacheEventMonitorConfigured = false;
	
	/** Flag if operation system data through CIM is collected on the database server */
	private boolean isCIMOSDataCollected = false;
	
	// Short name of the active partition set for tablespace and database partition configuration
	private String activePartitionSetName = null;

	// Number of active partitions for tableapace and database partiton configuration
	private Integer numActivePartitions = null;

	// Number of database partitions for tableapace and database partiton configuration
	private Integer numAllPartitions = null;
	
	/**
	 * Retrieves if the DFT_MON_BUFFPOOL database manager configuration parameter is set 
	 * @return Value of DFT_MON_BUFFPOOL parameter
	 */
	public boolean isDFT_MON_BUFPOOLset() {
		// Every DFT_MON flag starts false. A preview whose setters were never called reports each
		// switch as off, not as unknown.
		return isDFT_MON_BUFPOOLset;
	}

	/**
	 * Sets the flag if DFT_MON_BUFPOOL database manager configuration parameter is set
	 * @param isSet If DFT_MON_BUFPOOL is set on 
	 */
	protected void setDFT_MON_BUFPOOL(boolean isSet) {
		// Setters are protected, so only code in this package or a subclass fills in a preview.
		// Other callers get only the getters.
		this.isDFT_MON_BUFPOOLset = isSet;
	}

	/**
	 * Retrieves if the DFT_MON_LOCK database manager configuration parameter is set
	 * @return Value of isDFT_MON_LOCKset parameter
	 */
	public boolean isDFT_MON_LOCKset() {
		return isDFT_MON_LOCKset;
	}

	/**
	 * Sets the flag if the DFT_MON_LOCK database manager configuration parameter is set
	 * @param isSet If DFT_MON_LOCK is set on
	 */
	protected void setDFT_MON_LOCK(boolean isSet) {
		// Each setter changes only its own field. Setting a DFT_MON flag leaves the matching
		// snapshot flag as it was.
		this.isDFT_MON_LOCKset = isSet;
	}

	/**
	 * Retrieves if the DFT_MON_SORT database manager configuration parameter is set
	 * @return Value of DFT_MON_SORT parameter
	 */
	public boolean isDFT_MON_SORTset() {
		return isDFT_MON_SORTset;
	}

	/**
	 * Sets the flag if the DFT_MON_SORT database manager configuration parameter is set
	 * @param isSet If DFT_MON_SORT is set on
	 */
	protected void setDFT_MON_SORT(boolean isSet) {
		this.isDFT_MON_SORTset = isSet;
	}

	/**
	 * Retrieves if the DFT_MON_STMT database manager configuration parameter is set
	 * @return Value of DFT_MON_STMT parameter
	 */
	public boolean isDFT_MON_STMTset() {
		return isDFT_MON_STMTset;
	}

	/**
	 * Sets the flag if the DFT_MON_STMT database manager configuration parameter is set
	 * @param isSet If DFT_MON_STMT is set on
	 */
	protected void setDFT_MON_STMT(boolean isSet) {
		this.isDFT_MON_STMTset = isSet;
	}

	/**
	 * Retrieves if the DFT_MON_TABLE database manager configuration parameter is set
	 * @return Value of DFT_MON_TABLE parameter
	 */
	public boolean isDFT_MON_TABLEset() {
		return isDFT_MON_TABLEset;
	}

	/**
	 * Sets the flag if the DFT_MON_TABLE database manager configuration parameter is set
	 * @param isSet If DFT_MON_TABLE is set on
	 */
	protected void setDFT_MON_TABLE(boolean isSet) {
		this.isDFT_MON_TABLEset = isSet;
	}

	/**
	 * Retrieves if the DFT_MON_TIMESTAMP database manager configuration parameter is set
	 * @return Value of DFT_MON_TIMESTAMP parameter
	 */
	public boolean isDFT_MON_TIMESTAMPset() {
		return isDFT_MON_TIMESTAMPset;
	}

	/**
	 * Sets the flag if the DFT_MON_TIMESTAMP database manager configuration parameter is set
	 * @param isSet If DFT_MON_TIMESTAMP is set on
	 */
	protected void setDFT_MON_TIMESTAMP(boolean isSet) {
		this.isDFT_MON_TIMESTAMPset = isSet;
	}

	/**
	 * Retrieves if the DFT_MON_UOW database manager configuration parameter is set
	 * @return Value of DFT_MON_UOW parameter
	 */
	public boolean isDFT_MON_UOWset() {
		return isDFT_MON_UOWset;
	}

	/**
	 * Sets the flag if the DFT_MON_UOW database manager configuration parameter is set
	 * @param isSet If DFT_MON_UOW is set on
	 */
	protected void setDFT_MON_UOW(boolean isSet) {
		this.isDFT_MON_UOWset = isSet;
	}

	/**
	 * @return the isDBMSnapshotCollected
	 */
	public boolean isDBMSnapshotCollected() {
		// Nothing keeps the snapshot flags consistent with the DFT_MON flags. For example,
		// isDBMSnapshotCollected can be true while every DFT_MON flag is false.
		return isDBMSnapshotCollected;
	}

	/**
	 * @param isDBMSnapshotCollected the isDBMSnapshotCollected to set
	 */
	protected void setDBMSnapshotCollected(boolean isDBMSnapshotCollected) {
		// The value is stored as given, and later calls overwrite earlier ones.
		this.isDBMSnapshotCollected = isDBMSnapshotCollected;
	}

	/**
	 * @return the isDBSnapshotCollected
	 */
	public boolean isDBSnapshotCollected() {
		return isDBSnapshotCollected;
	}

	/**
	 * @param isDBSnapshotCollected the isDBSnapshotCollected to set
	 */
	protected void setDBSnapshotCollected(boolean isDBSnapshotCollected) {
		this.isDBSnapshotCollected = isDBSnapshotCollected;
	}

	/**
	 * @return the isLockSnapshotCollected
	 */
	public boolean isLockSnapshotCollected() {
		// The lock snapshot flag is separate from the lock event flags and from isDFT_MON_LOCKset.
		return isLockSnapshotCollected;
	}

	/**
	 * @param isLockSnapshotCollected the isLockSnapshotCollected to set
	 */
	protected void setLockSnapshotCollected(boolean isLockSnapshotCollected) {
		this.isLockSnapshotCollected = isLockSnapshotCollected;
	}

	/**
	 * @return the isApplicationSnapshotCollected
	 */
	public boolean isApplicationSnapshotCollected() {
		return isApplicationSnapshotCollected;
	}

	/**
	 * @param isApplicationSnapshotCollected the isApplicationSnapshotCollected to set
	 */
	protected void setApplicationSnapshotCollected(boolean isApplicationSnapshotCollected) {
		this.isApplicationSnapshotCollected = isApplicationSnapshotCollected;
	}

	/**
	 * @return the isDynamicSQLSnapshotCollected
	 */
	public boolean isDynamicSQLSnapshotCollected() {
		return isDynamicSQLSnapshotCollected;
	}

	/**
	 * @param isDynamicSQLSnapshotCollected the isDynamicSQLSnapshotCollected to set
	 */
	protected void setDynamicSQLSnapshotCollected(boolean isDynamicSQLSnapshotCollected) {
		this.isDynamicSQLSnapshotCollected = isDynamicSQLSnapshotCollected;
	}

	/**
	 * @return isBufferpoolSnapshotCollected
	 */
	public boolean isBufferpoolSnapshotCollected() {
		return isBufferpoolSnapshotCollected;
	}

	/**
	 * @param isBufferpoolSnapshotCollected the isBufferpoolSnapshotCollected to set
	 */
	protected void setBufferpoolSnapshotCollected(boolean isBufferpoolSnapshotCollected) {
		this.isBufferpoolSnapshotCollected = isBufferpoolSnapshotCollected;
	}

	/**
	 * @return the isTableSnapshotCollected
	 */
	public boolean isTableSnapshotCollected() {
		return isTableSnapshotCollected;
	}

	/**
	 * @param isTableSnapshotCollected the isTableSnapshotCollected to set
	 */
	protected void setTableSnapshotCollected(boolean isTableSnapshotCollected) {
		this.isTableSnapshotCollected = isTableSnapshotCollected;
	}

	/**
	 * @return the isTablespaceSnapshotCollected
	 */
	public boolean isTablespaceSnapshotCollected() {
		return isTablespaceSnapshotCollected;
	}

	/**
	 * @param isTablespaceSnapshotCollected the isTablespaceSnapshotCollected to set
	 */
	protected void setTablespaceSnapshotCollected(boolean isTablespaceSnapshotCollected) {
		this.isTablespaceSnapshotCollected = isTablespaceSnapshotCollected;
	}

    /**
     * Container data is tracked apart from the tablespace snapshot. Either flag can be true while
     * the other is false.
     */
    public boolean isTablespaceContainerDataCollected() {
        return isTablespaceContainerDataCollected;
    }

    protected void setTablespaceContainerDataCollected(boolean isTablespaceContainerDataCollected) {
        this.isTablespaceContainerDataCollected = isTablespaceContainerDataCollected;
    }

	/**
	 * Retrieves if operating system data through CIM is collected on the database server
	 * @return the isCIMOSDataCollected
	 */
	public boolean isCIMOSDataCollected() {
		// Defaults to false, so a preview that never had this set reports CIM data as not
		// collected.
		return isCIMOSDataCollected;
	}

	/**
	 * Sets the flag if operating system data through CIM is collected on the database server
	 * @param isCIMOSDataCollected the isCIMOSDataCollected to set
	 */
	protected void setCIMOSDataCollected(boolean isCIMOSDataCollected) {
		this.isCIMOSDataCollected = isCIMOSDataCollected;
	}
	
	/** 
	 * Retrieves, if the UOW_EVENT_MONITOR configuration was successful during data collection
	 * @return true, if the UOW_EVENT_MONITOR was successfully started 
	 */
	public boolean isUOWEventMonitorConfigured() { 
		// Because the default is false, false covers both a monitor that was never attempted and
		// one that failed to start.
		return isUOWEventMonitorConfigured; 
	}
	
	/** 
	 * Sets, if the UOW_EVENT_MONITOR configuration was successful during data collection
	 * @param isUOWEventMonitorConfigured true, if the UOW_EVENT_MONITOR was successfully started 
	 */
	protected void setUOWEventMonitorConfigured(boolean isUOWEventMonitorConfigured) { 
		this.isUOWEventMonitorConfigured = isUOWEventMonitorConfigured; 
	}
	
	/**
	 * Retrieves, if the WLM_STATISTICS configuration was successful during data collection
	 * @return true, if the WLM_STATISTICS was successfully started 
	 */
	public boolean isWLMStatisticsEventMonitorConfigured() {
		return isWLMStatisticsEventMonitorConfigured;
	}

	/**
	 * Sets, if the WLM_STATISTICS configuration was successful during data collection 
	 * @param isWLMStatisticsEventMonitorConfigured true, if the WLM_STATISTICS was successfully started 
	 */
	protected void setWLMStatisticsEventMonitorConfigured(boolean isWLMStatisticsEventMonitorConfigured) {
		this.isWLMStatisticsEventMonitorConfigured = isWLMStatisticsEventMonitorConfigured;
	}
	
    /** 
     * Retrieves, if the PKGCACHE_EVENT_MONITOR configuration for the database partition could be successfully enabled
     * @return true, if the PACKAGE_CACHE was successfully 
     */
	public boolean isPackageCacheEventMonitorConfigured() {
		// Same rule as the other monitor flags: false until a setter stores true.
		return isPackageCacheEventMonitorConfigured;
	}

	/**
	 * Sets, if the PKGCACHE_EVENT_MONITOR configuration for the database partition could be successfully enabled
	 * @param isPackageCacheEventMonitorConfigured true, if the PKGCACHE_EVENT_MONITOR could be be started 
	 */
	protected void setPackageCacheEventMonitorConfigured(boolean isPackageCacheEventMonitorConfigured) {
		this.isPackageCacheEventMonitorConfigured = isPackageCacheEventMonitorConfigured;
	}

	/**
	 * Retrieves if lock Event Monitors were successfully configured during data collection
	 * @return true, if the LOCK and LOCK ACTIVITY Event Monitors were started 
	 */
	public boolean isLockEventMonitorConfigured() {
		// One flag covers both the LOCK and the LOCK ACTIVITY monitor. There is no separate value
		// for only one of them started.
		return isLockEventMonitorConfigured;
	}

	/**
	 * Sets if lock Event Monitors were successfully configured during data collection
	 * @param isLockEventMonitorConfigured true, if the LOCK and LOCK ACTIVITY Event Monitors were started
	 */
	protected void setLockEventMonitorConfigured(boolean isLockEventMonitorConfigured) {
		this.isLockEventMonitorConfigured = isLockEventMonitorConfigured;
	}
	
	/**
	 * Retrieves if deadlock events were generated during Data Collection
	 * @return true, if deadlock events were generated during Data Collection
	 */
	public boolean isDeadlockEventGenerated() {
		// The event-generated flags are not tied to isLockEventMonitorConfigured. No code here
		// stops one being true while the other is false.
		return isDeadlockEventGenerated;
	}

	/**
	 * Sets if deadlock events were generated during Data Collection
	 * @param isDeadlockEventGenerated true, if deadlock events were generated during Data Collection
	 */
	protected void setDeadlockEventGenerated(boolean isDeadlockEventGenerated) {
		this.isDeadlockEventGenerated = isDeadlockEventGenerated;
	}

	/**
	 * Retrieves if lock timeout events were generated during Data Collection
	 * @return true, if lock timeout events were generated during Data Collection
	 */
	public boolean isLockTimeoutEventGenerated() {
		return isLockTimeoutEventGenerated;
	}

	/**
	 * Sets if lock timeout events were generated during Data Collection
	 * @param isLockTimeoutEventGenerated true, if lock timeout events were generated during Data Collection
	 */
	protected void setLockTimeoutEventGenerated(boolean isLockTimeoutEventGenerated) {
		this.isLockTimeoutEventGenerated = isLockTimeoutEventGenerated;
	}

	/**
	 * Retrieves if lock wait events were generated during Data Collection
	 * @return true, if lock wait events were generated during Data Collection
	 */
	public boolean isLockWaitEventGenerated() {
		return isLockWaitEventGenerated;
	}

	/**
	 * Sets if lock wait events were generated during Data Collection
	 * @param isLockWaitEventGenerated true, if lock wait events were generated during Data Collection
	 */
	protected void setLockWaitEventGenerated(boolean isLockWaitEventGenerated) {
		this.isLockWaitEventGenerated = isLockWaitEventGenerated;
	}

	/**
	 * Retrieves the number of microseconds, that was set as LOCKTIMEOUT during Data Collection
	 * @return number of microseconds
	 */
	public int getLockWaitThresholdTime() {
		// Defaults to 0, so an unset time reads the same as a stored 0. An int holds at most
		// 2,147,483,647 microseconds, about 35.8 minutes. For example, 5,000,000 means 5 seconds.
		return lockWaitThresholdTime;
	}

	/**
	 * Sets the number of microseconds, that was set as LOCKTIMEOUT during Data Collection
	 * @param lockWaitThresholdTime of microseconds
	 */
	protected void setLockWaitThresholdTime(int lockWaitThresholdTime) {
		// No range check: negative values are stored as given.
		this.lockWaitThresholdTime = lockWaitThresholdTime;
	}

	/** 
	 * Retrieves the short name of the active partition set for tablespace and database partition configuration
	 * @return the short name of the active partition set; <b>null</b> for no partition set
	 */
	public String getActivePartitionSetName() {
		// null means no partition set. toString() prints it as the word null.
		return activePartitionSetName;
	}

	/** 
	 * Sets the short name of the active partition set for tablespace and database partition configuration
	 * @param activePartitionSetName the short name of the active partition set; <b>null</b> for no partition set
	 */
	protected void setActivePartitionSetName(String activePartitionSetName) {
		this.activePartitionSetName = activePartitionSetName;
	}

	/**
	 * Retrieves the number of active partitions for tableapace and database partiton configuration
	 * @return the number of partitions or <b>null</b> if the partition set information was not collected
	 */
	public Integer getNumActivePartitions() {
		// This is an Integer rather than an int so that null can mark "not collected". Unboxing a
		// null result into an int throws NullPointerException.
		return numActivePartitions;
	}

	/**
	 * Sets the number of active partitions for tableapace and database partiton configuration
	 * @param numActivePartitions the number of partitions or <b>null</b> if the partition set information was not collected
	 */
	protected void setNumActivePartitions(Integer numActivePartitions) {
		// There is no check against numAllPartitions. For example, active 3 with all 2 is stored
		// as is.
		this.numActivePartitions = numActivePartitions;
	}

	/**
	 * Retrieves the total number of partitions for tableapace and database partiton configuration
	 * @return the number of partitions or <b>null</b> if the partition set information was not collected
	 */
	public Integer getNumAllPartitions() {
		// null here means the partition set information was not collected, the same as for
		// numActivePartitions.
		return numAllPartitions;
	}

	/**
	 * Sets the total number of partitions for tableapace and database partiton configuration
	 * @param numAllPartitions the number of partitions or <b>null</b> if the partition set information was not collected
	 */
	protected void setNumAllPartitions(Integer numAllPartitions) {
		this.numAllPartitions = numAllPartitions;
	}

	/**
	 * Returns a descriptive string of the whole object
	 * @return summary of all object values
	 */
	@Override
	public String toString() {
		// Produces one name=value line per field, each ending in PDBConstants.NEWLINE, so the text
		// ends with a line break.
		StringBuffer result = new StringBuffer();
		// The base class line comes first, so isExtendedInsightDataCollected always heads the
		// output.
		result.append(super.toString());
		result.append("isApplicationSnapshotCollected=" + isApplicationSnapshotCollected + PDBConstants.NEWLINE);
		result.append("isBufferpoolSnapshotCollected=" + isBufferpoolSnapshotCollected + PDBConstants.NEWLINE);
		result.append("isDBMSnapshotCollected=" + isDBMSnapshotCollected + PDBConstants.NEWLINE);
		result.append("isDBSnapshotCollected=" + isDBSnapshotCollected + PDBConstants.NEWLINE);
		result.append("isDynamicSQLSnapshotCollected=" + isDynamicSQLSnapshotCollected + PDBConstants.NEWLINE);
		result.append("isTableSnapshotCollected=" + isTableSnapshotCollected + PDBConstants.NEWLINE);
		result.append("isTablespaceSnapshotCollected=" + isTablespaceSnapshotCollected + PDBConstants.NEWLINE);
		// Lines follow this list, not the field declaration order. The lock snapshot line comes
		// after the tablespace lines.
		result.append("isLockSnapshotCollected=" + isLockSnapshotCollected + PDBConstants.NEWLINE);
		result.append("isTablespaceContainerDataCollected=" + isTablespaceContainerDataCollected + PDBConstants.NEWLINE);
		result.append("isDFT_MON_BUFPOOLset=" + isDFT_MON_BUFPOOLset + PDBConstants.NEWLINE);
		result.append("isDFT_MON_LOCKset=" + isDFT_MON_LOCKset + PDBConstants.NEWLINE);
		result.append("isDFT_MON_SORTset=" + isDFT_MON_SORTset + PDBConstants.NEWLINE);
		result.append("isDFT_MON_STMTset=" + isDFT_MON_STMTset + PDBConstants.NEWLINE);
		result.append("isDFT_MON_TABLEset=" + isDFT_MON_TABLEset + PDBConstants.NEWLINE);
		result.append("isDFT_MON_TIMESTAMPset=" + isDFT_MON_TIMESTAMPset + PDBConstants.NEWLINE);
		result.append("isDFT_MON_UOWset=" + isDFT_MON_UOWset + PDBConstants.NEWLINE);
		result.append("isDeadlockEventGenerated=" + isDeadlockEventGenerated + PDBConstants.NEWLINE);
		result.append("isLockTimeoutEventGenerated=" + isLockTimeoutEventGenerated + PDBConstants.NEWLINE);
		result.append("isLockWaitEventGenerated=" + isLockWaitEventGenerated + PDBConstants.NEWLINE);
		// Printed as raw microseconds, with no unit attached.
		result.append("lockWaitThresholdTime=" + lockWaitThresholdTime + PDBConstants.NEWLINE);
		result.append("isLockEventMonitorConfigured=" + isLockEventMonitorConfigured + PDBConstants.NEWLINE);
		result.append("isUOWEventMonitorConfigured=" + isUOWEventMonitorConfigured + PDBConstants.NEWLINE);
		result.append("isWLMStatisticsEventMonitorConfigured=" + isWLMStatisticsEventMonitorConfigured + PDBConstants.NEWLINE);
		result.append("isPackageCacheEventMonitorConfigured=" + isPackageCacheEventMonitorConfigured + PDBConstants.NEWLINE);
		result.append("isCIMOSDataCollected=" + isCIMOSDataCollected + PDBConstants.NEWLINE);
		// String concatenation turns null fields into the literal text null.
		result.append("activePartitionSetName=" + activePartitionSetName + PDBConstants.NEWLINE);
		result.append("numActivePartitions=" + numActivePartitions + PDBConstants.NEWLINE);
		// Each field is listed by hand, so a new field only shows up once a line is added here.
		result.append("numAllPartitions=" + numAllPartitions + PDBConstants.NEWLINE);
		return result.toString();
    }
    
}
