// Stand-in for com.ibm.xtools.uml.ui.diagrams.component.internal.editparts.RealizationListCompartmentEditPart of
// the UML component diagrams (another product, not served): the compartment of a component's shape that lists
// the elements realizing the component, one below the other.
package com.ibm.xtools.uml.ui.diagrams.component.internal.editparts;

import org.eclipse.gmf.runtime.diagram.ui.editparts.ListCompartmentEditPart;
import org.eclipse.gmf.runtime.notation.View;

public class RealizationListCompartmentEditPart extends ListCompartmentEditPart {

	public RealizationListCompartmentEditPart(View view) {
		super(view);
	}
}
