package com.ibm.datatools.dsws.rt.common;

import com.ibm.datatools.dsws.rt.DSWSRuntimeMessages;
import com.ibm.datatools.dsws.rt.json.JSONParser;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.datatools.dsws.shared.SharedDefaults;

import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * This class is responsible to create java.sql.Array objects from input values.
 */
public class ArrayCreator
{	
	private ServiceProvider _sp = null;		
	private static final String DB2_CONNECTIONLESS_ARRAY_CLASS_NAME = "com.ibm.db2.jcc.DB2ConnectionlessArray";
	private Constructor _db2ConnectionlessArrayConstructor = null;
	/**
	 * Probe flags: each probe runs at most once per instance. There is no synchronization, so
	 * concurrent callers may each probe once.
	 */
	private boolean _tryProbeDB2ConnectionlessArray = true;
	private Method _methodCreateArrayOf = null;
	private static final String CREATE_ARRAY_OF_METHOD_JDBC_40 = "createArrayOf";
	private boolean _tryProbeJDBC4 = true;
	private Logger _logger = null;
	
	
	/**
	 * The constructor for this class.
	 * 
	 * @param sp A ServiceProvider instance that is associated with the current request processing.
	 */
	public ArrayCreator(ServiceProvider sp)
	{
		_sp = sp;
		// The logger is taken once here; sp must be non-null.
		_logger = sp.getLogger();
	}	
	
