package com.ibm.datatools.diagram.internal.er.views.relationships;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.BasicNodeViewFactory;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes the label of a foreign key connector that shows the relationship's name: a node placed
 * by a location relative to the connector, holding the text.
 */
public class ERForeignKeyNameLabelView extends BasicNodeViewFactory {

	protected View createViewObject() {
		Node node = NotationFactory.eINSTANCE.createNode();
		node.setLayoutConstraint(NotationFactory.eINSTANCE.createLocation());
		return node;
	}

	/** The type of the text the label holds. */
	protected String getTextHint() {
		return "FKRelationshipName"; //$NON-NLS-1$
	}

	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint,
			int index, boolean persisted) {
		super.decorateView(containerView, view, semanticAdapter, semanticHint, index, persisted);
		getViewService().createNode(semanticAdapter, view, getTextHint(), -1, persisted, getPreferencesHint());
	}
}
