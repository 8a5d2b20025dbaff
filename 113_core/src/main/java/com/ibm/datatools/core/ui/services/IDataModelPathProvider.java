/*
 * Reports whether it handles a project, and returns a data model path for a model name and source
 * file name in it.
 */
package com.ibm.datatools.core.ui.services;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;

public interface IDataModelPathProvider {
	boolean provides(IProject project);
	IPath getDataModelPath(IProject project, String modelName, String sourceFileName);
}
