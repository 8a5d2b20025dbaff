package com.ibm.datatools.routines.core.ui.dialogs.run;

import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.util.RunUtility;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.db.models.db2.DB2Routine;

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
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * Tabbed dialog for editing a routine's run settings: pre-run actions, input variables, post-run
 * actions and options. OK is accepted only after the input values validate.
 */
public class RunSettingDialog extends Dialog  {

	protected Button btnOK;
	protected Button btnCancel;
	protected Button btnReset;
	protected RunSettingsActionsPanel preComp;
	protected RunSettingsVarsPanel varsComp;
	protected RunSettingsActionsPanel postComp;
	protected RunSettingsOptionsPanel optionsComp;
	protected TabFolder tabFolder;
	protected TabItem preTabItem;
	protected TabItem varsTabItem;
	protected TabItem postTabItem;
	protected TabItem optionsTabItem;
	
	// Routine for this run settings
	protected DB2Routine routine;

	// Run Options for this routine - ONLY for options before running
	protected RunOptions runOptions;
	

	// This flag should be set to TRUE in all cases
	// EXCEPT when the user explicitly selects the 
	// OK button
	private boolean cancelDialog = true;
	
	
	/**
	 * Creates a Run Setting dialog.
	 * @param shell the graphical shell for this dialog
	 * @param dbRoutine the routine whose run settings are edited
	 */
	public RunSettingDialog(Shell shell, Object dbRoutine) {
		super(shell);
		// Establish this routine
		routine = (DB2Routine) RunUtility.getCurrentCachedRoutine((DB2Routine) dbRoutine);	
	}	
	
	/**
	 * Creates and registers OK, Cancel and Reset buttons.
	 * 
	 * @param parent
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		btnOK = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		// Button id 8 is the Reset button. buttonPressed checks for the same id, so the two must
		// stay in step.
		btnReset = createButton(parent, 8,
                RoutinesCoreUIMessages.MENU_ES_RESET, false);
	}
	
	protected Control createDialogArea(Composite parent) {

		// Set the dialog title to include the routine name
		String[] titleParm = new String[1];
		titleParm[0] = routine.getName();
		getShell().setText(NLS.bind(RoutinesCoreUIMessages.RS_TITLE, titleParm));

		Composite comp = parent;

	    IWorkbenchHelpSystem helpSystemWB = PlatformUI.getWorkbench().getHelpSystem();
	    helpSystemWB.setHelp(comp, "com.ibm.datatools.routines.core.ui.infopop.run_settings");
	    
		GridLayout gridLayout = new GridLayout(1, false);
        comp.setLayout(gridLayout);
        tabFolder = new TabFolder(comp, SWT.NONE);
        GridData data= new GridData(GridData.FILL_BOTH);
        data.heightHint = 300; 
        data.widthHint=440;
        tabFolder.setLayout(new GridLayout());
        tabFolder.setLayoutData(data);
        
        preTabItem = new TabItem(tabFolder, SWT.NONE);
        varsTabItem = new TabItem(tabFolder, SWT.NONE);
        postTabItem = new TabItem(tabFolder, SWT.NONE);
        optionsTabItem = new TabItem(tabFolder, SWT.NONE);
        
        // The last argument selects the pre-run panel (true) or the post-run panel (false).
        preComp = new RunSettingsActionsPanel(tabFolder, SWT.NONE, routine, true);
        varsComp = new RunSettingsVarsPanel(tabFolder, SWT.NONE, "RUN_SETTINGS", routine);
		
        // This forces a known Run Options object into the panel prior to its rendering
		varsComp.setRunOptions(runOptions);

        postComp = new RunSettingsActionsPanel(tabFolder, SWT.NONE, routine, false);
        optionsComp = new RunSettingsOptionsPanel(tabFolder, SWT.NONE, routine);

		// This forces a known Run Options object into the panel prior to its rendering
		optionsComp.setRunOptions(runOptions);
		
        
        
        // One GridData instance is shared by all four panels.
        GridData panelData = new GridData(GridData.FILL_BOTH);
        preComp.setLayoutData(panelData);
        varsComp.setLayoutData(panelData);
        postComp.setLayoutData(panelData);
        optionsComp.setLayoutData(panelData);
        preTabItem.setControl(preComp);
        varsTabItem.setControl(varsComp);
        postTabItem.setControl(postComp);
        optionsTabItem.setControl(optionsComp);
        
        
        preTabItem.setText(RoutinesCoreUIMessages.RS_PRETAB);
        varsTabItem.setText(RoutinesCoreUIMessages.RS_INPUTTAB);
        postTabItem.setText(RoutinesCoreUIMessages.RS_POSTTAB);
        optionsTabItem.setText(RoutinesCoreUIMessages.RS_OPTIONSTAB);
        
        
	    return comp;		
	}
	
	/**
	 * Do NOT return control until all selections and validations are satisfied
	 * @return <code>true</code> if all specified variables are assigned proper return values
	 */
	public boolean setReturnValues() {
		// Continue until all selections and choices are done
		boolean bValid = varsComp.setReturnValues();

		// Return the validation status
		return bValid;
	}

	public String[] getValues() {
		return varsComp.getValues();
	}
	
	public String getPreActions() {
		return preComp.getActions();
	}

	public String getPostActions() {
		return postComp.getActions();
	}

	
	public boolean getCommitRun() {
		return optionsComp.getCommitRun();
	}
	
	/**
	 * Has the user clicked OK to select which routine to run?
	 * 
	 * @returns <code>true</code> if the user clicked OK to pick a routine to run
	 */
	public boolean isOK() {
		return !cancelDialog;
	}
	
	
	/**
	 * Pass in Run Options to use with all tabs in this dialog
	 */
	public void setRunOptions(RunOptions runOptions) {

		this.runOptions = runOptions;
		
	}
	
	
	// =================================================
	// EVENT HANDLERS
	// =================================================

	/**
	 * Handler for buttons within this dialog panel
	 */
	protected void buttonPressed(int buttonId) {

		// =================================================
		// OK, Cancel or Reset
		// =================================================

		// User selected OK to continue
		if (buttonId == IDialogConstants.OK_ID) {

			// Synchronize the options panel's properties
			optionsComp.syncIniProperties();
			
			// Only if all selections and choices are done
			if (setReturnValues()) {
				cancelDialog = false;

				super.buttonPressed(buttonId);
			}
			
		} else if (buttonId == IDialogConstants.CANCEL_ID) {
			cancelDialog = true;
			super.buttonPressed(buttonId);
		}
		else if (buttonId == 8)
		{
			// Reset clears all four panels but keeps the dialog open.
			preComp.reset();
			postComp.reset();
			varsComp.reset();
			optionsComp.reset();	
		}
	}
	
	public int open() 
       {
        // Adds resizing to the inherited shell style. This must happen before super.open() creates
        // the shell.
        setShellStyle(getShellStyle()| SWT.RESIZE);

        int ret = super.open();
        return ret;
       }
}
