package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * DatabaseDesignProject node of the Project Explorer, instantiated with an IProject.
 */
public class DatabaseDesignProject  extends Node implements IDatabaseDesignProject
{
   private IProject project;
   
   public DatabaseDesignProject(IProject aProject) {
	   // The cast selects the Node(IVirtualNode) constructor over Node(SQLObject). With a null
	   // parent, no parent is stored and the node is not added to anyone's children.
	   super((IVirtualNode) null);
       project = aProject;
   }
   
   /**
	 * gets the menu group id of the node
	 * 
	 * @return String of group id
	 */
   public String getGroupID()
   {
       return null;
   }

   
	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */

   public Object getAdapter( Class adapter )
   {
	   // IProject requests get the held project directly. Every other type is resolved by the
	   // adapter manager against the project, so this node adapts as its project does.
	   if ( IProject.class.equals(adapter) )
		   return project;
	   
	   return Platform.getAdapterManager().getAdapter(getProject(), adapter);
  }

    /**
	* gets the project associated with this node
	* 
	* @return IProject object
	*/
    public IProject getProject()
    {
    	return this.project;
    }
    
 	/**
	 * sets the project associated with this node
	 * @param IProject object
	 * @return void
	 */
    public void setProject(IProject aProject)
    {
    	this.project = aProject;
    }
	
    public String getDisplayName()
    {
		// Throws NullPointerException if the project was constructed or set as null.
		return this.project.getName();
    }
    
    public String getName()
    {
		return this.project.getName();
	}
    
}
