/*
 * Sets up the wizard for exporting events. Each constructor calls setupWizard, which sets the
 * title, the banner image, the progress monitor and a dialog settings section. addPages then
 * installs a single ExportEventsWizardFirstPage as firstPage.
 */
package com.ibm.datatools.cac.repl.ui.wizards;

import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.repl.ui.Activator;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbench;

/**
 * The new export wizard class.
 */
public class ExportEventsWizard extends ExportWizard
{
	

	/**
	 * Constructor.
	 */
	public ExportEventsWizard()
	{
		setupWizard();
	}
	
	/**
	 * Constructor.
	 */
	public ExportEventsWizard(IWorkbench workbench, IStructuredSelection selection)
	{
		setupWizard();
		this.init(workbench, selection);
	}
	
	/**
	 * Initialize wizard.
	 */
	
	private void setupWizard() {
		setWindowTitle(Messages.ExportSelectionDialog_0);
		setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
		setNeedsProgressMonitor(true);
		
		IDialogSettings dialogSettings = Activator.getDefault().getDialogSettings();
		// The ExportEventWizard section is reused from run to run, so values the page saved come
		// back next time; it is created only when it does not exist yet.
		IDialogSettings section = dialogSettings.getSection("ExportEventWizard"); //$NON-NLS-1$
		if (section == null) {
			section = dialogSettings.addNewSection("ExportEventWizard"); //$NON-NLS-1$
		}
		setDialogSettings(section);
	}

	public void addPages() {
		firstPage = new ExportEventsWizardFirstPage();
		addPage(firstPage);
	}

	

}
