package com.ibm.datatools.dimensional.ui.edit;

import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectCutAction;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectPasteAction;

/**
 *
 * Defines an action to cut SQLObject representation for the dimensional model to the
 * clipboard.
 * 
 * @see com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectCutAction
 * 
 */
public class DimensionalObjectCutAction extends AbstractSQLObjectCutAction {
	/**
	 * Constructor which sets up the paste action used with this cut action.
	 **/
	public DimensionalObjectCutAction(AbstractSQLObjectPasteAction pasteAction) {
		// Shares the paste action with the base class so that a later paste can finish the cut as
		// a move.
		super(pasteAction);
	}

}
