// Stand-in for org.eclipse.ocl.expressions.OCLExpression of Eclipse OCL (not served): a parsed OCL
// expression: its kind (literal, enumeration literal, variable, feature call, operation call), its
// parts, and its value for a context object and variables.
package org.eclipse.ocl.expressions;

import java.util.Map;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.ocl.utilities.Visitor;

public interface OCLExpression {

	/** The expression's value for the context object (self) and the variables' values. */
	Object evaluate(Object self, Map<String, Object> variables);

	/** The expression's type where it is known, else null. */
	EClassifier getType();

	Object accept(Visitor visitor);
}
