/*
 * Lets the user pick event monitor names for profiling a DB2 routine and, on OK, appends the
 * chosen names to a list supplied by the caller. The constructor keeps the routine and that output
 * list. createDialogArea builds a description label, a multi-select list filled from
 * eventMonitorNames, and Select All and Clear All buttons whose clicks come back to this dialog
 * through widgetSelected. buttonPressed records the outcome for isOK and copies the selection out
 * before the dialog closes, so callers read isOK and their list after open returns.
 */
package com.ibm.datatools.routines.core.ui.dialogs.run;

import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.db.models.db2.DB2Routine;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

public class RunProfilingEventMonitorSelectionDialog  extends Dialog implements SelectionListener {

    

    /** widgets */
    protected Button btnOK, btnCancel, btnSelectAll, btnClearAll;
    protected final String[] eventMonitorItems = {
            
            RoutinesCoreUIMessages.RP_EMNAME_TOTAL_SORT_TIME+": \n\t"+RoutinesCoreUIMessages.RP_EMDESC_TOTAL_SORT_TIME,   //$NON-NLS-1$
            RoutinesCoreUIMessages.RP_EMNAME_TOTAL_SORTS+": \n\t"+RoutinesCoreUIMessages.RP_EMDESC_TOTAL_SORTS,    //$NON-NLS-1$
            RoutinesCoreUIMessages.RP_EMNAME_FETCH_COUNT+": \n\t "+RoutinesCoreUIMessages.RP_EMDESC_FETCH_COUNT,   //$NON-NLS-1$
            RoutinesCoreUIMessages.RP_EMNAME_ROWS_READ+": \n\t "+RoutinesCoreUIMessages.RP_EMDESC_ROWS_READ,  //$NON-NLS-1$
            RoutinesCoreUIMessages.RP_EMNAME_ROWS_WRITTEN+": \n\t "+RoutinesCoreUIMessages.RP_EMDESC_ROWS_WRITTEN,     //$NON-NLS-1$
            RoutinesCoreUIMessages.RP_EMNAME_INT_ROWS_DELETED+": \n\t "+RoutinesCoreUIMessages.RP_EMDESC_INT_ROWS_DELETED,     //$NON-NLS-1$
            RoutinesCoreUIMessages.RP_EMNAME_INT_ROWS_INSERTED+": \n\t "+RoutinesCoreUIMessages.RP_EMDESC_INT_ROWS_INSERTED,   //$NON-NLS-1$
            RoutinesCoreUIMessages.RP_EMNAME_INT_ROWS_UPDATED+": \n\t "+RoutinesCoreUIMessages.RP_EMDESC_INT_ROWS_UPDATED,     //$NON-NLS-1$
            RoutinesCoreUIMessages.RP_EMNAME_POOL_DATA_L_READS+": \n\t "+RoutinesCoreUIMessages.RP_EMDESC_POOL_DATA_L_READS,      //$NON-NLS-1$
            RoutinesCoreUIMessages.RP_EMNAME_POOL_DATA_P_READS+": \n\t "+RoutinesCoreUIMessages.RP_EMDESC_POOL_DATA_P_READS,     //$NON-NLS-1$
            RoutinesCoreUIMessages.RP_EMNAME_POOL_INDEX_L_READS+": \n\t "+RoutinesCoreUIMessages.RP_EMDESC_POOL_INDEX_L_READS,    //$NON-NLS-1$
            RoutinesCoreUIMessages.RP_EMNAME_POOL_INDEX_P_READS+": \n\t "+RoutinesCoreUIMessages.RP_EMDESC_POOL_INDEX_P_READS,    //$NON-NLS-1$
            RoutinesCoreUIMessages.RP_EMNAME_POOL_TEMP_DATA_L_READS+": \n\t "+RoutinesCoreUIMessages.RP_EMDESC_POOL_TEMP_DATA_L_READS,     //$NON-NLS-1$
            RoutinesCoreUIMessages.RP_EMNAME_POOL_TEMP_DATA_P_READS+": \n\t "+RoutinesCoreUIMessages.RP_EMDESC_POOL_TEMP_DATA_P_READS,     //$NON-NLS-1$
            RoutinesCoreUIMessages.RP_EMNAME_POOL_TEMP_INDEX_L_READS+": \n\t "+RoutinesCoreUIMessages.RP_EMDESC_POOL_TEMP_INDEX_L_READS   //$NON-NLS-1$
            };
    
