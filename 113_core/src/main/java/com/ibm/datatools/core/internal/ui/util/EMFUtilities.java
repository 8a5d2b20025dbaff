package com.ibm.datatools.core.internal.ui.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 
 * This class provides a number of utility functions designed directly for the
 * Value adds for the Data Tools Platform
 * 
 * 
 */
public class EMFUtilities {

	private static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
	
	/**
	 * resourceMap maps an EMF Resource to its IFile and fileMap maps an IDE resource back to its
	 * EMF Resource; cleanUp and updateResourceURI keep the two maps in step.
	 */
	private static Map resourceMap = new HashMap();
	private static Map fileMap = new HashMap();

	public static String getResourcePath(Resource resource) {
		int i;
		int n;
		String fileName = "";
		String[] segments = resource.getURI().segments();
		// Segment 0 is skipped, so for a platform:/resource/proj/dir/a.xmi URI the result is the
		// separator-joined "proj", "dir" and "a.xmi" with a leading separator, the same form as
		// IPath.toOSString on a full path.
		for (i = 1, n = segments.length; i < n; ++i) {
			// A segment that already holds a separator is appended as it stands, so no second
			// separator is put in front of it.
			fileName += (segments[i].indexOf(File.separator) != -1) ? segments[i] : File.separator + segments[i];
		}
		return URI.decode(fileName);
	}

	/**
	 * Remove the general file resource path from a resource string. If the
	 * string isn't resource based just return the same string that was passed in.
	 * 
	 * 
	 * @param filePath
	 * @return
	 */
	private static String trimPathFromResource(String filePath) {

		// The longest prefix is tested first, so "platform:/resource/\" loses all 20 of its
		// characters rather than only the 19 of the shorter prefix.
		if (filePath != null)
			if (filePath.startsWith("platform:/resource/\\"))
				return filePath.substring(20);
			else if (filePath.startsWith("platform:/resource/"))
				return filePath.substring(19);
			else if (filePath.startsWith("platform:/resource"))
				return filePath.substring(18);
		return filePath;
	}

	/**
	 * URI'S can have a # fragment that specifies a path location, so remove it so
	 * we can compare the path of the file itself.
	 * 
	 * @param uri
	 * @return
	 */
	private static String trimPathFromFragment(String uri) {
		if (uri != null && uri.indexOf('#') != -1)
			return uri.substring(0, uri.indexOf('#'));
		return uri;
	}

	/**
	 * Replace the / separators in the path with File.separator, so that paths
	 * written with either separator can be compared as the same file.
	 * 
	 * @param uri
	 * @return
	 */
	private static String setCompliantSeparator(String uri) {
		if (uri != null && uri.indexOf('/') != -1) {

			String tMyString = uri;
			StringTokenizer tokens = new StringTokenizer(tMyString, "/");

			// StringTokenizer drops empty tokens, so leading and repeated slashes vanish: "/a//b"
			// becomes "a" + separator + "b".
			uri = tokens.nextToken();
			while (tokens.hasMoreElements()) {
				uri += File.separator + tokens.nextElement();
			}
			return uri;
		}
		return uri;
	}

	/**
	 * Compare 2 file to see if they are the same file.
	 * 
	 * @param uri1
	 * @param uri2
	 * @return
	 */
	private static boolean compareTo(URI uri1, URI uri2) {
		// we'll check both URI's and if any match, return true

		// get rid of the platform:/resource/ if it existed in the URI
		String file1Path = trimPathFromResource(uri1.toString());
		String file2Path = trimPathFromResource(uri2.toString());

		// remove fragment # paths.
		file1Path = trimPathFromFragment(file1Path);
		file2Path = trimPathFromFragment(file2Path);

		// Find any / occurances and transform them to File.separators
		file1Path = setCompliantSeparator(file1Path);
		file2Path = setCompliantSeparator(file2Path);

		// check if the file paths are equal.
		if ((file1Path != null && file1Path.equals(file2Path)) || segmentsEqual(uri1, uri2))
			return true;

		return false;
	}

	private static boolean segmentsEqual(URI uri1, URI uri2) {
		// if the size of the segments list isn't the same, then they cant be
		// the same.
		if (uri1.segmentCount() != uri2.segmentCount())
			return false;

		// now go through the segments and see if each one is the same
		int len = uri1.segments().length;
		// The counts are already known to be equal here, so segment(i) on the second URI stays in
		// range.
		for (int i = 0; i < len; i++)
			if (!uri1.segments()[i].equals(uri2.segment(i)))
				return false;

		return true;
	}

	
	public static void cleanUp(Resource resource, IResource ideResource, boolean removeFromResourceSet) {
		// Both maps are cleared before the set is touched, so a later lookup cannot return a
		// Resource that has been unloaded.
		if (fileMap.containsKey(ideResource))
			fileMap.remove(ideResource);
		if (resourceMap.containsKey(resource))
			resourceMap.remove(resource);
		if (removeFromResourceSet)
			cleanUpResourceSet(resource);
	}

