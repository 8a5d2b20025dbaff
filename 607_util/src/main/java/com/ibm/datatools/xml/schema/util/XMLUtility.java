/*
 * Static helpers for three jobs: evaluating an XPath expression against a DOM node through
 * reflection, parsing XML into a DOM Document without fetching external entities, and working out
 * a file's character encoding. The XPath code tries the Apache Xalan classes first and falls back
 * to the copies under com.sun.org.apache only when the Apache XPath class cannot be loaded; both
 * paths share the lazily filled stringClassCache and nodeClassCache fields. Encoding detection
 * follows a fixed chain: getFileContentWithEncoding calls getEncoding, which calls parseEncoding
 * and falls back to the workspace default encoding.
 */
package com.ibm.datatools.xml.schema.util;

import com.ibm.datatools.xml.schema.XMLSchemaPlugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Status;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XMLUtility {
	private static final String UTF_8="UTF-8";
	private static final String UTF_16_BE="UTF-16BE";
	private static final String UTF_16_LE="UTF-16LE";
	
	private XMLUtility(){
		super();
	}
	
	/**
	 * Filled on first use by either XPath branch and then reused by later calls.
	 */
	static Class stringClassCache;
	static Class nodeClassCache;
	
	/**
	 * Method that uses apache xpath to find nodes
	 * 
	 * 
	 * @param startNode
	 * @param xPathExpression
	 * @param doc
	 */
	public static NodeList findNodesForXPathExpression(Node startNode, String xPathExpression, Document doc) {
		
		// Stays null on every failure path, and also when execute returns null.
		NodeList foundNodes = null;
		
		boolean isApachePackagesPresent = false;
		
		// Using Apache XPath
		try {
			// A ClassNotFoundException ends this attempt without logging, because a missing
			// library is the expected case; the other reflection failures are logged and also
			// leave the result null.
			try {
				Class clazzXPath = Class.forName("org.apache.xpath.XPath");
				// The flag is set as soon as the XPath class loads, before any other step, so if a
				// later Apache step throws, the Sun branch is still skipped and null is returned.
				isApachePackagesPresent = true;
		
				// Signature of the five-argument constructor: expression, SourceLocator,
				// PrefixResolver, int type, ErrorListener; the locator, resolver and listener are
				// passed as null.
				Class parmTypes[] = new Class[5];
				Class stringClass = stringClassCache;
				if (stringClass == null) {
					try {
						stringClass = Class.forName("java.lang.String");
					} catch (ClassNotFoundException e) {
						// should never happen
						throw new NoClassDefFoundError(e.getMessage());
					}
					stringClassCache = stringClass;
				}
				parmTypes[0] = stringClass;
				parmTypes[1] = Class.forName("javax.xml.transform.SourceLocator");
				parmTypes[2] = Class.forName("org.apache.xml.utils.PrefixResolver");
				parmTypes[3] = Integer.TYPE;
				parmTypes[4] = Class.forName("javax.xml.transform.ErrorListener");
				Constructor xpathCtor = clazzXPath.getConstructor(parmTypes);
				Object arglist[] = new Object[5];
				arglist[0] = xPathExpression;
				arglist[1] = null;
				arglist[2] = null;
				// The static SELECT constant is read reflectively as a boxed Integer, and
				// newInstance unboxes it for the int parameter.
				arglist[3] = clazzXPath.getField("SELECT").get(null);
				arglist[4] = null;
				Object xpathObj = xpathCtor.newInstance(arglist);
				
				Class clazzXPathContext = Class.forName("org.apache.xpath.XPathContext");
				// A null parameter array is treated by reflection as an empty one, so this selects
				// the no-argument constructor.
				Constructor xpathContextCtor = clazzXPathContext.getConstructor(null);
				Object xpathContext = xpathContextCtor.newInstance(null);

				Class clazzPrefixResolverDefault = Class.forName("org.apache.xml.utils.PrefixResolverDefault");
				Class[] prefixResolverParms = new Class[1];
				Class nodeClass = nodeClassCache;
				if (nodeClass == null) {
					try {
						nodeClass = Class.forName("org.w3c.dom.Node");
					} catch (ClassNotFoundException e) {
						// should never happen
						throw new NoClassDefFoundError(e.getMessage());
					}
					nodeClassCache = nodeClass;
				}
				prefixResolverParms[0] = nodeClass;
				Constructor prefixResolverContextCtor = clazzPrefixResolverDefault.getConstructor(prefixResolverParms);
				Object prefixResolverArgs[] = new Object[1];
				// The resolver is built from doc, not from startNode, so namespace prefixes in the
				// expression are looked up through the document.
				prefixResolverArgs[0] = doc;
				Object prefixResolver = prefixResolverContextCtor.newInstance(prefixResolverArgs);
				
				Class[] cs = new Class[1];
				// The lookup above has already filled nodeClassCache, so this fallback normally
				// does not run.
				Class nodeClassForMethod = nodeClassCache;
				if (nodeClassForMethod == null) {
					try {
						nodeClassForMethod = Class.forName("org.w3c.dom.Node");
					} catch (ClassNotFoundException e) {
						// should never happen
						throw new NoClassDefFoundError(e.getMessage());
					}
					nodeClassCache = nodeClassForMethod;
				}
				cs[0] = nodeClassForMethod;
				Method getDTMHandleFromNodeMethod = clazzXPathContext.getMethod("getDTMHandleFromNode", cs);
				// Gives the integer handle under which this context refers to startNode; execute
				// needs that handle as its context node.
				Integer dtmHandleObj = (Integer) getDTMHandleFromNodeMethod.invoke(xpathContext, startNode);
				int dtmHandle = dtmHandleObj.intValue();
				
				Class[] executeMethodParms = new Class[3];
				executeMethodParms[0] = clazzXPathContext;
				executeMethodParms[1] = Integer.TYPE;
				executeMethodParms[2] = Class.forName("org.apache.xml.utils.PrefixResolver");
				Method executeMethod = clazzXPath.getMethod("execute", executeMethodParms);
				Object[] executeMethodArgs = new Object[3];
				executeMethodArgs[0] = xpathContext;
				// Reflection takes only objects, so the handle is boxed again.
				executeMethodArgs[1] = new Integer(dtmHandle);
				executeMethodArgs[2] = prefixResolver;
				Object nodeObj = executeMethod.invoke(xpathObj, executeMethodArgs);
				
				// execute returns an XObject; nodelist converts it to a DOM NodeList, and any
				// exception it throws arrives wrapped in InvocationTargetException and is logged.
				if (nodeObj != null) {
					Class clazzXObject = Class.forName("org.apache.xpath.objects.XObject");
					Method nodelistMethod = clazzXObject.getMethod("nodelist", null);
					foundNodes = (NodeList) nodelistMethod.invoke(nodeObj, null);
				}
			} catch (ClassNotFoundException e) {
			} catch (NoSuchMethodException e) {
				XMLSchemaPlugin.getDefault().writeLog(Status.ERROR, 0, "XMLSchemaUtility:findNodesForXPathExpression()", e);
			} catch (IllegalArgumentException e) {
				XMLSchemaPlugin.getDefault().writeLog(Status.ERROR, 0, "XMLSchemaUtility:findNodesForXPathExpression()", e);
			} catch (InstantiationException e) {
				XMLSchemaPlugin.getDefault().writeLog(Status.ERROR, 0, "XMLSchemaUtility:findNodesForXPathExpression()", e);
			} catch (IllegalAccessException e) {
				XMLSchemaPlugin.getDefault().writeLog(Status.ERROR, 0, "XMLSchemaUtility:findNodesForXPathExpression()", e);
			} catch (InvocationTargetException e) {
				XMLSchemaPlugin.getDefault().writeLog(Status.ERROR, 0, "XMLSchemaUtility:findNodesForXPathExpression()", e);
			} catch (SecurityException e) {
				XMLSchemaPlugin.getDefault().writeLog(Status.ERROR, 0, "XMLSchemaUtility:findNodesForXPathExpression()", e);
			} catch (NoSuchFieldException e) {
				XMLSchemaPlugin.getDefault().writeLog(Status.ERROR, 0, "XMLSchemaUtility:findNodesForXPathExpression()", e);
			}
		} catch (Exception ex) {
			// Catches whatever the specific catches miss, such as a ClassCastException from the
			// reflective results.
			XMLSchemaPlugin.getDefault().writeLog(Status.ERROR, 0, "XMLUtility:findNodesForXPathExpression()", ex);
			
		}
		
		// Use internal Sun XPath if Apache XPath is not found
		if (!isApachePackagesPresent) {
			// Mirrors the Apache branch step for step with the class names under
			// com.sun.org.apache; it runs only when the Apache XPath class was not found, and its
			// failures also leave the result null.
			try {
				try {
					Class clazzXPath = Class.forName("com.sun.org.apache.xpath.internal.XPath");
					
					Class parmTypes[] = new Class[5];
					Class stringClass = stringClassCache;
					if (stringClass == null) {
						try {
							stringClass = Class.forName("java.lang.String");
						} catch (ClassNotFoundException e) {
							// should never happen
							throw new NoClassDefFoundError(e.getMessage());
						}
						stringClassCache = stringClass;
					}
					parmTypes[0] = stringClass;
					parmTypes[1] = Class.forName("javax.xml.transform.SourceLocator");
					parmTypes[2] = Class.forName("com.sun.org.apache.xml.internal.utils.PrefixResolver");
					parmTypes[3] = Integer.TYPE;
					parmTypes[4] = Class.forName("javax.xml.transform.ErrorListener");
					Constructor xpathCtor = clazzXPath.getConstructor(parmTypes);
					Object arglist[] = new Object[5];
					arglist[0] = xPathExpression;
					arglist[1] = null;
					arglist[2] = null;
					arglist[3] = clazzXPath.getField("SELECT").get(null);
					arglist[4] = null;
					Object xpathObj = xpathCtor.newInstance(arglist);
					
					Class clazzXPathContext = Class.forName("com.sun.org.apache.xpath.internal.XPathContext");
					Constructor xpathContextCtor = clazzXPathContext.getConstructor(null);
					Object xpathContext = xpathContextCtor.newInstance(null);

					Class clazzPrefixResolverDefault = Class.forName("com.sun.org.apache.xml.internal.utils.PrefixResolverDefault");
					Class[] prefixResolverParms = new Class[1];
					Class nodeClass = nodeClassCache;
					if (nodeClass == null) {
						try {
							nodeClass = Class.forName("org.w3c.dom.Node");
						} catch (ClassNotFoundException e) {
							// should never happen
							throw new NoClassDefFoundError(e.getMessage());
						}
						nodeClassCache = nodeClass;
					}
					prefixResolverParms[0] = nodeClass;
					Constructor prefixResolverContextCtor = clazzPrefixResolverDefault.getConstructor(prefixResolverParms);
					Object prefixResolverArgs[] = new Object[1];
					prefixResolverArgs[0] = doc;
					Object prefixResolver = prefixResolverContextCtor.newInstance(prefixResolverArgs);
					
					Class[] cs = new Class[1];
					Class nodeClassForMethod = nodeClassCache;
					if (nodeClassForMethod == null) {
						try {
							nodeClassForMethod = Class.forName("org.w3c.dom.Node");
						} catch (ClassNotFoundException e) {
							// should never happen
							throw new NoClassDefFoundError(e.getMessage());
						}
						nodeClassCache = nodeClassForMethod;
					}
					cs[0] = nodeClassForMethod;
					Method getDTMHandleFromNodeMethod = clazzXPathContext.getMethod("getDTMHandleFromNode", cs);
					Integer dtmHandleObj = (Integer) getDTMHandleFromNodeMethod.invoke(xpathContext, startNode);
					int dtmHandle = dtmHandleObj.intValue();
					
					Class[] executeMethodParms = new Class[3];
					executeMethodParms[0] = clazzXPathContext;
					executeMethodParms[1] = Integer.TYPE;
					executeMethodParms[2] = Class.forName("com.sun.org.apache.xml.internal.utils.PrefixResolver");
					Method executeMethod = clazzXPath.getMethod("execute", executeMethodParms);
					Object[] executeMethodArgs = new Object[3];
					executeMethodArgs[0] = xpathContext;
					executeMethodArgs[1] = new Integer(dtmHandle);
					executeMethodArgs[2] = prefixResolver;
					Object nodeObj = executeMethod.invoke(xpathObj, executeMethodArgs);
					
					if (nodeObj != null) {
						Class clazzXObject = Class.forName("com.sun.org.apache.xpath.internal.objects.XObject");
						Method nodelistMethod = clazzXObject.getMethod("nodelist", null);
						foundNodes = (NodeList) nodelistMethod.invoke(nodeObj, null);
					}
				} catch (ClassNotFoundException e) {
				} catch (NoSuchMethodException e) {
					XMLSchemaPlugin.getDefault().writeLog(Status.ERROR, 0, "XMLSchemaUtility:findNodesForXPathExpression()", e);
				} catch (IllegalArgumentException e) {
					XMLSchemaPlugin.getDefault().writeLog(Status.ERROR, 0, "XMLSchemaUtility:findNodesForXPathExpression()", e);
				} catch (InstantiationException e) {
					XMLSchemaPlugin.getDefault().writeLog(Status.ERROR, 0, "XMLSchemaUtility:findNodesForXPathExpression()", e);
				} catch (IllegalAccessException e) {
					XMLSchemaPlugin.getDefault().writeLog(Status.ERROR, 0, "XMLSchemaUtility:findNodesForXPathExpression()", e);
				} catch (InvocationTargetException e) {
					XMLSchemaPlugin.getDefault().writeLog(Status.ERROR, 0, "XMLSchemaUtility:findNodesForXPathExpression()", e);
				} catch (SecurityException e) {
					XMLSchemaPlugin.getDefault().writeLog(Status.ERROR, 0, "XMLSchemaUtility:findNodesForXPathExpression()", e);
				} catch (NoSuchFieldException e) {
					XMLSchemaPlugin.getDefault().writeLog(Status.ERROR, 0, "XMLSchemaUtility:findNodesForXPathExpression()", e);
				}
			} catch (Exception ex) {
				XMLSchemaPlugin.getDefault().writeLog(Status.ERROR, 0, "XMLUtility:findNodesForXPathExpression()", ex);
			}
		}
		// Null when neither library is available or any step failed.
		return foundNodes;
	}

	/*
	 * Parse the given Stream with an XML Document and return an object representation of it
	 * 
	 * @param xmlInput
	 *            a Stream of an XML Document
	 * @return the Stream parsed as a Document
	 */
	public static Document parseXMLDocument(InputSource xmlInput) {

		// If the Stream is null ...
		if (xmlInput == null) {
			// Return null
			return null;
		}

		// Stays null when any of the caught parser or configuration errors occurs.
		Document doc = null;

		try {

			// The factory is a static field shared with XMLSchemaUtility, created on first use
			// with default settings and reused by later calls.
			if (XMLSchemaUtility.factory == null) {
				XMLSchemaUtility.factory = DocumentBuilderFactory.newInstance();
			}

			// Ask the DocumentBuilderFactory for a DocumentBuilder
			DocumentBuilder builder = XMLSchemaUtility.factory.newDocumentBuilder();

			// Do not load external DTDs or external entities referenced by the document
			builder.setEntityResolver(new EntityResolver() {
				public InputSource resolveEntity(String publicId, String systemId) {
					// Returning an empty source instead of null matters: a null return would let
					// the parser fall back to loading the entity from its system id.
					return new InputSource(new StringReader(""));
				}
			});

			// Parse the given input with an XML Document and return an object
			// representation of it
			doc = builder.parse(xmlInput);

		} catch (FactoryConfigurationError fce) {

			// log the error
			XMLSchemaPlugin.getDefault().writeLog(Status.ERROR, 0, "XMLSchemaUtility:parseXMLDocument()", fce);

		} catch (ParserConfigurationException pce) {

			// log the error
			XMLSchemaPlugin.getDefault().writeLog(Status.ERROR, 0, "XMLSchemaUtility:parseXMLDocument()", pce);

		} catch (SAXException sxe) {

			// log the error
			XMLSchemaPlugin.getDefault().writeLog(Status.ERROR, 0, "XMLSchemaUtility:parseXMLDocument()", sxe);

		} catch (IOException ioe) {

			// log the error
			XMLSchemaPlugin.getDefault().writeLog(Status.ERROR, 0, "XMLSchemaUtility:parseXMLDocument()", ioe);
		}

		// Return the Document
		return doc;
	}
	
	/**
	 * Parse encoding from the file that starts with XML declaration.
	 * It returns null if the encoding is not specified
	 * 
	 * @param filePath
	 * @return the encoding string
	 */
	public static String parseEncoding(String filePath){
		// A null or empty path returns null without opening anything.
		if(filePath==null || filePath.equals("")){
			return null;
		}
    	
		FileInputStream fileInstream=null;
		BufferedReader br=null;
		FileReader reader=null;
    	try {
    		// The first two or three bytes are checked for a byte order mark before any text is
    		// read; read returns -1 at end of file, so files shorter than a mark match none of the
    		// tests.
    		fileInstream =new FileInputStream(filePath);
			int byteOne=fileInstream.read();
			int byteTwo=fileInstream.read();
			// Example: first bytes 0xFE 0xFF return "UTF-16BE" without looking at any declaration.
			if(byteOne==0xfe && byteTwo==0xff){
				//UTF-16BE BOM starts with "FEFF"
				return UTF_16_BE;
			}else if(byteOne==0xff && byteTwo==0xfe){
				//UTF-16LE BOM starts with "FFFE"
				return UTF_16_LE;
			}
			int byteThree=fileInstream.read();
			// The UTF-8 mark is three bytes, 0xEF 0xBB 0xBF, which is why a third byte is read
			// only after both UTF-16 tests fail.
			if(byteOne==0xef && byteTwo==0xbb && byteThree==0xbf){
				return UTF_8;
			}
			// The file is reopened so the reader starts from the first byte; FileReader decodes
			// with the JVM default charset, and only the first line is examined, so a declaration
			// split over lines yields null.
			reader=new FileReader(filePath);
			br = new BufferedReader(reader);
			
			String text = br.readLine();
			if(text==null){
				return null;
			}
			// indexOf gives -1 when "encoding" is absent, and adding its length of 8 turns that
			// into 7, hence the test below. Example: in <?xml version="1.0"
			// encoding="ISO-8859-1"?> the word starts at 20, so index is 28 and the remainder is
			// ="ISO-8859-1"?>.
			int index=text.indexOf("encoding")+8;
			if(index<=7){
				return null;
			}
			
			// The first occurrence of the word anywhere on the line is used, not only one inside
			// the declaration.
			StringBuffer sub=new StringBuffer(text.substring(index).trim());
			// Nothing after "encoding" means no value, so null is returned.
			if(sub.length()==0 || sub.charAt(0)!='='){
				return null;
			}
			// After dropping '=' and trimming, the example becomes "ISO-8859-1"?>.
			sub.deleteCharAt(0);
			String st=sub.toString().trim();
			// Only double quotes are accepted; encoding='UTF-8' with single quotes returns null.
			if(st.length()==0 || st.charAt(0)!='"'){
				return null;
			}
			// Searching from index 1 skips the opening quote; in the example the closing quote is
			// at 11, so substring(1, 11) returns ISO-8859-1.
			int qouteIndex=st.indexOf('\"',1);
			if(qouteIndex<=-1){
				return null;
			}
			return st.substring(1, qouteIndex);		
		} catch (FileNotFoundException e) {
			// A missing or unopenable file gives null; other I/O errors fall through to the final
			// return of null.
			return null;
		} catch (IOException e) {
			
		}finally{
			// Runs for the early returns inside the try as well, so every stream that was opened
			// gets closed.
			try{
			if(br!=null){
				br.close();
			}
			if(reader!=null){
				reader.close();
			}
			if(fileInstream!=null){
				fileInstream.close();
			}	
			}catch(IOException e){
			
			}	
		}
		
		return null;		
	}

	/**
	 * Loads the content of a xml file 
	 * 
	 * @param filePath
	 */
	public static String getFileContentWithEncoding(String filePath) throws FileNotFoundException, IOException {
		// A null path gives null; a missing or unreadable file also gives null below rather than
		// an exception.
		if (filePath == null) {
			return null;
		}
		
		// Either the mark or the declared name, or else the workspace default.
		String encoding = getEncoding(filePath);
		
		File aFile = new File(filePath);
		if(aFile.canRead()){
			FileInputStream fis = new FileInputStream(aFile);
			try {
			InputStreamReader instream = null;
			// An unknown encoding name makes the InputStreamReader constructor throw
			// UnsupportedEncodingException, which reaches the caller as an IOException.
			if(encoding != null && !encoding.equals("")){
				instream = new InputStreamReader(fis, encoding);
			}else{
				// Without a usable name the JVM default charset is used.
				instream = new InputStreamReader(fis);
			}

			BufferedReader br = new BufferedReader(instream);
			StringBuffer input = new StringBuffer();
			String line = "";
			// readLine strips each line terminator and a '\n' is appended instead, so CRLF files
			// come back with LF endings and the text always ends with a newline when the file has
			// at least one line.
			while ((line = br.readLine()) != null) {
				input.append(line).append('\n');
			}
			// The file stream is also closed in the finally block if reading fails.
			br.close();
			fis.close();
			return input.toString();
			} finally {
				fis.close();
			}
		}else{
			return null;
		}
	}
	
	/**
	 * Parse encoding from the file, returns encoding from the workspace preference page if
	 * encoding is not specified in the document.
	 * 
	 * @return encoding value
	 */
	public static String getEncoding(String filePath) {
		// parseEncoding returns null for a null path, an unreadable file or a first line without a
		// double-quoted encoding value.
		String encoding = parseEncoding(filePath);
		
		if(encoding == null) {
			encoding = ResourcesPlugin.getEncoding(); // Gets the default encoding for the workspace
		}
		
		// Null only if the workspace default encoding is null.
		return encoding;
	}
}