    /**
     * Supplies both the visible list items and the values copied out on OK. A selection index i
     * maps straight to eventMonitorNames[i], so this array and the list items must stay in the
     * same order.
     */
    protected final String[] eventMonitorNames = {
            "TOTAL_SORT_TIME", //$NON-NLS-1$
            "TOTAL_SORTS", //$NON-NLS-1$
            "FETCH_COUNT", //$NON-NLS-1$
            "ROWS_READ", //$NON-NLS-1$
            "ROWS_WRITTEN", //$NON-NLS-1$
            "INT_ROWS_DELETED", //$NON-NLS-1$
            "INT_ROWS_INSERTED", //$NON-NLS-1$
            "INT_ROWS_UPDATED", //$NON-NLS-1$
            "POOL_DATA_L_READS", //$NON-NLS-1$
            "POOL_DATA_P_READS", //$NON-NLS-1$
            "POOL_INDEX_L_READS", //$NON-NLS-1$
            "POOL_INDEX_P_READS", //$NON-NLS-1$
            "POOL_TEMP_DATA_L_READS", //$NON-NLS-1$
            "POOL_TEMP_DATA_P_READS", //$NON-NLS-1$
            "POOL_TEMP_INDEX_L_READS" //$NON-NLS-1$
            };
    /**
     * Created in createDialogArea, so it is null until the dialog area exists;
     * storeSelectedEventMonitorNames relies on it being built and not yet disposed.
     */
    protected List eventMonitorList;
    
    /**
     * Only its name is used, to build the window title.
     */
    protected DB2Routine routine;
    /**
     * Owned by the caller. The dialog only appends to it and never clears it, so names from an
     * earlier OK remain unless the caller empties the list. If it is null, an OK with at least one
     * item selected throws a NullPointerException.
     */
    protected ArrayList selectedEventMonitorNames;
    
    /**
     * Flag indicating success dialog result
     */
    private boolean cancelDialog = true;
    
	/**
	 * Create a new RunProfilingEventMonitorSelectionDialog.
	 * 
	 * @param parentShell
	 * @param routine the routine being profiled
	 * @param selectedEventMonitorNames list that receives the chosen event monitor names
	 */
	public RunProfilingEventMonitorSelectionDialog(Shell parentShell, DB2Routine routine, ArrayList selectedEventMonitorNames) {
		// The routine must not be null, because createDialogArea calls getName on it.
		super(parentShell);
		this.routine = routine;
		this.selectedEventMonitorNames = selectedEventMonitorNames;
	}
	
