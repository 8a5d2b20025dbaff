package com.ibm.datatools.dsoe.vph.core.util;

import java.io.InputStream;
import java.io.StringReader;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * All calls share one static parser, so the parse methods synchronize on the class. The returned
 * Document is read from this shared parser.
 */
public class VPHXMLParser {
	static DOMParser parser = new DOMParser();
	
	// keep external entities and DTDs from being resolved
	private static void disableExternalEntities() throws Exception{
		parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
		parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	}
	
	public static synchronized Document parse(InputStream in) throws Exception{
		// reset may restore the default features, so external entity resolution is turned off
		// again after every reset and before parsing.
		parser.reset();
		disableExternalEntities();
		InputSource input;
		input = new InputSource(in);
		parser.parse(input);
		
		return parser.getDocument();
	}
	

	public static synchronized Document parseFromString(String xml) throws Exception{
		if(xml == null)
			throw new IllegalArgumentException("The passed XML string is null.");
		parser.reset();
		disableExternalEntities();
		StringReader reader = new StringReader(xml);
		InputSource inputSource = new InputSource(reader);
		parser.parse(inputSource);
		return parser.getDocument();
	}
}
