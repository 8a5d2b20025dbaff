/*
 * Supplies do-nothing defaults for the Workload interface, so a concrete workload need override
 * only the operations it supports. Every query here returns null, false or zero, and every command
 * returns with no effect. No method keeps state or calls another, so no call order applies. The
 * checked exceptions are declared but never thrown here; declaring them lets overriding methods
 * throw them. Code handed a subclass that does not override a method must cope with null results
 * and false flags.
 */
package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.IExplainInfo;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.exception.WCCIOException;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

/**
 * Declared abstract, so only a subclass can be created; any Workload method not given a body below
 * is left to that subclass.
 */
public abstract class AbstractWorkload implements Workload
{
	/**
	 * Add users to a workload
	 */
	public void addUsers( List userNames, UserPrivilegeType privilegeType ) throws DataAccessException, InSufficientPrivilegeException
	{}
	
	/**
	 * Disable workload's monitor
	 */
	public void disableMonitor() throws DataAccessException, InSufficientPrivilegeException , ResourceNotFoundException
	{}
	
	/**
	 * Enable workload's monitor
	 */
	public void enableMonitor() throws DataAccessException, InSufficientPrivilegeException , ResourceNotFoundException
	{}
	
	/**
	 * Gather index usage
	 */
	public void gatherIndexUsage() throws DataAccessException
	{}
	
	/**
	 * Gather table usage
	 */
	public void gatherTableUsage() throws DataAccessException
	{}
	
	/**
	 * Get current workload's monitor status
	 */
	public MonitorStatusType getMonitorStatus() throws ResourceNotFoundException, DataAccessException
	{
		// Null rather than a status value, so dereferencing the result without a check throws
		// NullPointerException.
		return null;
	}
	
	/**
	 * Get current workload's monitor type
	 */
	public MonitorType getMonitorType() throws DataAccessException, ResourceNotFoundException
	{
		return null;
	}
	
	/**
	 * Get selected statements' execution information from server
	 */
	public Map getStatements( boolean runtimeInfo, java.sql.Timestamp startTime, java.sql.Timestamp endTime ) throws DataAccessException, ResourceNotFoundException
	{
		// Null rather than an empty map, so a caller iterating the result must guard against null
		// first.
		return null;
	}
	
	/**
	 * Get workload's statements
	 */
	public Map getStatements( boolean runtimeInfo ) throws DataAccessException, ResourceNotFoundException
	{
		return null;
	}

	/**
	 * Get workload's statements
	 */
	public SQLCollection getStatements(Connection con, java.sql.Timestamp startTime, java.sql.Timestamp endTime) throws DataAccessException, ResourceNotFoundException 
	{
		// The connection and time range are ignored; no statements are read.
		return null;
	}
	
	/**
	 * Get users associated with a workload
	 */
	public UserCollection getUsers( UserPrivilegeType privilegeType ) throws DataAccessException
	{
		return null;
	}
	
	/**
	 * Return monitor status
	 */
	public boolean isMonitorEnabled() throws DataAccessException, ResourceNotFoundException
	{
		// False, in line with getMonitorStatus returning null: by default no monitor is reported.
		return false;
	}
	
	/**
	 * List objects' runtime information
	 */
	public List listObjectRuntimeInfoTimestamp( SQL sql ) throws DataAccessException
	{
		return null;
	}
	
	/**
	 * Lock a workload
	 */
	public boolean lock() throws DataAccessException , ResourceNotAvailableException, InSufficientPrivilegeException
	{
		// False means no lock is taken; unlock below likewise reports false, so the pair stays
		// consistent.
		return false;
	}
	
	/**
	 * OSC Notifier
	 */
	public void notify( Notification notification ) 
	{}
	
	/**
	 * Check whether update privilege is granted
	 */
	public boolean checkUpdatePrivilege() throws OSCSQLException, ConnectionFailException, DataAccessException
	{
		return false;
	}
	
	/**
	 * Remove a task from workload
	 */
	public void removeTask( int taskId ) throws DataAccessException, InSufficientPrivilegeException, ResourceNotAvailableException, ResourceNotFoundException
	{}
	
	/**
	 * Remove users from a workload
	 */
	public void removeUsers( List userNames ) throws DataAccessException, InSufficientPrivilegeException
	{}

	/**
	 * The three accumulated totals report 0 whatever the setters below were given.
	 */
	public float getWorkloadAccumulatedElapseTime() throws DataAccessException {
		return 0;
	}

	public float getWorkloadAccumulatedCPUTime() throws DataAccessException {
		return 0;
	}

	public int getWorkloadAccumulatedExecutionCount() throws DataAccessException {
		return 0;
	}

	/**
	 * The values are dropped: after setExecutionCount(5, 10), getWorkloadAccumulatedExecutionCount
	 * still returns 0.
	 */
	public void setAccumulatedCPUTime(int queryInstanceId, float cpuTime)
			throws DataAccessException, InSufficientPrivilegeException {
		
	}

