/*
 * A modal, resizable dialog that lets the user choose how many events to display, using a spinner
 * capped by visibleEventMax. The constructor stores the starting count, createDialogArea builds
 * the spinner and loads that count into it, okPressed copies the spinner value back, and
 * getNumDisplayedEvents returns it; after Cancel the getter still returns the constructor's value.
 */
package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.repl.ui.util.Messages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

public class SetMaximumEventsDisplayedDialog extends Dialog {
	
	// Upper limit of the spinner
	private static int visibleEventMax = 1000;
	
	//Non-data elements
	private String title = null;
	
	// SWT variables
	private Spinner visibleEventsSpinner = null;
	
	// Data
	private int numDisplayedEvents;

	public SetMaximumEventsDisplayedDialog(Shell parentShell, int numEvents) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
		title = Messages.SetMaximumEventsDisplayedDialog_0;
		numDisplayedEvents = numEvents;
	}
	
	/*
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		
		// Set title
		getShell().setText(title);
		
		Composite parentComposite = new Composite(parent, SWT.NONE);
		final GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = convertVerticalDLUsToPixels(7);
		gridLayout.marginWidth = convertHorizontalDLUsToPixels(7);
		gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
		// Two columns: labels from createLabelArea span a whole row, while the prompt label and
		// the spinner share one row.
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 5;
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL |
				GridData.VERTICAL_ALIGN_FILL | 
				GridData.GRAB_HORIZONTAL |
				GridData.GRAB_VERTICAL);
		
		data.widthHint = 325;
		parentComposite.setLayoutData(data);
		parentComposite.setLayout(gridLayout);
			
		createLabelArea(parentComposite, Messages.SetMaximumEventsDisplayedDialog_1);
		
		// An empty full-width label serves as a blank spacer row between the message and the
		// spinner.
		createLabelArea(parentComposite, ""); //$NON-NLS-1$
		
		// Visible event maximum
		final Label visibleEventsLabel = new Label(parentComposite, SWT.NONE);
		visibleEventsLabel.setText(Messages.SetMaximumEventsDisplayedDialog_3);
		visibleEventsLabel.setLayoutData(new GridData());
		visibleEventsSpinner = new Spinner(parentComposite, SWT.BORDER);
		visibleEventsSpinner.setLayoutData(new GridData());
		// Set before setDefaults so the stored count meets this bound; SWT's Spinner moves an
		// out-of-range selection into range, so a starting count of 1500 shows as 1000.
		visibleEventsSpinner.setMaximum(visibleEventMax);
		
    	setDefaults();
    	
		return parentComposite;
		
	}
	
	/*
	 * @see
	 * org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	protected void okPressed() {
		// Read before super.okPressed(), which closes the dialog and disposes the spinner.
		numDisplayedEvents = visibleEventsSpinner.getSelection();
		super.okPressed();
	}
	
	/**
	 * Needs the spinner to exist, so it only works once createDialogArea has built it.
	 */
	void setDefaults(){
		visibleEventsSpinner.setSelection(numDisplayedEvents);
	}
	
	
	public int getNumDisplayedEvents() {
		return numDisplayedEvents;
	}
	
	
	private void createLabelArea(Composite container, String string) {
		Label label  = new Label(container, SWT.WRAP | SWT.READ_ONLY);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL 
				| GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
		gridData.horizontalSpan = 2;
		label.setLayoutData(gridData);
		label.setText(string);
	}
}
