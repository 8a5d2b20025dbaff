/*
 * Holds icon directory prefixes; ResourceLoader prepends IMAGE_DIRECTORY to image names.
 */
package com.ibm.datatools.cac.repl.paa.util;

public class ImagePath {
	
	
	public static final String IMAGE_DIRECTORY = "com/ibm/datatools/cac/repl/paa/icons/"; //$NON-NLS-1$

	public static final String PLUGIN_ICON_DIRECTORY = "icons/";

}
