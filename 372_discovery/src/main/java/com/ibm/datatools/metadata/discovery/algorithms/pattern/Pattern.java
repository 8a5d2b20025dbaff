/*
 * Declares the contract for a pattern that is sampled with optional weights, tested against
 * further strings, then finished and closed. It reports an expression, estimated and measured
 * support and confidence, sample counts and length bounds, tested and matched counts, language
 * size and an XML form. It can also be pruned or compressed and can generate samples.
 */
package com.ibm.datatools.metadata.discovery.algorithms.pattern;

import com.ibm.datatools.metadata.discovery.DiscoveryException;

import java.io.IOException;
import java.io.PrintWriter;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public interface Pattern
{
  public String getName();

  public void sample(String string, int weight);

  public void sample(String string);

  public void test(String string, int weight) throws DiscoveryException;
  
  public void test(String string) throws DiscoveryException;

  public void finish();

  public void close();

  public String getPatternExpression() throws DiscoveryException;

  public double getSupportEst();

  public double getConfidenceEst();

  public double getSupport();

  public double getConfidence();

  public int getNumSamples();

  public int getNumEmptySamples();

  public int getMinSampleLength();

  public int getMaxSampleLength();

  public int getNumSamplesTested();

  public int getNumSamplesMatched();

  public double getLanguageSize();

  public String toXML();

  public void removeDelimiters();
  
  public void compress(double maxpercent);
  
  public void removeNoise(double maxrarity);
  
  public String generateSample(boolean usedist);

  public void generateSamples(PrintWriter pw, int i, boolean usedist, boolean reverse);

  /**
   * Both similarity measures declare SAX, parser-configuration and I/O exceptions besides
   * DiscoveryException, so callers must handle all four.
   */
  public double similarityV(Pattern other, int cnum) throws DiscoveryException, IOException, SAXException, ParserConfigurationException;

  public double similarityC(Pattern other, double support2, int cnum) throws DiscoveryException, SAXException, IOException, ParserConfigurationException;
  
}
