package com.ibm.datatools.dimensional.diagram.logical.ui.views;

import com.ibm.datatools.diagram.logical.internal.ie.views.IEEntityView;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The shape of an entity (a facts, dimension, bridge or outrigger one too) on a logical dimensional diagram: the
 * IE entity shape with a hierarchy compartment after its other compartments (the hierarchies of a dimension).
 */
public class DimensionalIEEntityView extends IEEntityView {

	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint,
			int index, boolean persisted) {
		super.decorateView(containerView, view, semanticAdapter, semanticHint, index, persisted);
		getViewService().createNode(semanticAdapter, view, "IE.Hierarchy.Compartment", -1, persisted, getPreferencesHint()); //$NON-NLS-1$
	}
}
