/*
 * Loads and saves EMF objects as XML files. It uses either one shared resource set or a new set
 * per call, and relies on disk timestamps to decide when a cached resource must be re-read. Path
 * and URI entry points reach the resource-set overloads. These find or create the resource, merge
 * getDefaultOptions with the caller's options, then load or save. Only work done through the
 * shared set records a timestamp in resourceFileMap, which isResFileChanged compares with the
 * file's current time. That map is created in getResourceSet, so updateResFileMap needs
 * getResourceSet to have run first.
 */
package com.ibm.datatools.multidimensional.util;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceFactoryImpl;

/* Miscellaneous EMF utilities.
 */
public class EMFUtilXML
{
	/**
	 * Maps a local file name to the disk timestamp seen at its last load or save through the
	 * shared resource set. It is created together with that set in getResourceSet; until then
	 * isResFileChanged treats every file as having no recorded time.
	 */
	private static Hashtable resourceFileMap = null;
	// Shared resource set, created only once.
	private static ResourceSet xmlOnlyResourceSet = null; 
	
	public static final boolean DEFAULT_XML_DEMAND_LOAD = true;
	/**
	 * Option key; when its value is the Boolean.TRUE instance (compared by reference), the load
	 * and save entry points use a set from makeXMLResourceSet instead of the shared one. The key
	 * stays in the options passed on to load or save.
	 */
	public static final String useFreshResultSetOption = "UseFreshResultSet"; // Boolean
	public static final String xmlFileURIPrefix = "file:";
	public static final String xmlPlatformResourceURIPrefix = "platform:/resource/";
	
    /**
     * Create an URI from absolute file location.
     * @param file The String representation of the absolute file path of a XML file.
     * @return The absolute file URI for the given XML file.
     */
	public static URI createURIFromAbsoluteFileLocation(String file)
	{
	    URI uri = null;
	    if (file != null)
	    {
	        String fileUrl = "file://" + new File(file).getAbsolutePath().toString();
	        uri = URI.createURI(fileUrl);
	    }
	    return uri;
	}

	public static EObject loadEObjectFromAbsoluteFileLocation(String xmlFile, Map options)
	{
		URI uri = createURIFromAbsoluteFileLocation(xmlFile);
		return loadEObjectFromXMLFile(uri, options); 
	}
	
	public static EObject loadEObjectFromXMLFile(URI xmlFileURI, Map options)
	{
	    ResourceSet rSet = getResourceSet();
	    if (options != null)
        {
            Object freshResSet = options.get(useFreshResultSetOption);
            if ((freshResSet instanceof Boolean)
                    && (Boolean.TRUE == (Boolean) freshResSet))
            {
                rSet = makeXMLResourceSet();
            }
        }
        return loadEObjectFromXMLFile(rSet, xmlFileURI, options);
	}
	
	/**
	 * Returns the first root object of the file, loaded through the given set. A cached resource
	 * is reused unless its file's disk time differs from the recorded one, no time is recorded, or
	 * it holds no contents. A ClassNotFoundException during load is only printed to standard
	 * error. Any other IOException is rethrown as an IllegalStateException whose message is the
	 * URI followed directly by the error text.
	 */
	public static EObject loadEObjectFromXMLFile(ResourceSet resourceSet, URI xmlFileURI, Map options) 
	{
		boolean createResource = false; 
		boolean reloadResource = false;
		Resource resource = null;
		// removing resource from set if stale
		Resource existingResource = EMFUtilXML.getExistingResource(resourceSet, xmlFileURI);
		if(existingResource != null)
		{
			try
			{
				// Demand-loads the cached resource; if that throws, the resource is dropped from
				// the set so a new one is created below.
				resource = resourceSet.getResource(xmlFileURI, true);
			}
			catch (RuntimeException e)
			{
				//Remove resource node that have no content.
				resource = null;
				resourceSet.getResources().remove(existingResource);
			}
		}
		
    	if (resource == null)
    	{
    		createResource = true;
    	}
    	else
    	{
    		if (isResFileChanged(xmlFileURI))
			{
				reloadResource = true;
	        }
	        
        	// Check if resource is trivially loaded, e.g. no contents.
        	if (resource.getContents().isEmpty())
        	{
        		reloadResource = true;
        	}
    	}
    	
    	if (createResource)
		{
			resource = resourceSet.createResource(xmlFileURI);
		}
    	
		if (reloadResource)
		{
			// Unloading clears the contents and loaded state so the load below reads the file
			// again; on a resource that is still loaded, load does nothing.
			resource.unload();
		}

		resource.setTrackingModification(true);
		
		try
		{		
			Map ldOptions = getDefaultOptions();
			if (options != null)
			{
				ldOptions.putAll(options);
			}
			resource.load(ldOptions);
		}
		catch (IOException ioException)
		{	
			Exception realExc = ioException; 
			if(ioException instanceof Resource.IOWrappedException)
			{
				Resource.IOWrappedException wrappedExc = ((Resource.IOWrappedException)ioException); 
				realExc = wrappedExc.getWrappedException();
			}
		
			// After a missing-class error the method goes on to the contents check below, so it
			// can still return a root or null.
			if(realExc instanceof ClassNotFoundException)
			{
				// A missing class is only reported briefly.
				System.err.println("ASSERT: EMF Load of " + xmlFileURI + " : " + realExc.getMessage() );						
			}
			else
			{
				ioException.printStackTrace();
				IllegalStateException exc = new IllegalStateException
					(xmlFileURI.toString() + ioException.getLocalizedMessage());
				exc.initCause(ioException);
				throw exc;
			}
		}
		
		List resContents = resource.getContents();
		if (!resContents.isEmpty())
		{
		    EObject obj = (EObject) resContents.get(0);
		    // Timestamps are recorded only for the shared set, so a later load through it treats
		    // this content as current.
		    if (resourceSet == EMFUtilXML.getResourceSet())
	        {
	            updateResFileMap(xmlFileURI);
	        }
			return obj;
		}
		return null;	
	}
	
