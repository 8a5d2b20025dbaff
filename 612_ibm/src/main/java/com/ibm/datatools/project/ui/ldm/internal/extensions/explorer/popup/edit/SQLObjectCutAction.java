/*
 * Cut action for logical data model objects: run takes the selected non-resource objects, stores
 * them as one structured selection in the shared local selection transfer and clipboard, refreshes
 * the paired paste action, then records the current operation. It differs from the copy action in
 * storing the whole selection as a single clipboard item rather than one item per object.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.edit;

import com.ibm.datatools.project.internal.ui.util.EditActionsUtil;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectCutAction;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectPasteAction;

import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.jface.util.LocalSelectionTransfer;

class SQLObjectCutAction extends AbstractSQLObjectCutAction {

	public SQLObjectCutAction(AbstractSQLObjectPasteAction pasteAction) {
		super(pasteAction);
	}

	public void run() {

		List nonResources = getSelectedNonResources();

		// An empty selection does nothing, so an earlier clipboard content survives.
		if (!nonResources.isEmpty()) {
			
			// initialize the clipboard
			Object[] sqlObject = (nonResources.toArray(new Object[nonResources
					.size()]));
			setClipboard(sqlObject);
			// The paste action is told about its own selection again so that it re-evaluates
			// enablement against the new clipboard content.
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
			// copy the selection to the clipboard
			Clipboard clipboard = EditActionsUtil.getClipboard();
			// The whole selection goes onto the clipboard as one item with one transfer, which is
			// the IStructuredSelection form the paste action's updateSelection expects.
			clipboard.setContents(new Object[] { localSelectionTransfer.getSelection() },
					new Transfer[] { localSelectionTransfer });
			EditActionsUtil.setCurrentOperation(getCurrentOperation());
		} catch (SWTError e) {
			// On failure the local selection is reset; only the cannot-set-clipboard error is
			// swallowed.
			LocalSelectionTransfer.getTransfer().setSelection(null);
			if (e.code == DND.ERROR_CANNOT_SET_CLIPBOARD) {
				return;
			}
			throw e;
		}
	}

}
