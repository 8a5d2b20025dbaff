// Stand-in for org.eclipse.ocl.helper.OCLHelper of Eclipse OCL (not served): parses OCL query texts in the
// context of a classifier.
package org.eclipse.ocl.helper;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.ocl.Environment;
import org.eclipse.ocl.ParserException;
import org.eclipse.ocl.ecore.OCLParser;
import org.eclipse.ocl.expressions.OCLExpression;

public class OCLHelper {

	private final Environment environment;

	private EClassifier context;

	public OCLHelper(Environment environment) {
		this.environment = environment;
	}

	public void setContext(Object context) {
		this.context = (EClassifier) context;
	}

	public OCLExpression createQuery(String expression) throws ParserException {
		return new OCLParser(expression, context, environment).parse();
	}
}