	/**
	 * Saves through a new set at a workspace-relative platform URI, using only the caller's
	 * options without the defaults; an IOException is printed and not rethrown. Adding the object
	 * to the new resource's contents detaches it from any resource that held it as a root.
	 */
	public static void saveEObjectToPlatformFileLocation(String filePath, 
			EObject eobj,
			Map options)
	{
		URI fileURI = URI.createPlatformResourceURI(filePath); 
		
		  ResourceSet rs = EMFUtilXML.makeXMLResourceSet();		
	        
	      Resource res = rs.getResource(fileURI, false);
	      if (null == res)
	      {
	          res = rs.createResource(fileURI);
	      }
	      res.getContents().add(eobj);
	      try
	      {
	          res.save(options);
	      }
	      catch (IOException ioException)
	      {
	          ioException.printStackTrace();
	      }
	}

	public static void saveEObjectToAbsoluteFileLocation(String xmlFile, EObject eObj, Map options)
	{
		URI uri = createURIFromAbsoluteFileLocation(xmlFile);
		saveEObjectToXMLFile(uri, eObj, options); 
	}
	
	public static void saveEObjectToXMLFile(URI xmlFileURI, EObject eObj, Map options)
	{
	    ResourceSet rSet = getResourceSet();
        if (options != null)
        {
            Object freshResSet = options.get(useFreshResultSetOption);
            if (freshResSet instanceof Boolean
                    && (Boolean) freshResSet == Boolean.TRUE)
            {
                rSet = makeXMLResourceSet();
            }
        }
        saveEObjectToXMLFile(rSet, xmlFileURI, eObj, options);
	}

	/**
	 * Replaces the file's contents with eObj alone and saves with default plus caller options. An
	 * existing resource for the URI is reused after its old roots are cleared. If demand-loading
	 * it throws, it is removed and a new one created. A failed save becomes an
	 * IllegalStateException carrying the URI and error text.
	 */
	public static void saveEObjectToXMLFile(ResourceSet rSet, URI xmlFileURI, EObject eObj, Map options)
	{
	    String uriString = xmlFileURI.toString();
	    Resource resource = null;
		// removing resource from set if stale; if not stale save to it.
        Resource existingResource = EMFUtilXML.getExistingResource(rSet, xmlFileURI);
        if (existingResource != null)
        {
        	try
			{
				resource = rSet.getResource(xmlFileURI, true);				
			}
			catch (RuntimeException e)
			{
				//Remove resource node that have no content.
				resource = null;
				rSet.getResources().remove(existingResource);
			}
        }
		if (resource == null)
		{
			resource = rSet.createResource(xmlFileURI);
		}
		else
		{
			resource.getContents().clear();
		}
		resource.getContents().add(eObj);

		try
		{
			Map ldOptions = getDefaultOptions();
			if (options != null)
			{
				ldOptions.putAll(options);
			}
			resource.save(ldOptions);
		}
		catch (IOException ioException)
		{
			ioException.printStackTrace();
			IllegalStateException exc = new IllegalStateException
				(uriString + ioException.getLocalizedMessage());
			exc.initCause(ioException);
			throw exc;
		}
		// Recording the new timestamp keeps the next load through the shared set from treating
		// this save as an outside change and reloading.
		if (rSet == EMFUtilXML.getResourceSet())
	    {
	        updateResFileMap(xmlFileURI);
	    }
	}
	
	protected static Map getDefaultOptions()
	{
		Map options = new HashMap();

		options.put(XMLResource.OPTION_DISABLE_NOTIFY, Boolean.TRUE);
		
		// To Force all Files to be UTF8
		options.put(XMLResource.OPTION_ENCODING, "UTF-8");
		
		// During save, a reference to an object in no resource makes the save throw rather than
		// being dropped or recorded.
		options.put(XMLResource.OPTION_PROCESS_DANGLING_HREF, XMLResource.OPTION_PROCESS_DANGLING_HREF_THROW);
		options.put(XMLResource.OPTION_DEFER_IDREF_RESOLUTION, Boolean.TRUE);
	
		return options;
	}
		
