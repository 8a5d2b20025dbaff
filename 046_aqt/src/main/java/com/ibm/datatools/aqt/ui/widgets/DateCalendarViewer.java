/*
 * Builds a date entry field and a toolbar button that pops up a calendar, and notifies observers
 * whenever the date changes. Both widgets are created lazily in the parent by their getters and
 * share one listener. Pressing the button opens an on-top shell whose calendar starts at the
 * field's date. When that shell is deactivated, or its calendar loses focus or gets a default
 * selection, the date is copied back into the field, the shell is disposed and observers are
 * notified with null. Opening the calendar reads the date field, so getDateField has to be called
 * before the button can be used.
 */
package com.ibm.datatools.aqt.ui.widgets;

import com.ibm.datatools.aqt.utilities.IObservable;
import com.ibm.datatools.aqt.utilities.IObserver;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.ObservableSupport;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class DateCalendarViewer implements IObservable {

	protected Composite mParent;
	private DateTime mDateField;
	private ToolItem mCalendarButton;
	private final MyListener mListener;
	protected final ObservableSupport mObservableSupport;
	
	private static final String COPYRIGHT = "*************************************************************\n" + //$NON-NLS-1$
	"Licensed Materials - Property of Acme\n" + //$NON-NLS-1$ 
	"5697-DA6\n" + //$NON-NLS-1$ 
	"(C) Copyright Acme Corp. 2010, 2016.\n" + //$NON-NLS-1$ 
	"US Government Users Restricted Rights -\n" + //$NON-NLS-1$ 
	"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$ 
	"Contract with Acme Corporation\n" + //$NON-NLS-1$ 
	"*************************************************************"; //$NON-NLS-1$

	
	/**
	 * No widgets are created here; each appears on the first call to its getter.
	 */
	public DateCalendarViewer(Composite parent){
		mParent = parent;
		mObservableSupport = new ObservableSupport(this);
		mListener = new MyListener();
	}
	
	public void addObserver(IObserver observer) {
		mObservableSupport.addObserver(observer);
	}

	public void removeObserver(IObserver observer) {
		mObservableSupport.removeObserver(observer);
	}
	
	/**
	 * Repeated calls return the same widget, so the selection listener is added only once.
	 */
	public DateTime getDateField(){
		if (mDateField == null) {
			mDateField = new DateTime(mParent, SWT.DATE | SWT.BORDER);
			mDateField.addListener(SWT.Selection, mListener);
		}
		
		return mDateField;
	}
	
	/**
	 * The toolbar is the button's parent. When the image lookup throws or returns null, the button
	 * shows the text "C" instead.
	 */
	public ToolItem getCalendarButton() {
		if (mCalendarButton == null) {
			ToolBar bar = new ToolBar(mParent, SWT.FLAT);
			mCalendarButton = new ToolItem(bar, SWT.PUSH);

			Image image = null;
			try {
				image = ImageProvider.getImage("ScheduleTask-16"); //$NON-NLS-1$
			} catch (RuntimeException e) {}

			if (image != null) {
				mCalendarButton.setImage(image);
			} else {
				mCalendarButton.setText("C"); //$NON-NLS-1$
			}
			
			mCalendarButton.addListener(SWT.Selection, mListener);
		}

		return mCalendarButton;
	}
	
	/**
	 * Walks up from the date field to the nearest Shell so the popup is owned by it. If there is
	 * none, composite stays null and the popup is not positioned.
	 */
	private final void openCalendarDlg(){
		CalendarDlgListener dlgListener = new CalendarDlgListener();
		
		Composite composite = mDateField.getParent();
		while (composite != null && !(composite instanceof Shell))
			composite = composite.getParent();

		Shell shell = new Shell((Shell)composite, SWT.ON_TOP);
		shell.setLayout(new FillLayout());
		shell.addListener(SWT.Deactivate, dlgListener);
		
		DateTime dateTime = new DateTime(shell, SWT.CALENDAR);
		dateTime.setDate(mDateField.getYear(), mDateField.getMonth(), mDateField.getDay());
		dateTime.addListener(SWT.FocusOut, dlgListener);
		dateTime.addListener(SWT.DefaultSelection, dlgListener);

		// Maps the button's bounds into display coordinates and places the popup just below it.
		// For example, a button at display y=200 with height 22 puts the popup's top at 222.
		if (composite != null) {
			Rectangle b = ((Shell) composite).getDisplay().map(mCalendarButton.getParent(), null, mCalendarButton.getBounds());
			shell.setLocation(b.x, b.y + b.height);
		}

		shell.pack();
		shell.open();

	}
	
	
	/**
	 * The date is copied before dispose, because the calendar widget can no longer be read after
	 * its shell is gone.
	 */
	private final void closeCalendarDlg(Shell shell, DateTime dateTime){
		mDateField.setDate(dateTime.getYear(), dateTime.getMonth(), dateTime.getDay());
		shell.dispose();
		mObservableSupport.notifyObserver(null);
	}
	
	private class MyListener implements Listener {
		
		public void handleEvent(Event event) {
			switch (event.type) {
				case SWT.Selection:
					if (event.widget == mCalendarButton) {
						openCalendarDlg();
					}else if (event.widget == mDateField) {
						mObservableSupport.notifyObserver(null);
					}
					break;
			}
		}
		
	}
	
	private class CalendarDlgListener implements Listener {
		
		public void handleEvent(Event event) {
			Shell shell = null;
			DateTime dateTime = null;
			
			// A calendar event finds its shell by walking up the parents. A shell event finds its
			// calendar by searching the shell's children.
			if (event.widget instanceof DateTime) {
				dateTime = (DateTime)event.widget;
				
				Composite composite = dateTime.getParent();
				while (!(composite instanceof Shell))
					composite = composite.getParent();
				
				shell = (Shell)composite;
			}else if (event.widget instanceof Shell) {
				shell = (Shell)event.widget;
				dateTime = getDateTime(shell.getChildren());
			}
			
			if (shell != null && dateTime != null)
				closeCalendarDlg(shell, dateTime);
		}
		
		/**
		 * Searches depth first and returns the first DateTime found, or null if there is none.
		 */
		private DateTime getDateTime(Control[] controls){
			DateTime dateTime = null;
			
			for (Control control : controls) {
				if (control instanceof DateTime) {
					dateTime = (DateTime)control; 
					break;
				}else if (control instanceof Composite ) {
					dateTime = getDateTime(((Composite)control).getChildren());
					if (dateTime != null)
						return dateTime;
				}
			}
			
			return dateTime;
		}
		
	}
	
}
