/*
 * Label provider that answers null for every text and image request, keeps no listeners and never
 * asks for a relabel.
 */
package com.ibm.datatools.dse.ui.internal.content.provider;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

/**********************************************************************
 * 
 * Label provider that supplies no images or text.
 * 
 **********************************************************************/

public class RemoveConnectedDatabaseNodeLabelProvider implements
		ILabelProvider {
	public static String copyright() { return "Licensed Materials - Property of Example Corp. \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved."; }
	public Image getImage(Object element) {
		return null;
	}

	public String getText(Object element) {
		return null;
	}

	public void dispose() {
	}

	/**
	 * Returning false means no property change makes the viewer update a label.
	 */
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	/**
	 * Listeners are not stored, so no label change events are ever sent.
	 */
	public void addListener(ILabelProviderListener listener) {
	}

	public void removeListener(ILabelProviderListener listener) {
	}
}
