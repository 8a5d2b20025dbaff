package com.ibm.datatools.aqt.project.wizards;

import com.ibm.datatools.aqt.martmodel.diagram.utilities.ImportMartUtility;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.NewAcceleratorMartWizardSecondPage;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.MartNameUtility;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Import wizard. The first page picks the mart XML files and the target project, and the second
 * page picks the connection. Finish imports each file through an ImportRunner.
 */
public class ImportMartWizard extends Wizard implements IImportWizard {

	private ImportMartWizardFirstPage firstPage;

	private NewAcceleratorMartWizardSecondPage secondPage;

	private boolean copyOverwrite;

	private boolean copy;

	private List<File> duplicates;

	/**
	 * Constructor
	 *
	 */
	public ImportMartWizard() {
		setWindowTitle(AqtWizardMessages.IMPORT_DATA_MART);
		firstPage = new ImportMartWizardFirstPage(AqtWizardMessages.IMPORT_DATA_MART);
		secondPage = new NewAcceleratorMartWizardSecondPage(AqtWizardMessages.IMPORT_DATA_MART);

		setDefaultPageImageDescriptor(ImageDescriptor
						.createFromImage(ImageProvider.getImage("wizard/Import")));

		// Refilled by checkIfExists on every Finish, so it holds only the duplicates from the
		// latest check.
		duplicates = new ArrayList<File>();
	}

	/**
	 * Returns whether this wizard could be <I>finished</I> without further user
	 * interaction.
	 *
	 * @return true if this wizard could finish without further user interaction
	 */
	@Override
	public boolean canFinish() {
		// Both pages must be complete; neither page can be skipped.
		if (firstPage.isPageComplete() && secondPage.isPageComplete())
			return true;
		return false;
	}

	/**
	 * By implementing this method custom pages can be added to the wizard
	 */
	@Override
	public void addPages() {
		addPage(firstPage);
		addPage(secondPage);
	}

	/**
	 * Create a new project
	 *
	 * @return the new project, or null if it could not be created
	 */
	private IProject createNewProject() {
		// to bring up the NewProjectWizard, some initialization need to be done
		final IWorkbenchWindow window = PlatformUI.getWorkbench()
				.getWorkbenchWindows()[0];

		// The project wizard is placed in a dialog that is created but never opened; create()
		// builds its pages so the name can be set and the wizard finished without showing it.
		final NewAcceleratorProjectWizard newProjectWizard = new NewAcceleratorProjectWizard();
		newProjectWizard.init(window.getWorkbench(), null);
		final WizardDialog dialog = new WizardDialog(window.getShell(), newProjectWizard);
		dialog.create();
		try {
		// If the first page is not the name page, nothing is created and null is returned.
		IWizardPage nextPage = newProjectWizard.getPages()[0]; // the NewProjectWizardFirstPage

		if (nextPage instanceof NewAcceleratorProjectWizardFirstPage) {
			NewAcceleratorProjectWizardFirstPage nextPageCasted = ((NewAcceleratorProjectWizardFirstPage) nextPage);
			nextPageCasted.setInitialProjectName(firstPage.getProjectName());

			// performFinish runs only when the project wizard accepts the prefilled name.
			if (newProjectWizard.canFinish() && newProjectWizard.performFinish()) {
				return newProjectWizard.getNewProject();
			}
		}
		return null;
		} finally {
			dialog.close();
		}
	}

	/**
	 * Are there duplicates between the names of the marts chosen to import and those in the project?
	 *
	 * @return true if at least one duplicate was found
	 */
	public boolean checkIfExists() {
		// Cleared first, so files found by an earlier Finish attempt are not counted again.
		duplicates.clear();
		for (int i = 0; i < firstPage.getXMLFile().size(); i++) {
			IStatus iStatus = null;
			String name = ImportMartUtility.getMartName(firstPage.getXMLFile()
					.get(i));
			iStatus = MartNameUtility.validateMartNameInProject(name, firstPage.getProjectName());
			// Only a WARNING from name validation marks a duplicate. Any other severity leaves the
			// file in the normal import list.
			if (iStatus.getSeverity() > 0
					&& iStatus.getSeverity() == IStatus.WARNING) {
				duplicates.add(firstPage.getXMLFile().get(i));
			}
		}
		if (duplicates.size() > 0)
			return true;
		else
			return false;
	}

