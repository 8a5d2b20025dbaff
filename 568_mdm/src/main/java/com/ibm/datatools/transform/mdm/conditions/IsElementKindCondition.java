/*
 * An EMF query condition that holds only for an EObject whose EClass is exactly the one given at
 * construction.
 */
package com.ibm.datatools.transform.mdm.conditions;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.query.conditions.Condition;

public class IsElementKindCondition extends Condition {

	private EClass elementKind = null;
	
	public IsElementKindCondition(EClass elemKind) {
		elementKind = elemKind;
	}
	
	public boolean isSatisfied(Object object) {
		
		if (object instanceof EObject) {
			// Identity comparison, so instances of a subclass of the kind do not match.
			if (((EObject) object).eClass() == elementKind) {
				return true;
			} else {
				return false;
			}			
		} else {
		    return false;
		}
	}
}
