/*
 * Defines the columns of a task table: each constant carries a header label and a column width,
 * and turns an AdminTask into either display text (getString) or a sortable value (getObject).
 * Both methods switch on the constant and read either from the task itself or from its
 * AdminTaskStatus, and they tolerate a missing status. Task names are shown without their internal
 * type prefix and job id, by way of MartTask.
 */
package com.ibm.datatools.aqt.dse;

import com.ibm.datatools.aqt.dse.AdminTask.AdminTaskStatus;

import java.sql.Timestamp;

public enum TaskProperty {
	NAME(DSEMessages.PROPERTYPAGES_ACCELERATOR_MARTS_NAME_HEADER,160),
	TYPE(DSEMessages.SHARED_TASK_TYPE_HEADER,60), 
	STATUS(DSEMessages.SHARED_TASK_STATUS_HEADER,60),
	SCHED_BEGIN(DSEMessages.SHARED_TASK_SCHEDBEGIN_HEADER,170),
	SCHED_END(DSEMessages.SHARED_TASK_SCHEDEND_HEADER,170),
	ACT_BEGIN(DSEMessages.SHARED_TASK_ACTBEGIN_HEADER,170),
	ACT_END(DSEMessages.SHARED_TASK_ACTEND_HEADER,170),
	S_MSG(DSEMessages.MESSAGE,170),
	S_SQLCODE(DSEMessages.SQL_CODE,60),
	S_SQLSTATE(DSEMessages.SQL_STATE,60),
	S_SQLERRMC(DSEMessages.ERROR_MESSAGE,170);
	
	private final String label;
	private final int colWidth;

	TaskProperty(String label, int colWidth) {
		this.label = label;
		this.colWidth = colWidth;
	}

	public String getLabel() {
		return label;
	}
	
	public int getColumnWidth() {
		return colWidth;
	}
	
	public final String getString(AdminTask task) {
		String str = null;
		switch (this) {
			case NAME: {
				// For a name such as SYSIBM_ACCELERATOR_UPDATE_42_Nightly the UPDATE prefix
				// matches, and getExternalName skips to the underscore after the job id and yields
				// Nightly; a name with no known prefix is shown unchanged.
				MartTask taskType = MartTask.getTaskType(task);
				if (taskType != null) {
					str = taskType.getExternalName(task.getTaskName());
				}else {
					str =task.getTaskName();
				}
			}
				break;
			case TYPE: {
				MartTask taskType = MartTask.getTaskType(task);
				// A task name with no known prefix leaves str null, which the fallback below turns
				// into N/A.
				if (taskType != null) {
					str = taskType.getLabel();
				}
			}
				break;
			case STATUS:{
				AdminTaskStatus status = task.getAdminTaskStatus();
				if(status != null){
					TaskStatus state = status.getStatus();
					if(state != null){
						str=state.getLabel();
					}
				}
			}
				break;
			case SCHED_BEGIN: {
				Timestamp timestamp = task.getBeginTimestamp();
				if (timestamp != null) {
					str = DefaultDateFormatter.formatDefault(timestamp);
				}
			}
				break;
			case SCHED_END:{
				Timestamp timestamp = task.getEndTimestamp();
				if (timestamp != null) {
					str = DefaultDateFormatter.formatDefault(timestamp);
				}
			}
				break;
			case ACT_BEGIN:{
				AdminTaskStatus status = task.getAdminTaskStatus();
				if(status != null){
					Timestamp startTimestamp = status.getStartTimestamp();
					if(startTimestamp != null){
						str = DefaultDateFormatter.formatDefault(startTimestamp);
					}
				}
			}
				break;
			case ACT_END:{
				AdminTaskStatus status = task.getAdminTaskStatus();
				if(status != null){
					Timestamp endTimestamp = status.getEndTimestamp();
					if(endTimestamp != null){
						str = DefaultDateFormatter.formatDefault(endTimestamp);
					}
				}
			}
				break;
			case S_MSG:{
				AdminTaskStatus status = task.getAdminTaskStatus();
				if(status != null){
					str = status.getMessage();
					// Empty message, SQL state and error-token strings are turned into null so
					// they display as N/A, the same as a missing status.
					if(str==null || str.length() == 0){
						str=null;
					}
				}
			}
				break;
			case S_SQLCODE:{
				AdminTaskStatus status = task.getAdminTaskStatus();
				if(status != null){
					// The SQL code is an int, so with a status present it is always shown as a
					// number, including 0, and never as N/A.
					str = Integer.toString(status.getSqlCode());
				}
			}
				break;
			case S_SQLSTATE:{
				AdminTaskStatus status = task.getAdminTaskStatus();
				if(status != null){
					str = status.getSqlState();
					if(str==null || str.length() == 0){
						str=null;
					}
				}
			}
				break;
			case S_SQLERRMC:{
				AdminTaskStatus status = task.getAdminTaskStatus();
				if(status != null){
					str = status.getSqlErrMc();
					if(str==null || str.length() == 0){
						str=null;
					}
				}
			}
				break;
		}
		// Every column whose value is absent, including a missing AdminTaskStatus, ends up as the
		// literal N/A rather than null.
		if(str == null){
			str = "N/A";
		}
		return str;
	}

