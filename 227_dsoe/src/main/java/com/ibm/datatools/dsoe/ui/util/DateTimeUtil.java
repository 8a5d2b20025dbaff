package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.FilterManager;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;

import java.sql.Timestamp;
import java.util.Date;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;

/**
 * Dates and times of the tuning screens: the forms, parsing and checks of the database
 * configuration's DateTimeUtil, and the subsystem's current time for the schedule fields.
 */
public class DateTimeUtil extends com.ibm.datatools.dsoe.dbconfig.ui.util.DateTimeUtil
{
	/**
	 * The subsystem's current time in the fmt form: its clock when it was read, moved on by the
	 * local time gone since; the local time when the subsystem gives none.
	 */
	public static String getCurrentTimestamp(Subsystem subsystem)
	{
		return getCurrentTimestamp(subsystem, 0L);
	}

	/**
	 * The subsystem's current time moved on by the given milliseconds, in the fmt form.
	 */
	public static String getCurrentTimestamp(Subsystem subsystem, long offsetMillis)
	{
		return subsystem == null ? format(null, 0L, offsetMillis)
				: format(subsystem.getSubsystemCurrentTimestamp(), subsystem.getLocalCurrentTimestamp(), offsetMillis);
	}

	/**
	 * The current time of a workload's subsystem in the fmt form, as for a subsystem of the
	 * database configuration.
	 */
	public static String getCurrentTimestamp(WorkloadSubsystem subsystem)
	{
		return getCurrentTimestamp(subsystem, 0L);
	}

	/**
	 * The current time of a workload's subsystem moved on by the given milliseconds, in the fmt
	 * form (the default stop time of a capture schedule).
	 */
	public static String getCurrentTimestamp(WorkloadSubsystem subsystem, long offsetMillis)
	{
		return subsystem == null ? format(null, 0L, offsetMillis)
				: format(subsystem.getSubsystemCurrentTimestamp(), subsystem.getLocalCurrentTimestamp(), offsetMillis);
	}

	/**
	 * A subsystem's clock as read (the local time then given too), moved on by the local time gone
	 * since and the given milliseconds, in the fmt form; the local time when there is no reading.
	 */
	private static String format(Timestamp subsystemTime, long localTimeRead, long offsetMillis)
	{
		long now = System.currentTimeMillis();
		if (subsystemTime != null)
			now = subsystemTime.getTime() + (now - localTimeRead);
		synchronized (fmt)
		{
			return fmt.format(new Date(now + offsetMillis));
		}
	}

	/**
	 * Opens the calendar of a schedule field's button for a workload's subsystem and puts the
	 * chosen time in the field.
	 */
	public static void setValidScheduleTime(Button button, Text text, WorkloadSubsystem subsystem)
	{
		com.ibm.datatools.dsoe.ui.workload.TCalendarDialog dialog = new com.ibm.datatools.dsoe.ui.workload.TCalendarDialog(
				button, text.getText(), subsystem);
		if (dialog.open() == Window.OK)
			text.setText(dialog.time);
	}

	/**
	 * Opens the calendar of a time field's button on the field's time (or this machine's clock) and
	 * puts the chosen time in the field.
	 */
	public static void setValidCommonTime(Button button, Text text)
	{
		setValidScheduleTime(button, text, (Subsystem) null);
	}

	/**
	 * Opens the calendar of a schedule field's button on the field's time (or the subsystem's
	 * current time) and puts the chosen time in the field.
	 */
	public static void setValidScheduleTime(Button button, Text text, Subsystem subsystem)
	{
		TCalendarDialog dialog = new TCalendarDialog(button, text.getText(), subsystem);
		if (dialog.open() == Window.OK)
			text.setText(dialog.time);
	}

	/**
	 * Puts the value of a date, time or timestamp filter condition of a capture source into the
	 * form the source's filters keep (yyyy-MM-dd, HH:mm:ss, the JDBC timestamp form; each item of
	 * an IN list); a value of another kind of column, or an empty one, is left as it is.
	 */
	public static void convert(Condition condition, ViewType type)
	{
		FilterType filterType = type == null ? null : type.getFilterType();
		String value = condition.getRhs();
		if (filterType == null || value == null || value.trim().length() == 0)
			return;
		String dataType;
		try
		{
			dataType = FilterManager.getColumnDataType(filterType, condition.getLhs());
		}
		catch (Exception e)
		{
			return;
		}
		if ("DATE".equalsIgnoreCase(dataType))
			condition.setRhs(convertDate(value.trim(), condition.getOp()));
		else if ("TIME".equalsIgnoreCase(dataType))
			condition.setRhs(convertTime(value.trim(), condition.getOp()));
		else if ("TIMESTAMP".equalsIgnoreCase(dataType))
			condition.setRhs(convertTimestamp(value.trim(), condition.getOp()));
	}
}
