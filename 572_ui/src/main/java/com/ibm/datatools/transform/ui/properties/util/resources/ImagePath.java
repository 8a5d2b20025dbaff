/*
 * Holds image locations as constants. The wizard entries are bare file names meant to be joined
 * with IMAGE_DIRECTORY_URL, while NEW_ICON and DELETE_ICON already carry the class-path-relative
 * IMAGE_DIRECTORY prefix.
 */
package com.ibm.datatools.transform.ui.properties.util.resources;

public class ImagePath {
    
   static public final String IMAGE_DIRECTORY_URL = "platform:/plugin/com.ibm.datatools.transform.ui/icons/";
   static public final String IMAGE_DIRECTORY = "com/ibm/datatools/logical/ui/properties/util/icons/";
   
   static public final String TRANSFORM_TO_PHYSICAL_MODEL_WIZARD = "transform_to_physical_model_wiz.gif";
   static public final String TRANSFORM_TO_LOGICAL_MODEL_WIZARD = "transform_to_logical_model_wiz.gif";
   static public final String NEW_ICON = IMAGE_DIRECTORY + "new.gif";
   static public final String DELETE_ICON = IMAGE_DIRECTORY + "delete.gif";
}
