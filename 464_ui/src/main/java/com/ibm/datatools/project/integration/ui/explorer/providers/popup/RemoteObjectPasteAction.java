/*
 * Pastes copied remote objects: the clipboard selection, the target and the inherited operation go
 * to a new drop handler, together with the external references it copies from that selection.
 */
package com.ibm.datatools.project.integration.ui.explorer.providers.popup;

import com.ibm.datatools.project.integration.ui.explorer.providers.dnd.DropRemoteObjectModelHandler;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectPasteAction;

import org.eclipse.jface.viewers.IStructuredSelection;

public class RemoteObjectPasteAction extends AbstractSQLObjectPasteAction {

	public void run() {
		DropRemoteObjectModelHandler handler = new DropRemoteObjectModelHandler();
		IStructuredSelection selection = getClipboard();
		// An empty clipboard means nothing is pasted.
		if (!selection.isEmpty()) {
			handler.run(selection, getTarget(), operation, null, handler
					.copyExternalReferences(selection));
		}
	}
}
