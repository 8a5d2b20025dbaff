/*
 * Acts as the Eclipse UI plug-in activator for logical data models, and bundles the lookups its UI
 * needs: it caches icons, builds template directory paths, finds domains that are local or come
 * from domain models listed in project preferences, and builds sorted datatype name lists. It also
 * turns domain names into display labels and back, imports templates with fresh object IDs, and
 * scans workspace projects for top-level .ldm files that reference a domain, attribute group or
 * group attribute. Many methods just forward to the LogicalPlugin singleton. The state they share
 * is the static instance set by the constructor and the resource set obtained from
 * DataToolsPlugin, so getDefault is only usable once the framework has built the activator.
 */
package com.ibm.datatools.logical.ui;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.IResourceListener;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapterManager;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.TemplateUtil;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.logical.LogicalPlugin;
import com.ibm.datatools.logical.containment.LogicalModelContainment;
import com.ibm.datatools.logical.internal.ui.resource.ReferencedModelResourceChangeListener;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.AttributeReferenceSAXParser;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.datatools.logical.util.DomainReferenceSAXParser;
import com.ibm.datatools.logical.util.NamespaceHelper;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.AttributeReference;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.GroupAttribute;
import com.ibm.db.models.logical.PackageContent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Singleton activator. Besides the lifecycle methods, it serves workspace-wide queries that walk
 * open projects and read or load EMF resources in the resource set obtained from DataToolsPlugin.
 */
public class LogicalUIPlugin extends AbstractUIPlugin
{
    /** 
     * Constants for directory names in which logical model template files are set up.
     */
    
    public static final String LOGICAL_TEMPLATE_CATEGORY_DIR  = "LogicalModel"; //$NON-NLS-1$
    /**
     * Each category name is appended after the supplied template directory by the matching
     * get...TemplateInstallLocation method, followed by the platform file separator.
     */
    public static final String DOMAIN_TEMPLATE_CATEGORY_DIR   = "DomainModel"; //$NON-NLS-1$
    public static final String PHYSICAL_TEMPLATE_CATEGORY_DIR = "PhysicalModel";  //$NON-NLS-1$

    /**
     * Ends with a slash because start appends it directly to the resolved bundle root path to form
     * iconLocation.
     */
    private static final String ICONS_DIRECTORY = "icons/"; //$NON-NLS-1$

    /** Constants for various image resource files */
    public final static String ENTITY = "entity.gif"; //$NON-NLS-1$
    public final static String ATTRIBUTE = "attribute.gif"; //$NON-NLS-1$
   
    /**
     * These names are keys for queryImageFromRegistry, which uses the same string both as the
     * image registry key and as the file name under the icons folder.
     */
    public final static String LOGICAL_MODEL = "logical_model.gif"; //$NON-NLS-1$
    public final static String DOMAIN_MODEL = "domain_model.gif"; //$NON-NLS-1$

    /**
     * Set by the constructor and never cleared. It is null until the framework instantiates the
     * activator, so static helpers such as getImageDescriptor fail before that.
     */
    private static LogicalUIPlugin plugin;

    /**
     * Path relative to the bundle root. getImageDescriptor appends an icon file name to it before
     * searching the bundle.
     */
    public static final IPath ICONS_PATH     = new Path("icons"); //$NON-NLS-1$
    /**
     * File system style path of the icons folder, computed in start. It stays null if resolving
     * the bundle root throws IOException.
     */
    private String iconLocation;//this is where icons are located

    public LogicalUIPlugin()
    {
    // Assigned in the constructor rather than in start, so getDefault already works while start is
    // still running, as start itself relies on.
    plugin = this;
    }

    public void start(BundleContext context) throws Exception
    {
    // Called first so the bundle and its context are set before getBundle is used below.
    super.start(context);
        try
        {
             Bundle bundle = getDefault().getBundle();
             // getEntry("/") returns a bundle-internal URL, and FileLocator.resolve turns it into
             // a URL the platform can open directly. The icons folder name is then appended to its
             // path, which assumes that path ends with a slash.
             iconLocation = FileLocator.resolve(bundle.getEntry("/")).getPath() + ICONS_DIRECTORY; //$NON-NLS-1$
             // Sits in the same try block as the resolve call, so an IOException from resolve also
             // skips this load. unload in stop runs regardless.
             ReferencedModelResourceChangeListener.load();
        }
        catch (IOException e)
        {
             e.printStackTrace();
        }
    }

    public void stop(BundleContext context) throws Exception
    {
    super.stop(context);
    // Runs after super.stop and pairs with the load call made in start.
    ReferencedModelResourceChangeListener.unload();
    }

    public static LogicalUIPlugin getDefault()
    {
    return plugin;
    }

    public Image queryImageFromRegistry(String imagePath)
    {
        // Public entry point for the lazy image cache. The returned Image belongs to the registry,
        // so callers should not dispose it.
        return queryImage(imagePath);
    }

    private Image queryImage(String imagePath)
    {
        ImageRegistry registry = getDefault().getImageRegistry();
        // The registry key is the icon file name itself, for example "entity.gif".
        Image image = registry.get(imagePath);

        if (image == null)
        {
             // On the first request for a key, a descriptor for icons/<key> is registered and the
             // image is created from it by the following get. Later calls hit the cache directly.
             registry.put(imagePath, getImageDescriptor(imagePath));
             image = registry.get(imagePath);
        }

        return image;
    }

    public IProject getProject(SQLObject sqlObject)
    {
         // Forwards to the non-UI plug-in, which determines the project owning the object.
         return LogicalPlugin.getDefault().getProject(sqlObject);
    }
    
    /**
     * Returns the absolute directory path to where the logical model category templates are installed in the current workspace.
     *
     * @return
     */
    public static IPath getLogicalTemplateInstallLocation()
    {
        // The category name is appended directly to the OS string, so the result is a proper child
        // folder only when that string already ends with a separator. For example,
        // "/ws/templates/" becomes "/ws/templates/LogicalModel/".
        String location = TemplateUtil.getSuppliedTemplateDirectory().toOSString();
        location += LOGICAL_TEMPLATE_CATEGORY_DIR;    	
        location += File.separator;
	    
        return new Path(location);
    }  
    