	/**
	 * Create the Cancel and OK push buttons
	 */
	protected void createButtonsForButtonBar(Composite parent) 
	{
		// OK is the default button, so pressing Enter in the dialog triggers it.
		btnOK = createButton(parent, IDialogConstants.OK_ID, 
		        IDialogConstants.OK_LABEL, true);    	
    btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, 
		        IDialogConstants.CANCEL_LABEL, false);
	}


	/**
	 * Create the Main composite where everything is displayed
	 */
	protected Control createDialogArea(Composite pComposite)
	{
		//set title bar text for dialog
		Object[] objs = new Object[1];
		// The single routine name is bound into the RP_TITLE message for the shell text.
		objs[0] = routine.getName();
		getShell().setText(NLS.bind(RoutinesCoreUIMessages.RP_TITLE, objs));

		Composite workingComposite = pComposite;		
		GridLayout mainGl = new GridLayout();
		// With GridLayout's default of one column, the label, the list and the button row stack
		// vertically.
		mainGl.makeColumnsEqualWidth = true;
		workingComposite.setLayout(mainGl);

        Label descriptionLabel = new Label(workingComposite, SWT.NONE);
        descriptionLabel.setText(NLS.bind(RoutinesCoreUIMessages.RP_EV_DESCRIPTION, null));
        GridData labelData = new GridData();
        labelData.horizontalAlignment = GridData.FILL;
        labelData.verticalAlignment = GridData.BEGINNING;
        descriptionLabel.setLayoutData(labelData);

        eventMonitorList = new List(workingComposite, SWT.MULTI|SWT.H_SCROLL|SWT.V_SCROLL|SWT.BORDER);
        // Using the same array for the items keeps each list index equal to its index in
        // eventMonitorNames.
        eventMonitorList.setItems(eventMonitorNames);
        GridData listData = new GridData();
        listData.widthHint = 200;
		listData.heightHint = 300;
        listData.horizontalAlignment = GridData.FILL;
        listData.verticalAlignment = GridData.BEGINNING;
        // Together with the SWT.RESIZE style added in open, this lets the list take any extra
        // height when the user enlarges the dialog.
        listData.grabExcessVerticalSpace = true;
        eventMonitorList.setLayoutData(listData);
        
        Composite buttonComposite = new Composite(workingComposite, SWT.NONE);
        GridLayout buttonCompositeGridLayout = new GridLayout();
        // Two columns place Select All and Clear All side by side in one row.
        buttonCompositeGridLayout.numColumns = 2;
        buttonComposite.setLayout(buttonCompositeGridLayout);
        
        btnSelectAll = new Button(buttonComposite, SWT.PUSH);
        btnSelectAll.setText(NLS.bind(RoutinesCoreUIMessages.RP_SELECT_ALL, null));
        // The dialog itself is the listener for both buttons; widgetSelected tells them apart by
        // event source.
        btnSelectAll.addSelectionListener(this);
        
        btnClearAll = new Button(buttonComposite, SWT.PUSH);
        btnClearAll.setText(NLS.bind(RoutinesCoreUIMessages.RP_CLEAR_ALL, null));
        GridData clearAllData = new GridData();
        btnClearAll.setLayoutData(clearAllData);
        btnClearAll.addSelectionListener(this);

		return workingComposite;
	}

	public boolean isOK()
	{
		return !cancelDialog;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
	 */
	protected void buttonPressed(int buttonId) {
		// The names are copied before super.buttonPressed runs, because the base handler closes
		// the dialog and disposes the list, after which its selection can no longer be read.
		if (buttonId == OK) { 
		    	cancelDialog = false;
		    	storeSelectedEventMonitorNames();
		    super.buttonPressed(buttonId);
			
		} else if (buttonId == CANCEL) {
			// Cancel leaves the caller's list untouched, and isOK returns false.
			cancelDialog = true;
		    super.buttonPressed(buttonId); 
		} 
	}

	/**
	 * Stores selected Event Monitor Names in selectedEventMonitorNames list from user selection before closing.
	 */
	protected void storeSelectedEventMonitorNames(){
	    // Example: if the user selects the first and third items, the indices are 0 and 2, and
	    // "TOTAL_SORT_TIME" and "FETCH_COUNT" are appended. If nothing is selected, the array is
	    // empty and nothing is added.
	    int[] selectedIndices = eventMonitorList.getSelectionIndices();
	    for (int i = 0; i < selectedIndices.length; i++) {
            int index = selectedIndices[i];
            selectedEventMonitorNames.add(eventMonitorNames[index]);
        }
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#open()
	 */
	public int open() {
		// Adds resizing to the shell style before the base class creates the shell, which is when
		// the style takes effect.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		return super.open();
	}




    /* (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetSelected(SelectionEvent e) {
        // Compares against the stored button references, so any other source is ignored. Select
        // All and Clear All only change the list's selection; nothing reaches the caller until OK.
        if (e.getSource().equals(btnSelectAll)){
            //select all items
            eventMonitorList.selectAll();
        }else if (e.getSource().equals(btnClearAll)){
            // clear all items
            eventMonitorList.deselectAll();
        }
        
    }




    /* (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetDefaultSelected(SelectionEvent e) {
        
    }
}
