// Stand-in for org.eclipse.ocl.expressions.OperationCallExp of Eclipse OCL (not served): a call of an
// operation (source.name(arguments)): its source and arguments; its code is that of the OCL standard library (allInstances: 40),
// else 0.
package org.eclipse.ocl.expressions;

import java.util.List;

public interface OperationCallExp extends OCLExpression {

	int ALL_INSTANCES = 40;

	int getOperationCode();

	OCLExpression getSource();

	List<OCLExpression> getArgument();
}
