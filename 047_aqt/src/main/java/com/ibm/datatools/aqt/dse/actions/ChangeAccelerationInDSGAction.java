/*
 * Opens a wizard dialog for changing the acceleration setting of the accelerator at the head of
 * the current selection. The run method reads the selection stored by the base class and checks
 * that its first element is an accelerator carrying info with a member status. Only then does it
 * build the wizard and its dialog. The dialog is a JFace wizard dialog subclass whose finish
 * button is relabelled Close.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility;
import com.ibm.datatools.aqt.dse.wizards.ChangeAccelerationInDSGWizard;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ChangeAccelerationInDSGAction extends ObjectListActionProvider{
    private static final String COPYRIGHT =
	"*************************************************************\n" +//$NON-NLS-1$
	"Licensed Materials - Property of IBM\n" +//$NON-NLS-1$
	"5697-DA7\n" +//$NON-NLS-1$
	"(C) Copyright IBM Corp. 2010, 2017.\n" +//$NON-NLS-1$
	"US Government Users Restricted Rights -\n" +//$NON-NLS-1$
	"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +//$NON-NLS-1$
	"Contract with IBM Corporation\n" +//$NON-NLS-1$
	"*************************************************************";//$NON-NLS-1$

	public ChangeAccelerationInDSGAction() {
		super(Messages.ChangeAccelerationInDSGAction_0);
	}

	public void run() {
        IStructuredSelection  selection = getStructuredSelection();
        // There is no updateSelection override here, so the base behaviour can leave the action
        // enabled for an empty selection; this check makes run do nothing in that case.
        if(!selection.isEmpty()){
            Object firstElement = selection.getFirstElement();
            if(firstElement instanceof AbstractAccelerator){
                AbstractAccelerator acc = (AbstractAccelerator) firstElement;
                DWAInfoUtility.AccelInfo accelInfo = acc.getAccelInfo();
                // A missing info object or a missing member status ends the action silently, with
                // no dialog or message shown.
                if(accelInfo == null || accelInfo.memberStatus == null)
                    return;
                IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

                ChangeAccelerationInDSGWizard wiz= new ChangeAccelerationInDSGWizard(acc);
                WizardDialog wd = new WizardDialog(window.getShell(), wiz){
                	@Override
                	protected void createButtonsForButtonBar(Composite parent) {
                		super.createButtonsForButtonBar(parent);
                        // the finish button serves as the close button
                        Button closeButton = getButton( IDialogConstants.FINISH_ID );
                        // Relabelling changes the text width, so the layout data is reset
                        // afterwards to size the button for the new label.
                        closeButton.setText( IDialogConstants.CLOSE_LABEL );
                        setButtonLayoutData(closeButton);
                	}
                };
                wd.create();
                wd.open();
            }
        }
	}    
}
