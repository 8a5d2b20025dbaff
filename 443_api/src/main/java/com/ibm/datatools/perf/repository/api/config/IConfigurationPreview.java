package com.ibm.datatools.perf.repository.api.config;

/**
 * This interface provides information about those parts of the extended insight and base profile that can be
 * configured through the OMPE. This information is available even when an Extended Insight profile is not yet 
 * available in the OMPE.
 * 
 * 
 */
public interface IConfigurationPreview extends IBaseConfigurationPreview{

	
	
	/**
	 * Provides information about whether the monitor switch on DFT_MON_TIMESTAMP by the Profile is set so that 
	 * the following information may be provided in an snapshot:
	 *  - First activity time
	 *  - Lock wait start time 
	 *  - Start time on the prepared statement
	 *  - Event time
	 *  - Most recent activity time
	 *  - Start time on the last application partition
	 *  - Time the application connected with the database
	 *  - Time of last reset, if any
	 *  - Last backup time stamp
	 *  - Application agent start time
	 * 
	 * @return boolean
	 */
	public boolean isDFT_MON_TIMESTAMPset();
	/**
	 * Provides information about whether the monitor switch on DFT_MON_UOW by the Profile is set so that 
	 * the following information may be provided in an event or snapshot:
	 * 
	 * - UOW processing time breakdowns for CPU and write I/O activaty
	 * - Number of Commits, Cleanup count, Rollbacks, Lock Escalations,Applications impacted by the lock escalation
	 * - Lock timeouts, waits to obtain locks, LOB data logged, Escalated row locks, Exclusive row locks
	 * - UOW completions or Log space used
	 * 
	 * If the switch is not set it might be useful (as recommended by DB2) to create an UOW
	 * event monitor.
	 *  
	 * @return boolean
	 */
	public boolean isDFT_MON_UOWset();
	/**
	 * Provides information about whether the monitor switch on DFT_MON_STMT by the Profile is set so that 
	 * the following information may be provided in an event:
	 * 
	 * - SQL Statement stop/start time
	 * - SQL Statement elapsed time
	 * - SQL Statement text
	 * 
	 * @return boolean
	 */
	public boolean isDFT_MON_STMTset();
	/**
	 * Provides information about whether the monitor switch on DFT_MON_TABLE by the Profile is set so that 
	 * the following information may be provided in an snapshot or event:
	 * 
	 * - Number of commits at the chosen level (CONNECTION, STATEMENT, UOW)
	 * 
	 * @return boolean
	 */
	public boolean isDFT_MON_TABLEset();
	/**
	 * Provides information about whether the monitor switch on DFT_MON_BUFPOOL by the Profile is set so that 
	 * the following information may be provided in an snapshot or event:
	 * 
	 * - Time spent waiting for prefetch I/O to complete
	 * - Time spent waiting for buffer pool read I/O to complete
	 * - Time spent waiting for buffer pool write I/O performed directly
	 * - Time spent waiting for buffer pool write I/O to complete
	 * 
	 * @return boolean
	 */
	public boolean isDFT_MON_BUFPOOLset();
	/**
	 * Provides information about whether the monitor switch on DFT_MON_SORT by the Profile is set so that 
	 * the following information may be provided in an snapshot or event:
	 * 
	 * - Total sort time
	 * - Number of times a sort ran out of sort heap
	 * - Number of column-organized overflows
	 * - Number of column-organized column sorts
	 * 
	 * @return boolean
	 */
	public boolean isDFT_MON_SORTset();
	/**
	 * Provides information about whether the monitor switch on DFT_MON_LOCK by the Profile is set so that 
	 * the following information may be provided in an snapshot or event:
	 * 
	 * - Deadlocks detected
	 * - Number of lock waits
	 * - Lock timeouts
	 * - Lock escalations
	 * - Exclusive lock escalations
	 * - Exclusive locks held
	 * - Lock waits
	 * - List of locks held
	 * 
	 * @return boolean
	 */
	public boolean isDFT_MON_LOCKset();

