package com.ibm.datatools.logical.internal.ui.imports;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.IResourceListener;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapterManager;
import com.ibm.db.models.logical.Package;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;

public class LogicalImportHelper 
{
	private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;
	private static final String LOADED = "true";
	private static final String UNLOADED = "false";
	private static final String BLANK = "";
	private static final String RESOURCE = "/resource/";
	private static final String SEPARATOR = ";";
	
	/**
	 * These fields carry results out of the runnables given to runCommand. Each method sets them
	 * inside the runnable and reads them after runCommand returns.
	 */
	private boolean returnValue;
	private Object returnObject;
	/**
	 * Static, so it is shared by every helper instance. It maps an owned package to the first
	 * parent it was seen under, and this class never removes entries.
	 */
	private static HashMap<Package, Package> linkContainer = new HashMap<Package, Package>();
	
	/**
	 * Creates a command that adds the import EAnnotations to the parent and child packages.
	 * enables add or delete to be managed in a command.
	 * @param parent  package which child will have an owned import
	 * @param child   package which will be owned by the parent
	 */
	public void createImport(final Package parent, final Package child)
	{
		// Both annotations are added inside one command so the import is added as a single unit.
		manager.runCommand(new Runnable()
        {
            public void run()
            {
            	setUpParentImport(parent, child);
            	setUpChildImport(child);
            }
        });
	}
	
	/**
	 * Adds an owned EAnnotation pointing to the child under the parent package's import EAnnotation.
	 * @param parent
	 * @param child
	 */
	private void setUpParentImport(Package parent, Package child)
	{
		// A parent keeps one owned_import_link. Each import adds one more owned_link under it,
		// even for a child that is already linked.
		EAnnotation parentAnnotation = parent.getEAnnotation("owned_import_link"); 
		if(parentAnnotation == null)
		{
			parentAnnotation = parent.addEAnnotation("owned_import_link");
		}
		// Adding the annotation to these contents makes this annotation its container.
		parentAnnotation.getContents().add(createOwnedAnnotation(parent, child));
	}
	
	/**
	 * Creates an owned EAnnotation which points to the child
	 * @param parent
	 * @param child
	 * @return EAnnotation which is an owned import, 
	 * 			references[0] is  owned child
	 * 			deatails["owned_link_loaded"] for the loaded property
	 */
	private EAnnotation createOwnedAnnotation(Package parent, Package child)
	{
		EAnnotation annotation = parent.addEAnnotation("owned_link");
		annotation.getDetails().put("owned_link_loaded", LOADED);
		annotation.getReferences().add(child);
		return annotation;
	}
	
	/**
	 * Create child import EAnnotation which will be a container package 
	 * @param child
	 */
	private void setUpChildImport(Package child)
	{
		// This annotation carries no details or references; only its presence matters to
		// hasContainerImport. Importing the same child again adds another one.
		child.addEAnnotation("container_import_link");
	}
	
	/**
	 * Updates the details of the owned_link_loaded 'true' to set the link as being loaded.
	 * @param eAnnotation
	 */
	public void loadImport(final EAnnotation eAnnotation)
	{
		 manager.runCommand(new Runnable()
	     {
	            public void run()
	            {
	            	eAnnotation.getDetails().put("owned_link_loaded", LOADED);
	            	// get(0) on a resolving list resolves the proxy, which loads the referenced
	            	// model. It throws if the annotation has no references.
	            	eAnnotation.getReferences().get(0); //ensures that the reference gets loaded
	            }
	     });
	}
	
	/**
	 * Updates the details of the owned_link_loaded 'false' to set the link as being unloaded.
	 * @param eAnnotation
	 */
	public void unloadImport(final EAnnotation eAnnotation)
	{
		manager.runCommand(new Runnable()
	     {
	            public void run()
	            {
					eAnnotation.getDetails().put("owned_link_loaded", UNLOADED);
	            }
	     });
	}
	
	/**
	 * Checks if the given Package has an EAnnotation with source 'container_import_link' 
	 * @param thePackage
	 * @return
	 */
	public boolean hasContainerImport(final Package thePackage)
	{
		// Only the main thread takes this shortcut. On any other thread, or when no write
		// transaction owned by another thread is active, the read always goes through a command.
		if (Thread.currentThread().getName().equals("main"))
		{
			TransactionalEditingDomain ed = DataToolsPlugin.getDefault().getEditingDomain();
			Transaction transaction = ((InternalTransactionalEditingDomain) ed).getActiveTransaction();
			// read directly instead of running a command while another thread owns the active write transaction
			if (transaction != null &&
				transaction.isReadOnly() == false && // a normal write transaction
				transaction.getEditingDomain().equals(ed) &&
				transaction.getOwner() != Thread.currentThread())
			{
				returnValue = thePackage.getEAnnotation("container_import_link")!= null;
				return returnValue;
			}
		}
		manager.runCommand(new Runnable()
		{
            public void run()
            {
            	returnValue = thePackage.getEAnnotation("container_import_link")!= null;
            }
        });
		return returnValue;
	}
	