	public void setAccumulatedElapseTime(int queryInstanceId, float elapseTime)
			throws DataAccessException, InSufficientPrivilegeException {
		
	}

	public void setExecutionCount(int queryInstanceId, int executionCount)
			throws DataAccessException, InSufficientPrivilegeException {
		
	}

	public boolean unlock() throws DataAccessException,
			InSufficientPrivilegeException, ResourceNotAvailableException {
		return false;
	}

	/**
	 * No sources or statements are removed and no exception is raised, so a caller cannot tell
	 * this from a successful delete.
	 */
	public void deleteSources(List sourceNameList) throws DataAccessException, ResourceNotAvailableException, InSufficientPrivilegeException, ResourceNotFoundException {
		
	}

	public void deleteStatements(Timestamp startTime, Timestamp endTime)
			throws DataAccessException, ResourceNotAvailableException {
		
	}

	public void deleteWorkloadInfo(WorkloadInfoType type,
			String className, Timestamp beginTS, Timestamp endTS)
			throws DataAccessException {
		
	}

	public List getAvailableOperations() {
		// Null, not an empty list, so a null check is needed before listing operations.
		return null;
	}

	public ExplainStatusType getExplainStatus() throws DataAccessException {
		return null;
	}

	public boolean getFullTaskInformation(Task task)
			throws DataAccessException {
		// False, and the given task is left unchanged.
		return false;
	}

	public boolean isCPUTimeAvailable() throws DataAccessException {
		// False by default, so no CPU time figures are offered.
		return false;
	}

	public List listExplainTimestamp(SQL sql) throws DataAccessException {
		return null;
	}

	public int addStatement(String text, String qualifier) throws DataAccessException,
			InSufficientPrivilegeException, ResourceNotAvailableException {
		// 0 is returned and no statement is stored; the text and qualifier are ignored.
		return 0;
	}

	public SQLCollection getStatements(Connection con, List conditions, List reportOrder, int stmtNumber) throws DataAccessException, ResourceNotFoundException, InSufficientPrivilegeException {
		return null;
	}

	/**
	 * Like the four-argument form, this returns null; the isRetrieveStmtText flag has no effect.
	 */
	public SQLCollection getStatements(Connection con, List conditions, List reportOrder, int stmtNumber, boolean isRetrieveStmtText) throws DataAccessException, ResourceNotFoundException, InSufficientPrivilegeException {
		return null;
	}
	
	public ParseInfo getParseInfo(SQL sql, Timestamp explainTimestamp) {
		
		// Both arguments are ignored; no parse information is built.
		return null;
	}
	
	public IExplainInfo getExplainInfoByTaskId(SQL sql, int taskId, int infoType) {
		return null;
	}
	public IExplainInfo getExplainInfoByTaskId(SQL sql, int taskId) {
		// Same as the form with an info type: null for any task id.
		return null;
	}

	/**
	 * The int 0 is autoboxed to an Integer, so a caller that unboxes the result does not hit a
	 * NullPointerException, unlike the null results elsewhere.
	 */
	public Integer getLastExplainTaskId() throws DataAccessException {
		// A workload of this kind keeps no explain tasks.
		return 0;
	}
	
	/**
	 * No file is written and none of the declared exceptions is raised, whatever the file name or
	 * granularity.
	 */
	public void exportWorkload(String fileName, WorkloadGranularityType exportGranularity, boolean isExportExplainParseInfor) throws DuplicateNameException, DataAccessException, InSufficientPrivilegeException, ResourceNotAvailableException, WCCIOException, ConnectionFailException{}

	
	/**
	 *Append error information to a workload
	 * @param errorTokens String[]
	 * @param msdId Integer
	 * @param description String
	 */
	public void addError(String[] errorTokens, Integer msdId, String description) {
		
	}

	
	/**
	 * Get the last error associated with the given message ID from the Workload in memory
	 * @param message_id int
	 * @return WorkloadError
	 */
	public WorkloadError getLastErrorWithMsgID(int message_id) {
		// Null, since addError above records nothing to look up.
		return null;
	}

	public WorkloadError getOneErrorWithMsgID(int message_id) {
		// Null, for the same reason as getLastErrorWithMsgID.
		return null;
	}

	public IExplainInfo getExplainInfo(SQL sql, int latestExplainVersion) {
		// As the form with an info type: null for any explain version.
		return null;
	}

	public IExplainInfo getExplainInfo(SQL sql, int latestExplainVersion,
			int expainInfoType) {
		return null;
	}

	/**
	 * The definitions are discarded, so getDGTTDefinition cannot return them.
	 */
	public void saveDGTTDefinition(List<String> dgttDefinition) throws DataAccessException {
		
	}

	public List<DGTTInfo> getDGTTDefinition() throws DataAccessException, SQLException {
		// Null rather than an empty list of DGTTInfo.
		return null;
	}

	public boolean isDGTTDefinitionExist() throws DataAccessException, SQLException {
		// False, consistent with getDGTTDefinition returning null.
		return false;
	}
}