	/**
	 * Provides information about whether the following information was provided in the 
	 * Snapshot about the database manager instance that is collected in order to make an
	 * overall assessment of the database system's health:
	 *  - Database heap (DBHEAP)
	 *  - Buffer pool quality 
	 *  - Buffer pool index writes from airgap cleaners,tablespace quiescers, all buffer pool utilities
	 *  - Buffer pool data writes
	 *  - Buffer pool index writes
	 *  - Buffer pool data writes from agents
	 *  - Buffer pool index writes from agents
	 *  - Number of asynchronous data reads requested
	 *  - Number of asynchronous data write requests
	 *  - Direct reads from database
	 *  - Direct writes to database
	 *  - Buffer pool quality for indexes
	 *  - Buffer pool quality for data
	 *  - Direct read requests
	 * 
	 * @return boolean
	 */
	public boolean isDBMSnapshotCollected();
	/**
	 * Provides information about whether the following information was provided in the 
	 * Snapshot about the Database statistics that is collected in order to make an
	 * overall assessment of the database system's health:
	 *  - Buffer Pool Based:
	 *  	- Buffer pool index writes from airgap cleaners, tablespace quiescers, all buffer pool utilities
	 *  	- buffer pool quality
	 * 	- Buffer Pool Based:
	 *  	- synchronous buffer pool reads for index pages
	 *  	- Synchronous buffer pool reads for data pages
	 *  	- Pages written and page write activity
	 *  	- Page data read and page data write activity
	 *  	- Buffer pool data writes
	 *  	- Asynchronous read requests
	 *  	- Asynchronous write requests
	 *  	- Total buffer pool reads and the data page sizes
	 *  	- Direct read requests and the number of pages read during those direct reads
	 *  	- Direct write requests and the numbers of pages written during those direct writes
	 *  	- Buffer pool quality for indexes
	 *  	- Buffer pool quality for data
	 *  	- Direct read requests
	 *  	- Asynchronous read requests
	 *  	- Total buffer pool reads
	 *  - Dynamic SQL Statement Cache Based: 
	 *  	- Number of dynamic SQL statements present in the cache at snapshot time
	 *  	- Number of column searches after commit or rollback
	 *  - Deadlock Based:
	 *  	- Number of deadlocks
	 *  - Sort Based:
	 *  	- Number of times a sort ran out of sort heap
	 *  - Transaction Based:
	 *  	- Total number of cataloged tables, views, aliases, triggers, indexes 
	 *  	- Number of rollbacks initiated
	 *  	- Number of commits initiated
	 * 
	 * @return boolean
	 */
	public boolean isDBSnapshotCollected();
	/**
	 * Provides information about whether the following information was provided in the 
	 * Snapshot about the Applications that is collected in order to make an
	 * overall assessment of the database system's health:
	 * 
	 *  - Lock Based:
	 *  	- Number of deadlocks
	 *  - Lock Timeout Based:
	 *  	- Number of lock timeouts
	 *  - Buffer Pool Based:
	 *  	- Buffer pool data writes
	 *  	- buffer pool quality
	 *  	- Buffer pool index writes
	 *  	- Total time spent waiting for buffer pool read I/Os to complete
	 *  	- Total time spent waiting for buffer pool read I/Os to complete
	 *  	- Total buffer pool read time
	 *  	- Total buffer pool read time
	 *  	- Physical read requests.
	 *  	- Total buffer pool reads
	 *  	- Total time spent waiting for buffer pool write I/Os that were performed directly 					
	 *  	- Physical write requests
	 *  	- Total time spent waiting for buffer pool write I/Os to complete
	 *  	- Total buffer pool read time
	 *  	- Data pages copied to the extended storage
	 *  	- Index pages copied to the extended storage
	 *  	- Column-organized buffer pool data writes
	 *  	- Column-organized buffer pool quality
	 *  	- Column-organized buffer pool data writes
	 *  	- Time spent waiting for prefetch I/Os to complete
	 *  	- Prefetch requests
	 *   	- Column-organized buffer pool quality
	 *  	- Time spent waiting for synchronous read I/Os to complete
	 *  	- Synchronous read requests
	 *  	- Column-organized buffer pool quality
	 *  	- Time spent executing asynchronous read
	 *  	- Time spent executing asynchronous write
	 *  	- Number of asynchronous read requests
	 *  	- Number of asynchronous write requests
	 *  	- Column-organized buffer pool quality
	 *  	- Direct read time
	 *  	- Direct write time
	 *  	- Read requests
	 *  	- Write requests
	 *  	- Column-organized buffer pool quality
	 *  	- Time to read pages into the extended storage cache
	 *  	- Time to write pages into the extended storage cache
	 *  	- Number of pages asynchronously read into the extended storage cache for any activity
	 *  	- Number of pages asynchronously written into the extended storage cache for any activity
	 *   	- Column-organized buffer pool quality
	 *  - Sort Based:
	 *  	- Sort heap time per hour
	 * 
	 * @return boolean
	 */
	public boolean isApplicationSnapshotCollected();
	/**
	 * Provides information about whether the following information was provided in the Snapshot about the Bufferpools 
	 * that is collected in order to make an overall assessment of the database system's health:
	 *  - Buffer Pool Based:
	 *  	- Buffer pool index writes from airgap cleaners,tablespace quiescers, all buffer pool utilities
	 *  	- Buffer pool index writes
	 *  	- Total buffer pool read time
	 *  	- Buffer pool quality
	 *  	- Buffer pool quality for indexes
	 *  	- Buffer pool quality for data
	 *  	- Asynchronous column-organized pages read
	 *  	- Buffer pool quality
	 *  	- Asynchronous column-organized pages read
	 *  	- Buffer pool data writes from airgap cleaners,tablespace quiescers, all buffer pool utilities
	 *  	- Asynchronous column-organized pages written
	 *  	- Buffer pool quality
	 *  	- Time spent waiting for prefetch I/Os to complete
	 *  	- Prefetch requests
	 *  	- Column-organized buffer pool quality
	 *  	- Time spent waiting for synchronous read I/Os to complete
	 *  	- Synchronous read requests
	 *  	- Column-organized buffer pool quality
	 *  	- Asynchronous column-organized pages read
	 *  	- Asynchronous column-organized pages written
	 *  	- Column-organized buffer pool quality
	 *  	- Direct read time
	 *  	- Direct write time
	 *  	- Column-organized buffer pool quality
	 *  	- Time to read pages into the extended storage cache
	 *  	- Time to write pages into the extended storage cache
	 *  	- Number of pages asynchronously read into the extended storage cache for any activity
	 *  	- Number of pages asynchronously written into the extended storage cache for any activity
	 *  	- Number of column-organized pages copied to the extended storage cache
	 *  	- Column-organized buffer pool quality
	 *  
	 * @return boolean
	 */
	public boolean isBufferpoolSnapshotCollected();
	/**
	 * Provides information about whether the following information was provided in the 
	 * Snapshot about the dynamic SQL cache that is collected in order to make an
	 * overall assessment of the database system's health:
	 *  - Sort Heap Based:
	 *  	- Number of times a sort ran out of sort heap
	 *  - Time Based:
	 *  	- Sort time, elapsed time, wait time, system CPU, user CPU
	 *  - Executions Based:
	 *  	- Number of dynamic SQL statements present in the cache at snapshot time
	 *  	- Number of sorts
	 * 
	 * @return boolean
	 */
	public boolean isDynamicSQLSnapshotCollected();
	
