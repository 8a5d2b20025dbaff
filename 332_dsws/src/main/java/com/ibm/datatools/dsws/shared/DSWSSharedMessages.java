/*
 * When the class initializes, each public String field is given its own name as its value, so
 * DSWS_SHARED_MSG001 holds "DSWS_SHARED_MSG001" and can serve as a key into the resource bundle
 * loaded right after. Only declared fields get keys; numbers 005 and 029 have no field. The "=
 * null" initializers run before the static block because static code runs in textual order. If the
 * block were moved above the field declarations, those initializers would reset the keys to null.
 */
package com.ibm.datatools.dsws.shared;

import java.lang.reflect.Field;
import java.util.ResourceBundle;

public final class DSWSSharedMessages
{
  /**
   * Package-private so getFields, which returns only public fields, skips them. They are filled
   * lazily through loadClass.
   */
  static Class dswsSharedMessagesClass, stringClass;
  
  private static final String       BUNDLE_NAME = "com.ibm.datatools.dsws.shared.DSWSSharedMessages"; //$NON-NLS-1$
  
  public static String DSWS_SHARED_MSG001 = null;
  public static String DSWS_SHARED_MSG002 = null;
  public static String DSWS_SHARED_MSG003 = null;
  public static String DSWS_SHARED_MSG004 = null;
  public static String DSWS_SHARED_MSG006 = null;
  public static String DSWS_SHARED_MSG007 = null;
  public static String DSWS_SHARED_MSG008 = null;
  public static String DSWS_SHARED_MSG009 = null;
  public static String DSWS_SHARED_MSG010 = null;
  public static String DSWS_SHARED_MSG011 = null;
  public static String DSWS_SHARED_MSG012 = null;
  public static String DSWS_SHARED_MSG013 = null;
  public static String DSWS_SHARED_MSG014 = null;
  public static String DSWS_SHARED_MSG015 = null;
  public static String DSWS_SHARED_MSG016 = null;
  public static String DSWS_SHARED_MSG017 = null;
  public static String DSWS_SHARED_MSG018 = null;
  public static String DSWS_SHARED_MSG019 = null;
  public static String DSWS_SHARED_MSG020 = null;
  public static String DSWS_SHARED_MSG021 = null;
  public static String DSWS_SHARED_MSG022 = null;
  public static String DSWS_SHARED_MSG023 = null;
  public static String DSWS_SHARED_MSG024 = null;
  public static String DSWS_SHARED_MSG025 = null;
  public static String DSWS_SHARED_MSG026 = null;
  public static String DSWS_SHARED_MSG027 = null;
  public static String DSWS_SHARED_MSG028 = null;
  public static String DSWS_SHARED_MSG030 = null;
  public static String DSWS_SHARED_MSG031 = null;
  public static String DSWS_SHARED_MSG032 = null;
  public static String DSWS_SHARED_MSG033 = null;

  public static ResourceBundle resourceBundle = null;
  
  // initialize messages: each public String field holds its own name as the message key
  static 
  {
    // The public static resourceBundle field is returned here too, but its type is not String, so
    // the loop skips it.
    Field fields[] = (dswsSharedMessagesClass == null ? dswsSharedMessagesClass = loadClass("com.ibm.datatools.dsws.shared.DSWSSharedMessages") : dswsSharedMessagesClass).getFields();
    try
    {
      for (int fieldIndex = 0; fieldIndex < fields.length; ++fieldIndex)
      {
        final Field field = fields[fieldIndex];
        boolean notString = !field.getType().equals(stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
       
        if (notString)
          continue;
        // The null target is used because every field set here is static.
        if (!field.getName().equals("BUNDLE_NAME"))
          field.set(null, field.getName());
      }
    }
    catch (Exception exception)
    {
       // A reflection failure is printed and ends the loop, leaving the remaining fields null, but
       // the bundle is still loaded.
       System.err.println(exception.toString());
    }
    // getBundle throws MissingResourceException when no bundle is found, which makes class
    // initialization fail.
    resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);    
  }

  public static ResourceBundle getResourceBundle() 
  {
    return resourceBundle;
  }

  /**
   * Load class for static initializer
   *
   */
   static Class loadClass(String className)
   {
     try
     {
        return Class.forName(className);
     }
     catch (ClassNotFoundException exception)
     {
        // A static initializer cannot throw a checked exception, so the ClassNotFoundException is
        // wrapped as the cause of an Error.
        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(exception);
     }
   }
}