	public static void cleanUpResourceSet(List resources) {
		for (Iterator iterator = resources.iterator(); iterator.hasNext();) {
			Resource removeResourceFromSet = (Resource) iterator.next();
			cleanUpResourceSet(removeResourceFromSet);
		}
	}

	/**
	 * Remove the resource from the EMF Resource set. If the resource is also
	 * loaded, then unload it and then remove also.
	 * 
	 * @param resource the EMF Resource we are cleaning up and removing.
	 */
	public static void cleanUpResourceSet(Resource resource) {
	    
		EList resources = DataToolsPlugin.getDefault().getResourceSet().getResources();
		for (Iterator iterator = resources.iterator(); iterator.hasNext();) {
			Resource tmpResource = (Resource) iterator.next();
			// Besides the given resource, any resource with empty contents in the set is unloaded
			// and removed too.
			if (tmpResource.equals(resource) || tmpResource.getContents().isEmpty()) {
				if(tmpResource.isLoaded()) {
					tmpResource.unload();
				}
				// Removal goes through the iterator so that the EList can be changed while it is
				// walked.
				iterator.remove();
			}
		}
	}

	/**
	 * Check whether the group ID of the object starts with "core.".
	 * 
	 * @param child
	 * @return
	 */
	public static boolean isGroupIDOK(Object child) {
		if(child instanceof EObject) {
			String groupID = containmentService.getGroupId((EObject) child);
			// Null group IDs and any object that is neither an EObject nor an IVirtualNode give
			// false.
			if (groupID != null && groupID.startsWith("core."))
				return true;
			return false;
		}else if(child instanceof IVirtualNode) {
			String groupID = ((IVirtualNode) child).getGroupID();
			if (groupID != null && groupID.startsWith("core."))
				return true;
			return false;
		}
		return false;
	}


	/**
	 * Load the emf Resource by opening it through the editor service. An editor that waits for
	 * the Data Project Explorer to open its model leaves the resource unloaded: it is then read
	 * from its file.
	 * 
	 * @param resource
	 * @return
	 */
	private static Resource load(Resource resource) {
		IDataToolsUIServiceManager.INSTANCE.getEditorService().openFile(resource);
		if (!resource.isLoaded()) {
			try {
				resource.load(null);
			} catch (IOException e) {
				Logger.log(resource, e, CoreUIDebugOptions.LOG_EDITOR);
			}
		}
		return resource;
	}

	/**
	 * See if the 2 caches are clear or not.
	 * 
	 * @return true if they are, false otherwise
	 */
	public static boolean isCacheClear() {
		if (fileMap.size() == 0 && resourceMap.size() == 0)
			return true;
		return false;
	}

	/**
	 * check to see if the specified EObject is contained somewhere within
	 * <passedInEObjectRoot> parent hierarchy.
	 * 
	 * @param passedInEObject
	 * @param passedInEObjectRoot
	 * @return
	 */
	public static boolean isContained(EObject passedInEObject, EObject passedInEObjectRoot) {
		
	    EObject tempEObjectRootParent = passedInEObjectRoot;
		// Only the ancestors of the root are checked; the root itself is never compared, so
		// passing the same object twice gives false.
		while ((tempEObjectRootParent = containmentService.getContainer(tempEObjectRootParent))!= null) {
			if (passedInEObject.equals(tempEObjectRootParent)) {
				return true;
			}
		}
		return false;
	}

	public static ArrayList getRelatedOpenObjects(EObject root) {
		return ChangeUtilities.getRelatedOpenObjects(root);
	}

	/**
	 * Clean up all data pertaining to the EMF Resource, and remove from the Resource
	 * Set.
	 * 
	 * @param resource the emf resource we are cleaning (removing from the Resource Set and removing all the caches
	 */
	public static void cleanUpAndRemoveFromResourceSet(Resource resource) {
		// getIFile may fill resourceMap just before cleanUp removes that entry again; a null IFile
		// leaves fileMap untouched.
		cleanUp(resource, getIFile(resource), true);
	}
	
	/**
	 * clean Up all data pertaining to the IDE Resource, and remove from the Resource Set.
	 * @param resource
	 */
	public static void cleanUpAndRemoveFromResourceSet(IResource resource) {
		cleanUp(getEMFResource(resource), resource, true);
	}
	
	/**
	 * Convert the OS path string to a platform string for use in the EMF Resource
	 * 
	 * @param filePath
	 * @return
	 */
	private static String convertPath(String filePath) {

		// A single leading backslash is dropped, and empty tokens vanish, so "\proj\a.xmi" becomes
		// "proj/a.xmi".
		filePath = filePath.startsWith("\\") ? filePath.substring(1) : filePath;
		StringTokenizer t = new StringTokenizer(filePath, "\\");
		filePath = null;
		while (t.hasMoreElements()) {
			filePath = (filePath == null) ? t.nextToken() : filePath + "/" + t.nextToken();
		}
		return filePath;
	}
	
