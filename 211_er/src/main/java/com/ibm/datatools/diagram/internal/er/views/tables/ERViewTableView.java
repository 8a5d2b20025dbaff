package com.ibm.datatools.diagram.internal.er.views.tables;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes the shape of a view on an ER diagram: the view fill colour and a column compartment.
 */
public class ERViewTableView extends ERTableView {

	protected Integer getFormatFillColor() {
		return new Integer(formattingStyle.getViewFillColor());
	}

	protected void decorateView(View containerView, View baseModelView, IAdaptable semanticAdapter,
			String semanticHint, int index, boolean persisted) {
		super.decorateView(containerView, baseModelView, semanticAdapter, semanticHint, index, persisted);
		getViewService().createNode(semanticAdapter, baseModelView, "Column.Compartment", -1, persisted, getPreferencesHint()); //$NON-NLS-1$
	}
}
