/*
 * Turns the copy action into a cut with the same clipboard handling, but records operation code 2
 * instead of 1 in EditActionsUtil and the paste action, and uses Ctrl+X as accelerator.
 */
package com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit;

import com.ibm.datatools.project.ui.internal.extensions.util.ResourceLoader;

import org.eclipse.swt.SWT;

public abstract class AbstractSQLObjectCutAction extends AbstractSQLObjectCopyAction {
	private static final String CUT = ResourceLoader.DATATOOLS_PROJECT_UI_EXTENSIONS_CUT;

	public AbstractSQLObjectCutAction(AbstractSQLObjectPasteAction pasteAction) {
		super(CUT, pasteAction);
		setAccelerator(SWT.CTRL | 'X');
	}
	
	protected void setCurrentOperation(){
		pasteAction.setCurrentOperation(2);
	}
	
	protected int getCurrentOperation(){
		return 2;
	}
}
