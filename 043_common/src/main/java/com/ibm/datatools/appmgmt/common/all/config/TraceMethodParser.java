/*
 * Reads an XML configuration with SAX into a two-level lookup from class name to method name to a
 * list of SourcePatternEntry objects. loadFrom creates a fresh handler per call, configures the
 * parser, parses the stream and returns that handler's map. Each method element is attached to the
 * class named by the most recent class element, which is held in currentClassName between
 * callbacks. endElement does nothing, so a method element placed after a closing class tag still
 * uses the last class seen.
 */
package com.ibm.datatools.appmgmt.common.all.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TraceMethodParser extends DefaultHandler {

	 // key is fully qualified class name, value maps method name to its source pattern entries
		private HashMap <String, HashMap <String, List<SourcePatternEntry>>> classToMethodMapping = new HashMap <String, HashMap <String, List<SourcePatternEntry>>> ();
	    /**
	     * Set by each class element and read by later method elements; it is reset only at the end
	     * of the document.
	     */
	    private String  currentClassName = null;   
	   
	    private static final String ClassNameElement = "class";    // name of the class element
	    private static final String NameAttribute = "name";    // name of the name attribute
	    private static final String MethodNameElement = "method";    // name of the method element
	    private static final String OperationAttribute = "operation";    // name of the operation attribute
	    private static final String CaptureParameterPositionAttribute = "captureParameterPosition";   
	    private static final String SignatureAttribute = "signature"; 	
	    private static final String CaptureParamTypeAttribute = "captureParameterType";


	public static HashMap <String, HashMap <String, List<SourcePatternEntry>>> loadFrom(InputStream is) throws SAXException, IOException, ParserConfigurationException {
		TraceMethodParser  methodConfig = new TraceMethodParser();
		
		SAXParserFactory instance = javax.xml.parsers.SAXParserFactory.newInstance();
		
		// With external DTD loading and external entities off, the parser does not fetch outside
		// resources that the document references.
		instance.setFeature(
    		"http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		instance.setFeature("http://xml.org/sax/features/validation", false);
		instance.setFeature("http://xml.org/sax/features/external-general-entities", false);
		instance.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		
 	  	SAXParser parser =  instance.newSAXParser();
	
	  	
 	  	// Parsing drives the startElement callbacks that fill the map, and a SAXException from
 	  	// malformed XML propagates to the caller.
 	  	parser.parse(is, methodConfig);
		return methodConfig.classToMethodMapping; 
	}
	
	public void startDocument () {
		 // This makes a reused handler start each parse with an empty map; loadFrom always uses a
		 // new handler anyway.
		 classToMethodMapping.clear();	// clean up
	}
	
	public void startElement(	String namespaceURI, 
			String localname, 
			String qName,
			Attributes attributes) {
		// Element names are compared case-insensitively on qName, so "Class" or "METHOD" also
		// match.
		if (qName.equalsIgnoreCase(ClassNameElement)) {
			currentClassName = attributes.getValue(NameAttribute);					
		}
		else if (qName.equalsIgnoreCase(MethodNameElement)) {
			String methodName = attributes.getValue(NameAttribute);
			// A method element with no name, or one seen before any class element, is skipped and
			// adds nothing to the map.
			if ( currentClassName == null || methodName == null) {
				System.out.println ("Ingorning element since class name or method name is null");
				return;
			}
			String operationType = attributes.getValue(OperationAttribute);
			if (operationType == null || operationType.length() ==0)
			  operationType = "U";		// default is U
			
			String strParamPosition = attributes.getValue(CaptureParameterPositionAttribute);
			
			// A missing position, or text that is not an integer such as "two", leaves 0; "3"
			// gives 3.
			int paramPosition = 0;
			if (strParamPosition != null) {
			 	 try {
			 		 paramPosition=Integer.valueOf(strParamPosition);
			 	  }
			 	  catch (NumberFormatException e) {
			 	 }
			}
			
			String captureParamType = attributes.getValue(CaptureParamTypeAttribute);
			// Because empty values are replaced with "S", parsed entries report 'S' from
			// getCaptureParamType and never reach its 'U' fallback.
			if (captureParamType==null ||captureParamType.length()==0)
				captureParamType = "S";
			
			
			 // signature can be null
			String signature = attributes.getValue(SignatureAttribute);
		
				
			HashMap<String, List<SourcePatternEntry>> methodMap = classToMethodMapping.get (currentClassName);
			if (methodMap == null) {				
				methodMap = new HashMap<String, List<SourcePatternEntry>>();
				classToMethodMapping.put (currentClassName, methodMap); // fully qualified class name
			}
			
			// Duplicates are kept: two method elements with the same class and name, such as
			// overloads with different signatures, both append to one list in document order.
			List <SourcePatternEntry> sourcePatternList = methodMap.get (methodName);
			if (sourcePatternList == null) {
				sourcePatternList = new ArrayList<SourcePatternEntry> ();
				methodMap.put (methodName, sourcePatternList);
			}
			
			SourcePatternEntry newEntry = new SourcePatternEntry (currentClassName, methodName, paramPosition, operationType, signature,
																				captureParamType);
			sourcePatternList.add(newEntry);
			
		}

	}
	
	
	 public void endElement(String namespaceURI,
             String localname,
             String qName)
                throws SAXException {
	 }

	 public void endDocument() throws SAXException {
	      super.endDocument();
	      // Clearing this stops a class name from one parse from carrying into the next if the
	      // handler is reused.
	      currentClassName = null;
	 }
	
}
