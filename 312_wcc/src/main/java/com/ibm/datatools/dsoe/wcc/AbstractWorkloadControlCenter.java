package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.trace.IQTConsole;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The default implementation for WorkloadControlCenter. It does nothing.
 * 
 *
 */
public abstract class AbstractWorkloadControlCenter implements WorkloadControlCenter
{
	/**
	 * Capture a workload once
	 */
	public OperationStatus captureWorkloadOnce( Connection con, String workloadName, String sourceName, ConsolidateAccessPlan consolidateAccessPlan, boolean keepOldStmt)
	throws DataAccessException, ResourceNotFoundException, ResourceNotAvailableException, FilterCreateFailException, InSufficientPrivilegeException{
		// A null OperationStatus means no capture ran; callers must check it before reading the
		// result.
		return null;
	}
	
	/**
	 * Check monitor status
	 */
	public void checkMonitor( Connection con ) throws DataAccessException, InSufficientPrivilegeException
	{}
	
	/**
	 * Check monitor conflict
	 */
	public void checkMonitorConflict( List profiles, Filter filter ) throws DuplicateNameException
	{}
	
	/**
	 * Check snapshot
	 */
	public OperationStatus checkSnapshot( Connection con, List workloadNames ) throws DataAccessException, InSufficientPrivilegeException, ResourceNotFoundException
	{
		// Null rather than a status object, so the result must be null-checked.
		return null;
	}
	
	/**
	 * Check subsystem name
	 */
	public List checkSubsystemName( Connection con ) throws DataAccessException
	{
		// Null, not an empty list, even on a connection with subsystems.
		return null;
	}

	/**
	 * create an analyze task
	 */
	public Task createAnalyzeTask( Connection con, String workloadName, Timestamp startTime,
			com.ibm.datatools.dsoe.wcc.WorkloadProcessor processor, Properties parameter  )
			throws DataAccessException, ResourceNotFoundException,
			IllegalTaskScheduleException, InSufficientPrivilegeException
	{
		// Every create*Task default returns null, so a caller must null-check before scheduling or
		// starting the returned task.
		return null;
	}
	
	/**
	 * create a compare task
	 */
	public Task createCompareTask( Connection con, String workloadName, Timestamp startTime,
			WorkloadProcessor processor, Properties parameter  )
			throws DataAccessException, ResourceNotFoundException,
			IllegalTaskScheduleException, InSufficientPrivilegeException
	{
		// Null, so a subclass must override this to support comparison.
		return null;
	}
	
	/**
	 * create AnalyzeTask
	 */
	
	public Task createAnalyzeTask( Connection con, Workload workload, java.sql.Timestamp startTime,
			AnalyzeType type, WorkloadProcessor processor, Properties parameter )throws DataAccessException,
			ResourceNotFoundException, IllegalTaskScheduleException,
			InSufficientPrivilegeException{
		// Overload taking a Workload object and AnalyzeType; like the name-based overload it
		// creates no task.
		return null;
	}
	
	/**
	 * create a capture task for specified workload. The capture period is specified by startTime and endTime.
   	 */
	public Task createCaptureTask( Connection con, String workloadName, String sourceName, 
			java.sql.Timestamp startTime, java.sql.Timestamp endTime, 
			int interval, CaptureType captureType, ConsolidateAccessPlan consolidateAccessPlan, 
			boolean keepOldStmt, com.ibm.datatools.dsoe.common.input.Notifiable notifiable  ) throws DataAccessException, ResourceNotFoundException, 
			IllegalTaskScheduleException, InSufficientPrivilegeException {
		// Overload with a notifiable; startTime, endTime and interval are not checked here.
		return null;
	}
	/**
	 * create a capture task for specified workload. The capture period is specified by startTime and endTime.
	 */
	public Task createCaptureTask(Connection con, String workloadName,
			String sourceName, java.sql.Timestamp startTime,
			java.sql.Timestamp endTime, java.sql.Timestamp consolidationTime,
			int interval, CaptureType captureType,
			boolean consolidateRuntimeInfo,
			boolean startTraceBeforeCapture, boolean stopTraceAfterCapture,
			int warmUpTime,
			ConsolidateAccessPlan consolidateAccessPlan,
			boolean keepOldStmt,
			boolean consolidateLiteralValue, List dataSharingMembers)
			throws DataAccessException, ResourceNotFoundException,
			IllegalTaskScheduleException, InSufficientPrivilegeException 
	{
		// Overload carrying consolidation, trace and warm-up settings matching the AbstractTask
		// setters; still no task is created.
		return null;
	}
		
	/**
	 * Create an explain task for a workload
	 */
	public Task createExplainTask( Connection con, String workloadName, ExplainType explainType, Timestamp explainThreshold, 
			java.sql.Timestamp startTime, ConsolidateAccessPlan consolidateAccessPlan, Properties explainParameters ) throws DataAccessException, ResourceNotFoundException, IllegalTaskScheduleException, InSufficientPrivilegeException
	{
		// Explain threshold and parameters are ignored; no task is created.
		return null;
	}
	
	/**
	 * create a explain task
	 */
	public Task createExplainTask( Connection con, Workload workload, Properties explainParameters, com.ibm.datatools.dsoe.common.input.Notifiable notifiable ) throws DataAccessException, ResourceNotFoundException, IllegalTaskScheduleException, InSufficientPrivilegeException{
		// Overload taking a Workload object and a notifiable; always returns null.
		return null;
	}
	
	/**
	 * create explain task
	 */
	public Task createExplainTask( Connection con, Workload workload, ExplainType explainType, Timestamp explainThreshold, 
			java.sql.Timestamp startTime, ConsolidateAccessPlan consolidateAccessPlan, Properties explainParameters ) throws DataAccessException, ResourceNotFoundException, IllegalTaskScheduleException, InSufficientPrivilegeException{
		// Same as the name-based overload but for a Workload object; returns null.
		return null;
	}
	
