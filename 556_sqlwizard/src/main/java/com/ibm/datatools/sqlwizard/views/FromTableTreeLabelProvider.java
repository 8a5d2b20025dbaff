package com.ibm.datatools.sqlwizard.views;

import com.ibm.datatools.sqlwizard.utils.SWItemProvider;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is responsible for giving the labels for the tree control in the
 * Advanced page of the query wizard.
 *
 */
public class FromTableTreeLabelProvider extends LabelProvider {
	private final Map<ImageDescriptor, Image> imageCache = new HashMap<ImageDescriptor, Image>();

	/**
	 * Dispose the images created by this label provider
	 */
	public void dispose() {
		for (Image cached : imageCache.values()) {
			cached.dispose();
		}
		imageCache.clear();
		super.dispose();
	}
	/**
	 * Get the image to display for a node in the tree
	 */
	public Image getImage(Object element) {
		Image img = null;

		if (element instanceof SWItemProvider) {
			// Images are created once per descriptor and reused; the cast requires getImage to
			// return an ImageDescriptor.
			ImageDescriptor desc = (ImageDescriptor) ((SWItemProvider) element).getImage();
			img = imageCache.get(desc);
			if (img == null) {
				img = desc.createImage();
				imageCache.put(desc, img);
			}
		}

		return img;
	}

	/**
	 * Get the text for a node in the tree
	 */
	public String getText(Object element) {
		// Elements that are not SWItemProviders get an empty label.
		String str = "";
		if (element instanceof SWItemProvider) {
			str = ((SWItemProvider) element).getText();
		}
		return str;
	}
}
