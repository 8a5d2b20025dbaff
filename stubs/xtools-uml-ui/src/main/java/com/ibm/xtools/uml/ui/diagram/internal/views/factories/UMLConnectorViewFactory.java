// Stand-in for com.ibm.xtools.uml.ui.diagram.internal.views.factories.UMLConnectorViewFactory of the UML
// modeller's diagrams (another product, not served): makes the connector of a UML relationship: a connector view
// with the stereotype style of UML elements.
package com.ibm.xtools.uml.ui.diagram.internal.views.factories;

import com.ibm.xtools.umlnotation.UmlnotationFactory;

import java.util.List;

import org.eclipse.gmf.runtime.diagram.ui.view.factories.ConnectionViewFactory;
import org.eclipse.gmf.runtime.notation.View;

public class UMLConnectorViewFactory extends ConnectionViewFactory {

	protected List createStyles(View view) {
		List styles = super.createStyles(view);
		styles.add(UmlnotationFactory.eINSTANCE.createUMLStereotypeStyle());
		return styles;
	}
}
