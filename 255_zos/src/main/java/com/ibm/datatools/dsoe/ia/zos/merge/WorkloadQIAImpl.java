/*
 * Presents one SQL statement as a Workload, so that code written against workloads can run on it.
 * The constructor wraps the statement in an SQLCollection. getStatements(Connection),
 * getExplainedStatements and getStatement all hand back that collection or its first element, and
 * they ignore the connection, advisor and id they are given. Explain and parse results are read
 * from the statement's own info, keyed by class name, rather than from stored history. Lookups
 * about stored state return fixed answers such as 0, false or an empty list, the name is a
 * constant, and a TAM info value can be set and read back.
 */
package com.ibm.datatools.dsoe.ia.zos.merge;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLCollectionGenerator;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.MonitorStatusType;
import com.ibm.datatools.dsoe.wcc.MonitorType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskCollection;
import com.ibm.datatools.dsoe.wcc.User;
import com.ibm.datatools.dsoe.wcc.UserCollection;
import com.ibm.datatools.dsoe.wcc.UserPrivilegeType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadGranularityType;
import com.ibm.datatools.dsoe.wcc.WorkloadHistoryCollection;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.exception.WCCIOException;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * A workload holding a single SQL statement. Only the statement access and
 * info lookup methods are supported; most other operations throw
 * UnsupportedOperationException.
 */
public class WorkloadQIAImpl implements Workload {

	/**
	 * Set only by the constructor; every statement accessor in this class reads from it.
	 */
	private SQLCollection sqlCollection;

	/**
	 * The statement goes into a one-element raw list before it is passed to
	 * SQLCollectionGenerator; it is not checked for null here.
	 */
	public WorkloadQIAImpl(SQL sql) {
		ArrayList sqls = new ArrayList();
		sqls.add(sql);
		sqlCollection = SQLCollectionGenerator.create(sqls);
	}

	/**
	 * No connection is held, so callers that ask the workload for one get
	 * UnsupportedOperationException and must use their own.
	 */
	public Connection getConnection() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Unlike the two-argument overload, which throws, this Task variant returns null, so callers
	 * must handle a null collection.
	 */
	@Override
	public SQLCollection getStatementsNotExplained(Connection conLocal,
			Task task, int stmtNumber) throws DataAccessException,
			ResourceNotFoundException, InSufficientPrivilegeException,
			IllegalArgumentException {
		return null;
	}

