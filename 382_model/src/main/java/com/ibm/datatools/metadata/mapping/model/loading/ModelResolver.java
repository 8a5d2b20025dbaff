/*
 * Turns the resource specifications of a mapping root specification into loaded schema objects and
 * keeps the mapping root's input and output lists in step with them. Registry gathers loader
 * instances from the plugin's modelLoader extension point, and loadResource0 asks them in turn for
 * the first that accepts a location. resolveResource runs createResource, which loads the location
 * and appends the resolved object to the side the specification sits on, then changeRoot, which
 * resolves that object against the root name and replaces it in place, then resolvePaths; each
 * step runs only if the one before returned true. resolveModel applies this to every input and
 * output, and compressResourceSet unloads resources no longer used.
 */
package com.ibm.datatools.metadata.mapping.model.loading;

import com.ibm.datatools.metadata.mapping.model.MSLDomainResolver;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;
import com.ibm.datatools.metadata.mapping.model.MappingModelResources;
import com.ibm.datatools.metadata.mapping.model.impl.MSLMappingRootSpecificationImpl;
import com.ibm.datatools.metadata.mapping.model.impl.MSLResourceSpecificationImpl;
import com.ibm.datatools.metadata.mapping.model.util.IMSLReportHandler;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.metadata.mapping.model.util.MSLResolverRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.osgi.util.NLS;

public class ModelResolver {
	
	/**
	 * Built from the extension registry on construction; a loader that cannot be created, or that
	 * does not implement IExternalModelResourceLoader, makes the constructor throw a
	 * RuntimeException rather than skip it.
	 */
	public static class Registry
	{
	    private static final String EXTENSION_POINT_MODELLOADER = "modelLoader"; //$NON-NLS-1$
		private static final String TOKEN_MODELLOADER = "modelLoader"; //$NON-NLS-1$
		private static final String TOKEN_CLASS = "class"; //$NON-NLS-1$
		
		/**
		 * Holds the loaders in the order the extension registry returned them, which is the order
		 * getLoader tries them in.
		 */
		private List fLoaders = new ArrayList();
	
		public Registry()
		{ 
			IExtensionPoint ep = Platform.getExtensionRegistry().getExtensionPoint("com.ibm.datatools.metadata.mapping.model", EXTENSION_POINT_MODELLOADER); //$NON-NLS-1$
			IConfigurationElement[] els = ep.getConfigurationElements();
			for(int i = 0; i < els.length; i++)
			{
				// Only elements named modelLoader are instantiated; other element names under the
				// extension point are skipped.
				if(els[i].getName().equals(TOKEN_MODELLOADER))
				{
					Object obj = null;
					try {
						obj = els[i].createExecutableExtension(TOKEN_CLASS);
					} catch (CoreException e) {
						throw new RuntimeException(e);
					}
					if(!(obj instanceof IExternalModelResourceLoader))
					    throw new RuntimeException("modelLoader must be instanceof IExternalModelResourceLoader: " + obj.getClass().getName()); //$NON-NLS-1$
					fLoaders.add(obj);
				}
			}
		}
	
		/**
		 * Returns the first loader whose isLoaderForLocation accepts the location, or null when
		 * none does, so when two loaders accept the same location the one registered first wins.
		 */
		public IExternalModelResourceLoader getLoader(String location)
		{
			for(Iterator iter = fLoaders.iterator(); iter.hasNext(); )
			{
				IExternalModelResourceLoader loader = (IExternalModelResourceLoader)iter.next();
				if(loader.isLoaderForLocation(location))
					return loader;
			}
			return null;
		} 
	}

	public static final int ERROR_RESOURCE_NULL = 1;
	/**
	 * Status code for a load that finished without an exception but produced no object.
	 */
	public static final int ERROR_NULL_RESOURCE = 2;
	/**
	 * Status code for a load that threw; the original exception is attached to the status.
	 */
	public static final int ERROR_UNKNOWN = 3;
	
