package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.popup.edit;

import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.AbstractValidateConsistency;

import org.eclipse.emf.ecore.EObject;

/**
 * Validate Consistency
 */
public class ValidateConsistency extends AbstractValidateConsistency {

	/**
	 * The private constructor makes this the only instance.
	 */
	public static final ValidateConsistency INSTANCE = new ValidateConsistency();

    private ValidateConsistency() {
        super();
    }
    
    /**
     * Checks to make sure that this type of object can be inserted into the 
     * target object.
     * 
     * @param source EObject
     * @param target EObject
     * @return boolean
     */
    public boolean canTargetAcceptSource(EObject source, EObject target) {
    	return super.canTargetAcceptSource(source,target);
    }
    /**
     * Is it ok if we allow copies on the root object.
     * 
     * @return true
     */
    public boolean shouldEnableCopyOnRoot() {
    	return true;
    }
    
    /**
     * Return true if the source can be dropped onto this type of target and false otherwise.
     * 
     * @param source Object
     * @param target Object
     * @param isCut boolean
     * @return boolean validity of drop.
     */
    public boolean validateConsistency(Object source, Object target, boolean isCut) {

        // An EObject target means source is cast to EObject as well, so source must be an EObject
        // here. Source must also be non-null because equals is called on it.
        if (target instanceof EObject) {
        	// Prevent objects from being dropped onto themselves.
        	// Also make sure that this type of object can be inserted into the 
        	// target object.
        	return !(source.equals(target)) && canTargetAcceptSource((EObject)source,(EObject)target);
        } else { // this is the case if the target is the root
            // On the root, only the drop-onto-self check applies and no containment check is made.
            return !(source.equals(target));
        }	        
    }
}
