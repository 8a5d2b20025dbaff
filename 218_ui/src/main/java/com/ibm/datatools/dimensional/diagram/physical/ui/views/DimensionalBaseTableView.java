package com.ibm.datatools.dimensional.diagram.physical.ui.views;

import com.ibm.datatools.diagram.internal.er.views.tables.ERBaseTableView;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The shape of a table (a facts, dimension, outrigger or bridge table too) on a physical dimensional diagram:
 * the ER table shape with a hierarchy compartment after its other compartments (the hierarchies of a dimension).
 */
public class DimensionalBaseTableView extends ERBaseTableView {

	protected void decorateView(View containerView, View baseModelView, IAdaptable semanticAdapter, String semanticHint,
			int index, boolean persisted) {
		super.decorateView(containerView, baseModelView, semanticAdapter, semanticHint, index, persisted);
		getViewService().createNode(semanticAdapter, baseModelView, "ER.Hierarchy.Compartment", -1, persisted, getPreferencesHint()); //$NON-NLS-1$
	}
}
