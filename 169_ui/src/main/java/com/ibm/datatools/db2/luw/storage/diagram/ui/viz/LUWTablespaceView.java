/*
 * Builds the notation view for a tablespace shape: decorateView adds child nodes for the
 * stereotype, the name, an attribute compartment and a realization list compartment, then sets the
 * shape to show stereotypes as a text label.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import com.ibm.xtools.uml.ui.diagram.internal.views.factories.UMLShapeViewFactory;
import com.ibm.xtools.umlnotation.UMLStereotypeDisplay;
import com.ibm.xtools.umlnotation.UmlnotationPackage;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.View;

public class LUWTablespaceView extends UMLShapeViewFactory {
    
    protected void decorateView(final View containerView, final View view,
            final IAdaptable semanticAdapter, final String semanticHint, final int index,
            final boolean persisted) {
        
        final ViewService viewService = getViewService();
        
        // An index of -1 appends each node, so the order of these calls fixes the order of the
        // shape's children.
        viewService.createNode(semanticAdapter, view, "Stereotype", -1, persisted, getPreferencesHint()); //$NON-NLS-1$
        viewService.createNode(semanticAdapter, view, "Name", -1, persisted, getPreferencesHint()); //$NON-NLS-1$
        viewService.createNode(semanticAdapter, view, "AttributeCompartment", -1, persisted, getPreferencesHint()); //$NON-NLS-1$
        viewService.createNode(semanticAdapter, view, "RealizationListCompartment", -1, persisted, getPreferencesHint()); //$NON-NLS-1$
        
        // LABEL_LITERAL makes the applied stereotypes, such as the tablespace type stereotype,
        // appear as a label in the shape.
        ViewUtil.setStructuralFeatureValue(view, UmlnotationPackage.eINSTANCE
            .getUMLStereotypeStyle_ShowStereotype(),
                UMLStereotypeDisplay.LABEL_LITERAL);
    }

}
