package com.ibm.datatools.uom.validation;

import com.ibm.db.models.db2.DB2Mask;

import java.util.StringTokenizer;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * 
 * A constraint that checks that the case expression of a mask
 * is not empty and does not consist of comments only.
 * 
 */
public class FGACorRCACMaskCaseExpressionValidation extends AbstractModelConstraint {

	private static final String DOT = "."; //$NON-NLS-1$
	private static final String NF_DELIMITER = "\n"; //$NON-NLS-1$
	private static final String SQL_COMMENT = "--"; //$NON-NLS-1$
	
	@Override
	public IStatus validate(IValidationContext ctx) {
		EObject target = ctx.getTarget();
		if ( target instanceof DB2Mask )
			return FGACorRCACMaskCaseExpressionValidation.validateFGACProtectedTableCaseExpression(ctx, target);
		else
			return ctx.createSuccessStatus();
	}

	/**
	 * Fails when the case expression has no text or only "--" comment lines.
	 */
	private static IStatus validateFGACProtectedTableCaseExpression(
			IValidationContext ctx, EObject target) {
		DB2Mask mask = (DB2Mask) target;
		QueryExpression qExp = mask.getCaseExpression();
		String sql = qExp.getSQL();
		//the below code block checks the SQL to see if it's empty or just
		//consists of comments
		StringTokenizer st = new StringTokenizer(sql == null ? "" : sql, NF_DELIMITER); //$NON-NLS-1$
		int numTokens = st.countTokens();
		String value;
		while(st.hasMoreTokens()) {
			value = st.nextToken();
			// Only lines that start with "--" in the first column count as comments. A line such
			// as "  -- x" counts as content.
			if(value.startsWith(SQL_COMMENT)) {
				// Example: "-- a\nCASE ..." gives 2 tokens, minus 1 comment, leaving 1, so it
				// passes.
				numTokens--;
			}
		}
		
		if ( isStringNullOrEmpty(sql) || numTokens == 0 )
			return ctx
				.createFailureStatus(new Object[] {
						new StringBuilder(String.valueOf(mask.getSchema().getName()))
								.append(DOT).append(mask.getName())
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
