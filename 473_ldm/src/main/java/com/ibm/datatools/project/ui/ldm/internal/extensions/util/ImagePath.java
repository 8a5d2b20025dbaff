/*
 * Holds the plug-in icon folder as a platform URL and the GIF file names of the loaded and
 * unloaded owned-link icons.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.util;

/**
 * The Class ImagePath.
 */
public class ImagePath {
	
	public static final String LDM_EXTENSIONS_UI_URL = "platform:/plugin/com.ibm.datatools.project.ui.ldm.extensions/icons/"; //$NON-NLS-1$

	public static final String LOADED_OWNED_LINK = "loaded_owned_link.gif"; //$NON-NLS-1$
	public static final String UNLOADED_OWNED_LINK = "unloaded_owned_link.gif"; //$NON-NLS-1$
	
}
