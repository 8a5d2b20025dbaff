/*
 * Reads the build number at class initialization from the first line of a UTF-8 text resource next
 * to this class, keeping "unknown" when the resource is absent. getFullVersion joins the product
 * name and build as "name - build: number", and main prints both values.
 */
package com.ibm.datatools.dsws.shared;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DSWSVersion 
{  
  public static final String DSWS_PRODUCT_NAME  = "IBM Data Server Web Services";
  public static String       DSWS_BUILD_NUMBER  = "unknown";

  /**
   * The relative name resolves against this class's package, giving
   * com/ibm/datatools/dsws/shared/.version.txt on the classpath.
   */
  private static final String _versionFileResource = ".version.txt";
  
  static Class dswsVersionClass;
  
  static
  {
    // read the build number from the version resource
    InputStream is = (dswsVersionClass == null ? dswsVersionClass = loadClass("com.ibm.datatools.dsws.shared.DSWSVersion") : dswsVersionClass).getResourceAsStream(_versionFileResource);

    if(is != null)
    {
      BufferedReader reader;
      try
      {
        reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        // Only the first line is used. An empty resource makes readLine return null, so
        // getFullVersion would end with "build: null".
        DSWS_BUILD_NUMBER = reader.readLine();
        reader.close();
      }
      catch (Exception exception)
      {
         // If reading fails before readLine returns, the build number keeps "unknown".
         System.err.println(exception.toString());
      }
    }    
  }
  
  public static void main(String[] args) 
  {
    System.out.println("Product Name: " + getProductName());
    System.out.println("Build Number: " + getBuildNumber());
  }
  
  public static String getProductName()
  {
    return DSWS_PRODUCT_NAME;
  }
  
  public static String getBuildNumber()
  {
    return DSWS_BUILD_NUMBER;
  }
  
  public static final String getFullVersion()
  {
    return getProductName() + " - build: " + getBuildNumber();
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
        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(exception);
     }
   }
}
