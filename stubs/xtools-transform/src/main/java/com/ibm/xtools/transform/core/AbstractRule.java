// Stand-in for com.ibm.xtools.transform.core.AbstractRule of the transformation framework (another product, not
// served): a step that makes (or changes) target elements for a context's source.
package com.ibm.xtools.transform.core;

public abstract class AbstractRule extends AbstractTransformElement {

	protected AbstractRule() {
	}

	protected AbstractRule(String id) {
		super(id, id);
	}

	protected AbstractRule(String id, String name) {
		super(id, name);
	}

	/** Runs the rule: the target it makes, or null. */
	public Object execute(ITransformContext context) throws Exception {
		return createTarget(context);
	}

	protected abstract Object createTarget(ITransformContext context) throws Exception;
}
