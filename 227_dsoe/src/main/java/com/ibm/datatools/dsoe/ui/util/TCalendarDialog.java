/*
 * Modal, resizable dialog that wraps a `TCalendar`. It starts at the parsed `time` string, or at
 * the subsystem's estimated current time when that string is null or cannot be parsed. OK writes
 * the chosen moment back into both `time` and the timestamp.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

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
	private TCalendar calendar;
	Control parent;
	public String time; // input/output
	private Timestamp timeStamp;
	private Subsystem subsystem;
	/**
	 * Static, so every construction overwrites it for all instances. It is 65 widths of "Q" in the
	 * parent's font; a 7 px "Q" gives 455.
	 */
	protected static int DIALOG_WIDTH = 380;

	public TCalendarDialog(Control parent, String time, Subsystem subsystem) {
		super(parent.getShell());
		GC gc = new GC(parent);
		Point p = gc.stringExtent("Q");
		gc.dispose();
		DIALOG_WIDTH = 65 * p.x;

		this.setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE | super.getDefaultOrientation());

		this.parent = parent;
		this.time = time;
		this.subsystem = subsystem;
		this.timeStamp = DateTimeUtil.getTimestamp(time);
	}

	protected Control createDialogArea(Composite parent) {

		Composite top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		top.setLayout(layout);
		top.setLayoutData(GUIUtil.createGrabBoth());
		applyDialogFont(top);

		calendar = new TCalendar(top, SWT.NONE, getCalendar());
		applyDialogFont(top);
		return top;
	}

	/**
	 * Estimates the subsystem's current time by adding the local time elapsed since its timestamp
	 * was taken. If that timestamp was read 30 s ago, the result is the subsystem timestamp plus
	 * 30 s. With no subsystem or no timestamp it uses the local clock.
	 */
	private Calendar getSubsystemCurrentCalendar() {
		Timestamp timestamp = null;
		if (this.subsystem != null) {
			timestamp = this.subsystem.getSubsystemCurrentTimestamp();
		}
		if (timestamp == null) {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(System.currentTimeMillis());
			return cal;
		} else {
			Calendar cal = Calendar.getInstance();
			long interval = System.currentTimeMillis() - this.subsystem.getLocalCurrentTimestamp();
			cal.setTimeInMillis(timestamp.getTime() + interval);
			return cal;
		}
	}

	private Calendar getCalendar() {
		if (this.time == null)
			return getSubsystemCurrentCalendar();
		try {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(DateTimeUtil.fmt.parse(this.time).getTime());
			return cal;
		} catch (ParseException e) {
			return getSubsystemCurrentCalendar();
		}
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	protected Control createButtonBar(Composite parent) {
		Control control = super.createButtonBar(parent);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_END | GridData.VERTICAL_ALIGN_CENTER);
		control.setLayoutData(data);
		return control;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.DIALOG_TIME);
		GUIUtil.positionShell(shell, parent);
	}

	protected void cancelPressed() {
		super.cancelPressed();
	}

	public boolean close() {
		return super.close();
	}

	/**
	 * Reads the calendar widget before `super.okPressed` closes the dialog. After OK, `time` has
	 * `Timestamp.toString` format. After Cancel, `getTimestamp` still returns the value parsed in
	 * the constructor.
	 */
	protected void okPressed() {
		timeStamp = new Timestamp(calendar.calander.getTimeInMillis());
		time = timeStamp.toString();
		super.okPressed();
	}

	public Timestamp getTimestamp() {
		return timeStamp;
	}

}