	/**
	 * Returns the raw value for sorting, with no N/A substitution, so the result is null whenever
	 * the value or the status is missing, and callers must handle null.
	 */
	public final Comparable getObject(AdminTask task) {
		Comparable c = null;
		switch (this) {
			case NAME: {
				MartTask taskType = MartTask.getTaskType(task);
				if (taskType != null) {
					c = taskType.getExternalName(task.getTaskName());
				}else {
					c =task.getTaskName();
				}
			}
				break;
			case TYPE: {
				MartTask taskType = MartTask.getTaskType(task);
				// Unknown task names give null here; MartTask values compare by declaration order,
				// so LOAD sorts before UPDATE, which sorts before DISABLE.
				c = taskType;
			}
				break;
			case STATUS:{
				AdminTaskStatus status = task.getAdminTaskStatus();
				if(status != null){
					c=status.getStatus();
				}
			}
				break;
			case SCHED_BEGIN: {
				Timestamp timestamp = task.getBeginTimestamp();
				c = timestamp;
			}
				break;
			case SCHED_END:{
				Timestamp timestamp = task.getEndTimestamp();
				c = timestamp;
			}
				break;
			case ACT_BEGIN:{
				AdminTaskStatus status = task.getAdminTaskStatus();
				if(status != null){
					Timestamp startTimestamp = status.getStartTimestamp();
					c = startTimestamp;					
				}
			}
				break;
			case ACT_END:{
				AdminTaskStatus status = task.getAdminTaskStatus();
				if(status != null){
					Timestamp endTimestamp = status.getEndTimestamp();
					c = endTimestamp;					
				}
			}
				break;
			case S_MSG:{
				AdminTaskStatus status = task.getAdminTaskStatus();
				if(status != null){
					// Unlike getString, an empty message is kept here as an empty string rather
					// than converted to null.
					c = status.getMessage();
				}
			}
				break;
			case S_SQLCODE:{
				AdminTaskStatus status = task.getAdminTaskStatus();
				if(status != null){
					// The int SQL code is autoboxed to Integer so it compares numerically.
					c = status.getSqlCode();
				}
			}
				break;
			case S_SQLSTATE:{
				AdminTaskStatus status = task.getAdminTaskStatus();
				if(status != null){
					c = status.getSqlState();
				}
			}
				break;
			case S_SQLERRMC:{
				AdminTaskStatus status = task.getAdminTaskStatus();
				if(status != null){
					c = status.getSqlErrMc();
				}
			}
				break;
		}
		return c;
	}
	
	
}
