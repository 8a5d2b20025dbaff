/*
 * Ties the visibility of an entity's description compartment, identified by its child type string,
 * to the show-description-compartment flag of the data compartment style.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editpolicies.visibility.nodes;

import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes.AbstractVisibilityAdapter;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.notation.View;

public class IEDescriptionVisibilityAdapter extends AbstractVisibilityAdapter {

	protected IEDescriptionVisibilityAdapter(View view) {
		super(view);
	}
	
	protected String getChildType() {
		return "entity.ie.description.compartment";
	}

	/**
	 * Style feature paired with the child type above.
	 */
	protected EStructuralFeature getFeature() {
		return DatanotationPackage.eINSTANCE.getDataCompartmentStyle_ShowDescriptionCompartment();
	}

	
}