	/**
	 * This method is called when 'Finish' button is pressed in the wizard. It
	 * imports the selected marts into the target project.
	 */
	@Override
	public boolean performFinish() {

		IProject project = null;

		// Saved before importing, so the directory is remembered even if the import fails.
		firstPage.saveSettings();

		try {

			// create a new project or get the existing one
			if (firstPage.createNewProject()) {
				project = createNewProject();

				if (project == null) {
					// Every RuntimeException here jumps to the catch below, which logs an error
					// naming the files and project.
					throw new RuntimeException();
				}
			} else {
				// get the existent project
				project = NewAcceleratorProjectWizardFirstPage.getProjectHandle(firstPage
						.getProjectName());

				if (!project.exists()) {
					throw new RuntimeException();
				}
			}

			String conName = secondPage.getSelectedConnection().getName();
			ProgressMonitorDialog monitor = new ProgressMonitorDialog(Display
					.getDefault().getActiveShell());
			List<File> toImport = firstPage.getXMLFile();
			// are there duplicates?
			if (checkIfExists()) {
				// Removes the duplicates from toImport and opens the choice dialog. The flags read
				// next are whatever setCopyOverwrite and setCopy last stored.
				copyOverwrite(toImport);
				// Returning false keeps the wizard open and imports nothing.
				if (!copyOverwrite)
					return false;
				if (copy) {
					copy(monitor, project, conName);
				} else {
					overwrite(monitor, project, conName);
				}
				// Duplicates are handled first. toImport no longer holds them, so no file is
				// imported twice.
				importRest(toImport, monitor, project, conName);

			} else {
				importRest(toImport, monitor, project, conName);
			}

		} catch (Exception e) {
			// put the project name in the error message
			final String projectName = (project != null) ? project.getName() : "UNKNOWN";

			// Logged later on the UI thread. The project name is "UNKNOWN" when no project was
			// obtained.
			Display.getDefault().asyncExec(new Runnable() {

				@Override
				public void run() {
					final String status = NLS.bind(AqtWizardMessages.ImportMartWizard_Mart_Import_Error, firstPage.getXMLFile(), projectName);
					ErrorHandler.logWithStatusManager(status);
				}
			});
		}

		// Also true after a failure, so the wizard closes and the error is reported only through
		// the status manager.
		return true;
	}

	/**
	 * Runs a single mart import under a progress dialog. The result is read through getResult
	 * after run returns; the status methods and the no-argument run do nothing.
	 */
	static public class ImportRunner implements IRunnableWithProgress,
			RunnableWithResult<ImportMartUtility.ImportReturnType> {

		final IProject project;
		final File martFile;
		final String conName;
		final boolean copy;
		ImportMartUtility.ImportReturnType importReturnType;

		/**
		 * @param project
		 * @param martFile
		 * @param conName
		 * @param copy
		 */
		public ImportRunner(IProject project, File martFile,
				String conName, boolean copy) {

			this.project = project;
			this.martFile = martFile;
			this.conName = conName;
			this.copy = copy;
		}

		@Override
		public void run() {
		}

		/**
		 * Imports the mart file into the project.
		 *
		 * @param monitor
		 *            the progress monitor to use to display progress and
		 *            receive requests for cancellation
		 */
		@Override
		public void run(IProgressMonitor monitor)
				throws InvocationTargetException, InterruptedException {
			monitor.beginTask(AqtWizardMessages.IMPORTING_MART, IProgressMonitor.UNKNOWN);

			// importReturnType stays null until this call returns.
			importReturnType = ImportMartUtility.importMart(project, martFile,
					conName, monitor, copy);

			monitor.done();
		}

		/**
		 * Returns the result of the import
		 *
		 */
		@Override
		public ImportMartUtility.ImportReturnType getResult() {
			return importReturnType;
		}

		@Override
		public IStatus getStatus() {
			return null;
		}

		@Override
		public void setStatus(IStatus status) {
		}
	}