	/* The resource already in the set for the given URI, or null.
	 */
	public static Resource getExistingResource(ResourceSet resourceSet, URI xmlFileUri)
	{
	    Resource retRes = null;
	    boolean useList = !(resourceSet instanceof ResourceSetImpl);
		if (resourceSet instanceof ResourceSetImpl)
        {
            ResourceSetImpl rSet = (ResourceSetImpl) resourceSet;
            Map uriResMap = rSet.getURIResourceMap();
            if (uriResMap != null)
            {
                Object objInMap = uriResMap.get(xmlFileUri);
                if (objInMap != null)
                {
                    if (objInMap instanceof Resource)
                    {
                        retRes = (Resource) objInMap;
                    }
                }
                else
                {
                    useList = true;                   
                }
            }
            else
            {
                useList = true;
            }
        }
		if (useList)
		{
		    String uriString = xmlFileUri.toString();
		    List resList = resourceSet.getResources();
		    Iterator resourcesIter = resList.iterator();
    		while (resourcesIter.hasNext())
    		{
    		    Resource currRes = (Resource)resourcesIter.next();
    		    if (uriString.equals(currRes.getURI().toString()))
    		    {
    		        retRes = currRes;
    		        break;
    		    }
    		}
		}
	
		return retRes;
	}
	
	/**
	 * Get the local file name for the given URI.
	 */
	public static String getFileNameFromURI(URI xmlFileUri)
	{
	    String fileName = xmlFileUri.toString();
	    return getFileNameFromURIString(fileName);
	}
	
	public static String getFileNameFromURIString(String fileName)
	{
	    String xmlFileName = fileName;
	    if (fileName.startsWith(xmlPlatformResourceURIPrefix))
	    {
	        xmlFileName = fileName.substring(xmlPlatformResourceURIPrefix.length());
	    	if(xmlFileName.startsWith("/"))
	    	{
	    		xmlFileName = xmlFileName.substring(1);
    		} 
	        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
	        root.getLocation().toString();
	        IResource res = root.findMember(xmlFileName);
	        if (res == null)
	        {
	            throw new IllegalArgumentException("Missing: " + xmlFileName);
	        }
	        xmlFileName = res.getLocation().toString();
	    }
	    else
	    if (fileName.startsWith(xmlFileURIPrefix))
	    {
	    	xmlFileName = fileName.substring(xmlFileURIPrefix.length());
	    }

	    return xmlFileName;
	}
	
	public static long getLastModified(String xmlAbsoluteFileName)
	{
	    // Zero stands for a file that is missing or unreadable; isResFileChanged treats it as a
	    // change.
	    long lastFileTime = 0;
        File file = new File(xmlAbsoluteFileName);
        if (file.exists() && file.canRead())
        {
            lastFileTime = file.lastModified();
        }
        
	    return lastFileTime;
	}

    public static ResourceSet getResourceSet()
    {
        if (xmlOnlyResourceSet == null)
        {
        	xmlOnlyResourceSet = makeXMLResourceSet();
        	resourceFileMap = new Hashtable();
        }
        return xmlOnlyResourceSet;
    }
	
	public static boolean isResFileChanged(URI xmlFileUri)
	{
	    boolean changed = false;
	    long lastFileTime = 0;
	    long lastModified = 0;
	    
	    //compare the file's time on disk with the time recorded in the resource file map
	    String xmlFileName = getFileNameFromURI(xmlFileUri);
	    lastFileTime = getLastModified(xmlFileName);
	    
	    if (0 == lastFileTime)
	    {
	        changed = true;
	    }
	    Long lastTimeObj = (resourceFileMap == null) ? null : (Long) resourceFileMap.get(xmlFileName);
	    if (lastTimeObj != null)
	    {
	        lastModified = lastTimeObj.longValue();
	    }
	    // Example: recorded 1000 with the file at 1000 gives false; recorded 900, no record, or a
	    // missing file (time 0) gives true.
	    if (0 == lastModified || lastFileTime != lastModified)
	    {
	        changed = true;
	    }
	    
	    return changed;
	}
	
    public static ResourceSet makeXMLResourceSet()
    {
        ResourceSet freshResourceSet = new ResourceSetImpl();
        Resource.Factory.Registry resourceReg = freshResourceSet.getResourceFactoryRegistry();
        Map resourceSetMap = resourceReg.getExtensionToFactoryMap();
        // "*" sends every extension to the XML factory, so any file name is read and written as
        // plain XML.
        resourceSetMap.put("*", new XMLResourceFactoryImpl());

        return freshResourceSet;
    }
    
    /**
     * Stores the file's current timestamp under its local path. When the file is missing or
     * unreadable, it drops the entry instead, so the next check reports a change.
     */
    public static void updateResFileMap(URI xmlFileUri)
    {
        //save last modified time of the xml file
        String xmlFileName = getFileNameFromURI(xmlFileUri);
        File resFile = new File(xmlFileName);
        if (resFile.exists() && resFile.canRead())
        {
            long newFileTime = resFile.lastModified();
            Long newFileTimeObj = new Long(newFileTime);
            resourceFileMap.put(xmlFileName, newFileTimeObj);
        }
        else
        {
            resourceFileMap.remove(xmlFileName);
        }
    }
}
