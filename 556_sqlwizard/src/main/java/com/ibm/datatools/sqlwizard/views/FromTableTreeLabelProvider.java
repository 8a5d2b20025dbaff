package com.ibm.datatools.sqlwizard.views;

import com.ibm.datatools.sqlwizard.utils.SWItemProvider;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * This class is responsible for giving the labels for the tree control in the
 * Advanced page of the query wizard.
 *
 */
public class FromTableTreeLabelProvider extends LabelProvider {
	/**
	 * Get the image to display for a node in the tree
	 */
	public Image getImage(Object element) {
		Image img = null;

		if (element instanceof SWItemProvider) {
			// Each call creates a new Image from the descriptor; the cast requires getImage to
			// return an ImageDescriptor.
			img = ((ImageDescriptor) ((SWItemProvider) element).getImage()).createImage();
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
