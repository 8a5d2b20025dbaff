// Part of the stand-in for the transformation framework com.ibm.xtools.transform.core (another product, not served):
// the context the framework makes for each step of a run.
package com.ibm.xtools.transform.core;

import java.util.HashMap;
import java.util.Map;

public class TransformContext implements ITransformContext {

	private final ITransformContext parent;
	private final AbstractTransform transform;
	private final Map properties = new HashMap();

	public TransformContext(ITransformContext parent, AbstractTransform transform) {
		this.parent = parent;
		this.transform = transform;
	}

	/** A child context of parent whose source is source and whose target container is the parent's target
	 * (its target container when it has no target). */
	public static TransformContext forSource(ITransformContext parent, AbstractTransform transform, Object source) {
		TransformContext context = new TransformContext(parent, transform);
		context.setPropertyValue(SOURCE, source);
		Object container = parent == null ? null : parent.getTarget();
		if (container == null && parent != null) {
			container = parent.getTargetContainer();
		}
		context.setPropertyValue(TARGET_CONTAINER, container);
		context.setPropertyValue(TARGET, null);
		return context;
	}

	public Object getSource() {
		return getPropertyValue(SOURCE);
	}

	public Object getTarget() {
		return getPropertyValue(TARGET);
	}

	public Object getTargetContainer() {
		return getPropertyValue(TARGET_CONTAINER);
	}

	public Object getPropertyValue(String id) {
		if (properties.containsKey(id)) {
			return properties.get(id);
		}
		return parent == null ? null : parent.getPropertyValue(id);
	}

	public void setPropertyValue(String id, Object value) {
		properties.put(id, value);
	}

	public ITransformContext getParentContext() {
		return parent;
	}

	public AbstractTransform getTransform() {
		return transform != null || parent == null ? transform : parent.getTransform();
	}
}
