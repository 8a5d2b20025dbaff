/*
 * Holds class path resource names for the icons used by this UI. Each constant is the shared
 * directory prefix joined with a GIF file name. ResourceLoader.queryImage uses one of these names
 * both to read the file and as its image registry key.
 */
package com.ibm.datatools.database.accesscontrol.ui.util.resources;

public class ImagePath {

	/**
	 * There is no leading slash because ResourceLoader resolves these names through
	 * ClassLoader.getResourceAsStream, which takes names relative to the class path root.
	 */
	public static final String IMAGE_DIRECTORY = "com/ibm/datatools/modeler/properties/util/icons/"; //$NON-NLS-1$

	// Images
	public static final String PK_FK_ICON = IMAGE_DIRECTORY + "pkfk.gif";
	public static final String FK_ICON = IMAGE_DIRECTORY + "fk.gif";
	public static final String NEW_ICON = IMAGE_DIRECTORY + "new.gif";
	public static final String DELETE_ICON = IMAGE_DIRECTORY + "delete.gif";
	public static final String DELETE_ALL_ICON = IMAGE_DIRECTORY + "delete_all.gif";
	public static final String UP_ARROW_ICON = IMAGE_DIRECTORY + "uparrow.gif";
	public static final String DOWN_ARROW_ICON = IMAGE_DIRECTORY + "downarrow.gif";
	public static final String RIGHT_ARROW_ICON = IMAGE_DIRECTORY + "rightarrow.gif";
	public static final String LEFT_ARROW_ICON = IMAGE_DIRECTORY + "leftarrow.gif";
	public static final String CHECKED_ICON = IMAGE_DIRECTORY + "checkboxselected.gif";
	public static final String CHECKMARK_ICON = IMAGE_DIRECTORY + "checkmark.gif";
	public static final String UNCHECKED_ICON = IMAGE_DIRECTORY + "checkboxcleared.gif";
	public static final String TRANSPARENT_ICON = IMAGE_DIRECTORY + "trans.gif";
	public static final String PREDEFINED_DATATYPE_ICON = IMAGE_DIRECTORY + "PredefinedDataType.gif";
	public static final String FOLDER_ICON = IMAGE_DIRECTORY + "modelsFolder.gif";
}
