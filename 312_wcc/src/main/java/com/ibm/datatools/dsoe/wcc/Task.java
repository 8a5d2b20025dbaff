package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;

import java.sql.Timestamp;
import java.util.List;
import java.util.Properties;

/**
 * A scheduled task over a workload. Most setters can fail on data access, on an invalid schedule,
 * or on missing privilege.
 */
public interface Task
{
	public int getId();

	public TaskType getType();

	public Timestamp getStartTime();

	/**
	 * Only the start time, end time and interval setters also take a user name and password; the
	 * other setters take none.
	 */
	public void setStartTime(Timestamp startTime, String urName, String urPassword)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException;

	public Timestamp getEndTime();

	/** When the task's run began; null before it runs. */
	public Timestamp getActualStartTS();

	/** When the task's run ended; null before it ends. */
	public Timestamp getActualEndTS();

	/** Sets when the task's run began, as another copy of the task was told. */
	public void setActualStartTS(Timestamp actualStartTS);

	/** Sets when the task's run ended, as another copy of the task was told. */
	public void setActualEndTS(Timestamp actualEndTS);

	/** Whether the task's description (an explain task's counts of statements) is still to be read. */
	public boolean isNeedGetDesciption();

	public void setEndTime(Timestamp endTime, String urName, String urPassword)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException;

	public int getInterval();

	public void setInterval(int interval, String urName, String urPassword)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException;

	public Timestamp getConsolidationTime();

	public void setConsolidationTime(Timestamp consolidation_time)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException;

	public Object getSubType();

	public boolean getConsolidateRuntimeInfo();

	public void setConsolidateRuntimeInfo(boolean ConsoHistory)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException;

	/**
	 * The access-plan setting is a ConsolidateAccessPlan value, while the other consolidation
	 * settings are plain booleans.
	 */
	public ConsolidateAccessPlan getConsolidateAccessPlan();

	public void setConsolidateAccessPlan(ConsolidateAccessPlan ConsoAPlan)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException;

	public boolean getConsolidateLiteralValue();

	public void setConsolidateLiteralValue(boolean ConsoLiteral)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException;

	public boolean getKeepStatements();

	public void setKeepStatements(boolean keepStatements)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException;

	public boolean getStartTrace();

	public void setStartTrace(boolean isTrace) throws DataAccessException,
			IllegalTaskScheduleException, InSufficientPrivilegeException;

	public boolean getStopTrace();

	public void setStopTrace(boolean stopTrace) throws DataAccessException,
			IllegalTaskScheduleException, InSufficientPrivilegeException;

	public int getWarmUpTime();

	public void setWarmUpTime(int warmupTime) throws DataAccessException,
			IllegalTaskScheduleException, InSufficientPrivilegeException;

	public Properties getProperties() throws DataAccessException;

	public void setProperties(Properties properties)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException;

	/**
	 * Status, error text and properties are declared to throw DataAccessException, so reading them
	 * may need a data-access call.
	 */
	public EventStatusType getStatus() throws DataAccessException;

	public void cancel() throws DataAccessException,
			InSufficientPrivilegeException;

	public Object getObject();

	public String getOwner();

	public String getError() throws DataAccessException;

	public List getExceptions();

	public void recover() throws DataAccessException,
			IllegalTaskScheduleException, InSufficientPrivilegeException;

	public void restart() throws DataAccessException,
			IllegalTaskScheduleException, InSufficientPrivilegeException;

	public void setSnapshotWorkloads(List wkLoads)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException;

	public int getAdminSchedulerTaskId();

	// schedules the task in the client
	public void scheduleInClient() throws DataAccessException,
			IllegalTaskScheduleException, InSufficientPrivilegeException;

	// schedules the task in the admin scheduler
	public void scheduleInAdminScheduler(String urName, String urPWD)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException;

	/**
	 * The plain scheduling entry point. It takes the same credentials as scheduleInAdminScheduler.
	 */
	public void schedule(String urName, String urPWD)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException;

	// getter setter for data sharing members selected
	public List getDataSharingMembers() throws DataAccessException;

	public void setDataSharingMembers(List dataSharingMembers)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException;

	/**
	 * Adapters are looked up by Class, so setAdapter with the same class supplies what getAdapter
	 * returns for it.
	 */
	public Object getAdapter(Class adapter);

	public void setAdapter(Class clazz, Object object);

	public void setPreviousTask(Task prevTask);

	//get the flag to indicate if this task has been finished
	public boolean isFinished();

	/** The status last set on this task in memory, without reading the database. */
	public EventStatusType getMemoryTaskStatus();

	public void addStatusChangedListener(ITaskStatusChangedListener statusChangedListener);

	public void setListTaskListener(IListTaskListener listTaskListener);

	public void setStartEndTimeChangedListener(ITaskStartEndTimeChangedListener taskStartEndTimeChangedListener);

}
