package com.ibm.datatools.project.ui.node;

import org.eclipse.core.resources.IProject;

/**
 * The interface which fits the root node of Database Design Project Explorer perspective
 */
public interface IDatabaseDesignProject extends IDatabaseProject {

	/**
	 * Returns the wrapped <code>IProject</code> object
	 */
	IProject getProject();

	/**
	 * Sets the wrapped <code>IProject</code> object
	 * 
	 * @param project
	 *            The <code>IProject</code> object
	 */
	void setProject(IProject project);
}
