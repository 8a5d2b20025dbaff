package com.ibm.datatools.project.dev.util;

import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * This class provides a set of convenience methods for acquiring EMF resources
 * and the IResources associated with them. It knows how to track changes to the
 * resource set and it's associated resources that occur due to editing, resource
 * load and resource unload. The preferred way to access resources and resource
 * sets is through this API. However, when a resource is not in the resource set
 * for any reason this API provides helper methods for coercing the EMF Resource
 * object to an IResource object (WorkspaceResource) in preperation for editing
 * and retrieval of the underlying EMF Resource object for saving.</br>
 */
public class EMFUtilities2 {
    /**
     * Created lazily and shared by every caller; the two maps below cache lookups in both
     * directions between EMF resources and workspace files.
     */
    private static ResourceSet resourceSet;
    private static Map resourceMap = new HashMap();
    private static Map fileMap = new HashMap();

    /**
     * Returns a resource set for use as a globally managed thread ResourceSet.
     * 
     * @return ResourceSet - The shared global managed ResourceSet.
     */
    public static ResourceSet getResourceSet() {
        if (resourceSet == null)
            resourceSet = new ResourceSetImpl();
        return resourceSet;
    }

    /**
     * Returns the IWorkspaceRoot for the current workspace root.
     * 
     * @return the workspace root
     */
    public static IWorkspaceRoot getWorkspaceRoot() {
        return ResourcesPlugin.getWorkspace().getRoot();
    }

    /**
     * Returns the path of the given emf resource without the first URI
     * segment, joined with the file system separator.
     * 
     * <br>
     * Eg:-
     * 
     * </br> Given : platform:/resource/MyProject/Folder/file.sql Would return:
     * /MyProject/Folder/file.sql (with the platform separator)
     * 
     * @param emfResource
     *            - EMF resource.
     * @return String - The path without the first segment.
     */
    public static String getResourcePath(Resource emfResource) {
        // The first segment is skipped, so for platform:/resource/P/F/a.sql the segments are
        // resource, P, F, a.sql and the result is /P/F/a.sql with the platform separator. A URI
        // with no segments gives "".
        String path = "";
        String[] segments = emfResource.getURI().segments();
        int size = segments.length;

        for (int i = 1; i < size; i++) {
            // A segment that already holds the separator is appended with no separator in front of
            // it.
            if (segments[i].indexOf(File.separator) != -1) {
                path += segments[i];
            } else {
                path += File.separator + segments[i];
            }
        }
        return path;
    }

    /**
     * Removes the <code>platform:/</code> protocol and
     * <code>resource</code> context from the path if present.
     * 
     * @param uriString
     * @return - String path with protocol and resource context
     *         removed.
     */
    private static String trimPathFromResource(String uriString) {
        if (uriString != null) {
            // The longest prefix is tested first, so the back slash form loses all 20 characters
            // and is not caught by the shorter 19 character test.
            if (uriString.startsWith("platform:/resource/\\")) {
                return uriString.substring(20);
            } else if (uriString.startsWith("platform:/resource/")) {
                return uriString.substring(19);
            } else if (uriString.startsWith("platform:/resource")) {
                return uriString.substring(18);
            }
        }
        return uriString;
    }

    /**
     * Trims any fragement or real URI fragements from the given String path.
     * 
     * @param uriString
     *            - The string denoting a URI.
     * @return -Entire string before the # fragment indicator or the entire URI
     *         string if the indicator is absent.
     */
    private static String trimPathFromFragment(String uriString) {
        if (uriString != null && uriString.indexOf('#') != -1)
            return uriString.substring(0, uriString.indexOf('#'));
        return uriString;
    }

    /**
     * Converts a non-platform compliant separator such as '/' to the platform
     * compliant separator for the underlying file system.
     * 
     * @param uriString -
     *            The uri as a string.
     * @return String - The path with the compliant separators.
     */
    private static String setCompliantSeparator(String uriString) {
        // For a/b/c this gives a, b and c joined with File.separator. Leading, trailing and
        // repeated slashes are dropped because the tokenizer skips empty tokens.
        if (uriString != null && uriString.indexOf('/') != -1) {
            String fixedUri = null;
            StringTokenizer strToken = new StringTokenizer(uriString, "/"); //$NON-NLS-1$
            fixedUri = strToken.nextToken();
            while (strToken.hasMoreElements()) {
                fixedUri += File.separator + strToken.nextElement();
            }
            return fixedUri;
        }
        return uriString;
    }

    /**
     * Compares the URIs by their workspace paths (without protocol and
     * fragment) or by their segments.
     * 
     * @return - Returns true if the paths or the segments of the URIs are equal.
     */
    private static boolean compareTo(URI thisURL, URI urlToCompareTo) {
        String thisURLToString = trimPathFromResource(thisURL.toString());
        String toCompareToString = trimPathFromResource(urlToCompareTo.toString());
        thisURLToString = trimPathFromFragment(thisURLToString);
        toCompareToString = trimPathFromFragment(toCompareToString);
        thisURLToString = setCompliantSeparator(thisURLToString);
        toCompareToString = setCompliantSeparator(toCompareToString);

        // The paths are compared after the protocol, the fragment and the separator form are
        // removed, so a platform URI and a plain path to the same file match; equal segments also
        // count as a match.
        if ((thisURLToString != null && thisURLToString.equals(toCompareToString))
                || segmentsEqual(thisURL, urlToCompareTo))
            return true;
        return false;
    }

