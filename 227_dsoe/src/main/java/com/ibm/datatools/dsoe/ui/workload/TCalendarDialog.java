/*
 * Opens a modal dialog with a calendar widget for picking a date and time. The starting value is
 * the given time string if it parses, otherwise the subsystem's current time, otherwise the local
 * clock. On OK the chosen moment is stored both as a Timestamp and as its string form for the
 * caller to read after the dialog closes.
 */
package com.ibm.datatools.dsoe.ui.workload;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.TCalendar;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Calendar;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class TCalendarDialog extends Dialog {
	Control parent;

	private TCalendar calendar;

	/**
	 * Holds the initial string and, after OK, the chosen timestamp in Timestamp.toString form,
	 * such as 2020-01-31 13:45:00.0.
	 */
	public String time;

	private Timestamp timeStamp;
	// dialog width, recomputed from the font size
	protected static int DIALOG_WIDTH = 380;

	private WorkloadSubsystem subsystem;

	public TCalendarDialog(Control parent, String time,
			WorkloadSubsystem subsystem) {
		super(parent.getShell());
		GC gc = new GC(parent);
		Point p = gc.stringExtent("Q");
		gc.dispose();
		// The width of "Q" in the parent's font times 65; with an 8 pixel "Q" this is 520.
		DIALOG_WIDTH = p.x * 65;
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL
				| getDefaultOrientation());
		this.parent = parent;
		this.time = time;
		this.subsystem = subsystem;
		timeStamp = DateTimeUtil.getTimestamp(time);
	}

	protected Control createDialogArea(Composite parent) {
		Composite top = new Composite(parent, SWT.NONE);
		top.setBackground(ImageEntry.getWhiteForeground());

		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		top.setLayout(layout);
		top.setLayoutData(GUIUtil.createGrabBoth());
		// The dialog font is applied again after the calendar is added so its controls pick it up
		// as well.
		applyDialogFont(top);

		calendar = new TCalendar(top, SWT.NONE, getCalendar());

		applyDialogFont(top);
		return top;
	}

	/**
	 * Projects the subsystem clock forward by the local time elapsed since the subsystem timestamp
	 * was captured; if the subsystem timestamp is 10:00:00 and the local clock has moved 5000 ms
	 * since, the result is 10:00:05.
	 */
	private Calendar getSubsystemCurrentCalendar() {
		Timestamp timestamp = null;
		if (subsystem != null)
			timestamp = subsystem.getSubsystemCurrentTimestamp();
		// With no subsystem, or no timestamp from it, the local clock is used.
		if (timestamp == null) {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(System.currentTimeMillis());
			return cal;
		} else {
			Calendar cal = Calendar.getInstance();
			long interval = System.currentTimeMillis()
					- subsystem.getLocalCurrentTimestamp();
			cal.setTimeInMillis(timestamp.getTime() + interval);
			return cal;
		}
	}

	/**
	 * An unparseable string is treated the same as a missing one rather than raising an error.
	 */
	private Calendar getCalendar() {
		if (time == null)
			return getSubsystemCurrentCalendar();
		else {
			try {
				Calendar cal = Calendar.getInstance();
				cal
						.setTimeInMillis(DateTimeUtil.fmt.parse(time)
								.getTime());
				return cal;
			} catch (ParseException e) {
				return getSubsystemCurrentCalendar();
			}
		}
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, false);

		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Aligns the button bar to the right and centers it vertically.
	 */
	protected Control createButtonBar(Composite parent) {
		Control control = super.createButtonBar(parent);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_END
				| GridData.VERTICAL_ALIGN_CENTER);
		control.setLayoutData(data);

		return control;

	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.DIALOG_TIME);

		// Positions the shell relative to the control that opened it.
		GUIUtil.positionShell(shell, parent);
	}

	protected void cancelPressed() {
		super.cancelPressed();
	}

	public boolean close() {

		return super.close();
	}

	/**
	 * The fields are set before super.okPressed closes the dialog, so a caller reading time or
	 * getTimestamp afterwards sees the chosen value; on cancel they keep the values from the
	 * constructor.
	 */
	protected void okPressed() {
		timeStamp = new Timestamp(calendar.calander.getTimeInMillis());
		time = timeStamp.toString();
		super.okPressed();
	}

	public Timestamp getTimestamp() {
		return this.timeStamp;
	}
}
