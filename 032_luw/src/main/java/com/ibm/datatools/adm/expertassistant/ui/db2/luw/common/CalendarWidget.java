/*
 * A reusable calendar panel: createControls builds a group in the constructor's parent that holds
 * an SWT date picker above an OK/Cancel button row, and it registers this object as the selection
 * listener of both buttons. Pressing either button hides the group, and OK then calls the
 * subclass's okPressed, where the chosen date can be read through getCalendar. createControls must
 * run before setVisible, isVisible, setDate, dispose or test_clickOkButton, because the fields
 * those methods use stay null until then.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.common;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * One instance listens to both of its own buttons, so widgetSelected must tell them apart by
 * source.
 */
public abstract class CalendarWidget implements SelectionListener {
	/*
	 * The widgets
	 */
	private Button okButton;
	private Button cancelButton;
	private Composite parent;
	private DateTime calendar;
	private Group calendarGroup;
	/*
	 * Constructor
	 */
	public CalendarWidget(Composite parent) {
		this.parent = parent;
	}
	/*
	 * Create the controls
	 */
	public Group createControls(FormToolkit formToolkit) {
		// A one-column grid stacks the calendar above the button row.
		this.calendarGroup = new Group(parent, SWT.SHADOW_ETCHED_OUT);
		this.calendarGroup.setLayout(new GridLayout(1, false));
		this.calendar = new DateTime(this.calendarGroup, SWT.CALENDAR);
		final Composite buttonsComposite = new Composite(this.calendarGroup, SWT.NONE);
		GridData buttonsCompositeData = new GridData();
		// SWT.END pushes the button row to the trailing edge of the group instead of the leading
		// one.
		buttonsCompositeData.horizontalAlignment = SWT.END;
		buttonsComposite.setLayoutData(buttonsCompositeData);
		// Two columns put OK and Cancel side by side on one row.
		buttonsComposite.setLayout(new GridLayout(2, false));
		this.okButton = formToolkit.createButton(buttonsComposite, IAManager.CALENDAR_WIDGET_OK_LABEL, SWT.PUSH);
		this.okButton.addSelectionListener(this);
		this.cancelButton = formToolkit.createButton(buttonsComposite, IAManager.CALENDAR_WIDGET_CANCEL_LABEL, SWT.PUSH);
		this.cancelButton.addSelectionListener(this);
		// The composite and group were made with plain SWT constructors, so adapt gives them the
		// toolkit's form look.
		formToolkit.adapt(buttonsComposite);
		formToolkit.adapt(calendarGroup);
		return this.calendarGroup;
	}
	/*
	 * Does nothing
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		
	}
	/*
	 * Hide the CalendarWidget when OK or Cancel is pressed; OK also calls okPressed()
	 */
	public  void widgetSelected(SelectionEvent event) {
		Widget source = event.widget;
		// Events from any other widget fall through both branches and change nothing.
		if (source.equals(this.okButton)) {
			// The group is hidden before okPressed runs, so an override that calls isVisible sees
			// false.
			this.calendarGroup.setVisible(false);
			okPressed();
		} else if (source.equals(this.cancelButton)) {
			this.calendarGroup.setVisible(false);
		}
	}
	/*
	 * Abstract method to be implemented
	 */
	public abstract void okPressed();
	/*
	 * Set the CalendarWidget visible
	 */
	public void setVisible(boolean flag) {
		this.calendarGroup.setVisible(flag);		
	}
	public boolean isVisible() {
		return this.calendarGroup.isVisible();	
	}
	/*
	 * Set the date explicitly
	 */
	public void setDate(int year, int month, int day) {
		this.calendar.setDate(year, month, day);
	}
	/*
	 * Method to retrieve the calendar
	 */
	public DateTime getCalendar() {return this.calendar;}
	/*
	 * Get rid of the control
	 */
	public void dispose() {
		this.calendarGroup.dispose();
	}
	/*
	 * For testing purposes
	 */
	public void test_clickOkButton() {
		// With a null event SWT builds a fresh one whose widget is okButton, so this follows the
		// same path as a real click: hide, then okPressed.
		okButton.notifyListeners(SWT.Selection, null);
	}
}
