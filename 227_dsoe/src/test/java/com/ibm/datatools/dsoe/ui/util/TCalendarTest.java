/*
 * Drives a date and time picker built on a shared Calendar with synthetic key and mouse events,
 * then reads both the picker's widgets and the calendar it was given. One test clears the hour
 * text and presses the up arrow. The other reaches the private date panel and its cell geometry by
 * reflection, then clicks just past the last day of April 2024.
 */
package com.ibm.datatools.dsoe.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.ui.TestControls;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/** The date and time picker of the time dialogs (under Xvfb): the date it leaves in its calendar. */
class TCalendarTest {

	private static Calendar april10() {
		Calendar cal = Calendar.getInstance();
		// clear() zeroes every field, milliseconds included, so only the set values count: 10
		// April 2024, 05:30:00.
		cal.clear();
		cal.set(2024, Calendar.APRIL, 10, 5, 30, 0);
		return cal;
	}

	@Test
	void theUpArrowOnAClearedHourFieldStepsFromTheLastHour() {
		Shell shell = new Shell(Display.getDefault());
		try {
			Calendar cal = april10();
			new TCalendar(shell, SWT.NONE, cal);
			List<Text> texts = new ArrayList<Text>();
			TestControls.find(shell, Text.class, texts);
			// The second Text found in the shell is taken as the hour field, so this depends on
			// the order in which controls are found.
			Text hour = texts.get(1);

			hour.setText("");
			Event key = new Event();
			key.keyCode = SWT.ARROW_UP;
			hour.notifyListeners(SWT.KeyDown, key);

			// The field is empty, so the step starts from the calendar's hour 5; up gives 6, shown
			// with two digits and written back to the calendar.
			assertEquals("06", hour.getText());
			assertEquals(6, cal.get(Calendar.HOUR_OF_DAY));
		} finally {
			shell.dispose();
		}
	}

	@Test
	void aClickBehindTheLastDayOfAMonthKeepsTheSelectedDate() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		try {
			Calendar cal = april10();
			TCalendar calendar = new TCalendar(shell, SWT.NONE, cal);
			Field panelField = TCalendar.class.getDeclaredField("datePanel");
			panelField.setAccessible(true);
			Canvas panel = (Canvas) panelField.get(calendar);
			Method dayPoint = panel.getClass().getDeclaredMethod("getDayPoint", int.class);
			dayPoint.setAccessible(true);
			Field columnSize = panel.getClass().getDeclaredField("columnSize");
			columnSize.setAccessible(true);
			// 30 April 2024 is a Tuesday, so the cell right of it is empty.
			Point p = (Point) dayPoint.invoke(panel, 30);

			Event click = new Event();
			click.button = 1;
			// Moving one column width right of day 30's cell, plus one pixel, lands inside the
			// empty cell that follows it.
			click.x = p.x + columnSize.getInt(panel) + 1;
			click.y = p.y + 1;
			panel.notifyListeners(SWT.MouseDown, click);

			// The selected day stays 10 April in both the picker and the calendar.
			assertEquals(10, calendar.getDay());
			assertEquals(Calendar.APRIL, cal.get(Calendar.MONTH));
			assertEquals(10, cal.get(Calendar.DATE));
		} finally {
			shell.dispose();
		}
	}
}
