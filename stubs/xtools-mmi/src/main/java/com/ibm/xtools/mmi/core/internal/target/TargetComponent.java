// Part of the stand-in for the model mapping core (another product, not served): a UML Component that is a mapped
// element (ITarget); made by MMICoreUtil.create. Its realizations are brought in step with its source the first time
// they are asked for.
package com.ibm.xtools.mmi.core.internal.target;

import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ITargetSynchronizer;
import com.ibm.xtools.mmi.core.ref.StructuredReference;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.ComponentRealization;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.internal.impl.ComponentImpl;

public class TargetComponent extends ComponentImpl implements ITarget {

	private final TargetState state = new TargetState();

	private boolean realizationsInStep;

	{
		eAdapters().add(state);
	}

	public ITargetSynchronizer getTargetSynchronizer() {
		return state.getTargetSynchronizer();
	}

	public void activate(ITargetSynchronizer synchronizer, StructuredReference reference) {
		state.activate(synchronizer, reference);
	}

	public StructuredReference getStructuredReference() {
		return state.getStructuredReference();
	}

	public void enableSynchronization(boolean enabled) {
		state.enableSynchronization(enabled);
	}

	public void setDirty(EStructuralFeature feature, Object hint) {
		state.setDirty(this, feature, hint);
	}

	public EList<ComponentRealization> getRealizations() {
		if (!realizationsInStep && getTargetSynchronizer() != null) {
			realizationsInStep = true;
			setDirty(UMLPackage.Literals.COMPONENT__REALIZATION, null);
		}
		return super.getRealizations();
	}

	/** The elements this one makes (owned classes, attributes, ...) are mapped elements too. */
	protected org.eclipse.emf.ecore.EObject create(org.eclipse.emf.ecore.EClass eClass) {
		return com.ibm.xtools.mmi.core.util.MMICoreUtil.create(eClass);
	}
}
