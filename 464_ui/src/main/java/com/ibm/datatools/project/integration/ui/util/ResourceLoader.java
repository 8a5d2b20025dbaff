package com.ibm.datatools.project.integration.ui.util;

import com.ibm.datatools.project.integration.ui.IIProjectUiPlugin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;

/**
 * 
 * Utility class which allows the access to the
 * "Resource" Files under the l10n package. 
 * 
 *
 */
public class ResourceLoader {

	/**
	 * Captured once at class load; the plug-in must be started before this class is first used.
	 */
	private final static IIProjectUiPlugin plugin = IIProjectUiPlugin
			.getDefault();

	private static final String RESOURCE_PATH = "com/ibm/datatools/project/integration/ui/l10n/"; //$NON-NLS-1$

	private static final String UI_RESOURCES = "IntegrationUIResources"; //$NON-NLS-1$
	 
	private static final String NO_RESOURCE_FOUND = "NO_RESOURCE_FOUND"; //$NON-NLS-1$

	private static final String ICONS_DIRECTORY = "icons/";//$NON-NLS-1$

	/**
	 * Stays null if resolving the bundle root throws an IOException.
	 */
	private String iconLocation;
	/**
	 * Holds all resources
	 */
	private ResourceBundle bundle;
	
	/**
	 * single instance of resource loader
	 */
	public static final ResourceLoader INSTANCE = new ResourceLoader();

	/**
	 * Resolves the icons directory on disk and loads the l10n resource bundle.
	 */
	private ResourceLoader() {
		try {
			Bundle b = IIProjectUiPlugin.getDefault().getBundle();
			// resolve turns the bundle entry URL into a URL the runtime can use, so its path can
			// serve as a directory.
			URL iconURL = FileLocator.resolve(b.getEntry("/"));
			iconLocation = iconURL.getPath() + ICONS_DIRECTORY;
		} catch (IOException e) {
			IIProjectUiPlugin.getDefault().log("ResourceLoader:ResourceLoader:"+e.getLocalizedMessage(), null);//$NON-NLS-1$
			IIProjectUiPlugin.getDefault().trace(e.getLocalizedMessage());		
		}
		
		String name =  RESOURCE_PATH + UI_RESOURCES;
		// Throws MissingResourceException if the bundle is absent, which fails creation of
		// INSTANCE.
		bundle = ResourceBundle.getBundle(name);
	}

	public String getIconLocation() {
		return iconLocation;
	}

	/**
	 * Queries the image registry to find the image associated with given key.
	 * If no image is found, then queries the resource file system.
	 */
	public Image queryImageFromRegistry(String imagePath) {
		Image img = null;
		// The registry is keyed by the path string, so the same image is loaded only once and
		// later calls share it.
		if ((img = plugin.getImageRegistry().get(imagePath)) == null) {
			// May be null when the resource is missing or fails to load; that null is still what
			// gets stored and returned.
			img = queryImage(imagePath);
			// insert into registry
			plugin.getImageRegistry().put(imagePath, img);
		}
		return img;
	}

	/**
	 * Queries the resource file system to determine if an image with given path
	 * name is found.
	 */
	private Image queryImage(String imagePath) {
		Image img = null;

		// The path is resolved by this class's class loader, so it is relative to the plug-in
		// classpath, not to the icons directory.
		try (InputStream input = getClass().getClassLoader()
				.getResourceAsStream(imagePath)) {
			if (input != null) {
				ImageData imgData = new ImageData(input);
				// The transparency mask keeps transparent pixels see-through when drawn.
				ImageData maskData = imgData.getTransparencyMask();
				// Display.getCurrent is non-null only on a UI thread, so call this from the
				// display thread.
				img = new Image(Display.getCurrent(), imgData, maskData);
			}
		} catch (Exception e) {
			IIProjectUiPlugin.getDefault().log("ResourceLoader:queryImage:"+e.getLocalizedMessage(), null);//$NON-NLS-1$
			IIProjectUiPlugin.getDefault().trace(e.getLocalizedMessage());		
		}
		return img;
	}

}
