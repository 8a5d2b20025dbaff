// Stand-in for com.ibm.xtools.transform.core.AbstractContentExtractor of the transformation framework (another
// product, not served): a step that lists the elements of a context's source, each of which its transform then runs
// on in a context of its own.
package com.ibm.xtools.transform.core;

import java.util.Collection;

import org.eclipse.emf.query.conditions.Condition;

public abstract class AbstractContentExtractor extends AbstractTransformElement {

	private AbstractTransform transform;

	protected AbstractContentExtractor() {
	}

	protected AbstractContentExtractor(AbstractTransform transform) {
		this(null, transform);
	}

	protected AbstractContentExtractor(String id, AbstractTransform transform) {
		super(id, id);
		this.transform = transform;
	}

	/** The elements to transform next. */
	public abstract Collection execute(ITransformContext context) throws Exception;

	public AbstractTransform getTransform() {
		return transform;
	}

	public void setTransform(AbstractTransform transform) {
		this.transform = transform;
	}

	/** The condition the elements are filtered by: no caller sets one, so there is none. */
	public Condition getFilterCondition() {
		return null;
	}
}
