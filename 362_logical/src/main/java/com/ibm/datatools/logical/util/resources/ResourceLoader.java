package com.ibm.datatools.logical.util.resources;

import com.ibm.datatools.logical.LogicalPlugin;

import java.io.InputStream;
import java.util.ResourceBundle;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

public class ResourceLoader {

	private static final LogicalPlugin plugin = LogicalPlugin.getDefault();

	private static final String RESOURCE_PATH = "com/ibm/datatools/logical/util/l10n/";

	private static final String UI_RESOURCES = "datatoolsLogical";

	private static final String NO_RESOURCE_FOUND = "NO_RESOURCE_FOUND";

	/**
	 * Created eagerly, so a missing bundle makes class initialization fail.
	 */
	private static final ResourceLoader instance = new ResourceLoader();

	private ResourceBundle bundle = null;

	public static ResourceLoader getResourceLoader() {
		return instance;
	}

	private ResourceLoader() {
		// Load the resource bundle
		bundle = ResourceBundle.getBundle(RESOURCE_PATH + UI_RESOURCES);
	}

	/**
	 * The loadImage method loads a image resource
	 * 
	 * @param imagePath -
	 *            the class path location of the image
	 * @return Image 
	 */
	private Image loadImage(String imagePath) {

		Image image = null;
		// Needs a current SWT Display, so it must run on the UI thread. Any failure, including
		// a missing stream, is printed and yields null.
		try (InputStream stream = getClass().getClassLoader().getResourceAsStream(imagePath)) {
			ImageData data = new ImageData(stream);
			ImageData mask = data.getTransparencyMask();
			image = new Image(Display.getCurrent(), data, mask);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return image;
	}

	/**
	 * The queryString method queries a string from an external Resource Bundle using
	 * the key
	 * 
	 * @param stringID -
	 *            a valid key name defined in the datatoolsLogical resource bundle
	 * @return String 
	 */
	public String queryString(String stringID) {
		try {
			String resource = null;
			// A missing key, or any other failure, is swallowed and returns the NO_RESOURCE_FOUND
			// marker instead of throwing, so callers always get a string.
			resource = bundle.getString(stringID);
			return resource;
		} catch (Throwable thr) {
			// resource not found so return the NO_RESOURCE_FOUND marker
		}
		return NO_RESOURCE_FOUND;
	}

}
