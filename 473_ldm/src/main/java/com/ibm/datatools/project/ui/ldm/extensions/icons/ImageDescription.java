package com.ibm.datatools.project.ui.ldm.extensions.icons;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

import com.ibm.datatools.project.ui.ldm.internal.extensions.util.ImagePath;

/**
 * Image descriptors of the logical model extensions: the link icons of loaded and unloaded
 * imports and partitions from this plug-in's icons folder, the delete and error images from the
 * workbench's shared images.
 */
public class ImageDescription {

	private static ImageDescriptor getDescriptor(String fileName) {
		try {
			return ImageDescriptor.createFromURL(new URL(ImagePath.LDM_EXTENSIONS_UI_URL + fileName));
		} catch (MalformedURLException e) {
			return ImageDescriptor.getMissingImageDescriptor();
		}
	}

	public static ImageDescriptor getLoadedOwnedLinkDescriptor() {
		return getDescriptor(ImagePath.LOADED_OWNED_LINK);
	}

	public static ImageDescriptor getUnloadedLinkDescriptor() {
		return getDescriptor(ImagePath.UNLOADED_OWNED_LINK);
	}

	public static ImageDescriptor getDeleteDescriptor() {
		return PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_DELETE);
	}

	public static ImageDescriptor getErrorDecorationDescriptor() {
		return PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_DEC_FIELD_ERROR);
	}
}
