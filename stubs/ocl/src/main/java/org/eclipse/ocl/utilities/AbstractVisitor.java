// Stand-in for org.eclipse.ocl.utilities.AbstractVisitor of Eclipse OCL (not served): visits an
// expression and all its parts (an operation call's source and arguments).
package org.eclipse.ocl.utilities;

import org.eclipse.ocl.expressions.OCLExpression;
import org.eclipse.ocl.expressions.OperationCallExp;

public class AbstractVisitor implements Visitor {

	public Object visitOperationCallExp(OperationCallExp operationCallExp) {
		if (operationCallExp.getSource() != null) {
			operationCallExp.getSource().accept(this);
		}
		for (OCLExpression argument : operationCallExp.getArgument()) {
			argument.accept(this);
		}
		return null;
	}

	public Object visitExpression(OCLExpression expression) {
		return null;
	}
}
