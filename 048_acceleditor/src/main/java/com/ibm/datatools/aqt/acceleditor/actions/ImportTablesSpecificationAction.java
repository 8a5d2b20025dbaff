/*
 * Opens the table-specification import wizard for one accelerator in a modal wizard dialog; only
 * the accelerator is handed to the wizard, with no selection.
 */
package com.ibm.datatools.aqt.acceleditor.actions;

import com.ibm.datatools.aqt.acceleditor.wizards.ImportTableSpecificationsWizard;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;

public class ImportTablesSpecificationAction extends Action {

	private final AbstractAccelerator mAccel;

	public ImportTablesSpecificationAction(final AbstractAccelerator accelerator){
		super(Messages.ImportTablesSpecificationAction_ImportActionName);
		setImageDescriptor(ImageProvider.getImageDescriptor("import"));
		mAccel = accelerator;
	}
	
	@Override
	public void run(){
		final ImportTableSpecificationsWizard wizard = new ImportTableSpecificationsWizard();
		// The accelerator is the wizard's only input, set before the dialog opens.
		wizard.setAccelerator(mAccel);
		final WizardDialog dialog = new WizardDialog(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),wizard);
		dialog.setPageSize(0,400);/*this sets the  initial width and height */
		dialog.open();
	}
}
