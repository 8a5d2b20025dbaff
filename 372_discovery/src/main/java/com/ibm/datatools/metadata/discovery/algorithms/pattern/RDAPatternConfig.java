package com.ibm.datatools.metadata.discovery.algorithms.pattern;

import com.ibm.datatools.metadata.discovery.AlgorithmDescriptor;
import com.ibm.datatools.metadata.discovery.algorithms.SingleMetricConfig;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Configuration of the regular expression pattern metric.
 */

public class RDAPatternConfig extends SingleMetricConfig {

	/**
	 * Pattern settings handed to each RegexPattern built from this config.
	 */
	protected PatternConfig fPatternConfig;
	/**
	 * Time limit passed on to RegexPattern; the shorter constructors default it to 60000.
	 */
	protected long fMaxElapsedTime;

	/**
	 * RDA Pattern Configuration
	 */
	public RDAPatternConfig(boolean classify,
							boolean enableRepetition,
							boolean looseRepetition,
							double maxNodeExpansion, // maximum expansion size for node
							double maxTotalExpansion, // maximum expansion size for the structure
							double noiseThreshold,
							long  maxElapsedTime, // specify time limit
							String name, double rejectThreshold, int maxSampleSize, double samplingRate) {
		super(name, rejectThreshold, maxSampleSize, samplingRate);
		
		fPatternConfig = new  PatternConfig( classify,  enableRepetition,  
				 looseRepetition,  maxNodeExpansion,  
				 maxTotalExpansion,  noiseThreshold);

		fMaxElapsedTime = maxElapsedTime;
    }
	// constructor from the super class ...
	public RDAPatternConfig(String name, double rejectThreshold, int maxSampleSize, double samplingRate){
		super(name, rejectThreshold, maxSampleSize, samplingRate);
		
		// Defaults: classify and both repetition options on, node expansion 2.0, total expansion
		// 5.0, noise threshold 0.0.
		fPatternConfig = new  PatternConfig( true,  true,  
				 true,  2.0,  
				 5.0,  0.0);

		fMaxElapsedTime = 60000;

	}
	
	public RDAPatternConfig(AlgorithmDescriptor algorithmDescriptor){
		super(algorithmDescriptor.getAlgorithmId(), algorithmDescriptor.getRejectionThreshold(), algorithmDescriptor.getMaxSamplingSize(), algorithmDescriptor.getSamplingRate());
		
		fPatternConfig = new  PatternConfig( true,  true,  
				 true,  2.0,  
				 5.0,  0.0);

		fMaxElapsedTime = 60000;

	}

	/**
	 * empty constructor with default pattern settings
	 */
	public RDAPatternConfig() {
		fPatternConfig = new  PatternConfig( true,  true,  
				 true,  2.0,  
				 5.0,  0.0);

		fMaxElapsedTime = 60000;
	}
	
	/**
	 * Create a new instance RDAPatternConfig from its XML form
	 */
	protected RDAPatternConfig(Element xml) {
		if (!xml.getNodeName().equals("RDAPatternConfig"))
            throw new IllegalArgumentException("Missing element: RDAPatternConfig");

		
		//	PatternConfig
        NodeList nl = xml.getElementsByTagName("PatternConfig");
        // Exactly one PatternConfig descendant is required; zero or several are rejected alike.
        if (nl.getLength()!=1)
            throw new IllegalArgumentException("Missing element: PatternConfig");
        Element patternConfig = (Element)nl.item(0);
        fPatternConfig = new PatternConfig(patternConfig);
		

        
        // maxElapsedTime attribute
        if (!xml.hasAttribute("maxElapsedTime"))
            throw new IllegalArgumentException("Missing attribute: maxElapsedTime");
          fMaxElapsedTime  = Long.parseLong(xml.getAttribute("maxElapsedTime"));

        
        // validate and initialize

        // name attribute
        if (!xml.hasAttribute("name"))
            throw new IllegalArgumentException("Missing attribute: name");
        
        // rejectThreshold attribute
        if (!xml.hasAttribute("rejectThreshold"))
            throw new IllegalArgumentException("Missing attribute: rejectThreshold");
        
        // maxSampleSize attribute
        if (!xml.hasAttribute("maxSampleSize"))
            throw new IllegalArgumentException("Missing attribute: maxSampleSize");

        // samplingRate attribute
        if (!xml.hasAttribute("samplingRate"))
            throw new IllegalArgumentException("Missing attribute: samplingRate");

	
		
		String name = xml.getAttribute("name");
		double rejectThreshold = (new Double(xml.getAttribute("rejectThreshold"))).doubleValue();
		int maxSampleSize = (new Integer(xml.getAttribute("maxSampleSize"))).intValue();
		double samplingRate = (new Double(xml.getAttribute("samplingRate"))).doubleValue();
		
		
		// Fields of the base config are set directly because no superclass constructor is called
		// with these values.
		fMetricName = name;
		fRejectionThreshold = rejectThreshold;
		fSamplingRate = samplingRate;
		fMaxSamplingSize = maxSampleSize;
		
		
		
		
	}

	/**
	   * Generate an XML representation of RDAPatternConfig
	   */
	  protected StringBuffer toXML(StringBuffer sb) {
		  
		  //		 RDAPatternConfig attributes
		  //		  	maxElapsedTime attribute
	  		sb.append("<RDAPatternConfig maxElapsedTime=\"");
	  		sb.append(fMaxElapsedTime);
	  		sb.append("\"");
	  
	  		// 	name attribute
	  		sb.append(" name=\"");
	  		// The name is escaped so quotes or angle brackets in it do not break
	  		// the parse in the XML constructor.
	  		sb.append(XMLUtil.encodeString(fMetricName));
	  		sb.append("\"");
	  
	  		//	rejectThreshold attribute
	  		sb.append(" rejectThreshold=\"");
	  		sb.append(fRejectionThreshold);
	  		sb.append("\"");
	  		
	  		//	samplingRate attribute
	  		sb.append(" samplingRate=\"");
	  		sb.append(fSamplingRate);
	  		sb.append("\"");

	  		//	maxSampleSize attribute
	  		sb.append(" maxSampleSize=\"");
	  		sb.append(fMaxSamplingSize);
	  		sb.append("\"");
		  
		  
		  
		  // The nested PatternConfig must follow here, since the XML constructor requires exactly
		  // one such child.
		  sb.append(">");
		  
		  fPatternConfig.toXML(sb);
		  
		  sb.append("</RDAPatternConfig>");
		  return sb;
	  }
	  
}
