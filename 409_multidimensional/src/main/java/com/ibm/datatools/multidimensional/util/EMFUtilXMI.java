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

/**
 * Provides XMI resource loading and saving.
 *
 */
public class EMFUtilXMI {

	// Private Members
	// ---------------
	private static Hashtable resourceFileMap = null;
	/**
	 * Shared resource set created lazily by getResourceSet; resourceFileMap is created with it and
	 * stays null until then.
	 */
	private static ResourceSet xmiOnlyResourceSet = null;

	// Public Members
	// --------------
    public static final boolean DEFAULT_XMI_DEMAND_LOAD = true;

    // Constants
    // ---------
    public static final String useFreshResultSetOption = "UseFreshResultSet";

    public static final String xmiFileURIPrefix = "file:";

    public static final String xmiPlatformResourceURIPrefix = "platform:/resource/";

	// Public Methods
	// --------------

	/**
	 * Creates an URI from an absolute file location
	 * @param file the absolute file name
	 * @return the URI pointing to specified absolute file location
	 */
    public static URI createURIFromAbsoluteFileLocation(String file) {
        URI uri = null;

        if (file != null) {
            // Builds the file URI from the absolute path, so relative names resolve against the
            // working directory.
            String fileUrl = "file://" + new File(file).getAbsolutePath().toString(); //$NON-NLS-1$
            uri = URI.createURI(fileUrl);
        }

        return uri;
    }

    /**
     * Loads an EObject from XMI file specified By absolute file name
     *
     * @param xmiFile the absolute file name
     * @param options - optional mapping of options.  Can be null. To get a
     *                  fresh copy of the file, put pair(useFreshResultSetOption, new Boolean(true))
     * @return Loaded EObject
     */
    public static EObject loadEObjectFromAbsoluteFileLocation(String xmiFile, Map options) {
        URI uri = createURIFromAbsoluteFileLocation(xmiFile);
        return loadEObjectFromXMIFile(uri, options);
    }

    /**
     * Loads an EObject from XMI file specified By file URI
     *
     * @param xmiFileURI the uri that references file
     * @param options - optional mapping of options.  Can be null. To get a
     *                  fresh copy of the file, put pair(useFreshResultSetOption, new Boolean(true))
     * @return Loaded EObject
     */
    public static EObject loadEObjectFromXMIFile(URI xmiFileURI, Map options) {
        ResourceSet rSet = getResourceSet();

        if (options != null) {
            Object freshResSet = options.get(useFreshResultSetOption);

            // The fresh set bypasses the shared cache, so the file timestamp is not recorded
            // afterwards.
            if (freshResSet instanceof Boolean && Boolean.TRUE == ((Boolean) freshResSet).booleanValue()) {
                rSet = makeXMIResourceSet();
            }
        }

        return loadEObjectFromXMIFile(rSet, xmiFileURI, options);
    }

