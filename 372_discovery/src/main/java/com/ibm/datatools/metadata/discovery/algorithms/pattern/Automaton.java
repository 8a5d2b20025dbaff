/*
 * Declares the contract for an automaton that is fed weighted sample strings, tested for matches,
 * merged, finished and closed, and then queried for a pattern expression, statistics, an XML form
 * and generated samples. Only matching and pattern retrieval declare DiscoveryException, and the
 * interface itself enforces no call order.
 */
package com.ibm.datatools.metadata.discovery.algorithms.pattern;

import com.ibm.datatools.metadata.discovery.DiscoveryException;

import java.io.PrintWriter;

public interface Automaton
{
  public String getName();

  public boolean sample(String string, int weight);

  public boolean matches(String string) throws DiscoveryException;

  public void merge(boolean useVoting);

  public void finish();

  public void close();

  public boolean isClosed();

  public String getPatternExpression() throws DiscoveryException;

  public double getSupport();

  public double getConfidence();

  public int getNumStates();

  public int getNumTransitions();

  public double getLanguageSize();

  public String toXML(StringBuffer sb);

  public void removeDelimiters();
  
  public void compress(double maxpercent);
  
  public void removeNoise(double maxrarity);
  
  public String generateSample(boolean usedist);

  public void generateSamples(PrintWriter pw, int count, boolean usedist, boolean reverse);

}
