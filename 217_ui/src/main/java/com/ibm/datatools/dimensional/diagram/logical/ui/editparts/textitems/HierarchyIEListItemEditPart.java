package com.ibm.datatools.dimensional.diagram.logical.ui.editparts.textitems;

import com.ibm.datatools.dimensional.diagram.physical.ui.editparts.textitems.HierarchyERListItemEditPart;

import org.eclipse.gmf.runtime.notation.View;

/**
 * A hierarchy in the hierarchy compartment of a dimension's entity shape on a logical dimensional diagram: the
 * physical dimensional diagrams' hierarchy item (its name with the hierarchy icon, edited in place).
 */
public class HierarchyIEListItemEditPart extends HierarchyERListItemEditPart {

	public HierarchyIEListItemEditPart(View view) {
		super(view);
	}
}
