// Stand-in for com.ibm.xtools.transform.core.AbstractTransform of the transformation framework (another product,
// not served): a transformation, made by its provider from a descriptor, run on a context.
package com.ibm.xtools.transform.core;

public abstract class AbstractTransform extends AbstractTransformElement {

	private ITransformationDescriptor descriptor;
	private AbstractTransform parent;

	protected AbstractTransform() {
	}

	protected AbstractTransform(String id) {
		super(id, id);
	}

	protected AbstractTransform(ITransformationDescriptor descriptor) {
		super(descriptor.getId(), descriptor.getName());
		this.descriptor = descriptor;
	}

	/** The descriptor of this transform, or of the transform that registered it. */
	public ITransformationDescriptor getTransformationDescriptor() {
		return descriptor != null || parent == null ? descriptor : parent.getTransformationDescriptor();
	}

	void setParent(AbstractTransform parent) {
		this.parent = parent;
	}

	/** The context this transform runs in, as a child of the caller's. */
	public ITransformContext createContext(ITransformContext context) {
		TransformContext child = new TransformContext(context, this);
		return child;
	}

	public abstract void execute(ITransformContext context) throws Exception;
}
