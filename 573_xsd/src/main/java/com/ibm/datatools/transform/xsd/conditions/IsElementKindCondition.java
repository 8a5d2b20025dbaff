package com.ibm.datatools.transform.xsd.conditions;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.query.conditions.Condition;

/**
 * IsElementKindCondition is a condition which will match if the source is of the specified Kind.
 */
public class IsElementKindCondition extends Condition {
    
    private EClass elementKind = null;
    
    /**
     * Construct an IsElementKindCondition for the specified Kind.
     * 
     * @param elementKind
     *            the EClass (Kind) of interest
     */
    public IsElementKindCondition(EClass elementKind) {
        this.elementKind = elementKind;
    }

    /**
     * Test if the specified object is of the Kind that this condition was constructed to match.
     * 
     * @return true if the object is a match
     */
    public boolean isSatisfied(Object object) {
        if (object instanceof EObject) {
            // Matching is by identity of the EClass, so an instance of a subclass of elementKind
            // does not match. A null kind never matches, because every EObject has a non-null
            // eClass.
            if(((EObject) object).eClass() == elementKind) {
                return true;
            } else {
                return false;
            }
        }
        // Anything that is not an EObject, including null, never satisfies this condition.
        return false;
    }
}
