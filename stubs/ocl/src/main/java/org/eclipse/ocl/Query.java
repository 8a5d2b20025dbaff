// Stand-in for org.eclipse.ocl.Query of Eclipse OCL (not served): an expression ready to be evaluated on
// objects, with its evaluation environment and extent map.
package org.eclipse.ocl;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.ocl.expressions.OCLExpression;

public class Query {

	private final OCLExpression expression;

	private final String text;

	private final EvaluationEnvironment evaluationEnvironment = new EvaluationEnvironment();

	private final Map<Object, Object> extentMap = new HashMap<Object, Object>();

	public Query(OCLExpression expression, String text) {
		this.expression = expression;
		this.text = text;
	}

	/** The expression's value for the object; OclInvalid where it can't be evaluated. */
	public Object evaluate(Object object) {
		try {
			return expression.evaluate(object, evaluationEnvironment.getValues());
		} catch (RuntimeException e) {
			return Environment.OCL_INVALID;
		}
	}

	public OCLExpression getExpression() {
		return expression;
	}

	public String queryText() {
		return text;
	}

	public EvaluationEnvironment getEvaluationEnvironment() {
		return evaluationEnvironment;
	}

	public Map<Object, Object> getExtentMap() {
		return extentMap;
	}
}