    /**
     * Returns the absolute directory path to where the domain model category templates are installed in the current workspace.
     *
     * @return
     */
    public static IPath getDomainTemplateInstallLocation()
    {
        // Same construction as the logical location, but with the DomainModel category.
        String location = TemplateUtil.getSuppliedTemplateDirectory().toOSString();
        location += DOMAIN_TEMPLATE_CATEGORY_DIR;    	   
        location += File.separator;
	    
        return new Path(location);
    }     
    

    /**
     * Returns the absolute directory path to where the physical model category templates are installed in the current workspace.
     *
     * @return
     */
    public static IPath getPhysicalTemplateInstallLocation()
    {
        // Same construction as the logical location, but with the PhysicalModel category.
        String location = TemplateUtil.getSuppliedTemplateDirectory().toOSString();
        location += PHYSICAL_TEMPLATE_CATEGORY_DIR;    	
        location += File.separator;
	    
        return new Path(location);
    }        

    
    /**
     * Resolves a domain by its qualified name, comparing case-insensitively. Local domains are
     * searched first, so a local domain wins over a referenced one with the same qualified name.
     * Searching referenced domains may create and load domain model resources, as
     * getReferencedDomainModels does. A null or unmatched name gives null.
     */
    public Domain getDomain(Entity entity, String domainName) 
     {
         for (Iterator it = getLocalDomains(entity).iterator(); it.hasNext();)
          {
             Domain domain = (Domain) it.next();
             String qd = NamespaceHelper.getQualifiedName(domain);
             if (qd.equalsIgnoreCase(domainName))
             {
                 return domain;
             }
         }

         for (Iterator it = getReferencedDomains(entity).iterator(); it.hasNext();)
         {
             Domain domain = (Domain) it.next();
             String qd = NamespaceHelper.getQualifiedName(domain);
             if (qd.equalsIgnoreCase(domainName))
             {
                 return domain;
             }
         }

         return null;
     }
    
   
     public List getDomains(PackageContent pc, String name)
    {
        // Forwards the name-filtered lookup to the non-UI plug-in.
        return LogicalPlugin.getDefault().getDomains(pc, name);
    }
    
   /**
    * Same two-pass lookup as the Entity overload: local domains first, then referenced ones, with
    * case-insensitive qualified-name matching and null when nothing matches.
    */
   public Domain getDomain(AttributeGroup attributeGroup, String domainName) 
    {
        for (Iterator it = getLocalDomains(attributeGroup).iterator(); it.hasNext();)
         {
            Domain domain = (Domain) it.next();
            String qd = NamespaceHelper.getQualifiedName(domain);
            if (qd.equalsIgnoreCase(domainName))
            {
                return domain;
            }
        }

        for (Iterator it = getReferencedDomains(attributeGroup).iterator(); it.hasNext();)
        {
            Domain domain = (Domain) it.next();
            String qd = NamespaceHelper.getQualifiedName(domain);
            if (qd.equalsIgnoreCase(domainName))
            {
                return domain;
            }
        }

        return null;
    }
    
    public Domain getDomain(String domainURIString)
    {
        // Forwards to the non-UI plug-in, which resolves the domain from a URI string.
        return LogicalPlugin.getDefault().getDomain(domainURIString);
    }
    
    public List getLocalDomains(PackageContent pc)
    {
        // Forwards to the non-UI plug-in. The getDatatypes methods take their intra-model domains
        // from this list.
        return LogicalPlugin.getDefault().getLocalDomains(pc);
    }
    
    public List getLocalDomains(com.ibm.db.models.logical.Package pk)
    {
        return LogicalPlugin.getDefault().getLocalDomains(pk);
    }
    
    /**
     * Retrieves the domain models which are referenced by a given <code>IProject</code>. 
     * 
     * Documented in <code>LogicalPlugin</code>
     * 
     * @param project
     * @return an array of <code>Resource</code>
     */
    public Resource[] getReferencedDomainModels(IProject project)
    {
         // Each preference entry is treated as a platform resource path. The result has one slot
         // per entry, in the same order, so an entry that fails leaves a null at its index instead
         // of shortening the array.
         Object[] refs = PreferenceUtil.getDomainModelStrings(project);
         int count = refs.length;
         Resource[] refDomainModels = new Resource[count];

         // Using the shared resource set means a model that is already present is reused instead
         // of being read again.
         ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
         for(int i=0; i < count; i++ )
         {
             String ref = (String)refs[i];
             try 
             {
                 URI uri = URI.createPlatformResourceURI(ref);
                 // The false argument asks EMF not to load on demand. If the URI is unknown,
                 // createResource registers a new, empty resource, which is then filled through
                 // the resource listener below.
                 refDomainModels[i] = rs.getResource(uri, false);
                 if (refDomainModels[i] == null)
                 {
                     refDomainModels[i] = rs.createResource(uri);
                 }
                 
                 if (refDomainModels[i] != null)
                 {
                     // ensure we have loaded the resource
                     IResourceListener resourceListener = ResourceAdapterManager.getManager().adapt(refDomainModels[i]);
                     // Loading goes through the listener adapter, and only when that adapter does
                     // not report the resource as already open. Repeated calls therefore do not
                     // reload a model.
                     if (resourceListener != null && !resourceListener.isAlreadyOpen())
                     {
                         resourceListener.load(false);
                     }
                 }
             } 
             catch (Exception _e) 
             {
                // Any failure, such as a malformed path or a load error, leaves this slot null.
                // getReferencedDomains skips null entries for that reason.
                refDomainModels[i] = null;
             }
         }
         return refDomainModels;
     }
     
