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

import com.ibm.datatools.appmgmt.common.all.metadata.Constants;

/**
 * 
 * This class parses the source pattern file that has been extended to capture the parameter position
 * associated with a particular SQL pattern for a given class and method signature. This allows embedded
 * SQL to be identified properly.  In addition to the class name and method name, the parser returns
 * information about the signature of the method.   This information is used to distinguish between 
 * methods with the same name but different signatures as may be associated with JDBC drivers.
 */
public class TraceMethodParser extends DefaultHandler
{   
    /**
     * Maps class name to method name to entries. Each method name holds a list because overloads
     * with different signatures share the same name.
     */
    private HashMap<String, HashMap<String, List<SourcePatternEntry>>> classToMethodMapping = new HashMap<String, HashMap<String, List<SourcePatternEntry>>>();
    /**
     * Set by each class element and kept until the next one, because endElement does nothing. A
     * method element that appears after its class element has closed is still attached to that
     * class.
     */
    private String currentClassName = null;
    
    private static final String ClassNameElement = "class";
    private static final String NameAttribute = "name";
    private static final String MethodNameElement = "method";
    private static final String OperationAttribute = "operation";
    private static final String CaptureParameterPositionAttribute = "captureParameterPosition";
    private static final String SignatureAttribute = "signature";
    private static final String CaptureParamTypeAttribute = "captureParameterType";
    
    /**
     * Loads the source pattern file
     * 
     * @param is The source pattern file
     * @return A mapping of class names to method names that map to a list of SourcePatternEntries
     */
    public static HashMap<String, HashMap<String, List<SourcePatternEntry>>> loadFrom(InputStream is) throws SAXException, IOException,ParserConfigurationException 
    {
        TraceMethodParser methodConfig = new TraceMethodParser();
        SAXParserFactory instance = SAXParserFactory.newInstance();

        // External DTD loading and validation are off, so parsing never fetches a DTD named in the
        // document. A parser that does not recognize this feature throws here.
        instance.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        instance.setFeature("http://xml.org/sax/features/validation", false);
        // do not resolve external entities
        instance.setFeature("http://xml.org/sax/features/external-general-entities", false);
        instance.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        
        SAXParser parser = instance.newSAXParser();
        // The handler is new on every call, so entries from earlier loads never mix in.
        parser.parse(is, methodConfig);
        return methodConfig.classToMethodMapping;
    }
    
    public void startDocument()
    {
        // Clears the map so that a reused handler starts empty for each document.
        classToMethodMapping.clear();
    }
 
    public void startElement(String namespaceURI, String localname, String qName, Attributes attributes)
    {
        // Only qName is compared, ignoring case, so "Class" also matches. Namespace and local name
        // are ignored.
        if (qName.equalsIgnoreCase(ClassNameElement))
        {
            currentClassName = attributes.getValue(NameAttribute);
        }
        else if (qName.equalsIgnoreCase(MethodNameElement))
        {
            String methodName = attributes.getValue(NameAttribute);
            // A class element without a name sets currentClassName to null, so its methods are
            // skipped until the next named class.
            if (currentClassName != null && methodName != null)
            {
                String operationType = attributes.getValue(OperationAttribute);
                if (operationType == null || operationType.length() == 0)
                {
                    operationType = Constants.OPTYPE_UNKNOWN;
                }
                // 0 is used when the position attribute is absent or not an integer, for example
                // "abc", "1.5" or " 2". The parse error is dropped, and negative values are kept
                // as given.
                int paramPosition = 0;
                String strParamPosition = attributes.getValue(CaptureParameterPositionAttribute);
                if (strParamPosition != null)
                {
                    try
                    {
                        paramPosition = Integer.valueOf(strParamPosition);
                    }
                    catch (NumberFormatException e)
                    {
                    }
                }
                
                // Defaults to "S", so SourcePatternEntry.getCaptureParamType never falls back to
                // 'U' for parsed entries.
                String captureParamType = attributes.getValue(CaptureParamTypeAttribute);
                if( captureParamType==null || captureParamType.length()==0)
                    captureParamType="S";
                
                // May be null; it is stored as is.
                String signature = attributes.getValue(SignatureAttribute);
                
                HashMap<String, List<SourcePatternEntry>> methodMap = classToMethodMapping.get(currentClassName);
                if (methodMap == null)
                {
                	methodMap = new HashMap<String, List<SourcePatternEntry>>();
                    classToMethodMapping.put(currentClassName, methodMap);
                }
                List<SourcePatternEntry> sourcePatternList = methodMap.get(methodName);
                if (sourcePatternList == null)
                {
                	sourcePatternList = new ArrayList<SourcePatternEntry>();
                	methodMap.put(methodName, sourcePatternList); 
                }
            	SourcePatternEntry newEntry = new SourcePatternEntry(currentClassName, methodName, 
                                                   paramPosition, operationType, signature, captureParamType) ;
            	// Repeated entries are appended, not merged, so the same method can appear twice
            	// in a list.
            	sourcePatternList.add(newEntry);
            }
            else
            {
                System.out.println("Ingorning element since class name or method name is null");
            }
        }
    }
 
    public void endElement(String namespaceURI, String localname, String qName) throws SAXException
    {
    }
    
    public void endDocument() throws SAXException
    {
        super.endDocument();
        // Reset so that a following document does not inherit the last class name.
        currentClassName = null;
    }
    
    
}
