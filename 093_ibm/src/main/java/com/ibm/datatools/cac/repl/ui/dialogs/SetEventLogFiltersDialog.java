/*
 * Modal dialog for choosing which event log entries to show: three check boxes hide information,
 * warning or error events, and two optional date bounds limit the time window. The constructor
 * stores the caller's flags and six-value date arrays, createDialogArea builds the widgets and
 * then calls setDefaults to copy that state into them, and okPressed reads the widgets back into
 * the same fields before the dialog closes. Each date row is a check box, a bordered label showing
 * the date and a button that opens SetEventsFilterDate, whose accepted result replaces the stored
 * array. A year of 0 in element 0 means that bound is off. Callers read the outcome through the
 * three show getters and the two array getters.
 */
package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.utils.LayoutUtilities;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class SetEventLogFiltersDialog extends ExtendedDialog {
	private String title = null;
		
	//Group - Event Types
	private Group eventTypeGroup = null;
	//Event Window
	private Group eventWindowGroup = null;
	
	private Button doNotShowInfoEventsButton = null;
	private Button doNotShowWarningEventsButton = null;
	private Button doNotShowErrorEventsButton = null;
	
	/**
	 * These are boxed flags that setDefaults unboxes, so a null passed to the constructor fails
	 * there with a NullPointerException. True means the event type is shown, which is the inverse
	 * of the matching check box.
	 */
	private Boolean showInfoEventsBool = false;
	private Boolean showWarningEventsBool = false;
	private Boolean showErrorEventsBool = false;
	
	private Button showEventsAfterDateButton = null;
	private Button showEventsBeforeDateButton = null;
	private Label showEventsAfterDateLabel = null;
	private Label showEventsBeforeDateLabel = null;
	
	private Button setAfterDateButton = null;
    private Button setBeforeDateButton = null;
    
    /**
     * Each bound holds six ints: year, month, day, hours, minutes and seconds, in the order the
     * formatting code reads them. Element 0 equal to 0 means the bound is not set. The constructor
     * replaces these initial arrays with the caller's, so both must be non-null with at least six
     * elements.
     */
    protected int[] showEventsAfterDateArray = new int[6];
    protected int[] showEventsBeforeDateArray = new int[6];

	/**
	 * These scratch strings are reused by every date formatting step and carry no state from one
	 * step to the next.
	 */
	private String year = null;
	private String month = null;
	private String day = null;
	
	private String hours = null;
	private String minutes = null;
	private String seconds = null;
	private String microseconds = null;
	
	public SetEventLogFiltersDialog(Shell parentShell, Boolean showInfoEvents, Boolean showWarningEvents, Boolean showErrorEvents, int[] afterDateAr, int[] beforeDateAr) {
		super(parentShell);
		
		// The shell has a close box and title bar but no resize flag, and it is application-modal,
		// so the rest of the application is blocked until it closes.
		setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL);
		
		title = Messages.SetEventLogFiltersDialog_0;
		
		showInfoEventsBool = showInfoEvents;
		showWarningEventsBool = showWarningEvents;
		showErrorEventsBool = showErrorEvents;
		
		showEventsAfterDateArray = afterDateAr;
		showEventsBeforeDateArray =  beforeDateAr;
	}

	 @Override
	    protected Control createDialogArea(Composite parent) {		 
		 	getShell().setText(title);
		 	
	        Composite parentComposite = new Composite(parent, SWT.NONE);
	        
	        GridLayout gridLayout = LayoutUtilities.getDefaultContentGridLayout();
	        // The composite has two columns, and both groups span them fully, so each group sits
	        // on its own row.
	        gridLayout.numColumns = 2;
	        
	        GridData data = new GridData(GridData.FILL_BOTH);
	        parentComposite.setLayoutData(data);
            
            parentComposite.setLayout(gridLayout);
            
			// Group - Event Types
		final int PARENT_NUM_COLUMN = 2;
		
		eventTypeGroup = new Group(parentComposite, SWT.NONE);
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = PARENT_NUM_COLUMN;
		eventTypeGroup.setLayoutData(data);
		eventTypeGroup.setLayout(LayoutUtilities.getDefaultGroupGridLayout());
		eventTypeGroup.setText(Messages.SetEventLogFiltersDialog_1);
		
		// The check boxes are phrased as "do not show", so their selection is the inverse of the
		// stored show flags; setDefaults and okPressed each apply the negation.
		doNotShowInfoEventsButton = new Button(eventTypeGroup, SWT.CHECK);
		doNotShowInfoEventsButton.setText(Messages.SetEventLogFiltersDialog_2);
		doNotShowInfoEventsButton.setLayoutData(new GridData());
		
		doNotShowWarningEventsButton = new Button(eventTypeGroup, SWT.CHECK);
		doNotShowWarningEventsButton.setText(Messages.SetEventLogFiltersDialog_3);
		doNotShowWarningEventsButton.setLayoutData(new GridData());
		
		doNotShowErrorEventsButton = new Button(eventTypeGroup, SWT.CHECK);
		doNotShowErrorEventsButton.setText(Messages.SetEventLogFiltersDialog_4);
		doNotShowErrorEventsButton.setLayoutData(new GridData());
		
		//Event window
		final int EVENT_CAPTURE_FEATURE_COLOMN = 3;
		eventWindowGroup = new Group(parentComposite, SWT.NONE);
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = PARENT_NUM_COLUMN;
		eventWindowGroup.setLayoutData(data);
		
		gridLayout = LayoutUtilities.getDefaultGroupGridLayout();
	    // Three columns fit one date row per line: the enable check box, the date label and its
	    // set button.
	    gridLayout.numColumns = EVENT_CAPTURE_FEATURE_COLOMN;
	    
		eventWindowGroup.setLayout(gridLayout);
		eventWindowGroup.setText(Messages.SetEventLogFiltersDialog_5);
				
		// ***************************
		// Show events after date
		// ***************************

		showEventsAfterDateButton = new Button(eventWindowGroup, SWT.CHECK);
		showEventsAfterDateButton.setText(Messages.SetEventLogFiltersDialog_6);
		showEventsAfterDateButton.setLayoutData(new GridData());		
		// Checking the bound enables its label and set button together, and clearing it disables
		// both. The stored array is only zeroed later, by okPressed.
		showEventsAfterDateButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(showEventsAfterDateButton.getSelection())
				{
					showEventsAfterDateLabel.setEnabled(true);
					setAfterDateButton.setEnabled(true);
				}
				else
				{
					showEventsAfterDateLabel.setEnabled(false);
					setAfterDateButton.setEnabled(false);
				}
			}
		});
		
		showEventsAfterDateLabel = new Label(eventWindowGroup, SWT.BORDER);
		// The before-date label below takes its width hint from this GridData.
		GridData dateGD = new GridData();		
		dateGD.widthHint = 160;
		showEventsAfterDateLabel.setLayoutData(dateGD);
			
        setAfterDateButton = new Button(eventWindowGroup, SWT.NONE);
        setAfterDateButton.setText(Messages.SetEventLogFiltersDialog_7);
        GridData afterButtonGridData = new GridData();
        afterButtonGridData.widthHint = LayoutUtilities.getPreferredButtonWidth(setAfterDateButton);
        setAfterDateButton.setLayoutData(afterButtonGridData);
               
        setAfterDateButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
            	// The current label text and stored array are handed to the date dialog as its
            	// starting point.
            	SetEventsFilterDate dialog = new SetEventsFilterDate(getShell(), showEventsAfterDateLabel.getText(), Messages.SetEventLogFiltersDialog_8, showEventsAfterDateArray);

                // Only a return code of 0 counts as acceptance; any other result leaves the array
                // and label untouched. The returned array replaces the field, so the getters
                // return it even if this outer dialog is then cancelled.
                if (dialog.open()==0) {
                	showEventsAfterDateArray = dialog.getDateArray();
                	
                	// An accepted date with year 0 blanks the label with spaces instead of showing
                	// a zero date.
                	if(showEventsAfterDateArray[0]==0)                		
                		showEventsAfterDateLabel.setText("                           "); //$NON-NLS-1$
                	else
                	{
                        // Zero-padded fields build "year-month-day hours.minutes.seconds". For
                        // example, a year of 7, a month of 3 and an hour of 5 become 0007, 03 and
                        // 05. Only elements 0 to 5 are read.
                        year = String.format("%04d", showEventsAfterDateArray[0]);//$NON-NLS-1$
                        month = String.format("%02d", showEventsAfterDateArray[1]);//$NON-NLS-1$
                        day = String.format("%02d", showEventsAfterDateArray[2]);//$NON-NLS-1$
                        
                        hours = String.format("%02d", showEventsAfterDateArray[3]);			//$NON-NLS-1$
                        minutes = String.format("%02d", showEventsAfterDateArray[4]);		//$NON-NLS-1$
                        seconds = String.format("%02d", showEventsAfterDateArray[5]);		//$NON-NLS-1$
                        
                        showEventsAfterDateLabel.setText(year + "-" + month + "-" + day + " " + hours + "." + minutes + "." + seconds);	//$NON-NLS-1$		
                	}    
                }
            }
		});
				
		// ***************************
		// Show events before date
		// ***************************

		showEventsBeforeDateButton = new Button(eventWindowGroup, SWT.CHECK);
		showEventsBeforeDateButton.setText(Messages.SetEventLogFiltersDialog_21);
		showEventsBeforeDateButton.setLayoutData(new GridData());
		showEventsBeforeDateButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(showEventsBeforeDateButton.getSelection())
				{
					showEventsBeforeDateLabel.setEnabled(true);
					setBeforeDateButton.setEnabled(true);
				}
				else
				{
					showEventsBeforeDateLabel.setEnabled(false);
					setBeforeDateButton.setEnabled(false);
				}
			}
		});
		
		showEventsBeforeDateLabel = new Label(eventWindowGroup, SWT.BORDER);
		GridData beforeDateGD = new GridData();
		beforeDateGD.widthHint = dateGD.widthHint;
		showEventsBeforeDateLabel.setLayoutData(beforeDateGD);
		
		setBeforeDateButton = new Button(eventWindowGroup, SWT.NONE);
        setBeforeDateButton.setText(Messages.SetEventLogFiltersDialog_22);
        GridData beforeButtonGridData = new GridData();
        beforeButtonGridData.widthHint = LayoutUtilities.getPreferredButtonWidth(setBeforeDateButton);
        setBeforeDateButton.setLayoutData(beforeButtonGridData);
        		
        setBeforeDateButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
            	// This follows the same flow as the after-date button, but on the before-date
            	// label and array.
            	SetEventsFilterDate dialog = new SetEventsFilterDate(getShell(), showEventsBeforeDateLabel.getText(), Messages.SetEventLogFiltersDialog_23, showEventsBeforeDateArray);

                if (dialog.open()==0) {
                	showEventsBeforeDateArray = dialog.getDateArray();
                	
                	if(showEventsBeforeDateArray[0]==0)                		
                		showEventsBeforeDateLabel.setText("                           "); //$NON-NLS-1$
                	else
                	{
                        year = String.format("%04d", showEventsBeforeDateArray[0]);//$NON-NLS-1$
                        month = String.format("%02d", showEventsBeforeDateArray[1]);//$NON-NLS-1$
                        day = String.format("%02d", showEventsBeforeDateArray[2]);//$NON-NLS-1$

                        hours = String.format("%02d", showEventsBeforeDateArray[3]);		//$NON-NLS-1$
                        minutes = String.format("%02d", showEventsBeforeDateArray[4]);		//$NON-NLS-1$
                        seconds = String.format("%02d", showEventsBeforeDateArray[5]);		//$NON-NLS-1$
                        
                        showEventsBeforeDateLabel.setText(year + "-" + month + "-" + day + " " + hours + "." + minutes + "." + seconds);	//$NON-NLS-1$		
                	}   
                }
            }
        });	
        
        // setDefaults must run last, because it writes into every widget created above, and those
        // fields are null until this point.
        setDefaults();
        
        return parentComposite;        
	 }
	 
    @Override
    protected void okPressed() {
    	// An unchecked "do not show" box means the type is shown; for example, an unchecked info
    	// box stores true.
    	showInfoEventsBool = !doNotShowInfoEventsButton.getSelection();
    	showWarningEventsBool = !doNotShowWarningEventsButton.getSelection();
    	showErrorEventsBool = !doNotShowErrorEventsButton.getSelection();
    	
		// a year of 0 marks the date filter as unused
		if(!showEventsAfterDateButton.getSelection())
			showEventsAfterDateArray[0] = 0;
		
		// As with the after bound, the write goes into the array object itself, so when no new
		// date was picked it changes the array the caller passed to the constructor.
		if(!showEventsBeforeDateButton.getSelection())
			showEventsBeforeDateArray[0] = 0;
    	        	
    	// The fields are updated before the dialog closes, so the getters reflect the widgets'
    	// final state.
    	super.okPressed();
    }
	
    /**
     * Copies the stored flags and dates into the widgets, which must already exist. A set bound
     * checks its box and shows the formatted date. An unset bound clears its box and disables only
     * its set button, leaving the label's enabled state as it was created.
     */
    void setDefaults()
    {
    	doNotShowInfoEventsButton.setSelection(!showInfoEventsBool);
    	doNotShowWarningEventsButton.setSelection(!showWarningEventsBool);
    	doNotShowErrorEventsButton.setSelection(!showErrorEventsBool);
    	
    	//************************************
    	//Set default values to event window
    	//************************************ 
    	//Events After Date
    	
        if(showEventsAfterDateArray[0]!=0)
        {
            //Set the check box to true
            showEventsAfterDateButton.setSelection(true);
        	
            year = String.format("%04d", showEventsAfterDateArray[0]);//$NON-NLS-1$
            month = String.format("%02d", showEventsAfterDateArray[1]);//$NON-NLS-1$
            day = String.format("%02d", showEventsAfterDateArray[2]);//$NON-NLS-1$
            
            hours = String.format("%02d", showEventsAfterDateArray[3]);			//$NON-NLS-1$
            minutes = String.format("%02d", showEventsAfterDateArray[4]);		//$NON-NLS-1$
            seconds = String.format("%02d", showEventsAfterDateArray[5]);		//$NON-NLS-1$
            
        	showEventsAfterDateLabel.setText(year + "-" + month + "-" + day + " " + hours + "." + minutes + "." + seconds);	//$NON-NLS-1$		
        }
        else{
        	showEventsAfterDateButton.setSelection(false);
        	setAfterDateButton.setEnabled(false);
        }
        
    	//Events Before Date
        if(showEventsBeforeDateArray[0]!=0)
        {
            //Set the check box to true
        	showEventsBeforeDateButton.setSelection(true);
        	
            year = String.format("%04d", showEventsBeforeDateArray[0]);//$NON-NLS-1$
            month = String.format("%02d", showEventsBeforeDateArray[1]);//$NON-NLS-1$
            day = String.format("%02d", showEventsBeforeDateArray[2]);//$NON-NLS-1$
            
            hours = String.format("%02d", showEventsBeforeDateArray[3]);			//$NON-NLS-1$
            minutes = String.format("%02d", showEventsBeforeDateArray[4]);		//$NON-NLS-1$
            seconds = String.format("%02d", showEventsBeforeDateArray[5]);		//$NON-NLS-1$
            
        	showEventsBeforeDateLabel.setText(year + "-" + month + "-" + day + " " + hours + "." + minutes + "." + seconds);	//$NON-NLS-1$		
        }
        else{
        	showEventsBeforeDateButton.setSelection(false);
        	setBeforeDateButton.setEnabled(false);
        }     	
    }
    
    /**
     * Returns the flag as read back by okPressed; before OK, or after a cancel, the flags still
     * hold the constructor values.
     */
    public Boolean showInfoEvents()
    {
    	return showInfoEventsBool;
    }
    
    public Boolean showWarningEvents()
    {
    	return showWarningEventsBool;
    }
    
    public Boolean showErrorEvents()
    {
    	return showErrorEventsBool;
    }
    
   	/**
   	 * Returns the array object held at that moment, with element 0 zeroed by okPressed if the
   	 * bound's box was clear.
   	 */
   	public int[] getEventsAfterDateArray()
	{
		return showEventsAfterDateArray;		
	}
   	
   	public int[] getEventsBeforeDateArray()
   	{
   		return showEventsBeforeDateArray;
   	}
   	
 	/**
 	 * The help context key is fixed and does not depend on the dialog's state.
 	 */
 	public String getHelpId() {
        return "events_filter_dialog"; //$NON-NLS-1$
    }
}
