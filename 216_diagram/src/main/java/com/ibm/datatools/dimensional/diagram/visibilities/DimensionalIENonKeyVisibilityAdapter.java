/*
 * Subclasses the IE non-key visibility adapter; the only member is a constructor passing the view
 * upward.
 */
package com.ibm.datatools.dimensional.diagram.visibilities;

import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.visibility.nodes.IENonKeyVisibilityAdapter;

import org.eclipse.gmf.runtime.notation.View;

public class DimensionalIENonKeyVisibilityAdapter extends
		IENonKeyVisibilityAdapter {
	public DimensionalIENonKeyVisibilityAdapter(View view) {
		super(view);
	}
}
