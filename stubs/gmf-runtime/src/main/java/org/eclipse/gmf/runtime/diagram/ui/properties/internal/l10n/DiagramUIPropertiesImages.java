// Stand-in for org.eclipse.gmf.runtime.diagram.ui.properties.internal.l10n.DiagramUIPropertiesImages of the graphical
// modelling runtime (not served): the images of the diagram property sections, by their icon paths in the runtime's
// bundle (the missing-image picture where the stand-in's bundle has no such icon).
package org.eclipse.gmf.runtime.diagram.ui.properties.internal.l10n;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

public class DiagramUIPropertiesImages {

	private static final String BASE = "platform:/plugin/org.eclipse.gmf.runtime/"; //$NON-NLS-1$

	public static final ImageDescriptor DESC_LINE_COLOR = descriptor("icons/line_color.gif"); //$NON-NLS-1$

	private static ImageRegistry registry;

	static ImageDescriptor descriptor(String path) {
		try {
			return ImageDescriptor.createFromURL(new URL(BASE + path));
		} catch (MalformedURLException e) {
			return ImageDescriptor.getMissingImageDescriptor();
		}
	}

	/** The image of the icon path (made once, kept in the registry). */
	public static synchronized Image get(String path) {
		if (registry == null) {
			registry = new ImageRegistry();
		}
		if (registry.getDescriptor(path) == null) {
			registry.put(path, descriptor(path));
		}
		return registry.get(path);
	}
}