	/**
	 * The report handler is used only when loading yields no object, and a null resource set makes
	 * createResource fall back to the root's own set or a new one. Load failures surface as
	 * CoreException, while a false result from either step just stops the chain without an error.
	 */
	public static void resolveResource(MSLResourceSpecification resourceSpecification, IMSLReportHandler reportHandler, ResourceSet resourceSet) throws CoreException
	{ 
		MappingModelPlugin
		    .INSTANCE
		    .trace(
		        "resolving Resource: " + resourceSpecification.getLocation() + "/" + resourceSpecification.getRoot()); //$NON-NLS-1$ //$NON-NLS-2$
		boolean resourceCreated = true;
		String rootName= resourceSpecification.getRoot();
		String location = resourceSpecification.getLocation();
		resourceCreated = createResource(resourceSpecification, location, rootName, reportHandler, resourceSet);
		if(resourceCreated)
		   resourceCreated = changeRoot(resourceSpecification, location, rootName);
		if(resourceCreated)
	        {
			MSLMappingRootSpecificationImpl mslRoot = (MSLMappingRootSpecificationImpl)MSLMappingModelHelper.getMSLMappingRootSpecification(resourceSpecification);
            mslRoot.resolvePaths();
            }
		}
	
    /**
     * Finds the specification's resource object in the mapping root's input or output list and
     * swaps it for the result of resolving it against rootName with the specification's own domain
     * resolver. Returns false and changes nothing when location or rootName is null, the
     * specification is on neither side, the object is not in the list, or there is no resolver or
     * no resolved object.
     */
    private static boolean changeRoot(MSLResourceSpecification mslResource, String location, String rootName)
    {
        if(location == null || rootName == null)
            return false;
        
        boolean isInputSide = false, result = false;
        MSLMappingRootSpecification mslRoot = MSLMappingModelHelper.getMSLMappingRootSpecification(mslResource);
        if(mslRoot == null)
            return result;	// from null mslRoot
        if(mslRoot.getInputs().contains(mslResource))
            isInputSide = true;
        else if(mslRoot.getOutputs().contains(mslResource))
            isInputSide = false;
        else return result;	// from Resource is neither input nor output
        MSLMappingRoot mapRoot = MSLMappingModelHelper.getMSLMappingRoot(mslRoot);
        if(mapRoot == null)
            return result;	// from null mapRoot
		
        EObject schemaObject = mslResource.getResourceObject();
        int index = -1;
        if(isInputSide)
        {
            index = mapRoot.getInputs().indexOf(schemaObject);
        }
		else
		{
		    index = mapRoot.getOutputs().indexOf(schemaObject);
        }
        // indexOf gives -1 when the object is absent; an object at position 1 of the inputs gives
        // index 1 and is later replaced by set(1, ...), so list size and order stay the same.
        if(index < 0)
        	return result;	// from not found in mapRoot
        MSLDomainResolver resourceResolver = ((MSLResourceSpecificationImpl) mslResource).getDomainResolver();
        if (resourceResolver == null)
            return false; // from no resolver for domain
                
        EObject newSchemaObject = resourceResolver.resolve(schemaObject, rootName);
        if (newSchemaObject == null)
            return false; // from root not found
        result = true;
        if(isInputSide)
        {
            mapRoot.getInputs().set(index, newSchemaObject);
        }
		   else
		   {
		       mapRoot.getOutputs().set(index, newSchemaObject);
        }
        // The specification and the mapping root list are updated together so both point at the
        // new object.
        mslResource.setResourceObject(newSchemaObject);
        return result; // from root Change happened
    }

