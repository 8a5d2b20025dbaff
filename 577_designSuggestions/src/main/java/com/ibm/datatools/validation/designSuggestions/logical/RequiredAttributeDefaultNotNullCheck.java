package com.ibm.datatools.validation.designSuggestions.logical;

import com.ibm.db.models.logical.Attribute;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * Check if a Required Attribute does not have a default value of "NULL".
 * 
 *
 */
public class RequiredAttributeDefaultNotNullCheck extends AbstractModelConstraint {
	
	/**
	 * The match is exact and case-sensitive, so a default of "null" is not flagged.
	 */
	private static final String NULL = "NULL"; //$NON-NLS-1$

	public IStatus validate(IValidationContext ctx) {
		EObject target = ctx.getTarget();

		if (target instanceof Attribute) {
			Attribute attr = (Attribute)target;
			//If the attribute is required and its default value is NULL, there is a violation.
			if (attr.isRequired() && NULL.equals(attr.getDefaultValue())) {
				return ctx.createFailureStatus(new Object[]{attr.getName()});
			}
		}
		// Non-required attributes always pass, whatever their default value.
		return ctx.createSuccessStatus();
	}
}