	/**
	 * Take an existing Resource from the EMF Resource Set, and change its ResourceURI
	 * to reflect the new Location of the Resource in the Workspace.
	 * 
	 * @param resource
	 * @param oldIdeResource
	 * @param newIdeResource
	 */
	public static void updateResourceURI(Resource resource, IResource oldIdeResource, IResource newIdeResource) {
		// The old mappings go first and the set is left alone (false); both maps then point at the
		// new location before the URI changes.
		cleanUp(resource, oldIdeResource, false);
		resourceMap.put(resource, newIdeResource);
		fileMap.put(newIdeResource, resource);
		URI resourceURI = URI.createPlatformResourceURI(convertPath(newIdeResource.getFullPath().toOSString()));
		resource.setURI(resourceURI);
	}

	/**
	 * See if the Resource storing the passed in Object actually has a place in the Resource Set.
	 * 
	 * @param sqlObject
	 * @return
	 */
	public static boolean hasResourceInResourceSet(EObject sqlObject) {
		EObject rootObject = SQLObjectUtilities.getRoot(sqlObject);
		Resource mResource = null;
		if (rootObject != null)
			mResource = rootObject.eResource();
		if (mResource != null) {
			Iterator iterator = DataToolsPlugin.getDefault().getResourceSet().getResources().iterator();
			// Reference equality through equals, so a different Resource with the same URI does
			// not count.
			while (mResource != null && iterator.hasNext()) {
				if (mResource.equals(iterator.next())) {
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Get the IFile from the registered Resources cache. If its not there, then create a new one


	 * @param emfResource
	 * @return
	 */
	public static IFile getIFile(Resource emfResource) {
		if (emfResource != null) {
			if (resourceMap.containsKey(emfResource))
				return (IFile) resourceMap.get(emfResource);
			else {
				String tFile = getResourcePath(emfResource);
				IFile f = null;
				//if there is no file path, then just return null.
				if (tFile == null || tFile.equals(""))
					return f;
				
				IPath p = new Path(tFile);
				//if the EMF Resource has no IDE Resource, then such is the way of the world and a null will suffice 
				if (p.segmentCount() < 2) {
					return f;
				}
				
				f = EclipseUtilities.getWorkspaceRoot().getFile(p);
				// A file in a missing project gives null and is not cached, so the lookup runs
				// again on the next call.
				if (f == null || f.getProject() == null || !f.getProject().exists())
					return null;
				resourceMap.put(emfResource, f);
				return f;
			}
		}
		return null;
	}

	/**
	 * Get the EMF Resource. If it is in the Resource Set, then return it. If it isn't,
	 * then create and register a new EMF Resource in the Resource Set.
	 * 
	 * @param u the EMF URI
	 * @return
	 */
	public static Resource getOrLoadEMFResource(URI u) {
		EList resources = DataToolsPlugin.getDefault().getResourceSet().getResources();
		Iterator i = resources.iterator();
		while (i.hasNext()) {

			Resource r = (Resource) i.next();
			if (compareTo(r.getURI(), u)) {
				// An entry found but not yet loaded is opened through the editor service before it
				// is returned.
				if (r.isLoaded() == false) {
					load(r);
				}
				
				return r;
			}
		}

		// The fragment is trimmed, so URIs that differ only after '#' share one Resource.
		return load(DataToolsPlugin.getDefault().getResourceSet().createResource(u.trimFragment()));
	}
	
	/**
	 * Get the EMF Resource if it is already in the Resource Set, and is currently loaded.
	 * 
	 * @param u
	 * @return
	 */
	public static Resource getEMFResource(URI u) {
		EList resources = DataToolsPlugin.getDefault().getResourceSet().getResources();
		Iterator i = resources.iterator();
		while (i.hasNext()) {
			Resource r = (Resource) i.next();
			if (compareTo(r.getURI(), u)) {
				if (r.isLoaded() == false) {
					return null;
				}
				return r;
			}
		}
		return null;
	}

	/**
	 * Get the EMF Resource for the IDE Resource from the cache, or find it in the Resource Set.
	 * @param i
	 * @return
	 */
	public static Resource getEMFResource(IResource i) {
		if (i == null)
			return null;
		if (fileMap.containsKey(i))
			return (Resource) fileMap.get(i);
		else {
			EList resources = DataToolsPlugin.getDefault().getResourceSet().getResources();
			String fileName = i.getLocation() != null ? i.getLocation().toOSString() : null;
			String pathName = i.getFullPath().toOSString();
			Iterator iter = resources.iterator();
			while (iter.hasNext()) {
				Resource r = (Resource) iter.next();
				// A matching file-system location is preferred. When the IDE resource has no
				// location or the URI is not a file URI, the workspace full path is compared with
				// getResourcePath instead.
				if (fileName != null && r.getURI().toFileString() != null) {
					if (r.getURI().toFileString().equals(fileName)) {
						fileMap.put(i, r);
						return r;
					}
				} else if (getResourcePath(r).equals(pathName)) {
					fileMap.put(i, r);
					return r;
				}
			}
		}
		return null;
	}

}