	/**
	 * Provides information about whether the following information was provided in the 
	 * Snapshot about Table Activity metrics that is collected in order to make an
	 * overall assessment of available content to set up and manage tables:
	 *  - Number of exclusive lock escalations
	 *  - Total buffer pool read time
	 *  - Total buffer pool index writes
	 *  - Buffer pool index writes
	 *  - Buffer pool data writes
	 *  - Lock escalations
	 *  - Total buffer pool data writes
	 *  - Buffer pool logical reads
	 * 
	 * @return boolean
	 */
	public boolean isTableSnapshotCollected();
	/**
	 * Provides information about whether the following information was provided in the 
	 * Snapshot about Lock activity metrics that is collected in order to make an
	 * overall assessment of the database system's health:
	 *  - Total times that the lock wait time threshold has been exceeded
	 * 
	 * @return int threshold in milliseconds
	 */
	public int getLockWaitThresholdTime();
	/**
	 * Provides information about whether the following information was provided in the 
	 * Snapshot about Tablespace activity metrics that is collected in order to make an
	 * overall assessment of tablespace I/O performance:
	 *  - Direct write time
	 *  - Direct read time
	 * 
	 * @return boolean
	 */
	public boolean isTablespaceSnapshotCollected();
	
	/**
	 * Provides the name of the active partition set. If there is no partition set
	 * activated null is returned.
	 * @return name of the active partition set, or null if there is none.
	 */
	public String getActivePartitionSetName();
	
