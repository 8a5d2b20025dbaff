package com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes;

import com.ibm.datatools.datanotation.DatanotationPackage;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The adapter for keeping visibility status in sync for trigger of table
 *
 */
public class TriggerVisibilityAdapter extends AbstractVisibilityAdapter {

	protected TriggerVisibilityAdapter(View view) {
		super(view);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes.AbstractVisibilityAdapter#getFeature()
	 */
	protected EStructuralFeature getFeature() {
		// Triggers follow the trigger compartment flag.
		return DatanotationPackage.eINSTANCE.getDataCompartmentStyle_ShowTriggerCompartment();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes.AbstractVisibilityAdapter#getChildType()
	 */
	protected String getChildType() {
		// Must equal the trigger compartment child type for findChild to match.
		return "Trigger.Compartment";
	}

}
