/*
 * Copy action for logical data model objects in the explorer: run gathers the selected
 * non-resource objects, publishes them through the shared local selection transfer and the shared
 * clipboard, and then makes the paired paste action re-check its enablement. After that, run
 * records the current operation. setClipboard must run before the paste action is refreshed,
 * because the paste action decides enablement by reading the clipboard.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.edit;

import com.ibm.datatools.project.internal.ui.util.EditActionsUtil;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectCopyAction;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectPasteAction;

import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.jface.util.LocalSelectionTransfer;

class SQLObjectCopyAction extends AbstractSQLObjectCopyAction {

	public SQLObjectCopyAction(AbstractSQLObjectPasteAction pasteAction) {
		super(pasteAction);
	}

	public void run() {

		List nonResources = getSelectedNonResources();

		// With nothing suitable selected, the clipboard and the operation are left untouched.
		if (!nonResources.isEmpty()) {
			// initialize the clipboard
			Object[] sqlObject = (nonResources.toArray(new Object[nonResources
					.size()]));
			setClipboard(sqlObject);
			// Re-sending the paste action's current selection makes it re-read the clipboard that
			// was just filled, so Paste can become enabled at once.
			if (pasteAction != null
					&& pasteAction.getStructuredSelection() != null)
				pasteAction.selectionChanged(pasteAction
						.getStructuredSelection());
			setCurrentOperation();
		}
	}

	private void setClipboard(Object[] selected) {
		try {
			LocalSelectionTransfer localSelectionTransfer = LocalSelectionTransfer.getTransfer();
			localSelectionTransfer.setSelection(new StructuredSelection(selected));
			// The clipboard needs one transfer per data object, so each copied object is paired
			// with the same local selection transfer; three selected objects give three entries
			// all pointing at it.
			Transfer[] transferTypes = new Transfer[selected.length];
			for (int i = 0; i < selected.length; i++) {
				transferTypes[i] = localSelectionTransfer;
			}
			// copy the selection to the clipboard
			Clipboard clipboard = EditActionsUtil.getClipboard();
			clipboard.setContents(selected, transferTypes);
			EditActionsUtil.setCurrentOperation(getCurrentOperation());
		} catch (SWTError e) {
			// The local selection is cleared so that a failed copy leaves no stale selection for a
			// later paste.
			LocalSelectionTransfer.getTransfer().setSelection(null);
			// A clipboard that cannot be set is ignored quietly; every other SWT error is
			// rethrown.
			if (e.code == DND.ERROR_CANNOT_SET_CLIPBOARD) {
				return;
			}
			throw e;
		}
	}
}
