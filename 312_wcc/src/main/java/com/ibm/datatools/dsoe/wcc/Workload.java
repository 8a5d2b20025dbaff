package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.IExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.exception.WCCIOException;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The interface for a Workload.
 */

public interface Workload extends Notifiable {
	/**
	 * @return the workload's ID
	 */
	public int getId();

	/** The connection this workload reads and writes its tables through. */
	public Connection getConnection();

	/** When the workload was created; null where its tables record no creation time (the z/OS workload's). */
	public default java.sql.Timestamp getCreateTime() {
		return null;
	}

	/**
	 * Sets the statement count the workload gives without asking the database; a negative count has
	 * it ask again. A workload that keeps no count (it always asks) has nothing to set.
	 */
	public default void setQueryCount(int queryCount) {
	}

	/** Points the workload at a (new) connection; a workload with no connection of its own has none to set. */
	public default void setConnection(Connection con) {
	}

	/**
	 * @return the statements declaring the global temporary tables the workload's statements use,
	 *         in their order
	 */
	public List<DGTTInfo> getDGTTDefinition() throws DataAccessException, java.sql.SQLException;

	/**
	 * Keeps the given DGTT statements as the workload's DGTT definition, in their order, in place of
	 * those it had.
	 */
	public void saveDGTTDefinition(List<String> dgttDefinition) throws DataAccessException;

	/**
	 * Whether the workload has a DGTT definition.
	 */
	public boolean isDGTTDefinitionExist() throws DataAccessException, java.sql.SQLException;

	/**
	 * Whether the workload keeps an analysis result (workload info) of the given type, or of any
	 * type when the type is null; false when it cannot be read.
	 */
	public boolean hasAnalysisResult(WorkloadInfoType type);

	/**
	 * Gets the name of the workload.
	 */
	String getName();

	/**
	 * Sets the name of the workload.
	 * 
	 * @param name
	 *            the name.
	 */
	void setName(String name) throws DataAccessException,
			DuplicateNameException, ResourceNotAvailableException,
			InSufficientPrivilegeException;

	/**
	 * Gets the description of the workload.
	 * 
	 * @return the string.
	 */
	String getDescription();

	/**
	 * Sets the description of the workload.
	 * 
	 * @param description
	 *            the description.
	 */
	void setDescription(String description) throws DataAccessException,
			ResourceNotAvailableException, InSufficientPrivilegeException;

	/**
	 * Gets the status of the workload.
	 * 
	 * @return the status.
	 */
	WorkloadStatusType getStatus();

	/**
	 * Gets a list of sources under the workload.
	 * 
	 * @return a set of the source.
	 */
	Map getSources() throws ResourceNotFoundException;

	/**
	 * Gets a <code>Source</code> under the workload.
	 * 
	 * @param name
	 *            the name of the source.
	 * @return the source.
	 */
	Source getSource(String name) throws ResourceNotFoundException;

	/**
	 * Adds new <code>Source</code>s to the workload.
	 * 
	 * @param sources
	 *            the sources to be added.
	 * @throws DataAccessException
	 * @throws InSufficientPrivilegeException
	 * @throws ResourceNotAvailableException
	 * @throws DuplicateNameException
	 */
	void addSources(List sources) throws DataAccessException,
			ResourceNotAvailableException, DuplicateNameException,
			InSufficientPrivilegeException;

	/**
	 * Deletes selected <code>Source</code> from the workload.
	 * 
	 * @param sources
	 *            a list of all the sources to be deleted.
	 * @throws DataAccessException
	 * @throws InSufficientPrivilegeException
	 * @throws ResourceNotFoundException
	 */
	void deleteSources(List sources) throws DataAccessException,
			ResourceNotAvailableException, InSufficientPrivilegeException,
			ResourceNotFoundException;

	/**
	 * Gets a set of the users for the workload.
	 * 
	 * @param privilegeType
	 *            Packet wether the user has a USER or OWNER privilege fo the
	 *            workload.
	 * @return Collection of Users.
	 * @throws DataAccessException
	 */
	UserCollection getUsers(UserPrivilegeType privilegeType)
			throws DataAccessException;

