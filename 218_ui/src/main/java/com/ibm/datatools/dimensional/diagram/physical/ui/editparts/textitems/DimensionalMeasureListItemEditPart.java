/*
 * Picks the icon for a non-key column row, using measure icons for measure columns of fact tables
 * when dimensional notation is enabled. Other columns keep the ER column icon. It also installs
 * the column editing policy, which refreshes the row when the column's extensions change.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.editparts.textitems;

import com.ibm.datatools.diagram.internal.er.editparts.textitems.ERColumnListItemEditPart;
import com.ibm.datatools.dimensional.diagram.physical.ui.policies.DimensionalERColumnItemEditPolicy;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalIconsUtils;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalTypeUtils;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalUtils;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Image;

public class DimensionalMeasureListItemEditPart extends
		ERColumnListItemEditPart {

	public DimensionalMeasureListItemEditPart(View view) {
		super(view);
	}

	@Override
	protected Image getIcon() {
		Object current = resolveSemanticElement();
		Diagram diagram = getDiagramView().getDiagram();
		// An unresolved or non-Column element gets a null icon.
		if (current != null && current instanceof Column) {
			EObject parent = ((Column) current).eContainer();
			Column c = (Column) current;
			// Notation, fact-table parent and measure flag must all hold; otherwise the ER column
			// icon is kept.
			if (DimensionalUtils.isDimensionalNotationEnabled(diagram)
					&& DimensionalTypeUtils.isFacts(parent)
					&& DimensionalTypeUtils.isMeasure(c)) {
				// A measure that is also in a foreign key gets the FK measure icon, and a plain
				// measure gets the measure icon.
				if (c.isPartOfForeignKey())
					return DimensionalIconsUtils.getPDMMeasureFKImage();
				else
					return DimensionalIconsUtils.getMeasureImage();
			}
			return super.getIcon();
		}
		return null;
	}
	@Override
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy("updateItemEditing", //$NON-NLS-1$
				new DimensionalERColumnItemEditPolicy());
	}
}
