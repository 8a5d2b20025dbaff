package com.ibm.datatools.dimensional.ui.edit;

import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectCopyAction;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectPasteAction;

/**
 *
 * Defines an action to copy SQLObject representation for the dimensional model to the
 * clipboard.
 * 
 * @see com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectCopyAction
 * 
 */
public class DimensionalObjectCopyAction extends AbstractSQLObjectCopyAction {
	/**
	 * Constructor which sets up the paste action used with this copy action.
	 **/
	public DimensionalObjectCopyAction(AbstractSQLObjectPasteAction pasteAction) {
		// The paste action is handed to the base class so that copy and paste share one clipboard
		// target.
		super(pasteAction); 
	}

}