	/**
	 * Copy
	 *
	 * @param monitor
	 * @param project
	 * @param conName
	 */
	private void copy(ProgressMonitorDialog monitor, IProject project, String conName) {
		for (int i = 0; i < duplicates.size(); i++) {
			ImportRunner importRunner = new ImportRunner(project,
					duplicates.get(i), conName, true);
			try {
				// Runs in the UI thread with no cancel button. Any failure, or a status other than
				// OK, stops the remaining imports.
				monitor.run(false, false, importRunner);
			} catch (Exception e) {
				throw new RuntimeException();
			}
			if (importRunner.getResult().getImportStatus() != ImportMartUtility.ImportStatus.OK) {
				throw new RuntimeException();
			}
		}
	}

	/**
	 * Overwrite
	 *
	 * @param monitor
	 * @param project
	 * @param conName
	 */
	private void overwrite(ProgressMonitorDialog monitor, IProject project, String conName) {
		// delete the mart
		for (int i = 0; i < duplicates.size(); i++) {
			String name = duplicates.get(i).getName();
			// The folder name is the file name minus its last four characters, e.g. "sales.xml"
			// gives folder "sales".
			IFolder externalMart = project.getFolder(name.substring(0,
					name.length() - 4));
			try {
				// A failed delete is only logged; the import of that mart still runs.
				externalMart.delete(
						IResource.KEEP_HISTORY, new NullProgressMonitor());
			} catch (CoreException e) {
				ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00002E, e);
			}
		}

		// import the mart
		for (int i = 0; i < duplicates.size(); i++) {
			// Every duplicate folder is deleted before the first re-import starts.
			ImportRunner importRunner = new ImportRunner(project,
					duplicates.get(i), conName, false);
			try {
				monitor.run(false, false, importRunner);
			} catch (Exception e) {
				throw new RuntimeException();
			}
			if (importRunner.getResult().getImportStatus() != ImportMartUtility.ImportStatus.OK) {
				throw new RuntimeException();
			}
		}
	}

	/**
	 * Import Mart
	 *
	 * @param toImport
	 * @param monitor
	 * @param project
	 * @param conName
	 */
	private void importRest(List<File> toImport, ProgressMonitorDialog monitor,
			IProject project, String conName) {
		// import the rest of the mart
		for (int i = 0; i < toImport.size(); i++) {
			ImportRunner importRunner = new ImportRunner(project, toImport
					.get(i), conName, false);
			try {
				monitor.run(false, false, importRunner);
			} catch (Exception e) {
				throw new RuntimeException();
			}
			if (importRunner.getResult().getImportStatus() != ImportMartUtility.ImportStatus.OK) {
				throw new RuntimeException();
			}
		}
	}

	/**
	 * Removes the duplicates from the import list and asks the user whether
	 * to copy or overwrite them.
	 *
	 * @param toImport
	 */
	private void copyOverwrite(List<File> toImport) {
		// Removes the duplicates from the list returned by the first page.
		for (int i = 0; i < duplicates.size(); i++) {
			toImport.remove(duplicates.get(i));
		}
		new CopyMartDialog(getShell(), duplicates, this).open();
	}

	public void setCopyOverwrite(boolean copyoverwrite) {
		this.copyOverwrite = copyoverwrite;
	}

	public void setCopy(boolean copy) {
		this.copy = copy;
	}

	@Override
	public void init(IWorkbench workbench, IStructuredSelection currentSelection) {
		// Must run before the first page's controls are built, because createControl hands this
		// selection to the import-to composite.
		firstPage.setSelection(currentSelection);
	}
}
