/*
 * Orders rows of the workload task table by one column, chosen at construction, and flips the
 * result with a direction of 1 or -1. Task pairs are compared by type, owner, start, stop or
 * status text, and the last three are derived the same way the label provider builds its column
 * text. Pairs of HashMap rows are compared by the value stored under the column index. Any other
 * pair uses the default ViewerSorter order.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.ui.util.TaskStatusDescription;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskScheduleStatus;
import com.ibm.datatools.dsoe.wcc.TaskType;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class WorkloadTaskViewerSorter extends ViewerSorter {

	/**
	 * Column indexes matching the first five columns of the task table. For Task rows, any other
	 * type value breaks out of the switch and falls back to the default order.
	 */
	static final int TASK = 0;  
	static final int OWNER = 1;
	static final int START = 2;
	static final int STOP = 3;
	static final int STATUS = 4;
    
	private Map<Task, String> allTasks;
	
	/**
	 * The type of filed to be sorted
	 */
	private int type;

	/**
	 * The direction for sorting: -1 means descending order, 1 means ascending order
	 */
	private int direction;

	/**
	 * Construction method
	 * 
	 * @param type
	 *            int
	 */
	public WorkloadTaskViewerSorter(int type, Map<Task, String> allTasks) {
		this.type = type;
		// Sorting starts ascending until setDirection changes it.
		this.direction = 1;
		this.allTasks = allTasks;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public int getDirection() {
		return direction;
	}

	/**
	 * Compare method for implementing the sorter
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		if (e1 instanceof Task && e2 instanceof Task) {
			Task t1 = (Task) e1;
			Task t2 = (Task) e2;

			switch (type) {
			case TASK:
			{
				// Analyze tasks compare by subtype enum text and others by type enum text,
				// ignoring case. These are not the localized labels the table shows.
				String t1Type = t1.getType().equals(TaskType.ANALYZE)?t1.getSubType().toString():t1.getType().toString();
				String t2Type = t2.getType().equals(TaskType.ANALYZE)?t2.getSubType().toString():t2.getType().toString();
				return t1Type.compareToIgnoreCase(t2Type) * direction;
			}

			case OWNER:
				// Both owners must be non-null.
				return t1.getOwner().compareToIgnoreCase(t2.getOwner())
						* direction;

			case START:
			{
				Timestamp time1 = null;
				Timestamp actualStartTS1 = t1.getActualStartTS();
				Timestamp scheduledStartTS1 = t1.getStartTime();
				time1 = (actualStartTS1 == null ? scheduledStartTS1 : actualStartTS1);
				// A task with neither an actual nor a scheduled start returns -1, or 0 if the
				// other task also lacks one, and direction is not applied. Such tasks therefore
				// stay ahead of dated ones in both orders.
				if(time1 == null)
					return (t2.getActualStartTS() == null && t2.getStartTime() == null) ? 0 : -1;
				
				Timestamp time2 = null;
				Timestamp actualStartTS2 = t2.getActualStartTS();
				Timestamp scheduledStartTS2 = t2.getStartTime();
				time2 = (actualStartTS2 == null ? scheduledStartTS2 : actualStartTS2);
				// This is the mirror case: t2 has no time, so t1 sorts after it.
				if(time2 == null)
					return 1;
				
				return time1.compareTo(time2) * direction;
			}
			
			case STOP:
			{	
				Timestamp time1 = null;
				Timestamp actualEndTS1 = t1.getActualEndTS();
				Timestamp scheduledEndTS1 = t1.getEndTime();
				time1 = (actualEndTS1 == null ? scheduledEndTS1 : actualEndTS1);
				// Applies the same null rules as START, here to end times.
				if(time1 == null)
					return (t2.getActualEndTS() == null && t2.getEndTime() == null) ? 0 : -1;
				
				Timestamp time2 = null;
				Timestamp actualEndTS2 = t2.getActualEndTS();
				Timestamp scheduledEndTS2 = t2.getEndTime();
				time2 = (actualEndTS2 == null ? scheduledEndTS2 : actualEndTS2);
				if(time2 == null)
					return 1;
				
				return time1.compareTo(time2) * direction;
			}

			case STATUS:
			{
				// Status text defaults to empty, so tasks without a status adapter or status sort
				// before named statuses in ascending order.
				String t1Status = "";
				TaskScheduleStatus taskStatus1 = (TaskScheduleStatus) t1
						.getAdapter(TaskScheduleStatus.class);
				int explainedStmtCount1 = -1;
				if (taskStatus1 != null)
				{
					EventStatusType status1 = taskStatus1.getStatus();
					if (status1 != null)
					{
						try
						{
							// Numeric abbreviations pick the TaskStatusDescription text and others
							// the enum text, matching what the table shows.
							explainedStmtCount1 = Integer.parseInt(status1.toAbbreviation());
						}
						catch (NumberFormatException e)
						{
							explainedStmtCount1 = -1;
						}
						
						if (explainedStmtCount1 >= 0)
						{
							t1Status = TaskStatusDescription.getDescription(status1);
						}
						else
						{
							t1Status = status1.toString();
						}
					}
				}
				
				String t2Status = "";
				TaskScheduleStatus taskStatus2 = (TaskScheduleStatus) t2
						.getAdapter(TaskScheduleStatus.class);
				int explainedStmtCount2 = -1;
				if (taskStatus2 != null)
				{
					EventStatusType status2 = taskStatus2.getStatus();
					if (status2 != null)
					{
						try
						{
							explainedStmtCount2 = Integer.parseInt(status2.toAbbreviation());
						}
						catch (NumberFormatException e)
						{
							explainedStmtCount2 = -1;
						}
						
						if (explainedStmtCount2 >= 0)
						{
							t2Status = TaskStatusDescription.getDescription(status2);
						}
						else
						{
							t2Status = status2.toString();
						}
					}
				}
	
				return t1Status.compareToIgnoreCase(t2Status) * direction;
				
			}

			default:
				break;
			}
		} else if (e1 instanceof HashMap && e2 instanceof HashMap) {
			HashMap prop1 = (HashMap) e1;
			HashMap prop2 = (HashMap) e2;

			// HashMap rows key their cell values by the column index boxed as an Integer.
			Object obj1 = prop1.get(new Integer(type));
			Object obj2 = prop2.get(new Integer(type));

			int rc = 0;
			// When only one side is Comparable, that side sorts after the other, so a null cell
			// ranks before any value in ascending order.
			if (obj1 instanceof Comparable && obj2 instanceof Comparable) {
				Comparable value1 = (Comparable) obj1;
				Comparable value2 = (Comparable) obj2;
				rc = value1.compareTo(value2);
			} else if (obj1 instanceof Comparable) {
				rc = 1;
			} else if (obj2 instanceof Comparable) {
				rc = -1;
			} else
				rc = 0;

			return rc * direction;
		}

		// Mixed or other element types use ViewerSorter's label-based order, still reversed by
		// direction.
		return super.compare(viewer, e1, e2) * direction;
	}
	
	private TaskScheduleStatus getTaskScheduleStatus(Task task)
	{
		if (task == null)
			return null;
		TaskScheduleStatus taskStatus = (TaskScheduleStatus) task
				.getAdapter(TaskScheduleStatus.class);
		return taskStatus;
	}
}
