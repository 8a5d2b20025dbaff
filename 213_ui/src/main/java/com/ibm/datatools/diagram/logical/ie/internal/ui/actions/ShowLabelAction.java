package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.diagram.internal.er.util.ERProperties;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ResourceLoader;

import org.eclipse.gmf.runtime.diagram.ui.actions.BooleanPropertyAction;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Brief description of ShowLabelAction in whcih action state how to manage
 * visibility of the lower label
 * 
 */
public class ShowLabelAction extends BooleanPropertyAction {

	/**
	 * Looked up from the IE UI resource bundle, not from the entity utility resources.
	 */
	private static final String STR = ResourceLoader.INSTANCE
			.queryString("DATATOOLS.IE.UI.FILTER.SHOW_ATTRIBUTE_LABEL"); //$NON-NLS-1$

	/**
	 * Constructor for ShowLabelAction.
	 * @param workbenchPage WorkbenchPage that contain this action
	 */
	public ShowLabelAction(IWorkbenchPage workbenchPage) {
		// Toggles the boolean view property SHOW_LABEL on the selected views.
		super(workbenchPage, ERProperties.SHOW_LABEL,
				STR);
		setId("com.ibm.datatools.diagram.logical.ie.ui.showLabel"); //$NON-NLS-1$
		setText(STR);
		setToolTipText(STR);
	}

}
