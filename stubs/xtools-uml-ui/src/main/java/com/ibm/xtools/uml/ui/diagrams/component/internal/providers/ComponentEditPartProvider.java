// Stand-in for the edit part provider of the UML modeller's component shapes (another product, not served): a node of
// a UML component with no view type of its own is a component shape (ComponentEditPart), its "Name" child a name
// label (NameCompartmentEditPart); an edge of a component's realization or other dependency is its connection
// (ComponentRealizationEditPart).
package com.ibm.xtools.uml.ui.diagrams.component.internal.providers;

import org.eclipse.gmf.runtime.diagram.ui.services.editpart.AbstractEditPartProvider;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.Dependency;

import com.ibm.xtools.uml.ui.diagrams.component.internal.editparts.ComponentEditPart;
import com.ibm.xtools.uml.ui.diagrams.component.internal.editparts.ComponentRealizationEditPart;
import com.ibm.xtools.uml.ui.diagrams.component.internal.editparts.NameCompartmentEditPart;

public class ComponentEditPartProvider extends AbstractEditPartProvider {

	protected Class getNodeEditPartClass(View view) {
		if (ClassDiagramViewProvider.NAME.equals(view.getType())) {
			return NameCompartmentEditPart.class;
		}
		return (view.getType() == null || view.getType().length() == 0) && view.getElement() instanceof Component
				? ComponentEditPart.class : null;
	}

	protected Class getEdgeEditPartClass(View view) {
		return view.getElement() instanceof Dependency ? ComponentRealizationEditPart.class : null;
	}
}
