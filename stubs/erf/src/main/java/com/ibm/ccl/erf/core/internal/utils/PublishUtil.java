// Stands in for com.ibm.ccl.erf.core.internal.utils.PublishUtil of another product's report framework (not
// served).
package com.ibm.ccl.erf.core.internal.utils;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

public class PublishUtil {

	/**
	 * The natures of the workspace project a model element's file is in (none outside the workspace); its file
	 * extension is put into fileExt[0].
	 */
	public static String[] getNaturesAndExt(EObject target, String[] fileExt) {
		URI uri = target.eResource() == null ? null : target.eResource().getURI();
		if (fileExt != null && fileExt.length > 0)
			fileExt[0] = uri == null ? null : uri.fileExtension();
		if (uri == null || !uri.isPlatformResource() || uri.segmentCount() < 2)
			return new String[0];
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(URI.decode(uri.segment(1)));
		try {
			return project.isOpen() ? project.getDescription().getNatureIds() : new String[0];
		} catch (Exception e) {
			return new String[0];
		}
	}
}
