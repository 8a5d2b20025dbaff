/*
 * Writes the profiles checked on its single page into the folder typed there, through the
 * descriptor manager, creating the folder first if needed. A failure from the manager is shown in
 * an error dialog and keeps the wizard open.
 */
package com.ibm.datatools.dbdescriptor.ui.wizard;

import java.io.File;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;

import com.ibm.datatools.dbdescriptor.util.DBDescriptorManager;

/**
 * Exports connection profiles as database descriptors: one descriptor file for each chosen
 * profile, written by the descriptor manager into the chosen folder.
 */
public class DBDescriptorExportWizard extends Wizard {

	private DBDescriptorExportPage page;

	public DBDescriptorExportWizard() {
		setWindowTitle(Messages.DBDescriptorExportWizard_title);
		setNeedsProgressMonitor(false);
	}

	public void addPages() {
		page = new DBDescriptorExportPage();
		addPage(page);
	}

	/**
	 * Reached only when the page is complete, which guarantees at least one profile; the first one
	 * supplies the save options for all of them.
	 */
	public boolean performFinish() {
		IConnectionProfile[] profiles = page.getSelectedProfiles();
		File folder = new File(page.getFolder());
		if (!folder.exists()) {
			folder.mkdirs();
		}
		DBDescriptorManager manager = DBDescriptorManager.getSingleton();
		try {
			manager.saveConnectionProfiles(profiles, folder, manager.getDefaultSaveOptions(profiles[0]));
		} catch (CoreException e) {
			MessageDialog.openError(getShell(), getWindowTitle(), e.getMessage());
			// Returning false leaves the wizard open, so the user can change the folder and try
			// again.
			return false;
		}
		return true;
	}
}
