package com.ibm.datatools.dimensional.diagram.logical.ui.editparts.textitems;

import com.ibm.datatools.diagram.internal.er.editparts.textitems.ERDecoratedListItemCompartmentEditPart;
import com.ibm.datatools.dimensional.diagram.policies.HierarchyItemEditPolicy;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalIconsUtils;
import com.ibm.db.models.dimensional.Hierarchy;

import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Image;

/**
 * A hierarchy in the hierarchy compartment of a dimension's entity shape on a logical dimensional diagram: its
 * name with the hierarchy icon, edited in place (as the physical dimensional diagrams' hierarchy items).
 */
public class HierarchyIEListItemEditPart extends ERDecoratedListItemCompartmentEditPart {

	public HierarchyIEListItemEditPart(View view) {
		super(view);
	}

	protected Image getIcon() {
		Hierarchy hierarchy = (Hierarchy) resolveSemanticElement();
		if (hierarchy == null) {
			return null;
		}
		return DimensionalIconsUtils.getHierarchyImage();
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy("updateItemEditing", new HierarchyItemEditPolicy()); //$NON-NLS-1$
	}

	protected boolean isFKEnabled() {
		return false;
	}
}
