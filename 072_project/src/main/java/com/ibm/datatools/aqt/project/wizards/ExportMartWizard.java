/*
 * Exports the data marts chosen on a single wizard page as XML files into a target directory.
 * performFinish makes two passes over the page's project-to-marts map. The first pass saves any
 * dirty mart diagram editors after asking the user once. The second converts each mart's diagram
 * and model files with MartModelTransformer and writes one .xml file per mart, asking Yes, No or
 * Cancel when the file already exists. An exception or a Cancel stops the run and leaves the
 * wizard open, while files already written stay on disk.
 */
package com.ibm.datatools.aqt.project.wizards;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.project.IAcceleratorProject;
import com.ibm.datatools.aqt.project.IMart;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.MartModelTransformer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Wizard for exporting data-marts
 */
public class ExportMartWizard extends Wizard implements IExportWizard {

	/**
	 * Created in the constructor, so it already exists when init passes it the selection and when
	 * addPages adds it.
	 */
	private ExportMartWizardFirstPage firstPage;

	/**
	 * Constructor
	 */
	public ExportMartWizard() {
		super();

		setWindowTitle(AqtWizardMessages.EXPORT_DATA_MARTS_TITEL);
		// First page
		firstPage = new ExportMartWizardFirstPage(AqtWizardMessages.EXPORT_DATA_MARTS);

		setDefaultPageImageDescriptor(ImageDescriptor.createFromImage(ImageProvider.getImage("wizard/Export"))); //$NON-NLS-1$

	}

	/**
	 * Finish is enabled exactly when the only page reports itself complete.
	 */
	@Override
	public boolean canFinish() {
		// can only finish a first page with info
		if (firstPage.isPageComplete()) {
			return true;
		}
		return false;
	}

	@Override
	public void addPages() {
		addPage(firstPage);
	}

	@Override
	public boolean performFinish() {

		// Settings are stored before any check, so they persist even when the export is declined
		// or fails.
		firstPage.saveSettings();

		// Only the first dirty editor triggers a prompt; once the user agrees, later dirty editors
		// are saved without asking again.
		boolean userHasBeenAskedToSaveEditors = false;

		// Check if there is no dirty editor
		for (IAcceleratorProject project : firstPage.getDataMartsForExport()
				.keySet()) {
			IProject projectResource = project.getProject();
			// The double cast through a raw Set lets the map's values be iterated as IMart.
			for (IMart mart : (Set<IMart>) (Set) firstPage.getDataMartsForExport()
					.get(project)) {
				try {
					String martName = mart.getMartName();
					IFolder folder = projectResource.getFolder(martName);
					// Editors are matched by workspace path, e.g. project Proj and mart Sales give
					// /Proj/Sales/default.mart_diagram.
					IPath martDiagrammPath = folder.getFullPath().append(
							"default.mart_diagram"); //$NON-NLS-1$
					MartDiagramEditor editor = MartDiagramUtilities
							.findEditor(martDiagrammPath);
					if (editor != null) {
						if (editor.isDirty()) {
							// Ask user once to save editors before performing export; abort if declined
							if (!userHasBeenAskedToSaveEditors) {
								// Declining returns before anything is written, and the wizard
								// stays open.
								if (!editor.askUserSaveBeforeExport()) {
									return false;
								}
								userHasBeenAskedToSaveEditors = true;
							}
							// By this point the user has agreed, so each dirty editor is saved
							// synchronously with a progress monitor that reports nothing.
							if (userHasBeenAskedToSaveEditors) {
								IProgressMonitor monitor = new NullProgressMonitor();
								editor.doSave(monitor);
							}
						}
					}
				} catch (Exception e) {
					MessageDialog.openError(getShell(), AqtWizardMessages.EXPORT_DATA_MARTS_TITEL, e.toString());
					return false;
				}
			}
		}

		// All the unsaved editors have been saved
		for (IAcceleratorProject project : firstPage.getDataMartsForExport()
				.keySet()) {
			IProject projectResource = project.getProject();
			for (IMart mart : (Set<IMart>) (Set) firstPage.getDataMartsForExport()
					.get(project)) {
				try {
					String martName = mart.getMartName();
					IFolder folder = projectResource.getFolder(martName);
					IFile martDiagrammFile = folder
							.getFile("default.mart_diagram"); //$NON-NLS-1$
					IFile martFile = folder.getFile("default.mart"); //$NON-NLS-1$
					// The target is built by string concatenation, e.g. directory C:/exp and mart
					// Sales give C:/exp/Sales.xml.
					String targetFilePath = firstPage
							.getTargetPathAsString()
							+ "/" //$NON-NLS-1$
							+ mart.getMartName() + ".xml"; //$NON-NLS-1$
					File targetFile = new File(targetFilePath);
					if (targetFile.exists()) {

						// Button indexes map to the switch below: 0 Yes overwrites, 1 No skips
						// this mart, 2 Cancel ends the run; Yes is the default button.
						String[] buttons = new String[3];
						buttons[0] = IDialogConstants.YES_LABEL;
						buttons[1] = IDialogConstants.NO_LABEL;
						buttons[2] = IDialogConstants.CANCEL_LABEL;
						String message = NLS.bind(AqtWizardMessages.FILE_EXISTS_QUESTION, targetFilePath);

						MessageDialog messageDialog =
								new MessageDialog(getShell(), AqtWizardMessages.QUESTION, null,
										message, MessageDialog.QUESTION, buttons, 0);
						int userChoice = messageDialog.open();
						switch (userChoice) {
						case 0:
							// The mart model is rebuilt from the diagram and model files in the
							// workspace and written as UTF-8 bytes.
							String martXML = MartModelTransformer.transformDiagramFiles2MartModel(martDiagrammFile, martFile);
							FileOutputStream fos = new FileOutputStream(firstPage.getTargetPathAsString()
									+ "/" //$NON-NLS-1$
									+ mart.getMartName() + ".xml"); //$NON-NLS-1$
							try {
								fos.write(martXML.getBytes("UTF-8")); //$NON-NLS-1$
								fos.flush();
							} finally {
								fos.close();
							}
							break;
						case 1:
							// Do nothing
							break;
						case 2:
							return false;
						default:
							break;
						}
					} else {
						// A file that does not exist yet is written only for an absolute path; a
						// relative target stops the run and keeps the wizard open.
						if (targetFile.isAbsolute()) {
							String martXML = MartModelTransformer.transformDiagramFiles2MartModel(martDiagrammFile, martFile);
							FileOutputStream fos = new FileOutputStream(
								firstPage.getTargetPathAsString() + "/" //$NON-NLS-1$
									+ mart.getMartName() + ".xml"); //$NON-NLS-1$
							// If write or flush throws, the flag stays false, so the partly
							// written file is deleted after close and the exception then reaches
							// the catch below.
							boolean written = false;
							try {
								fos.write(martXML.getBytes("UTF-8")); //$NON-NLS-1$
								fos.flush();
								written = true;
							} finally {
								fos.close();
								if (!written) {
									targetFile.delete();
								}
							}
						} else {
							return false;
						}
					}
				} catch (Exception e) {
					// Earlier marts that were already exported keep their files; only the
					// remaining ones are skipped.
					MessageDialog.openError(getShell(), AqtWizardMessages.EXPORT_DATA_MARTS_TITEL, e.toString());
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * The workbench selection goes to the page so it can set up its initial state from it.
	 */
	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		firstPage.setSelection(selection);
	}
}
