/*
 * Creates a new data mart through three pages: this wizard's first page plus the connection and
 * filter pages inherited from SelectConnectionWizard. performFinish creates a folder named after
 * the mart in the referenced project and stores the selected connection on it. It then creates and
 * opens a default diagram, touches the folder, connects the chosen connection profile and persists
 * the schema and table filter into the folder. Failures in these steps are logged rather than
 * thrown, so the later steps still run.
 */
package com.ibm.datatools.aqt.project.wizards;

import com.ibm.datatools.aqt.factories.DatabaseUtilityFactory;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorUtil;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.NewAcceleratorMartWizardFilterPage;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.NewAcceleratorMartWizardSecondPage;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.SelectConnectionWizard;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.DBObjTreeFilterUtilities;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Wizard to create data mart.
 *
 */
public class NewAcceleratorMartWizard extends SelectConnectionWizard {

	/**
	 * Page that supplies the mart name and the target project.
	 */
	protected NewAcceleratorMartWizardFirstPage firstPage;

	/**
	 * Diagram resource created by performFinish, null until then.
	 */
	protected Resource diagram;

	/**
	 * Default constructor
	 */
	public NewAcceleratorMartWizard() {
		super();
		firstPage = new NewAcceleratorMartWizardFirstPage("New Mart");
	}

	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		super.init(workbench, selection);
		// Hands the workbench selection to the first page after the superclass has handled it.
		firstPage.setSelection(selection);
	}

	@Override
	public void addPages() {
		setWindowTitle(AqtWizardMessages.MART_WIZARD_WINDOW_TITLE);
		addPage(firstPage);
		addPage(secondPage);
		addPage(thirdPage);

		IWizardContainer container = getContainer();

		// When addPages runs before the wizard sits in a WizardDialog, the container is null and
		// no per-page help context is registered.
		if (container != null && container instanceof WizardDialog) {

			((WizardDialog) container).addPageChangedListener(new IPageChangedListener() {

				@Override
				public void pageChanged(PageChangedEvent event) {

					if (event.getSelectedPage() instanceof NewAcceleratorMartWizardFirstPage) {
						WizardPage selectedPage = (WizardPage) event.getSelectedPage();
						PlatformUI.getWorkbench().getHelpSystem().setHelp(selectedPage.getShell(), "com.ibm.datatools.aqt.doc.r_dwa_new_mart_wizard_1");
					}
					if (event.getSelectedPage() instanceof NewAcceleratorMartWizardSecondPage) {
						WizardPage selectedPage = (WizardPage) event.getSelectedPage();
						PlatformUI.getWorkbench().getHelpSystem().setHelp(selectedPage.getShell(), "com.ibm.datatools.aqt.doc.r_dwa_new_mart_wizard_2");
					}
					if (event.getSelectedPage() instanceof NewAcceleratorMartWizardFilterPage) {
						WizardPage selectedPage = (WizardPage) event.getSelectedPage();
						PlatformUI.getWorkbench().getHelpSystem().setHelp(selectedPage.getShell(), "com.ibm.datatools.aqt.doc.r_dwa_new_mart_wizard_3");
					}

				}});
		}
	}

	/**
	 * This method is called when 'Finish' button is pressed in the wizard. It
	 * creates the mart folder with its diagram and filter and opens the
	 * diagram.
	 */
	@Override
	public boolean performFinish() {
		if (canFinish()) {

			// Used when the first page returns no name, giving a folder named default.
			String martName = "default";
			if (firstPage.getMartName() != null) {
				martName = firstPage.getMartName();
			}

			IFolder martFolder = firstPage.getReferencedProject().getFolder(
					martName);

			try {
				/*
				 * create the directory which will contain the .mart,
				 * .mart_diagram and dbfilter
				 */
				martFolder.create(true, true, null);
			} catch (Exception e) {
				// Folder creation errors are only logged, and the steps below still run against
				// the folder.
				ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00001E, e);
			}

			// Set the connection property
			setConnectionProperty(martFolder, secondPage
					.getSelectedConnection().getName());

			// The model and diagram files have fixed names inside the mart folder. For example,
			// project P with mart M gives /P/M/default.mart and /P/M/default.mart_diagram.
			diagram = MartDiagramEditorUtil.createDiagram(URI
					.createPlatformResourceURI(martFolder.getFullPath()
							.toString()
							+ "/default.mart_diagram", true), URI
					.createPlatformResourceURI(martFolder.getFullPath()
							.toString()
							+ "/default.mart", true),
					new NullProgressMonitor());

			// The editor is opened only if the diagram was created.
			if (diagram != null) {
				try {
					MartDiagramEditorUtil.openDiagram(diagram);
				} catch (PartInitException e) {
					ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00001E, e);
				}
			}

			// refresh the mart folder so the new files show up in the
			// project tree
			try {
				martFolder.touch(null);
			} catch (CoreException e) {
				ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00001E, e);
			}

			((DatabaseUtilityFactory) DatabaseUtilityFactory.FACTORY
					.getInstance(secondPage.getSelectedConnectionProfile()))
					.getConnectionManager().connect(
							secondPage.getSelectedConnectionProfile());

			// Saves the chosen schema and table names and the all-schemas flag as the mart's
			// filter. Errors go to the status manager.
			try {
				DBObjTreeFilterUtilities.persistFilter(martFolder,
						secondPage.getSelectedConnectionProfile(), thirdPage
								.getUsedSchemaPlusTableNames(), thirdPage
								.getUseAllSchemas());
			} catch (CoreException e) {
				StatusManager.getManager().handle(e.getStatus());
			}

			return true;
		}
		return true;
	}
}