     public Resource[] getReferencedDomainModels(IProject project, String name)
     {
         // Forwards the name-filtered variant to the non-UI plug-in.
         return LogicalPlugin.getDefault().getReferencedDomainModels(project, name);
     }
     
     
     /**
      * Retrieves the domain models which are referenced by a given <code>IProject</code>. 
      * 
      * Documented in <code>LogicalPlugin</code>
      * 
      * @param project
      * @return an array of <code>Resource</code>
      */
     public Resource[] getReferencedDomainModelStreams(IProject project)
     {
          // Follows the same steps as getReferencedDomainModels(IProject): one slot per preference
          // entry, each fetched or created in the shared set, loaded through its listener when not
          // yet open, and null on failure.
          Object[] refs = PreferenceUtil.getDomainModelStrings(project);
          int count = refs.length;
          Resource[] refDomainModels = new Resource[count];

          ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
          for(int i=0; i < count; i++ )
          {
              String ref = (String)refs[i];
              try 
              {
                  URI uri = URI.createPlatformResourceURI(ref);
                  refDomainModels[i] = rs.getResource(uri, false);
                  if (refDomainModels[i] == null)
                  {
                      refDomainModels[i] = rs.createResource(uri);
                  }
                  
                  if (refDomainModels[i] != null)
                  {
                      // ensure we have loaded the resource
                      IResourceListener resourceListener = ResourceAdapterManager.getManager().adapt(refDomainModels[i]);
                      if (resourceListener != null && !resourceListener.isAlreadyOpen())
                      {
                          resourceListener.load(false);
                      }
                  }
              } 
              catch (Exception _e) 
              {
                 refDomainModels[i] = null;
              }
          }
          return refDomainModels;
      }
      
      /**
       * 
       * Retrieves all the logical data model files in the workspace.
       * 
       * @param workspace
       * @return an array of <code>Resource</code>
       */
      public Resource[] getLogicalDataModels(IWorkspace workspace) 
      {
          List logicalModels = new ArrayList();      
          
          // Results are concatenated in the order getProjects returns the projects. Closed
          // projects, and projects without a loaded logical model, add nothing.
          IProject[] projects = workspace.getRoot().getProjects();
          for (int i = 0; i < projects.length; i++) 
          {
              if (projects[i].isOpen() && containsLogicalModels(projects[i])) 
              {
                  // The per-project call repeats the open and containsLogicalModels test, so it
                  // returns an empty array for any project that was filtered here.
                  logicalModels.addAll(Arrays.asList(getLogicalDataModels(projects[i])));
              }   
          }

          return (Resource[])logicalModels.toArray(new Resource[0]);
      }         

      /**
       * 
       * Retrieves all the loaded logical data models of a given project.
       * 
       * @param project
       * @return an array of <code>Resource</code>
       */
      public Resource[] getLogicalDataModels(IProject project) 
      {
          List logicalModels = new ArrayList();      
          
          // A closed project, or one without a loaded .ldm at its top level, yields an empty
          // array.
          if (project.isOpen() && containsLogicalModels(project)) 
          {
              try 
              {
                  IResource[] resources = project.members(1); // only obtain toplevel resources
                  for (int j = 0; j < resources.length; j++) 
                  {
                      // Only files directly under the project root are examined, and an .ldm file
                      // enters the result only if its EMF resource is already loaded. An unopened
                      // model file is therefore left out.
                      if (isLogicalModel(resources[j])) 
                      {
                          Resource emfResource = EMFUtilities.getEMFResource(resources[j]);
                          if (emfResource != null && emfResource.isLoaded()) 
                          {
                              logicalModels.add(emfResource);  
                          }    
                      }
                  }
              }
              catch (Exception e) 
              {
              }             
          }                 
          
          return (Resource[])logicalModels.toArray(new Resource[0]);
      }         
      
      /**
       * 
       * Indicates if a given <code>IProject</code> contains logical data models. 
       * 
       * @param project
       * @return <code>true</code> if the project contains logical data models, <code>false</code>
       * otherwise.
       */
      private boolean containsLogicalModels(IProject project)
      {
          try
          {
              if (project.isOpen()) 
              {
                 // A project without the database design nature is never searched. hasNature
                 // throws CoreException for a closed project, which the outer catch would turn
                 // into false.
                 if (!project.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) //$NON-NLS-1$
                 { 
                     return false;
                 }
                 
                 IResource[] resources = project.members(1); // only obtain toplevel resources
                 for (int j = 0; j < resources.length; j++) 
                 {
                     if (resources[j] instanceof IFile) 
                     {
                         // Returns true at the first top-level .ldm file whose EMF resource is
                         // loaded. Later files are not checked.
                         if (isLogicalModel(resources[j])) 
                         {
                             try 
                             {
                                 Resource emfResource = EMFUtilities.getEMFResource(resources[j]);
                                 if (emfResource != null && emfResource.isLoaded()) 
                                 {
                                     return true;
                                 }                                 
                             }          
                             catch (Exception e) 
                             {
                                 // A failure while fetching one model's resource returns false at
                                 // once, even if a later file would have qualified.
                                 return false;
                             }    
                         }
                     }
                 }
             }
             return false;
          } 
          catch (CoreException ce) 
          {
             return false;
          }       
      }
      
      private boolean isLogicalModel(IResource resource)
      {
          // The extension is null for folders and names without a dot, so those are never models.
          // The comparison ignores case: "a.LDM" counts, while "a.ldm.bak" has extension "bak" and
          // does not.
          String ext = resource.getFileExtension();
          
          if (ext != null) 
          {
              return ext.equalsIgnoreCase("ldm"); //$NON-NLS-1$
          } 
          else 
          {
              return false;
          }
      }
      
      public List getReferencedDomains(PackageContent pc)
      {
          // Chains three steps: find the owning project, load the domain models referenced by its
          // preferences, then collect their domains.
          return getReferencedDomains(getReferencedDomainModels(getProject(pc)));
      }
      
     
       public List getReferencedDomains(PackageContent pc, String pdPath)
       {
           // Forwards the variant restricted to a given path to the non-UI plug-in.
           return LogicalPlugin.getDefault().getReferencedDomains(pc, pdPath);
       }
       
      public List getReferencedDomains(IProject project)
      {
          // Same chain as the PackageContent overload, starting directly from a project.
          return getReferencedDomains(getReferencedDomainModels(project));
      }
    
