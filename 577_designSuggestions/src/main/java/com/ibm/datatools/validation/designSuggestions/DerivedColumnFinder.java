/*
 * Flags every column that has a generate expression, passing its name and its table's name as
 * failure arguments; columns without one, and all targets that are not columns, pass.
 */
package com.ibm.datatools.validation.designSuggestions;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * Reports columns that have a generate expression.
 */
public class DerivedColumnFinder extends AbstractModelConstraint {
	public IStatus validate(IValidationContext ctx) {
		EObject target = ctx.getTarget();
		if (target instanceof Column) {
			Column col = (Column) target;
			// Only whether an expression is present matters; its content is not examined.
			Object expression = col.getGenerateExpression();
			if (expression != null) {				
				return ctx.createFailureStatus(new Object []{col.getName(), col.getTable().getName()});				
			}
			return ctx.createSuccessStatus();
		}
		return ctx.createSuccessStatus();
	}
	
}
