/*
 * Passes every target: validate returns a success status without reading the target or its model.
 */
package com.ibm.datatools.validation.designSuggestions;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

public class DuplicateRelationshipFinder extends AbstractModelConstraint {
	public IStatus validate(IValidationContext ctx) {
		return ctx.createSuccessStatus();
	}
}
