package com.ibm.datatools.validation.designSuggestions.logical;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * Creates and returns an error message if an entity or domain has a blank 
 * name property.
 */
public class EntityOrDomainBlankNameCheck extends AbstractModelConstraint {

	/**
	 * @see org.eclipse.emf.validation.IModelConstraint#validate(IValidationContext
	 */
	public IStatus validate(IValidationContext ctx) {
		
		EObject target = ctx.getTarget();
		
		// Any SQLObject target is checked, not only entities and domains; other targets pass.
		if (target instanceof SQLObject) {
			SQLObject object = (SQLObject) target;
			String name = object.getName();
			// trim() makes whitespace-only names such as "  " count as blank.
			if (name == null || (name != null && name.trim().length() == 0)) 
			{
				ctx.addResult(object);
				// The object is added as the result, and the message takes no parameters.
				return ctx.createFailureStatus(new Object[0]);
			}
		}
		
		// Fallback is return success
		return ctx.createSuccessStatus();
	}
}
