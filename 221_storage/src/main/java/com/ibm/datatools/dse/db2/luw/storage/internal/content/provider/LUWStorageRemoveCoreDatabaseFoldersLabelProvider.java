/*
 * Label provider that gives no text and no image for any element and reports no label property, so
 * it sets nothing about how elements look.
 */
package com.ibm.datatools.dse.db2.luw.storage.internal.content.provider;

import com.ibm.datatools.dse.db2.luw.storage.Copyright;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

public class LUWStorageRemoveCoreDatabaseFoldersLabelProvider implements ILabelProvider {

	public static String copyright() { return Copyright.IBM_COPYRIGHT; }
	
	public Image getImage(Object element) {
		return null;
	}

	public String getText(Object element) {
		return null;
	}

	/**
	 * Listeners are not kept, so none is ever notified.
	 */
	public void addListener(ILabelProviderListener listener) {

	}

	public void dispose() {

	}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {

	}

}
