/*
 * Builds a two-page wizard, subsystem selection followed by table selection; on finish it passes
 * the subsystem page's accelerator, subsystem and password flag, plus the checked tables, to
 * okPressed.
 */
package com.ibm.datatools.aqt.acceleditor.dialogs;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.wizard.Wizard;

public class RevokeTablesReferenceWizard extends Wizard {
	/**
	 * The page fields are static, so constructing another wizard replaces the pages for all
	 * instances.
	 */
	protected static RevokeReferencesWizardPageSelectTables selectTablesPage;
	protected static RevokeReferencesWizardPageSelectSubSystems selectSubsystemPage;
	final AbstractAccelerator mAccelerator;

	public RevokeTablesReferenceWizard(AbstractAccelerator accelerator) {

		mAccelerator = accelerator;
		setNeedsProgressMonitor(true);
		setWindowTitle(Messages.REVOKE);
		setDefaultPageImageDescriptor(ImageProvider
				.getImageDescriptor("wizard/remove_table_references"));
		selectSubsystemPage = new RevokeReferencesWizardPageSelectSubSystems(
				Messages.FederationSelectSubsystems_DB2Subsystems, accelerator);
		selectTablesPage = new RevokeReferencesWizardPageSelectTables(
				Messages.FederationSelectTables_DB2Tables, accelerator);

	}

	public void addPages() {
		addPage(selectSubsystemPage);
		addPage(selectTablesPage);
	}

	public boolean performFinish() {
		// The result is okPressed's return value, which is true once the job is scheduled.
		return selectTablesPage.okPressed(selectSubsystemPage.selectedAccel,
				selectTablesPage.mCheckedTables,
				selectSubsystemPage.selectedSubsystem,selectSubsystemPage.discAndRemovePwdStatus);
	}
}
