package com.ibm.datatools.cac.utils;

import java.net.URL;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

import com.ibm.datatools.cac.CDAPlugin;

/**
 * Images of the plug-in by file name: icons/NAME of the plug-in, else the platform's image for the
 * same purpose (input decorations, help, clear, wait).
 */
public class ResourceLoader {
	public static final String NO_RESOURCE_FOUND = "NO_RESOURCE_FOUND"; //$NON-NLS-1$
	public static final ResourceLoader INSTANCE = new ResourceLoader();

	private ResourceLoader() {
	}

	/** The image of the given file name, or null when neither the plug-in nor the platform has one. */
	public Image queryImage(String name) {
		ImageRegistry registry = JFaceResources.getImageRegistry();
		String key = CDAPlugin.class.getName() + "/" + name; //$NON-NLS-1$
		Image image = registry.get(key);
		if (image != null)
			return image;
		URL url = icon(name);
		if (url != null) {
			registry.put(key, ImageDescriptor.createFromURL(url));
			return registry.get(key);
		}
		return platformImage(name);
	}

	private static URL icon(String name) {
		CDAPlugin plugin = CDAPlugin.getDefault();
		if (plugin != null && plugin.getBundle() != null) {
			URL u = plugin.getBundle().getEntry("icons/" + name); //$NON-NLS-1$
			if (u != null)
				return u;
		}
		return ResourceLoader.class.getResource("/icons/" + name); //$NON-NLS-1$
	}

	private static Image platformImage(String name) {
		FieldDecorationRegistry decorations = FieldDecorationRegistry.getDefault();
		if (name.startsWith("input_error")) //$NON-NLS-1$
			return decorations.getFieldDecoration(FieldDecorationRegistry.DEC_ERROR).getImage();
		if (name.startsWith("input_warning")) //$NON-NLS-1$
			return decorations.getFieldDecoration(FieldDecorationRegistry.DEC_WARNING).getImage();
		if (name.startsWith("input_mandatory")) //$NON-NLS-1$
			return decorations.getFieldDecoration(FieldDecorationRegistry.DEC_REQUIRED).getImage();
		if (name.startsWith("help")) //$NON-NLS-1$
			return JFaceResources.getImage(Dialog.DLG_IMG_HELP);
		Display d = Display.getCurrent();
		if (d != null && name.startsWith("timeout")) //$NON-NLS-1$
			return d.getSystemImage(SWT.ICON_WORKING);
		return null;
	}
}
