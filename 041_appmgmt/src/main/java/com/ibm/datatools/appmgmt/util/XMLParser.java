package com.ibm.datatools.appmgmt.util;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Convenience class used to populate an object using the SAX parser. The object must have a specific pair of methods,
 * one to get or create the object, and one to set the data read for an element on that object. The method may have various
 * different parameters but they must be of a type like a String or Integer that can be populated directly from the XML without
 * further processing.
 *
 * Note: The method to get or create an object must return a non-null result to have the document properly parsed.
 */
public class XMLParser extends DefaultHandler {


	/**
	 * A single reused argument array, so one parser instance must not be used by more than one
	 * thread.
	 */
	private Object [] parmList = new Object[1];
	/**
	 * Keys are slash-qualified element paths such as "/root/child", matching
	 * buildQualifiedLocation.
	 */
	private HashMap<String, ElementData> paths = new HashMap<String, ElementData>();
	/**
	 * The top object receives callbacks for the current element; create methods push a new object
	 * and the matching end element pops it.
	 */
	private Stack <Object> stack = new Stack<Object>();

	private List<String> currentElement = new ArrayList<String>();
	private StringBuilder text = null;

	/**
	 * Add a method call back
	 * @param path the qualified element along a path for which the call back should occur
	 * @param methodName the method to be called back when the element is found (default parameter string value assumed)
	 */
	public void addCallMethod(String path, String methodName) {
		addCallMethod(path, methodName, String.class );
	}
	/**
	 * Add a method call back
	 * @param path the qualified element along a path for which the call back should occur
	 * @param methodName the method to be called back when the element is found
	 * @param parameterType the class of the parameter, only required if not a string etc.
	 */
	public void addCallMethod(String path, String methodName, Class <?> parameterType ) {
		ElementData ed = new ElementData(methodName, parameterType, false);
		// A later registration for the same path replaces the earlier one.
		paths.put(path, ed);
	}
	/**
	 * Add a method call back for an object that will return an object and be added to the stack. The
	 * method must take no parameters.
	 * @param path the qualified element along a path for which the call back should occur
	 * @param methodName the method to be called back when the element is found
	 */
	public void addCallMethodCreateObject(String path, String methodName ){
		ElementData ed = new ElementData(methodName, null, true);
		paths.put(path, ed);
	}

	public void parse (InputStream xmlData, Object object ) throws SAXException, ParserConfigurationException, IOException {
		// The caller's object is the root of the stack and stays there after parsing.
		stack.push(object);

		SAXParserFactory instance = SAXParserFactory.newInstance();
        // External DTDs and entities are turned off so parsing never fetches outside resources.
        instance.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd",false);//$NON-NLS-1$
        instance.setFeature("http://xml.org/sax/features/validation", false);//$NON-NLS-1$
        instance.setFeature("http://xml.org/sax/features/external-general-entities", false);//$NON-NLS-1$
        instance.setFeature("http://xml.org/sax/features/external-parameter-entities", false);//$NON-NLS-1$

        SAXParser parser = instance.newSAXParser();
        parser.parse(xmlData, this);
	}

	private class ElementData {
		public String methodName=null;
		public Method method = null;
		public boolean returnsAnObject = false;
		public Class <?> paramType = null;
		public ElementData ( String methodName, Class <?> paramType, boolean returnsAnObject){
			this.methodName = methodName;
			this.paramType = paramType;
			this.returnsAnObject = returnsAnObject;
		}
	}




    @Override
	public void characters(char[] ch, int start, int length)
    		throws SAXException {
    	// Text is collected only after the first start element; each start element resets it, so a
    	// parent's text before a child is lost.
    	if( text!=null ){
    		text.append(ch, start, length);
    	}
    }


    @Override
	public void startElement(String namespaceURI, String localname, String qName, Attributes attributes){
    	currentElement.add(qName);
		text = new StringBuilder();

		try {
			processElement(qName, true);
		} catch (SecurityException e) {
			e.printStackTrace();
			throw new RuntimeException ( "Cannot parse document", e );
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			throw new RuntimeException ( "Cannot parse document, parser not setup correctly.", e );
		}

    }

	private void processElement( String name, boolean startElement) throws SecurityException, NoSuchMethodException {
		String qualifiedLocation = buildQualifiedLocation(currentElement);
    	ElementData ed = paths.get(qualifiedLocation);

    	if ( ed!=null ){

			Object currentObject = stack.peek();
			if ( ed.method == null ){
				// The method is resolved on first use from the class of the object then on top of
				// the stack and cached, so the same path must always see the same class.
				ed.method = getMethodFor(currentObject, ed);
			}
			if ( ed.method != null ){
				try {
					// the create method must return a non null object for the document to be parsed properly.
					if ( startElement && ed.returnsAnObject ){
						Object returnedObject = ed.method.invoke(currentObject,(Object[])null);
						if ( returnedObject!=null ){
							stack.push(returnedObject);
						} else {
							// If nothing is pushed here, the pop at the end element removes the
							// parent object instead.
							System.err.println("The method "+ed.methodName+" on object "+currentObject.getClass()+" did not return an object" );
						}
					} else if ( !startElement && ed.returnsAnObject ){
						stack.pop();
					} else if ( !startElement && !ed.returnsAnObject ) {
						// handle input string parsing for built in types.
						if (ed.paramType == String.class) {
							parmList[0] = text.toString();
						} else if (ed.paramType == Integer.class) {
							// Non-numeric text throws NumberFormatException, which is not caught
							// here and ends the parse.
							parmList[0] = Integer.valueOf(text.toString());
						} else if (ed.paramType == Boolean.class) {
							// Any text other than "true", ignoring case, gives false.
							parmList[0] = Boolean.valueOf(text.toString());
						} else {
							// other parameter types are not supported.
							throw new RuntimeException("Unsupported parmeter type: "+ed.paramType+" in XMLParser class");
						}
						ed.method.invoke(currentObject,parmList);
					}
				} catch (IllegalArgumentException e) {
					// Invocation failures are printed and end the parse.
					e.printStackTrace();
					throw new RuntimeException ( "Cannot parse document", e );
				} catch (IllegalAccessException e) {
					e.printStackTrace();
					throw new RuntimeException ( "Cannot parse document", e );
				} catch (InvocationTargetException e) {
					e.printStackTrace();
					throw new RuntimeException ( "Cannot parse document", e );
				}
			}
    	}
	}

	private Method getMethodFor(Object obj, ElementData ed) throws SecurityException, NoSuchMethodException {
		Class<?> clazz = obj.getClass();

		Class [] parmTypes = null;
		if ( !ed.returnsAnObject ){
			parmTypes = new Class[1];
			parmTypes[0] = ed.paramType;
		}

		// Only public methods are found; a missing one ends the parse through
		// NoSuchMethodException.
		Method m = clazz.getMethod(ed.methodName, parmTypes );
		return m;
	}


	private String buildQualifiedLocation(List<String> loc) {
		StringBuilder sb = new StringBuilder();
		for ( String s : loc ){
			sb.append('/');
			sb.append(s);
		}
		return sb.toString();
	}


    @Override
	public void endElement(String namespaceURI, String localname, String qName)
    		throws SAXException{
		try {
			processElement(qName, false);
		} catch (SecurityException e) {
			e.printStackTrace();
			throw new RuntimeException ( "Cannot parse document", e );
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			throw new RuntimeException ( "Cannot parse document, parser not setup correctly.", e );
		}finally{
	    	// remove the last element on the list
	    	currentElement.remove(currentElement.size()-1);
		}
    }

}