    /**
     * Loads an EObject from XMI file specified By a file URI and a base resource set
     *
     * @param resourceSet Base resource set to put loaded resource into
     * @param xmiFileURI the uri that references file
     * @param options - optional mapping of options.  Can be null.
     * @return Loaded EObject
     */
    public static EObject loadEObjectFromXMIFile(ResourceSet resourceSet, URI xmiFileURI, Map options) {
        boolean createResource = false;
        boolean reloadResource = false;
        Resource resource = null;

        // A cached resource is reused only if it can still be fetched; a failing one is dropped
        // from the set and recreated.
        Resource existingResource = getExistingResource(resourceSet, xmiFileURI);

        if (existingResource != null) {
            // Resource loaded
            try {
                resource = resourceSet.getResource(xmiFileURI, true);
            } catch (RuntimeException e) {
                resource = null;
                resourceSet.getResources().remove(existingResource);
            }
        }

        // If the resource has not yet been created, don't check for changes,
        // we must create the resource
        if (resource == null) {
            createResource = true;
        }
        // We have an existing resource, but we need to check if we need to reload it.
        else {
            // Real change exists. Reload it.
            if (isResFileChanged(xmiFileURI)) {
                reloadResource = true;
            }

            // Resource exists but it's empty.
            if (resource.getContents().isEmpty()) {
                reloadResource = true;
            }
        }

        // Create it from scratch
        if (createResource) {
            resource = resourceSet.createResource(xmiFileURI);
        }
        // Reload it from disk
        else if (reloadResource) {
            // Unload it
            resource.unload();
        }

        // Modification tracking is turned on before every load, whether the resource was reused or
        // created.
        resource.setTrackingModification(true);

        try {
            // Caller options go in last, so they override the defaults.
            Map ldOptions = getDefaultOptions();

            if (options != null) {
                ldOptions.putAll(options);
            }

            resource.load(ldOptions);
        } catch (IOException ioe) {
            Exception realExc = ioe;

            if ((Object) ioe instanceof Resource.IOWrappedException) {
                Resource.IOWrappedException wrappedExc = (Resource.IOWrappedException) (Object) ioe;
                realExc = wrappedExc.getWrappedException();
            }

            // A missing class is only reported, and loading goes on with whatever content was
            // read.
            if (realExc instanceof java.lang.ClassNotFoundException) {
                System.err.println("ASSERT: " + "EMF Load of " + xmiFileURI + " : " + realExc.getMessage());
            } else {
                // Add xmiFileURI to the (localized) message that won't tell me which file was not found
                ioe.printStackTrace();
                // The URI is prefixed to the message because the IO message alone may not name the
                // file.
                IllegalStateException exc = new IllegalStateException(xmiFileURI.toString() +
                        ioe.getLocalizedMessage());
                exc.initCause(ioe);
                throw exc;
            }
        }

        List resContents = resource.getContents();

        if (!resContents.isEmpty()) {
            // Only the first root object is returned; an empty resource returns null.
            EObject obj = (EObject) resContents.get(0);

            // Timestamps are recorded only for the shared set, because isResFileChanged reads only
            // that cache.
            if (resourceSet == getResourceSet()) {
                updateResFileMap(xmiFileURI);
            }

            return obj;
        }

        return null;
    }

    /**
     * Saves an EObject into an XMI file specified by absolute file name
     * @param xmiFile the name of the file to save into
     * @param eObj EObject to be saved
     * @param options (optional) mapping of options.  Can be null.
     */
    public static void saveEObjectToAbsoluteFileLocation(String xmiFile, EObject eObj, Map options) {
        URI uri = createURIFromAbsoluteFileLocation(xmiFile);
        saveEObjectToXMIFile(uri, eObj, options);
    }

    /**
     * Saves an EObject into an XMI file specified by a file uri
     * @param xmiFileURI the name of the file to save into
     * @param eObj EObject to be saved
     * @param options (optional) mapping of options.  Can be null.
     */
    public static void saveEObjectToXMIFile(URI xmiFileURI, EObject eObj, Map options) {
        ResourceSet rSet = getResourceSet();

        if (options != null) {
            Object freshResSet = options.get(useFreshResultSetOption);

            if (freshResSet instanceof Boolean && ((Boolean) freshResSet).booleanValue() == Boolean.TRUE) {
                rSet = makeXMIResourceSet();
            }
        }

        saveEObjectToXMIFile(rSet, xmiFileURI, eObj, options);
    }

    /**
     * Saves an EObject into an XMI file specified by a file uri and a resource set
     * @param rSet the resource set to save from
     * @param xmiFileURI the name of the file to save into
     * @param eObj EObject to be saved
     * @param options (optional) mapping of options.  Can be null.
     */
    public static void saveEObjectToXMIFile(ResourceSet rSet, URI xmiFileURI, EObject eObj, Map options) {
        // Calls toString on the URI, so a null URI fails here with a NullPointerException before
        // any resource is touched.
        xmiFileURI.toString();

        Resource resource = null;

        Resource existingResource = getExistingResource(rSet, xmiFileURI);

        if (existingResource != null) {
            // Resource loaded
            try {
                resource = rSet.getResource(xmiFileURI, true);
            } catch (RuntimeException e) {
                resource = null;
                rSet.getResources().remove(existingResource);
            }
        }

        if (resource == null) {
            resource = rSet.createResource(xmiFileURI);
        } else {
            // The old contents are replaced, so the file holds only eObj after the save.
            resource.getContents().clear();
        }

        resource.getContents().add(eObj);

        try {
            Map ldOptions = getDefaultOptions();

            if (options != null) {
                ldOptions.putAll(options);
            }

            resource.save(ldOptions);
        } catch (IOException ioe) {
            // Add the file URI to the (localized) message that won't tell me
            // which file was not found
            ioe.printStackTrace();
            IllegalStateException exc = new IllegalStateException(xmiFileURI.toString() +
                    ioe.getLocalizedMessage());
            exc.initCause(ioe);
            throw exc;
        }

        if (rSet == getResourceSet()) {
            updateResFileMap(xmiFileURI);
        }
    }

