package com.ibm.datatools.project.ui.ldm.extensions;

import java.io.IOException;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * UI plugin that resolves its icon directory to a file-system path at start and caches the images
 * it loads in the plugin's image registry.
 */
public class ExtensionsPlugin extends AbstractUIPlugin {

	private static final String ICONS_DIRECTORY = "icons/";

	public final static String LOGICAL_MODEL = "logical_model.gif";
	public final static String DOMAIN_MODEL = "domain_model.gif";

	private String iconLocation;

	private static ExtensionsPlugin plugin;

	public ExtensionsPlugin() {
		plugin = this;
	}

	public Image queryImageFromRegistry(String file_name) {
		return queryImage(iconLocation + file_name);
	}

	private Image queryImage(String file_name) {

		Image image = null;

		// Images are keyed by their full path, so each icon file is read from disk only once and
		// later calls get the shared instance.
		if ((image = plugin.getImageRegistry().get(file_name)) == null) {

			image = new Image(Display.getDefault(), file_name);

			plugin.getImageRegistry().put(file_name, image);
		}
		return image;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);

		try {
			Bundle bundle = plugin.getBundle();
			// FileLocator.toFileURL gives the icons directory as a file-system path ending in a
			// slash (extracted when the bundle is a jar), as new Image reads plain files; if it
			// fails, iconLocation stays null and image lookups then use a path starting with "null".
			iconLocation = FileLocator.toFileURL(bundle.getEntry(ICONS_DIRECTORY)).getPath();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void stop(BundleContext context) throws Exception {

		super.stop(context);
	}

	public static ExtensionsPlugin getDefault() {
		return plugin;
	}

}
