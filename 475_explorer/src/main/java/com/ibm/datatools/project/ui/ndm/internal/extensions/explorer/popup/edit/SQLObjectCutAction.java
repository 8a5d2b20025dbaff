package com.ibm.datatools.project.ui.ndm.internal.extensions.explorer.popup.edit;

import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectCutAction;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectPasteAction;

/**
 * Cut of naming model objects: the selection goes to the clipboard as a move.
 */
class SQLObjectCutAction extends AbstractSQLObjectCutAction {

	public SQLObjectCutAction(AbstractSQLObjectPasteAction pasteAction) {
		super(pasteAction);
	}
}
