/*
 * Adapts objects to workspace resources, projects and files by asking the object's own getAdapter
 * for the requested type.
 */
package com.ibm.datatools.aqt.project;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IAdapterFactory;

public class AcceleratorAdapterFactory implements IAdapterFactory
{
  Class[] adapterList = {IResource.class, IProject.class, IFile.class};
  
  public Object getAdapter(Object adaptableObject, Class adapterType)
  {
    // Objects that are not IAdaptable get null, which tells the platform this factory has no
    // adapter for them.
    if (adaptableObject instanceof IAdaptable)
      return ((IAdaptable) adaptableObject).getAdapter(adapterType);
    
    return null;
  }

  public Class[] getAdapterList()
  {
    return adapterList;
  }

}
