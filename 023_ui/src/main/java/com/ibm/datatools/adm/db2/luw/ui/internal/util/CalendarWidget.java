package com.ibm.datatools.adm.db2.luw.ui.internal.util;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;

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
 * A generic calendar widget
 *
 */
public abstract class CalendarWidget implements SelectionListener{
	
	/**
	 * The buttons are compared by identity in widgetSelected to tell OK from Cancel.
	 */
	private Button okButton;
	private Button cancelButton;
	
	private Composite parent;
	
	private DateTime calendar;
	private Group calendarGroup;
	
	/**
	 * Constructor
	 * 
	 * @param Composite parent
	 */
	public CalendarWidget(Composite parent) {
		this.parent = parent;
	}
	
	/**
	 * This method should be called in order to 
	 * construct the calendar widget.
	 * 
	 * @param FormToolkit formToolkit
	 * @return Group
	 */
	public Group createControls (FormToolkit formToolkit) {
		
		// create the group which contains the calendar
		calendarGroup = new Group (parent, SWT.SHADOW_ETCHED_OUT);
		calendarGroup.setLayout(new GridLayout (1, false));
		
		// create the calendar
		calendar = new DateTime (calendarGroup, SWT.CALENDAR);
		
		// create the ok and cancel composite
		Composite buttonsComposite = new Composite(calendarGroup, SWT.NONE);
		GridData buttonsCompositeData = new GridData();
		buttonsCompositeData.horizontalAlignment = GridData.END;
		buttonsComposite.setLayoutData(buttonsCompositeData);
		buttonsComposite.setLayout(new GridLayout (2, false));
		
		// add the okButton
		okButton = formToolkit.createButton(buttonsComposite,
				IAManager.CALENDAR_WIDGET_OK_LABEL, SWT.PUSH);
		okButton.addSelectionListener(this);
		
		// add the cancelButton
		cancelButton = formToolkit.createButton(buttonsComposite,
				IAManager.CALENDAR_WIDGET_CANCEL_LABEL, SWT.PUSH);
		cancelButton.addSelectionListener(this);
		
		formToolkit.adapt(buttonsComposite);
		formToolkit.adapt(calendarGroup);

		return calendarGroup;
	}

	/**
	 * Default selection is ignored.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Handles events from buttons.
	 */
	public void widgetSelected(SelectionEvent e) {

		Widget widget = e.widget;
		if (widget.equals(okButton)) {
			// The calendar hides before okPressed runs, so a subclass that shows it again in
			// okPressed keeps it visible.
			calendarGroup.setVisible(false);
			okPressed();
		} else if (widget.equals(cancelButton)) {
			// Cancel only hides the group; the date already in the calendar stays as the user left
			// it.
			calendarGroup.setVisible(false);
		}
	}
	
	/**
	 * The action to be performed when the okButton
	 * is pressed.
	 */
	public abstract void okPressed();
	
	/* ****************************************************************************
	 * UTILITY METHODS *
	 * ************************************************************************** */
	
	public void setVisible (boolean isVisible) {
		calendarGroup.setVisible(isVisible);
	}
	
	public void setDate (int year, int month, int day) {
		calendar.setDate(year, month, day);
	}
	
	public DateTime getCalendar () {
		return calendar;
	}
	
}
