// Stand-in for com.ibm.xtools.transform.core.ITransformContext of the transformation framework (another product,
// not served): the source, target and target container of one step of a transformation, with its properties
// (looked up in the parent contexts when this one does not hold them).
package com.ibm.xtools.transform.core;

public interface ITransformContext {

	/** Property names of the source, target and target container. */
	String SOURCE = "CONTEXT_SOURCE"; //$NON-NLS-1$
	String TARGET = "CONTEXT_TARGET"; //$NON-NLS-1$
	String TARGET_CONTAINER = "CONTEXT_TARGET_CONTAINER"; //$NON-NLS-1$

	Object getSource();

	Object getTarget();

	Object getTargetContainer();

	Object getPropertyValue(String id);

	void setPropertyValue(String id, Object value);

	ITransformContext getParentContext();

	/** The transform that this context is run by. */
	AbstractTransform getTransform();
}
