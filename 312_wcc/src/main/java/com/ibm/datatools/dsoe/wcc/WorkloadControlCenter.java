package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.trace.IQTConsole;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTableConfigurationException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Contract for one back end of the workload module; the facade picks a z/OS or an LUW
 * implementation per connection and forwards every call here unchanged.
 */
public interface WorkloadControlCenter {

/**
 * Update the connection information in the pool.
 * @param con The connection user get from the connection pool 
 * @param props 
 * @throws DataAccessException
 * @throws ResourceNotFoundException
 */	
	public void updateConnectionProperties(Connection con, Properties props) throws DataAccessException,ResourceNotFoundException;
	
	
/**
 * Initialize the environment for WCC module, it includes initializing the architecture, configuration tables and preparing for the required table-objects. 
 * @param con
 * @param initializeProperties
 * @throws DataAccessException
 * @throws IllegalTableConfigurationException
 * @throws InSufficientPrivilegeException
 * @throws ResourceNotFoundException
 */
	public void initialize(Connection con, Properties initializeProperties) throws DataAccessException, IllegalTableConfigurationException,
			InSufficientPrivilegeException, ResourceNotFoundException;

	

	
/**
 * check whether the connected DB2 subsystem is over capacity or not
 * @param con
 * @return
 * @throws DataAccessException
 */
	public List checkSubsystemName(Connection con) throws DataAccessException;

	/**
	 * List all workloads that are stored in the repository
	 * @param con A connection to the repository database
	 * @return A list of workloads that are stored in the repository.
	 * @throws DataAccessException 
	 * @throws InSufficientPrivilegeException
	 */
	public WorkloadCollection listWorkloads(Connection con) throws DataAccessException, InSufficientPrivilegeException;


	/**
	 * Create a static workload that contains captured SQL that is consumable by the DB2 advisory tools.
	 * 
	 * @param con A connection to the repository database
	 * @param workloadName
	 * @param workloadDesc
	 * @param filters
	 * @return 
	 *         the defined Workload Object
	 * @throws DataAccessException
	 * @throws DuplicateNameException
	 * @throws InSufficientPrivilegeException
	 */
	public Workload defineWorkload(Connection con, String workloadName, String workloadDesc, List filters) throws DataAccessException,
			DuplicateNameException, InSufficientPrivilegeException;


	/**
	 * Check if the new monitor has name conflict with any existing monitors in terms of both names and filters. Allow duplicated monitor names, however the monitor with same name cannot collect the same statements against DB2 .
	 * @param profiles 
	 * @param newFilter
	 * @throws DuplicateNameException
	 */
	public void checkMonitorConflict(List profiles, Filter newFilter) throws DuplicateNameException;

	/**
	 * Capture SQL statements from a workload source and save it in the repository
	 * @param con
	 *            A connection to the repository database
	 * @param workloadName
	 *            The name of the target workload
	 * @param sourceName
	 *            The name of the source. If specified, the dynamic statement cache is captured. Otherwise, the current active monitor records and snapshot records are captured.
	 * @param consolidateAccessPlan
	 *            Determine if to consolidate access plans.
	 * @param keepOldStmt
	 *            if false, the task will replace the old statements with new ones with the same unique statement IDs. Otherwise, it will just leave them.
	 * @return Returns  operationStatus:  if status is warning, it should be caught next
	 * type  tyoe ===               |     description__________
	 * OPS_WARN_CONSOLIDATE_WITHOUT_RUNTIME |
	 * OPS_WARN_CONSOLIDAT_WITHOUT_EXPLAIN  | 
	 * @throws DataAccessException
	 * @throws ResourceNotAvailableException
	 * @throws InSufficientPrivilegeException
	 * @throws ResourceNotFoundException
	 * @throws FilterCreateFailException
	 */
	public OperationStatus captureWorkloadOnce(Connection con, String workloadName, String sourceName,
			ConsolidateAccessPlan consolidateAccessPlan, boolean keepOldStmt) throws DataAccessException, ResourceNotFoundException,
			ResourceNotAvailableException, FilterCreateFailException, InSufficientPrivilegeException;

