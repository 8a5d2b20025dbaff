/*
 * run puts the selected resources on the shared clipboard, together with their names joined by
 * newlines. It adds their file-system paths too when every resource has a location. It then
 * records a copy as the current operation in EditActionsUtil. Finally it hands the paste action
 * its own selection again, so the paste action re-evaluates against the new clipboard.
 * updateSelection enables the action only when every selected item is a resource and they are all
 * projects, or all share the first one's parent, and a shell was given.
 */
package com.ibm.datatools.project.internal.ui.explorer.popup;

import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.part.ResourceTransfer;

import com.ibm.datatools.project.internal.ui.util.EditActionsUtil;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

/**
 * Copies the selected files, folders or projects to the shared clipboard, as resources, as file
 * paths and as their names.
 */
public class ResourceCopyAction extends SelectionListenerAction {

	public static final String ID = "org.eclipse.ui.CopyAction"; //$NON-NLS-1$

	private final Shell shell;
	private final ResourcePasteAction pasteAction;

	public ResourceCopyAction(Shell shell, ResourcePasteAction pasteAction) {
		super(ResourceLoader.DATATOOLS_PROJECT_UI_COPY_LABEL);
		this.shell = shell;
		this.pasteAction = pasteAction;
		setId(ID);
	}

	public void run() {
		List resources = getSelectedResources();
		IResource[] array = (IResource[]) resources.toArray(new IResource[resources.size()]);
		// Paths are stored from the front, with pathCount counting them. Slots stay null when a
		// resource has no location.
		String[] paths = new String[array.length];
		StringBuilder names = new StringBuilder();
		int pathCount = 0;
		for (int i = 0; i < array.length; i++) {
			// getLocation is null when the resource has no place in the local file system.
			if (array[i].getLocation() != null) {
				paths[pathCount++] = array[i].getLocation().toOSString();
			}
			// Names are separated by newlines, for example "a.sql\nb.sql" for two files.
			if (i > 0) {
				names.append('\n');
			}
			names.append(array[i].getName());
		}
		Object[] data;
		Transfer[] transfers;
		// Paths are offered only when every resource has one. Example: three resources, one
		// without a location, give pathCount 2, so only the resource and text forms go on the
		// clipboard.
		if (pathCount == array.length) {
			// Each data entry pairs with the transfer at the same index.
			data = new Object[] { array, paths, names.toString() };
			transfers = new Transfer[] { ResourceTransfer.getInstance(), FileTransfer.getInstance(),
					TextTransfer.getInstance() };
		} else {
			data = new Object[] { array, names.toString() };
			transfers = new Transfer[] { ResourceTransfer.getInstance(), TextTransfer.getInstance() };
		}
		EditActionsUtil.getClipboard().setContents(data, transfers);
		EditActionsUtil.setCurrentOperation(DND.DROP_COPY);
		// The paste action is optional, and it is refreshed only when it already holds a
		// selection.
		if (pasteAction != null && pasteAction.getStructuredSelection() != null) {
			pasteAction.selectionChanged(pasteAction.getStructuredSelection());
		}
	}

	protected boolean updateSelection(IStructuredSelection selection) {
		// A selection with any item that is not a resource disables copying.
		if (!super.updateSelection(selection) || getSelectedNonResources().size() > 0) {
			return false;
		}
		List resources = getSelectedResources();
		if (resources.isEmpty()) {
			return false;
		}
		// projects are copied alone; other resources only with their siblings
		IResource first = (IResource) resources.get(0);
		for (int i = 1; i < resources.size(); i++) {
			IResource resource = (IResource) resources.get(i);
			// Example: a project selected with a folder is refused, and so are two files from
			// different folders.
			if (first.getType() == IResource.PROJECT ? resource.getType() != IResource.PROJECT
					: !resource.getParent().equals(first.getParent())) {
				return false;
			}
		}
		// Without a shell, the action stays disabled even for a valid selection.
		return shell != null;
	}
}
