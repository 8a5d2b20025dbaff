// Stand-in for com.ibm.xtools.transform.core.AbstractTransformationProvider of the transformation framework (another
// product, not served): the class a transformationProviders declaration names; it makes the transformation of a
// descriptor and checks a run's context before the run.
package com.ibm.xtools.transform.core;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public abstract class AbstractTransformationProvider {

	public abstract AbstractTransform createTransformation(ITransformationDescriptor descriptor);

	/** Whether the context can be run: its transform accepts it. */
	public IStatus validateContext(ITransformationDescriptor descriptor, ITransformContext context) {
		AbstractTransform transform = context.getTransform();
		return transform == null || transform.canAccept(context) ? Status.OK_STATUS
				: new Status(IStatus.ERROR, "com.ibm.xtools.transform.core", "The source cannot be transformed"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
