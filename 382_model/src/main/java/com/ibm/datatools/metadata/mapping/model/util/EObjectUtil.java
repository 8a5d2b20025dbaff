package com.ibm.datatools.metadata.mapping.model.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Helpers on the objects of the mapped models.
 */
public class EObjectUtil {
	/**
	 * The location of the file that holds the object: its workspace path for a workspace
	 * resource, its file system path for a file, else its resource's URI; null for an object in no
	 * resource.
	 */
	public static String getFileLocation(EObject object) {
		if (object == null) return null;
		Resource resource = object.eResource();
		if (resource == null || resource.getURI() == null) return null;
		URI uri = resource.getURI();
		if (uri.isPlatformResource()) return uri.toPlatformString(true);
		if (uri.isFile()) return uri.toFileString();
		return uri.toString();
	}
}
