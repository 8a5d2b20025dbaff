/*
 * Workbench object action that creates a diagram file for a selected model file. selectionChanged
 * records the selection's platform URI and toggles enablement, setActivePart supplies the part
 * used for the shell, and run needs both before it loads the model and opens
 * MartNewDiagramFileWizard.
 */
package com.ibm.datatools.aqt.martmodel.diagram.part;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.core.GMFEditingDomainFactory;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class MartInitDiagramFileAction implements IObjectActionDelegate {

	/**
	 * Set by the workbench and used only to obtain the shell for dialogs and the wizard.
	 */
	private IWorkbenchPart targetPart;

	/**
	 * Null until a non-empty structured selection arrives, and cleared on every selection change.
	 */
	private URI domainModelURI;

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart = targetPart;
	}

	public void selectionChanged(IAction action, ISelection selection) {
		// Resetting and disabling first means an empty or non-structured selection leaves the
		// action disabled with no leftover URI from an earlier selection.
		domainModelURI = null;
		action.setEnabled(false);
		if (!(selection instanceof IStructuredSelection) || selection.isEmpty()) {
			return;
		}
		// Only the first selected element is used and is cast to IFile. The true flag asks EMF to
		// encode the path into the platform resource URI.
		domainModelURI = URI
				.createPlatformResourceURI(
						((IFile) ((IStructuredSelection) selection)
								.getFirstElement()).getFullPath().toString(),
						true);
		action.setEnabled(true);
	}

	private Shell getShell() {
		return targetPart.getSite().getShell();
	}

	public void run(IAction action) {
		// A fresh transactional editing domain is created on each run, and its resource set holds
		// the loaded model that is later handed to the wizard.
		TransactionalEditingDomain editingDomain = GMFEditingDomainFactory.INSTANCE
				.createEditingDomain();
		ResourceSet resourceSet = editingDomain.getResourceSet();
		EObject domainModel = null;
		// A load failure that EMF wraps as WrappedException is logged and leaves domainModel null,
		// so the user sees the error dialog below instead of an exception. The model's root is
		// taken as the resource's first content object.
		try {
			domainModel = (EObject) resourceSet.getResource(domainModelURI,
					true).getContents().get(0);
		} catch (WrappedException ex) {
			MartDiagramEditorPlugin.getInstance().logError(
					"Unable to load resource: " + domainModelURI, ex); //$NON-NLS-1$
		}
		if (domainModel == null) {
			MessageDialog
					.openError(
							getShell(),
							Messages.MartInitDiagramFileAction_InitDiagramFileResourceErrorDialogTitle,
							Messages.MartInitDiagramFileAction_InitDiagramFileResourceErrorDialogMessage);
			return;
		}
        // The wizard receives the same URI, root object and editing domain that were used for
        // loading.
        Wizard wizard = new MartNewDiagramFileWizard(domainModelURI, domainModel, editingDomain);
		wizard
				.setWindowTitle(NLS
						.bind(Messages.MartInitDiagramFileAction_InitDiagramFileWizardTitle,
								"Mart")); //$NON-NLS-1$
		MartDiagramEditorUtil.runWizard(getShell(), wizard, "InitDiagramFile");/*$NON-NLS-1$*/
	}
}