	/**
	 * Adds new users for the workload.
	 * 
	 * @param users
	 *            the users to be added.
	 * @param privilegeType
	 *            the privilege type of the users.
	 * @throws InSufficientPrivilegeException
	 * @throws DataAccessException
	 */
	void addUsers(List users, UserPrivilegeType privilegeType)
			throws DataAccessException, InSufficientPrivilegeException;

	/**
	 * Removes existing users for the workload.
	 * 
	 * @param users
	 *            the users to be removed.
	 * @throws InSufficientPrivilegeException
	 * @throws DataAccessException
	 */
	void removeUsers(List users) throws DataAccessException,
			InSufficientPrivilegeException;

	/**
	 * Gets the owner of the workload.
	 * 
	 * @return the owner.
	 */
	User getOwner();

	/**
	 * Sets the owner of the workload.
	 * 
	 * @param owner
	 *            the owner.
	 * @throws DataAccessException
	 */
	void setOwner(User owner) throws DataAccessException,
			InSufficientPrivilegeException;

	/**
	 * Gets collection of <code>SQL</code> definitions or statements of the
	 * workload according to a specific time interval.
	 * 
	 * @param isSeparateAPT
	 *            determine use APT Statements or not.
	 * @param from
	 *            from <code>Timestamp</code>.
	 * @param to
	 *            to <code>Timestamp</code>.
	 * @return the collection of <code>SQL</code>s.
	 * @throws ResourceNotFoundException
	 */
	Map getStatements(boolean isSeparateAPT, Timestamp from, Timestamp to)
			throws DataAccessException, ResourceNotFoundException;

	/**
	 * Gets collection of <code>SQL</code> definitions or statements of the
	 * workload.
	 * 
	 * @param isSeparateAPT
	 *            determine use APT Statements or not.
	 * @return the collection of <code>SQL</code>s.
	 * @throws ResourceNotFoundException
	 */
	Map getStatements(boolean isSeparateAPT) throws DataAccessException,
			ResourceNotFoundException;

	/**
	 * Gets collection of <code>SQL</code> definitions or statements of the
	 * workload according to a specific time interval.
	 * 
	 * @param c
	 *            Connection to read from Repository
	 * @param from
	 *            from <code>Timestamp</code>.
	 * @param to
	 *            to <code>Timestamp</code>.
	 * @return the collection of <code>SQL</code>s.
	 * @throws ResourceNotFoundException
	 */
	SQLCollection getStatements(Connection c, Timestamp from, Timestamp to)
			throws DataAccessException, ResourceNotFoundException;

	/**
	 * Gets collection of <code>SQL</code> definitions or statements of the
	 * workload.
	 * 
	 * @param c
	 *            Connection to read from Repository
	 * @return the collection of <code>SQL</code>s.
	 * @throws ResourceNotFoundException
	 */
	SQLCollection getStatements(Connection c) throws DataAccessException,
			ResourceNotFoundException;

	/**
	 * Gets a <code>SQL</code> definition or statement of the workload.
	 * 
	 * @param id
	 *            the <code>SQL</code> id.
	 * @return the <code>SQL</code> definition.
	 * @throws DataAccessException
	 */
	SQL getStatement(int id) throws DataAccessException;

	/**
	 * Gets a given list of <code>SQL</code> definitions.
	 * 
	 * @param statementIds
	 *            the <code>statementId</code>s to get information for
	 * @return the collection of <code>SQL</code>s.
	 * @throws DataAccessException
	 * 
	 */
	SQLCollection getStatements(List<Integer> statementIds)
			throws DataAccessException;

	/**
	 * Deletes an existing <code>SQL</code> definition or statement of the
	 * workload.
	 * 
	 * @param id
	 *            the id of the <code>SQL</code> definition..
	 * @throws DataAccessException
	 * @throws InSufficientPrivilegeException
	 * @throws ResourceNotAvailableException
	 */
	void deleteStatement(int id) throws DataAccessException,
			ResourceNotAvailableException, InSufficientPrivilegeException;

	/**
	 * Deletes all existing <code>SQL</code> definitions or statements of the
	 * workload.
	 */
	void deleteStatements() throws DataAccessException,
			ResourceNotAvailableException;

