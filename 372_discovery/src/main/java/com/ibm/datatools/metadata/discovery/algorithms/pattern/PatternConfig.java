/*
 * Holds the pattern-discovery settings, namely a classify switch, two repetition switches, two
 * expansion limits and a noise threshold, plus three lists that start empty. It is built from
 * explicit values or from a PatternConfig DOM element. toXML writes the six settings back under
 * the same attribute names, so its output can be read by the element constructor.
 */
package com.ibm.datatools.metadata.discovery.algorithms.pattern;

import java.util.Vector;

import org.w3c.dom.Element;

public class PatternConfig
{
  protected boolean _classify;

  protected boolean _enableRepetition;

  protected boolean _looseRepetition;

  protected double _maxNodeExpansion;

  protected double _maxTotalExpansion;

  protected double _noiseThreshold;

  /**
   * These three lists start empty in both constructors, and toXML neither writes nor reads them.
   */
  protected Vector _simdefer;

  protected Vector _classdefer;

  protected Vector _bestMerge;

  protected PatternConfig(
    boolean classify,
    boolean enableRepetition,
    boolean looseRepetition,
    double maxNodeExpansion,
    double maxTotalExpansion,
    double noiseThreshold)
  {
    _classify = classify;
    _enableRepetition = enableRepetition;
    _looseRepetition = looseRepetition;
    _maxNodeExpansion = maxNodeExpansion;
    _maxTotalExpansion = maxTotalExpansion;
    _noiseThreshold = noiseThreshold;
    _simdefer = new Vector();
    _classdefer = new Vector();
    _bestMerge = new Vector();
  }

  protected PatternConfig(Element xml)
  {
    // parse the XML.
    if (!xml.getNodeName().equals("PatternConfig"))
    {
      throw new IllegalArgumentException("Missing element: PatternConfig");
    }
    if (!xml.hasAttribute("classify"))
    {
      throw new IllegalArgumentException("Missing attribute: classify");
    }
    if (!xml.hasAttribute("enableRepetition"))
    {
      throw new IllegalArgumentException("Missing attribute: enableRepetition");
    }
    if (!xml.hasAttribute("looseRepetition"))
    {
      throw new IllegalArgumentException("Missing attribute: looseRepetition");
    }
    if (!xml.hasAttribute("maxNodeExpansion"))
    {
      throw new IllegalArgumentException("Missing attribute: maxNodeExpansion");
    }
    if (!xml.hasAttribute("maxTotalExpansion"))
    {
      throw new IllegalArgumentException("Missing attribute: maxTotalExpansion");
    }
    if (!xml.hasAttribute("noiseThreshold"))
    {
      throw new IllegalArgumentException("Missing attribute: noiseThreshold");
    }

    // new Boolean yields true only for the text true in any letter case, so any other value
    // silently becomes false; new Double throws NumberFormatException on unparsable text.
    _classify = new Boolean(xml.getAttribute("classify"));
    _enableRepetition = new Boolean(xml.getAttribute("enableRepetition"));
    _looseRepetition = new Boolean(xml.getAttribute("looseRepetition"));
    _maxNodeExpansion = new Double(xml.getAttribute("maxNodeExpansion"));
    _maxTotalExpansion = new Double(xml.getAttribute("maxTotalExpansion"));
    _noiseThreshold = new Double(xml.getAttribute("noiseThreshold"));
    _simdefer = new Vector();
    _classdefer = new Vector();
    _bestMerge = new Vector();
  }

  protected StringBuffer toXML(StringBuffer sb)
  {
    // Appends a self-closing element to the caller's buffer and returns that same buffer for
    // chaining; doubles print in Java's default form, so 0.5 prints as 0.5, which new Double reads
    // back.
    sb.append("<PatternConfig ");
    sb.append("classify=\"").append(_classify).append("\" ");
    sb.append("enableRepetition=\"").append(_enableRepetition).append("\" ");
    sb.append("looseRepetition=\"").append(_looseRepetition).append("\" ");
    sb.append("maxNodeExpansion=\"").append(_maxNodeExpansion).append("\" ");
    sb.append("maxTotalExpansion=\"").append(_maxTotalExpansion).append("\" ");
    sb.append("noiseThreshold=\"").append(_noiseThreshold).append("\"");
    sb.append("/>");

    return sb;
  }
}