    /**
     * Checks to determine if all segments of the URIs match.
     * 
     * @param uri
     * @param compareUri
     * @return boolean - true if both URIs have the same path segement(s) else
     *         false.
     */
    private static boolean segmentsEqual(URI uri, URI compareUri) {
        // The counts are checked first so that compareUri.segment(i) is always in range in the
        // loop.
        if (uri.segmentCount() != compareUri.segmentCount())
            return false;
        int size = uri.segments().length;
        for (int i = 0; i < size; i++) {
            if (!uri.segments()[i].equals(compareUri.segment(i)))
                return false;
        }
        return true;
    }

    /**
     * Cleans up the resource maps. If requested, also removes the given
     * resource and every resource with empty contents from the shared
     * resourceSet.
     * 
     * @param emfResource
     */
    public static void cleanUp(Resource emfResource,
            IResource workspaceResource, boolean removeFromResourceSet) {
        // Both map entries are dropped even when the resource stays in the resource set.
        if (fileMap.containsKey(workspaceResource)) {
            fileMap.remove(workspaceResource);
        }
        if (resourceMap.containsKey(emfResource)) {
            resourceMap.remove(emfResource);
        }

        if (removeFromResourceSet) {
            Resource emfResourceToMatch;
            EList list = getResourceSet().getResources();
            Resource r;
            for (Iterator i = list.iterator(); i.hasNext();) {
                r = (Resource) i.next();
                emfResourceToMatch = r;
                // Besides the given resource, every resource in the set with empty contents is
                // removed too, including ones that belong to other callers.
                if (emfResourceToMatch.equals(emfResource)
                        || r.getContents().isEmpty())
                    i.remove();
            }
        }
    }

    /**
     * Opens the given EMF Resource through the editor service.
     * 
     * @param emfResource
     * @return Resource - the given resource.
     */
    private static Resource load(Resource emfResource) {
        IDataToolsUIServiceManager.INSTANCE.getEditorService().openFile(emfResource);
        return emfResource;
    }

    /**
     * Checks to see if the fileMap and resourceMap caches are cleared. If
     * either are not zero then <code>false</code> is returned.
     * 
     * @return boolean.
     */
    public static boolean isCacheClear() {
        // Both caches have to be empty for this to return true.
        if (fileMap.size() == 0 && resourceMap.size() == 0)
            return true;
        return false;
    }

    /**
     * Causes the local maps to remove the entry and instructs the resourceSet
     * to do the same.
     * 
     * @param emfResource
     */
    public static void cleanUpAndRemoveFromResourceSet(Resource emfResource) {
        cleanUp(emfResource, getIFile(emfResource), true);
    }

    /**
     * Causes the local maps to remove the entry and instructs the resourceSet
     * to do the same.
     * 
     * @param workspaceResource
     */
    public static void cleanUpAndRemoveFromResourceSet(IResource workspaceResource) {
        cleanUp(getEMFResource(workspaceResource), workspaceResource, true);
    }

    /**
     * Converts paths from MS Windows separators to '/' separators.
     * 
     * @param fullPath
     * @return String - The string with the converted path.
     */
    private static String convertPath(String fullPath) {
        // A leading back slash is dropped and the rest is joined with '/', so \P\F\a.sql becomes
        // P/F/a.sql. An input made only of back slashes returns null.
        fullPath = fullPath.startsWith("\\") ? fullPath.substring(1) //$NON-NLS-1$
                : fullPath;
        StringTokenizer strToken = new StringTokenizer(fullPath, "\\"); // $NON-NLS-1$
        fullPath = null;
        while (strToken.hasMoreElements()) {
            fullPath = (fullPath == null) ? strToken.nextToken() : fullPath
                    + "/" + strToken.nextToken(); //$NON-NLS-1$
        }
        return fullPath;
    }

    /**
     * Causes the local maps to update the entries with the new workspace
     * resource and instructs the resourceSet to do the same. Updates are
     * nessecary in the event a rename or move operation is performed on the
     * resource.
     * 
     * @param emfResource
     */
    public static void updateResourceURI(Resource emfResource,
            IResource oldResource, IResource newResource) {
        // The old file entry is removed before the new pairs are put, so that the cache never maps
        // the old path to this resource.
        cleanUp(emfResource, oldResource, false);
        resourceMap.put(emfResource, newResource);
        fileMap.put(newResource, emfResource);
        URI uri = URI.createPlatformResourceURI(
                        convertPath(newResource.getFullPath().toOSString()));
        emfResource.setURI(uri);
    }