      public List getReferencedDomains(Resource[] refDomainModels)
      {
         List domainList = new ArrayList();
         
         // Null slots, which come from failed references in getReferencedDomainModels, and
         // resources with no contents are skipped.
         for (int i = 0; i < refDomainModels.length; i++) 
         {
             if (refDomainModels[i] != null)
             {
                 List contents = refDomainModels[i].getContents();
                 if (contents == null || contents.isEmpty())
                 {
                     continue;
                 }
                 
                 // Only the first root object of each resource is inspected, and it contributes
                 // domains only if it is a Package. Domains are collected recursively through its
                 // sub-packages. Duplicates across several models are not removed here.
                 Object obj = refDomainModels[i].getContents().get(0);
               
                 if (obj instanceof com.ibm.db.models.logical.Package)
                 {
                     com.ibm.db.models.logical.Package pk = (com.ibm.db.models.logical.Package) obj;
                     for (Iterator it = LogicalModelContainment.eINSTANCE.getDomainsRecursively(pk).iterator(); it.hasNext();)
                     {
                         Object obj2 = it.next();
                         if (obj2 instanceof Domain)
                         {
                             domainList.add(obj2);
                         }
                     }
                 }
             }
         }         
     
         return domainList;
     }

      public String[] getDatatypes()
      {
          // Built-in type names only, with no domains, in whatever order the helper supplies them.
          return DataTypeHelper.getInstance().getDataTypes();
      }

      
      public String[] getDatatypes(Entity entity)
      {
         // Produces one sorted name array for a type chooser. Built-in types come first, then
         // local domains, then referenced domains that are not already in the list. Duplicates are
         // removed only between domain objects, through contains, not between names, so a built-in
         // type and a domain with the same name both appear.
         Vector typeNameVector = new Vector();
         Vector domainVector = new Vector();
         
         // 1. add built-in Types
         String[] typeNames = DataTypeHelper.getInstance().getDataTypes();   
         for (int i = 0; i < typeNames.length; i++) 
         {
             typeNameVector.add(typeNames[i]);
         }      
         
         // 2. add intra-model domains
         for (Iterator it=getDefault().getLocalDomains(entity).iterator(); it.hasNext(); )
         {
             Domain domain = (Domain)it.next();             
             domainVector.add(domain); 
         }                 
         
         // 3. add inter-model (referenced) domains
         IProject project = getDefault().getProject(entity);
         Resource[] refDomainModels = getDefault().getReferencedDomainModels(project);
         for (Iterator it=getDefault().getReferencedDomains(refDomainModels).iterator(); it.hasNext(); )
         {
             Domain domain = (Domain)it.next();
             if (!domainVector.contains(domain))
             {
                 domainVector.add(domain);
             }             
         }                
         
         for (Iterator it = domainVector.iterator(); it.hasNext();) 
         {
             Domain domain = (Domain)it.next();
             // Uses the plain domain name here, not the qualified name that getDomain and
             // decorateDomain match against.
             typeNameVector.add(domain.getName());
         }       
         
         typeNames = new String[typeNameVector.size()];
         typeNameVector.copyInto(typeNames);
         // Natural String order is case-sensitive, so every upper-case initial sorts before any
         // lower-case one. For example, "Zip" comes before "amount".
         Arrays.sort(typeNames);  
         
         return typeNames;
     }
     
      public String[] getDatatypes(AttributeGroup attributeGroup)
      {
         // Same three-source construction as the Entity overload, with the attribute group
         // supplying the local domains and the project.
         Vector typeNameVector = new Vector();
         Vector domainVector = new Vector();
         
         // 1. add built-in Types
         String[] typeNames = DataTypeHelper.getInstance().getDataTypes();   
         for (int i = 0; i < typeNames.length; i++) 
         {
             typeNameVector.add(typeNames[i]);
         }      
         
         // 2. add intra-model domains
         for (Iterator it=getDefault().getLocalDomains(attributeGroup).iterator(); it.hasNext(); )
         {
             Domain domain = (Domain)it.next();             
             domainVector.add(domain); 
         }                 
         
         // 3. add inter-model (referenced) domains
         IProject project = getDefault().getProject(attributeGroup);
         Resource[] refDomainModels = getDefault().getReferencedDomainModels(project);
         for (Iterator it=getDefault().getReferencedDomains(refDomainModels).iterator(); it.hasNext(); )
         {
             Domain domain = (Domain)it.next();
             if (!domainVector.contains(domain))
             {
                 domainVector.add(domain);
             }             
         }                
         
         for (Iterator it = domainVector.iterator(); it.hasNext();) 
         {
             Domain domain = (Domain)it.next();
             typeNameVector.add(domain.getName());
         }       
         
         typeNames = new String[typeNameVector.size()];
         typeNameVector.copyInto(typeNames);
         Arrays.sort(typeNames);  
         
         return typeNames;
     }     
     
     public String decorateDomain(Entity entity, String datatype)
     {
          // When the datatype names a known domain, its decorated label is returned. Otherwise,
          // including for null, empty strings and built-in types, the input comes back unchanged.
          String returnVal = datatype;          
          if (datatype!= null && datatype.length() > 0)
          {          
               Domain domain = getDefault().getDomain(entity, datatype);
               if (domain != null) 
               {
                   returnVal = decorateDomain(domain);
               } 
          }        
          
          return returnVal;
      }

     public String decorateDomain(AttributeGroup attributeGroup, String datatype)
     {
          // Same as the Entity overload, but the domain is looked up through the attribute group's
          // local and referenced domains.
          String returnVal = datatype;          
          if (datatype!= null && datatype.length() > 0)
          {          
               Domain domain = getDefault().getDomain(attributeGroup, datatype);
               if (domain != null) 
               {
                   returnVal = decorateDomain(domain);
               } 
          }        
          
          return returnVal;
      }     
      
      public String decorateDomain(Domain domain)
      {
          // Builds the display label: the qualified name, and for an atomic domain a bracketed
          // base type after it. If the base type's length is -1 and its type name is T, the label
          // for qualified name Q becomes "Q [T(MAX)]". Otherwise the raw base type is shown, as in
          // "Q [<baseType>]".
          String returnVal = ""; //$NON-NLS-1$
          
          returnVal = NamespaceHelper.getQualifiedName(domain);
          if (domain != null && domain instanceof AtomicDomain)
          {
              String baseType = ((AtomicDomain) domain).getBaseType(); 
              String len = ""; //$NON-NLS-1$
              try 
              {
                  // If the helper cannot parse the base type, len stays empty and the raw base
                  // type branch is used.
                  len = DataTypeInstanceHelper.getDefault().extractLength(baseType);
              } 
              catch (DataTypeInstanceHelper.DataTypeInstanceException _dte) 
              {
              }
              
              // a length of -1 is displayed as MAX
              if (len != null && len.length() > 0 && (Integer.valueOf(len)).intValue() == -1)
              {
                    // Reached only when the extracted length parses to -1. A length string that is
                    // not an integer makes Integer.valueOf throw NumberFormatException out of this
                    // method.
                    String typeName = DataTypeInstanceHelper.getDefault().extractTypeName(baseType);
                    returnVal += " [" + typeName +"("+"MAX"+")" + "]"; //$NON-NLS-2$ //$NON-NLS-1$ //$NON-NLS-3$
              }              
              else
              {
                  returnVal += " [" + baseType +"]"; //$NON-NLS-2$ //$NON-NLS-1$
              }
          }
          return returnVal;
      }
      
