/*
 * Lets callers decide, per project, whether a folder is displayed.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.genericnode;

import org.eclipse.core.resources.IProject;

public interface IFolderDisplayValidator {
	boolean displayFolder(IProject project);
}
