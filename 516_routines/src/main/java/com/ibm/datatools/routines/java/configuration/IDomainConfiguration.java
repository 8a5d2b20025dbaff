/*
 * Contract for a language provider: supplies default JRE classpath entries.
 */
package com.ibm.datatools.routines.java.configuration;

import org.eclipse.jdt.core.IClasspathEntry;

public interface IDomainConfiguration {

  public IClasspathEntry[] getDefaultJRELibrary();
  
}