      public String undecorateDomain(String datatype)
      {
         if (datatype!= null && datatype.length() > 0)
         {   
             // Reverses decorateDomain by cutting at the first " [". For example, "Q [T(MAX)]"
             // becomes "Q". A string without that marker, including a built-in type name, is
             // returned unchanged, as are null and empty input.
             int indx = datatype.indexOf(" ["); //$NON-NLS-1$
             if (indx >= 0)
             {
                return datatype.substring(0, indx);
             }            
         }  
         
         return datatype;
      }
      
      /**
       * imports a template model into the current workspace
       * 
       * @param uri the URI of the resource to be created
       * @param in the <code>InputStream</code> that contains data to be imported
       * @param options a map of import options
       * 
       * @return the imported <code>Resource</code>
       */
      public Resource importFromTemplate(URI uri, InputStream in,  Map options) 
      {
           // The resource is registered in the shared resource set at uri before loading. If
           // loading fails, the exception is printed, the resource is removed from the set again,
           // and null is returned.
           ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
           
           Resource r = rs.createResource(uri);                           
           
           try 
           {
               // The stream is parsed with the given options into the resource, which is already
               // registered in the shared set at uri.
               r.load(in, options);
               
               // Only XML-based resources can carry IDs this way. Every object found by the
               // recursive getAllContents walk gets a newly generated UUID, so the imported
               // objects do not keep the IDs that were in the template stream. Other resource
               // kinds keep whatever they loaded.
               if (r instanceof XMLResourceImpl) 
               {
                   XMLResourceImpl dataResource = (XMLResourceImpl)r;
                   for (Iterator i = r.getAllContents(); i.hasNext(); ) 
                   {
                       Object object = i.next();
                       if (object instanceof EObject) 
                       {
                           dataResource.setID((EObject)object, EcoreUtil.generateUUID());
                       }
                   }
               }
           }
           catch (Exception e) 
           {
               e.printStackTrace();
               r.unload();
               rs.getResources().remove(r);
               return null;
           }
           
           return r;                                            
      }      
      

      public List getReferencedAttributeGroups(Entity entity)
      {
          // Forwards to the non-UI plug-in. getReferencingEntities uses this list to decide which
          // entities reference a group.
          return LogicalPlugin.getDefault().getReferencedAttributeGroups(entity);
      }
      
      public AttributeGroup getAttributeGroup(String QName,Resource resourceEntity)
      {
          // Forwards to the non-UI plug-in, which resolves a group from a qualified name relative
          // to the given resource.
          return LogicalPlugin.getDefault().getAttributeGroup(QName, resourceEntity);
      }
      
      public List<IResource> getLogicalDataModelFiles(IWorkspace workspace)
      {
          // Forwards to the non-UI plug-in, which lists model files across the workspace.
          return LogicalPlugin.getDefault().getLogicalDataModelFiles(workspace);
      }
      
      /**
       * returns the GroupAttribute which is referenced by a specified Attribute Reference.
       * 
       * @param attrbRef  AttributeReference; an <code>AttributeReference</code> object.  
       * 
       * @return a <coce>GroupAttribute</code> object if the Attribute Reference specified by
       * parameter attrbRef has an associated reference URI string, null otherwise.
       */      
      public GroupAttribute getGroupAttribute(AttributeReference attrbRef)
      {
          // Forwards to the non-UI plug-in, which resolves the reference URI.
          return LogicalPlugin.getDefault().getGroupAttribute(attrbRef);
      }

	public String getGroupAttributePath(AttributeReference attrbRef) 
	{
		// Returns segments 1 and 2 of a URI joined by a slash. For "platform:/resource/P/m.ldm",
		// the segments are resource, P and m.ldm, giving "P/m.ldm". An absolute reference URI is
		// used directly. A relative one falls back to the URI of the reference's own resource.
		String uriString = ""; //$NON-NLS-1$
		if(attrbRef != null)
		{
			try
			{
				String referenceURI = attrbRef.getReferenceURI();
				if(referenceURI != null && referenceURI.length() > 0)
				{
					URI uri = URI.createURI(referenceURI);						
					if(uri.hasAbsolutePath())
					{
						uriString = uri.segment(1) + "/" + uri.segment(2); //$NON-NLS-1$
					}
					else
					{
						uriString = attrbRef.eResource().getURI().segment(1)+"/"+attrbRef.eResource().getURI().segment(2);//$NON-NLS-1$
					}
				}
			}
			catch(Exception e)
			{
				// do nothing
			}
		}
		return uriString;
	}
      
    private boolean containsAttributeGroup(List attributeGroupReferenceList, AttributeGroup attrbGroup)
    {
        // Matches a group by equal name and equal URI rather than by object identity, so a
        // separately loaded copy of the same group still counts as contained.
        for (Iterator attributeGroupIter = attributeGroupReferenceList.iterator(); attributeGroupIter.hasNext();)
        {
            AttributeGroup currGroup = (AttributeGroup)attributeGroupIter.next();
            
            if (currGroup.getName().equals(attrbGroup.getName()) && currGroup.getURI().equals(attrbGroup.getURI()))
            {
                return true;
            }                
        }
        
        return false;
    }
          
    public static ImageDescriptor getImageDescriptor(String key) {
        // The key is resolved under the icons folder of this bundle. When FileLocator finds
        // nothing it returns null, and JFace turns a null URL into the missing-image descriptor
        // instead of failing.
        IPath path = ICONS_PATH.append(key);
        URL imageURL = FileLocator.find(getDefault().getBundle(), path, null);

        return ImageDescriptor.createFromURL(imageURL);
    }    
    
