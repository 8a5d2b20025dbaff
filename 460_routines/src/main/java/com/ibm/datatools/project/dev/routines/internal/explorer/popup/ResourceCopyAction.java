package com.ibm.datatools.project.dev.routines.internal.explorer.popup;

import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.part.ResourceTransfer;

import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

/**
 * Copies the routine files selected in a data development project to the clipboard (as resources, their file paths
 * and names), then tells the routines paste action, which can paste them into a folder (written after the project
 * explorer's copy action, with the routines' own paste action).
 */
public class ResourceCopyAction extends SelectionListenerAction {

	public static final String ID = "org.eclipse.ui.CopyAction"; //$NON-NLS-1$

	private final Shell shell;
	private final Clipboard clipboard;
	private final ResourcePasteAction pasteAction;

	public ResourceCopyAction(Shell shell, Clipboard clipboard, ResourcePasteAction pasteAction) {
		super(ResourceLoader.CopyResourceAction_text);
		this.shell = shell;
		this.clipboard = clipboard;
		this.pasteAction = pasteAction;
		setToolTipText(ResourceLoader.CopyResourceAction_toolTip);
		setId(ID);
	}

	public void run() {
		List<? extends IResource> resources = getSelectedResources();
		IResource[] array = resources.toArray(new IResource[resources.size()]);
		String[] paths = new String[array.length];
		StringBuilder names = new StringBuilder();
		int pathCount = 0;
		for (int i = 0; i < array.length; i++) {
			if (array[i].getLocation() != null) {
				paths[pathCount++] = array[i].getLocation().toOSString();
			}
			if (i > 0) {
				names.append('\n');
			}
			names.append(array[i].getName());
		}
		if (pathCount == array.length) {
			clipboard.setContents(new Object[] { array, paths, names.toString() }, new Transfer[] {
					ResourceTransfer.getInstance(), FileTransfer.getInstance(), TextTransfer.getInstance() });
		} else {
			clipboard.setContents(new Object[] { array, names.toString() },
					new Transfer[] { ResourceTransfer.getInstance(), TextTransfer.getInstance() });
		}
		if (pasteAction != null && pasteAction.getStructuredSelection() != null) {
			pasteAction.selectionChanged(pasteAction.getStructuredSelection());
		}
	}

	protected boolean updateSelection(IStructuredSelection selection) {
		if (!super.updateSelection(selection) || getSelectedNonResources().size() > 0) {
			return false;
		}
		List<? extends IResource> resources = getSelectedResources();
		if (resources.isEmpty()) {
			return false;
		}
		// files of one folder are copied together
		IResource first = resources.get(0);
		for (int i = 1; i < resources.size(); i++) {
			if (!resources.get(i).getParent().equals(first.getParent())) {
				return false;
			}
		}
		return shell != null;
	}
}
