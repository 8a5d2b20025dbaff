/*
 * Supplies no label, image or listener handling: both getters return null and isLabelProperty
 * returns false, so no property change calls for a relabel.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.provider;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

public class LUWRemoveCoreDatabaseFoldersLabelProvider implements
		ILabelProvider {

	public LUWRemoveCoreDatabaseFoldersLabelProvider() {

		super();

	}

	public static String copyright() {

		return "Licensed Materials - Property of IBM 5724-X85\u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

	public Image getImage(Object element) {

		// A null image leaves the element shown without an icon from this provider.
		return null;
	}

	public String getText(Object element) {

		return null;
	}

	public void addListener(ILabelProviderListener listener) {

	}

	public void dispose() {

	}

	public boolean isLabelProperty(Object element, String property) {

		// False for every element and property, so no property change triggers a label update.
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {

	}

}
