/*
 * Supplies the statistics UI's localized message strings and cached icon images. A static block
 * fills the public static String fields from the message bundle through NLS. The single instance,
 * created when the class loads, resolves the plug-in bundle's root to a file path and adds the
 * icons directory. Each image request is prefixed with that path and looked up in the plug-in's
 * image registry, which creates and registers an SWT image when the lookup finds nothing.
 */
package com.ibm.datatools.database.statistics.ui.util.resources;

import com.ibm.datatools.database.statistics.ui.Activator;

import java.io.IOException;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;

public class ResourceLoader extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.database.statistics.ui.l10n.statisticsUI";
	
	private String iconLocation;
	
	// The shared instance.
	private final static Activator plugin = Activator.getDefault();
	
	private final static String ICONS_DIRECTORY = "icons/"; 
	private final static ResourceLoader instance = new ResourceLoader();
	
	public static ResourceLoader getResourceLoader() {
		return instance;
	}
	
	private ResourceLoader() {
		Bundle bundle = plugin.getBundle();
		java.net.URL fileURL;
		try {
			// FileLocator.resolve turns the bundle entry URL into a file URL whose path can open
			// image files directly.
			fileURL = FileLocator.resolve(bundle.getEntry("/"));
			iconLocation = fileURL.getPath() + ICONS_DIRECTORY;
		} catch (IOException e) {
			// If resolution fails, iconLocation stays null, so later image paths begin with
			// "null".
			e.printStackTrace();
		}
	}

	/**
	 * Get an image using imagePath and then add it to ImageRegistry.
	 * Refer to {@link ResourceLoader#queryImage(String)}.
	 */
	public Image queryImageFromRegistry(String imagePath) {
		return queryImage(iconLocation + imagePath);
	}
	private Image queryImage(String imagePath) {
		Image image = null;
		// The full path is the registry key, so each file is read once and later calls return the
		// same image.
		if((image = plugin.getImageRegistry().get(imagePath)) == null) {
			image = new Image(Display.getDefault(), imagePath);
			plugin.getImageRegistry().put(imagePath, image);
		}
		return image;
	}

	// Group Panel
	public static String STATISTICS_UPDATE_ACTION_NAME;

	// Message
	public static String RUNSTATS_RETURN_CODE;
	public static String STATISTICS_GENERAL_INFO;
	public static String RUNSTATS_START;
	public static String RUNSTATS_SUCCESSFUL;
	public static String RUNSTATS_FAILED;


	static
	{
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}
}
