/*
 * Builds a base table's diagram view, filled with the formatting style's table color, with four
 * compartments added under the table node.
 */
package com.ibm.datatools.diagram.internal.er.views.tables;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.notation.View;

public class ERBaseTableView extends ERTableView {

	@Override
	protected Integer getFormatFillColor() {
		// Boxes the formatting style's table fill color as the Integer this hook returns.
		return  new Integer(formattingStyle.getTableFillColor());
	}
	
    /**
     * Adds the key, column, index and trigger compartments.
     */
	@Override
	protected void decorateView(View containerView, View baseModelView, IAdaptable semanticAdapter, String semanticHint, int index, boolean persisted) {
		super.decorateView(containerView, baseModelView, semanticAdapter, semanticHint, index, persisted);
		// Index -1 appends each compartment, so keys, columns, indexes and triggers appear in this
		// order, built with the table's persisted flag.
		ViewService.getInstance().createNode(semanticAdapter, baseModelView, "Key.Compartment", -1, persisted, getPreferencesHint());
		ViewService.getInstance().createNode(semanticAdapter, baseModelView, "Column.Compartment", -1, persisted, getPreferencesHint());
		ViewService.getInstance().createNode(semanticAdapter, baseModelView, "Index.Compartment", -1, persisted, getPreferencesHint());
		ViewService.getInstance().createNode(semanticAdapter, baseModelView, "Trigger.Compartment", -1, persisted, getPreferencesHint());
	}
}