	/**
	 * Consolidate the statements from a workload, to deduplicate the statements in the workload.
	 * @param con A connection to the repository database
	 * @param workloadName 
	 * @param sourceName
	 * @param startTime when the task starts to run
	 * @param transformType The type of transform. It can be BY SQL ID or BY ACCESS PATH
	 * @param consolidateAccessPlan
	 * @return
	 * @throws DataAccessException
	 * @throws IllegalTaskScheduleException
	 * @throws InSufficientPrivilegeException
	 * @throws ResourceNotFoundException
	 */
	public com.ibm.datatools.dsoe.wcc.Task  createTransformTask(Connection con, String workloadName, String sourceName, Timestamp startTime, TransformType transformType,
			ConsolidateAccessPlan consolidateAccessPlan) throws DataAccessException, ResourceNotFoundException, IllegalTaskScheduleException,
			InSufficientPrivilegeException;

	/**
	 * Capture SQL statements from a workload source and save it in the repository
	 * @param con
	 *            A connection to the repository database
	 * @param workloadName
	 *            The name of the target workload
	 * @param sourceName
	 *            The name of the source. If specified, the dynamic statement cache is captured. Otherwise, the current active monitor records and snapshot records are captured.
	 * @param startTime
	 *            The time when the task starts to run
	 * @param endTime when the task ends
	 * @param consolidationTime the time when the consolidation task spawns to run, by default, if timestamp '0001-01-01-00.00.00.000000' is set, the 
	 *                   consolidation task will not run otherwise, it must be after the endTime.   
	 * @param interval the interval between every two probe
	 * @param captureType The type of the capture. If it is 'SNAPSHOT', the task will be executed once. Otherwise, it is recurring capture task.
	 * @param consolidateRuntimeInfo
	 *            Determine if to consolidate runtime information. If true, the task will calculate the runtime information and write the result into the statement
	 * @param startTraceBeforeCapture
	 *            Determine if to start the statement trace before capture. If true, the statement trace will be started before capture, and the captured SQL statement. This option will work only when the source is a Monitor.
	 * @param stopTraceAfterCapture
	 *            Determine if to stop the statement trace after capture. If true, new captured statements will be written in a trace file, and the new file will be used in the next capture task. This option will work only when the source is a Monitor.
	 * @param warmUpTime
	 *            The number of seconds to warm up. Before capture starts, it will wait for warmUpTime seconds. A possible usage for warm-up time is, when the monitor is running, it would be better to wait until it becomes stable before running capture task, for example 60 seconds. This option will work only when the source is a Monitor.
	 * @param consolidateAccessPlan
	 *            Determine if to consolidate access plans.
	 * @param keepOldStmt
	 *            if false, the task will replace the old statements with new ones with the same unique statement IDs. Otherwise, it will just leave them.
	 * @param consolidateLiteralValue
	 *            if <code>true</code>, the task will convert the SQL text with literal values to parameter markers, and consolidate the statements with the same parameter markers. Otherwise, no conversion.
	 * @param dataSharingMembers points to members from where the statements in the workloads will be captured. null value means all members.
	 * @throws DataAccessException
	 * @throws ResourceNotFoundException
	 * @throws IllegalTaskScheduleException
	 * @throws InSufficientPrivilegeException
	 */
	public com.ibm.datatools.dsoe.wcc.Task createCaptureTask(Connection con, String workloadName, String sourceName, Timestamp startTime,
			Timestamp endTime, Timestamp consolidationTime, int interval, CaptureType captureType, boolean consolidateRuntimeInfo, 
			boolean startTraceBeforeCapture, boolean stopTraceAfterCapture, int warmUpTime, ConsolidateAccessPlan consolidateAccessPlan, boolean keepOldStmt, boolean consolidateLiteralValue, List dataSharingMembers) throws DataAccessException,
			ResourceNotFoundException, IllegalTaskScheduleException, InSufficientPrivilegeException;

	/**
	 * Create an explain task for the workload.
	 * @param con
	 * @param workloadName
	 * @param explainType
	 * @param explainThreshold
	 * @param startTime
	 * @param consolidateAccessPlan
	 * @param explainParameters
	 * @return
	 * @throws DataAccessException
	 * @throws IllegalTaskScheduleException
	 * @throws InSufficientPrivilegeException
	 * @throws ResourceNotFoundException
	 */
	@Deprecated
	public com.ibm.datatools.dsoe.wcc.Task createExplainTask(Connection con, String workloadName, ExplainType explainType, Timestamp explainThreshold,
			Timestamp startTime, ConsolidateAccessPlan consolidateAccessPlan, Properties explainParameters) throws DataAccessException, ResourceNotFoundException,
			IllegalTaskScheduleException, InSufficientPrivilegeException;

	
	
