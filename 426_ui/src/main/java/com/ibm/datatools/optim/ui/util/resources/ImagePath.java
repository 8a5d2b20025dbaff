/*
 * Holds icon location constants: two platform:/plugin base URLs for other plugins' icon folders
 * and two checkbox file names to append to a base.
 */
package com.ibm.datatools.optim.ui.util.resources;

/**
 * Images path
 *
 */
public class ImagePath 
{
	public final static String CORE_UI_ICONS_FOLDER_URL					= "platform:/plugin/com.ibm.datatools.core.ui/icons/"; //$NON-NLS-1$
	public final static String WST_CORE_UI_URL							= "platform:/plugin/org.eclipse.datatools.connectivity.sqm.core.ui/icons/"; //$NON-NLS-1$
	
	public final static String CHECKBOX_SELECTED						= "checkboxselected.gif"; //$NON-NLS-1$ 
	public final static String CHECKBOX_CLEARED							= "checkboxcleared.gif"; //$NON-NLS-1$ 		
}
