/*
 * Supplies viewer images for OperationFolder elements and builds a new Image on every call.
 */
package com.ibm.datatools.dsws.tooling.ui.folders;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class OperationFolderLabelProvider extends LabelProvider {

	public Image getImage(Object element) {
		// Any other element type throws ClassCastException.
		OperationFolder folder = (OperationFolder) element;
		return folder.getImageDescriptor().createImage();
	}
}
