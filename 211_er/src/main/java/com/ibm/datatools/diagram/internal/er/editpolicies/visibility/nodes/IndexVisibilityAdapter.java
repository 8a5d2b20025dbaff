package com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes;

import com.ibm.datatools.datanotation.DatanotationPackage;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The adapter for keeping visibility status in sync for index of table
 *
 */
public class IndexVisibilityAdapter extends AbstractVisibilityAdapter {

	protected IndexVisibilityAdapter(View view) {
		super(view);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes.AbstractVisibilityAdapter#getFeature()
	 */
	protected EStructuralFeature getFeature() {
		// Indexes follow the index compartment flag.
		return DatanotationPackage.eINSTANCE.getDataCompartmentStyle_ShowIndexCompartment();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes.AbstractVisibilityAdapter#getChildType()
	 */
	protected String getChildType() {
		// Must equal the index compartment child type for findChild to match.
		return "Index.Compartment";
	}

}
