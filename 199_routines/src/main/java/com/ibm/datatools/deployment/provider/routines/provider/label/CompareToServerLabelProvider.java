/*
 * Supplies tree icons and names for server profiles, stored procedure artifacts and UDF artifacts.
 * Icons are .gif files in the plugin's icons folder. Each one is loaded once through
 * getImageDescriptor, kept in a map keyed by icon name, and released in dispose.
 */
package com.ibm.datatools.deployment.provider.routines.provider.label;

import com.ibm.datatools.deployment.provider.routines.RoutinesProviderPlugin;
import com.ibm.datatools.deployment.provider.routines.model.IStoredProcedureArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IUDFArtifact;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

/**
 * 
 * Compare to Server Label Provider
 *
 *         
 */
public class CompareToServerLabelProvider implements ILabelProvider {
	
	/*
	 * icon path
	 */
	private static final IPath ICONS_PATH = new Path("icons"); 

	/*
	 * icon descriptors
	 */
	private static final String  SERVER_PROFILE=  "server_profile"; 

	private static final String  STORED_PROCEDURE=  "stored_procedure"; 
	
	private static final String  UDF=  "udf"; 

	/**
	 * Cache of created images by icon name; the provider owns them, so they live until dispose.
	 */
	private final Map<String, Image> images = new HashMap<String, Image>();

	/**
	 * Creates the image on first request and reuses it after that, so repeated getImage calls for
	 * many tree rows share one SWT image per icon.
	 */
	private Image getCachedImage(String descriptorName) {
		Image image = images.get(descriptorName);
		if (image == null) {
			image = getImageDescriptor(descriptorName).createImage();
			images.put(descriptorName, image);
		}
		return image;
	}


	/**
	 * Looks up the .gif icon with the given name in the plugin's icons folder.
	 * 
	 * @param descriptorName
	 *            icon name without extension
	 * @return ImageDescriptor
	 */
	public ImageDescriptor getImageDescriptor(String descriptorName) {
		// For example, "udf" becomes icons/udf.gif, looked up inside the plugin bundle.
		IPath imagePath = ICONS_PATH.append(descriptorName + ".gif");
		URL url = FileLocator.find(RoutinesProviderPlugin.getDefault().getBundle(), imagePath, null);	
		return ImageDescriptor.createFromURL(url);
	}

	/**
	 * get Image
	 * 
	 * @param element
	 *            element
	 * @return Image
	 */
	public Image getImage(Object element) {	
		// Checks run in order, so an element implementing more than one of these types gets the
		// first matching icon; any other element gets null.
		if (element instanceof IServerProfile) {
			return getCachedImage(SERVER_PROFILE);			
		} else if (element instanceof IStoredProcedureArtifact) {
			return getCachedImage(STORED_PROCEDURE);
		} else if (element instanceof IUDFArtifact) {
			return getCachedImage(UDF);
		}	
		return null;
	}

	/**
	 * get Text
	 * 
	 * @param element
	 *            element
	 * @return String
	 */
	public String getText(Object element) {

		// Only artifacts get text here; server profiles get an icon from getImage but null text.
		if (element instanceof IStoredProcedureArtifact) {
			return ((IStoredProcedureArtifact) element).getName();
		} else if (element instanceof IUDFArtifact) {
			return ((IUDFArtifact) element).getName();
		}
		return null;
	}

	public void addListener(ILabelProviderListener listener) {
	}

	public void dispose() {
		// Disposing every cached image frees its SWT resource; clearing the map afterwards means a
		// later getImage call builds fresh images instead of returning disposed ones.
		for (Image image : images.values()) {
			image.dispose();
		}
		images.clear();
	}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
	}
}
