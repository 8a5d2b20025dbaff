/*
 * Builds the notation view of an entity shape. It attaches a table style and creates four child
 * nodes through the view service: name, key compartment, non-key compartment and description
 * compartment, with the description text nested inside the last one. Their hints are resolved by
 * IEViewProvider. The fill colour then comes from the diagram's formatting style, when the diagram
 * has one.
 */
package com.ibm.datatools.diagram.logical.internal.ie.views;

import com.ibm.datatools.datanotation.DataDiagramFormattingStyle;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.datanotation.DatanotationPackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.AbstractShapeViewFactory;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The shape of an entity on a logical IE diagram: its table style, filled as the diagram formats tables, with
 * its name, its key and non-key attribute compartments and its description compartment (holding the
 * description's text).
 */
public class IEEntityView extends AbstractShapeViewFactory {

	/**
	 * Only a table style is attached by this factory; styles added by the superclass are not
	 * included here.
	 */
	protected List createStyles(View view) {
		List styles = new ArrayList();
		styles.add(DatanotationFactory.eINSTANCE.createTableStyle());
		return styles;
	}

	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint,
			int index, boolean persisted) {
		// The superclass sets the view up first. Index -1 appends each child, so the children
		// always end in the order name, key, non-key, description.
		super.decorateView(containerView, view, semanticAdapter, semanticHint, index, persisted);
		getViewService().createNode(semanticAdapter, view, "IEEntityName", -1, persisted, getPreferencesHint()); //$NON-NLS-1$
		getViewService().createNode(semanticAdapter, view, "entity.ie.key.compartment", -1, persisted, getPreferencesHint()); //$NON-NLS-1$
		getViewService().createNode(semanticAdapter, view, "entity.ie.nonkey.compartment", -1, persisted, getPreferencesHint()); //$NON-NLS-1$
		View description = getViewService().createNode(semanticAdapter, view, "entity.ie.description.compartment", -1, //$NON-NLS-1$
				persisted, getPreferencesHint());
		// The view service may return null when no provider serves the hint; the description text
		// is created only when its compartment exists.
		if (description != null) {
			getViewService().createNode(semanticAdapter, description, "IEEntityDescription", -1, persisted, getPreferencesHint()); //$NON-NLS-1$
		}
	}

	protected void initializeFromPreferences(View view) {
		super.initializeFromPreferences(view);
		// Without a formatting style on the diagram, the fill colour stays as the preferences set
		// it.
		DataDiagramFormattingStyle formattingStyle = (DataDiagramFormattingStyle) view.getDiagram().getStyle(
				DatanotationPackage.eINSTANCE.getDataDiagramFormattingStyle());
		if (formattingStyle != null) {
			ViewUtil.setStructuralFeatureValue(view, NotationPackage.eINSTANCE.getFillStyle_FillColor(),
					Integer.valueOf(formattingStyle.getTableFillColor()));
		}
	}
}
