package com.ibm.datatools.core.internal.ui.services;

import com.ibm.datatools.core.ui.services.IDataModelPathProvider;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;

public class DataModelPathHelper
{
  /**
   * Eager singleton: extensions are read once, when the class is first loaded, and providers added
   * to the registry later are not seen.
   */
  public static final DataModelPathHelper INSTANCE = new DataModelPathHelper();
  /**
   * Shared empty path returned whenever a provider gives no usable relative path.
   */
  private static final IPath EMPTY = new Path("");
  
  private List pathProviderList = new LinkedList();
  
  /**
   * Private constructor because it is a Singleton
   */
  private DataModelPathHelper()
  {
    final IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
    final IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.core.ui", "IDataModelPathProvider");
    final IExtension[] extensions = extensionPoint.getExtensions();
    
    // For each extension
    for(int i = 0; i < extensions.length; i++)
    {
      final IConfigurationElement[] configElements = extensions[i].getConfigurationElements();

      // For each configuration element
      for(int j = 0; j < configElements.length; j++)
      {
        if(configElements[j].getName().equals("pathProvider")) //$NON-NLS-1$
        {
          try
          {
            // A provider whose class fails to instantiate is skipped; the remaining providers are
            // still loaded.
            pathProviderList.add(configElements[j].createExecutableExtension("class")); //$NON-NLS-1$
          }
          catch(CoreException e)
          {
            e.printStackTrace();
          }
        }
      }
    }         
  }

  /**
   * Finds the default model path
   * @param provider the provider supplying the path
   * @param project the project where the model will reside
   * @param databaseVendor the database vendor being targetted (a database definition id as found in ServerProfile.getDatabaseVendor())
   * @param databaseVersion the database version being targetted (as found in ServerProfile.getDatabaseVersion())
   * @return the provided relative path with a leading separator, or an empty path
   */
  private IPath getDefaultPath(IDataModelPathProvider provider, IProject project, String databaseVendor, String databaseVersion)
  {
    final IPath path = provider.getDataModelPath(project, databaseVendor, databaseVersion);

    // Absolute paths are rejected so a provider cannot escape the namespace; for example
    // "models/db2" becomes "/models/db2", while "/abs" or null both yield the empty path.
    return (path == null || path.isEmpty() || path.isAbsolute())
      
      // The path is empty, absolute, or null: return an empty path
      ? EMPTY 
          
      // This is a relative path so we prepend a separator
      : new Path("/" + path.toString());
  }
  
  /**
   * @param project the project under consideration
   * @return true if a default model path is provided by an extension of the extension point
   */
  public boolean defaultPathProvided(IProject project)
  {
    // Bail out if the project is not accessible
    if(project == null || !project.isAccessible())
    {
      return false;
    }
    
    // For all the providers
    for(final Iterator i = pathProviderList.iterator(); i.hasNext();)
    {
      final IDataModelPathProvider provider = (IDataModelPathProvider) i.next();

      // The first provider that accepts the project wins; list order follows extension registry
      // order.
      if(provider.provides(project))
      {
        return true;
      }
    }
    
    return false;
  }
  
  /**
   * This can be called directly only if a path is provided
   * @param project The parent project
   * @param databaseVendor the database definition id
   * @param databaseVersion the database version
   * @param namespace the base path; returned unchanged if no provider handles the project
   * @return A fully qualified (/ProjectName/folder/...) path to the default model path
   */
  public String getDefaultPath(IProject project, String databaseVendor, String databaseVersion, String namespace)
  {
    for(final Iterator i = pathProviderList.iterator(); i.hasNext();)
    {
      final IDataModelPathProvider provider = (IDataModelPathProvider) i.next();

      if(provider.provides(project))
      {
        final IPath defaultPath = getDefaultPath(provider, project, databaseVendor, databaseVersion);
        // Example: namespace "Proj" with provider path "models" gives "/Proj/models", converted to
        // the platform separator by toOSString.
        return new Path("/" + namespace + defaultPath.toString()).toOSString();
      }
    }
    
    // Returned unchanged, without a leading separator, unlike the provider branch.
    return namespace;
  }

  
  /**
   * Creates recursively a path on disk
   * @param container the parent container
   * @param path the path to be created
   * @throws CoreException
   */
  protected void createPath(IContainer container, IPath path) throws CoreException
  {
    // The last segment is never created as a folder: with "a/b/c", only "a" and "a/b" are created,
    // so the final segment is treated as a file name.
    if(container.isAccessible() && path.segmentCount() > 1)
    {
      IFolder folder = container.getFolder(path.uptoSegment(1));

      // If you have to create it
      if(!folder.exists())
      {
        // Non-forced and local; an existing folder is reused rather than recreated.
        folder.create(false, true, null);
      }

      // Repeat for remaining path
      createPath(folder, path.removeFirstSegments(1));
    }
  }
  

  /**
   * This method creates the path if it does not exists.
   * @param locationToCreate
   * @return the valid location
   */
  public String createDefaultPath(String locationToCreate)
  {
    IPath fileLocation = new Path(locationToCreate);
    // The first segment names the project; it is trimmed, so leading or trailing spaces in the
    // project name are ignored.
    IContainer container = ResourcesPlugin.getWorkspace().getRoot().getProject(fileLocation.segment(0).trim());

    try
    {
      createPath(container, fileLocation.removeFirstSegments(1));

      return locationToCreate;
    }
    catch(CoreException e)
    {
      // On failure, fall back to the project root so callers still receive a usable location.
      return "/" + container.getName();
    }
  }
}
