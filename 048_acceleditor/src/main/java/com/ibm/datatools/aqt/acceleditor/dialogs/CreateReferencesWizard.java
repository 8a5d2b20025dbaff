package com.ibm.datatools.aqt.acceleditor.dialogs;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;

/**
 * Wizard for selecting database objects per subsystem for which objects have to
 * be created on Accelerator (incl. references to the database).
 */
public class CreateReferencesWizard extends Wizard  {

	/**
	 * Static, so a second wizard instance replaces the pages used by every instance.
	 */
	static protected CreateReferencesWizardPageSelectTables selectTablesPage;
	static protected CreateReferencesWizardPageSelectSubSystems selectSubsystemPage;
	
	final AbstractAccelerator mAccelerator;

	/**
	 * Constructor, place where instance variables are set and pages of the wizard are set to allow users selecting the subsystem/tables.
	 * @param accelerator to which database objects are to be deployed.
	 */
	public CreateReferencesWizard(AbstractAccelerator accelerator) {
		mAccelerator = accelerator;
		setNeedsProgressMonitor(true);
		setWindowTitle(Messages.CREATE_REFERENCES);
		setDefaultPageImageDescriptor(ImageProvider.getImageDescriptor("wizard/CreateGrant_Wizard")); //$NON-NLS-1$		
		// Pages are built here rather than in addPages, which only registers them in order:
		// subsystems first, then tables.
		selectSubsystemPage = new CreateReferencesWizardPageSelectSubSystems(Messages.FederationSelectSubsystems_DB2Subsystems,mAccelerator);
		selectTablesPage = new CreateReferencesWizardPageSelectTables(Messages.FederationSelectTables_DB2Tables,mAccelerator);
	}
	/**
	 * Adds the pages to the wizard.
	 */
	@Override
	public void addPages() {
		addPage(selectSubsystemPage);
		addPage(selectTablesPage);
	}
	/**
	 * Called when leaving the wizard, hands over information collected by the wizard to the table selection page. 
	 */
	@Override
	public boolean performFinish() { 
		// The work runs after the wizard has returned true and closed, using the pages' field
		// values read at that later time.
		Display.getCurrent().asyncExec(new Runnable() {

			@Override
			public void run() {
				selectTablesPage.okPressed(selectSubsystemPage.selectedAccel, selectTablesPage.mCheckedTables, selectSubsystemPage.selectedSubsystem, selectSubsystemPage.discAndRemovePwdStatus);	
			}
		});
		return true;
	}

	/**
	 * Disconnects and removes the password of the selected connection profile if the user cancels the wizard.
	 */
	@Override
	public boolean performCancel(){
		// The password is removed only if a profile was selected and the subsystem page flagged it
		// for disconnect and removal.
		if (selectSubsystemPage.mSelConProfile!=null) {
			if (selectSubsystemPage.discAndRemovePwdStatus)
				CreateReferencesWizardPageSelectSubSystems.discAndRemovePwdForConProfile(selectSubsystemPage.mSelConProfile);
		}
		return super.performCancel();
	}
}
