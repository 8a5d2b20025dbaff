// Stand-in for com.ibm.xtools.transform.ui.AbstractTransformGUI of the transformation framework's UI (another
// product, not served): a transformation's choices of what its Transform command offers as sources and target
// containers.
package com.ibm.xtools.transform.ui;

import com.ibm.xtools.transform.core.ITransformationDescriptor;

import org.eclipse.core.resources.IContainer;

public abstract class AbstractTransformGUI {

	/** Whether the object is offered as a source. */
	public boolean showInSourceTree(ITransformationDescriptor descriptor, Object source) {
		return true;
	}

	/** Whether the object is offered as a target container: folders and projects. */
	public boolean showInTargetContainerTree(ITransformationDescriptor descriptor, Object target) {
		return target instanceof IContainer;
	}
}
