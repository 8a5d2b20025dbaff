package com.ibm.datatools.filter.ui.i18n;

/**
 * Contains constants for the key strings to access the <code>Images</code> with in the <code>Images</code> root directory.
 * 
 */
public interface IImageKeys {
    
	/**
	 * Key used to look up the wizard image.
	 */
	public static final String FILTER_WIZARD_IMAGE= "filter_wizard";
}
