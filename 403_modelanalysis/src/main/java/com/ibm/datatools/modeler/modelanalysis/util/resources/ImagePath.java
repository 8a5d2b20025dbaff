package com.ibm.datatools.modeler.modelanalysis.util.resources;

/**
 * This holds the path to any resources used in the plugin
 */
public class ImagePath
{
	/** This holds image path */
	public static final String IMAGE_DIRECTORY = "com/ibm/datatools/modeler/modelanalysis/util/icons/"; //$NON-NLS-1$

	/** This holds image file name */
	public static final String EXPORT_ICON = "export.gif"; //$NON-NLS-1$

	/** This holds image file name */
	public static final String EXPLORER_ICON = "showInExplorer.gif"; //$NON-NLS-1$
}
