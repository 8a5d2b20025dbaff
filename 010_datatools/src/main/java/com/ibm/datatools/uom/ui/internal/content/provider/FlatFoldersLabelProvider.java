/*
 * Labels flat folder nodes in a viewer: a folder's text is its name, and its image comes from the
 * folder itself through the shared data tools UI service manager; any other element gets null text
 * and a null image.
 */
package com.ibm.datatools.uom.ui.internal.content.provider;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

/**
 * The label provider for flat folder data objects
 */
public class FlatFoldersLabelProvider implements ILabelProvider {
	/**
	 * A shared static instance, passed to each folder so the folder can resolve its own icon.
	 */
	private static final IDataToolsUIServiceManager imageService=IDataToolsUIServiceManager.INSTANCE;


	public FlatFoldersLabelProvider() {
	}

	@Override
	public Image getImage(Object element) {
		return element instanceof FlatFolder ? ((FlatFolder)element).getIcon(imageService) : null;
	}
	
	@Override
	public String getText(Object element) {
		return element instanceof FlatFolder ? ((FlatFolder)element).getName() : null;
	}
	@Override
	public boolean isLabelProperty(Object element, String property) {
		// No change to an element property is treated as affecting its label.
		return false;
	}
	@Override
	public void dispose() {
	}
	/**
	 * Listeners are not stored, so registered listeners never receive label change events.
	 */
	@Override
	public void addListener(ILabelProviderListener listener) {
	}
	@Override
	public void removeListener(ILabelProviderListener listener) {
	}

	public static String copyright() { 
		return 
		"Licensed Materials - Property of Acme " +
		"5724-X85 " +
		"\ufffd Copyright Acme Corp." +
		" " +
		"2005, 2014." +
		" All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or " +
		"disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	}
}