	/**
	 * Provides the number of partitions in the active partition set.
	 * @return number of active partitions, or null if there is no active partition set.
	 */
	public Integer getNumActivePartitions();
	
	/**
	 * Provides the number of partitions of the 'complete' partition set. If the base or
	 * extended tablespace is not separated into multiple partitions the number of 
	 * partitions is 1. 
	 * @return number of all partitions
	 */
	public Integer getNumAllPartitions();

	/**
	 * Provides information about whether any containers for the EXT/BASE Tablespace are configured in the OMPE 
	 * Performance Warehouse. The OMPE can store information about containers for the Extended Insight and Base Tablespace.
	 * This information may be used during snapshot collection in order to assess the size of the BASE tablespace vs. EXT tablespace.
	 * The Extended Insight Tablespace contains information about Extended Insight objects. 
	 * The Base Tablespace is that part of the Performance Warehouse which may not be appropriate for data residing on SSDs.
	 * 
	 * @return boolean
	 */
	public boolean isTablespaceContainerDataCollected();
	/**
	 * Provides information on whether configuration data from the CIMOS_DATA table are available in the OMPE 
	 * Performance Warehouse. The OMPE collects a selected subset of configuration data from the OS CIM object store
	 * snapshot during snapshot collection. This information may be used during snapshot collection in order to assess
	 * what configuration parameters are related to a problem that the DBA is seeking to resolve.  
	 * OMPE will display this configuration information for a host and a time interval of interest. 
	 * 
	 * @return boolean
	 */
	public boolean isCIMOSDataCollected();
	/**
	 * OMPE has the capability to host an event monitor of type 'Unit of Work'. UOW event monitor is the best monitor at 
	 * the moment suggested by DB2 in order to provide SQL details and control granularity.
	 * This method returns information about whether such an event monitor is configured in the OMPE Performance Warehouse.
	 * 
	 * @return boolean
	 */
	public boolean isUOWEventMonitorConfigured();
    /**
     * OMPE has the capability to host a Monitor of type WLM Statistics Event Monitor
     * This method returns information about whether such an event monitor is configured in the OMPE Performance Warehouse.
     * 
     * @return boolean
     */
	public boolean isWLMStatisticsEventMonitorConfigured();
	/**
     * OMPE has the capability to host an event monitor of type 'Package Cache'. Package Cache monitors
     * have very limited control over NON SQL related granularity.
     * This method returns information about whether such an event monitor is configured in the OMPE Performance Warehouse.
	 * 
	 * @return boolean
	 */
	public boolean isPackageCacheEventMonitorConfigured();
	/**
     * OMPE has the capability to host an event monitor of type 'Lock'.
     * Such a monitor collects data when lock timeouts, deadlocks and/or lock wait are hit. 
     * The Extended insight feature of OMPE might decide to create such an event monitor.
     * This method returns information about whether such an event monitor is configured in the OMPE Performance Warehouse.
	 * 
	 * @return boolean
	 */
	public boolean isLockEventMonitorConfigured();
	/**
     * An event monitor of type 'Lock' captures detailed information around lock activities such as deadlock, lock wait, or lock timeout situations.
	 * 
     * This method returns information about whether collected event monitor data for Deadlock situations (Deadlock_Conn table data) 
     * are available in the OMPE.
     * 
     * @return boolean
	 */
	public boolean isDeadlockEventGenerated();

	/**
     * An event monitor of type 'Lock' captures detailed information around lock activities such as deadlock, lock wait, or lock timeout situations.
	 * 
     * This method returns information about whether collected event monitor data for Lock Wait situations (DB2Event_Wait table data) 
     * are available in the OMPE.
     * 
     * @return boolean
	 */
	public boolean isLockWaitEventGenerated();
	/**
     * An event monitor of type 'Lock' captures detailed information around lock activities such as deadlock, lock wait, or lock timeout situations.
	 * 
     * This method returns information about whether collected event monitor data for Lock Timout situations (DB2Event_LockTimeout table data) 
     * are available in the OMPE.
     * 
     * @return boolean
	 */
	public boolean isLockTimeoutEventGenerated();


}
