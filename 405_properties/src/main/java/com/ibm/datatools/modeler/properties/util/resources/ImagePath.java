/*
 * Holds resource paths for the plug-in's GIF icons as string constants, each built by appending a
 * file name to one shared icons directory. The class has no methods and no mutable state, so
 * callers only read the constants and pass them to whatever code loads images. The paths are
 * relative, use forward slashes and have no leading slash. How they are resolved to actual images
 * is up to the code that loads them.
 */
package com.ibm.datatools.modeler.properties.util.resources;

public class ImagePath
{
    // ** Class Constants
 
    public static final String IMAGE_DIRECTORY          = "com/ibm/datatools/modeler/properties/util/icons/";
    /**
     * The directory and every file name are literals, so each field is a compile-time constant
     * whose text is joined at compile time. For example, PK_FK_ICON is the directory string
     * followed directly by pkfk.gif, with the directory's trailing slash as the only separator.
     * Because such constants are inlined into the classes that use them, changing a path requires
     * recompiling those classes too.
     */
    public static final String PK_FK_ICON               = IMAGE_DIRECTORY + "pkfk.gif";
    public static final String FK_ICON                  = IMAGE_DIRECTORY + "fk.gif";
    public static final String NEW_ICON                 = IMAGE_DIRECTORY + "new.gif";
    public static final String DELETE_ICON              = IMAGE_DIRECTORY + "delete.gif";
    public static final String DELETE_ALL_ICON          = IMAGE_DIRECTORY + "delete_all.gif";
    public static final String UP_ARROW_ICON            = IMAGE_DIRECTORY + "uparrow.gif";
    public static final String DOWN_ARROW_ICON          = IMAGE_DIRECTORY + "downarrow.gif";
    public static final String RIGHT_ARROW_ICON         = IMAGE_DIRECTORY + "rightarrow.gif";
    public static final String LEFT_ARROW_ICON          = IMAGE_DIRECTORY + "leftarrow.gif";
    public static final String CHECKED_ICON             = IMAGE_DIRECTORY + "checkboxselected.gif";
    public static final String CHECKMARK_ICON           = IMAGE_DIRECTORY + "checkmark.gif";
    public static final String UNCHECKED_ICON           = IMAGE_DIRECTORY + "checkboxcleared.gif";
    public static final String TRANSPARENT_ICON         = IMAGE_DIRECTORY + "trans.gif";
    /**
     * Each remaining constant follows the same pattern, so adding an icon needs only its file name
     * placed in the icons directory.
     */
    public static final String PREDEFINED_DATATYPE_ICON = IMAGE_DIRECTORY + "PredefinedDataType.gif";
    public static final String FOLDER_ICON              = IMAGE_DIRECTORY + "modelsFolder.gif";
    public static final String ADD_ICON                 = IMAGE_DIRECTORY + "add.gif";
    public static final String DELTA_ICON               = IMAGE_DIRECTORY + "delta.gif";
    public static final String ATTRIBCHILD_ICON         = IMAGE_DIRECTORY + "tbar_attribChild_norm.gif";
    public static final String ATTRIBDECEND_ICON        = IMAGE_DIRECTORY + "tbar_attribDecend_norm.gif";
    public static final String ELEMENTONLY_ICON         = IMAGE_DIRECTORY + "tbar_element_norm.gif";
    public static final String TEXTCHILD_ICON           = IMAGE_DIRECTORY + "tbar_textChild_norm.gif";
    public static final String TEXTDECEND_ICON          = IMAGE_DIRECTORY + "tbar_textDecend_norm.gif";
    public static final String TREE_ATTRIBUTE_ICON      = IMAGE_DIRECTORY + "tree_attribute.gif";
    public static final String TREE_ELEMENT_ICON        = IMAGE_DIRECTORY + "tree_element.gif";
    public static final String TREE_TEXT_ICON           = IMAGE_DIRECTORY + "tree_text.gif";

}
