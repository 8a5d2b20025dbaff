package com.ibm.datatools.transform.ldm.conditions;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.query.conditions.Condition;

/**
 * The acceptance condition of the logical model transforms' rules: satisfied by model
 * elements of the given kind (its EClass or a subclass of it).
 */
public class IsElementKindCondition extends Condition {

	private final EClass elementKind;

	public IsElementKindCondition(EClass elementKind) {
		this.elementKind = elementKind;
	}

	public boolean isSatisfied(Object object) {
		return object instanceof EObject && elementKind.isSuperTypeOf(((EObject) object).eClass());
	}
}