	/**
	 * Deletes existing <code>SQL</code> definitions or statements of the
	 * workload according to a specific time interval.
	 * 
	 * @param from
	 *            from <code>Timestamp</code>.
	 * @param to
	 *            to <code>Timestamp</code>.
	 */
	void deleteStatements(Timestamp from, Timestamp to)
			throws DataAccessException, ResourceNotAvailableException;

	/**
	 * Adds a new <code>SQL</code> definition for the workload.
	 * 
	 * @param collid
	 *            the collection id of the <code>SQL</code> definition.
	 * @param statement
	 *            the text of the <code>SQL</code> definition.
	 * @throws DataAccessException
	 * @throws InSufficientPrivilegeException
	 * @throws ResourceNotAvailableException
	 */
	int addStatement(String collid, String statement)
			throws DataAccessException, InSufficientPrivilegeException,
			ResourceNotAvailableException;

	/**
	 * Gets a collection of <code>Task</code>s under the workload.
	 * 
	 * @return the collection of <code>Task</code>s.
	 * @throws DataAccessException
	 * @throws ResourceNotFoundException
	 */
	TaskCollection getTasks() throws DataAccessException,
			ResourceNotFoundException;

	/**
	 * Removes a specific <code>Task</code> under the workload.
	 * 
	 * @param taskId
	 *            the id of the task.
	 * @throws DataAccessException
	 * @throws InSufficientPrivilegeException
	 * @throws ResourceNotAvailableException
	 * @throws ResourceNotFoundException
	 */
	void removeTask(int taskId) throws DataAccessException,
			InSufficientPrivilegeException, ResourceNotAvailableException,
			ResourceNotFoundException;

	/**
	 * Gets a specific <code>WorkloadInfo</code> of the workload.
	 * 
	 * @param type
	 *            the type of the <code>WorkloadInfo</code>.
	 * @param name
	 *            the name of the <code>WorkloadInfo</code>.
	 * @param ts
	 *            the timestamp of the <code>WorkloadInfo</code>.
	 * @return the <code>WorkloadInfo</code>.
	 * @throws DataAccessException
	 * 
	 * @throws ResourceNotFoundException
	 */
	WorkloadInfo getWorkloadInfo(WorkloadInfoType type, String name,
			Timestamp ts) throws DataAccessException, ResourceNotFoundException,
			DSOEException;

	/**
	 * Saves the <code>WorkloadInfo</code> of the workload.
	 * 
	 * @param wi
	 *            the <code>WorkloadInfo</code>.
	 * @throws DataAccessException
	 */
	void addWorkloadInfo(WorkloadInfoType type, WorkloadInfo wi)
			throws DataAccessException, DSOEException;

	/**
	 * Deletes all specific <code>WorkloadInfo</code>s of an OE tool for the
	 * workload according to a specific time interval.
	 * 
	 * @param type
	 *            the type of the <code>WorkloadInfo</code>s.
	 * @param name
	 *            the name of the <code>WorkloadInfo</code>s.
	 * @param from
	 *            from <code>Timestamp</code>.
	 * @param to
	 *            to <code>Timestamp</code>.
	 * @throws DataAccessException
	 */
	void deleteWorkloadInfo(WorkloadInfoType type, String name, Timestamp from,
			Timestamp to) throws DataAccessException;

	/**
	 * Gets all <code>WorkloadHistory</code>s of the workload according to a
	 * specific time interval.
	 * 
	 * @param from
	 *            from <code>Timestamp</code>.
	 * @param to
	 *            to <code>Timestamp</code>.
	 * @throws DataAccessException
	 */
	WorkloadHistoryCollection getEvents(Timestamp from, Timestamp to)
			throws DataAccessException;

	/**
	 * Adds a new <code>WorkloadHistory</code> of the workload.
	 * 
	 * @param from
	 *            the timestamp when the event began.
	 * @param to
	 *            the timestamp when the event ended.
	 * @param type
	 *            the <code>EventType</code> of the event.
	 * @param description
	 *            the description of the event.
	 * @param status
	 *            the <code>EventStatusType</code> of the event.
	 * @throws DataAccessException
	 */
	void addEvent(Timestamp from, Timestamp to, EventType type, String description,
			EventStatusType status) throws DataAccessException;

