package com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes;

import com.ibm.datatools.datanotation.DatanotationPackage;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The adapter for keeping visibility status in sync for key of table
 *
 */
public class KeyVisibilityAdapter extends AbstractVisibilityAdapter {

	protected KeyVisibilityAdapter(View view) {
		super(view);
	}

	protected EStructuralFeature getFeature () {
		// Keys follow the key compartment flag.
		return DatanotationPackage.eINSTANCE.getDataCompartmentStyle_ShowKeyCompartment();
	}
	
	protected String getChildType() {
		// Must equal the key compartment child type for findChild to match.
		return "Key.Compartment";
	}

}
