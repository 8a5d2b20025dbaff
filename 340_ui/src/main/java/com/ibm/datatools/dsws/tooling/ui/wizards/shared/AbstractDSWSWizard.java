package com.ibm.datatools.dsws.tooling.ui.wizards.shared;

import com.ibm.datatools.dsws.tooling.ui.folders.AbstractDSWSFolder;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * A wizard on a data web service (create or edit a service or an operation, deploy, import ...): the service's
 * metadata it works on, the folder it was started from and whether it edits what exists.
 */
public abstract class AbstractDSWSWizard extends Wizard {

	private boolean editMode;

	/** The service's or operation's metadata; each wizard gives its kind (getMetadata). */
	private Object metadata;

	/** What a wizard keeps between its pages; the wizards that have one give its kind (getWizardState). */
	private Object wizardState;

	public boolean isEditMode() {
		return editMode;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	public Object getMetadata() {
		return metadata;
	}

	public void setMetadata(Object metadata) {
		this.metadata = metadata;
	}

	public Object getWizardState() {
		return wizardState;
	}

	public void setWizardState(Object wizardState) {
		this.wizardState = wizardState;
	}

	/** The folder the wizard was opened on, where it is given one (the deploy wizard); none here. */
	public AbstractDSWSFolder getFolder() {
		return null;
	}

	/**
	 * The folder the wizard works on: the one it was given (getFolder), else the folder selected in the Data Project
	 * Explorer, which the actions open the wizards on; null when there is none.
	 */
	public AbstractDSWSFolder getSelectedFolder() {
		if (getFolder() != null || !PlatformUI.isWorkbenchRunning()) {
			return getFolder();
		}
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		ISelection selection = window == null ? null : window.getSelectionService().getSelection(AbstractDSWSFolder.PROJECT_EXPLORER);
		Object selected = selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).getFirstElement() : null;
		return selected instanceof AbstractDSWSFolder ? (AbstractDSWSFolder) selected : null;
	}
}