    public static URL getInstallURL() {
        // Returns the unresolved bundle root entry, unlike the resolved form that start uses for
        // iconLocation.
        return getDefault().getBundle().getEntry("/"); //$NON-NLS-1$
    }                                          

    /**
     * Checks whether the group attribute(s) of a given <code>AttributeGroup</code> are already added
     * to a given <code>Entity</code>.
     * 
     * @param attrGroup  an <code>AttributeGroup</code> object.
     * @param entity     an <code>Entity</code> object.
     * @param groupAttrNameList a list of group attribute names that are groups of an entity.
     * 
     * @return <code>true</code> if at least one group attribute of the <code>AttributeGroup</code> object specified by 
     * parameter <code>attrGroup</code> is also found in the <code>Entity</code> object, specified by parameter 
     * formal parameter <code>entity</code>, <code>false</code> otherwise.    
     */
    public boolean attrbuteGroupAlreadyAdded(AttributeGroup attrGroup, Entity entity, List<String> groupAttrNameList)
    {
        // Checks each group attribute in order. If a name list is given, a name already in it is a
        // conflict, and otherwise the name is appended, so the caller's list keeps growing across
        // calls. The name is also compared, case-sensitively, with the entity's attributes. The
        // first conflict opens a warning dialog and returns true. Example: with list ["id"] and
        // group attributes code then id, "code" is appended and "id" conflicts.
        for (Iterator groupAttrbuteIter = attrGroup.getAttributes().iterator(); groupAttrbuteIter.hasNext();)
        {
            GroupAttribute groupAttrbuite = (GroupAttribute)groupAttrbuteIter.next();
            
            if(groupAttrNameList != null)
            {
                if(groupAttrNameList.contains(groupAttrbuite.getName()))
                {
                    showAttributeNameConflictDialog();
                    // Names appended earlier in this call stay in the list even though a conflict
                    // is reported.
                    return true;
                }
                else
                {
                    groupAttrNameList.add(groupAttrbuite.getName());
                }
            }
            for (Iterator attrIter = entity.getAttributes().iterator(); attrIter.hasNext();)
            {
                Attribute attrbute = (Attribute)attrIter.next();
                if (attrbute.getName().equals(groupAttrbuite.getName()))
                {	
                	showAttributeNameConflictDialog(); 
                	return true;
                }
            }                                 
        }
        
        return false;
    }
    
    /**
     * pop up a warning dialog about group attribute name conflicts.
     */
    private void showAttributeNameConflictDialog()
    {
        // Because it opens a modal dialog on the active workbench window's shell, this must run on
        // the UI thread. It blocks until the single button is pressed. The title, message and
        // button label come from ResourceLoader keys.
        Dialog dialog = new MessageDialog(
                PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                ResourceLoader.getResourceLoader().queryString("GROUP_ATTRIBUTE_NAME_CONFLICT"), //$NON-NLS-1$
                null,
                ResourceLoader.getResourceLoader().queryString("ATTRIBUTE_GROUP_REFERENCE_ADD_FAILED_MESSAGE"), //$NON-NLS-1$
                MessageDialog.WARNING,
                new String[] {ResourceLoader.getResourceLoader().queryString("CANCEL_BUTTON")}, //$NON-NLS-1$
                0);
            
            dialog.open(); 
    }
    
    /**
     * Retrieve the entities referencing a given <code>AttributeGroup</code>
     * 
     * @param attributeGroup the referenced attribute group
     * 
     * @return the list of entities referencing <code>attributeGroup</code>
     */
    public List<Entity> getReferencingEntities(AttributeGroup attributeGroup)
    {
        List<Entity> entities = new ArrayList<Entity>();
        
        // Only loaded logical models in open projects are searched, so entities in unopened files
        // are not found.
        Resource[] resources = getLogicalDataModels(ResourcesPlugin.getWorkspace());
        for (int i = 0; i < resources.length; i++) 
        {
            for (Iterator objects = resources[i].getContents().iterator(); objects.hasNext();) 
            {
                Object currentObject = objects.next();
                if (currentObject instanceof com.ibm.db.models.logical.Package) 
                {
                    com.ibm.db.models.logical.Package packge = (com.ibm.db.models.logical.Package)currentObject;
                    for (Iterator entityIter = LogicalModelContainment.eINSTANCE.getEntitiesRecursively(packge).iterator(); entityIter.hasNext();)
                    {
	                	Entity entity = (Entity)entityIter.next();
	                	// Membership uses the list's contains, that is equals, on the referenced
	                	// groups of each entity. The second test keeps an entity from being added
	                	// twice.
	                	if (getReferencedAttributeGroups(entity).contains(attributeGroup) && !entities.contains(entity))
	                	{
	                        entities.add(entity);
	                	}
                	}
                }
            }
        }
                    
        return entities;
    } 
    
    /**
     * Retrieves loaded logical data models which have attributes whose data type is the given domain
     * @param domain
     * @return
     */
    public Resource[] getReferencingAttributeLogicalDataModels(Domain domain)
    {
        List<Resource> referencingLDMs = new ArrayList<Resource>();

        // Reads the shared resource set. The result is not used by the rest of the method.
        DataToolsPlugin.getDefault().getResourceSet();

        Resource domainResource = domain.eResource();        
        // A domain that is not in a resource, or whose resource has no workspace file, gives an
        // empty array.
        if (domainResource == null)
        {
            return referencingLDMs.toArray(new Resource[0]);
        }
        
        IFile domainFile = EMFUtilities.getIFile(domainResource);
        if (domainFile == null)
        {
            return referencingLDMs.toArray(new Resource[0]);
        }
        
        Resource[] allLDMs = getLogicalDataModels(ResourcesPlugin.getWorkspace());
        for (int i = 0; i < allLDMs.length; i++)
        {
            Resource currentLDM = allLDMs[i];
            
            // If the current resource is not loaded, then skip it, since it will never be displayed in the
            // Model Explorer View.
            if (!currentLDM.isLoaded()) continue;
            
            // Get the root package of the current LDM
            com.ibm.db.models.logical.Package rootPackage = null;

            // The root package is the first top-level Package in the model that has no parent.
            // Only entities reachable from it are searched.
            for (Iterator objects = currentLDM.getContents().iterator(); objects.hasNext();)
            {
                Object currentObject = objects.next();
                if (currentObject instanceof com.ibm.db.models.logical.Package
                        && ((com.ibm.db.models.logical.Package)currentObject).getParent() == null) 
                {
                    rootPackage = (com.ibm.db.models.logical.Package)currentObject;
                    break;
                }
            }

            // Both loop conditions stop as soon as the model has been added, so each model appears
            // once and its remaining attributes are skipped.
            for (Iterator entityIter = LogicalModelContainment.eINSTANCE.getEntitiesRecursively(
                rootPackage).iterator(); entityIter.hasNext()
                    && !referencingLDMs.contains(currentLDM);)
            {
                Entity currentEntity = (Entity)entityIter.next();
                for (Iterator attrIter = currentEntity.getAttributes().iterator(); attrIter.hasNext()
                        && !referencingLDMs.contains(currentLDM);)
                {
                    Attribute attr = (Attribute)attrIter.next();
                    // Compares the attribute's datatype string exactly, case-sensitively, with the
                    // domain's qualified name. getDomain, by contrast, ignores case.
                    if (attr.getDataType().equals(NamespaceHelper.getQualifiedName(domain))
                            && !referencingLDMs.contains(currentLDM))
                    {
                        referencingLDMs.add(currentLDM);
                    }
                }
            }

        }

        return referencingLDMs.toArray(new Resource[0]);
    }
    
