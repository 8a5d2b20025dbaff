/*
 * Menu action that toggles the show-data-type property on the selected diagram views, using one
 * label for its text and tooltip.
 */
package com.ibm.datatools.diagram.er.internal.ui.actions;

import com.ibm.datatools.diagram.er.internal.ui.util.ResourceLoader;
import com.ibm.datatools.diagram.internal.er.util.ERProperties;

import org.eclipse.gmf.runtime.diagram.ui.actions.BooleanPropertyAction;
import org.eclipse.ui.IWorkbenchPage;

public class ShowDataTypeAction extends BooleanPropertyAction {

	private final static String DATA_TYPE_TEXT = ResourceLoader.DATATOOLS_ER_UI_COLUMN_DATATYPE;
	
	public ShowDataTypeAction(IWorkbenchPage workbenchPage) {
		// The base class flips the boolean value stored under ERProperties.SHOW_DATA_TYPE each
		// time the action runs.
		super(workbenchPage, ERProperties.SHOW_DATA_TYPE, DATA_TYPE_TEXT);
		setId("com.ibm.datatools.diagram.er.ui.showDataType"); //$NON-NLS-1$
		setText(DATA_TYPE_TEXT);
		setToolTipText(DATA_TYPE_TEXT);
	}

}
