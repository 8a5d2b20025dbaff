package com.ibm.datatools.viz.sqlmodel.ui.internal.actions;

import com.ibm.datatools.diagram.internal.core.actions.AbstractViewElementAction;
import com.ibm.datatools.viz.sqlmodel.ui.internal.providers.SQLModelTypeInfo;
import com.ibm.datatools.viz.sqlmodel.ui.internal.util.ResourceLoader;

import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;

/**
 * This action instantiates an AbstractViewElementAction with the appropriate parameters and
 * creates a View.
 *
 */
public class AddViewAction extends AbstractViewElementAction {

	private static final String VIEW_STR = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.PALETTE.VIEW"); //$NON-NLS-1$

	/**
	 * Default constructor
	 * @param workbenchPage 
	 * 
	 */
	public AddViewAction(IWorkbenchPage workbenchPage) {
		// The id string must match plugin.xml; VIEW_STR serves as both label and tool tip text
		// passed to the base action.
		super(workbenchPage, SQLModelTypeInfo.VIEW, 
				"com.ibm.datatools.diagram.er.ui.addView", //$NON-NLS-1$
				VIEW_STR, 
				ImageDescription.getViewDescriptor());
	}
	
	/**
	 * Supported only when the diagram itself is selected
	 */
	protected boolean isSupported(IGraphicalEditPart part) {
		// Views are created only on the diagram surface, so the action is off when any other part
		// is selected.
		return (part instanceof DiagramEditPart);
	}

}
