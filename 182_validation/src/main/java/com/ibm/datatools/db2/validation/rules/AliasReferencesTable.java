/*
 * Fails validation for a DB2 alias that has no aliased table, recording that alias as a result
 * object; any other alias or non-alias target passes.
 */
package com.ibm.datatools.db2.validation.rules;

import com.ibm.db.models.db2.DB2Alias;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * AliasReferencesTable Constraint
 * 
 *
 */
public class AliasReferencesTable extends AbstractModelConstraint {

	public IStatus validate(IValidationContext ctx) {
		EObject source = ctx.getTarget();
		DB2Alias alias;
		if ( source instanceof DB2Alias ) {
			alias = (DB2Alias)source;
			if( alias.getAliasedTable() == null ) {
				//  add result object to context
			    ctx.addResult(alias);
			    // The alias name is the only argument substituted into the constraint's failure
			    // message.
			    return ctx.createFailureStatus(new Object[] { alias.getName() });
			}
		}
		return ctx.createSuccessStatus();
	}

}
