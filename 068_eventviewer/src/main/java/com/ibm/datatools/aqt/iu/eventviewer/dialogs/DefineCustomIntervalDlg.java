/*
 * Modal dialog that lets the user pick either one preset interval from a combo or an explicit
 * from/to timestamp range, editing the CustomInterval passed to the constructor. createDialogArea
 * builds two radio buttons that switch which controls are enabled through setEventsWithinEnabled.
 * The dialog starts in from/to mode, with both date pickers seeded from the interval or from the
 * current time. okPressed reads whichever mode is selected into mReturnInterval, which callers
 * fetch with getReturnInterval after open returns.
 */
package com.ibm.datatools.aqt.iu.eventviewer.dialogs;

import com.ibm.datatools.aqt.iu.eventviewer.Messages;
import com.ibm.datatools.aqt.iu.eventviewer.editor.EventIntervalLabelProvider;
import com.ibm.datatools.aqt.iu.eventviewer.model.EventInterval;
import com.ibm.datatools.aqt.iu.eventviewer.model.EventInterval.CustomInterval;
import com.ibm.datatools.aqt.ui.widgets.DateTimeComposite;

import java.util.GregorianCalendar;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class DefineCustomIntervalDlg extends Dialog {
	private static final String COPYRIGHT =
    "*************************************************************\n" + //$NON-NLS-1$
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5697-DA7\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2010, 2017.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights -\n" + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
    "Contract with IBM Corporation\n" + //$NON-NLS-1$
    "*************************************************************";  //$NON-NLS-1$

	private Button mEventsWithinRadio;

	private Combo mEventsWithinCombo;

	private Button mEventsFromToRadio;

	private Label mEventsFromLabel;

	private DateTimeComposite mEventsToDateTimeComposite;

	private Label mEventsToLabel;

	private DateTimeComposite mEventsFromDateTimeComposite;

	private ComboViewer mEventsWithinCV;

	/**
	 * Interval being edited; in from/to mode okPressed writes the chosen timestamps back into this
	 * same object.
	 */
	private final CustomInterval mInterval;

	/**
	 * Stays null until OK is pressed, so after Cancel getReturnInterval returns null.
	 */
	private EventInterval mReturnInterval;

	public DefineCustomIntervalDlg(Shell parentShell, CustomInterval interval) {
		super(parentShell);
		mInterval = interval;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		Group grp = new Group(composite, SWT.NONE);
		grp.setLayout(new GridLayout(3, false));
		grp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grp.setText(Messages.Time_Interval);
		mEventsWithinRadio = new Button(grp, SWT.RADIO);
		mEventsWithinRadio.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		mEventsWithinRadio.setText(Messages.Show_events_within_c);
		mEventsWithinRadio.addListener(SWT.Selection, new EventsWithinEnabler());
		mEventsWithinCV = new ComboViewer(grp, SWT.READ_ONLY);
		mEventsWithinCombo = mEventsWithinCV.getCombo();
		mEventsWithinCombo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		mEventsWithinCV.setLabelProvider(new EventIntervalLabelProvider());
		mEventsWithinCV.setContentProvider(new ArrayContentProvider());
		// Presets offered in the combo, shown through EventIntervalLabelProvider; index 0 (the
		// first preset) is selected next so the read-only combo does not start empty.
		mEventsWithinCV.setInput(new EventInterval[] { EventInterval.LAST_24_HOURS, EventInterval.LAST_7_DAYS, EventInterval.LAST_30_DAYS, EventInterval.ALL_EVENTS });
		mEventsWithinCombo.select(0);
		mEventsFromToRadio = new Button(grp, SWT.RADIO);
		// Measured before setText, so the width covers the radio indicator without its text;
		// adding 3 pixels indents the From and To labels so they sit under the radio's text.
		int xInset = mEventsFromToRadio.computeSize(-1, -1).x + 3;
		mEventsFromToRadio.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		mEventsFromToRadio.setText(Messages.Show_events_c);
		mEventsFromToRadio.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				setEventsWithinEnabled(false);
			}
		});
		mEventsFromLabel = new Label(grp, SWT.NONE);
		GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.horizontalIndent += xInset;
		mEventsFromLabel.setLayoutData(gridData);
		mEventsFromLabel.setText(Messages.From_c);
		mEventsFromDateTimeComposite = new DateTimeComposite(grp);
		// A null from timestamp falls back to a new GregorianCalendar, which holds the current
		// time, so the picker has a value to show; the to timestamp below is handled the same way.
		GregorianCalendar gregCal = mInterval.getFromTimestamp();
		if (gregCal == null)
			gregCal = new GregorianCalendar();
		mEventsFromDateTimeComposite.setCalendar(gregCal);
		mEventsFromDateTimeComposite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		mEventsToLabel = new Label(grp, SWT.NONE);
		gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.horizontalIndent += xInset;
		mEventsToLabel.setLayoutData(gridData);
		mEventsToLabel.setText(Messages.To_c);
		mEventsToDateTimeComposite = new DateTimeComposite(grp);
		gregCal = mInterval.getToTimestamp();
		if (gregCal == null)
			gregCal = new GregorianCalendar();
		mEventsToDateTimeComposite.setCalendar(gregCal);
		mEventsToDateTimeComposite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		// The dialog opens in from/to mode with the combo disabled. setSelection does not fire a
		// Selection event, so the explicit enabler call is needed to set the matching control
		// states.
		setEventsWithinEnabled(false);
		mEventsFromToRadio.setSelection(true);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.aqt.doc.t_idaa_incr_updt_event_viewer");

		return composite;
	}

	/**
	 * Listener for the within radio; the from/to radio uses an anonymous listener that passes
	 * false instead.
	 */
	class EventsWithinEnabler implements Listener {
		@Override
		public void handleEvent(Event event) {
			setEventsWithinEnabled(true);
		}
	}

	/**
	 * Toggles the two groups of controls in opposite directions: true enables only the preset
	 * combo, while false enables only the From/To labels and pickers.
	 */
	public void setEventsWithinEnabled(boolean enable) {
		mEventsWithinCombo.setEnabled(enable);
		mEventsFromLabel.setEnabled(!enable);
		mEventsFromDateTimeComposite.setDateTimeEnabled(!enable);
		mEventsToLabel.setEnabled(!enable);
		mEventsToDateTimeComposite.setDateTimeEnabled(!enable);
	}

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected void okPressed() {
		// The mode is read from the within radio; radios in one Group exclude each other, so
		// otherwise the from/to mode is active. The combo has had a selection since select(0), so
		// getFirstElement yields a preset.
		if (mEventsWithinRadio.getSelection()) {
			mReturnInterval = (EventInterval) ((IStructuredSelection) mEventsWithinCV.getSelection()).getFirstElement();
		} else {
			// Returns the same CustomInterval instance after overwriting its timestamps with the
			// pickers' calendars.
			mReturnInterval = mInterval;
			mInterval.setFromTimestamp((GregorianCalendar) mEventsFromDateTimeComposite.getCalendar());
			mInterval.setToTimestamp((GregorianCalendar) mEventsToDateTimeComposite.getCalendar());
		}
		// Runs last because the base method sets the OK return code and closes the dialog, which
		// disposes the widgets read above.
		super.okPressed();
	}

	public EventInterval getReturnInterval() {
		return mReturnInterval;
	}

	@Override
	protected Point getInitialSize() {
		Point size = super.getInitialSize();
		// Enlarges the computed size by 100 pixels in width and 20 in height; for example, 400x300
		// becomes 500x320.
		size.x += 100;
		size.y += 20;
		return size;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.Define_Custom_Interval);
	}

	@Override
	protected boolean isResizable() {
		return true;
	}

	/**
	 * Standalone launcher that opens the dialog with no parent shell on a new custom interval.
	 */
	public static void main(String[] args) {
		CustomInterval interval = EventInterval.createCustomInterval();
		new DefineCustomIntervalDlg(null, interval).open();
	}
}
