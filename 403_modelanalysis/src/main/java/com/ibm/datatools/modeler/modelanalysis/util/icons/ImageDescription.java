package com.ibm.datatools.modeler.modelanalysis.util.icons;

import com.ibm.datatools.modeler.modelanalysis.util.resources.ImagePath;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * This creates ImageDescription for used as icons in plugin
 */
public class ImageDescription
{
	/**
	 * @param path the relative path in the icons folder image will be made
	 *            from
	 * @return the ImageDescriptor described by the path given
	 */
	private static ImageDescriptor getDescriptor(String path)
	{
		// Resolves the path relative to this class's package, so the icon files must sit beside
		// ImageDescription in the same package folder.
		return ImageDescriptor.createFromFile(ImageDescription.class, path);
	}

	/**
	 * @return ImageDescriptor for export
	 */
	public static ImageDescriptor getExportDescriptor()
	{
		// Returns a fresh descriptor on each call; callers may cache it.
		return getDescriptor(ImagePath.EXPORT_ICON);
	}

	/**
	 * @return ImageDescriptor for show in model explorer
	 */
	public static ImageDescriptor getShowInExplorerDescriptor()
	{
		return getDescriptor(ImagePath.EXPLORER_ICON);
	}
}
