/*
 * Copy action for remote catalog objects; it only passes the paste action it feeds to the
 * inherited copy behaviour.
 */
package com.ibm.datatools.project.integration.ui.explorer.providers.popup;

import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectCopyAction;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectPasteAction;

public class RemoteObjectCopyAction extends AbstractSQLObjectCopyAction {
	public RemoteObjectCopyAction(AbstractSQLObjectPasteAction pasteAction) {
		super(pasteAction);
	}
}