    /**
     * Retrieves logical data models which has group reference of the current domain
     * @param domain
     * @return
     */
    public Resource[] getReferencingGroupAttributeLogicalDataModels(Domain domain)
    {
        List<Resource> referencingLDMs = new ArrayList<Resource>();
        ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
        Resource domainResource = domain.eResource();
        
        if(domainResource == null)
        {
        	return referencingLDMs.toArray(new Resource[0]);
        }
        IFile domainFile = EMFUtilities.getIFile(domainResource);
        if(domainFile == null)
        {
        	return referencingLDMs.toArray(new Resource[0]);	
        }
        // A project is considered only if one of its domain model preference entries is exactly
        // this workspace path string, for example "/P/domains/d" for a file at that location.
        String referencedModelPath = domainFile.getFullPath().toString();
        IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
        for (int i = 0; i < projects.length; i++) 
        {
        	try
        	{
                if (projects[i].hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) //$NON-NLS-1$
                {
                    Object[] refs = PreferenceUtil.getDomainModelStrings(projects[i]);
                    for (int l= 0; l < refs.length; l++)
                    {

                    	if(((String)refs[l]).equals(referencedModelPath))
                    	{
		                    // Top-level .ldm files are searched in their saved form with a SAX
		                    // parser over the file contents, without loading them into EMF, to
		                    // find a group attribute reference to the domain's qualified name.
		                    IResource[] resources = projects[i].members(1); // only obtain toplevel resources
		                    for (int r = 0; r < resources.length; r++)
		                    {
		                    	if(resources[r] instanceof IFile)
		                    	{
			                        if (isLogicalModel(resources[r]))
			                        {
			                            IFile file = EclipseUtilities.getWorkspaceRoot().getFile(resources[r].getFullPath());
			                            if(DomainReferenceSAXParser.searchDomainferenceForGroupAttribute(NamespaceHelper.getQualifiedName(domain), file.getContents()))
			                            {
			                            	URI uri = URI.createPlatformResourceURI(resources[r].getFullPath().toString());
			                            	Resource resource = rs.getResource(uri, false);
		                                    // Reuses the resource if it is already in the shared
		                                    // set, and otherwise creates and registers it. A
		                                    // matching model is then loaded through its listener
		                                    // when not yet open, so it is returned populated.
		                                    if (resource != null || (resource = rs.createResource(uri)) != null)
		                        			{
		                                    	referencingLDMs.add(resource);
		                                    	IResourceListener resourceListener = ResourceAdapterManager.getManager().adapt(resource);
		                    					if (resourceListener != null && !resourceListener.isAlreadyOpen())
		                    					{
		                    						resourceListener.load(false);
		                    					}
		                        			}
			                            }
			                        }
		                    	}
		                    }
                    	}
                    }
                } 
        	}
        	catch(Exception e){}
        }

        return referencingLDMs.toArray(new Resource[0]);
    }
    
    /**
     * Retrieves logical data models which has attribute reference of the current group attribute
     * @param groupAttribute
     * @return
     */
    public Resource[] getReferencingAttributeLogicalDataModels(GroupAttribute groupAttribute)
    {
        // Unlike the domain variant, this scans every project with the database design nature,
        // with no preference filter. Models are never loaded here, only collected from what is
        // already in the shared set.
        ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
        List<Resource> referencingLDMs = new ArrayList<Resource>();
        IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
        for (int i = 0; i < projects.length; i++) 
        {
        	try
        	{
                if (projects[i].hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) //$NON-NLS-1$
                {
	                    IResource[] resources = projects[i].members(1); // only obtain toplevel resources
	                    for (int r = 0; r < resources.length; r++)
	                    {
	                    	if(resources[r] instanceof IFile)
	                    	{
		                        if (isLogicalModel(resources[r]))
		                        {
		                            IFile file = EclipseUtilities.getWorkspaceRoot().getFile(resources[r].getFullPath());
		                            // The saved file is searched with a SAX parser for the group
		                            // attribute's qualified name. A saved match is returned only
		                            // if its resource is already loaded in the shared set.
		                            if(AttributeReferenceSAXParser.search(NamespaceHelper.getQualifiedName(groupAttribute), file.getContents()))
		                            {
		                            	URI uri = URI.createPlatformResourceURI(resources[r].getFullPath().toString());
		                            	Resource resource = rs.getResource(uri, false);
	                                    if (resource != null && resource.isLoaded())
	                        			{
	                                    	referencingLDMs.add(resource);
	                        			}
		                            }
		                            else
		                            {
		                            	URI uri = URI.createPlatformResourceURI(resources[r].getFullPath().toString());
		                            	Resource resource = rs.getResource(uri, false);
	                                    // If the saved file has no match but its in-memory
	                                    // resource has unsaved changes, the model still counts
	                                    // when one of its entities currently references the
	                                    // attribute's group. That entity list is rebuilt by a full
	                                    // workspace scan for each such file.
	                                    if (resource != null && resource.isModified())
	                        			{
	                                    	List<Entity> entityList = getReferencingEntities(groupAttribute.getAttributeGroup());
	                                    	for(Iterator entityIter = entityList.iterator(); entityIter.hasNext();)
	                                    	{
	                                    		Entity entity = (Entity)entityIter.next();
	                                    		if(resource == entity.eResource())
	                                    		{
	 	                                    	  referencingLDMs.add(resource);
	 	                                    	  break;
	                                    		}
	                                    	}
	                        			}
		                            }
		                        }
	                    	}
	                    }
                } 
        	}
        	catch(Exception e){}
        }

        return referencingLDMs.toArray(new Resource[0]);
    }
    
