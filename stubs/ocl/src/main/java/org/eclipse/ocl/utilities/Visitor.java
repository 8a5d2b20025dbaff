// Stand-in for org.eclipse.ocl.utilities.Visitor of Eclipse OCL (not served): visits the parts of an
// expression.
package org.eclipse.ocl.utilities;

import org.eclipse.ocl.expressions.OCLExpression;
import org.eclipse.ocl.expressions.OperationCallExp;

public interface Visitor {

	Object visitOperationCallExp(OperationCallExp operationCallExp);

	Object visitExpression(OCLExpression expression);
}
