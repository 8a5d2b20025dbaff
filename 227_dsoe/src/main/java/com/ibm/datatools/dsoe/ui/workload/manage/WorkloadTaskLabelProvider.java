/*
 * Supplies the cell text for a six-column workload task table in a JFace viewer. For each row,
 * getColumnText picks a value by column index and handles both Task objects and TutorialTask rows.
 * Analyze tasks are labelled by advisor subtype through getTypeForAdvisor, and times use the
 * actual value over the scheduled one. The status column turns a TaskScheduleStatus adapter into
 * text. The last column, filled only for explain tasks, summarizes how many queries were explained
 * and reads the counts differently for z/OS and LUW according to the dbType given at construction.
 * No images are supplied and the listener methods do nothing.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.TaskStatusDescription;
import com.ibm.datatools.dsoe.wcc.AnalyzeType;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskScheduleStatus;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.TutorialTask;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.luw.task.TaskLUWImpl;

import java.sql.Timestamp;
import java.util.Map;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class WorkloadTaskLabelProvider implements ITableLabelProvider
{
	private Map<Task, String> allTasks;
	/**
	 * Chooses which branch getDesciption takes; any value other than DB2ZOS and DB2LUW leaves the
	 * description as "-".
	 */
	private DatabaseType dbType;

	public WorkloadTaskLabelProvider(Map<Task, String> allTasks, DatabaseType dbType)
	{
		this.allTasks = allTasks;
		this.dbType = dbType;
	}

	public Image getColumnImage(Object element, int columnIndex)
	{
		return null;
	}

	public String getColumnText(Object element, int columnIndex)
	{
		/* generated task is Task */
		if (element instanceof Task)
		{
			Task task = (Task) element;

			if (columnIndex == 0)
			{
				// Analyze tasks show the localized advisor name for their subtype, and every other
				// type shows its enum text.
				if (TaskType.ANALYZE.equals(task.getType()))
					return getTypeForAdvisor(task.getSubType());
				else
					return task.getType().toString();
			}
			else if (columnIndex == 1)
			{

				return task.getOwner();
			}
			else if (columnIndex == 2)
			{
				Timestamp time = null;
				Timestamp actualStartTS = task.getActualStartTS();
				Timestamp scheduledStartTS = task.getStartTime();
				// The actual start wins when it exists, so a task that has run shows when it
				// really began, and one not yet run shows its scheduled time.
				time = (actualStartTS == null ? scheduledStartTS : actualStartTS);
				// Timestamp.toString gives yyyy-mm-dd hh:mm:ss.fffffffff, so the first 19
				// characters keep the time to whole seconds.
				if (time != null)
					return time.toString().substring(0, 19);
				else
					return "-";
			}
			else if (columnIndex == 3)
			{
				Timestamp time = null;
				Timestamp actualEndTS = task.getActualEndTS();
				Timestamp scheduledEndTS = task.getEndTime();
				time = (actualEndTS == null ? scheduledEndTS : actualEndTS);
				if (time != null)
					return time.toString().substring(0, 19);
				else
					return "-";

			}
			else if (columnIndex == 4)
			{
				TaskScheduleStatus taskStatus = (TaskScheduleStatus) task
						.getAdapter(TaskScheduleStatus.class);
				// Stays -1 unless the status abbreviation parses as an integer. A non-negative
				// number selects the TaskStatusDescription text and anything else uses the
				// status's own toString, so an abbreviation of "12" gives the description while a
				// non-numeric one gives the enum text.
				int explainedStmtCount = -1;
				// With no status adapter or no status, this branch falls through to the empty
				// string at the end.
				if (taskStatus != null)
				{
					EventStatusType status = taskStatus.getStatus();
					if (status != null)
					{
						try
						{
							explainedStmtCount = Integer.parseInt(status.toAbbreviation());
						}
						catch (NumberFormatException e)
						{
							explainedStmtCount = -1;
						}
						
						if (explainedStmtCount >= 0)
						{
							return TaskStatusDescription.getDescription(status);
						}
						else
						{
							return status.toString();
						}

					}
				}

			}
			else if (columnIndex == 5)
			{
				// Only explain tasks get the explained-count summary; every other type shows "-".
				if (TaskType.EXPLAIN.equals(task.getType()))
					return getDesciption(task);
				else
					return "-";
			}

		}
		/* generated task is TutorialTask */
		else if (element instanceof TutorialTask)
		{
			// Tutorial rows carry ready-made strings, so their fields are shown as they are.
			TutorialTask task = (TutorialTask) element;
			if (columnIndex == 0)
				return task.type;
			else if (columnIndex == 1)
				return task.owner;
			else if (columnIndex == 2)
				return task.startTime;
			else if (columnIndex == 3)
				return task.endTime;
			else if (columnIndex == 4)
				return task.status;
			else if (columnIndex == 4)
				return "";
		}

		// Reached for unknown element types, for out-of-range columns and for a status column that
		// has no status.
		return "";
	}

	/**
	 * Returns null for a null task as well as for a task without a status adapter.
	 */
	private TaskScheduleStatus getTaskScheduleStatus(Task task)
	{
		if (task == null)
			return null;
		TaskScheduleStatus taskStatus = (TaskScheduleStatus) task
				.getAdapter(TaskScheduleStatus.class);
		return taskStatus;
	}
	
	/**
	 * Builds the explain summary. It is "-" until the task is finished, the all-explained message
	 * once every query was explained, and otherwise message 99010529 filled with the explained and
	 * total counts, such as 7 and 10.
	 */
	private String getDesciption(Task task)
	{
		String desc = "-";
		if (dbType == DatabaseType.DB2ZOS)
		{

			TaskScheduleStatus taskStatus = getTaskScheduleStatus(task);
			if (taskStatus == null || !taskStatus.isFinish())
			{
				// if the task execution is not finished, just return description as -
				return desc;
			}

			// A finished task with no queries keeps "-" rather than reporting that all were
			// explained.
			if (taskStatus.getTotalQueryCount() == 0)
			{
				return desc;
			}

			if (taskStatus.isAllExplained())
			{
				desc = OSCUIMessages.WORKLOAD_TASKTAB_ALL_EXPLAINED;
			}
			else
			{
				desc = GUIUtil.getOSCMessage("99010529", new String[]{
						String.valueOf(taskStatus.getExplainedQueryCount()),
						String.valueOf(taskStatus.getTotalQueryCount())});
			}
		}
		else if (dbType == DatabaseType.DB2LUW)
		{
			EventStatusType status = null;
			try
			{
				TaskScheduleStatus taskStatus = getTaskScheduleStatus(task);
				if(taskStatus!=null)
					status = taskStatus.getStatus();
				// On LUW the counts come from the task itself, which must be a TaskLUWImpl, and
				// they are read only once the status equals FINISHED.
				if (status != null && EventStatusType.FINISHED.equals(status))
				{
					int explainedQueryCount = ((TaskLUWImpl) task).getExplainedQueryCount();
					int totalQueryCount = ((TaskLUWImpl) task).getTotalQueryCount();

					// Equal counts, including 0 of 0, count as all explained here.
					if (explainedQueryCount == totalQueryCount)
					{
						desc = OSCUIMessages.WORKLOAD_TASKTAB_ALL_EXPLAINED;
					}
					else
					{
						desc = GUIUtil.getOSCMessage("99010529", new String[]{
								String.valueOf(explainedQueryCount),
								String.valueOf(totalQueryCount)});
					}
				}

			}
			catch (DataAccessException e)
			{
				// A DataAccessException from the status or count lookups is printed, and the
				// description stays "-".
				e.printStackTrace();
			}
		}

		return desc;
	}

	/**
	 * Get the description string for all advisor names.
	 * 
	 * @param subType
	 *            Object
	 * @return String
	 */
	private String getTypeForAdvisor(Object subType)
	{
		// A null or unrecognized subtype leaves the label empty. The z/OS and LUW variants of one
		// advisor map to the same label.
		String desc = "";
		if (subType != null)
		{
			
			if (subType.equals(AnalyzeType.INDEX_ADVISOR) || subType.equals(AnalyzeType.INDEX_ADVISOR_LUW))
			{
				desc = OSCUIMessages.WORKLOAD_TASKTAB_COLUMN_TYPE_WIA;
			}
			else if (subType.equals(AnalyzeType.STATISTICS_ADVISOR) || subType.equals(AnalyzeType.STATISTICS_ADVISOR_LUW))
			{
				desc = OSCUIMessages.WORKLOAD_TASKTAB_COLUMN_TYPE_WSA;
			}
			else if (subType.equals(AnalyzeType.STATISTICS_VIEW_ADVISOR_LUW))
			{
				desc = OSCUIMessages.WORKLOAD_TASKTAB_COLUMN_TYPE_WSVA;
			}
			else if (subType.equals(AnalyzeType.QUERY_ADVISOR))
			{
				desc = OSCUIMessages.WORKLOAD_TASKTAB_COLUMN_TYPE_WQA;
			}
			else if (subType.equals(AnalyzeType.ACCESS_PATH_ADVISOR))
			{
				desc = OSCUIMessages.WORKLOAD_TASKTAB_COLUMN_TYPE_WAPA;
			}
			else if (subType.equals(AnalyzeType.WORKLOAD_ACCESS_PLAN_COMP))
			{
				desc = OSCUIMessages.WORKLOAD_TASKTAB_COLUMN_TYPE_WAPC;
			}
			else if (subType.equals(AnalyzeType.DESIGN_ADVISOR_LUW))
			{
				desc = OSCUIMessages.WORKLOAD_TASKTAB_COLUMN_TYPE_WDA;
			}
			else if (subType.equals(AnalyzeType.TEST_CANDIDATE_INDEXES_LUW) || subType.equals(AnalyzeType.TEST_CANDIDATE_INDEXES_ZOS) )
			{
				desc = OSCUIMessages.IA_TESTCANDIDATE_SHELL_TITLE;
			}
			else if (subType.equals(AnalyzeType.TABLE_STORE_ADVISOR_LUW))
			{
				desc = OSCUIMessages.PACKAGE_NAME_WTSA;
			}
			else if (subType.equals(AnalyzeType.TEST_CANDIDATE_TABLES_LUW))
			{
				desc = OSCUIMessages.WORKLOAD_TASKTAB_COLUMN_TYPE_WTCTO;
			}
			else if (subType.equals(AnalyzeType.WORKLOAD_ANALYTICS_ACCELERATION))
			{
				desc = OSCUIMessages.INVOKE_WORKLOAD_OPTIONS_WTAA;
			}
		}

		return desc;
	}

	public boolean isLabelProperty(Object element, String property)
	{
		// Returning false means no property change ever requires the label to be refreshed.
		return false;
	}

	public void addListener(ILabelProviderListener listener)
	{

	}

	public void dispose()
	{

	}

	public void removeListener(ILabelProviderListener listener)
	{

	}

}
