/*
 * Supplies the non-key compartment child type to the visibility behaviour inherited from
 * ColumnVisibilityAdapter.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editpolicies.visibility.nodes;

import com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes.ColumnVisibilityAdapter;

import org.eclipse.gmf.runtime.notation.View;

public class IENonKeyVisibilityAdapter extends ColumnVisibilityAdapter {

	protected IENonKeyVisibilityAdapter(View view) {
		super(view);
	}
	
	protected String getChildType() {
		return "entity.ie.nonkey.compartment";
	}

	
}
