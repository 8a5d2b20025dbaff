package com.ibm.datatools.project.ui.ndm.internal.extensions.explorer.popup.edit;

import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectPasteAction;
import com.ibm.datatools.project.ui.ndm.internal.extensions.explorer.providers.dnd.NDMSQLModelHandler;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Paste of naming model objects: the copied or cut objects are dropped on the selected target
 * (a naming standard, a glossary, a project or a model folder) by the naming model's drop handler.
 */
class SQLObjectPasteAction extends AbstractSQLObjectPasteAction {

	public void run() {
		// a refusal to paste objects that refer outside the selection ends the paste
		boolean canProceed = checkForCrossModelReferences();
		IStructuredSelection selection = getClipboard();
		if (!canProceed || selection == null || selection.isEmpty()) {
			return;
		}
		new NDMSQLModelHandler().run(selection, getTarget(), operation, null, false,
				ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_COPY_PASTE_JOB_TITLE, ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_COPY_PASTE_JOB_NAME);
	}
}
