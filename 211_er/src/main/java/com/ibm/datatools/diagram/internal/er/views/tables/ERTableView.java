package com.ibm.datatools.diagram.internal.er.views.tables;

import com.ibm.datatools.datanotation.DataDiagramFormattingStyle;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.datanotation.DatanotationPackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.AbstractShapeViewFactory;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes the shape of a table on an ER diagram: a node with a table style, filled with the colour
 * the diagram's formatting style gives its kind of table, holding the table name text.
 */
public abstract class ERTableView extends AbstractShapeViewFactory {

	/** The diagram's formatting style, read when the view is set up from the preferences. */
	protected DataDiagramFormattingStyle formattingStyle;

	protected List createStyles(View view) {
		List styles = new ArrayList();
		styles.add(DatanotationFactory.eINSTANCE.createTableStyle());
		styles.add(NotationFactory.eINSTANCE.createSortingStyle());
		styles.add(NotationFactory.eINSTANCE.createFilteringStyle());
		return styles;
	}

	/** The fill colour of this kind of table, from {@link #formattingStyle}. */
	protected abstract Integer getFormatFillColor();

	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint,
			int index, boolean persisted) {
		super.decorateView(containerView, view, semanticAdapter, semanticHint, index, persisted);
		getViewService().createNode(semanticAdapter, view, "TableName", -1, persisted, getPreferencesHint()); //$NON-NLS-1$
	}

	protected void initializeFromPreferences(View view) {
		super.initializeFromPreferences(view);
		formattingStyle = (DataDiagramFormattingStyle) view.getDiagram().getStyle(
				DatanotationPackage.eINSTANCE.getDataDiagramFormattingStyle());
		if (formattingStyle != null) {
			ViewUtil.setStructuralFeatureValue(view, NotationPackage.eINSTANCE.getFillStyle_FillColor(),
					getFormatFillColor());
		}
	}
}
