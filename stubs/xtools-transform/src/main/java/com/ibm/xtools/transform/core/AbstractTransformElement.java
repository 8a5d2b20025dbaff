// Stand-in for com.ibm.xtools.transform.core.AbstractTransformElement of the transformation framework (another
// product, not served): a named step of a transform (rule, extractor or transform) with the condition under which
// it accepts a context.
package com.ibm.xtools.transform.core;

import org.eclipse.emf.query.conditions.Condition;

public abstract class AbstractTransformElement {

	private String id;
	private String name;
	private Condition acceptCondition;

	protected AbstractTransformElement() {
	}

	protected AbstractTransformElement(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Condition getAcceptCondition() {
		return acceptCondition;
	}

	public void setAcceptCondition(Condition condition) {
		this.acceptCondition = condition;
	}

	/** Whether this element runs for the context: its accept condition, tested on the context when it is a
	 * TransformCondition and on the context's source otherwise, or always without one. */
	public boolean canAccept(ITransformContext context) {
		Condition condition = getAcceptCondition();
		if (condition == null) {
			return true;
		}
		return condition instanceof TransformCondition ? condition.isSatisfied(context)
				: condition.isSatisfied(context.getSource());
	}
}
