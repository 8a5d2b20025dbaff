/*
 * Implements a paste command that reads the shared clipboard and chooses what to copy. Projects on
 * the clipboard are copied as new projects. Otherwise, workspace resources or external file paths
 * are copied into the container derived from the single selected resource. updateSelection runs
 * its checks in the same order as run, to decide whether the action is enabled.
 */
package com.ibm.datatools.project.internal.ui.explorer.popup;

import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.CopyFilesAndFoldersOperation;
import org.eclipse.ui.actions.CopyProjectOperation;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.part.ResourceTransfer;

import com.ibm.datatools.project.internal.ui.util.EditActionsUtil;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

/**
 * Pastes the resources or files on the shared clipboard into the selected folder or project (the
 * folder of a selected file), or pastes a copied project as a new project.
 */
public class ResourcePasteAction extends SelectionListenerAction {

	public static final String ID = "org.eclipse.ui.PasteAction"; //$NON-NLS-1$

	private final Shell shell;

	public ResourcePasteAction(Shell shell) {
		super(ResourceLoader.DATATOOLS_PROJECT_UI_PASTE_LABEL);
		this.shell = shell;
		setId(ID);
	}

	/**
	 * getContents yields null when the clipboard has no resource data, so callers must check for
	 * null.
	 */
	private IResource[] getClipboardResources() {
		return (IResource[]) EditActionsUtil.getClipboard().getContents(ResourceTransfer.getInstance());
	}

	/**
	 * Whether the clipboard holds model objects (copied in a model), which this action leaves to the
	 * model's own paste.
	 */
	public boolean isClipboardSQLObjectEnabled() {
		Object contents = EditActionsUtil.getClipboard().getContents(LocalSelectionTransfer.getTransfer());
		if (contents instanceof IStructuredSelection) {
			return ((IStructuredSelection) contents).getFirstElement() instanceof SQLObject;
		}
		return false;
	}

	/**
	 * Returns null unless exactly one resource is selected. Selecting the file /p/a.sql, for
	 * example, yields its parent /p as the paste target.
	 */
	private IContainer getContainer() {
		List selected = getSelectedResources();
		if (selected.size() != 1) {
			return null;
		}
		IResource target = (IResource) selected.get(0);
		return target.getType() == IResource.FILE ? target.getParent() : (IContainer) target;
	}

	public void run() {
		IResource[] resources = getClipboardResources();
		// Only the first clipboard element's type decides project mode, and every element is then
		// cast to IProject. No selected container is needed in this mode.
		if (resources != null && resources.length > 0 && resources[0].getType() == IResource.PROJECT) {
			for (int i = 0; i < resources.length; i++) {
				new CopyProjectOperation(shell).copyProject((IProject) resources[i]);
			}
			return;
		}
		IContainer container = getContainer();
		if (container == null) {
			return;
		}
		// Workspace resources take precedence; external file paths are read only when the
		// clipboard holds no resources.
		if (resources != null) {
			new CopyFilesAndFoldersOperation(shell).copyResources(resources, container);
			return;
		}
		String[] files = (String[]) EditActionsUtil.getClipboard().getContents(FileTransfer.getInstance());
		if (files != null) {
			new CopyFilesAndFoldersOperation(shell).copyFiles(files, container);
		}
	}

	protected boolean updateSelection(IStructuredSelection selection) {
		if (!super.updateSelection(selection)) {
			return false;
		}
		IResource[] resources = getClipboardResources();
		if (resources != null && resources.length > 0 && resources[0].getType() == IResource.PROJECT) {
			return true;
		}
		IContainer container = getContainer();
		// The target must exist and be open, otherwise the action is disabled.
		if (container == null || !container.isAccessible()) {
			return false;
		}
		if (resources != null && resources.length > 0) {
			return true;
		}
		return EditActionsUtil.getClipboard().getContents(FileTransfer.getInstance()) != null;
	}
}
