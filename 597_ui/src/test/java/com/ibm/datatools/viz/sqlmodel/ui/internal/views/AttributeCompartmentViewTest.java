package com.ibm.datatools.viz.sqlmodel.ui.internal.views;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.xtools.umlnotation.UMLListVisibilityDisplay;
import com.ibm.xtools.umlnotation.UMLStereotypeDisplay;
import com.ibm.xtools.umlnotation.UmlnotationPackage;

import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;
import org.junit.jupiter.api.Test;

/**
 * The shapes of storage diagrams' elements: a table space (attribute compartment shape) shows its stereotype as a
 * label and its attributes without visibility; a database (name only shape) shows its stereotype as a label.
 */
class AttributeCompartmentViewTest {

	@Test
	void storageShapesShowTheirStereotypeAsALabel() {
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();

		View tableSpace = new AttributeCompartmentView().createView(null, diagram, "", -1, true, null); //$NON-NLS-1$
		View database = new NameCompartmentOnlyView().createView(null, diagram, "", -1, true, null); //$NON-NLS-1$

		assertEquals(2, diagram.getChildren().size());
		assertEquals(UMLStereotypeDisplay.LABEL_LITERAL, ViewUtil.getStructuralFeatureValue(tableSpace,
				UmlnotationPackage.eINSTANCE.getUMLStereotypeStyle_ShowStereotype()));
		assertEquals(UMLListVisibilityDisplay.NONE_LITERAL, ViewUtil.getStructuralFeatureValue(tableSpace,
				UmlnotationPackage.eINSTANCE.getUMLListStyle_ShowListVisibility()));
		assertEquals(UMLStereotypeDisplay.LABEL_LITERAL, ViewUtil.getStructuralFeatureValue(database,
				UmlnotationPackage.eINSTANCE.getUMLStereotypeStyle_ShowStereotype()));
		assertEquals(UMLListVisibilityDisplay.TEXT_LITERAL, ViewUtil.getStructuralFeatureValue(database,
				UmlnotationPackage.eINSTANCE.getUMLListStyle_ShowListVisibility()));
	}
}
