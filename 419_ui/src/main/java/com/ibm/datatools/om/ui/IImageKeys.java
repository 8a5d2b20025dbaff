package com.ibm.datatools.om.ui;

/**
 * Constants for defining images and icons respectively.
 */
public interface IImageKeys {
	/**
	 * Icon paths are relative to the plug-in root and are resolved by the code that loads the
	 * images.
	 */
	public static final String IMAGE_1 = "icons/database.gif"; //$NON-NLS-1$
	
	public static final String IMAGE_2 = "icons/ExactMatch.gif"; //$NON-NLS-1$
	
	public static final String IMAGE_3 = "icons/apply_multiple_db.gif"; //$NON-NLS-1$
	
	public static final String IMAGE_4 = "icons/Resource.gif"; //$NON-NLS-1$
	/**
	 * These three actions share one icon, so changing IMAGE_4 changes all of them.
	 */
	public static final String NEW_IMAGE = IMAGE_4;
	public static final String REMOVE_IMAGE = IMAGE_4;
	public static final String EDIT_IMAGE = IMAGE_4;
	
	
	/**
	 * Checkbox images.
	 */
	public static final String CHECKBOX_CLEARED = "icons/checkboxcleared.gif"; //$NON-NLS-1$
	/**
	 * Images used to draw checkbox states in viewers.
	 */
	public static final String CHECKBOX_SELECTED = "icons/checkboxselected.gif"; //$NON-NLS-1$
}
