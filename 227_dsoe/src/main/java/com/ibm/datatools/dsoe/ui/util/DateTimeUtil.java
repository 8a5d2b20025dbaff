package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;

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
		long now = System.currentTimeMillis();
		Timestamp timestamp = subsystem == null ? null : subsystem.getSubsystemCurrentTimestamp();
		if (timestamp != null)
			now = timestamp.getTime() + (now - subsystem.getLocalCurrentTimestamp());
		synchronized (fmt)
		{
			return fmt.format(new Date(now + offsetMillis));
		}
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
}
