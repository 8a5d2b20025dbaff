/*
 * Generic base for export wizards. On finish it reads the chosen items and target folder from the
 * page, confirms overwriting a folder that already exists, and creates the folder if it is
 * missing. It then runs the subclass's createExportedItems in a background job. Subclasses supply
 * the pages, set the page field, and may filter items through validateItems.
 */
package com.ibm.datatools.server.profile.framework.ui.wizard;

import com.ibm.datatools.server.profile.framework.ui.Activator;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;
import com.ibm.datatools.server.profile.framework.ui.wizard.pages.IExportWizardPage;

import java.io.File;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;

public abstract class FrameworkExportWizard<T> extends Wizard implements IExportWizard
{

	protected List<T> selectedItems;
	
	/**
	 * Must be set by the subclass's addPages, since performFinish reads items, target folder and
	 * settings from it.
	 */
	protected IExportWizardPage<T> page;
	
	protected Job job; 
	
	/**
	 * The job's monitor, stored just before createExportedItems runs, so subclasses can report
	 * progress through it.
	 */
	protected IProgressMonitor pmonitor;
	
	public FrameworkExportWizard(String windowTitle,List<T> selectedItems)
	{
		
		this.setWindowTitle(windowTitle);
		this.setDefaultPageImageDescriptor(Activator.getDefault().getImageDescriptor("export_wiz.gif"));
		this.selectedItems = selectedItems;
	}
	
	/**
	 * Hook for subclasses to filter or check items before export; by default it returns the list
	 * unchanged.
	 */
	protected List<T> validateItems(List<T> items){
		return items;
	}
	
	public boolean performFinish()
	{
		final List<T> items = this.page.getSelectedItems();

		final File dir = this.page.getTargetDirectory();

		this.page.saveDialogSettings();

		// For an existing folder the user must confirm. Declining returns false, which keeps the
		// wizard open.
		if (dir.exists()) {

			boolean overwrite = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), 
					FrameworkResourceLoader.FrameworkExportWizard_OVERRIDE_TARGET_FOLDER_TITLE,
					NLS.bind(FrameworkResourceLoader.FrameworkExportWizard_OVERRIDE_TARGET_FOLDER_DESCRIPTION, dir.getAbsolutePath()));
			
			if (!overwrite) {
				return false;
			}
		}

		if (!dir.exists()) {
			// mkdirs also creates any missing parent folders. If it fails, an error dialog is
			// shown, the error is logged, and the wizard stays open.
			boolean dirCreated = dir.mkdirs();
			if (!dirCreated)
			{
				final String FILE_SYS_ERR = FrameworkResourceLoader.FrameworkExportWizard_fileSystemErrorDialogTitle;
				MessageDialog.openError(Display.getCurrent().getActiveShell(), FILE_SYS_ERR,
						FrameworkResourceLoader.FrameworkExportWizard_fileSystemErrorDialogMsg+dir.getName());
				Activator.getDefault().writeLog(IStatus.ERROR, 0, FILE_SYS_ERR, null);
				return false;
			}
		} 
		
		final List<T> validatedItems = this.validateItems(items);
		// The export runs off the UI thread. The job always returns OK, so failures inside
		// createExportedItems must be handled there.
		job = new Job(getWindowTitle()){
			protected IStatus run(IProgressMonitor monitor) {
				FrameworkExportWizard.this.pmonitor = monitor;
				createExportedItems(dir, validatedItems);
				return Status.OK_STATUS;
			}
		};
		// Marks the job as user-started, so the workbench shows its progress to the user.
		job.setUser(true);
		
		job.schedule();
		// Returns true as soon as the job is scheduled, before any item has been written.
		return true;
	}
	
	private boolean deleteDirectory(File dir)
	{
		if (dir.exists()) {
			File[] files = dir.listFiles();
			for (File f : files) {
				if (f.isDirectory()) {
					deleteDirectory(f);
				}
				else {

					f.delete();
				}
			}			

		}
		return dir.delete();
	}

	/**
	 * Called from the job thread with the folder that was confirmed or created and the validated
	 * items.
	 */
	public abstract void createExportedItems(File dir, List<T> items);
	
	public abstract void addPages();

	@Override
	public void init(IWorkbench aWorkbench, IStructuredSelection selection) {
	}

}
