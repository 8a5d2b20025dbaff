/*
 * Names a basic node view with the type of visual ID 4001 when no semantic hint came with it, then
 * decorates it as BasicNodeViewFactory does.
 */
package com.ibm.datatools.aqt.martmodel.diagram.view.factories;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.BasicNodeViewFactory;
import org.eclipse.gmf.runtime.notation.View;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartVisualIDRegistry;

/**
 * Makes the view of a table's name label (type 4001).
 */
public class TableNameViewFactory extends BasicNodeViewFactory {

	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint,
			int index, boolean persisted) {
		// A hint given by the caller is kept as is; only a null hint is replaced, and the view's
		// type with it.
		if (semanticHint == null) {
			semanticHint = MartVisualIDRegistry.getType(4001);
			view.setType(semanticHint);
		}
		super.decorateView(containerView, view, semanticAdapter, semanticHint, index, persisted);
	}
}
