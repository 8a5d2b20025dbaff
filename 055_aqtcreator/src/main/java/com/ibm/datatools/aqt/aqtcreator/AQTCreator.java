/*
 * Java entry point to a native library that builds virtual AQTs: both libraries load once at class
 * initialization, and each public method passes its strings to the matching native method, turning
 * a link failure into a checked Exception.
 */
package com.ibm.datatools.aqt.aqtcreator;

public class AQTCreator
{
  static 
  {
    System.loadLibrary("xml4c_5_7");
    // Loads after xml4c_5_7.
    System.loadLibrary("aqtcreation");    
  }
  
  private static native String nativeCreateVirtualAQTs(String mainAQT) throws Exception;   
 
  private static native String nativeCreateVirtualAQTs(String mainAQT, String resultAQT) throws Exception;
    
  public static String createVirtualAQTs(String mainAQT) throws Exception 
  {
    try 
    {
      return nativeCreateVirtualAQTs(mainAQT);
    }catch(UnsatisfiedLinkError e)
    {
      // Only a link failure is converted here; other errors and exceptions from native code
      // propagate unchanged.
      throw new Exception("UnsatisfiedLinkError: " + e.getMessage());  
    } 
  }
  
  public static String createVirtualAQTs(String mainAQT, String resultAQT) throws Exception 
  {
    try 
    {
      return nativeCreateVirtualAQTs(mainAQT, resultAQT);
    }catch(UnsatisfiedLinkError e)
    {
      throw new Exception("UnsatisfiedLinkError: " + e.getMessage());  
    }
  }
}
