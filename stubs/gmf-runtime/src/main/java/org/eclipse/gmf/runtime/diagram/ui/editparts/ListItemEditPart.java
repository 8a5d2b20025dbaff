// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.ListItemEditPart of the graphical modelling
// runtime (not served): a text line of a list compartment.
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.emf.ecore.EObject;

public class ListItemEditPart extends TextCompartmentEditPart {

	public ListItemEditPart(EObject model) {
		super(model);
	}
}
