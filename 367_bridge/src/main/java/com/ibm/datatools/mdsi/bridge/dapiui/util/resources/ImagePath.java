package com.ibm.datatools.mdsi.bridge.dapiui.util.resources;

/**
 * Stores information regarding paths to icons.
 * 
 */
public class ImagePath
{
    /**
     * Values are bare names with no directory or file extension.
     */
    public static final String NEW_ICON = "new"; //$NON-NLS-1$
    public static final String DELETE_ICON = "delete"; //$NON-NLS-1$
    public static final String UP_ARROW_ICON = "uparrow"; //$NON-NLS-1$
    public static final String DOWN_ARROW_ICON = "downarrow"; //$NON-NLS-1$

}
