package com.ibm.datatools.dsoe.tap.ui.util;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * The images of the access plan table views, read once from the plug-in's icons folder and kept
 * until the display is disposed.
 */
public class GraphicUtils {

	private static final String ICONS = "icons/"; //$NON-NLS-1$

	private static final Map<String, Image> images = new HashMap<String, Image>();

	/**
	 * The image of the file name in the icons folder; null when the plug-in holds no such file.
	 */
	public static synchronized Image getImage(String imageName) {
		Image image = images.get(imageName);
		if (image != null && !image.isDisposed())
			return image;
		URL url = null;
		Bundle bundle = FrameworkUtil.getBundle(GraphicUtils.class);
		if (bundle != null)
			url = FileLocator.find(bundle, new Path(ICONS + imageName), null);
		if (url == null)
			url = GraphicUtils.class.getClassLoader().getResource(ICONS + imageName);
		if (url == null)
			return null;
		image = ImageDescriptor.createFromURL(url).createImage(false);
		if (image == null)
			return null;
		images.put(imageName, image);
		final Image created = image;
		Display display = Display.getCurrent();
		if (display != null)
			display.disposeExec(new Runnable() {
				public void run() {
					created.dispose();
				}
			});
		return image;
	}
}
