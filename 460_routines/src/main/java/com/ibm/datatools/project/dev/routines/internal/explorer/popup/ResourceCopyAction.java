package com.ibm.datatools.project.dev.routines.internal.explorer.popup;

import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.widgets.Shell;

import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

/**
 * Copies the routine files selected in a data development project to the clipboard as the development project's copy
 * action does, then tells the routines paste action, which can paste them into a folder.
 */
public class ResourceCopyAction extends com.ibm.datatools.project.internal.dev.explorer.popup.ResourceCopyAction {

	private final ResourcePasteAction pasteAction;

	public ResourceCopyAction(Shell shell, Clipboard clipboard, ResourcePasteAction pasteAction) {
		super(shell, clipboard, null);
		this.pasteAction = pasteAction;
		setText(ResourceLoader.CopyResourceAction_text);
		setToolTipText(ResourceLoader.CopyResourceAction_toolTip);
	}

	public void run() {
		super.run();
		if (pasteAction != null && pasteAction.getStructuredSelection() != null) {
			pasteAction.selectionChanged(pasteAction.getStructuredSelection());
		}
	}
}
