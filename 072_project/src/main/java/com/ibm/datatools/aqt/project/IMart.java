package com.ibm.datatools.aqt.project;

import org.eclipse.core.runtime.IAdaptable;

/**
 * A mart of an accelerator project: a folder of the project holding the mart model and its diagram. It
 * adapts to its folder (IFolder, IContainer, IResource).
 */
public interface IMart extends IAdaptable {

	String MODEL_FILE = "default.mart"; //$NON-NLS-1$

	String DIAGRAM_FILE = "default.mart_diagram"; //$NON-NLS-1$

	/** The mart's name: its folder's name. */
	String getMartName();

	/** The project holding the mart. */
	IAcceleratorProject getParentProject();
}
