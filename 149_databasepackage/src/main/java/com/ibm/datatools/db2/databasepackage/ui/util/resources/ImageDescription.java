package com.ibm.datatools.db2.databasepackage.ui.util.resources;

import org.eclipse.jface.resource.ImageDescriptor;

/** Images of the database package actions, from this plug-in's icons folder. */
public class ImageDescription {

	private ImageDescription() {
	}

	/** The rebind action's image (icons/rebind_package.gif); the missing image where there is none. */
	public static ImageDescriptor getRebindPackageDescriptor() {
		java.net.URL url = ImageDescription.class.getResource("/icons/rebind_package.gif"); //$NON-NLS-1$
		return url == null ? ImageDescriptor.getMissingImageDescriptor() : ImageDescriptor.createFromURL(url);
	}
}
