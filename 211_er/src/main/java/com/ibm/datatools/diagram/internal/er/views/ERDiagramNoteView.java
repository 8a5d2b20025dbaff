package com.ibm.datatools.diagram.internal.er.views;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.AbstractShapeViewFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes the note that stands for a diagram on a diagram: a shape holding the diagram's name.
 */
public class ERDiagramNoteView extends AbstractShapeViewFactory {

	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint,
			int index, boolean persisted) {
		super.decorateView(containerView, view, semanticAdapter, semanticHint, index, persisted);
		getViewService().createNode(semanticAdapter, view, "ie.diagram.name", -1, persisted, getPreferencesHint()); //$NON-NLS-1$
	}
}
