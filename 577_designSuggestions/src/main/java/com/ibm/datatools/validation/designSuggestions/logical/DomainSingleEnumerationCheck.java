/*
 * Fails a domain that holds two or more enumeration constraints, reporting the domain name. Any
 * other target, or a domain with zero or one enumeration, passes.
 */
package com.ibm.datatools.validation.designSuggestions.logical;

import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * Creates and returns an error message if a domain has more than one
 * enumeration constraint.
 */
public class DomainSingleEnumerationCheck extends AbstractModelConstraint {

	/**
	 * @see org.eclipse.emf.validation.IModelConstraint#validate(IValidationContext
	 */
	public IStatus validate(IValidationContext ctx) {
	
		// Set on the first enumeration constraint found; the second one returns failure at once,
		// so with three enumerations the loop stops at the second.
		boolean foundEnum = false;
		EObject target = ctx.getTarget();
		
		if (LogicalDataModelPackage.eINSTANCE.getDomain().isSuperTypeOf(target.eClass())) {
		// get all constraints of domain
			List constraints = ((Domain) target).getConstraints();
			for (Iterator iter = constraints.iterator(); iter.hasNext();) {
				EObject constraint = (EObject) iter.next();
				// isSuperTypeOf also accepts subclasses of the enumeration constraint class, so
				// those count toward the limit too.
				if (LogicalDataModelPackage.eINSTANCE.getEnumerationConstraint().isSuperTypeOf(constraint.eClass()))	{
					if (foundEnum)	{
						Object[] params = { ((Domain) target).getName() };
						return ctx.createFailureStatus(params);
					}
					else
						foundEnum = true;
				}
			}
		}
		
		// Fallback is return success
		return ctx.createSuccessStatus();
	}	
}
