package com.ibm.datatools.metadata.discovery.algorithms.pattern;

import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;

import org.apache.xerces.impl.xpath.regex.ParseException;
import org.apache.xerces.impl.xpath.regex.RegularExpression;

/**
 * This simply provides a wrapper around the regular expression engine utilized in this plug-in
 */
public class RegexEngineWrapper {
	private RegularExpression _regexEngine;
	
	public RegexEngineWrapper(String pattern)
	{	
		//options: single-line mode, XML Schema regular expression syntax
		try{
			// If parsing fails the failure is only traced, _regexEngine stays null, and the later
			// call to matches throws.
			_regexEngine = new RegularExpression(pattern, "sX");
		}
		catch( ParseException e )
		{
			DiscoveryPlugin.getDefault().trace("Could not parse expression: "+pattern);	
		}
	}
	
	public boolean matches(String value)
	{
		// This is a whole-value match over the complete string, not a search for a substring.
		return _regexEngine.matches(value);
	}
}
