/*
 * One row in the hierarchy compartment. Every resolved hierarchy shows the same hierarchy icon,
 * and foreign-key decoration is switched off.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.editparts.textitems;

import com.ibm.datatools.diagram.internal.er.editparts.textitems.ERDecoratedListItemCompartmentEditPart;
import com.ibm.datatools.dimensional.diagram.policies.HierarchyItemEditPolicy;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalIconsUtils;
import com.ibm.db.models.dimensional.Hierarchy;

import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Image;

public class HierarchyERListItemEditPart extends
		ERDecoratedListItemCompartmentEditPart {

	public HierarchyERListItemEditPart(View view) {
		super(view);
	}

	@Override
	protected Image getIcon() {
		// A resolved element that is not a Hierarchy would fail this cast, while null passes
		// through and yields no icon.
		Hierarchy hierarchy = (Hierarchy) resolveSemanticElement();
		if (hierarchy == null) {
			return null;
		}

		return DimensionalIconsUtils.getHierarchyImage();
	}

	@Override
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy("updateItemEditing", //$NON-NLS-1$
				new HierarchyItemEditPolicy());
	}

	@Override
	protected boolean isFKEnabled() {
		// Hierarchy rows are never decorated as foreign keys.
		return false;
	}
}