    /**
     * Class object for IMSLReportHandler, looked up by name the first time a load fails and reused
     * after that.
     */
    private static Class reportHandlerClass;
	/**
	 * Returns false without loading when resolvers are turned off, and false when the
	 * specification has no root specification, sits on neither side, or has no mapping root, when
	 * the domain resolver registry has none for the loaded object, or when resolving the root name
	 * gives null. On success the object is appended to the matching side of the mapping root and
	 * stored on the specification.
	 */
	private static boolean createResource(MSLResourceSpecification mslResource, String location, String rootName, IMSLReportHandler reportHandler, ResourceSet glovalResourceSet) throws CoreException
	{
		if(!MSLResolverRegistry.USE_RESOLVERS)
			return false;
        boolean isInputSide = false, result = false;
        MSLMappingRootSpecification mslRoot = MSLMappingModelHelper.getMSLMappingRootSpecification(mslResource);
        if(mslRoot == null)			{
		 // from null mslRoot
		    MappingModelPlugin.INSTANCE.trace("\tfailed with mslRoot == null"); //$NON-NLS-1$
		    return result;
		}
        if(mslRoot.getInputs().contains(mslResource))
            isInputSide = true;
        else if(mslRoot.getOutputs().contains(mslResource))
            isInputSide = false;
        else {
			// from Resource is neither input nor output
			MappingModelPlugin.INSTANCE.trace("\tfailed because resource is in neither side."); //$NON-NLS-1$
			return result;
		}
        MSLMappingRoot mapRoot = MSLMappingModelHelper.getMSLMappingRoot(mslRoot);
        if(mapRoot == null)
        {
			// from null mapRoot
		    MappingModelPlugin.INSTANCE.trace("\tfailed because mapRoot == null"); //$NON-NLS-1$
		    return result; 
		}
        // Resource set precedence: the one passed in, then the root specification's own, then a
        // fresh ResourceSetImpl.
        ResourceSet mrs = glovalResourceSet;
        if (mrs == null) {
        	mrs = MSLMappingModelHelper.getResourceSet(mslRoot);
        }
        
        if (mrs == null) {
        	mrs = new ResourceSetImpl();
        }
        
        EObject schemaObject = null;
        try {
        	// Any exception from loading lands in the catch below, including the RuntimeException
        	// raised when no loader accepts the location.
        	schemaObject = loadResource0(mrs, location);
        } catch (Exception e) {
            if(mslRoot != null)
            {
                if (reportHandlerClass == null) {
                	try {
						reportHandlerClass = Class.forName("com.ibm.datatools.metadata.mapping.model.util.IMSLReportHandler"); //$NON-NLS-1$
					} catch (ClassNotFoundException e1) {
						throw new NoClassDefFoundError(e1.getMessage());
					}
                }
                // The reporter here is the adapter registered on mslRoot for the report handler
                // class, not the reportHandler parameter; when none is registered the error
                // travels only in the thrown CoreException.
                IMSLReportHandler reporter = (IMSLReportHandler) EcoreUtil.getRegisteredAdapter(mslRoot, reportHandlerClass);
                if (reporter != null) {
                    // The message is the localized prefix, the location, the localized colon and
                    // the exception message; binding with null arguments leaves the resource
                    // strings as they are.
                    reporter.reportError(NLS.bind(MappingModelResources.datatools_metadata_mapping_model_CANNOT_RESOLVE_LOCATION, null) + location + NLS.bind(MappingModelResources.datatools_metadata_mapping_model_COLON, null) + e.getMessage(), mslResource);
                }
                // Severity 4 is IStatus.ERROR; the cause is kept in the status.
                throw new CoreException(new Status(4, "com.ibm.datatools.metadata.mapping.model", ERROR_UNKNOWN, e.getLocalizedMessage(), e)); //$NON-NLS-1$
            }
        }
		if(schemaObject != null)
		{
		    MSLDomainResolver resourceResolver = MappingModelPlugin.INSTANCE.getDomainResolverRegistry().getResolver(schemaObject);
            if(resourceResolver == null)
                return false; // "null resolver"
		        
	        // A null or empty root name keeps the loaded top-level object; otherwise the resolver
	        // narrows it to the named root.
	        if(rootName != null && !rootName.equals(""))	//$NON-NLS-1$
		       	schemaObject = resourceResolver.resolve(schemaObject, rootName);
		    if(schemaObject == null)
		        {
		        return false;//"loading error"
		        }
		    result = true;
	        // Appending grows the side's list; changeRoot later relies on finding this object
	        // there through indexOf.
	        if(isInputSide)
	        {
			   mapRoot.getInputs().add(schemaObject);
	        }
	        else
	        {
	           mapRoot.getOutputs().add(schemaObject);
	        }
			
	        mslResource.setResourceObject(schemaObject);		
			MappingModelPlugin.INSTANCE.trace(
			    "MSLResourceSpecificationIP: created resource for " + location + ", rootname=" + rootName); //$NON-NLS-1$ //$NON-NLS-2$
		} else
		{
			// schemaResource == null
			MappingModelPlugin.INSTANCE.trace(
				"\tfailed because schemaResource == null"); //$NON-NLS-1$
				// Here the caller's handler is used, and only when one was given; the
				// CoreException is thrown either way.
				if(reportHandler != null)
				{
					reportHandler
							.reportError(
								NLS.bind(MappingModelResources.datatools_metadata_mapping_model_CANNOT_RESOLVE_LOCATION, null)
										+ location, mslResource);
				}
				IStatus status =
					new Status(
						IStatus.ERROR,
						"com.ibm.datatools.metadata.mapping.model", //$NON-NLS-1$
						ERROR_NULL_RESOURCE,
						NLS.bind(MappingModelResources.datatools_metadata_mapping_model_NULL_RESOURCE_AT,
								new String[]{location}),	// error message
						null	// exception
						);
				throw new CoreException(status);
		}
		return result;
        }