    /**
     * Checks to see if given emfresource is in the resource set.
     * 
     * @param eobject
     * @return boolean - true if the resource is found else false.
     */
    public static boolean hasResourceInResourceSet(EObject eobject) {
        Resource emfResourceToMatch = eobject.eResource();
        Resource r;
        EList list = getResourceSet().getResources();
        Iterator it = list.iterator();
        // A detached object has a null eResource and returns false without scanning the set.
        while (emfResourceToMatch != null && it.hasNext()) {
            r = (Resource) it.next();
            if (emfResourceToMatch.equals(r))
                return true;
        }
        return false;
    }

    /**
     * Returns the IResouce for the given EMF Resoure.
     * 
     * @param emfResource
     * @return IFile - The workspace resource.
     */
    public static IFile getIFile(Resource emfResource) {
        if (emfResource == null) return null;
        // A cached entry is returned without checking that the file still exists.
        if (resourceMap.containsKey(emfResource))
            return (IFile)resourceMap.get(emfResource);

        String path = getResourcePath(emfResource);
        IFile file = null;
        if (path != null && !path.equals("")) { //$NON-NLS-1$
            IPath ipath = new Path(path);
            // Only paths with at least a project and a file segment name a file; a path of one
            // segment would be a project, so nothing is returned or cached for it.
            if (ipath.segmentCount() >= 2) {
                file = getWorkspaceRoot().getFile(ipath);
                if (file != null)
                    resourceMap.put(emfResource, file);
            }
        }
        return file;
    }
    
    /**
     * A helper method to return an EMF Resource. If the resource is already
     * in the EMF Resourceset, it is returned (loaded first if needed),
     * otherwise it is created in the global resourceSet and loaded before
     * returning.
     * 
     * @param emfResourceURI
     * @return Resource - the EMF Resource. 
     */
    public static Resource getOrLoadEMFResource(URI emfResourceURI) {
        Resource rsc;
        Iterator entries = getResourceSet().getResources().iterator();
        while (entries.hasNext()) {
            rsc = (Resource)entries.next();
            // Matching uses compareTo, so a URI that differs only by protocol form or fragment
            // finds the same resource.
            if (EMFUtilities2.compareTo(rsc.getURI(), emfResourceURI)) {
                if (! rsc.isLoaded()) {
                    load(rsc);
                }
                return rsc;
            }
        }
        // The fragment is trimmed so that the new resource stands for the whole file rather than
        // for an object inside it.
        return load(getResourceSet().createResource(emfResourceURI.trimFragment()));
    }

    /**
     * A helper method to return a loaded EMF Resource by iterating through the
     * global resourceSet which contains the given URI.
     * 
     * @param emfResourceURI
     * @return the matching loaded resource, or null
     */
    public static Resource getEMFResource(URI emfResourceURI) {
        Resource rsc;
        Iterator entries = getResourceSet().getResources().iterator();
        while (entries.hasNext()) {
            rsc = (Resource) entries.next();
            if (EMFUtilities2.compareTo(rsc.getURI(), emfResourceURI)) {
                    // A matching resource that is not loaded returns null; the loop does not go on
                    // to look for another match.
                    if (!rsc.isLoaded()) {
                        return null;
                    }
                return rsc;
            }
        }
        return null;
    }

    /**
     * If the IFile exists in the resourceSet, returns the EMF Resource. If the
     * Resource was loaded explicitly (not through the shared resourceSet), then
     * this method will return null.
     * 
     * @param ifile -
     *            IFile resource to attempt to acquire.
     * @return Resource - The related EMF Resource object.
     */
    public static Resource getEMFResource(IResource ifile) {
        if (ifile == null) return null;
        // The cache is checked first; entries are only removed through cleanUp or
        // updateResourceURI.
        if (fileMap.containsKey(ifile))
            return (Resource) fileMap.get(ifile);
        
        Resource emfResourceToMatch;
        Resource r;
        EList list = getResourceSet().getResources();

        // resourceLocation is null when the resource has no local file system location
        String resourceLocation = ifile.getLocation() != null ? ifile
                .getLocation().toOSString() : null;
        String resourcePath = ifile.getFullPath().toOSString();
        String emfResFileName;
        URI uri;
        for (Iterator i = list.iterator(); i.hasNext();) {
            emfResourceToMatch = (Resource) i.next();
            uri = emfResourceToMatch.getURI();
            emfResFileName = uri != null ? uri.toFileString() : null;
            // When both file system paths are known, only those paths are compared and the
            // workspace path test is skipped for that entry.
            if (resourceLocation != null && emfResFileName != null) {
                if (emfResFileName.equals(resourceLocation)) {
                    fileMap.put(ifile, emfResourceToMatch); 
                    return emfResourceToMatch;
                } else {
                    continue;
                }
            }

            if (getResourcePath(emfResourceToMatch).equals(resourcePath)) {
                fileMap.put(ifile, emfResourceToMatch); 
                return emfResourceToMatch;
            }
        }

        return null;
    }
}
