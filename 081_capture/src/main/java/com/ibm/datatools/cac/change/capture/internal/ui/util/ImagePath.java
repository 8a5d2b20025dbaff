package com.ibm.datatools.cac.change.capture.internal.ui.util;

/**This class contains the directories and file names of the images.*/
public class ImagePath
{
    /**
     * Both directory constants end with a slash so a file name from this class can be appended
     * directly.
     */
    public static final String IMAGE_DIRECTORY = "com/ibm/datatools/cac/change/capture/ui/icons/"; //$NON-NLS-1$

    public static final String PLUGIN_ICON_DIRECTORY = "icons/"; //$NON-NLS-1$

    public static final String DATABASE_ICON = "database.gif"; //$NON-NLS-1$

    public static final String TABLE_ICON = "table.gif"; //$NON-NLS-1$

    public static final String SCHEMA_ICON = "schema.gif"; //$NON-NLS-1$

    public static final String VIEW_ICON = "view.gif"; //$NON-NLS-1$

    public static final String NEW_PUB_WIZ = "new_pub_wiz.gif"; //$NON-NLS-1$

    public static final String NEW_SUB_WIZ = "new_sub_wiz.gif"; //$NON-NLS-1$

    public static final String EDIT_PUB_WIZ = "edit_pub_wiz.gif"; //$NON-NLS-1$

    /**
     * The capital S in this file name is kept as is; on a case-sensitive file system the lookup
     * needs the exact spelling.
     */
    public static final String EDIT_SUB_WIZ = "edit_Sub_wiz.gif"; //$NON-NLS-1$

    public static final String PUBQ_WIZ = "create_queue.gif"; //$NON-NLS-1$

    public static final String CONFIG_PARM_WIZ = "config_param.gif"; //$NON-NLS-1$

    public static final String CHANGE_DECORATOR = "change_decorator.gif"; //$NON-NLS-1$

    public static final String NEW_PUBQ = "pub_queue.gif"; //$NON-NLS-1$

}
