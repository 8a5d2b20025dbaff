package com.ibm.datatools.dsoe.wcc;

import java.util.List;

/**
 * This class is used as the return of query schedule status
 */
public class TaskScheduleStatus {

	private java.sql.Timestamp startTime;
	private java.sql.Timestamp endTime;

	private int explainedQueryCount;
	private int totalQueryCount;
	private String taskid;
	private EventStatusType status;

	private List stmtIDList;

	private Task task;

	/**
	 * 
	 * @param task
	 *            the task whose schedule status this is
	 */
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
	 * @return whether all queries are explained
	 */
	public boolean isAllExplained() {
		// Zero queries does not count as all explained: with 0 of 0 this returns false, and with 5
		// of 5 it returns true.
		if ((explainedQueryCount == totalQueryCount) && (explainedQueryCount > 0))
			return true;
		else
			return false;
	}

	/**
	 * @return the startTime
	 */
	public java.sql.Timestamp getStartTime() {
		return startTime;
	}

	/**
	 * @param startTime
	 *            the startTime to set
	 */
	public void setStartTime(java.sql.Timestamp startTime) {
		this.startTime = startTime;
	}

	/**
	 * @return the endTime
	 */
	public java.sql.Timestamp getEndTime() {
		return endTime;
	}

	/**
	 * @param endTime
	 *            the endTime to set
	 */
	public void setEndTime(java.sql.Timestamp endTime) {
		this.endTime = endTime;
	}

	/**
	 * @return the status
	 */
	public EventStatusType getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(EventStatusType status) {
		this.status = status;
	}

	/**
	 * @return finished or not
	 */
	public boolean isFinish() {
		if (status == null)
			return false;

		// A null status means not finished. Any other status, including CANCELLED or ABEND, also
		// gives false.
		if (EventStatusType.FINISHED.equals(status))
			return true;

		return false;
	}

	/**
	 * The <code>getProperStartTime</code> method gets the start time of a task. For a capture task that is not
	 * <code>ONE_TIME</code>, or a monitor task, this is the start time of the <code>Task</code>. Otherwise the start
	 * time recorded here is used, falling back to the start time of the <code>Task</code>.
	 * 
	 * @return the start time of a task
	 * @see Task#getStartTime()
	 */

	public java.sql.Timestamp getProperStartTime() {
		// This dereferences task, so a null task from the constructor or setTask throws
		// NullPointerException here.
		if ((TaskType.CAPTURE.equals(task.getType()) && (!CaptureType.ONE_TIME.equals(task.getSubType())))
				|| TaskType.MONITOR.equals(task.getType())) {
			return task.getStartTime();
		} else {
			// The time recorded here wins over the task's own start time. The result is null only
			// when both are null.
			if (startTime != null)
				return startTime;
			else if (task.getStartTime() != null)
				return task.getStartTime();
			else
				return null;
		}
	}

	/**
	 * The <code>getProperEndTime</code> method gets the end time of a task. For a capture task that is not
	 * <code>ONE_TIME</code>, or a monitor task, this is the end time of the <code>Task</code>. Otherwise the end
	 * time recorded here is used, falling back to the end time of the <code>Task</code>.
	 * 
	 * @return the end time of a task
	 * @see Task#getEndTime()
	 */

	public java.sql.Timestamp getProperEndTime() {
		// This uses the same recurring-task test as getProperStartTime; keep the two in step.
		if ((TaskType.CAPTURE.equals(task.getType()) && (!CaptureType.ONE_TIME.equals(task.getSubType())))
				|| TaskType.MONITOR.equals(task.getType())) {
			return task.getEndTime();
		} else {
			if (endTime != null)
				return endTime;
			else if (task.getEndTime() != null)
				return task.getEndTime();
			else
				return null;
		}
	}
}
