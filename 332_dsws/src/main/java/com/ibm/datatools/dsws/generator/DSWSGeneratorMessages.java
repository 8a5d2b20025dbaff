/*
 * Each public static String field of this class is given its own name as its value when the class
 * loads, and the resource bundle is loaded right after. A field such as DSWS_GENERATOR_MSG001 can
 * then be used as a key into getResourceBundle(). The field assignment runs before the bundle
 * lookup.
 */
package com.ibm.datatools.dsws.generator;

import java.lang.reflect.Field;
import java.util.ResourceBundle;

public final class DSWSGeneratorMessages {

  private static final String BUNDLE_NAME = "com.ibm.datatools.dsws.generator.DSWSGeneratorMessages"; //$NON-NLS-1$

  public static String DSWS_GENERATOR_MSG001;
  public static String DSWS_GENERATOR_MSG002;
  public static String DSWS_GENERATOR_MSG003;
  public static String DSWS_GENERATOR_MSG004;
  public static String DSWS_GENERATOR_MSG005;
  public static String DSWS_GENERATOR_MSG006;
  public static String DSWS_GENERATOR_MSG007;
  public static String DSWS_GENERATOR_MSG008;
  public static String DSWS_GENERATOR_MSG009;
  public static String DSWS_GENERATOR_MSG010;
  public static String DSWS_GENERATOR_MSG011;
  public static String DSWS_GENERATOR_MSG012;
  public static String DSWS_GENERATOR_MSG013;
  public static String DSWS_GENERATOR_MSG014;
  public static String DSWS_GENERATOR_MSG015;
  public static String DSWS_GENERATOR_MSG016;
  public static String DSWS_GENERATOR_MSG017;
  public static String DSWS_GENERATOR_MSG018;
  public static String DSWS_GENERATOR_MSG019;
  public static String DSWS_GENERATOR_MSG020;
  public static String DSWS_GENERATOR_MSG021;
  public static String DSWS_GENERATOR_MSG022;
  public static String DSWS_GENERATOR_MSG023;
  public static String DSWS_GENERATOR_MSG024;
  public static String DSWS_GENERATOR_MSG025;
  public static String DSWS_GENERATOR_MSG026;
  
  public static  ResourceBundle resourceBundle = null;  
  
  static Class messagesClass;
  static Class stringClass;
  
  static {
    // The class is looked up by name. The field is null on first run, so the lookup always happens
    // here.
    messagesClass = messagesClass==null
      ? (messagesClass=classForName("com.ibm.datatools.dsws.generator.DSWSGeneratorMessages"))
      : messagesClass;
    // static block to initialize all fields with their own names.
    Field[] field= messagesClass.getFields();
    try {
      for (int i = 0; i < field.length; i++) {
        Field temp = field[i];
        // Only String-typed fields are assigned. stringClass is resolved once and reused for later
        // fields.
        if (temp.getType().equals(stringClass==null?(stringClass=classForName("java.lang.String")):stringClass)){
          if (!temp.getName().equals("BUNDLE_NAME")){
            // Static fields take a null instance. For example, DSWS_GENERATOR_MSG001 becomes the
            // string "DSWS_GENERATOR_MSG001".
            temp.set(null, temp.getName());
          }
        }
      }
    } catch (Exception e) {
      // A reflection failure is only printed, so fields not yet reached stay null, and the bundle
      // is still loaded.
      System.err.println(e.toString());
    }
    // If no bundle with this base name exists, getBundle throws MissingResourceException and class
    // initialization fails.
    resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
  }
  
  
  public static ResourceBundle getResourceBundle(){
    return resourceBundle;
  }
  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // The checked exception becomes an Error with the original kept as its cause, so the static
      // initializer needs no catch for it.
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
    }
  }
}
