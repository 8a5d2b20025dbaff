// Stand-in for com.ibm.xtools.transform.core.TransformException of the transformation framework (another product,
// not served): a failure of a transformation step (the context it failed in is read back by no caller).
package com.ibm.xtools.transform.core;

public class TransformException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public TransformException(Throwable cause, ITransformContext context) {
		super(cause == null ? null : cause.getMessage(), cause);
	}
}
