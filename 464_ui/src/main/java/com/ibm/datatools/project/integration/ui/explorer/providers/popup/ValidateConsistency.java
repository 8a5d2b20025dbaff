/*
 * Singleton consistency check for remote object pastes. A source is never pasted onto an equal
 * target, and an EObject target is left to the inherited acceptance check. Any other target is
 * accepted whenever it differs, and copy on the root is always disabled.
 */
package com.ibm.datatools.project.integration.ui.explorer.providers.popup;

import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.AbstractValidateConsistency;

import org.eclipse.emf.ecore.EObject;

public class ValidateConsistency extends AbstractValidateConsistency {

	public static final ValidateConsistency INSTANCE = new ValidateConsistency();

	private ValidateConsistency() {
	}
	
	public boolean canTargetAcceptSource(EObject source, EObject target) {
		return super.canTargetAcceptSource(source,target);
	}
	
	public boolean validateConsistency(Object source, Object target,
			boolean isCut) {
		if(target instanceof EObject){
			if(source.equals(target)){
				return false;
			} else {
				// The source is cast to EObject here, so it must be one whenever the target is.
				return canTargetAcceptSource((EObject)source, (EObject)target);
			}
		}
		return !source.equals(target);
	}

	public boolean shouldEnableCopyOnRoot() {
		return false;
	}

}
