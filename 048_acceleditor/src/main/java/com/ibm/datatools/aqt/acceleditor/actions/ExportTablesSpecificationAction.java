/*
 * Opens the table-specification export wizard for one accelerator in a modal wizard dialog,
 * handing the wizard the accelerator and the structured selection current when the action runs.
 */
package com.ibm.datatools.aqt.acceleditor.actions;

import com.ibm.datatools.aqt.acceleditor.wizards.ExportTableSpecificationsWizard;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.BaseSelectionListenerAction;

public class ExportTablesSpecificationAction extends BaseSelectionListenerAction {
	
	//filled in the constructor
	private final AbstractAccelerator mAccel;
	
	public ExportTablesSpecificationAction(final AbstractAccelerator accelerator) {
		super(Messages.ExportTablesSpecificationAction_ExportActionName);
		setImageDescriptor(ImageProvider.getImageDescriptor("export"));
		mAccel = accelerator;
	}
	
	@Override
	public void run(){
		final ExportTableSpecificationsWizard wizard = new ExportTableSpecificationsWizard();
		wizard.setAccelerator(mAccel);
		// The selection is read at run time, so the wizard sees whatever was selected when the
		// user triggered the action.
		wizard.setSelection(getStructuredSelection());
		final WizardDialog dialog = new WizardDialog(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),wizard);
		dialog.setPageSize(0,400);/*this sets the  initial width and height */
		dialog.open();
	}
	
}
