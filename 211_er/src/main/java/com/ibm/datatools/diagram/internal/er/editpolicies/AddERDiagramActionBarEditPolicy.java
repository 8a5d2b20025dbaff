package com.ibm.datatools.diagram.internal.er.editpolicies;

import com.ibm.datatools.diagram.internal.er.util.ERType;

import org.eclipse.gmf.runtime.diagram.ui.editpolicies.PopupBarEditPolicy;

/**
 * The popup bar of an ER diagram: add a table or a view to the diagram's schema.
 */
public class AddERDiagramActionBarEditPolicy extends PopupBarEditPolicy {

	protected void fillPopupBarDescriptors() {
		addPopupBarDescriptor(ERType.BASE_TABLE, AddERTableActionBarEditPolicy.icon("table.gif")); //$NON-NLS-1$
		addPopupBarDescriptor(ERType.VIEW_TABLE, AddERTableActionBarEditPolicy.icon("view.gif")); //$NON-NLS-1$
	}
}