    /**
     * Create an analysis task for the named workload.
     */
    public com.ibm.datatools.dsoe.wcc.Task createAnalyzeTask(Connection con, 
			String workloadName, 
			Timestamp startTime ,
			WorkloadProcessor processor, Properties parameter
			) throws DataAccessException ,	ResourceNotFoundException , IllegalTaskScheduleException, InSufficientPrivilegeException ;
    
    /**
     * Get workload according to workload name
     * @param con
     * @param workloadName
     * @return
     * @throws DataAccessException
     * @throws ResourceNotFoundException
     */
	public Workload getWorkload(Connection con, String workloadName) throws DataAccessException, ResourceNotFoundException;
	
	/**
	 * delete workload according to workload name
	 * @param con
	 * @param workloadName
	 * @throws DataAccessException
	 * @throws ResourceNotFoundException
	 * @throws ResourceNotAvailableException
	 * @throws InSufficientPrivilegeException
	 */
	public void deleteWorkload(Connection con, String workloadName) throws DataAccessException, ResourceNotFoundException,
			ResourceNotAvailableException, InSufficientPrivilegeException;

	
	
	/**
	 * Warnings gathered by this instance; the facade keeps one shared instance per platform, so
	 * these can include warnings left by calls made for other callers.
	 */
	public List getWarnings();
	
	/**
	 * get the tasks according to the taskIDs
	 * @param con
	 * @param taskIDs
	 * @return
	 * @throws DataAccessException
	 */
	public TaskCollection getTasks(Connection con, List taskIDs) throws DataAccessException;
	
	
	
    /**
     * Stop the currently running monitor 
     * @param con
     * @return <code>boolean</code> value  Indicates whether the monitor is found running and stopped , true means found the monitor and stopped
     * otherwise false
     * @throws DataAccessException
     * @throws ResourceNotAvailableException
     * @throws InSufficientPrivilegeException
     */
	public boolean stopMonitor(Connection con) throws DataAccessException, ResourceNotAvailableException, InSufficientPrivilegeException;
	
	
	
	
	/**
	 * return the monitor task which is the currently running monitor, or a monitor that will be run 
	 * @param con
	 * @return
	 * @throws DataAccessException
	 */
	public com.ibm.datatools.dsoe.wcc.Task getMonitorTask(Connection con) throws DataAccessException ;
	
	
	/**
	 * get the currently under running snapshot task or the nearest future under planning time snapshot task which will be run in the future.
	 * if not, return null
	 * @param con
	 * @return
	 * @throws DataAccessException 
	 */
	public Task getSnapshotTask(Connection con) throws DataAccessException;
	
	
	
	/**
	 * check the latest monitor xml file, which is stored in repository
	 * @param con
	 * @return
	 * @throws DataAccessException
	 */
	public WorkloadCollection  listProfiles(Connection con) throws DataAccessException ;
	
	
	/**
	 * check the latest monitor xml file, which is stored in repository
	 * @param con
	 * @param type
	 * @return
	 * @throws DataAccessException
	 */
	public WorkloadCollection  listProfiles(Connection con, MonitorType type) throws DataAccessException ;
	
	
	/**
	 * Check snapshot task according snapshot properties 
	 * @param con  @see {@link Connection}
	 * @param workloadNames  @see {@link List}
	 * @return msg OPS_SNAPSHOT_AE_SQL_WARN 
	 *              OPS_SNAPSHOT_EDMSTMTCACHE_WARN 
	 * @throws com.ibm.datatools.dsoe.wcc.exception.DataAccessException
	 * @throws InSufficientPrivilegeException
	 * @throws ResourceNotFoundException 
	 */
	public OperationStatus checkSnapshot(Connection con, List workloadNames) throws DataAccessException, InSufficientPrivilegeException,ResourceNotFoundException;
	
	
	
	
	/**
	 * check the monitor according to input properties, to check whether can create monitor or not
	 * @param con
	 * @throws DataAccessException
	 * @throws InSufficientPrivilegeException
	 */
	public void checkMonitor(Connection con)
            throws DataAccessException, InSufficientPrivilegeException;
    
    
    
	/**
	 * display the monitor information from the collection filter
	 * @param con
	 * @return {@link ProfileStatusType}
	 * @throws DataAccessException
	 */
	public ProfileStatusType displayProfile(Connection con) throws DataAccessException ;
	
	
	
	
	