    /**
     * Returns the default options that should be used for both loading and saving XMI
     *
     * @return the default options
     */
    protected static Map getDefaultOptions() {
        // Returns a new map on every call so callers can add to it without changing the defaults.
        Map options = new HashMap();
        options.put(XMLResource.OPTION_DISABLE_NOTIFY, Boolean.TRUE);
        options.put(XMLResource.OPTION_ENCODING, "UTF-8");
        // An unresolved cross-reference makes load and save throw instead of being kept or
        // dropped.
        options.put(XMLResource.OPTION_PROCESS_DANGLING_HREF, XMLResource.OPTION_PROCESS_DANGLING_HREF_THROW);
        options.put(XMLResource.OPTION_DEFER_IDREF_RESOLUTION, Boolean.TRUE);
        return options;
    }

    /**
     * getExistingResource - return a resource from the given resource set that matches the
     *                       specified xmiFileUri.
     * @param resourceSet - the resource set to get the resource from.
     * @param xmiFileUri - the file uri of the xmi file to find the resource for.
     * @return the matching resource in the resource set, possibly none.
     */
    public static Resource getExistingResource(ResourceSet resourceSet, URI xmiFileUri) {
        boolean useList = !(resourceSet instanceof ResourceSetImpl);
        Resource retRes = null;

        // The URI map gives a fast lookup; a scan of the resource list is the fallback when the
        // map is absent or has no entry.
        if (resourceSet instanceof ResourceSetImpl) {
            ResourceSetImpl rSet = (ResourceSetImpl) resourceSet;
            Map uriResMap = rSet.getURIResourceMap();

            // If not null then see if there is a quick return.  If so, then use it.
            if (uriResMap != null) {
                Object objInMap = uriResMap.get(xmiFileUri);
                if (objInMap != null) {
                    if (objInMap instanceof Resource) {
                        retRes = (Resource) objInMap;
                    }
                } else {
                    useList = true;
                }
            } else {
                useList = true;
            } // If you can't do it the quick way...drop down to here.
        }

        // Matching compares URI strings, so equivalent URIs written differently do not match.
        if (useList) {
            String uriString = xmiFileUri.toString();
            List resList = resourceSet.getResources();
            Iterator resourcesIter = resList.iterator();
            while (resourcesIter.hasNext()) {
                Resource currRes = (Resource) resourcesIter.next();
                URI resUri = currRes.getURI();
                String resUriString = resUri.toString();

                if (uriString.equals(resUriString)) {
                    retRes = currRes;
                    break;
                }
            }
        }

        return retRes;
    }

    /**
     * Returns the file absolute file name from a file URI
     *
     * @param xmiFileUri uri referencing the file name
     * @return the absolute file name
     */
    public static String getFileNameFromURI(URI xmiFileUri) {
        String fileName = xmiFileUri.toString();
        return getFileNameFromURIString(fileName);
    }

