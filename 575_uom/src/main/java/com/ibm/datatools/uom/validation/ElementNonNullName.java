/*
 * Checks that SQL model objects carry a name: validate picks a type label from the target's class
 * and passes it to validateObject, which fails when the name is null or empty. Tables go through
 * validateTable first, which lets routine result tables through unchecked. Any other target
 * passes, and the label becomes the failure message argument.
 */
package com.ibm.datatools.uom.validation;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

public class ElementNonNullName extends AbstractModelConstraint {

	@Override
	public IStatus validate(IValidationContext ctx) {
		EObject target = ctx.getTarget();
		if (target instanceof Column) {
			return validateObject(ctx, target, "Column"); //$NON-NLS-1$
		} else if (target instanceof ViewTable) {
			return validateObject(ctx, target, "View"); //$NON-NLS-1$
		} else if (target instanceof Table) {
			return validateTable(ctx, target);
		} else if (target instanceof Index) {
			return validateObject(ctx, target, "Index"); //$NON-NLS-1$
		} else if (target instanceof Trigger) {
			return validateObject(ctx, target, "Trigger"); //$NON-NLS-1$
		} else if (target instanceof Schema) {
			return validateObject(ctx, target, "Schema"); //$NON-NLS-1$
		} else if (target instanceof Sequence) {
			return validateObject(ctx, target, "Sequence"); //$NON-NLS-1$
		} else if (target instanceof Routine){
			return validateObject(ctx, target, "Routine"); //$NON-NLS-1$
		} else{
			return ctx.createSuccessStatus();
		}
	}

	/**
	 * Only non-routine-result tables reach validateObject; a RoutineResultTable passes whatever
	 * its name.
	 */
	private static IStatus validateTable(IValidationContext ctx, EObject table) {
		//The name of a RoutineResultTable is not validated
		if(table instanceof RoutineResultTable){
			return ctx.createSuccessStatus();
		}else{
			return validateObject(ctx, table, "Table"); //$NON-NLS-1$
		}
	}

	/**
	 * obj is cast to ENamedElement, so every type dispatched here must be one. A name of "" or
	 * null fails, but " " passes because only length zero counts as empty.
	 */
	private static IStatus validateObject(IValidationContext ctx, EObject obj,
			String objtype) {
		if (isNameEmpty((ENamedElement) obj)) {
			ctx.addResult(obj);
			// Recording the object as the result and skipping this constraint for it stops a
			// second failure for the same element in this validation run.
			ctx.skipCurrentConstraintFor(obj);
			return ctx.createFailureStatus(new Object[] { objtype });
		}
		return ctx.createSuccessStatus();
	}

	private static boolean isNameEmpty(ENamedElement obj) {
		return isStringNullOrEmpty(obj.getName());
	}

	private static boolean isStringNullOrEmpty(String value) {
		return (value == null || value.length() == 0);
	}
	
	public static String copyright()
	{
	     return "Licensed Materials - Property of Examplesoft 5724-X85 \ufffd " + //$NON-NLS-1$
	     "Copyright Examplesoft 2005, 2014. All Rights Reserved. " + //$NON-NLS-1$
	     "US Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
	     "disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$
	}

}