	/**
	 * Helper method to check the SQL type and decide the appropriate Java classes to use.
	 * Then it converts the input values into the Bind parameter Objects which
	 * can be used to set on the CallableStatement for execution.
	 * 
	 * @param con Underlying connection.
	 * @param type Type of the SQL Object to be converted to when setting on the CallStatement.
	 * @param typeName User Defined sql type name if it is a UDT.
	 * @param values The input values of the array.
	 * @return Array A Java Array Object for the input data.
	 * @exception DSWSException DSWS Exception when parsing the Array.
	 */
	public Array getArray(
			Connection con,
			int type,
			String typeName,
			ArrayList values)
			throws DSWSException
	{
		Array ar = null;
		Object[] o = null;
		
		if (_logger.isLoggable(Level.FINE)) {
			_logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "getArray()"));
			if (_logger.isLoggable(Level.FINEST)) {
				_logger.log(Level.FINEST, new StringBuilder("array: ").append(traceArrayList(values)).toString());
			}
		}				
		
        DataTagger dt = _sp.getDataTagger();
		
		// The switch works on the resolved type, which may differ from the passed type depending
		// on the database type and typeName.
		int sqlType = SharedDefaults.resolveDatabaseSpecifcTypes(_sp.getServiceMetadata().getDatabaseType(), type, typeName);
		
		try{
			switch(sqlType)
			{  			
				case java.sql.Types.BOOLEAN:
					// Each branch allocates an array of the matching element class (Boolean[],
					// Date[], ...), so the array handed to the driver carries that component type.
					// Storing a value of another class would throw ArrayStoreException.
					o = new Boolean[values.size()];
					
					for(int i=0; i < values.size(); i++){
						String value = (String)values.get(i);						
						if (value != null){  
			                 // Boolean(String) yields true only for "true" in any case; "1" or
			                 // "yes" become false rather than failing.
			                 o[i] = new Boolean(value);
			            }else{
			                 o[i]=null;
			            }
					}
					break;
					
				case java.sql.Types.DATE: 
					o = new Date[values.size()];
					
					for(int i=0; i < values.size(); i++){
						String value = (String)values.get(i);						
						if (value != null){  
			                 o[i] = dt._dtf.parseDate(value);
			            }else{
			                 o[i]=null;
			            }
					}
					break;
					
				case java.sql.Types.TIME:
					o = new Time[values.size()];
					
					for(int i=0; i < values.size(); i++){
						String value = (String)values.get(i);						
						if (value != null){  
			                 o[i] = dt._dtf.parseTime(value);
			            }else{
			                 o[i]=null;
			            }
					}					
					break;
					
                case java.sql.Types.TIMESTAMP:
					o = new Timestamp[values.size()];
					
					for(int i=0; i < values.size(); i++){
						String value = (String)values.get(i);						
						if (value != null){  
			                 o[i] = dt._dtf.parseDateTime(value);		                
			            }else{
			                 o[i]=null;
			            }
					}		
					
					break;						
					
                case java.sql.Types.BINARY:
                case java.sql.Types.VARBINARY:
				case java.sql.Types.LONGVARBINARY:
				case java.sql.Types.BLOB:
				case java.sql.Types.ROWID:
				case 100:
					o = new byte[values.size()][];
					
					for(int i=0; i < values.size(); i++){
						String value = (String)values.get(i);						
						if (value != null){  
			                 // Surrounding whitespace, such as line breaks from indented XML, is
			                 // stripped before decoding.
			                 o[i] = Base64EncoderReader.decode(value.trim());
			            }else{
			                 o[i]=null;
			            }
					}		
					break;            
					
				case java.sql.Types.CHAR:
				case java.sql.Types.NCHAR:
				case java.sql.Types.VARCHAR:     
				case java.sql.Types.NVARCHAR:
				case java.sql.Types.LONGVARCHAR:	
				case java.sql.Types.LONGNVARCHAR:
				case java.sql.Types.CLOB:		     
				case java.sql.Types.NCLOB:
				case java.sql.Types.DATALINK:
				{
					o = new String[values.size()];
					
					for(int i=0; i < values.size(); i++){
						String value = (String)values.get(i);						
						if (value != null){  
			                 o[i] = value;
			            }else{
			                 o[i]=null;
			            }
					}
				}
					break;
					
                case java.sql.Types.SQLXML:
					o = new Object[values.size()];
					
					for(int i=0; i < values.size(); i++){	
						if (values.get(i) != null){
			                 // Values are passed as they come, since parseXMLArray may supply DOM
			                 // Elements here; every other branch casts to String, and an Element
			                 // there fails with ClassCastException, reported as DSWSException.
			                 o[i] = _sp.getDataTagger().handleXMLDataTypeInput(values.get(i), null, 0, java.sql.Types.SQLXML, "");			                 
			            }else{
			                 o[i]=null;
			            }
					}				
					
					break;
					
                case java.sql.Types.BIGINT: 
					o = new Long[values.size()];
					
					for(int i=0; i < values.size(); i++){
						String value = (String)values.get(i);						
						if (value != null){  
			                 o[i] = new Long(value);
			            }else{
			                 o[i]=null;
			            }
					}		
					break;
					
				case java.sql.Types.INTEGER: 
					o = new Integer[values.size()];
					
					for(int i=0; i < values.size(); i++){
						String value = (String)values.get(i);						
						if (value != null){  
			                 o[i] = new Integer(value);
			            }else{
			                 o[i]=null;
			            }
					}		
					break;
					
				case java.sql.Types.BIT: 
				case java.sql.Types.SMALLINT:
				case java.sql.Types.TINYINT:
				{
					o = new Short[values.size()];
					
					for(int i=0; i < values.size(); i++){
						String value = (String)values.get(i);						
						if (value != null){  
			                 // Out-of-range input fails with NumberFormatException, e.g. "40000"
			                 // exceeds the Short maximum of 32767.
			                 o[i] = new Short(value);
			            }else{
			                 o[i]=null;
			            }
					}		
				} 
					break;					
					
				case java.sql.Types.REAL: 
				{
					// REAL becomes 32-bit Float values.
					o = new Float[values.size()];
					
					for(int i=0; i < values.size(); i++){
						String value = (String)values.get(i);						
						if (value != null){  
			                 o[i] = new Float(value);
			            }else{
			                 o[i]=null;
			            }
					}		
				}
					break;						
					
				case java.sql.Types.NUMERIC: 
				case java.sql.Types.DECIMAL: 
				{
					o = new BigDecimal[values.size()];
					
					for(int i=0; i < values.size(); i++){
						String value = (String)values.get(i);						
						if (value != null){  
			                 // Accepts forms like "1.5E+3" but not "NaN", which the DOUBLE branch
			                 // accepts.
			                 o[i] = new BigDecimal(value);
			            }else{
			                 o[i]=null;
			            }
					}		
				}
					break;							
					
				case java.sql.Types.FLOAT: 
				case java.sql.Types.DOUBLE: 
				{
					o = new Double[values.size()];
					
					for(int i=0; i < values.size(); i++){
						String value = (String)values.get(i);						
						if (value != null){  
			                 o[i] = new Double(Double.parseDouble(value));
			            }else{
			                 o[i]=null;
			            }
					}		
				}
					break;	

				default:
				{
					o = new String[values.size()];
					
					for(int i=0; i < values.size(); i++){
						String value = (String)values.get(i);						
						if (value != null){  
			                 o[i] = value;
			            }else{
			                 o[i]=null;
			            }
					}
				}
					break;
					
			}					
			
			ar = createSQLArrayObject(typeName, o, con);
			
		}catch(Exception e){
			// Parse failures (NumberFormatException, date parsing) and creation failures all
			// surface as DSWSException.
			throw new DSWSException(e);
		}		
		
		if (_logger.isLoggable(Level.FINE)) {
			if (_logger.isLoggable(Level.FINEST)) {
				_logger.log(Level.FINEST, new StringBuilder("java.sql.Array:\n").append(ar).toString());
			}
			_logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "getArray()"));
		}

		//Return the created Java Sql Array object.
		return ar;
		
	} //End of getArray()		
	
	/**
	 * Parses a given JSON input string for values of an SQL ARRAY.	
	 * 
	 * @param input The input parameter (JSON fragment).
	 * @return The array values.
	 * @exception DSWSException DSWSException when parsing the JSON array.
	 */	
	public ArrayList parseJSONArray(
			String input)
			throws DSWSException
	{
		ArrayList returnValue = null;
		
		if (_logger.isLoggable(Level.FINE)) {
			_logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "parseJSONArray()"));
			if (_logger.isLoggable(Level.FINEST)) {
				_logger.log(Level.FINEST, new StringBuilder("input: ").append(input).toString());
			}
		}		
		
		// The pooled parser must go back to the pool on every path, which the finally block below
		// ensures.
		JSONParser parser = _sp.getResourcePool().getJSONParserFromPool();
		
		// A new handler per call, because it keeps parse state.
		JSONArrayHandler handler = new JSONArrayHandler(_sp.getLogger());
		
		parser.setContentHandler(handler);
	
		try {	
			
	        parser.parse(new InputSource(new StringReader(input)));  		  		
			
	        returnValue = handler.getArrayValues();
			
		}catch(Exception e){
			throw new DSWSException(e);			
		}finally {
			_sp.getResourcePool().releaseJSONParserToPool(parser);
		}
		
		if (_logger.isLoggable(Level.FINE)) {
			_logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "parseJSONArray()"));
		}
		
		return returnValue;		
        
	}
	
	/**
	 * Turns each child element of elm into one value: null for xsi:nil, "" for an empty element,
	 * the text of a single text child, or the element itself when it holds element or mixed
	 * content. Non-element children of elm, such as whitespace between items, are skipped.
	 */
	public ArrayList parseXMLArray(
			Element elm)
			throws DSWSException
	{
		ArrayList values = new ArrayList();
		
		if (_logger.isLoggable(Level.FINE)) {
			_logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "parseXMLArray()"));
			if (_logger.isLoggable(Level.FINEST)) {
				_logger.log(Level.FINEST, new StringBuilder("input: ").append(LogMsgFormatter.getDomElementAsString(elm)).toString());
			}
		}
		
        // A null element is rejected with error code 42 instead of yielding an empty list.
        if (elm == null)
        {
            String errorMsg = "input Element is null!";
            _sp.getLogger().log(Level.SEVERE, errorMsg);
            throw new DSWSException(errorMsg, 42);
        }

        //Iterate through the individual XML array elements
        NodeList parameterNodeList = elm.getChildNodes();
        int numberOfParameterNodes = parameterNodeList.getLength();
        for (int i=0;i<numberOfParameterNodes;i++)
        {
            Node n = parameterNodeList.item(i);
            if (n.getNodeType() == Node.ELEMENT_NODE)
            {
            	Element el = (Element) n;
            	el.getLocalName();
            	
            	Attr nillable = el.getAttributeNodeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
            	if (nillable != null)
                {
                    String value = nillable.getNodeValue().trim();
                    // xsi:nil counts only as "true" (any case) or "1"; any other value falls
                    // through and the element content is used.
                    if ((value.compareToIgnoreCase("true") == 0) || (value.compareTo("1") == 0))
                    {                        
                        values.add(null);
                        continue;	                        
                    }
                }
            	
            	NodeList parameterContent = el.getChildNodes();
                Node value = null;
            	if (parameterContent.getLength() == 0)
                {

            		// An empty element gives an empty string, not null; only xsi:nil produces
            		// null.
            		values.add("");
            		continue;
            		
                }
                else if (parameterContent.getLength() == 1)
                {
                	
                	// If the children of the parameter define XML Content, then use the Element
                	// Otherwise use the TEXT or CDATA value (itemized as a Text Node)
                	if (parameterContent.item(0).getNodeType() == Node.ELEMENT_NODE) 
                		value = el;
                    else
                    	value = parameterContent.item(0);                    
                                       
                }
                else
                {
                	// Several children, e.g. text mixed with elements, keep the whole element as
                	// the value.
                	value = el;
                }  
                
                if (value != null) {
                	if (value.getNodeType() == Node.TEXT_NODE) 
                    	values.add(value.getNodeValue());
                        else if (value.getNodeType() == Node.ELEMENT_NODE)
                    	values.add(value);
                }
            }
                	
                    
        }		
		
		if (_logger.isLoggable(Level.FINE)) {
			_logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "parseXMLArray()"));
		}
		
		return values;
		
	} //End of parseXMLArray()
	
	
	/**
	 * SQLArray creation routine. Uses java.sql.Connection.createArrayOf() on JDBC 4 or higher drivers
	 * and falls back to com.ibm.db2.jcc.DB2ConnectionlessArray for DB2 databases.
	 * 
	 * @param typeName User Defined sql type name if it is a UDT.
	 * @param o An Array holding the input values
	 * @param con Underlying connection.
	 * 
	 * @return Array A Java Array Object for the input data.
	 *  
	 * @exception DSWSException It Encloses the related Exceptions thrown during processing for readability.
	 */
	protected Array createSQLArrayObject(
			String typeName,
			Object[] o,
			Connection con)
		throws DSWSException
	{
		Array ar = null;

		if (_logger.isLoggable(Level.FINE)) {
			_logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "createSQLArrayObject()"));
		}

		try {
			
			// Check for JDBC4 or higher
			if (con.getMetaData().getJDBCMajorVersion() > 3) {		
				
				// Probe only once for java.sql.Connection->createArrayOf()
				// No need for an additional thread synchronization as worst
				// case will be one probe per thread
				if ((_methodCreateArrayOf == null) && _tryProbeJDBC4) {
					if (_logger.isLoggable(Level.FINEST)) {
						_logger.log(Level.FINEST, "JDBC 4.0 available - checking for java.sql.Connection.createArrayOf() method ...");
					} 
					try {
						// The method is looked up on the first connection's class and cached for
						// this instance, so later connections passed here are expected to be of
						// that same class.
						_methodCreateArrayOf = con.getClass().getMethod(CREATE_ARRAY_OF_METHOD_JDBC_40, 
								new Class[] {String.class, Object[].class});
					} catch (NoSuchMethodException nsme) {
						if (_logger.isLoggable(Level.FINEST)) {
							_logger.log(Level.FINEST, new StringBuilder("checking failed ").append(nsme.toString()).toString());
						}
					}
					// Cleared whether or not the lookup succeeded, so a missing createArrayOf() is
					// probed once per instance and never retried.
					_tryProbeJDBC4 = false;
				}
				
				// Use the method to create the array object
				if (_methodCreateArrayOf != null) {
					if (_logger.isLoggable(Level.FINEST)) {
						_logger.log(Level.FINEST, "creating a new java.sql.Array using java.sql.Connection.createArrayOf()");
					}
					ar = (Array) _methodCreateArrayOf.invoke(con, new Object[] {typeName, o});					
				}
			} 
			
			// As last option check for DB2ConnectionlessArray
			if ((ar == null) && SharedDefaults.isDB2Database(_sp.getServiceMetadata().getDatabaseType())) {
				if (_logger.isLoggable(Level.FINEST)) {
					_logger.log(Level.FINEST, "creating a new java.sql.Array using com.ibm.db2.jcc.DB2ConnectionlessArray()");
				}
				
				if ((_db2ConnectionlessArrayConstructor == null) && _tryProbeDB2ConnectionlessArray) {
					try {
						// Only ClassNotFoundException ends probing here; any other reflection
						// failure goes to the outer catch with the flag still set, so the next
						// call probes again.
						Class db2ArrayClass = Class.forName(DB2_CONNECTIONLESS_ARRAY_CLASS_NAME);
						_db2ConnectionlessArrayConstructor = db2ArrayClass.getConstructor(new Class[] {Object[].class});
					} catch (ClassNotFoundException cnf) {
						if (_logger.isLoggable(Level.FINEST)) {
							_logger.log(Level.FINEST, new StringBuilder("checking failed ").append(cnf.toString()).toString());
						}
					}
					_tryProbeDB2ConnectionlessArray = false;
				}
				
				if (_db2ConnectionlessArrayConstructor != null) {
					ar = (Array) _db2ConnectionlessArrayConstructor.newInstance(new Object[] {o});
				}
			}
			
			// No way found to create a java.sql.Array
			if (ar == null) {
				// Thrown inside the try, so callers receive it wrapped again by the catch below.
				String errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG039);
				_logger.log(Level.SEVERE, errorMsg);
				throw new DSWSException(errorMsg, 60);
			}			
		} catch (Exception e) {
			throw new DSWSException(e);
		}	

		if (_logger.isLoggable(Level.FINE)) {
			_logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "createSQLArrayObject()"));
		}
		
		return ar;
		
	} //End of createSQLArrayObject()
	
	
	/**
	 * This is a simple class to handle parsing of the input arrays.
	 */
	private class JSONArrayHandler implements ContentHandler
	{
		private int _nestingLevel = 0;
		private StringBuffer _currentValue = null;
		private Logger _logger = null;
		
		// The different levels related to JSON arrays
		private static final int LEVEL_START = 0;
		private static final int LEVEL_ARRAY_VALUES = LEVEL_START+2;
		
		private ArrayList _arrayInput = null;
		private boolean _isNull = false;

		
		public JSONArrayHandler(Logger logger)
		{
			_logger = logger;
		}
		
		public void characters(char[] ch, int start, int length) throws SAXException {
			// A simple character buffer. According to SAX-API we have to take
			// into account multiple invocations of characters()
			if (_currentValue == null) {
				_currentValue = new StringBuffer();
			}
			_currentValue.append(ch, start, length);
		}

		public void endDocument() throws SAXException {
		}

		public void endElement(String uri, String localName, String qName) throws SAXException
		{
			// Only elements closing at value level become entries; the outer array element closing
			// at level 1 adds nothing.
			if (_nestingLevel == LEVEL_ARRAY_VALUES) {
				String value = null;				
				if (_isNull) {
					value = null;
					// Reset so the next value is not also taken as null.
					_isNull = false;
				}else{
					// The buffer holds only the text since this element started, because
					// startElement clears it.
					value = (_currentValue != null) ? _currentValue.toString() : "";
				}	
				
				// elements JSON arrays have no associated names to them so localName will be always
				// ""...
				
				_arrayInput.add(value);
			}
			_nestingLevel--;
			
		}

		public void endPrefixMapping(String prefix) throws SAXException {
		}

		public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException{
			// Whitespace is kept as part of the value instead of being dropped.
			characters(ch, start, length);
		}

		public void processingInstruction(String target, String data) throws SAXException {
		}

		public void setDocumentLocator(Locator locator) {
		}

		public void skippedEntity(String name) throws SAXException {
		}

		public void startDocument() throws SAXException {
			// Resets all state so a handler never carries values over from an earlier document.
			_nestingLevel = LEVEL_START;
			_isNull = false;
			_arrayInput = new ArrayList();
			_currentValue = null;
		}

		public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
		{
			_nestingLevel++;
			// Text from an earlier sibling must not leak into this value.
			_currentValue = null;
			
			// Throws an exception in case a JSON object or array is directly embedded into an array
			if (_nestingLevel == LEVEL_ARRAY_VALUES) {
				// An object or array directly inside the array is rejected here; anything nested
				// deeper is caught by the level check below.
				if ("object".equals(localName) || "array".equals(localName)) {
					String errorMsg = 
						LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG118, localName);
					_logger.log(Level.SEVERE, errorMsg);
					throw new SAXException(errorMsg);
				} else if ("null".equals(localName)) {
					_isNull = true;
				}
			} else if (_nestingLevel > LEVEL_ARRAY_VALUES) {
				String errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG119);
				_logger.log(Level.SEVERE, errorMsg);
				throw new SAXException(errorMsg);
			}			
		}

		public void startPrefixMapping(String prefix, String uri) throws SAXException {
		}
		
		public ArrayList getArrayValues() {
			return _arrayInput;
		}
	} //End of JSONArrayHandler		
	
	/**
	 * Trace form of the values, e.g. ["a", null, "b"] gives "[a,NULL,b]"; DOM elements appear
	 * through their toString().
	 */
	private String traceArrayList(ArrayList ar)
	{
		StringBuffer returnValue = new StringBuffer("[");
		boolean first = true;
		
		for (int i=0; i<ar.size(); i++) {
			if (first) {
				first = false;				
			} else {
				returnValue.append(',');
			}
			// Values parsed from XML may be DOM elements instead of strings
			Object value = ar.get(i);
			if (value != null) {
				returnValue.append(value);
			} else {
				returnValue.append("NULL");
			}
		}
		returnValue.append("]");
		
		return returnValue.toString();
	} 

}
