package com.ibm.datatools.project.ui.node;

import org.eclipse.core.runtime.IAdaptable;

/**
 * The IDatabaseProject represents a Data Tools Project.  This node appears at the root of
 * the database explorer when Data Tools Projects exist in the workspace.  It is not a real node, and can not be
 * expanded in the explorer.  If client plugins need to use the platform adaptable interface (getAdapter(IDatabaseProject.class)) 
 * to access the platform IFile or IProject per the IAdaptableResource interface method getResource(), a service interface will 
 * have to be added to implement it.  
 */
public interface IDatabaseProject extends IAdaptable, INode 
{
  /**
   * Returns the display name to be used for this project in the database explorer.
   * @return the display name.
   */
   String getDisplayName();
}
