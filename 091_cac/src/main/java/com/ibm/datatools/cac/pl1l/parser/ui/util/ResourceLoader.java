package com.ibm.datatools.cac.pl1l.parser.ui.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * The class to load localized strings from property file.
 */
public class ResourceLoader {
  private static final String RESOURCE_PATH = "com/ibm/datatools/cac/pl1/parser/l10n/"; //$NON-NLS-1$

  /**
   * The name of property file for UI.
   */
  private static final String UI_RESOURCES = "CACparser"; //$NON-NLS-1$
  private static final String NO_RESOURCE_FOUND = "NO_RESOURCE_FOUND"; //$NON-NLS-1$
  /**
   * The IDMS subschema type
   */
  public static final int IDMS = 0;

  /**
   * The IMS subschema type
   */
  public static final int IMS = 1;
  
  /**
   * The VSAM subschema type
   */
  public static final int VSAM = 2;
  
  /**
   * The Datacom subschema type
   */
  public static final int DATACOM = 3;
  
  /**
   * The SEQUENTIAL subschema type
   */
  public static final int SEQUENTIAL = 4;


  /**
   * The IDMS Schema type
   */
  public static final int IDMS_SCHEMA = 0;

  /**
   * The IMS DBD type
   */
  public static final int IMS_DBD = 1;

  /**
   * The COBOL Copybook type
   */
  public static final int COBOL_COPYBOOK = 2;
  
  /**
   * The IDMS Subschema type
   */
  public static final int IDMS_SUBSCHEMA = 4;

  
  private ResourceBundle bundle;

  /**
   * The singleton instance.
   */
  public static final ResourceLoader INSTANCE = new ResourceLoader();
  
  private ResourceLoader()
  {
    // The bundle is loaded once when the singleton is created; if it is missing, class
    // initialisation fails.
    bundle = ResourceBundle.getBundle(RESOURCE_PATH + UI_RESOURCES);
  }
  /**
   * Gets the resource string.
   * 
   * @param stringID The string identifier
   * @return The localized string
   */
  public String queryString(String stringID) {
    try {
      String resource = null;

      // Any failure, including a missing key, becomes NO_RESOURCE_FOUND instead of an exception.
      resource = bundle.getString(stringID);      
      return resource; 
    } catch (Throwable e) {
         return ResourceLoader.NO_RESOURCE_FOUND;
    }
  }
  
  /**
   * Gets a formatted string containing the passed arguments.
   * 
   * @param key The key to be referenced in the resource bundle
   * @param arguments The arguments to format
   * @return The formatted string
   */
  public String getString(String key, Object[] arguments)
  {
    String pattern = queryString(key);

    // When the key is missing, the NO_RESOURCE_FOUND marker is formatted as the pattern and
    // returned, and a single quote in a found pattern is treated as a MessageFormat quote
    // character.
    return MessageFormat.format(pattern, arguments);
  }
}