    /**
     * Picks the loader through the plugin's registry and lets it load into the given resource set;
     * a location that no loader accepts raises a RuntimeException.
     */
    private static EObject loadResource0(ResourceSet mrs, String location) throws Exception {
        Registry registry = MappingModelPlugin.INSTANCE.getModelResolverLoaderRegistry();
		IExternalModelResourceLoader loader = registry.getLoader(location);
		if(loader == null)
		    throw new RuntimeException("Couldn't find loader for location: " + location); //$NON-NLS-1$
		return loader.loadModel(mrs, location);
        }

	/**
	 * Passes no report handler and no resource set, so each specification uses its root's resource
	 * set or a new one. A CoreException for one specification is traced and skipped so the rest
	 * still resolve.
	 */
	public static void resolveModel(MSLMappingRootSpecification model)
	{
		for(Iterator i = model.getInputs().iterator(); i.hasNext(); )
		{
			MSLResourceSpecification mslResource = (MSLResourceSpecification)i.next();
			try {
                resolveResource(mslResource, null, null);
            } catch (CoreException e) {
                MappingModelPlugin.INSTANCE.trace("Ignoring resource: " + mslResource.getLocation() + "/" + mslResource.getRoot()); //$NON-NLS-1$ //$NON-NLS-2$
            }
		}
		for(Iterator o = model.getOutputs().iterator(); o.hasNext(); )
		{
			MSLResourceSpecification mslResource = (MSLResourceSpecification)o.next();
			try {
                resolveResource(mslResource, null, null);
            } catch (CoreException e) {
                MappingModelPlugin.INSTANCE.trace("Ignoring resource: " + mslResource.getLocation() + "/" + mslResource.getRoot()); //$NON-NLS-1$ //$NON-NLS-2$
            }
		}
	}

	/**
	 * Keeps the root specification's own resource and the resource of each input and output
	 * object; every other resource in the root's resource set is unloaded and removed unless one
	 * of its top-level objects has a non-empty referencingDirectives feature.
	 */
	public static void compressResourceSet(MSLMappingRootSpecification mslRoot) { 
		List resourcesInUse = new ArrayList();
		
		resourcesInUse.add(mslRoot.eResource());
		
		// Gather resources currently in use...
		
		
		for(Iterator iter = mslRoot.getInputs().iterator(); iter.hasNext(); )
		{ 
		   MSLResourceSpecification spec = (MSLResourceSpecification)iter.next();
		   Resource resource = spec.getResourceObject().eResource();
		   resourcesInUse.add(resource);
		}


		for(Iterator iter = mslRoot.getOutputs().iterator(); iter.hasNext(); )
		{ 
		   MSLResourceSpecification spec = (MSLResourceSpecification)iter.next();
		   Resource resource = spec.getResourceObject().eResource();
		   resourcesInUse.add(resource);
		}
		
		// Remove resources not in use...
		ResourceSet resourceSet = MSLMappingModelHelper.getResourceSet(mslRoot);	
		
		if(resourceSet != null)
		{
			List objectsForRemoval = new ArrayList();
			for(Iterator iter = resourceSet.getResources().iterator(); iter.hasNext(); )
			{ 
				Resource resource = (Resource)iter.next();
				// contains compares with equals, so the same resource added twice to
				// resourcesInUse does no harm.
				if (!resourcesInUse.contains(resource)) { 
					boolean doUnload = true;
					List contents = resource.getContents();
					// keep resources whose contents are still referenced by directives
					for(Iterator iter2 = contents.iterator(); iter2.hasNext(); )
					{
						
						EObject content = (EObject)iter2.next();
						// The feature is looked up by name over all structural features of the
						// object's class, so a top-level object whose class lacks
						// referencingDirectives cannot keep its resource loaded.
						List features = content.eClass().getEAllStructuralFeatures();
						for(Iterator iter3 = features.iterator(); iter3.hasNext(); )
						{
							EStructuralFeature feature = (EStructuralFeature)iter3.next();
							String name = feature.getName();
							if (name != null && name.equals("referencingDirectives")) { //$NON-NLS-1$
								List referencingDirectives = (List)content.eGet(feature);
								if (referencingDirectives.size() > 0) { 
									doUnload = false;
								}
							}
						}
					}
					
					if (doUnload) { 
						resource.unload();
						objectsForRemoval.add(resource);
					}
				}
			}	

			// Removal is done in this second loop so the resource list is not changed while it is
			// being iterated above.
			for(Iterator iter = objectsForRemoval.iterator(); iter.hasNext(); )
				resourceSet.getResources().remove(iter.next());
		}
	}
}
