package com.ibm.datatools.uom.validation;

import com.ibm.db.models.db2.luw.LUWBufferPool;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 *
 * Constraint that checks to make sure the size of the buffer pool
 * is valid.
 *
 */
public class BufferpoolCheck extends AbstractModelConstraint {

	@Override
	public IStatus validate(IValidationContext ctx) {
		EObject target = ctx.getTarget();
		// Only buffer pools are checked. Every other target passes.
		if (target instanceof LUWBufferPool) {
			if (BufferpoolCheck.validateBufferpool((LUWBufferPool) target))
				return ctx.createSuccessStatus();
			else
				return ctx.createFailureStatus(new Object[] { target });
						
		} else {
			return ctx.createSuccessStatus();
		}
	}
	
	// Sizes below 2 are only allowed as -2 (automatic) or -1 (not automatic)
	private static boolean validateBufferpool(LUWBufferPool target) {
		
		// An automatic pool accepts size -2 or any size of 2 or more, so -1, 0 and 1 fail.
		if(target.isAutomatic()) {
			return (target.getSize() >= 2  || target.getSize()== -2);
		}
		else {
			// A non-automatic pool accepts -1 instead of -2. For example, a size of -2 fails here.
			return (target.getSize() >= 2  || target.getSize()== -1);
		}
	}
	
}
