// Stand-in for com.ibm.xtools.uml.ui.diagram.internal.views.factories.UMLShapeViewFactory of the UML modeller's
// diagrams (another product, not served): makes the shape of a UML element: a shape view with the stereotype and
// list styles of UML shapes; its subclasses add the shape's compartments.
package com.ibm.xtools.uml.ui.diagram.internal.views.factories;

import com.ibm.xtools.umlnotation.UmlnotationFactory;

import java.util.List;

import org.eclipse.gmf.runtime.diagram.ui.view.factories.AbstractShapeViewFactory;
import org.eclipse.gmf.runtime.notation.View;

public class UMLShapeViewFactory extends AbstractShapeViewFactory {

	protected List createStyles(View view) {
		List styles = super.createStyles(view);
		styles.add(UmlnotationFactory.eINSTANCE.createUMLStereotypeStyle());
		styles.add(UmlnotationFactory.eINSTANCE.createUMLListStyle());
		return styles;
	}
}
