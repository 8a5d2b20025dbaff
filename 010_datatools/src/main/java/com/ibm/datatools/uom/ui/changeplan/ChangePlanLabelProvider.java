/*
 * Labels navigator elements. Files and flat folders show their names as text, and no element gets
 * an image. Only files get a description, which is the same file name. Any other element gets null
 * text and a null description.
 */
package com.ibm.datatools.uom.ui.changeplan;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.navigator.IDescriptionProvider;

public class ChangePlanLabelProvider extends LabelProvider implements
		IDescriptionProvider {

	@Override
	public Image getImage(Object element) {
        return null;
	}

	@Override
	public String getText(Object element) {
		if (element instanceof IFile) {
			IFile file = (IFile) element;
			return file.getName();
		} else if (element instanceof FlatFolder) {
			return ((FlatFolder)element).getName();
		}
		
		return null;
	}

	@Override
	public String getDescription(Object element) {
		if (element instanceof IFile) {
			IFile file = (IFile) element;
			return file.getName();
		}

		return null;
	}
	
	/**
	 * Returns a fixed notice string that plays no part in labelling.
	 */
	public static String copyright() {

		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	}

}
