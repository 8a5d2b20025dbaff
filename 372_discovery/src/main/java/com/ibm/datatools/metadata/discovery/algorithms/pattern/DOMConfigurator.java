/*
 * Accepts a configuration URL through a static method whose body does nothing.
 */
package com.ibm.datatools.metadata.discovery.algorithms.pattern;

import java.net.URL;

public class DOMConfigurator
{
  public static void configure(URL config)
  {
    
  }

}