    public static String getFileNameFromURIString(String fileName) {
        String xmiFileName = fileName;

        // Strips "platform:/resource/" and any leading slash, then resolves the workspace path to
        // a file system location; an unknown member throws IllegalArgumentException.
        if (fileName.startsWith(xmiPlatformResourceURIPrefix)) {
            xmiFileName = fileName.substring(xmiPlatformResourceURIPrefix.length());

            if (xmiFileName.startsWith("/")) {
                xmiFileName = xmiFileName.substring(1);
            }

            // Resolve the workspace-relative path to its file system location
            IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
            root.getLocation().toString();
            IResource res = root.findMember(xmiFileName);

            if (res == null) {
                throw new IllegalArgumentException("Missing: " + xmiFileName);
            }

            xmiFileName = res.getLocation().toString();
        } else if (fileName.startsWith(xmiFileURIPrefix)) {
            xmiFileName = fileName.substring(xmiFileURIPrefix.length());
        }

        return xmiFileName;
    }

    /**
     * Returns last modified time for the absolute file name specified
     *
     * @param xmiAbsoluteFileName the absolute file name
     * @return the last modified time
     */
    public static long getLastModified(String xmiAbsoluteFileName) {
        // Returns 0 if the file is missing or unreadable; isResFileChanged treats 0 as changed.
        long lastFileTime = 0;

        File file = new File(xmiAbsoluteFileName);

        if (file.exists() && file.canRead()) {
            lastFileTime = file.lastModified();
        }

        return lastFileTime;
    }

    /**
     * Returns the XMI resource set (singleton)
     * @return the resource set
     */
    public static ResourceSet getResourceSet() {
        // Lazy and unsynchronized, so concurrent first calls may each build a set.
        if (xmiOnlyResourceSet == null) {
            xmiOnlyResourceSet = makeXMIResourceSet();
            resourceFileMap = new Hashtable();
        }

        return xmiOnlyResourceSet;
    }

    /**
     * Returns true if the disk file specified in fileUri has changed, false
     * otherwise
     *
     * @param xmiFileUri the uri referencing the file
     * @return true if the disk file specified in fileUri has changed, false otherwise.
     */
    public static boolean isResFileChanged(URI xmiFileUri) {
        boolean changed = false;

        long lastFileTime = 0;
        long lastModified = 0;
        // Before getResourceSet has run, resourceFileMap is null and no time is recorded.
        String xmiFileName = getFileNameFromURI(xmiFileUri);
        lastFileTime = getLastModified(xmiFileName);

        if (0 == lastFileTime) {
            changed = true;
        }

        Long lastTimeObj = (resourceFileMap == null) ? null : (Long) resourceFileMap.get(xmiFileName);

        if (lastTimeObj != null) {
            lastModified = lastTimeObj.longValue();
        }

        // Reports a change if no time was recorded or the time differs at all, in either
        // direction.
        if (0 == lastModified || lastFileTime != lastModified) {
            changed = true;
        }

        return changed;
    }

    /**
     * Creates and returns an XMI only resource set.
     * @return the new resource set
     */
    public static ResourceSet makeXMIResourceSet() {
        ResourceSet freshResourceSet = new ResourceSetImpl();

        Resource.Factory.Registry resourceReg = freshResourceSet.getResourceFactoryRegistry();

        Map resourceSetMap = resourceReg.getExtensionToFactoryMap();

        // Create the factory, and register it with the resource reg for all file extensions
        EMFUtilXMIResourceFactoryImpl xmiResourceFactory = new EMFUtilXMIResourceFactoryImpl();
        // The "*" key makes every file extension use the XMI factory.
        resourceSetMap.put("*", xmiResourceFactory);

        return freshResourceSet;
    }

    /**
     * Update the map which keeps track of the last mod time for a given file uri
     *
     * @param xmiFileUri the file uri of XMI FILE
     */
    public static void updateResFileMap(URI xmiFileUri) {
        String xmiFileName = getFileNameFromURI(xmiFileUri);

        long newFileTime;
        Long newFileTimeObj;
        File file = new File(xmiFileName);

        if (file.exists() && file.canRead()) {
            newFileTime = file.lastModified();
            // Records the time on disk now; a missing file removes the entry, so the next check
            // reports a change.
            newFileTimeObj = new Long(newFileTime);
            resourceFileMap.put(xmiFileName, newFileTimeObj);
        } else {
            resourceFileMap.remove(xmiFileName);
        }
    }
}
