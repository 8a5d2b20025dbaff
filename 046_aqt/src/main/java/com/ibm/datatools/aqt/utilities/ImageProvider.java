package com.ibm.datatools.aqt.utilities;

import com.ibm.datatools.aqt.Activator;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;

/**
 * The accelerator tools' images by name ("Accelerators-16", "wizard/AddTables" ...): the file
 * icons/NAME.png or icons/NAME.gif of this plug-in where it holds one, else a plain image drawn
 * for the name (a framed square in a colour of its own; 32 pixels for names that end in 32,
 * a wizard banner for the wizard/ names, 16 pixels otherwise).
 */
public class ImageProvider {

	private static final String ICONS = "icons/"; //$NON-NLS-1$

	private static ImageRegistry registry;

	public static synchronized ImageDescriptor getImageDescriptor(String name) {
		ImageDescriptor descriptor = getRegistry().getDescriptor(name);
		if (descriptor == null) {
			URL url = find(name);
			descriptor = url != null ? ImageDescriptor.createFromURL(url) : ImageDescriptor.createFromImageData(plainImage(name));
			getRegistry().put(name, descriptor);
		}
		return descriptor;
	}

	public static synchronized Image getImage(String name) {
		getImageDescriptor(name);
		return getRegistry().get(name);
	}

	private static ImageRegistry getRegistry() {
		if (registry == null) {
			registry = new ImageRegistry(Display.getDefault());
		}
		return registry;
	}

	private static URL find(String name) {
		Bundle bundle = Platform.getBundle(Activator.PLUGIN_ID);
		if (bundle == null) {
			return null;
		}
		for (String suffix : new String[] { ".png", ".gif" }) { //$NON-NLS-1$ //$NON-NLS-2$
			URL url = FileLocator.find(bundle, new Path(ICONS + name + suffix), null);
			if (url != null) {
				return url;
			}
		}
		return null;
	}

	static ImageData plainImage(String name) {
		int width = 16;
		int height = 16;
		if (name.startsWith("wizard/")) { //$NON-NLS-1$
			width = 75;
			height = 66;
		} else if (name.endsWith("32")) { //$NON-NLS-1$
			width = 32;
			height = 32;
		}
		int hash = name.hashCode();
		RGB fill = new RGB(96 + (hash & 0x7f), 96 + ((hash >> 8) & 0x7f), 96 + ((hash >> 16) & 0x7f));
		RGB frame = new RGB(fill.red / 2, fill.green / 2, fill.blue / 2);
		PaletteData palette = new PaletteData(new RGB[] { new RGB(255, 255, 255), frame, fill });
		ImageData data = new ImageData(width, height, 2, palette);
		data.transparentPixel = 0;
		for (int y = 1; y < height - 1; y++) {
			for (int x = 1; x < width - 1; x++) {
				boolean edge = x == 1 || y == 1 || x == width - 2 || y == height - 2;
				data.setPixel(x, y, edge ? 1 : 2);
			}
		}
		return data;
	}
}
