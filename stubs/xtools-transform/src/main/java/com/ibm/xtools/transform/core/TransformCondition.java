// Stand-in for com.ibm.xtools.transform.core.TransformCondition of the transformation framework (another product,
// not served): a condition tested on a whole transform context rather than on its source alone.
package com.ibm.xtools.transform.core;

import org.eclipse.emf.query.conditions.Condition;

public abstract class TransformCondition extends Condition {

	public boolean isSatisfied(Object object) {
		return object instanceof ITransformContext && isSatisfied((ITransformContext) object);
	}

	protected abstract boolean isSatisfied(ITransformContext context);
}
