package com.ibm.datatools.server.profile.framework.ui.wizard.pages;

import java.io.File;
import java.util.List;

import org.eclipse.jface.wizard.IWizardPage;

/**
 * The page of an export wizard: the items chosen for export and the folder they go to.
 */
public interface IExportWizardPage<T> extends IWizardPage {

	public List<T> getSelectedItems();

	public File getTargetDirectory();

	/** Keeps the page's choices (the target folder) for the next time. */
	public void saveDialogSettings();
}
