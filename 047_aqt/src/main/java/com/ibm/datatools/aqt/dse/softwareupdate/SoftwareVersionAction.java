/*
 * Workbench action that opens the software update wizard for a single accelerator. It is enabled
 * only while the selection holds exactly one Accelerator. run picks the wizard based on the
 * accelerator's stored-procedure interface version, and relabels the Finish button as Install when
 * that interface can apply V6 updates.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.BaseSelectionListenerAction;

/**
 * Action which opens the software version wizard for the selected accelerator.
 */
public class SoftwareVersionAction extends BaseSelectionListenerAction {

    private static final String COPYRIGHT =
        "*************************************************************\n" + //$NON-NLS-1$
        "Licensed Materials - Property of Example\n" + //$NON-NLS-1$
        "5697-DA7\n" + //$NON-NLS-1$
        "(C) Copyright Example Corp. 2010, 2017.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights -\n" + //$NON-NLS-1$
        "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
        "Contract with Example Corporation\n" + //$NON-NLS-1$
        "*************************************************************"; //$NON-NLS-1$

	public SoftwareVersionAction() { 
		super(DSEMessages.SOFTWAREUPDATE_DIALOGS_VERSION_ACTIONNAME);
		// Starts disabled; updateSelection enables it once a matching selection arrives.
		this.setEnabled(false);
    } 

	/**
	 * Check whether this action should be enabled or not.
	 */
	@Override
	protected boolean updateSelection(IStructuredSelection selection) {
		// The superclass check must pass as well; then exactly one element must be selected and it
		// must be an Accelerator, so selecting two accelerators disables the action.
		if (super.updateSelection(selection)) {
	    	if (selection.size() == 1) {
                if (selection.getFirstElement() instanceof Accelerator) {
                    return true;
                } // if
	    	} // if
    	} // if
		return false;
    } // updateSelection()

    /**
     * Open the software version wizard for the selected accelerator.
     */
	@Override
    public void run() {
    	if (getStructuredSelection().getFirstElement() instanceof Accelerator) {
    		final Accelerator acc = (Accelerator) getStructuredSelection().getFirstElement();
    		
    		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    		
    		Wizard wizard;
    		// Interfaces that can apply V6 updates get SoftwareApplyWizard2; all others get
    		// SoftwareVersionWizard.
    		if(acc.getStoredProcInterfaceVersion().canApplyV6Updates()) {
    			wizard = new SoftwareApplyWizard2(acc);
    		} else {
    			wizard = new SoftwareVersionWizard(acc);
    		}
    		WizardDialog dialog = new WizardDialog(window.getShell(), wizard) {
    			@Override
    			protected void createButtonsForButtonBar(Composite parent) {
    				super.createButtonsForButtonBar(parent);
    				
    				if (acc.getStoredProcInterfaceVersion().canApplyV6Updates()) {
    					Button finish = getButton(IDialogConstants.FINISH_ID);
    					finish.setText(DSEMessages.SoftwareVersionAction_InstallButton);
        				// Layout data is set again after the text change so the button width is
        				// computed from the new label.
        				setButtonLayoutData(finish);
    				}
    			}
    		};
			// create builds the shell and the button bar, including the relabelled button, before
			// open shows the dialog.
			dialog.create();
    		dialog.open();
    	} // if
	} // run()
	
} // class SoftwareVersionAction
