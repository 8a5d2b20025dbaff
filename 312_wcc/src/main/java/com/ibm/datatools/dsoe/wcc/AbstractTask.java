package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.ICancelable;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AbstractTask provide default implementation of Task
 * 
 * 
 */
public abstract class AbstractTask implements Task,ICancelable
{
	
	/**
	 * Only one status listener is held at a time; setting a new one replaces the previous
	 * reference rather than adding to it.
	 */
	private ITaskStatusChangedListener taskStatusChangedListener;
	private ITaskStartEndTimeChangedListener taskStartEndTimeChangedListener;
	private IListTaskListener listTaskListener;
	/**
	 * Kept apart from the single status listener above, so a task can carry both a single listener
	 * and a list of listeners at once.
	 */
	private List taskStatusChangedListeners;
	
	protected ITaskListener taskListener;
	
	/**
	 * Keyed by the requested Class, so each class maps to at most one adapter object; a second put
	 * for the same class replaces the first.
	 */
	private Map<Class, Object> adapterMap;
	//hold the scheduling status of the task
	private TaskScheduleStatus scheduleStatus = new TaskScheduleStatus(this);
	
	protected com.ibm.datatools.dsoe.common.input.Notifiable caller; 
	
	/**
	 * The schedule status is registered as its own adapter so getAdapter(TaskScheduleStatus.class)
	 * returns the same object as getScheduleStatus().
	 */
	public AbstractTask()
	{
		adapterMap = new HashMap<Class, Object>();
		adapterMap.put(TaskScheduleStatus.class, scheduleStatus);
	}
	
	/**
	 * Returns null for any class never registered through the constructor or setAdapter.
	 */
	public Object getAdapter(Class adapter)
	{
		return adapterMap.get(adapter);
	}

	/**
	 * Calling this with TaskScheduleStatus.class replaces the registered adapter, after which
	 * getAdapter and getScheduleStatus can return different objects.
	 */
	public void setAdapter(Class adapter, Object adapterObject)
	{
		adapterMap.put(adapter, adapterObject);
	}
	
	public TaskScheduleStatus getScheduleStatus() {
		return this.scheduleStatus;
	}
	
	/**
	 * Zero stands for "no admin scheduler task" in this default; subclasses that schedule tasks
	 * override it.
	 */
	public int getAdminSchedulerTaskId() {
		return 0;
	}

	public boolean getConsolidateLiteralValue() {
		return false;
	}

	public boolean getConsolidateRuntimeInfo() {
		return false;
	}

	public Timestamp getConsolidationTime() {
		return null;
	}

	/**
	 * Returns null, not an empty list, so callers must check for null before iterating.
	 */
	public List getDataSharingMembers() throws DataAccessException {
		return null;
	}

	public boolean getStartTrace() {
		return false;
	}

	public boolean getStopTrace() {
		return false;
	}

	public int getWarmUpTime() {
		return 0;
	}

	/**
	 * Default is a no-op: nothing is scheduled and no exception is thrown, even though the
	 * signature allows it.
	 */
	public void scheduleInAdminScheduler(String authid,
			String password)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException {
		
	}

	public void scheduleInClient() throws DataAccessException,
			IllegalTaskScheduleException, InSufficientPrivilegeException {
		
	}

	public void setConsolidateLiteralValue(boolean consolidateLiteralValue)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException {
		
	}

	public void setConsolidateRuntimeInfo(boolean consolidateRuntimeInfo)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException {
		
	}

	public void setConsolidationTime(Timestamp consolidationTime) throws DataAccessException, IllegalTaskScheduleException, InSufficientPrivilegeException {
		
	}

	public void setDataSharingMembers(List dataSharingMembers)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException {
		
	}

	public void setSnapshotWorkloads(List workloadNames)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException {
		
	}

	public void setStartTrace(boolean startTrace) throws DataAccessException,
			IllegalTaskScheduleException, InSufficientPrivilegeException {
		
	}

	public void setStopTrace(boolean stopTrace) throws DataAccessException,
			IllegalTaskScheduleException, InSufficientPrivilegeException {
		
	}

	public void setWarmUpTime(int warmUpTime) throws DataAccessException,
			IllegalTaskScheduleException, InSufficientPrivilegeException {
		
	}

	/**
	 * A task built on these defaults never reports itself finished, so a caller polling this
	 * method waits indefinitely unless a subclass overrides it.
	 */
	public boolean isFinished() {
		return false;
	}

	public boolean isNeedGetDesciption() {
		return false;
	}

	public void restart() throws DataAccessException,
			IllegalTaskScheduleException, InSufficientPrivilegeException {
	}
	
	public void setInputSource(int soureType) {
		//AbstractTask does nothing here
	}
	/**
	 * Set the task status changed listener
	 * 
	 * @param taskStatusChangedListener The task status changed listener
	 */
	public void setStatusChangedListener( ITaskStatusChangedListener taskStatusChangedListener)
	{
		this.taskStatusChangedListener = taskStatusChangedListener; 
	}
	
	/**
	 * Set multiple task status changed listeners
	 * 
	 * @param taskStatusChangedListeners List of ITaskStatusChangedListener objects
	 */
	public void setStatusChangedListeners( List taskStatusChangedListeners)
	{
		// The caller's list is stored by reference, so later changes the caller makes to it are
		// seen by this task.
		this.taskStatusChangedListeners = taskStatusChangedListeners;
	}
	
	/**
	 * Set the task start end time changed listener
	 * 
	 * @param taskStartEndTimeChangedListener the task start end time changed listener
	 */
	public void setStartEndTimeChangedListener( ITaskStartEndTimeChangedListener taskStartEndTimeChangedListener)
	{
		this.taskStartEndTimeChangedListener = taskStartEndTimeChangedListener;
	}
	
	/**
	 * Get the task status changed listener
	 * 
	 * @return the task status changed listener
	 */
	public ITaskStatusChangedListener getStatusChangedListener()
	{
		return this.taskStatusChangedListener;
	}
	
	/**
	 * Get the task start end time changed listener
	 * 
	 * @return the task start end time changed listener
	 */
	public ITaskStartEndTimeChangedListener getStartEndTimeChangedListener()
	{
		return this.taskStartEndTimeChangedListener;
	} 
	
	/**
	 * Get the list task listener
	 * 
	 * @return the list task listener
	 */
	public IListTaskListener getListTaskListener()
	{
		return this.listTaskListener;
	}
	
	/**
	 * Set the list task listener
	 * 
	 * @param listTaskListener the list task listener
	 */
	public void setListTaskListener( IListTaskListener listTaskListener)
	{
		this.listTaskListener = listTaskListener;
	}
	
	/**
	 * Set the task listener
	 * 
	 * @param taskListener the specified ITaskListener object
	 */
	public void setTaskListener( ITaskListener taskListener)
	{
		// Held in a protected field so subclasses can report progress to it directly.
		this.taskListener = taskListener;
	}
	
	/**
	 * set Operation Notifier
	 * @param caller Notifiable
	 */
	public void setNotifiable(com.ibm.datatools.dsoe.common.input.Notifiable caller) {
		// Subclasses read the protected caller field to send operation notifications; it stays
		// null until this is set.
		this.caller = caller;
	}

	
	
	
}
