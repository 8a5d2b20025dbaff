// Stand-in for org.eclipse.ocl.ecore.OCL of Eclipse OCL (not served): the facade that makes helpers (to
// parse OCL texts in a context) and queries (to evaluate them).
package org.eclipse.ocl.ecore;

import org.eclipse.ocl.Environment;
import org.eclipse.ocl.EvaluationEnvironment;
import org.eclipse.ocl.Query;
import org.eclipse.ocl.expressions.OCLExpression;
import org.eclipse.ocl.helper.OCLHelper;

public class OCL {

	private final Environment environment = new Environment();

	private final EvaluationEnvironment evaluationEnvironment = new EvaluationEnvironment();

	public static OCL newInstance() {
		return new OCL();
	}

	public Environment getEnvironment() {
		return environment;
	}

	public EvaluationEnvironment getEvaluationEnvironment() {
		return evaluationEnvironment;
	}

	public OCLHelper createOCLHelper() {
		return new OCLHelper(environment);
	}

	public Query createQuery(OCLExpression expression) {
		return new Query(expression, expression instanceof OCLParser.Node ? ((OCLParser.Node) expression).text : null);
	}
}
