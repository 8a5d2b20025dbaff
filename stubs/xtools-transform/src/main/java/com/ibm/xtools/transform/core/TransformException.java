// Stand-in for com.ibm.xtools.transform.core.TransformException of the transformation framework (another product,
// not served): a failure of a transformation step, with the context it failed in.
package com.ibm.xtools.transform.core;

public class TransformException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final transient ITransformContext context;

	public TransformException(Throwable cause, ITransformContext context) {
		super(cause == null ? null : cause.getMessage(), cause);
		this.context = context;
	}

	public ITransformContext getContext() {
		return context;
	}
}
