package com.ibm.datatools.validation.designSuggestions.logical;

import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * Creates and returns an error message if an atomic domain's base type
 * is not a primitive data type.
 */
public class AtomicDomainBaseTypeCheck extends AbstractModelConstraint {

	/**
	 * @see org.eclipse.emf.validation.IModelConstraint#validate(IValidationContext
	 */
	public IStatus validate(IValidationContext ctx) {
		
		EObject target = ctx.getTarget();
		
		// Targets that are not atomic domains pass without any check.
		if (LogicalDataModelPackage.eINSTANCE.getAtomicDomain().isSuperTypeOf(target.eClass())) {
			String baseType = ((AtomicDomain) target).getBaseType();
			// Any base type the helper does not report as primitive fails, and the message names
			// the domain.
			if (!DataTypeHelper.getInstance().isPrimitive(baseType)) {
				Object[] params = { ((AtomicDomain) target).getName() };
				return ctx.createFailureStatus(params);		
			}
		}
		
		// Fallback is return success
		return ctx.createSuccessStatus();
	}
}
