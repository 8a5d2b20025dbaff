package com.ibm.datatools.routines.core.ui.dialogs.run;

import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.dbservices.RunOptions;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.PlatformUI;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * This class implements a Dialog which is used to prompt
 * the user to enter in the run parameter values for a Routine
 */
public class RunDialog extends Dialog
{
	//Dialog Buttons (and text flds)
	protected Button btnOK, btnCancel, btnReset;


	protected RunSettingsVarsPanel varsPanel;

	protected Table tParams;

	protected Routine routine;
	protected RunOptions runOptions;

	/**
	 * Flag indicating success dialog result
	 */
	private boolean cancelDialog = true;
	
	private String action;

	/**
	 * Create a new RunDialog.
	 */
	public RunDialog(Shell shell, String action, Object routine)
	{
		super(shell);
		this.routine = (Routine)routine;
		this.action = action;
	}





	/**
	 * Create the Cancel, OK and Reset push buttons
	 */
	protected void createButtonsForButtonBar(Composite parent) 
	{
		btnOK = createButton(parent, IDialogConstants.OK_ID, 
		        IDialogConstants.OK_LABEL, true);    	
	    btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, 
		        IDialogConstants.CANCEL_LABEL, false);
	    // button id 8 identifies the Reset button
	    btnReset = createButton(parent, 8, 
		        RoutinesCoreUIMessages.MENU_ES_RESET, false);
	}


	/**
	 * Create the Main composite where everything is displayed
	 */
	protected Control createDialogArea(Composite pComposite)
	{
		//set title bar text for dialog
		Object[] objs = new Object[1];
		// Cost runs use a fixed title, while every other action is titled with the routine's name.
		if ( action.equals("ActualCostRun")) //$NON-NLS-1$
			objs[0] = RoutinesCoreMessages.RUN_DLG_TITLE;
		else
			objs[0] = ((Routine)routine).getName();
		getShell().setText(NLS.bind(RoutinesCoreMessages.R_TITLE, objs));

		Composite workingComposite = pComposite;		

		PlatformUI.getWorkbench( ).getHelpSystem( ).setHelp( workingComposite,
				"com.ibm.datatools.routines.core.ui.infopop.run_param"); //$NON-NLS-1$

		GridLayout mainGl = new GridLayout();
		mainGl.numColumns = 1;

		workingComposite.setLayout(mainGl);

		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;			
		gd.widthHint = 440;
		gd.heightHint = 300;





		varsPanel = constructRunSettingsVarsPanel(workingComposite, action, routine, runOptions);
		// runOptions must be set through setRunOptions before open(), because the panel receives
		// it only here while the dialog area is built. Otherwise the panel gets null.
		varsPanel.setRunOptions(runOptions);
		
		
		varsPanel.setLayoutData(gd);
		tParams = varsPanel.getTable();
		


		return workingComposite;
	}

	/**
	 * The input values panel of the dialog; run dialogs of other routine kinds (PL/SQL routines, routines of
	 * PL/SQL packages) give their own panel, which finds the connection and the types their way.
	 */
	protected RunSettingsVarsPanel constructRunSettingsVarsPanel(Composite parent, String action, Routine routine,
			RunOptions runOptions) {
		return new RunSettingsVarsPanel(parent, SWT.NONE, action, routine, runOptions);
	}

	/**
	 * Set the selected values in the panel to the Routines
	 */
	public boolean setReturnValues()
	{
		return varsPanel.setReturnValues();
	}

	/**
	 * Get array of values entered in the panel
	 */
	public String[] getValues()
	{
		return varsPanel.getValues();
	}


	public boolean isOK()
	{
		return !cancelDialog;
	}

/*
 * Set the RunOptions
 */
	public void setRunOptions ( RunOptions runOptions ) {
		this.runOptions = runOptions;
	}

	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
	 */
	protected void buttonPressed(int buttonId) {
		// OK only closes the dialog when the panel accepts its values. If setReturnValues returns
		// false the dialog stays open and isOK() remains false.
		if (buttonId == OK) { 
			if (setReturnValues())
			{
				cancelDialog = false;
			    super.buttonPressed(buttonId);
			}
			
		} else if (buttonId == CANCEL) {
			cancelDialog = true;
		    super.buttonPressed(buttonId); 
		} else if (buttonId == 8) {
			// call the reset method for this button
			varsPanel.reset();	    
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#open()
	 */
	public int open() {
		setShellStyle(getShellStyle() | SWT.RESIZE);
		return super.open();
	}
}