    /** 
     * Returns the qualified name of an <code>Attribute</code>.  The qualified name consists 
     * of the names of its parent packages (starting from root package to the leaf package),
     * its parent entity, and the actual attribute name.
     * 
     * @param pkge The leaf package of the attribute's packging hierarchy.
     * @param entity the parent entity of the attribute.
     * @param attribute the Attribute of interest
     * 
     * @return a String denoting the qualified name of <code>attribute</code>.
     */
    
    public String getAttributeQualifiedName(com.ibm.db.models.logical.Package pkge, Entity entity, Attribute attribute)
    {
        // Walks up the parent chain, prepending each name, then appends the entity and attribute.
        // Example: root R, child S, entity E and attribute a give "R/S/E/a". Reassigning pkge only
        // changes the local variable. pkge must not be null.
        String packagePath = pkge.getName();
        while (pkge.getParent() != null) 
        {
            com.ibm.db.models.logical.Package temp = pkge.getParent();
            packagePath = temp.getName() + "/" + packagePath; //$NON-NLS-1$
            pkge = temp;
        }
        
        packagePath += "/" + entity.getName() + "/" + attribute.getName(); //$NON-NLS-1$ //$NON-NLS-2$
        return packagePath;
    }  
      
    /** 
     * Returns the qualified name of a <code>Package</code>.  The qualified name consists 
     * of the names of its parent packages (starting from root package to the leaf package).
     * 
     * @param pkge a <code>Package</code>
     * 
     * @return a String denoting the qualified name of <code>pkge</code>.
     */    
    public String getPackageQualifiedName(com.ibm.db.models.logical.Package pkge)
    {
        // Same upward walk without the entity and attribute parts. Package S under root R gives
        // "R/S", and a root package alone gives just its name.
        String packagePath = pkge.getName();
        while (pkge.getParent() != null) 
        {
            com.ibm.db.models.logical.Package temp = pkge.getParent();
            packagePath = temp.getName() + "/" + packagePath; //$NON-NLS-1$
            pkge = temp;
        }
        
        return packagePath;        
    }
    
    /** Returns a list of Attributes that match the fully-qualified name
      * by comparing the generated fully-qualified name of each Attribute with
      * the given input qualified name.
      *
      * NOTE: Only SQLObjects of type 'Attribute' are considered. So if
      *       other types of objects become of interest, then this code needs
      *       to be changed.
      * @param rootPackage
      * @param qName
      * @return Returns a list of Attribute object
      */
    public List<Attribute> findAttributeByQualifiedName(
                                        com.ibm.db.models.logical.Package rootPackage,
                                                String qName)
    {
         // The queue holds packages, entities and attributes together. Each package enqueues its
         // sub-packages and its entities, and each entity enqueues its attributes, so matches come
         // out in breadth-first order.
         LinkedList<SQLObject> packgQueue = new LinkedList<SQLObject>();
         SQLObject sqlObject = null;
         SQLObject entryObj;
         List<Attribute> matchingItems = new ArrayList<Attribute>();

         packgQueue.add(rootPackage);

         // now do a breadth-first search      
         while (!packgQueue.isEmpty())
         {
              entryObj = (SQLObject)packgQueue.removeFirst();

              if (entryObj instanceof com.ibm.db.models.logical.Package)
              {
                   List list = ((com.ibm.db.models.logical.Package)entryObj).getChildren();

                   if (list != null)
                   {
                        for (Iterator i = list.iterator(); i.hasNext(); )
                        {
                             packgQueue.add((com.ibm.db.models.logical.Package)i.next());
                        }
                   }
                   
                   List pc = ((com.ibm.db.models.logical.Package)entryObj).getContents();
                   if (pc != null)
                   {
                       for (Iterator it = pc.iterator(); it.hasNext();)
                       {
                            PackageContent pcontents = (PackageContent)it.next();
                            if (pcontents instanceof Entity)
                            {
                                 packgQueue.add(pcontents);
                            }
                       }
                   }
              }

              if (entryObj instanceof Entity)
              {
                   List list = ((Entity)entryObj).getAttributes();

                   if (list != null)
                   {
                        for (Iterator i = list.iterator(); i.hasNext(); )
                        {
                             packgQueue.add((Attribute)i.next());
                        }
                   }
              }

              if (entryObj instanceof Attribute)
              {
                   sqlObject = (Attribute)entryObj;
                   
                   // The name is rebuilt from the attribute's own entity and package chain up to
                   // the topmost ancestor. Names therefore start at the real root even if
                   // rootPackage is a sub-package. For example, searching from S can still match
                   // "R/S/E/a".
                   String fqn = getAttributeQualifiedName(
                       ((Attribute)sqlObject).getEntity().getPackage(),
                       ((Attribute)sqlObject).getEntity(),
                       (Attribute)sqlObject
                        );

                   // An exact, case-sensitive comparison. All matches are kept, so attributes with
                   // identical qualified names in different packages can all be returned.
                   if (fqn.compareTo(qName) == 0) 
                   {
                       matchingItems.add((Attribute)sqlObject);
                   }
              }

          }

          return matchingItems;
     }
    
    public void writeLog(int severity, int code, String message, Throwable exception)
    {
        // The bundle symbolic name is used as the plug-in id of the status, and a null message is
        // passed as an empty string, so the logged status always carries a message.
        getDefault().getLog().log(new Status(severity, 
                                             LogicalUIPlugin.getDefault().getBundle().getSymbolicName(), code, 
                                             message == null ? "" : message, //$NON-NLS-1$ 
                                             exception)
                                 );
    }    
}