	/**
	 * create monitor task, if there is already a monitor task which is running, not allowed to create new monitor
	 * @param con
	 * @param beginTime
	 * @param endTime
	 * @param interval in minutes
	 * @param monitorProperties @see (@link Properties}
	 * @param dataSharingMembers : the RMF data will be collected from the indicated member; null means all members  
	 * @return
	 * @throws DataAccessException
	 * @throws InSufficientPrivilegeException
	 * @throws IllegalTaskScheduleException
	 */
	public com.ibm.datatools.dsoe.wcc.Task createMonitorTask(Connection con,
															 Timestamp beginTime,
													  		 Timestamp endTime,
													  		 int interval,
													  		 Properties monitorProperties,
                                                             List dataSharingMembers)
            throws DataAccessException, InSufficientPrivilegeException, IllegalTaskScheduleException;
  


	/**
  	 * create snapshot task, only create maximum one snapshot task in same time and also only create one snapshot task for same combination of filters in different time
	 * @param con
	 * @param beginTime
	 * @param workloadNames
	 * @param dataSharingMembers : the RMF data will be collected from the indicated member; null means all members 
	 * @return
	 * @throws DataAccessException
	 * @throws InSufficientPrivilegeException
	 * @throws IllegalTaskScheduleException
	 */
	public com.ibm.datatools.dsoe.wcc.Task createSnapshotTask(Connection con, 
			                        Timestamp beginTime, List workloadNames, List dataSharingMembers)
			throws DataAccessException, InSufficientPrivilegeException, IllegalTaskScheduleException;

   /**
    * import workload
    * @param con
    * @param workloadName
    * @param zipFileName
    * @param impGranularity
    * @return
    * @throws DuplicateNameException
    * @throws DataAccessException
    * @throws ResourceNotFoundException
    * @throws InSufficientPrivilegeException
    * @throws XMLParserFailException
    * @throws DSOEException
    */
	public Workload importWorkload(Connection con, String workloadName, String zipFileName, WorkloadGranularityType impGranularity)
			throws DuplicateNameException, DataAccessException, ResourceNotFoundException,
			InSufficientPrivilegeException, XMLParserFailException, DSOEException;

	/**
	 * unlock the statement cache table if locked by use of task
	 * @param con
	 * @throws DataAccessException
	 */
	public void unlockStatementCacheTable(Connection con) throws DataAccessException;
	
	
	/**
	 * Get one un-finished task for locking the statement cache table
	 * @param con
	 * @return task 
	 * @throws DataAccessException
	 */
	public Task getTaskLockStatementCacheTable(Connection con) throws DataAccessException;
	
	/**
	 * Get whether admin scheduler procedure is enabled
	 * @param con
	 * @return true if admin scheduler is enalbed, otherwise false.
	 */
   public boolean isAdminSchedulerEnabled(Connection con);
   
   
   /**
    * Get whete WCC Stored Procedure is enabled
    * @param con
    * @return true if it is enalbed
    */
   public boolean isWCCSPEnabled(Connection con);

   /**
    * Get whete explain stored procedure is enabled
    * @param con
    * @return true if it is enabled
    */
   public boolean isExplainSPEnabled(Connection con);
   
   
   /**
    * Get the name of the explain stored procedure
    * @param con
    * @return
    */
   public String getExplainSPName(Connection con);
   
   /**
    * Get the schema where the explain stored procedure is installed.
    * @param con
    * @return
    */
   public String getExplainSPSchema(Connection con);
   
   
   /**
    * get the version information
    * @param con
    * @return
    */
   public String getADMTVersion(Connection con);
   
   
   /**
    * judge whether the subsystem to be connected is DB2 data sharing or not
    * @param con
    * @return
    */
   public boolean isDataSharing(Connection con);
   

   
   /**
    * create capture task, the source is the specified captureType, "once","recurrent" 
    * @param con
    * @param workloadName
    * @param sourceName captured from this source
    * @param startTime  the time when the task is planned to be executed
    * @param endTime  the time when the task ends
    * @param interval probing time in seconds 
    * @param captureType capture type: SINGLE, MULTIPLE
    * @param consolidateAccessPlan
    * @param keepOldStmt
    * @param notifiable
    * @return
    * @throws DataAccessException
    * @throws ResourceNotFoundException
    * @throws IllegalTaskScheduleException
    * @throws InSufficientPrivilegeException
    */
   public  com.ibm.datatools.dsoe.wcc.Task  createCaptureTask(
		   										Connection con,
		   										String workloadName,
		   										String sourceName,
		   										Timestamp startTime,
		   										Timestamp endTime,
		   										int interval,
								                   CaptureType captureType,
								                   ConsolidateAccessPlan consolidateAccessPlan,
												   boolean keepOldStmt,
												   com.ibm.datatools.dsoe.common.input.Notifiable notifiable) throws DataAccessException, ResourceNotFoundException, IllegalTaskScheduleException, InSufficientPrivilegeException; 
  
   
   
