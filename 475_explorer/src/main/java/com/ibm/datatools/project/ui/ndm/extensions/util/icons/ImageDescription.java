/*
 * Builds image descriptors for the naming model actions from platform:/plugin URLs under this
 * plug-in's icons folder. Each public getter asks for one gif by name.
 */
package com.ibm.datatools.project.ui.ndm.extensions.util.icons;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * The icons of the naming model actions, from this plug-in's icons folder.
 */
public class ImageDescription {

	private static final String ICONS_URL = "platform:/plugin/com.ibm.datatools.project.ui.ndm/icons/"; //$NON-NLS-1$

	/**
	 * Returns null when the URL cannot be made. Java throws MalformedURLException for a protocol
	 * with no registered handler, so this happens when the platform: handler of the Eclipse
	 * runtime is absent.
	 */
	private static ImageDescriptor getDescriptor(String imageFileName) {
		try {
			return ImageDescriptor.createFromURL(new URL(ICONS_URL + imageFileName));
		} catch (MalformedURLException e) {
			return null;
		}
	}

	public static ImageDescriptor getGlossaryDescriptor() {
		return getDescriptor("glossary.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getWordDescriptor() {
		return getDescriptor("word.gif"); //$NON-NLS-1$
	}
}
