// Stand-in for the name compartment of the UML modeller's shapes (another product, not served): the "Name" child of
// a UML shape, a label showing what the parser service's parser prints of the shape's element.
package com.ibm.xtools.uml.ui.diagrams.component.internal.editparts;

import org.eclipse.gmf.runtime.diagram.ui.editparts.TextCompartmentEditPart;
import org.eclipse.gmf.runtime.notation.View;

public class NameCompartmentEditPart extends TextCompartmentEditPart {

	public NameCompartmentEditPart(View view) {
		super(view);
	}
}