	/**
	 * create a monitor task in the specified time boundary
	 */
	public Task createMonitorTask( Connection con, java.sql.Timestamp startTime, java.sql.Timestamp endTime, int interval, Properties monitorProperties, List dataSharingMembers  )
	throws DataAccessException,
		InSufficientPrivilegeException, IllegalTaskScheduleException {
			// The time bounds and interval are not checked; no monitor task is created.
			return null;
	}
	
	/**
	 * Create a snapshot task
	 */
	public Task createSnapshotTask( Connection con, Timestamp startTime, List workloadNames, List dataSharingMembers ) throws DataAccessException, InSufficientPrivilegeException, IllegalTaskScheduleException
	{
		// Returns null for any list of workload names, including an empty one.
		return null;
	}
	
	/**
	 * Create a transform task
	 */
	public Task createTransformTask( 
			Connection con, 
			String workloadName, 
			String sourceName,
			java.sql.Timestamp startTime, 
			TransformType transformType, 
			ConsolidateAccessPlan consolidateAccessPlan ) throws DataAccessException, ResourceNotFoundException, IllegalTaskScheduleException, InSufficientPrivilegeException
			{
				// No transform task is created for any transform type.
				return null;
			}
	
	/**
	 * Returns profile status
	 */
	public ProfileStatusType displayProfile( Connection con ) throws DataAccessException
	{
		// Null profile status; callers cannot tell an inactive profile from an unsupported one.
		return null;
	}
	
	/**
	 * Get ADMT current version
	 */
	public String getADMTVersion(Connection con) { 
		// A null version string here is not an empty string; compare with care.
		return null;
	}
	
	/**
	 * Get current explain SP name
	 */
	public String getExplainSPName(Connection con)
	{
		// Null explain stored procedure name, consistent with isExplainSPEnabled returning false.
		return null;
	}
	
	/**
	 * Get current explain stored procedure schema
	 */
	public String getExplainSPSchema(Connection con)
	{
		// Null schema, paired with the null name above.
		return null;
	}
	
	/**
	 * Get monitor task
	 */
	public Task getMonitorTask( Connection con ) throws DataAccessException
	{
		// Null means there is no monitor task on this connection.
		return null;
	}
	
	/**
	 * Get snapshot task
	 */
	public Task getSnapshotTask( Connection con ) throws DataAccessException
	{
		// Null means there is no snapshot task on this connection.
		return null;
	}
	
	/**
	 * Get the task used to lock the statement cache table
	 */
	public Task getTaskLockStatementCacheTable( Connection con ) throws DataAccessException
	{
		// Null means no task holds the statement cache table lock.
		return null;
	}
	
	/**
	 * Get selected tasks
	 */
	public TaskCollection getTasks( Connection con, List taskIds ) throws DataAccessException
	{
		// Returns null for any list of task IDs rather than an empty collection.
		return null;
	}
	
	public List getWarnings()
	{
		// Null rather than an empty list; warnings must be null-checked.
		return null;
	}
	
	/**
	 * Check if admin scheduler is enabled
	 */
	public boolean isAdminSchedulerEnabled( Connection con )
	{ return false; }
	
	/**
	 * Check whether it is DataSharing environment or not
	 */
	public boolean isDataSharing( Connection con )
	{	
		// Non-data-sharing is assumed, so data sharing member lists are never needed by default.
		return false;
	}
	
	/**
	 * Check whether explain stored procedure is enabled
	 */
	public boolean isExplainSPEnabled(Connection con)
	{
		// False matches the null name and schema returned above.
		return false;
	}
	
	/**
	 * Check whether workload control center stored procedure is enabled
	 */
	public boolean isWCCSPEnabled(Connection con)
	{
		// Workload control center stored procedures are reported unavailable.
		return false;
	}
	
	/**
	 * List all workload profiles
	 */
	public com.ibm.datatools.dsoe.wcc.WorkloadCollection listProfiles( Connection con ) throws DataAccessException
	{
		// Null, not an empty WorkloadCollection.
		return null;
	}
	
	/**
	 * List workload profiles of the given monitor type
	 */
	public com.ibm.datatools.dsoe.wcc.WorkloadCollection listProfiles( Connection con, MonitorType monitorType ) throws DataAccessException
	{
		return null;
	}
	
	/**
	 * Stop the current profile monitoring
	 */
	public boolean stopMonitor( Connection con ) throws DataAccessException, ResourceNotAvailableException, InSufficientPrivilegeException
	{
		// False tells the caller that no monitor was stopped.
		return false;
	}
	
	/**
	 * Unlock statement cache table
	 */
	public void unlockStatementCacheTable( Connection con ) throws DataAccessException
	{}
	
	/**
	 * Update connection properties of tool
	 */
	public void updateConnectionProperties( Connection con, Properties props ) throws DataAccessException, ResourceNotFoundException
	{}

	public Map<Integer, WorkloadCountRuntime> getWorkloadCountRuntime(
			Connection con) throws DataAccessException {
		// Null map; no per-workload runtime counts are produced.
		return null;
	}

	public List<String> listWorkloadNames(Connection con) throws DataAccessException, InSufficientPrivilegeException{
		// Null list of names, not an empty one.
		return null;
	}

	public void applyDGTTDefinition(Workload workload, Connection con, IQTConsole console) {
		
	}

	public void dropDGTTDefinition(Workload workload, Connection con, IQTConsole console) {
		
	}

	/**
	 * Zero stands for no batch ID; a subclass must allocate real ones.
	 */
	public int getNextBatchID(Connection con) throws DataAccessException {
		return 0;
	}
}