	public void addEvent(Timestamp startTime, Timestamp endTime, EventType eventType,
			String description, EventStatusType status) throws DataAccessException {
		// No event history is kept; recording an event throws instead of storing it.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#addSources(java.util.List)
	 */
	public void addSources(List newFilters) throws DataAccessException,
			ResourceNotAvailableException, DuplicateNameException,
			InSufficientPrivilegeException {

		// Sources, statements and users cannot be added, so the statement set stays fixed at the
		// one given to the constructor.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#addStatement(java.lang.String,
	 * java.lang.String)
	 */
	public int addStatement(String text, String qualifier)
			throws DataAccessException, InSufficientPrivilegeException,
			ResourceNotAvailableException {
		// Adding text would change the single-statement collection, so it throws; build a new
		// instance for another statement.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#addUsers(java.util.List, com.ibm.
	 * datatools.dsoe.wcc.UserPrivilegeType)
	 */
	public void addUsers(List userNames, UserPrivilegeType privilegeType)
			throws DataAccessException, InSufficientPrivilegeException {
		// No user list exists to extend.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#addWorkloadInfo(com.ibm.datatools
	 * .dsoe.wcc.WorkloadInfoType, com.ibm.datatools.dsoe.wcc.WorkloadInfo)
	 */
	public void addWorkloadInfo(WorkloadInfoType type, WorkloadInfo workloadInfo)
			throws DataAccessException, DSOEException {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#analyze(com.ibm.datatools.dsoe.wcc
	 * .WorkloadProcessor, boolean, java.util.Properties,
	 * com.ibm.datatools.dsoe.wcc.Notifiable)
	 */
	public WorkloadInfo analyze(WorkloadProcessor processor,
			boolean synchronous, Properties parameter, Notifiable caller)
			throws DSOEException {
		// Running a processor over this workload throws before anything starts, so the Notifiable
		// caller is never notified.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#deleteSources(java.util.List)
	 */
	public void deleteSources(List sourceNameList) throws DataAccessException,
			ResourceNotAvailableException, InSufficientPrivilegeException,
			ResourceNotFoundException {
		// Deleting cannot happen by source, by id, for all statements or for a time range; each of
		// these variants throws.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#deleteStatement(int)
	 */
	public void deleteStatement(int queryInstanceId) throws DataAccessException,
			ResourceNotAvailableException, InSufficientPrivilegeException {
		// The one statement cannot be removed by its instance id.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#deleteStatements()
	 */
	public void deleteStatements() throws DataAccessException,
			ResourceNotAvailableException {
		// Clearing all statements is refused, so the collection never becomes empty through this
		// class.
		throw new UnsupportedOperationException();
	}

	public void deleteStatements(Timestamp startTime, Timestamp endTime)
			throws DataAccessException, ResourceNotAvailableException {
		// The time-range variant is refused in the same way.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#deleteWorkloadInfo(com.ibm
	 * .datatools.dsoe.wcc.WorkloadInfoType, java.lang.String,
	 * java.sql.Timestamp, java.sql.Timestamp)
	 */
	public void deleteWorkloadInfo(WorkloadInfoType type, String className,
			Timestamp beginTS, Timestamp endTS) throws DataAccessException {
		// Workload info can be passed to addWorkloadInfo, which ignores it, but deleting it
		// throws.
		throw new UnsupportedOperationException();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#disableMonitor()
	 */
	public void disableMonitor() throws DataAccessException,
			InSufficientPrivilegeException, ResourceNotFoundException {
		// Monitoring cannot be switched on or off, and the monitor status and type queries below
		// throw too.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#enableMonitor()
	 */
	public void enableMonitor() throws DataAccessException,
			InSufficientPrivilegeException, ResourceNotFoundException {
		// Enabling fails in the same way as disabling.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#exportWorkload(java.lang.String,
	 * com.ibm.datatools.dsoe.wcc.WorkloadGranularityType)
	 */
	public void exportWorkload(String fileName,
			WorkloadGranularityType exportGranularity) throws DuplicateNameException,
			DataAccessException, InSufficientPrivilegeException,
			ResourceNotAvailableException, WCCIOException {
		// Nothing is written to a file; the statement exists only in this object's field.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#gatherIndexUsage()
	 */
	public void gatherIndexUsage() throws DataAccessException {
		// Index and table usage are not gathered for a single statement.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#gatherTableUsage()
	 */
	public void gatherTableUsage() throws DataAccessException {
		// Table usage fails in the same way as index usage.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#getAnalysisCount()
	 */
	public int getAnalysisCount() {
		// No analysis count is kept; hasAnalysisResult answers false instead of throwing, so
		// callers checking for results can use that.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#getAvailableOperations()
	 */
	public List getAvailableOperations() {

		// No list of permitted operations is offered.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#getDescription()
	 */
	public String getDescription() {
		// Only getName gives a label; asking for a description throws.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#getEvents(java.sql.Timestamp,
	 * java.sql.Timestamp)
	 */
	public WorkloadHistoryCollection getEvents(Timestamp startTime,
			Timestamp endTime) throws DataAccessException {
		// No event history exists to query for any time window.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#getExplainInfo(com.ibm.datatools
	 * .dsoe.common.input.SQL, java.sql.Timestamp)
	 */
	public ExplainInfo getExplainInfo(SQL sql, Timestamp explainTimestamp) {

		// The explain result stored on the statement under the ExplainInfo class name is returned;
		// the timestamp is ignored, so any time gives the same result, and a null sql throws
		// NullPointerException.
		return (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#getExplainStatus()
	 */
	public ExplainStatusType getExplainStatus() throws DataAccessException {
		// Explain status is not tracked.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#getMonitorStatus()
	 */
	public MonitorStatusType getMonitorStatus()
			throws ResourceNotFoundException, DataAccessException {
		// Monitor status is not tracked.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#getMonitorType()
	 */
	public MonitorType getMonitorType() throws DataAccessException,
			ResourceNotFoundException {
		// No monitor type is kept.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#getName()
	 */
	public String getName() {
		// The same constant is returned by every instance, so the name cannot tell two such
		// workloads apart.
		return "QIA_WORKLOAD";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#getOwner()
	 */
	public User getOwner() {
		// There is no owner to return.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#getParseInfo(com.ibm.datatools
	 * .dsoe.common.input.SQL, java.sql.Timestamp)
	 */
	public ParseInfo getParseInfo(SQL sql, Timestamp explainTimestamp) {

		// Works like getExplainInfo, reading the parse result stored on the statement under the
		// ParseInfo class name and ignoring the timestamp.
		return (ParseInfo) sql.getInfo(ParseInfo.class.getName());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#getQueryCount()
	 */
	public int getQueryCount() throws DataAccessException {
		// The count is refused even though the collection holds the statement;
		// getStatements(Connection).size() gives it instead.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#getQueryCountLackFullExplainInfo()
	 */
	public int getQueryCountLackFullExplainInfo() throws DataAccessException {
		// No count of partly explained statements is kept.
		throw new UnsupportedOperationException();
	}

	public Integer getLastExplainTaskId() throws DataAccessException {
		// No explain task is tracked, so no id can be reported.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#getSource(java.lang.String)
	 */
	public Source getSource(String sourceName) throws ResourceNotFoundException {
		// Sources cannot be looked up by name.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#getSources()
	 */
	public Map getSources() throws ResourceNotFoundException {
		// No source map is kept.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#getStatement(int)
	 */
	public SQL getStatement(int queryInstanceId) throws DataAccessException {
		// The id is ignored: getStatement(42) and getStatement(0) both return the constructor's
		// statement, and null comes back only when the collection is null or empty.
		if (sqlCollection != null && sqlCollection.size() > 0) {
			return (SQL) sqlCollection.iterator().next();
		}

		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#getStatements(boolean,
	 * java.sql.Timestamp, java.sql.Timestamp)
	 */
	public Map getStatements(boolean runtimeInfo, Timestamp startTime, Timestamp endTime)
			throws DataAccessException, ResourceNotFoundException {
		// Only getStatements(Connection) answers; this map variant with a time window throws.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#getStatements(boolean)
	 */
	public Map getStatements(boolean runtimeInfo) throws DataAccessException,
			ResourceNotFoundException {
		// The map variant without a window is refused too.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#getStatements(java.sql
	 * .Connection, java.sql.Timestamp, java.sql.Timestamp)
	 */
	public SQLCollection getStatements(Connection con, Timestamp startTime,
			Timestamp endTime) throws DataAccessException,
			ResourceNotFoundException {
		// Filtering by time is not offered, so callers must use the single-connection overload.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#getStatements(java.sql
	 * .Connection)
	 */
	public SQLCollection getStatements(Connection con)
			throws DataAccessException, ResourceNotFoundException {

		// Returns the internal collection itself, the same object getExplainedStatements returns;
		// the connection is never used, so null is accepted.
		return sqlCollection;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#getStatements(java.util.List)
	 */
	public SQLCollection getStatements(List instList)
			throws DataAccessException {
		// Selecting by instance list is not offered.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#getStatements(java.sql
	 * .Connection, java.util.List, java.util.List, int)
	 */
	public SQLCollection getStatements(Connection con,
			List conditions, List reportOrder, int stmtNumber)
			throws DataAccessException, ResourceNotFoundException,
			InSufficientPrivilegeException {
		// Conditions, report order and a statement limit cannot be applied.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#getStatementsNotExplained(java.sql
	 * .Connection, int)
	 */
	public SQLCollection getStatementsNotExplained(Connection conLocal,
			int stmtNumber) throws DataAccessException, ResourceNotFoundException,
			InSufficientPrivilegeException, IllegalArgumentException {
		// This two-argument form throws, while the Task form above returns null.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#getStatus()
	 */
	public WorkloadStatusType getStatus() {
		// No workload status is tracked.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#getTasks()
	 */
	public TaskCollection getTasks() throws DataAccessException,
			ResourceNotFoundException {
		// No tasks are stored.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#getUsers(com.ibm.datatools
	 * .dsoe.wcc.UserPrivilegeType)
	 */
	public UserCollection getUsers(UserPrivilegeType privilegeType)
			throws DataAccessException {
		// No user list is kept for any privilege type.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#getWorkloadAccumulatedCPUTime()
	 */
	public float getWorkloadAccumulatedCPUTime() throws DataAccessException {
		// Accumulated CPU time is not recorded; isCPUTimeAvailable answers false and can be
		// checked before calling this.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#getWorkloadAccumulatedElapseTime()
	 */
	public float getWorkloadAccumulatedElapseTime() throws DataAccessException {
		// Accumulated elapsed time is not recorded.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#getWorkloadAccumulatedExecutionCount
	 * ()
	 */
	public int getWorkloadAccumulatedExecutionCount() throws DataAccessException {
		// Accumulated execution count is not recorded.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#getWorkloadInfo(com.ibm.datatools
	 * .dsoe.wcc.WorkloadInfoType, java.lang.String, java.sql.Timestamp)
	 */
	public WorkloadInfo getWorkloadInfo(WorkloadInfoType type,
			String className, Timestamp beginTS) throws DataAccessException,
			ResourceNotFoundException, DSOEException {
		// Stored workload info cannot be fetched; getTAMInfo is the only info value this class
		// returns.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#isCPUTimeAvailable()
	 */
	public boolean isCPUTimeAvailable() throws DataAccessException {
		// Answers false rather than throwing, so callers can test it before reaching the CPU time
		// getter, which throws.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#isMonitorEnabled()
	 */
	public boolean isMonitorEnabled() throws DataAccessException,
			ResourceNotFoundException {
		// Monitor state cannot be queried.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#listExplainTimestamp(com.ibm
	 * .datatools.dsoe.common.input.SQL)
	 */
	public List listExplainTimestamp(SQL sql) throws DataAccessException {
		// No explain history exists for the statement.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#listObjectRuntimeInfoTimestamp(com.
	 * ibm.datatools.dsoe.common.input.SQL)
	 */
	public List listObjectRuntimeInfoTimestamp(SQL sql)
			throws DataAccessException {
		// No runtime history exists for the statement.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#lock()
	 */
	public boolean lock() throws DataAccessException,
			ResourceNotAvailableException, InSufficientPrivilegeException {
		// Locking is refused, and unlock below throws too.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#notify(com.ibm.datatools
	 * .dsoe.wcc.Notification)
	 */
	public void notify(Notification notification) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#removeTask(int)
	 */
	public void removeTask(int taskId) throws DataAccessException,
			InSufficientPrivilegeException, ResourceNotAvailableException,
			ResourceNotFoundException {
		// No tasks are stored to remove.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#removeUsers(java.util.List)
	 */
	public void removeUsers(List userNames) throws DataAccessException,
			InSufficientPrivilegeException {
		// No users are stored to remove.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#setAccumulatedCPUTime(int, float)
	 */
	public void setAccumulatedCPUTime(int queryInstanceId, float cpuTime)
			throws DataAccessException, InSufficientPrivilegeException {
		// Runtime figures cannot be set for the statement; this and the next setters all throw.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#setAccumulatedElapseTime(int,
	 * float)
	 */
	public void setAccumulatedElapseTime(int queryInstanceId, float elapseTime)
			throws DataAccessException, InSufficientPrivilegeException {
		// Elapsed time cannot be set.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#setDescription(java.lang.String)
	 */
	public void setDescription(String newDescription) throws DataAccessException,
			ResourceNotAvailableException, InSufficientPrivilegeException {
		// Setting a description is refused, since none is stored.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#setExecutionCount(int, int)
	 */
	public void setExecutionCount(int queryInstanceId, int executionCount)
			throws DataAccessException, InSufficientPrivilegeException {
		// Execution count cannot be set.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#setName(java.lang.String)
	 */
	public void setName(String newName) throws DataAccessException,
			DuplicateNameException, ResourceNotAvailableException,
			InSufficientPrivilegeException {
		// The name is a constant, so renaming is refused.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#setOwner(com.ibm.datatools
	 * .dsoe.wcc.User)
	 */
	public void setOwner(User newOwner) throws DataAccessException,
			InSufficientPrivilegeException {
		// No owner field exists to change.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#setReady()
	 */
	public void setReady() throws DataAccessException,
			InSufficientPrivilegeException {
		// The workload cannot be marked ready.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#unlock()
	 */
	public boolean unlock() throws DataAccessException,
			InSufficientPrivilegeException, ResourceNotAvailableException {
		// Unlocking is refused, matching lock.
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean getFullTaskInformation(Task task) throws DataAccessException {
		// Fills in nothing on the task and answers false for any task.
		return false;
	}


	/**
	 * The access model of the statement's workload, as an advisor sets it; none at first.
	 */
	private WorkloadInfo tamInfo;

	public WorkloadInfo getTAMInfo() {
		return tamInfo;
	}

	/**
	 * Stores the value with no check; passing null clears it.
	 */
	public void setTAMInfo(WorkloadInfo tamInfo) {
		this.tamInfo = tamInfo;
	}

	/**
	 * The one statement, whatever the advisor.
	 */
	public SQLCollection getExplainedStatements(Connection con, String advisor) {
		return sqlCollection;
	}

	/**
	 * A single statement belongs to no stored workload: no ID (0) and no temporary tables.
	 */
	public int getId() {
		return 0;
	}

	public List<com.ibm.datatools.dsoe.wcc.DGTTInfo> getDGTTDefinition() {
		// A new empty list on each call, so a caller that changes it does not affect later calls.
		return new ArrayList<com.ibm.datatools.dsoe.wcc.DGTTInfo>();
	}

	/** No temporary tables to keep. */
	public void saveDGTTDefinition(List<String> dgttDefinition) {
	}

	public boolean isDGTTDefinitionExist() {
		// Always false, in line with the empty list from getDGTTDefinition.
		return false;
	}

	/** No stored workload, so no analysis results. */
	public boolean hasAnalysisResult(com.ibm.datatools.dsoe.wcc.WorkloadInfoType type) {
		return false;
	}
}
