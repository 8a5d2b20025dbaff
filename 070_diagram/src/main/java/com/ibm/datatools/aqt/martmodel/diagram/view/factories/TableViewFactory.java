/*
 * Decorates a table's shape view and fills it with its child nodes. The superclass applies the
 * styles from createStyles, which adds a fill style. The view then gets a Shortcut annotation if
 * its container belongs to a model other than the mart's. Finally the view service appends three
 * child nodes that share the table's element: the name label (4001), the key compartment (5002)
 * and the column compartment (5001), in that order.
 */
package com.ibm.datatools.aqt.martmodel.diagram.view.factories;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.AbstractShapeViewFactory;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartVisualIDRegistry;

/**
 * Makes the view of a table (type 1001): a shape with its name label, its primary key compartment and
 * its column compartment; a table shown in another diagram is marked as a shortcut.
 */
public class TableViewFactory extends AbstractShapeViewFactory {

	/**
	 * The fill style joins whatever styles the shape superclass returns, so the view can hold a
	 * fill colour.
	 */
	protected List createStyles(View view) {
		List styles = super.createStyles(view);
		styles.add(NotationFactory.eINSTANCE.createFillStyle());
		return styles;
	}

	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint,
			int index, boolean persisted) {
		// A null hint becomes the type for 1001, written to the view and used as the hint for the
		// superclass.
		if (semanticHint == null) {
			semanticHint = MartVisualIDRegistry.getType(1001);
			view.setType(semanticHint);
		}
		super.decorateView(containerView, view, semanticAdapter, semanticHint, index, persisted);
		// The container's model ID is compared with the mart editor's MODEL_ID; when they differ,
		// the view gets a Shortcut annotation whose modelID detail names the mart model.
		if (!MartEditPart.MODEL_ID.equals(MartVisualIDRegistry.getModelID(containerView))) {
			EAnnotation shortcutAnnotation = EcoreFactory.eINSTANCE.createEAnnotation();
			shortcutAnnotation.setSource("Shortcut"); //$NON-NLS-1$
			shortcutAnnotation.getDetails().put("modelID", MartEditPart.MODEL_ID); //$NON-NLS-1$
			view.getEAnnotations().add(shortcutAnnotation);
		}
		// All three children get the same adapter over the table's element; a view without an
		// element passes null to the view service instead.
		IAdaptable eObjectAdapter = null;
		if (view.getElement() != null) {
			eObjectAdapter = new EObjectAdapter(view.getElement());
		}
		// APPEND adds each child after the ones before it, so the children follow the order of
		// these calls: label, key compartment, column compartment. The true argument makes each
		// child persisted.
		getViewService().createNode(eObjectAdapter, view, MartVisualIDRegistry.getType(4001), ViewUtil.APPEND,
				true, getPreferencesHint());
		getViewService().createNode(eObjectAdapter, view, MartVisualIDRegistry.getType(5002), ViewUtil.APPEND,
				true, getPreferencesHint());
		getViewService().createNode(eObjectAdapter, view, MartVisualIDRegistry.getType(5001), ViewUtil.APPEND,
				true, getPreferencesHint());
	}
}
