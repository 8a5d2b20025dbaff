package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.wcc.CaptureType;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskType;

import java.sql.Timestamp;
import java.util.List;

/**
 * for a ongoing task, record the explain status of task, and the real start/end time of a task
 */
public class TaskScheduleStatus {

	private String taskid;
	
	private int explainedQueryCount;
	private int totalQueryCount;
	
	private List stmtIDList;
	
	private Task task;
	
	// the recorded start and end time of the task
	private Timestamp startTime;
	private Timestamp endTime;
	private EventStatusType status;
	
	public TaskScheduleStatus(Task task) {
		this.task = task;
	}

	public Task getTask() {
		return task;
	}

	public void setTask(Task task) {
		this.task = task;
	}

	public int getExplainedQueryCount() {
		return explainedQueryCount;
	}

	public void setExplainedQueryCount(int explainedQueryCount) {
		this.explainedQueryCount = explainedQueryCount;
	}

	public int getTotalQueryCount() {
		return totalQueryCount;
	}

	public void setTotalQueryCount(int totalQueryCount) {
		this.totalQueryCount = totalQueryCount;
	}

	public List getStmtIDList() {
		return stmtIDList;
	}

	public void setStmtIDList(List stmtIDList) {
		this.stmtIDList = stmtIDList;
	}
	/**
	 * At least one query is required: 0 of 0 gives false, 4 of 5 gives false, and 5 of 5 gives
	 * true.
	 */
	public boolean isAllExplained(){
		if(explainedQueryCount==totalQueryCount && explainedQueryCount>0) return true; 
		return false;
	}

	public Timestamp getStartTime() {
		return startTime;
	}

	public void setStartTime(Timestamp startTime) {
		this.startTime = startTime;
	}

	public Timestamp getEndTime() {
		return endTime;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	public EventStatusType getStatus() {
		return status;
	}

	public void setStatus(EventStatusType status) {
		this.status = status;
	}

	/**
	 * Only FINISHED counts. A status that was never set reads as not finished.
	 */
	public boolean isFinish(){
		if(status ==null) return false;
		if(EventStatusType.FINISHED.equals(status)){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Repetitive captures (any subtype except ONE_TIME) and monitor tasks always get the task's
	 * planned start, even when it is null and a recorded start exists. task must be non-null.
	 */
	public Timestamp getProperStartTime(){
		//If it is Repetitive Task or a Realtime monitoring task, return intended startTime
		if ((TaskType.CAPTURE.equals(task.getType()) &&
				!CaptureType.ONE_TIME.equals(task.getSubType())) || TaskType.MONITOR.equals(task.getType()))
			return task.getStartTime();
		
		//Otherwise prefer the recorded startTime
		if( startTime != null)
			return startTime;
		
		//Fall back to the task's intended startTime
		if( task.getStartTime() != null)
			return task.getStartTime();
			
		// Reached only when neither the recorded start nor the planned start is set.
		return null;
	}
	
	/**
	 * Follows the same rules as getProperStartTime, applied to end times.
	 */
	public Timestamp getProperEndTime(){
		//If it is Repetitive Task or a Realtime monitoring task, return intended endTime
		if ((TaskType.CAPTURE.equals(task.getType()) && 
				!CaptureType.ONE_TIME.equals(task.getSubType())) || TaskType.MONITOR.equals(task.getType()))
			return task.getEndTime();
		
		//Otherwise prefer the recorded endTime
		if( endTime != null)
			return endTime;
		
		//Fall back to the task's intended endTime
		if( task.getEndTime() != null)
			return task.getEndTime();
			
		return null;
	}
}
