// Stand-in for com.ibm.xtools.transform.core.internal.TransformCoreDebugOptions of the transformation framework
// (another product, not served): the trace option of caught exceptions.
package com.ibm.xtools.transform.core.internal;

public final class TransformCoreDebugOptions {

	public static final String EXCEPTIONS_CATCHING = "com.ibm.xtools.transform.core/debug/exceptions/catching"; //$NON-NLS-1$

	private TransformCoreDebugOptions() {
	}
}
