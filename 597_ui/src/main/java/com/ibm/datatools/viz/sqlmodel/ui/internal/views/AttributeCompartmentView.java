/*
 * Builds the notation view for a shape. After the superclass decorates the view, three child nodes
 * are added and two style defaults are set on it.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.views;

import com.ibm.xtools.uml.ui.diagram.internal.views.factories.UMLShapeViewFactory;
import com.ibm.xtools.umlnotation.UMLListVisibilityDisplay;
import com.ibm.xtools.umlnotation.UMLStereotypeDisplay;
import com.ibm.xtools.umlnotation.UmlnotationPackage;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.View;

public class AttributeCompartmentView extends UMLShapeViewFactory
{
	
	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter,
		String semanticHint, int index, boolean persisted) {
		
			super.decorateView(containerView, view, semanticAdapter, semanticHint, index,
					persisted);
		
			// The child nodes are created in the order Stereotype, Name, AttributeCompartment.
			// Index -1 appends each one after the previous, so this call order fixes their child
			// order.
			getViewService().createNode(semanticAdapter, view, "Stereotype", -1,
					persisted, getPreferencesHint());
			getViewService().createNode(semanticAdapter, view, "Name", -1,
					persisted, getPreferencesHint());
			getViewService().createNode(semanticAdapter, view, "AttributeCompartment", -1,
					persisted, getPreferencesHint());
						
			// Set default style values.
			ViewUtil
					.setStructuralFeatureValue(
							view,
							UmlnotationPackage.eINSTANCE
									.getUMLStereotypeStyle_ShowStereotype(),
							UMLStereotypeDisplay.LABEL_LITERAL);
			ViewUtil
					.setStructuralFeatureValue(
							view,
							UmlnotationPackage.eINSTANCE
									.getUMLListStyle_ShowListVisibility(),
							UMLListVisibilityDisplay.NONE_LITERAL);
	}	
	
}
