// Stand-in for com.ibm.xtools.uml.transform.core.IsElementKindCondition of the transformation framework's UML part
// (another product, not served): satisfied by objects of an EMF class or its subclasses.
package com.ibm.xtools.uml.transform.core;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.query.conditions.Condition;

public class IsElementKindCondition extends Condition {

	private final EClass kind;

	public IsElementKindCondition(EClass kind) {
		this.kind = kind;
	}

	public boolean isSatisfied(Object object) {
		return object instanceof EObject && kind.isSuperTypeOf(((EObject) object).eClass());
	}
}