	/**
	 * Checks if the import of model  exists by compairing the 'path' to the model imports of the 'res'.
	 * @param res  parent resource
	 * @param path  the resource path 
	 * @return boolean
	 */
	public boolean importExists(Resource res, String path)
	{
		Collection<String> imports = getImports(res);
		// The path must equal one import location exactly. With imports {"/P/a.ldm", "/P/b.ddm"},
		// "/P/a.ldm" counts as present but just "a.ldm" does not.
		if(imports.contains(path))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Checks to see if an owned link is broken by checking if the current references[0] for 
	 * is not a package or the resource is null.
	 * @param eAnnotation
	 * @return boolean
	 */
	public boolean isBroken(final EAnnotation eAnnotation)
	{
		manager.runCommand(new Runnable()
        {
            public void run()
            {
            	EObject ref = eAnnotation.getReferences().get(0);
            	// A reference that is not a Package, or a Package not in any resource, counts as
            	// broken.
            	returnValue = !(ref instanceof Package) ? true : (ref.eResource() == null ? true : false);
            }
        });
		return returnValue;
	}
	
	/**
	 * Checks the EAnnotations details to see if the loaded property is set to 'true'.
	 * @param eAnnotation
	 * @return boolean
	 */
	public boolean isImportLoaded(final EAnnotation eAnnotation)
	{
		manager.runCommand(new Runnable()
        {
            public void run()
            {
            	EMap map = eAnnotation.getDetails();
            	// new Boolean(String) is true only for "true" in any case, so a missing or null
            	// detail reads as not loaded.
            	returnValue = new Boolean((String)map.get("owned_link_loaded"));
            }
        });
		return returnValue;
	}
	
	/**
	 * Checks the EAnnotation source is the source 'owned_link'.
	 * @param eAnnotation
	 * @return boolean
	 */
	public boolean isOwnedLinked(final EAnnotation eAnnotation)
	{
		manager.runCommand(new Runnable()
        {
            public void run()
            {
            	String source = eAnnotation.getSource();
            	// A null source counts as not owned.
            	returnValue = source != null && source.equals("owned_link");
            }
        });
		return returnValue;
	}
	
	/**
	 * Gets a list of all EAnnotations  of the Package that contain import links to sub packages.
	 * @param parent  parent package
	 * @return List of EAnnotations
	 */
	public List getChildrenImport(final Package parent)
	{
		// Reset before the command so that a package without an owned_import_link returns an empty
		// list. Otherwise the live contents list of the annotation is returned.
		returnObject = Collections.EMPTY_LIST;
		manager.runCommand(new Runnable()
        {
            public void run()
            {
            	EAnnotation parentAnnotation = parent.getEAnnotation("owned_import_link");
            	if(parentAnnotation==null)
            		return;
            	returnObject = parentAnnotation.getContents();
            }
        });
		 return (List)returnObject;
	}

	/**
	 * Get all domain models referenced by the given resource.
	 * @param res the given resource
	 * @return an array of domain models
	 */
	public Resource[] getImportedDomainModels( Resource res )
	{	
		// The result array has one slot per import. Slots whose location lacks ".ddm", or whose
		// loading threw, stay null.
		Object refs[] = getImports( res ).toArray();
		int count = refs.length;
		Resource refDomainModels[] = new Resource[count];
		ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
		for ( int i = 0; i < count; i++ )
		{
			String ref = (String)refs[i];
			if ( ref.contains(".ddm") )
			{			
				try
				{					
					URI uri = URI.createPlatformResourceURI( ref );
					refDomainModels[i] = rs.getResource( uri, false );
					// An already-known resource is reused without loading; otherwise an empty one
					// is created. Either way it is loaded through its listener only when not
					// already open.
					if ( refDomainModels[i] != null || ( refDomainModels[i] = rs.createResource( uri ) ) != null )
					{
						 IResourceListener listener = ResourceAdapterManager.getManager().adapt(refDomainModels[i]);
						 if (listener != null && ! listener.isAlreadyOpen())
						 {
							 listener.load(false);
						 }					 
					}
				}
				catch (Exception e)
				{
					refDomainModels[i] = null;
				}				
			}			
		}
		return refDomainModels;		
	}
	
	/**
	 * Get all LDM models referenced by the given resource.
	 * @param res the given resource
	 * @return an array of LDM models
	 */
	public Resource[] getImportedLogicalModels( Resource res )
	{		
		Object refs[] = getImports( res ).toArray();
		int count = refs.length;
		Resource refLogicalModels[] = new Resource[count];
		ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
		for ( int i = 0; i < count; i++ )
		{
			String ref = (String)refs[i];
			if ( ref.contains(".ldm") )
			{		
				try
				{
					URI uri = URI.createPlatformResourceURI( ref );
					refLogicalModels[i] = rs.getResource( uri, false );
					if ( refLogicalModels[i] != null || ( refLogicalModels[i] = rs.createResource( uri ) ) != null )
					{
						 IResourceListener listener = ResourceAdapterManager.getManager().adapt(refLogicalModels[i]);
						 if (listener != null && ! listener.isAlreadyOpen())
						 {
							 listener.load(false);
						 }					 
					}
				}
				catch (Exception e)
				{
					refLogicalModels[i] = null;
				}				
			}			
		}
		return refLogicalModels;
	}

	/**
	 * Get all models referenced by the given resource
	 * @param res the given resource
	 * @return an array of models.
	 */
	public Resource[] getImportedModels( Resource res )
	{	
		Object refs[] = getImports( res ).toArray();
		int count = refs.length;
		Resource refModels[] = new Resource[count];
		ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
		for ( int i = 0; i < count; i++ )
		{
			String ref = (String)refs[i];		
			try
			{
				URI uri = URI.createPlatformResourceURI( ref );
				refModels[i] = rs.getResource( uri, false );
				if ( refModels[i] != null || ( refModels[i] = rs.createResource( uri ) ) != null )
				{
					 IResourceListener listener = ResourceAdapterManager.getManager().adapt(refModels[i]);
					 if (listener != null && ! listener.isAlreadyOpen())
					 {
						 listener.load(false);
					 }					 
				}
			}
			catch (Exception e)
			{
				refModels[i] = null;
			}			
		}
		return refModels;	
	}
	
	/**
	 * Get a collection of import locations that is built from the owned import dynamically.
	 * @param r  resource who's imports you want
	 * @return Collection of strings of links
	 */
	public Collection<String> getImports(Resource r)
	{
		if(r != null)
		{
			// The set drops a path that is linked from more than one root package.
			final Set<String> imports = new HashSet<String>();
			EObject[] objects = ResourceUtil.getRootElements(r);
			for (EObject eObj : objects)
			{
				if (eObj instanceof Package)
				{
					Package root = (Package) eObj;
					buildImportList(  root,imports);
				}
			}	
			return imports;
		}
		// A null resource yields an empty list that cannot be modified.
		return Collections.<String> emptyList();
	}

	/**
	 * Build up a list of a given packages import locations
	 * @param p  parent package
	 * @param imports list of URI strings
	 */
	private void buildImportList(Package  p, Set<String> imports )
	{			
			// Only the direct owned links of each root package are collected; nested packages are
			// not walked.
			addModelName(imports, getChildrenImport(p));		
	}
	
	/**
	 * Adds the reference URI to the list of child import locations
	 * @param importList total list of Strings
	 * @param collection of imported URI
	 */
	private void addModelName( Collection<String> importList,Collection collection)
	{		
		Iterator iterator = collection.iterator() ;
		EAnnotation anno = null ;
		while (iterator.hasNext()) {
			anno = (EAnnotation) iterator.next() ;
			importList.add(getOwnedImportName(anno)) ;
		}		
	}
	
	/**
	 * Get the import locations of the resource as a single String separated with ';'
	 * @param r  resource who's imports you want
	 * @return a single String of the linkage locations
	 */
	public String getImportsAsString(Resource r) 	
	{
		// Example: imports {"/P/a.ldm", "/P/b.ddm"} give "/P/a.ldm;/P/b.ddm;", with a trailing
		// separator. The order follows HashSet iteration and is not defined.
		String imports = BLANK;
		for (Iterator<String> iter = getImports(r).iterator(); iter.hasNext();) {
			imports += iter.next();
			imports += SEPARATOR;
		}
		return imports;
	}
	
	/**
	 * Get the URI string location of the given EAnnotations resolved referenced URI
	 * @param eAnnotation
	 * @return the URI string.
	 */
	public String getOwnedImportName(final EAnnotation eAnnotation)
	{
		manager.runCommand(new Runnable()
        {
            public void run()
            {
            	EObjectResolvingEList ob = null ;
            	Object o = null ;
        		ob = (EObjectResolvingEList) eAnnotation.getReferences() ;
        		// basicIterator does not resolve proxies, so a proxy's URI is read without loading
        		// its model. The first entry that is a proxy or has a resource wins.
        		for (Iterator it = ob.basicIterator(); it.hasNext();) {
        			o = it.next() ;
        			if (((EObject) o).eIsProxy()) {				
        				returnObject =  getName(((InternalEObject) o).eProxyURI());		
        				return;
        			} else {
        				if (((EObject) o).eResource() != null) {				
        					returnObject = getName(((EObject) o).eResource().getURI()) ;
        					return;
        				}
        			}
        		}
        		// This is reached when no reference is a proxy or has a resource. The empty string
        		// then ends up in the import set.
        		returnObject = BLANK ;
            }
        });
		return (String)returnObject;
	}

	/**
	 * Takes the explicit URI and chop off the extra stuff not needed.
	 * @param uri
	 * @return the needed URI string	    
	 */
	public String getName(URI uri)
    {
                // Example: for platform:/resource/P/m.ldm the path is "/resource/P/m.ldm". Cutting
                // at RESOURCE.length()-1 = 9 keeps the leading slash, giving "/P/m.ldm".
                String name = uri.path(); 
                if(name.startsWith(RESOURCE))
                    name = name.substring(RESOURCE.length()-1);
                return name;
    }
	
	/**
	 * Gets all the import packages for this given package
	 * @param parent Package you want imported packages for
	 * @return a list of packages owned by the given package
	 */
	public List getImportedPackages(final Package parent)
	{
		returnObject = Collections.EMPTY_LIST;
		manager.runCommand(new Runnable()
        {
            public void run()
            {
            	List children = new LinkedList();
            	EAnnotation eAnnotation;
            	Iterator iterator = getChildrenImport(parent).iterator();
            	while(iterator.hasNext())
	           	{
	                eAnnotation = (EAnnotation)iterator.next();	
	                // Unloaded links are included too. The element is whatever references[0]
	                // resolves to, so it may not be a Package.
	                children.add(eAnnotation.getReferences().get(0));                		
		    	}
            	// getChildrenImport above also writes returnObject, so this assignment has to come
            	// last or the caller would get the annotation list instead of the packages.
            	returnObject = children;
            }
        });
		return (List)returnObject;
	}
	
	/**
	 * Gets the loaded import packages for this given package and maps them to it as their container
	 * @param parent Package you want imported packages for
	 * @return a list of packages owned by the given package
	 */
	public List getOwnedPackages(final Package parent)
	{
		returnObject = Collections.EMPTY_LIST;
		manager.runCommand(new Runnable()
        {
            public void run()
            {
            	List children = new LinkedList();
            	EAnnotation eAnnotation;
            	Iterator iterator = getChildrenImport(parent).iterator();
            	while(iterator.hasNext())
	           	{
	                eAnnotation = (EAnnotation)iterator.next();	
	                // Links marked as unloaded are left out, and they are not mapped to this
	                // parent.
	                if(!isImportLoaded(eAnnotation))
				   		continue;
	                if(eAnnotation.getReferences().get(0) instanceof Package)
	                {
	                	Package pkg = (Package) eAnnotation.getReferences().get(0); 
		                children.add(pkg);
		                // If the package is already mapped to another parent, that first mapping
		                // is kept.
		                setLinkContainer(pkg, parent);
	                }
		    	}
            	// getChildrenImport and isImportLoaded above also write the shared result fields,
            	// so this assignment has to come last.
            	returnObject = children;
            }
        });
		return (List)returnObject;
	}
	
	/**
	 * Gets the package referenced by the given EAnnotation object.
	 * @param eAnnotation
	 * @return the package or null no package.
	 */
	public Package getPackage(final EAnnotation eAnnotation)
	{
		manager.runCommand(new Runnable()
        {
            public void run()
            {
            	// The first get(0) resolves the reference, and the cast reuses the same element.
            	returnObject = eAnnotation.getReferences().get(0) instanceof Package ? (Package)eAnnotation.getReferences().get(0) : null;
            }
        });
		return (Package)returnObject;
	}
	
	/**
	 * Gets the parent container package for a given owned packages
	 * @param pkg Owned package
	 * @return a parent package to which the owned belongs
	 */
	public Package getLinkContainer(Package pkg)
	{
		return linkContainer.get(pkg);
	}
	
	/**
	 * Maps the Owned packages to the parent
	 * @param pkg owned package
	 * @param parent Parent package
	 */
	public void setLinkContainer(Package pkg, Package parent)
	{
		// First mapping wins; a later parent for the same package is ignored.
		if(!linkContainer.containsKey(pkg))
		{
			linkContainer.put(pkg, parent);
		}
	}

	/**
	 * Updates the child reference for the given link EAnnotation
	 * @param annotation EAnnotation of linkage
	 * @param child Package that annotation references
	 */
	public void updateChildImport( final EAnnotation annotation, final Package child)
	{
		manager.runCommand(new Runnable()
        {
            public void run()
            {
		// Removing the list's own elements empties it, so the child becomes the only reference,
		// references[0].
		annotation.getReferences().removeAll(annotation.getReferences());
		annotation.getReferences().add(child);
        }});
		
	}
}
