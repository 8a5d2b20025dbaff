/*
 * Picks the icon for a key column row, using measure icons for measure columns of fact tables.
 * Measure icons apply only when the diagram has dimensional notation turned on; otherwise the ER
 * key icon is used. It also adds the dimensional column editing policy, which refreshes the row
 * when the column's extensions change.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.editparts.textitems;

import com.ibm.datatools.diagram.internal.er.editparts.textitems.ERKeyListItemEditPart;
import com.ibm.datatools.dimensional.diagram.physical.ui.policies.DimensionalERColumnItemEditPolicy;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalIconsUtils;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalTypeUtils;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalUtils;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Image;

/**
 * Key list item showing measure icons for key columns of facts tables.
 */
public class DimensionalERKeyListItemEditPart extends ERKeyListItemEditPart {

	/**
	 * @param view
	 */
	public DimensionalERKeyListItemEditPart(View view) {
		super(view);
	}

	@Override
	protected Image getIcon() {
		Object current = resolveSemanticElement();
		Diagram diagram = getDiagramView().getDiagram();
		// An unresolved element or one that is not a Column gets no icon at all (null); the null
		// test is already implied by instanceof.
		if (current != null && current instanceof Column) {
			EObject parent = ((Column) current).eContainer();
			Column c = (Column) current;
			// All three tests must hold; for example, a measure column in a table that is not a
			// fact table keeps the plain key icon.
			if (DimensionalUtils.isDimensionalNotationEnabled(diagram)
					&& DimensionalTypeUtils.isFacts(parent)
					&& DimensionalTypeUtils.isMeasure(c)) {
				// A key column that is also in a foreign key gets the combined PK/FK measure icon.
				if (c.isPartOfForeignKey())
					return DimensionalIconsUtils.getPDMMeasurePKFKImage();
				else
					return DimensionalIconsUtils.getPDMMeasurePKImage();
			}
			return super.getIcon();
		}
		return null;
	}
	@Override
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		// Registered under the "updateItemEditing" role, which the list item and measure item edit
		// parts also use.
		installEditPolicy("updateItemEditing", //$NON-NLS-1$
				new DimensionalERColumnItemEditPolicy());
	}
	
}