	   /**
	    * create explain task, consolidate the access plans
	    * @param con
	    * @param workload
	    * @param explainParameters
	    * @param notifiable
	    * @return
	    * @throws DataAccessException
	    * @throws ResourceNotFoundException
	    * @throws IllegalTaskScheduleException
	    * @throws InSufficientPrivilegeException
	    */
   public  com.ibm.datatools.dsoe.wcc.Task  createExplainTask(
		   										Connection con,
				   								Workload workload,
		                    					Properties explainParameters,
		                   com.ibm.datatools.dsoe.common.input.Notifiable notifiable)
		                                                   throws DataAccessException, ResourceNotFoundException, IllegalTaskScheduleException, InSufficientPrivilegeException ;

   /**
    * create explain task
    */
   public  com.ibm.datatools.dsoe.wcc.Task  createExplainTask(
		   										Connection con,
				   								Workload workload,
                   								ExplainType type,
                     							Timestamp exeTime,
                      							Timestamp endTime,
                      							ConsolidateAccessPlan consolidateAccessPlan,
				                   				Properties explainParameters)
		   										           throws DataAccessException, 
                                           							ResourceNotFoundException, 
                                           							IllegalTaskScheduleException, 
                                           							InSufficientPrivilegeException ;


   /**
    * create analysis task, 
    * @param con
    * @param workload
    * @param beginTime
    * @param type
    * @param processor
    * @param parameter
    * @return
    * @throws DataAccessException
    * @throws ResourceNotFoundException
    * @throws IllegalTaskScheduleException
    * @throws InSufficientPrivilegeException
    */
   public  com.ibm.datatools.dsoe.wcc.Task  createAnalyzeTask(Connection con, 
			Workload workload, 
			Timestamp beginTime ,
			AnalyzeType type,
			WorkloadProcessor processor, Properties parameter
			) throws DataAccessException ,	ResourceNotFoundException , IllegalTaskScheduleException, InSufficientPrivilegeException ;

   
   
   
   
   
   
   
   
   /**
    * Save statements from Queries to new workload or overwrite existing workload.
    * @param con: db connection to repo.
    * @param defs: the sources of the statements to save.
    * @param targetWorkloadProp: properties of the target workload.
    * @return
    */
   public String saveAsWorkload(Connection con, List<Queries2WorkloadSourceDef> defs, Properties targetWorkloadProp);
   
   /**
    * Runtime counts keyed by an Integer; the shown code does not say what the key holds, so check
    * the implementing class before relying on it.
    */
   public java.util.Map<Integer, WorkloadCountRuntime> getWorkloadCountRuntime(Connection con) throws DataAccessException ; 

   
   /**
    * Names only, for callers that do not need the full WorkloadCollection from listWorkloads.
    */
   public List<String> listWorkloadNames(Connection con) throws DataAccessException, InSufficientPrivilegeException ;
   
   
   
   
   
   
        /**
         * Create a compare task for the named workload.
         */
        public Task createCompareTask(Connection con,String workloadName, Timestamp startTime, WorkloadProcessor processor, Properties parameter)
                throws DataAccessException, ResourceNotFoundException, InSufficientPrivilegeException, IllegalTaskScheduleException;
        
        
        
        
        
        /**
         * Applies DGTT definitions for the workload on this connection; the signature throws no
         * checked exception, so failures can only come back as unchecked exceptions or through the
         * console.
         */
        public void applyDGTTDefinition(Workload workload, Connection con, IQTConsole console);

    	/**
    	 * Counterpart of applyDGTTDefinition, with the same failure reporting through the console
    	 * or unchecked exceptions.
    	 */
    	public void dropDGTTDefinition(Workload wl, Connection conn, IQTConsole console);
    	
    	/**
    	 * get next batchID from cache statement table
    	 * @param con db connection
    	 * @return next batchID
    	 */
    	public int getNextBatchID(Connection con) throws DataAccessException;

}
