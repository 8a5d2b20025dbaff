package com.ibm.datatools.diagram.internal.er.views.compartments;

import com.ibm.datatools.datanotation.DataDiagramFormattingStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes a column (or key) line of a table: a column that is part of a foreign key is written in
 * the diagram's foreign key colour.
 */
public class ERColumnTextCompartmentView extends ERTextCompartmentView {

	protected void initializeFromPreferences(View view) {
		super.initializeFromPreferences(view);
		DataDiagramFormattingStyle formattingStyle = (DataDiagramFormattingStyle) view.getDiagram().getStyle(
				DatanotationPackage.eINSTANCE.getDataDiagramFormattingStyle());
		if (formattingStyle != null && isPartofForeignKey(view)) {
			ViewUtil.setStructuralFeatureValue(view, NotationPackage.eINSTANCE.getFontStyle_FontColor(),
					new Integer(formattingStyle.getFkColor()));
		}
	}

	/**
	 * Returns if the column of the line is part of a foreign key.
	 */
	protected boolean isPartofForeignKey(View columnTextCompartmentView) {
		EObject element = ViewUtil.resolveSemanticElement(columnTextCompartmentView);
		return element instanceof Column && ((Column) element).isPartOfForeignKey();
	}
}
