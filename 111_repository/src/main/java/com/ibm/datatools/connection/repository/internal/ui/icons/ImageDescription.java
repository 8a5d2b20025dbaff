/*
 * Builds JFace image descriptors for this plugin's icons from "platform:/plugin" URLs under its
 * icons folder, one public getter per icon file.
 */
package com.ibm.datatools.connection.repository.internal.ui.icons;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;

public class ImageDescription {

	private static ImageDescriptor getDescriptor(
		String urlPath
	) {
		ImageDescriptor descriptor = null;

		try {
			descriptor = ImageDescriptor.createFromURL(
				new URL(
					"platform:/plugin/com.ibm.datatools.connection.repository.ui/icons/" + urlPath
				)
			);
		} catch(MalformedURLException e) {
			e.printStackTrace();
		}

		return descriptor;
	}

	public static ImageDescriptor getCriticalProblemDescriptor(
	) {
		return getDescriptor("critical_problem.gif");
	}
	
	public static ImageDescriptor getWarningProblemDescriptor(
	) {
		return getDescriptor("warning_problem.gif");
	}

	public static ImageDescriptor getRepositoryConnectionDescriptor(
	) {
		return getDescriptor("repository_connection.gif");
	}
	
}
