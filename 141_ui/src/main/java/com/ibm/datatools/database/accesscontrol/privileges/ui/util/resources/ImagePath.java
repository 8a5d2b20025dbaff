/*
 * Holds classpath-relative paths of icon resources as string constants, in the form that
 * ResourceLoader.queryImage resolves through the class loader and uses as image registry keys.
 */
package com.ibm.datatools.database.accesscontrol.privileges.ui.util.resources;

public class ImagePath {
  
  /**
   * The icon constants below repeat this prefix literally rather than concatenating it.
   */
  public static final String IMAGE_DIRECTORY = "com/ibm/datatools/modeler/properties/util/icons/";

  public static final String NEW_ICON = "com/ibm/datatools/modeler/properties/util/icons/new.gif";
  
  public static final String DELETE_ICON = "com/ibm/datatools/modeler/properties/util/icons/delete.gif";
  
  /**
   * Relative prefix with no leading slash, as ClassLoader.getResourceAsStream expects.
   */
  public static final String THIS_IMAGE_DIRECTORY = "icons/";
  
  /**
   * Derived at compile time, for example "icons/doublecheckboxselected.gif".
   */
  public static final String DOUBLE_CHECKED_ICON = THIS_IMAGE_DIRECTORY + "doublecheckboxselected.gif";

  public static final String DOUBLE_UNCHECKED_ICON = THIS_IMAGE_DIRECTORY + "doublecheckboxunselected.gif";
  
  public static final String DOUBLE_SINGLECHECKED_ICON = THIS_IMAGE_DIRECTORY + "doublecheckboxoneselected.gif";

  public static final String SINGLE_UNCHECKED_ICON = THIS_IMAGE_DIRECTORY + "singlecheckboxunselected.gif";
  
  public static final String SINGLE_CHECKED_ICON = THIS_IMAGE_DIRECTORY + "singlecheckboxselected.gif";


  public static final String DELETE_ALL_ICON = "com/ibm/datatools/modeler/properties/util/icons/delete_all.gif";
  
}
