/*
 * Declares a single boolean query, resourceExceeded, for implementers to answer.
 */
package com.ibm.datatools.metadata.discovery.algorithms.pattern;

public interface ConstrainedResource
{
  public boolean resourceExceeded();

}
