package com.ibm.datatools.viz.sqlmodel.ui.internal.views;

import com.ibm.xtools.uml.ui.diagram.internal.views.factories.UMLShapeViewFactory;
import com.ibm.xtools.umlnotation.UMLStereotypeDisplay;
import com.ibm.xtools.umlnotation.UmlnotationPackage;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The shape of an element shown by its stereotype and name only (the storage diagrams' databases, tables,
 * partition groups and buffer pools): as AttributeCompartmentView without the attribute compartment.
 */
public class NameCompartmentOnlyView extends UMLShapeViewFactory
{

	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter,
		String semanticHint, int index, boolean persisted) {

			super.decorateView(containerView, view, semanticAdapter, semanticHint, index,
					persisted);

			getViewService().createNode(semanticAdapter, view, "Stereotype", -1,
					persisted, getPreferencesHint());
			getViewService().createNode(semanticAdapter, view, "Name", -1,
					persisted, getPreferencesHint());

			ViewUtil
					.setStructuralFeatureValue(
							view,
							UmlnotationPackage.eINSTANCE
									.getUMLStereotypeStyle_ShowStereotype(),
							UMLStereotypeDisplay.LABEL_LITERAL);
	}

}
