package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskType;

import java.sql.Timestamp;
import java.util.List;

/**
 * Holds the scheduling progress of one Task. The task must be non-null for getProperStartTime and
 * getProperEndTime.
 */
public class TaskScheduleStatus
{
	private String taskid;//id of task
	
	private int explainedQueryCount;//already Explained queries in the the task 
	
	private int totalQueryCount;//total queries in the task
	
	private List stmtIDList;//List<Integer (StmtID)>
	
	private Task task;
	
	private Timestamp startTime;
	
	private Timestamp endTime;
	
	private EventStatusType status;

	public TaskScheduleStatus(Task task){
		this.task = task;
	}
	/**
	 * @return the task
	 */
	public Task getTask()
	{
		return task;
	}
	
	/**
	 * @param task the task to set
	 */
	public void setTask(Task task)
	{
		this.task = task;
	}
	
	/**
	 * @return the explainedQueryCount
	 */
	public int getExplainedQueryCount()
	{
		return explainedQueryCount;
	}

	
	/**
	 * @param explainedQueryCount the explainedQueryCount to set
	 */
	public void setExplainedQueryCount(int explainedQueryCount)
	{
		this.explainedQueryCount = explainedQueryCount;
	}

	
	/**
	 * @return the totalQueryCount
	 */
	public int getTotalQueryCount()
	{
		return totalQueryCount;
	}

	
	/**
	 * @param totalQueryCount the totalQueryCount to set
	 */
	public void setTotalQueryCount(int totalQueryCount)
	{
		this.totalQueryCount = totalQueryCount;
	}
	
	/**
	 * @return the stmtIDList
	 */
	public List getStmtIDList() {
		return stmtIDList;
	}
	
	/**
	 * @param stmtIDList the stmtIDList to set
	 */
	public void setStmtIDList(List stmtIDList) {
		this.stmtIDList = stmtIDList;
	}
	
	/**
	 * True only when the counts are equal and positive. A task with 0 of 0 explained reports
	 * false.
	 */
	public boolean isAllExplained(){
		if(explainedQueryCount == totalQueryCount && explainedQueryCount >0)
			return true;
		return false;
	}
	
	/**
	 * @return the startTime
	 */
	public Timestamp getStartTime()
	{
		return startTime;
	}
	
	/**
	 * @param startTime the startTime to set
	 */
	public void setStartTime(Timestamp startTime)
	{
		this.startTime = startTime;
	}
	
	/**
	 * @return the endTime
	 */
	public Timestamp getEndTime()
	{
		return endTime;
	}
	
	/**
	 * @param endTime the endTime to set
	 */
	public void setEndTime(Timestamp endTime)
	{
		this.endTime = endTime;
	}
	
	/**
	 * @return the status
	 */
	public EventStatusType getStatus()
	{
		return status;
	}
	
	/**
	 * @param status the status to set
	 */
	public void setStatus(EventStatusType status)
	{
		this.status = status;
	}
	
	/**
	 * A status that has not been set yet counts as not finished.
	 */
	public boolean isFinish(){
		if(status ==null){
			return false;
		}
		if(EventStatusType.FINISHED.equals(status))
			return true;
		return false;
	}
	
	public Timestamp getProperStartTime(){
	
		// For CAPTURE and MONITOR the planned task time is returned even if it is null, and the
		// recorded startTime is ignored.
		if(TaskType.CAPTURE.equals(task.getType()) || TaskType.MONITOR.equals(task.getType())){//not considering actual running situation, only considering plan
			return task.getStartTime();
		}
		// For other types the actual start time wins, and the planned time is used only when none
		// was recorded.
		if(startTime != null){
			return startTime;
		}else if(task.getStartTime()!= null){
			return task.getStartTime();
		}
		return null;
		
	}
	
	public Timestamp getProperEndTime(){
		// Same rule as getProperStartTime: planned time for CAPTURE and MONITOR, otherwise the
		// actual end time, then the planned one.
		if(TaskType.CAPTURE.equals(task.getType()) || TaskType.MONITOR.equals(task.getType())){//not considering actual running situation, only considering plan
			return task.getEndTime();
		}
		if(endTime!=null){
			return endTime;
		}else if(task.getEndTime()!=null){
			return task.getEndTime();
		}
		return null;
	}
}
