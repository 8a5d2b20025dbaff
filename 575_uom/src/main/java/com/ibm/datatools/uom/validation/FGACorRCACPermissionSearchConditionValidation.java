/*
 * Fails a DB2Permission whose search condition SQL is null, empty, or made only of comment lines;
 * any other target passes. The SQL is split on newlines, and each line starting with "--" is
 * subtracted from the line count, so a count of zero means no real content. The failure argument
 * is the qualified name "schema.permission".
 */
package com.ibm.datatools.uom.validation;

import com.ibm.db.models.db2.DB2Permission;

import java.util.StringTokenizer;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

public class FGACorRCACPermissionSearchConditionValidation extends AbstractModelConstraint {

	private static final String DOT = "."; //$NON-NLS-1$
	private static final String NF_DELIMITER = "\n"; //$NON-NLS-1$
	private static final String SQL_COMMENT = "--"; //$NON-NLS-1$
	
	@Override
	public IStatus validate(IValidationContext ctx) {
		EObject target = ctx.getTarget();
		if ( target instanceof DB2Permission )
			return FGACorRCACPermissionSearchConditionValidation.validateFGACProtectedTableSearchCondition(ctx, target);
		else
			return ctx.createSuccessStatus();
	}

	private static IStatus validateFGACProtectedTableSearchCondition(
			IValidationContext ctx, EObject target) {
		DB2Permission permission = (DB2Permission) target;
		QueryExpression qExp = permission.getSearchCondition();
		String sql = qExp.getSQL();
		//the below code block checks the SQL to see if it's empty or just
		//consists of comments
		StringTokenizer st = new StringTokenizer(sql == null ? "" : sql, NF_DELIMITER); //$NON-NLS-1$
		int numTokens = st.countTokens();
		String value;
		while(st.hasMoreTokens()) {
			value = st.nextToken();
			// Only lines starting exactly with "--" count as comments: for "-- a\n  -- b" the
			// count drops from 2 to 1, since the indented line is kept, and the condition passes.
			if(value.startsWith(SQL_COMMENT)) {
				numTokens--;
			}
		}

		// Example: "-- a\n-- b" gives 2 lines, both subtracted, leaving 0, so it fails.
		if ( isStringNullOrEmpty(sql) || numTokens == 0 )
			return ctx
				.createFailureStatus(new Object[] {
						new StringBuilder(String.valueOf(permission.getSchema().getName()))
								.append(DOT).append(permission.getName())
								.toString()});
		else
			return ctx.createSuccessStatus();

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