	/**
	 * Sets the workload to ready.
	 * 
	 * @throws DataAccessException
	 * @throws InSufficientPrivilegeException
	 */
	void setReady() throws DataAccessException,
			InSufficientPrivilegeException;

	/**
	 * Locks the workload.
	 * 
	 * @throws DataAccessException
	 * @throws InSufficientPrivilegeException
	 * @throws ResourceNotAvailableException
	 */
	boolean lock() throws DataAccessException,
			ResourceNotAvailableException, InSufficientPrivilegeException;

	/**
	 * Unlocks the workload.
	 * 
	 * @throws InSufficientPrivilegeException
	 * @throws DataAccessException
	 * @throws ResourceNotAvailableException
	 */
	boolean unlock() throws DataAccessException,
			InSufficientPrivilegeException, ResourceNotAvailableException;

	/**
	 * Analyzes the workload.
	 * 
	 * @param p
	 *            the <code>WorkloadProcessor</code> to analyze the workload.
	 * @param async
	 *            whether the analysis runs asynchronously.
	 * @param properties
	 *            the properties for the analysis.
	 * @param subscriber
	 *            the subscriber to be notified.
	 * @return a WorkloadInfo.
	 * @throws DSOEException
	 */
	WorkloadInfo analyze(WorkloadProcessor p, boolean async,
			Properties properties, Notifiable subscriber) throws DSOEException;

	/**
	 * Workload is itself a Notifiable, so one workload can be passed as the subscriber to analyze
	 * or to a WorkloadProcessor.
	 */
	@Override
	void notify(Notification notification);

	/**
	 * List all the operations that is available for this workload.
	 * 
	 * @return the available operations.
	 */
	public List getAvailableOperations();

	/**
	 * The timestamps in the returned raw List are the ones to pass to getExplainInfo and
	 * getParseInfo for the same statement.
	 */
	List listExplainTimestamp(SQL statement) throws DataAccessException;

	/**
	 * No checked exception is declared here, unlike listExplainTimestamp, so callers have no
	 * DataAccessException to handle. The explain information is of the workload's platform: a
	 * z/OS workload gives the z/OS ExplainInfo, an LUW workload the LUW one; the caller's type
	 * names which it expects.
	 */
	<T extends IExplainInfo> T getExplainInfo(SQL statement, Timestamp timestamp);

	/**
	 * Same contract as getExplainInfo: keyed by statement and timestamp, with no checked
	 * exception.
	 */
	ParseInfo getParseInfo(SQL statement, Timestamp timestamp);

	/**
	 * The statement is addressed by the same int id used by getStatement and deleteStatement, not
	 * by an SQL object.
	 */
	void setExecutionCount(int statementId, int count)
			throws DataAccessException, InSufficientPrivilegeException;

	/**
	 * Time values are float here and in the workload-wide totals below, so sums of large values
	 * lose precision.
	 */
	void setAccumulatedCPUTime(int statementId, float time)
			throws DataAccessException, InSufficientPrivilegeException;

	void setAccumulatedElapseTime(int statementId, float time)
			throws DataAccessException, InSufficientPrivilegeException;

	/**
	 * The shown contract declares only DataAccessException, so no privilege check is signalled to
	 * the caller.
	 */
	void gatherTableUsage() throws DataAccessException;

	void gatherIndexUsage() throws DataAccessException;

	/**
	 * Unlike getStatus, this may read the repository and can throw DataAccessException.
	 */
	ExplainStatusType getExplainStatus() throws DataAccessException;

	/**
	 * Callers can check this before relying on getWorkloadAccumulatedCPUTime or per-statement CPU
	 * values.
	 */
	boolean isCPUTimeAvailable() throws DataAccessException;

	/**
	 * The returned timestamps are per statement, like listExplainTimestamp.
	 */
	List listObjectRuntimeInfoTimestamp(SQL statement) throws DataAccessException;

	/**
	 * ResourceNotFoundException is declared here and on the other monitor methods, so each monitor
	 * call must handle it.
	 */
	MonitorType getMonitorType() throws DataAccessException,
			ResourceNotFoundException;

