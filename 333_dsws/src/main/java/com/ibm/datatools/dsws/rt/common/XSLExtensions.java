package com.ibm.datatools.dsws.rt.common;

/**
 * Thin static wrappers exposed to stylesheets; each acts on the calling thread's request context,
 * so they only see data while a request is active on that thread.
 */
public class XSLExtensions
{
  
  /* M e t h o d s ***********************************************************************/
  
  // remember to use static methods for all extension functions
  // that will be called from a stylesheet or else they will never be found.

  //JSON
  public static String encodeJSON(String str)
  {
    // A null argument throws NullPointerException.
    return Utils.encodeJSON(str);
  }
  
  /**
   * Convenience method for getting a string value from the current request's
   * header by its string key.  It depends on the request being active in the
   * current thread's request context.
   * 
   * @see javax.servlet.http.HttpServletRequest#getHeader(String)
   */
  public static String getHTTPRequestHeader(String headerKey)
  {
    // Returns null when no request is active on the current thread.
    return Utils.getHTTPRequestHeader(headerKey);
  }
  
  
  /**
   * 
   * @param x Name of the header.
   * @param y Value of the header.
   */
  public static void setHTTPResponseHeader(String x, String y)
  {
    // Silently does nothing when no response is active on the current thread.
    Utils.setHTTPResponseHeader(x, y);
  }

  /**
   * Function to return the current request URL
   */
  public static String getHTTPRequestURL()
  {
    return Utils.getHTTPRequestURL();
  }

  /**
   * Utility method to set a request property.
   * 
   * @param name Name of the property.
   * @param value Value of the property.
   */
  public static void setRequestProperty(String name, String value)
  {
    // Silently ignored when the current thread has no request context.
    Utils.setRequestProperty(name, value);
  }
  
  /**
   * Convenience method for getting the value of a  
   * property from the request properties. 
   */
  public static String getRequestProperty(String name)
  {
    return Utils.getRequestProperty(name);
  }
}
