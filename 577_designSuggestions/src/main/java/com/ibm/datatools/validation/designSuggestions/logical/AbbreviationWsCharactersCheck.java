/*
 * Flags a logical-model element whose abbreviation contains any whitespace character, reporting
 * the element's short type name and name as the single failure parameter. Elements with a null
 * abbreviation, or of neither checked type, pass.
 */
package com.ibm.datatools.validation.designSuggestions.logical;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PackageContent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * Creates and returns an error message if the an entity's abbreviation or
 * an attribute's abbreviation has white space characters.
 */
public class AbbreviationWsCharactersCheck extends AbstractModelConstraint {

	private final static char TYPE_QUALIFIER_DELIMITER = '.';
	private final static String REGEX_WHITESPACE = "\\s";
	private final static String SPACE = " ";
	
	/**
	 * @see org.eclipse.emf.validation.IModelConstraint#validate(IValidationContext
	 */
	public IStatus validate(IValidationContext ctx) {
		
		EObject target = ctx.getTarget();
		String abbrev = null;
		
		if (LogicalDataModelPackage.eINSTANCE.getPackageContent().isSuperTypeOf(target.eClass())) {
			abbrev = ((PackageContent) target).getAbbreviation();
		}
		
		// This runs after the package-content test, so for a target that matches both types the
		// attribute's abbreviation is the one checked.
		if (LogicalDataModelPackage.eINSTANCE.getAttribute().isSuperTypeOf(target.eClass())) {
			abbrev = ((Attribute) target).getAbbreviation();
		}
		
		if (abbrev != null) {			
			Pattern p = Pattern.compile(REGEX_WHITESPACE);
			Matcher m = p.matcher(abbrev);
			if (m.find()) {
				String tgtType = "";
				tgtType = target.eClass().getInstanceTypeName();
				// Strips the package qualifier: lastIndexOf finds the last dot, so
				// "com.ibm.db.models.logical.Entity" becomes "Entity". With no dot it returns -1,
				// and the whole name is kept.
				tgtType = tgtType.substring(tgtType.lastIndexOf(TYPE_QUALIFIER_DELIMITER) + 1);
				Object[] params = { tgtType + SPACE + ((SQLObject)target).getName()};
				return ctx.createFailureStatus(params);
			}
		}

		// Fallback is return success
		return ctx.createSuccessStatus();
	}
}