	/**
	 * Enabling and disabling can fail on privilege as well as on a missing resource;
	 * isMonitorEnabled cannot fail on privilege.
	 */
	void enableMonitor() throws DataAccessException,
			InSufficientPrivilegeException, ResourceNotFoundException;

	void disableMonitor() throws DataAccessException,
			InSufficientPrivilegeException, ResourceNotFoundException;

	boolean isMonitorEnabled() throws DataAccessException,
			ResourceNotFoundException;

	/**
	 * Unlike the other monitor methods, this lists ResourceNotFoundException before
	 * DataAccessException; both must be handled.
	 */
	public MonitorStatusType getMonitorStatus()
			throws ResourceNotFoundException, DataAccessException;

	/**
	 * This is the workload-level total for the execution count set per statement by
	 * setExecutionCount, returned as an int.
	 */
	public int getWorkloadAccumulatedExecutionCount() throws DataAccessException;

	/**
	 * This is the workload-level total for the elapsed time set per statement by
	 * setAccumulatedElapseTime.
	 */
	public float getWorkloadAccumulatedElapseTime() throws DataAccessException;

	/**
	 * This is the workload-level total for the CPU time set per statement by
	 * setAccumulatedCPUTime.
	 */
	public float getWorkloadAccumulatedCPUTime() throws DataAccessException;

	/**
	 * No checked exception is declared, unlike getQueryCount.
	 */
	public int getAnalysisCount();

	public int getQueryCount() throws DataAccessException;

	/**
	 * This counts only a subset of the statements counted by getQueryCount.
	 */
	public int getQueryCountLackFullExplainInfo() throws DataAccessException;

	/**
	 * The ID of the workload's last explain task, 0 if it was never explained.
	 */
	public Integer getLastExplainTaskId() throws DataAccessException;

	/**
	 * This overload narrows the statements by both statement ids and task ids. It adds
	 * InSufficientPrivilegeException, which the other Connection overloads do not declare.
	 */
	SQLCollection getStatements(Connection c, List<Integer> statementids,
			List<Integer> taskIds, int verionMode)
			throws DataAccessException, ResourceNotFoundException,
			InSufficientPrivilegeException;

	/**
	 * Exports the workload.
	 * 
	 * @param name - Export file name
	 * @param type - the granularity of the export.
	 * @throws DuplicateNameException 
	 * @throws WCCIOException 
	 * @throws ResourceNotAvailableException 
	 * @throws InSufficientPrivilegeException 
	 * @throws DataAccessException 
	 */
	public void exportWorkload(String name, WorkloadGranularityType type)
			throws DuplicateNameException, DataAccessException,
			InSufficientPrivilegeException, ResourceNotAvailableException,
			WCCIOException;

	/**
	 * IllegalArgumentException is declared explicitly, so the shown contract lets skipUsers be
	 * rejected.
	 */
	public SQLCollection getStatementsNotExplained(Connection c, int skipUsers)
			throws DataAccessException, ResourceNotFoundException,
			InSufficientPrivilegeException, IllegalArgumentException;

	/**
	 * This returns a boolean instead of throwing, so callers must check it to learn whether the
	 * task was filled in.
	 */
	public boolean getFullTaskInformation(Task t) throws DataAccessException;
	
	/**
	 * This is the same lookup as the overload above, limited to one Task.
	 */
	public SQLCollection getStatementsNotExplained(Connection c,Task task, int skipUsers)
	throws DataAccessException, ResourceNotFoundException,
	InSufficientPrivilegeException, IllegalArgumentException;

	/**
	 * The statements of this workload for a workload advisor (named by its task type, e.g. WSA)
	 * to read with their explain information.
	 */
	public SQLCollection getExplainedStatements(Connection c, String advisor)
	throws DataAccessException;


	/**
	 * The access model (TAM info) built for the workload's explained statements, kept in memory for
	 * the workload advisors; null when none has been built.
	 */
	public WorkloadInfo getTAMInfo();

	/**
	 * Keeps the access model built for the workload; null clears it.
	 */
	public void setTAMInfo(WorkloadInfo tamInfo);

}
