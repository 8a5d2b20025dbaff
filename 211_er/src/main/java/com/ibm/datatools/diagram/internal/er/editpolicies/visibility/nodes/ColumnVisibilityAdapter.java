package com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes;

import com.ibm.datatools.datanotation.DatanotationPackage;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The adapter for keeping visibility status in sync for columns of table
 *
 */
public class ColumnVisibilityAdapter extends AbstractVisibilityAdapter {

	protected ColumnVisibilityAdapter(View view) {
		super(view);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes.AbstractVisibilityAdapter#getFeature()
	 */
	protected EStructuralFeature getFeature() {
		// Columns follow the non-key compartment flag.
		return DatanotationPackage.eINSTANCE.getDataCompartmentStyle_ShowNonKeyCompartment();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes.AbstractVisibilityAdapter#getChildType()
	 */
	protected String getChildType() {
		// Must equal the type string of the column compartment child for findChild to match.
		return "Column.Compartment";
	}

}
