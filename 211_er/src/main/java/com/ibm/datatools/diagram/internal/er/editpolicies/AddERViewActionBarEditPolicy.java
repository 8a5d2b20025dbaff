package com.ibm.datatools.diagram.internal.er.editpolicies;

import com.ibm.datatools.diagram.internal.er.util.ERType;

import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.PopupBarEditPolicy;

/**
 * The popup bar of a view's shape: add a column or a trigger to the view.
 */
public class AddERViewActionBarEditPolicy extends PopupBarEditPolicy {

	protected void fillPopupBarDescriptors() {
		if (((IGraphicalEditPart) getHost()).getNotationView() == null) {
			return;
		}
		fillViewActionDescriptors();
	}

	/** The view's own tools: column, trigger. */
	protected void fillViewActionDescriptors() {
		addPopupBarDescriptor(ERType.COLUMN, AddERTableActionBarEditPolicy.icon("column.gif")); //$NON-NLS-1$
		addPopupBarDescriptor(ERType.TRIGGER, AddERTableActionBarEditPolicy.icon("trigger.gif")); //$NON-NLS-1$
	}
}
