/*
 * Defines a workbench action that shows or hides the IE entity description compartment on a
 * diagram, reusing the GMF single-compartment toggle and labelling it with one localized string.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ResourceLoader;

import org.eclipse.gmf.runtime.diagram.ui.actions.IndividualCompartmentAction;
import org.eclipse.ui.IWorkbenchPage;

public class ShowDescriptionAction extends IndividualCompartmentAction {

	/**
	 * Resolved once when the class loads and used for both the menu text and the tooltip.
	 */
	private static final String STR_DESCRIPTION = ResourceLoader.INSTANCE.queryString("DATATOOLS.DIAGRAM.IE.UI.DESCRIPTION"); //$NON-NLS-1$
	
	public ShowDescriptionAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage, "entity.ie.description.compartment"); //$NON-NLS-1$
		setText(STR_DESCRIPTION);
		setId("com.ibm.datatools.diagram.logical.ie.ui.showDescription"); //$NON-NLS-1$
		setToolTipText(STR_DESCRIPTION);
	}
}
