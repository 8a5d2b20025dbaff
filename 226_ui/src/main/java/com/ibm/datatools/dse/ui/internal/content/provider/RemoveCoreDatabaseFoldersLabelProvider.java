/*
 * Supplies no labels or images, and always returns null text, a null image and false, so the
 * labels shown come from the navigator's other label providers.
 */
package com.ibm.datatools.dse.ui.internal.content.provider;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

@SuppressWarnings("restriction")
public class RemoveCoreDatabaseFoldersLabelProvider implements
		ILabelProvider {

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	}

	@Override
	public Image getImage(Object element) {
		// A null image leaves the element without an image from this provider.
		return null;
	}

	@Override
	public String getText(Object element) {
		// A null text contributes no label for the element from this provider.
		return null;
	}

	@Override
	public void addListener(ILabelProviderListener listener) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		// No property change ever requires relabelling through this provider.
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
	}

}
