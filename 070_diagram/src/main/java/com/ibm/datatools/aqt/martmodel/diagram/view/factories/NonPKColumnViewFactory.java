package com.ibm.datatools.aqt.martmodel.diagram.view.factories;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.BasicNodeViewFactory;
import org.eclipse.gmf.runtime.notation.View;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartVisualIDRegistry;

/**
 * Makes the view of a column that is not part of the primary key (type 2001).
 */
public class NonPKColumnViewFactory extends BasicNodeViewFactory {

	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint,
			int index, boolean persisted) {
		if (semanticHint == null) {
			semanticHint = MartVisualIDRegistry.getType(2001);
			view.setType(semanticHint);
		}
		super.decorateView(containerView, view, semanticAdapter, semanticHint, index, persisted);
	}
}
