/*
 * Subclasses the IE key visibility adapter; the only member is a constructor passing the view to
 * the superclass.
 */
package com.ibm.datatools.dimensional.diagram.visibilities;

import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.visibility.nodes.IEKeyVisibilityAdapter;

import org.eclipse.gmf.runtime.notation.View;

public class DimensionalIEKeyVisibilityAdapter extends IEKeyVisibilityAdapter {
	public DimensionalIEKeyVisibilityAdapter(View view) {
		super(view);
	}
}
