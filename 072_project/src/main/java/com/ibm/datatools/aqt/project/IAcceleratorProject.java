package com.ibm.datatools.aqt.project;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IAdaptable;

/**
 * An accelerator project: a workspace project with the accelerator nature whose marts are its folders
 * holding a mart model (default.mart) and its diagram (default.mart_diagram).
 */
public interface IAcceleratorProject extends IAdaptable {

	String NATURE_ID = "com.ibm.datatools.aqt.project.DataAcceleratorNature"; //$NON-NLS-1$

	/** The workspace project. */
	IProject getProject();

	/** The marts of the project, by folder name. */
	IMart[] getMarts();
}
