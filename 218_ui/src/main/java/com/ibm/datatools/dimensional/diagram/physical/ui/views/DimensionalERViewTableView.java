package com.ibm.datatools.dimensional.diagram.physical.ui.views;

import com.ibm.datatools.diagram.internal.er.views.tables.ERViewTableView;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The shape of a view table on a physical dimensional diagram: the ER view shape with a hierarchy compartment
 * after its other compartments.
 */
public class DimensionalERViewTableView extends ERViewTableView {

	protected void decorateView(View containerView, View baseModelView, IAdaptable semanticAdapter, String semanticHint,
			int index, boolean persisted) {
		super.decorateView(containerView, baseModelView, semanticAdapter, semanticHint, index, persisted);
		getViewService().createNode(semanticAdapter, baseModelView, "ER.Hierarchy.Compartment", -1, persisted, getPreferencesHint()); //$NON-NLS-1$
	}
}
