/*
 * Toggles the ERProperties.SHOW_DATA_TYPE boolean property on diagram views through GMF's
 * BooleanPropertyAction.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.diagram.internal.er.util.ERProperties;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ResourceLoader;

import org.eclipse.gmf.runtime.diagram.ui.actions.BooleanPropertyAction;
import org.eclipse.ui.IWorkbenchPage;

public class ShowDataTypeAction extends BooleanPropertyAction {

	private static final String STR = ResourceLoader.INSTANCE
			.queryString("DATATOOLS.ER.UI.FILTER.ATTRIBUTE_DATATYPE"); //$NON-NLS-1$

	/**
	 * Constructor for ShowDataTypeAction.
	 * 
	 * @param workbenchPage
	 */
	public ShowDataTypeAction(IWorkbenchPage workbenchPage) {
		// The same localized string serves as the property label, the menu text and the tooltip.
		super(workbenchPage, ERProperties.SHOW_DATA_TYPE,
				STR);
		setId("com.ibm.datatools.diagram.logical.ie.ui.showDataType"); //$NON-NLS-1$
		setText(STR);
		setToolTipText(STR);
	}

	

}
