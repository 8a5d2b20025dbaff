/*
 * Supplies the key compartment child type to the visibility behaviour inherited from
 * KeyVisibilityAdapter.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editpolicies.visibility.nodes;

import com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes.KeyVisibilityAdapter;

import org.eclipse.gmf.runtime.notation.View;

public class IEKeyVisibilityAdapter extends KeyVisibilityAdapter {

	protected IEKeyVisibilityAdapter(View view) {
		super(view);
	}
	
	protected String getChildType() {
		return "entity.ie.key.compartment";
	}

	
}
