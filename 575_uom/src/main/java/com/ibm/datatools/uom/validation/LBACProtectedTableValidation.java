/*
 * Reports tables and columns that carry label-based access control: a LUWTable with a security
 * policy, or a LUWColumn with a security label, fails, and every other target passes. Each failure
 * supplies two message arguments, a table name and the policy or label.
 */
package com.ibm.datatools.uom.validation;

import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWSecurityPolicy;
import com.ibm.db.models.db2.luw.LUWTable;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

public class LBACProtectedTableValidation extends AbstractModelConstraint {
	
	@Override
	public IStatus validate(IValidationContext ctx) {
		EObject target = ctx.getTarget();
		if ( target instanceof LUWTable )
			return LBACProtectedTableValidation.validateLBACProtectedTable(ctx, target);
		else if ( target instanceof LUWColumn )
			return LBACProtectedTableValidation.validateLBACProtectedColumn(ctx, target);
		else
			return ctx.createSuccessStatus();
	}
	
	private static IStatus validateLBACProtectedTable(
			IValidationContext ctx, EObject target) {
		LUWTable table = (LUWTable) target;
		LUWSecurityPolicy policy = table.getSecurityPolicy();
		// Any policy at all fails; the policy's content is not inspected.
		if ( policy == null )
			return ctx.createSuccessStatus();
		else
			return ctx
				.createFailureStatus(new Object[] {
						table.getName(),
						policy.getName()});
	}
		
	private static IStatus validateLBACProtectedColumn(
			IValidationContext ctx, EObject target) {
		LUWColumn column = (LUWColumn) target;
		String label = column.getSecurityLabel();
		// Only null passes, so an empty label string still fails.
		if ( label == null )
			return ctx.createSuccessStatus();
		else
			return ctx.createFailureStatus(new Object[] {
					column.getTable().getName(),
					label});
	}
	
	public static String copyright()
	{
	     return "Licensed Materials - Property of Examplesoft 5724-X85 \ufffd " + //$NON-NLS-1$
	     "Copyright Examplesoft 2005, 2014. All Rights Reserved. " + //$NON-NLS-1$
	     "US Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
	     "disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$
	}

}
