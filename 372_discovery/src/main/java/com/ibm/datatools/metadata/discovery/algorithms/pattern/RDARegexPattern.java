package com.ibm.datatools.metadata.discovery.algorithms.pattern;

import com.ibm.datatools.metadata.discovery.DiscoveryException;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Wraps a RegexPattern with the config used to build it, so both travel together through the XML
 * form.
 */
public class RDARegexPattern {

	private RegexPattern _pattern;
	private RDAPatternConfig _config;


	/**
	 * Create a new empty instance of Pattern
	 */
	public RDARegexPattern(String name, RDAPatternConfig config) {
		_pattern = new RegexPattern( name,
									config.fPatternConfig._classify,  
									config.fPatternConfig._enableRepetition,
									config.fPatternConfig._looseRepetition, 
									config.fPatternConfig._maxNodeExpansion, 
									config.fPatternConfig._maxTotalExpansion, 
									config.fPatternConfig._noiseThreshold,
									config.fMaxElapsedTime);
		_config = config;
	}
	
	/**
	 * Make a copy of an instance of Pattern from its XML form 
	 */
	public RDARegexPattern(Element xml) {
		// root element must be an RDARegexPattern
        if (!xml.getNodeName().equals("RDARegexPattern"))
            throw new IllegalArgumentException("Missing element: RDARegexPattern");

        // RegexPattern
        NodeList nl = xml.getElementsByTagName("RegexPattern");
        // The message names RegexPatternStats although the element looked for is RegexPattern.
        if (nl.getLength()!=1)
            throw new IllegalArgumentException("Missing element: RegexPatternStats");
        Element pattern = (Element)nl.item(0);
        _pattern = new RegexPattern(pattern);

		
		//	RDAPatternConfig
        nl = xml.getElementsByTagName("RDAPatternConfig");
        if (nl.getLength()!=1)
            throw new IllegalArgumentException("Missing element: RDAPatternConfig");
        Element patternConfig = (Element)nl.item(0);
        _config = new RDAPatternConfig(patternConfig);

        // RegexAutomaton
        nl = xml.getElementsByTagName("RegexAutomaton");
        if (nl.getLength()!=1)
            throw new IllegalArgumentException("Missing element: RegexAutomaton");
}

	
	/**
	* accumulate an instance to the tree
	*/
	public void sample(String sample, int count) {
		_pattern.sample(sample, count);
	}
	
	/**
	 * A single sample counts as one occurrence.
	 */
	public void sample(String sample) {
		sample(sample, 1);
	}

	/**
	* Close the sample
	*/
	public void close() {
		_pattern.close();
	}
	
	
	/**
	 * get pattern expression from the collected pattern:
	 */
	public String getPatternExpression() throws DiscoveryException {
		return _pattern.getPatternExpression();
	}
	
	
	/**
	* Generate an XML representation of Pattern
	*/
	public String toXML() {
		StringBuffer sb = new StringBuffer();

		// RDARegexPattern 
		sb.append("<RDARegexPattern>");
		
		sb.append(_pattern.toXML());
		
		_config.toXML(sb);
	
		sb.append("</RDARegexPattern>");
	    return sb.toString();
	}



	/**
	 * Calculate similarity between string representation of two patterns.
	 * Returns value between 0 and 1, with 1 being maximally similar.
	 */
	public static double similarityS(String expression1, String expression2) {
		return RegexPattern.similarityS(expression1, expression2);
	}

	
	/**
	 * Calculate value similarity between two patterns.
	 * Returns value between 0 and 1, with 1 being maximally similar.
	 */

	public double similarityV(RDARegexPattern p, int numSamples) 
		throws DiscoveryException, IOException, SAXException, ParserConfigurationException  {
		// Compares the wrapped patterns; the other pattern's config is not used.
		return _pattern.similarityV(p._pattern, numSamples);
	}	
    
    
}
