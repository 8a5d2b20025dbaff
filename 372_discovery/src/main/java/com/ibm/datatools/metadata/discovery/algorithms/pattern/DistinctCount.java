/*
 * Counts distinct strings by keying a Hashtable on each one, so duplicates collapse and combEst
 * returns the exact count.
 */
package com.ibm.datatools.metadata.discovery.algorithms.pattern;

import java.util.Hashtable;

public class DistinctCount
{
  private Hashtable _samples;

  public DistinctCount()
  {
    _samples = new Hashtable();
  }

  public void addString(String s)
  {
    _samples.put(s,s);
  }

  public int combEst()
  {
    return _samples.size();
  }
}
