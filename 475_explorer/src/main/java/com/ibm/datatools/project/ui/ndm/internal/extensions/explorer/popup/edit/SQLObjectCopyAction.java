package com.ibm.datatools.project.ui.ndm.internal.extensions.explorer.popup.edit;

import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectCopyAction;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectPasteAction;

/**
 * Copy of naming model objects: the selection goes to the clipboard as the base action puts it there.
 */
class SQLObjectCopyAction extends AbstractSQLObjectCopyAction {

	public SQLObjectCopyAction(AbstractSQLObjectPasteAction pasteAction) {
		super(pasteAction);
	}
}
