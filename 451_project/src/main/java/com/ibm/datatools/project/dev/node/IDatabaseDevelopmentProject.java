package com.ibm.datatools.project.dev.node;

import org.eclipse.core.resources.IProject;

/**
 * This interface acts as the tree node for the Project Database Explorer.
 * 
 * 
 */
public interface IDatabaseDevelopmentProject extends INodeObject {
	/**
	 * Returns the underlying project for this node.
	 * 
	 * @return (@link IProject) likely a data project
	 */
	IProject getProject();
}
