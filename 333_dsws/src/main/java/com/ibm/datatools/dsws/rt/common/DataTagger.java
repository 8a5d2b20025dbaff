/*
 * Translates between web-service messages and JDBC calls for one service. It checks an incoming
 * XML request element and turns its child elements into a name-to-value map, binds those values to
 * a PreparedStatement, and registers OUT parameters on a CallableStatement. It then writes query
 * rows, XQuery items and procedure OUT parameters as XML or JSON text to a Writer. The constructor
 * reads two service properties and the operation list once, and the later methods only read that
 * state. Binding has to happen before the statement is executed and formatting after it; XML
 * output relies on writeXMLRootStart declaring the xsi prefix. Checked JDBC, I/O and parse
 * failures are logged and rethrown as DSWSException.
 */
package com.ibm.datatools.dsws.rt.common;

import com.ibm.datatools.dsws.rt.DSWSRuntimeMessages;
import com.ibm.datatools.dsws.shared.DSWSErrorListener;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.datatools.dsws.shared.OperationMetadata;
import com.ibm.datatools.dsws.shared.OperationParameter;
import com.ibm.datatools.dsws.shared.SharedDefaults;

import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.Transformer;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Per-service converter whose fields are all set in the constructor and never reassigned by the
 * methods below. Each parse, bind or format call works only with its arguments, local buffers and
 * this read-only configuration.
 */
public class DataTagger {
  /**
   * XML Schema instance namespace. parseXMLRequestDocument uses it to find xsi:nil on request
   * parameters, and writeXMLRootStart declares it as the xsi prefix. The xsi:nil="true" attributes
   * written by the XML formatters are only bound when that root start has been written around
   * them.
   */
  protected static final String XSI_URI = "http://www.w3.org/2001/XMLSchema-instance"; 
  /**
   * Written first by writeXMLRootStart. It declares UTF-8, so the Writer receiving XML output has
   * to encode in UTF-8 for the declaration to match the bytes.
   */
  protected static final String _xmlProlog = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"; 
  /**
   * Built once from the pattern given to the constructor. It turns DATE, TIME and TIMESTAMP values
   * into text in every formatter, and parses such text back when parameters are bound.
   */
  protected DateTimeFormat _dtf = null;
  /**
   * Receives trace entry/exit at FINE, parameter and value dumps at FINEST, and SEVERE messages
   * before each DSWSException is thrown.
   */
  protected Logger _logger = null;
  /**
   * Separate logger for timing; at FINE each public or protected format or parse method logs its
   * start and end in milliseconds.
   */
  protected Logger _perfMon = null;
  /**
   * Filled in the constructor for every operation of the service. parseXMLRequestDocument looks
   * the operation name up here, so the name has to be present before a request for it is parsed.
   */
  protected Hashtable _defaultRequestElementNames = new Hashtable();  // K=String operationName; V=QName element name of incoming XML request document
  /**
   * Filled alongside the request table with the same operation-name keys, using the default
   * response element name from SharedDefaults.
   */
  protected Hashtable _defaultResponseElementNames = new Hashtable(); // K=String operationName; V=QName element name of outgoing XML response document
  /**
   * Source of the loggers, the service metadata (properties, database type, operation list) and
   * the pooled DocumentBuilder and Transformer instances used for XML parameters.
   */
  protected ServiceProvider _sp = null;
  /**
   * Becomes true only when the service property for the XML text wrapper tag equals "true"
   * ignoring case. When true, handleXMLDataTypeInput parses a String XML value as a document and
   * uses its first child element; otherwise it passes the string through unchanged.
   */
  protected boolean _wrapXMLString = false;
  
  /**
   * In the generic column style each value is written as <column name="LABEL">value</column>
   * instead of an element named after the column.
   */
  protected static final String EL_NAME_ANONYMOUS_RS_COLUMN = "column";
  protected static final String EL_NAME_ATTR_NAME = "name";
  
  /**
   * The two column-tagging styles; formatResultSet picks one per call, using the value fixed in
   * _anonymousResultSetStyleType together with the operation's own property.
   */
  protected static final int RS_TYPE_SQL_XML = 0;
  protected static final int RS_TYPE_GENERIC = 1;
  protected static String STR_UPDATE_COUNT = "updateCount";
  /**
   * Defaults to SQL_XML. The constructor switches it to GENERIC only when the service property is
   * exactly "generic"; that comparison is case-sensitive, unlike the wrapper-tag property below.
   */
  private int _anonymousResultSetStyleType = RS_TYPE_SQL_XML;

  /**
   * Reads the configuration from sp. sp, its service metadata and its operation list must be
   * non-null because each is dereferenced here without a check.
   */
  public DataTagger(String dateFormatPattern, ServiceProvider sp) {
    _logger = sp.getLogger();
    _perfMon = sp.getPerformanceMonitor();
    _dtf = new DateTimeFormat(dateFormatPattern);
    _sp = sp;
    
    // check service property "service.anonymousResultSetType"
    String anonResultSets = _sp.getServiceMetadata().getProperty("service.anonymousResultSetType");
    // equals is case-sensitive, so "Generic" or "GENERIC" keep the SQL_XML style.
    if ((anonResultSets != null) && ("generic".equals(anonResultSets))) {
      _anonymousResultSetStyleType = RS_TYPE_GENERIC;
    }
    if (_sp.getLogger().isLoggable(Level.FINE)) {
      String msg = "anonymous result set type for stored procedures: "; 
      if (_anonymousResultSetStyleType == RS_TYPE_SQL_XML) msg += "SQL_XML"; else msg += "generic"; 
      _sp.getLogger().log(Level.FINE, msg);
    }
    
    // check service property "service.requireXMLTextInputParameterWrapperTag"
    String wrapXMLString = _sp.getServiceMetadata().getProperty("service.requireXMLTextInputParameterWrapperTag");
    // compareToIgnoreCase makes "TRUE", "True" and "true" all enable wrapping; any other value,
    // including "yes" or "1", leaves it off.
    if ((wrapXMLString != null) && ("true".compareToIgnoreCase(wrapXMLString) == 0)) {
      _wrapXMLString = true;
      if (_sp.getLogger().isLoggable(Level.FINE)) {
        _sp.getLogger().log(Level.FINE, "Using wrapped XML Strings for non-XML bindings");
      }
	}
    
    // Pre-computes both element names for every operation, so a request only needs a Hashtable
    // lookup. Two operations with the same name leave only the entry written last.
    Enumeration enume = sp.getServiceMetadata().getOperationMetadata().elements();
    while(enume.hasMoreElements()) {
      OperationMetadata om = (OperationMetadata)(enume.nextElement());
      _defaultRequestElementNames.put(om.getName(), SharedDefaults.getRequestMessageDefaultName(om));
      _defaultResponseElementNames.put(om.getName(), SharedDefaults.getResponseMessageDefaultName(om));
    }  // endwhile
  }
  
  /**
   * Checks the request root against the operation's expected QName, requiring both local name and
   * namespace to match, then maps each child element's local name to its value. An empty element
   * maps to "", a single text child maps to its text, and one child element or several children
   * map to the parameter Element itself. Children with xsi:nil of "true" or "1" are left out, so
   * they read as null when bound. A repeated child name keeps the later value.
   */
  public Hashtable parseXMLRequestDocument(Element inputElement, OperationMetadata opMeta) throws DSWSException {
    // Keys are local names, so a prefix on a parameter element is ignored. Values are either a
    // String or the parameter's own Element.
    Hashtable xmlOpInvocation = new Hashtable(); // K=String parameterName; V=String or Element parameterValue
    long startTime=0l, endTime=0l;
    
    if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "parseXMLRequestDocument()"));
    if (_perfMon.isLoggable(Level.FINE)) {
      startTime = System.currentTimeMillis();
      _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodEntry(getClass(), "parseXMLRequestDocument()", startTime));
    }
    
    // An absent root is rejected before the name lookup below, which would otherwise dereference
    // it.
    if (inputElement == null) {
      // request XML document was empty - throw exception
      String msg = "input Element is null!";
      _logger.log(Level.SEVERE, msg);
      throw new DSWSException(msg, 42);
    }

    QName expectedInputElementName = (QName) _defaultRequestElementNames.get(opMeta.getName());
    // Both parts are compared exactly. A root without a namespace fails even when the local name
    // matches, and so does a node from a parser that was not namespace aware, because such nodes
    // return a null local name.
    if ((inputElement.getLocalName() == null) || (!inputElement.getLocalName().equals(expectedInputElementName.getLocalPart())) ||
        (inputElement.getNamespaceURI() == null) || (!inputElement.getNamespaceURI().equals(expectedInputElementName.getNamespaceURI()))) {
      // wrong input root element - throw exception
        QName actualRootElement = new QName(inputElement.getNamespaceURI(), inputElement.getLocalName());
        String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG015, new Object[] {opMeta.getName(),actualRootElement, expectedInputElementName});
        _logger.log(Level.SEVERE, msg);
        throw new DSWSException(msg, 43);
    }
    
    // process input parameter in the order they show up
    NodeList nl = inputElement.getChildNodes();
    int length = nl.getLength();
    for (int i=0; i < length; i++) {
      Node n = nl.item(i);
      // Comments and processing instructions between parameters are skipped as well, because only
      // element nodes pass this test.
      if (n.getNodeType() != Node.ELEMENT_NODE) continue; // ignore text between in-parameter tags (i.e. virtual white space)

      Element el = (Element) n;
      // retrieve parameter name from el
      String parmName = el.getLocalName();

      // retrieve parameter value
      // check xsi:nil first - if set, skip that parameter
      Attr xsiNil = el.getAttributeNodeNS(XSI_URI, "nil");
      // The value is trimmed and then compared, so " TRUE " or "1" omits the parameter. "false",
      // "0" or any other value falls through and the element's content is used as the value.
      if (xsiNil != null) {
        String strVal = xsiNil.getNodeValue().trim();
        if ((strVal.compareToIgnoreCase("true") == 0) || (strVal.compareTo("1") == 0)) {
          continue;
        }
      }

      // no xsi:nil or xsi:nil is not set to "true"
      // extract value
      NodeList children = el.getChildNodes();
      Node value = null;
      // Examples: <p/> gives "", <p>42</p> gives "42", <p><doc/></p> gives the Element p, and
      // <p>x<doc/></p> gives the Element p as well, because it has two children.
      if (children.getLength() == 0) {
        // empty element - use empty string as value
        xmlOpInvocation.put(parmName, "");
      } else if (children.getLength() == 1) {
        // The whole parameter element is stored rather than its child; handleXMLDataTypeInput
        // later takes the first child element from it.
        if (children.item(0).getNodeType() == Node.ELEMENT_NODE) {
          // single subelement
          value = (Element) el;
        } else {
          // text node
          value = (Node) children.item(0);
        }
      } else {
        // multiple sub elements
        value = (Element) el;
      }
      // value stays null only in the empty-element case, which has already been stored as "".
      if (value != null) {
        // Only text and element nodes are accepted. A lone CDATA section, comment or processing
        // instruction child ends in the exception below, with its numeric node type in the
        // message.
        if (value.getNodeType() == Node.TEXT_NODE) {
          xmlOpInvocation.put(parmName, value.getNodeValue());
        } else if (value.getNodeType() == Node.ELEMENT_NODE) {
          xmlOpInvocation.put(parmName, value);
        } else {
          // unknown node type encountered - throw exception
          String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG016, new Object[] {opMeta.getName(), Integer.toString(value.getNodeType())});
          _logger.log(Level.SEVERE, msg);
          throw new DSWSException(msg, 25);
        }
      }
    }  // endfor  
  
    if (_perfMon.isLoggable(Level.FINE)) {
      endTime = System.currentTimeMillis(); 
      _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodExit(getClass(), "parseXMLRequestDocument()", startTime, endTime));
    }
    // FINEST implies FINE, so the map dump is nested inside the FINE check and is only built when
    // FINEST is enabled.
    if (_logger.isLoggable(Level.FINE)) {
      if (_logger.isLoggable(Level.FINEST)) {
        _logger.log(Level.FINEST, "parsed parameters:\n" + LogMsgFormatter.getMapAsString(xmlOpInvocation));
      }
      _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "parseXMLRequestDocument()"));
    }
    return xmlOpInvocation;
  }

  /**
   * Based on the incoming parameter class, return XML String representation of incoming object
   * 
   * @param pValue - the converted parameter object
   * @param opMeta - the operation meta information
   * @param ordinalPos - the ordinal position of the parameter
   * @param typeCode - the type code enum as defined by JDBC
   * @param typeName - the native type name
   * @return - the XML representation of the parameter as String
   */
  String handleXMLDataTypeInput(Object pValue, OperationMetadata opMeta, int ordinalPos, int typeCode, String typeName) throws DSWSException {
    Element pElement = null;
    String pXMLContent = null;
    
    if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "handleXMLDataTypeInput()"));
    
     // With wrapping on, the string has to be a complete XML document whose root wraps the real
     // value. For example, "<w><doc/></w>" becomes "<doc/>" after the parse and serialize steps
     // below. With wrapping off, the string is returned unchanged.
     if (pValue instanceof String) {
      if (_logger.isLoggable(Level.FINEST)) _logger.log(Level.FINEST, LogMsgFormatter.traceData("XML input (as String)", pValue));
      if (_wrapXMLString) {
        // The builder comes from the service pool and is returned in the finally block, so a
        // failed parse does not keep it out of the pool.
        DocumentBuilder db = _sp.getResourcePool().getDocumentBuilderFromPool();        
        try {
          // If the parsed root has no child element, pElement stays null and the check after this
          // block throws code 24.
          pElement = getFirstChildElement(db.parse(new InputSource(new StringReader((String)pValue))).getDocumentElement());
        }
        catch (SAXException e) {
          String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG023, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), typeName, Integer.toString(typeCode)});
          _logger.log(Level.SEVERE, msg, e);
          throw new DSWSException(e);
        }
        catch (IOException e) {
          String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG023, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), typeName, Integer.toString(typeCode)});
          _logger.log(Level.SEVERE, msg, e);
          throw new DSWSException(e);
        }
        finally {
          _sp.getResourcePool().releaseDocumentBuilderToPool(db);
        }
      }
      else {
        // no XML document wrapper tag required - use incoming String as if it was already quoted
        pXMLContent = (String)pValue;
      }
    }
    else if (pValue instanceof Element) {
      // The Element comes from parseXMLRequestDocument and is the parameter element. Its first
      // child element is the XML value, so text beside that child (as in <p>x<doc/></p>) is
      // dropped.
      if (_logger.isLoggable(Level.FINEST)) _logger.log(Level.FINEST, LogMsgFormatter.traceData("XML input (as Element)", LogMsgFormatter.getDomElementAsString((Element)pValue)));
      pElement = getFirstChildElement((Element)pValue);      
    }
    else {
      // Any other value type is rejected with code 27. A String[] never reaches here from
      // prepareStatement, because it unwraps arrays to a single String first.
      String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG024, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), typeName, Integer.toString(typeCode), pValue.getClass().getName()});
      _logger.log(Level.SEVERE, msg);
      throw new DSWSException(msg, 27);
    }
    
    // pXMLContent is still null only when an Element was found or expected, either from the
    // wrapped-string parse or from an Element input.
    if (pXMLContent == null) {
      // we have an Element from which we need to produce the textual representation
      if (pElement == null) {
        String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG024, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), typeName, Integer.toString(typeCode), pValue.getClass().getName()});
        _logger.log(Level.SEVERE, msg);
        throw new DSWSException(msg, 24);
      }
            
      // Serializes the chosen element with a pooled Transformer into an in-memory character
      // buffer, which then becomes the returned string.
      CharArrayWriter sw = new CharArrayWriter();
      Transformer t = _sp.getResourcePool().getTransformerFromPool();
      try {
        t.transform(new DOMSource(pElement), new StreamResult(sw));
        // check whether the transformation reported errors
        DSWSErrorListener errorListener = (DSWSErrorListener)t.getErrorListener();
        if (errorListener != null) {
          if (errorListener.hasErrors()) {
            throw new DSWSException(errorListener.getErrorSummary(), 57);
          }
        }
        pXMLContent = sw.toString();
        sw.close();
        sw = null;
      }  // endtry
      catch (DSWSException e) {
        // re-throw to bubble up
        throw e;
      }
      catch (Exception e) {
        String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG023, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), typeName, Integer.toString(typeCode)});
        _logger.log(Level.SEVERE, msg, e);
        throw new DSWSException(e);
      }
      finally {
        // The transformer goes back to the pool on every path, including the error paths above.
        _sp.getResourcePool().releaseTransformerToPool(t);
      } 
    }
    // if we are here, pXMLContent is not null
    if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "handleXMLDataTypeInput()", pXMLContent));
    return pXMLContent;
  }
  
  /**
   * Returns the first direct child that is an element, skipping text, comments and other node
   * kinds. It returns null for a null argument or when no child element exists; retVal is never
   * assigned anything but null.
   */
  private Element getFirstChildElement(Element anElement) {
    Element retVal = null;
    if (anElement != null) { 
      NodeList nl = anElement.getChildNodes();
      for (int i=0; i<nl.getLength(); i++) {
        if (nl.item(i).getNodeType() == Node.ELEMENT_NODE) {
          // found first element node on same level - use this one
          return (Element) nl.item(i);
        }
      }  // endfor 
      return retVal;
    }
    else { 
      return retVal;
    }
  }  

  /**
   * Writes a result set as an XML fragment. Without fetchFirstRowOnly every row becomes
   * <row>…</row>; with it, only the first row's column elements are written with no row wrapper,
   * and the loop stops. A SQL NULL becomes a self-closing element with xsi:nil="true". An empty
   * result set writes nothing. The caller closes the result set.
   */
  protected void formatResultSet(OperationMetadata opMeta, ResultSet rs, Writer out) throws DSWSException {
    // One 32768-character buffer is reused for every LOB and XML column of every row, so memory
    // stays bounded however large a value is.
    char[] charBuffer = new char[32768]; // e.g. for CLOBs
    long startTime=0l, endTime=0l;
    boolean bFetchFirstRowOnly = opMeta.fetchFirstRowOnly();
    
    int rsStyle = RS_TYPE_SQL_XML;
    // The generic style needs both the service-wide setting and the operation property
    // "hasAnonymousResultSets" set to "true". For example, a service set to generic but an
    // operation without that property still gets SQL_XML names.
    if ((_anonymousResultSetStyleType == RS_TYPE_GENERIC) && (hasOperationAnonymousResultSets(opMeta))) {
      rsStyle = RS_TYPE_GENERIC;
    }
    
    if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "formatResultSet()"));
    if (_perfMon.isLoggable(Level.FINE)) {
      startTime = System.currentTimeMillis();
      _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodEntry(getClass(), "formatResultSet()", startTime));
    }
    try {
      // Column names are worked out once before the row loop and reused for every row.
      ResultSetMetaData rsmd = rs.getMetaData();
      String[] columnNames = new String[rsmd.getColumnCount()];
      for (int i=0, j=rsmd.getColumnCount(); i<j; i++) {
        String tempColName = rsmd.getColumnLabel(i+1);
	    if (tempColName != null) {
          // In the SQL_XML style the label is converted to an XML name by SharedDefaults. The
          // generic style ignores this array and writes the raw label, escaped, as the name
          // attribute.
          columnNames[i] = SharedDefaults.sqlIdentifierToXmlName(tempColName, true);
	    }
	    else {
	      // A char plus a String concatenates, so column 3 with a null label is named "c3".
	      columnNames[i] = 'c'+Integer.toString(i+1);
	    }
      } 
      while (rs.next()) {
        if(!bFetchFirstRowOnly) {
    	  out.write('<');out.write("row");out.write('>');
        }
        for (int i=0, j=rsmd.getColumnCount(); i<j; i++) {
          int tempColType = rsmd.getColumnType(i+1);
          
          String databaseProductName = rsmd.getColumnTypeName(i+1);
          // The driver's type code is passed through the database-specific resolver before a
          // branch is chosen. The bind and register paths use the same call, so reading and
          // writing pick matching conversions.
          int jdbcType = SharedDefaults.resolveDatabaseSpecifcTypes(_sp.getServiceMetadata().getDatabaseType(), tempColType, databaseProductName);
          
          // The start tag is left open so that each case can finish it either with '>' before the
          // value or with the self-closing nil form.
          out.write('<');
          if (rsStyle == RS_TYPE_SQL_XML) {
            out.write(columnNames[i]); 
          } else if(rsStyle == RS_TYPE_GENERIC) {
        	out.write(EL_NAME_ANONYMOUS_RS_COLUMN); out.write(' ');
        	out.write(EL_NAME_ATTR_NAME); out.write("=\"");
        	Utils.writeXMLSafe(rsmd.getColumnLabel(i+1), out);
        	out.write("\"");
          }
          String byteToString = null;
          switch(jdbcType) {
            case java.sql.Types.BIT:
            case java.sql.Types.BIGINT:
            case java.sql.Types.DECIMAL:
            case java.sql.Types.NUMERIC:
            case java.sql.Types.DOUBLE:
            case java.sql.Types.FLOAT:
            case java.sql.Types.INTEGER:
            case java.sql.Types.REAL:
            case java.sql.Types.SMALLINT:
            case java.sql.Types.TINYINT:
              // simple numeric types
              String textVal = rs.getString(i+1);
              if (rs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              }
              else {
                out.write('>');
                // Numeric text is written without escaping, exactly as the driver formats it, for
                // example "12.50" for a DECIMAL(5,2).
                out.write(textVal); 
              }
            break;
              
            case java.sql.Types.LONGVARCHAR:
            case java.sql.Types.VARCHAR:
              // regular string value
              String strVal = rs.getString(i+1);
              if (rs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              }
              else {
                out.write('>');                
                Utils.writeXMLSafe(strVal, out);
              }
              break;
              
            case java.sql.Types.CHAR:
              // fixed-length string value
              strVal = rs.getString(i+1);
              if (rs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              }
              else {
                out.write('>');                
                // Only for database type 32, and only CHAR values containing a NUL character are
                // trimmed; other CHAR values are escaped as read.
                if (_sp.getServiceMetadata().getDatabaseType() == 32) {
                  // work-around for IDS 11 JCC interval bug - if data type is CHAR, trim value
                  strVal = fixIDS11JCCIntervalBugOutput(strVal, rsmd.getColumnTypeName(i+1));
                }
                Utils.writeXMLSafe(strVal, out);
              }
              break;
              
            case java.sql.Types.DATALINK:
              // URL value
              strVal = rs.getString(i+1);
              if (rs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              }
              else {
                out.write('>');                
                Utils.writeXMLSafe(strVal, out);
              }
              break;
              
            case java.sql.Types.DATE:		
              // date value
              Date dateVal = rs.getDate(i+1);
              if (rs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              }
              else {
                // Formatted with the service's date pattern. DateTimeFormat's methods may raise
                // ParseException, which is handled by the catch at the end of this method.
                strVal = _dtf.format(dateVal);
                out.write('>');
                out.write(strVal);
              }
              break;
              
            case java.sql.Types.TIME:     
              // time value
              Time timeVal = rs.getTime(i+1);
              if (rs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              }
              else {
                strVal = _dtf.format(timeVal);
                out.write('>');
                out.write(strVal);
              }
              break;
              
            case java.sql.Types.TIMESTAMP:  
              // timestamp value
              Timestamp tsVal = rs.getTimestamp(i+1);
              if (rs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              }
              else {
                strVal = _dtf.format(tsVal);
                out.write('>');
                out.write(strVal);
              }
              break;
              
            case java.sql.Types.BOOLEAN:
              // boolean value
              boolean bVal = rs.getBoolean(i+1);
              if (rs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              }
              else {
                out.write('>');
                out.write(Boolean.toString(bVal)); 
              }
              break;
              
            // The CLOB is streamed rather than read whole. Each chunk of up to 32768 characters is
            // escaped separately, and the reader is closed in the finally block even if a read or
            // write fails.
            case java.sql.Types.CLOB:
              // Character Large Object
              Clob clob = rs.getClob(i+1);
              if (rs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              } else {
            	Reader reader = clob.getCharacterStream();
            	try {
            	  out.write('>');
	              // for loop below has the following purpose: read blockwise and stop if proper value of chars.read indicates EOF
	              for (int chars=0; (chars = reader.read(charBuffer)) > -1;) {
	                // avoid out of bounds exception if we do not enter the write method
	                Utils.writeXMLSafe(charBuffer, 0, chars, out);
	              }
            	}
            	finally {
	              // The reader is closed on every path, including an IOException during the loop.
	              reader.close();
            	}
              }
              break;
              
            // The BLOB's bytes pass through Base64EncoderReader, which turns them into base64
            // characters chunk by chunk. The reader is closed in the finally block.
            case java.sql.Types.BLOB:
              // Binary Large Object
              Blob blob = rs.getBlob(i+1);
              if (rs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              } else {
	            out.write('>');                
            	InputStream isIn = blob.getBinaryStream();
            	Base64EncoderReader laMoutTemp = new Base64EncoderReader(isIn);
            	// for loop below has the following purpose: read blockwise and stop if proper value of chars.read indicates EOF
                try {
                  for (int chars=0; (chars = laMoutTemp.read(charBuffer)) > -1;) {
                    // avoid out of bounds exception if we do not enter the write method
                    out.write(charBuffer, 0, chars);
                  } 
                }
                finally {
                  laMoutTemp.close();
                }
              }
              break;
              
            case java.sql.Types.BINARY:
            case java.sql.Types.VARBINARY:
            case java.sql.Types.LONGVARBINARY:
            // Type code 100 is treated as binary here, and in every other method of this class
            // that switches on the resolved type.
            case 100:
              // byte array
              byte[] byteArray = rs.getBytes(i+1);
              if (rs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              } else {
	            out.write('>');                
                // The whole array is encoded at once. Base64 turns each 3 bytes into 4 characters,
                // so 300 bytes become 400 characters.
                byteToString = Base64EncoderReader.encode(byteArray, 0, byteArray.length); 
                out.write(byteToString);
              }
            break;
              
            // XML values are copied unescaped, so their markup nests inside the column element as
            // child content.
            case java.sql.Types.SQLXML:
              // XML type - copied without escaping
              Reader xmlReader = rs.getCharacterStream(i+1);
              if (rs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              }
              else {
                out.write('>');
                for (int chars=0; (chars = xmlReader.read(charBuffer)) > -1;) {
                  out.write(charBuffer, 0, chars);
                }
              }
              // For SQL NULL the driver returns a null reader, hence this check before closing.
              if (xmlReader != null) {
                xmlReader.close();
              }
              break;
              
            // Any type not listed above, for example NCHAR, is read with getString and written as
            // escaped text.
            default:
              // any other type as escaped string value
              strVal = rs.getString(i+1);
              if (rs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              }
              else {
                out.write('>');
                Utils.writeXMLSafe(strVal, out);
              }
              break;
          }  // endswitch
          
          // wasNull still refers to this column's last getter. The closing tag is only written for
          // non-null values, because a null value was already closed by the self-closing nil form.
          if (!rs.wasNull()) {
            out.write('<'); out.write('/'); 
            if (rsStyle == RS_TYPE_SQL_XML) {
              out.write(columnNames[i]); 
            }
            else if(rsStyle == RS_TYPE_GENERIC)  {
            	out.write(EL_NAME_ANONYMOUS_RS_COLUMN);
            }
            out.write('>');
          }
        }  // endfor
        
        // The loop stops before writing </row>, because in this mode no <row> start tag was
        // written.
        if(bFetchFirstRowOnly) {
          break;
        }
  	    out.write('<'); out.write('/');
        out.write("row");
        out.write('>');
      }  // endwhile
    }
    catch (SQLException e) {
      _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG030, opMeta.getName()), e);
      throw new DSWSException(e);
    }
    catch (IOException e) {
      _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG029, opMeta.getName()), e);
      throw new DSWSException(e);
    }
    catch (ParseException e) {
      _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG031, opMeta.getName()), e);
      throw new DSWSException(e);
    }
    if (_perfMon.isLoggable(Level.FINE)) {
      endTime = System.currentTimeMillis(); 
      _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodExit(getClass(), "formatResultSet()", startTime, endTime));
    }
   
    if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "formatResultSet()"));
  }
  
  /**
   * Serialize incoming result set to XML. Simple, plain-text extraction utility
   * suitable to generate XQuery result.
   *
   * @param opMeta my meta information object 
   * @param rs the result set to parse and format
   * @param out the output writer
   * @throws DSWSException encapsulating all exceptions
   */
  protected void formatXQueryResult(OperationMetadata opMeta, ResultSet rs, Writer out) throws DSWSException {
    char[] charBuffer = new char[32768];  // constant buffer for getCharacterStream -> use length max. 32K per chunk 
    long startTime=0l, endTime=0l;
    boolean bFetchFirstRowOnly = opMeta.fetchFirstRowOnly(); 
    
    if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "formatXQueryResult()"));
    if (_perfMon.isLoggable(Level.FINE)) {
      startTime = System.currentTimeMillis();
      _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodEntry(getClass(), "formatXQueryResult()", startTime));
    }
    try {
      while (rs.next()) {
        // Columns after the first are never read.
        java.io.Reader reader = rs.getCharacterStream(1);
        if (!bFetchFirstRowOnly) {
          out.write('<');out.write("item"); 
          // Checked right after getCharacterStream, which is the only getter called for the row.
          if (rs.wasNull()) {
            out.write(" xsi:nil=\"true\"/>");          
          }
          else {
            out.write('>');
          }
        }
        if (!rs.wasNull()) {
         // XQuery result will be copied without conversion
         // for loop below has the following purpose: read blockwise and stop if proper value of chars.read indicates EOF
          for (int chars=0; (chars = reader.read(charBuffer)) > -1;) {
            // avoid out of bounds exception if we do not enter the write method
            out.write(charBuffer, 0, chars); 
          }
        }
        // The reader is closed before the closing-tag check. wasNull at the next step still
        // reports on getCharacterStream, because no other getter ran in between.
        if (reader != null) {  // close character reader
          reader.close();
        }
        if ((!rs.wasNull()) && (!bFetchFirstRowOnly)) {
    	  out.write('<');out.write('/');out.write("item");out.write('>');
        }
        // In first-row-only mode the remaining rows are left unread.
        if (bFetchFirstRowOnly) {
          // located first row - stop processing
          break;
        }
      }  // endwhile
    }
    catch (SQLException e) {
      _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG030, opMeta.getName()), e);
      throw new DSWSException(e);
    }
    catch (IOException e) {
      _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG029, opMeta.getName()), e);
      throw new DSWSException(e);
    }
    if (_perfMon.isLoggable(Level.FINE)) {
      endTime = System.currentTimeMillis(); 
      _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodExit(getClass(), "formatXQueryResult()", startTime, endTime));
    }
    if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "formatXQueryResult()"));
  }    

  /**
   * Work-around for IDS 11 + JCC interval issue: CHAR values that contain
   * a null character are trimmed.
   * 
   * @param sIn the incoming string representation of the external interval
   * @param typeName the external type name
   * @return the "repaired" string
   */
  private static String fixIDS11JCCIntervalBugOutput(String sIn, String typeName) {
    String sOut = sIn;
    if (("CHAR".compareToIgnoreCase(typeName) == 0) && (sIn.indexOf(0) > -1)) {
      // type name is CHAR and string contains a null character
      sOut = sIn.trim();
    }
    return sOut;
  }

  /**
   * Walks every parameter marker in order. IN and INOUT markers are bound from parameterMap under
   * the operation parameter's name, and OUT and INOUT markers are registered for output. Map
   * values may be String, Element or a String[] with at most one entry. Parameter metadata comes
   * from the operation's cache when present, otherwise from the statement.
   */
  public void prepareStatement(PreparedStatement ps, OperationMetadata opMeta, Map parameterMap) throws DSWSException {
    long startTime=0l, endTime=0l;
    if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "prepareStatement()"));
    if (_perfMon.isLoggable(Level.FINE)) {
      startTime = System.currentTimeMillis();
      _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodEntry(getClass(), "prepareStatement()", startTime));
    }

    try {
      ParameterMetaData pmd = opMeta.getCachedParameterMetaData();
      if (pmd == null) {
        pmd = ps.getParameterMetaData();
      }
      for (int i=0, j=pmd.getParameterCount(); i<j; i++) {
        // An INOUT marker passes this test and the OUT test below, so it is first bound and then
        // registered.
        if ((pmd.getParameterMode(i+1) == ParameterMetaData.parameterModeIn) || (pmd.getParameterMode(i+1) == ParameterMetaData.parameterModeInOut)) {
          // Positions are 1-based here and in OperationParameter lookup; the parameter's name is
          // the map key. A name missing from the map gives null, which is bound as SQL NULL below
          // unless the marker is NOT NULL.
          OperationParameter currOpParm = opMeta.getParameterByPosition(i+1);
          // set value specified by user
          Object currValue = parameterMap.get(currOpParm.getName());
          if (_logger.isLoggable(Level.FINEST)) _logger.log(Level.FINEST, "setting value for input parameter with name: " + currOpParm.getName());
          // our service interface is allowed to pass a String[] for the current value
          if ((currValue != null) && (currValue instanceof String[])) {
            if (((String[])currValue).length > 1) { // only a single value can be bound
              String errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG017, new Object[] {opMeta.getName(), currOpParm.getName()});
              _logger.log(Level.SEVERE, errorMsg);
              throw new DSWSException(errorMsg, 26);
            }
            if (((String[])currValue).length == 1) {
              currValue = ((String[])currValue)[0];
            } 
            else { 
              // empty array -> treat as NULL value
              currValue = null;
            }
          }      
          // A null for a parameterNoNulls marker is rejected with code 41 before the statement is
          // touched. parameterNullableUnknown lets the null through to setNull.
          if ((currValue == null) && (pmd.isNullable(i+1) == ParameterMetaData.parameterNoNulls)) {
            // parm was not specified and has NOT NULL attribute
            String errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG018, new Object[] {opMeta.getName(), currOpParm.getName()});
            _logger.log(Level.SEVERE, errorMsg);
            throw new DSWSException(errorMsg, 41);
          }
          setInputParameter(opMeta, ps, i+1, pmd.getParameterType(i+1), pmd.getParameterTypeName(i+1), currValue);
        }
        if ((pmd.getParameterMode(i+1) == ParameterMetaData.parameterModeOut) || (pmd.getParameterMode(i+1) == ParameterMetaData.parameterModeInOut)) {
          // (re-)register output parameters
          CallableStatement cs = (CallableStatement) ps;
          OperationParameter currOpParm = opMeta.getParameterByPosition(i+1);
          int paramType =  pmd.getParameterType(i+1);
          String paramTypeName = pmd.getParameterTypeName(i+1);
          if (_logger.isLoggable(Level.FINEST)) _logger.log(Level.FINEST, "register output parameter with name: " + currOpParm.getName()); 
          registerOutputParameter(opMeta, cs, i+1, paramType, paramTypeName); 
        }
      }  // endfor
    }
    catch (DSWSException e) {
      // re-throw to bubble up
      throw e;
    }
    catch (SQLException e) {
      _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG020, opMeta.getName()), e);
      throw new DSWSException(e);
    }
    if (_perfMon.isLoggable(Level.FINE)) {
      endTime = System.currentTimeMillis(); 
      _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodExit(getClass(), "prepareStatement()", startTime, endTime));
    }

    if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "prepareStatement()"));
  }
  
  /**
   * Registers the OUT parameter using the resolved type code. Every listed supported type is
   * registered as is, and every other type, named or not, raises code 53; the named cases differ
   * from default only in the text placed in the message.
   */
  private void registerOutputParameter(OperationMetadata opMeta, CallableStatement cs, int ordinalPos, int jdbcType, String databaseProductName) throws DSWSException {
    if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "registerOutputParameter()"));
    String errorMsg = null;
    
    // check for hidden data type customization
    jdbcType = SharedDefaults.resolveDatabaseSpecifcTypes(_sp.getServiceMetadata().getDatabaseType(), jdbcType, databaseProductName);   
    if (_logger.isLoggable(Level.FINEST)) _logger.log(Level.FINEST, "register output parameter at position: " + Integer.toString(ordinalPos) + "; JDBC type: " + jdbcType + "; native database type: " + databaseProductName);
    try {
      switch(jdbcType) {
        case java.sql.Types.BIT:
        case java.sql.Types.DECIMAL:
        case java.sql.Types.DOUBLE:
        case java.sql.Types.FLOAT:
        case java.sql.Types.BIGINT:
        case java.sql.Types.INTEGER:
        case java.sql.Types.REAL:
        case java.sql.Types.SMALLINT:
        case java.sql.Types.TINYINT:
        case java.sql.Types.VARCHAR:
        case java.sql.Types.LONGVARCHAR:
        case java.sql.Types.DATE:
        case java.sql.Types.TIME:
        case java.sql.Types.TIMESTAMP:
        case java.sql.Types.BOOLEAN:
        case java.sql.Types.BINARY:
        case java.sql.Types.VARBINARY:
        case java.sql.Types.LONGVARBINARY:
        case java.sql.Types.CHAR:
        case java.sql.Types.CLOB:
        case java.sql.Types.BLOB:
        case java.sql.Types.DATALINK:
        case 100:
        case java.sql.Types.SQLXML:
        case java.sql.Types.NUMERIC:
          // simple, supported data types
          cs.registerOutParameter(ordinalPos, jdbcType);
          break;
          
        // DSWSException is not caught by the SQLException handler below, so it reaches the caller
        // directly.
        case java.sql.Types.NULL:
          errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), databaseProductName, "java.sql.Types.NULL"});
          throw new DSWSException(errorMsg, 53);
             
        case java.sql.Types.OTHER:
          errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), databaseProductName, "java.sql.Types.OTHER"});
          throw new DSWSException(errorMsg, 53);
             
        case java.sql.Types.JAVA_OBJECT:
          errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), databaseProductName, "java.sql.Types.JAVA_OBJECT"});
          throw new DSWSException(errorMsg, 53);
             
        case java.sql.Types.DISTINCT:
          errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), databaseProductName, "java.sql.Types.DISTINCT"});
          throw new DSWSException(errorMsg, 53);
             
        case java.sql.Types.STRUCT:
          errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), databaseProductName, "java.sql.Types.STRUCT"});
          throw new DSWSException(errorMsg, 53);
             
        case java.sql.Types.ARRAY:
          errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), databaseProductName, "java.sql.Types.ARRAY"});
          throw new DSWSException(errorMsg, 53);
             
        case java.sql.Types.REF:
          errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), databaseProductName, "java.sql.Types.REF"});
          throw new DSWSException(errorMsg, 53);
             
        default:
          errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), databaseProductName, Integer.toString(jdbcType)});
          throw new DSWSException(errorMsg, 53);
      }
    }
    catch (SQLException e) {
      _logger.log(Level.SEVERE, "database error occurred", e);
      throw new DSWSException(e);
    }
    
    if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "registerOutputParameter()"));
  }  

  /**
   * Converts one non-XML String value, or an XML String or Element, to the Java type the resolved
   * JDBC type needs and binds it at ordinalPos. Conversion failures are wrapped with a message
   * that names the operation, position and type.
   */
  private void setInputParameter(OperationMetadata opMeta, PreparedStatement ps, int ordinalPos, int jdbcType, String databaseProductName, Object value) throws DSWSException {
    String errorMsg = null;
    
    if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "setInputParameter()"));
    // check for hidden data type customization
    jdbcType = SharedDefaults.resolveDatabaseSpecifcTypes(_sp.getServiceMetadata().getDatabaseType(), jdbcType, databaseProductName);
    if (_logger.isLoggable(Level.FINEST)) _logger.log(Level.FINEST, "setting parameter at position: " + Integer.toString(ordinalPos) + "; JDBC type: " + jdbcType + "; native database type: " + databaseProductName);
    // null is bound with setNull using the resolved type, so the driver gets the same type it
    // would receive for a real value.
    if (value == null) {
      try {
        if (_logger.isLoggable(Level.FINEST)) _logger.log(Level.FINEST, "value is <NULL>");  
        ps.setNull(ordinalPos, jdbcType);
      }
      catch (SQLException e) {
        // wrap java.sql.exception
        String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG022, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), databaseProductName, Integer.toString(jdbcType)});
        _logger.log(Level.SEVERE, msg, e);
        throw new DSWSException(e);
      }
    }
    else { // value != null
      String pXMLContent = null;
      
      // check for java.sql.Types.SQLXML -> act accordingly
      if (jdbcType == java.sql.Types.SQLXML) {
        pXMLContent = handleXMLDataTypeInput(value, opMeta, ordinalPos, jdbcType, databaseProductName);          
      } 
      else if (value instanceof String) {
        pXMLContent = (String)value;
      }
      else {
        // this should NEVER happen!
        String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG024, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), databaseProductName, Integer.toString(jdbcType), value.getClass().getName()});
        _logger.log(Level.SEVERE, msg);
        throw new DSWSException(msg, 27);
      }
      
      if (_logger.isLoggable(Level.FINEST)) _logger.log(Level.FINEST, "value: " + pXMLContent);
      try {
        switch(jdbcType) {
          case java.sql.Types.DECIMAL:
          case java.sql.Types.NUMERIC:
            // NumberFormatException from these parsers is caught below and wrapped in a
            // DSWSException. For example, "" or "abc" for an INTEGER fails this
            // way, as does "3000000000" (above Integer.MAX_VALUE).
            ps.setBigDecimal(ordinalPos, new BigDecimal(pXMLContent));
            break;
            
          case java.sql.Types.FLOAT:
          case java.sql.Types.DOUBLE:
            // Double.parseDouble ignores surrounding whitespace and accepts forms such as "1e3" or
            // "NaN". The integer parsers below do not trim, so " 5" fails for an INTEGER.
            ps.setDouble(ordinalPos, Double.parseDouble(pXMLContent));
            break;
            
          case java.sql.Types.REAL:
            ps.setFloat(ordinalPos, Float.parseFloat(pXMLContent));
            break;
            
          case java.sql.Types.BIGINT:
            // Long.parseLong accepts -9223372036854775808 to 9223372036854775807; a decimal point,
            // as in "5.0", fails.
            ps.setLong(ordinalPos, Long.parseLong(pXMLContent));
            break;
            
          case java.sql.Types.INTEGER:
            ps.setInt(ordinalPos, Integer.parseInt(pXMLContent));
            break;
            
          case java.sql.Types.BIT:
          case java.sql.Types.SMALLINT:
          case java.sql.Types.TINYINT:
            // BIT, SMALLINT and TINYINT are all parsed as short: "1" works, "true" fails, and
            // values beyond -32768..32767 such as "40000" fail.
            ps.setShort(ordinalPos, Short.parseShort(pXMLContent));
            break;
            
          case java.sql.Types.VARCHAR:
          case java.sql.Types.LONGVARCHAR:
          case java.sql.Types.CHAR:
            ps.setString(ordinalPos, pXMLContent);
            break;
            
          case java.sql.Types.DATE:
            // Text is parsed with the service's date pattern; a mismatch raises ParseException,
            // which is reported with MSG027 below.
            ps.setDate(ordinalPos, _dtf.parseDate(pXMLContent));
            break;
            
          case java.sql.Types.TIME:
            ps.setTime(ordinalPos, _dtf.parseTime(pXMLContent));
            break;
            
          case java.sql.Types.TIMESTAMP:
            ps.setTimestamp(ordinalPos, _dtf.parseDateTime(pXMLContent));
            break;
            
          case java.sql.Types.BOOLEAN:
            // Boolean.valueOf is true only for "true" in any case. "1", "yes" or any other text
            // binds false without an error.
            ps.setBoolean(ordinalPos, Boolean.valueOf(pXMLContent).booleanValue());
            break;
            
          case java.sql.Types.BLOB:
            // Whitespace around the base64 text is trimmed before decoding, and the decoded bytes
            // are passed as a stream with their exact length.
            byte[] byteArray = Base64EncoderReader.decode(pXMLContent.trim());
            ByteArrayInputStream bais = new ByteArrayInputStream(byteArray);
            ps.setBinaryStream(ordinalPos, bais, byteArray.length); 
            break;
            
          case java.sql.Types.CLOB:
            StringReader sr = new StringReader(pXMLContent);
            // The stream length is the string's character count, so the driver reads exactly the
            // whole value.
            ps.setCharacterStream(ordinalPos, sr, pXMLContent.length());
            break;
            
          case java.sql.Types.SQLXML:
            // The XML text is bound as a String through setObject, and the driver converts it to
            // its XML type.
            ps.setObject(ordinalPos, pXMLContent);
            break;
            
          case java.sql.Types.BINARY:
        	// BINARY, VARBINARY, LONGVARBINARY and type 100 are decoded the same way and bound as
        	// a byte array.
        	byteArray = Base64EncoderReader.decode(pXMLContent.trim());
            ps.setBytes(ordinalPos, byteArray);           
            break;
    		
          case java.sql.Types.VARBINARY:
          case java.sql.Types.LONGVARBINARY:
            byteArray = Base64EncoderReader.decode(pXMLContent.trim());         
            ps.setBytes(ordinalPos, byteArray);          
            break;
    		
          case 100:
            byteArray = Base64EncoderReader.decode(pXMLContent.trim());         
            ps.setBytes(ordinalPos, byteArray);          
            break;
    		
          case java.sql.Types.DATALINK:
            // A malformed URL raises MalformedURLException, an IOException, which the first catch
            // below reports with MSG025.
            URL urlValue = new URL(pXMLContent);
            ps.setURL(ordinalPos, urlValue);
            break;
            
          // These DSWSExceptions are not among the caught types and propagate with code 53.
          case java.sql.Types.NULL:
            errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), databaseProductName, "java.sql.Types.NULL"});
            throw new DSWSException(errorMsg, 53);
            
          case java.sql.Types.OTHER:
            errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), databaseProductName, "java.sql.Types.OTHER"});
            throw new DSWSException(errorMsg, 53);
            
          case java.sql.Types.JAVA_OBJECT:
            errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), databaseProductName, "java.sql.Types.JAVA_OBJECT"});
            throw new DSWSException(errorMsg, 53);
            
          case java.sql.Types.DISTINCT:
            errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), databaseProductName, "java.sql.Types.DISTINCT"});
            throw new DSWSException(errorMsg, 53);
            
          case java.sql.Types.STRUCT:
            errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), databaseProductName, "java.sql.Types.STRUCT"});
            throw new DSWSException(errorMsg, 53);
            
          case java.sql.Types.ARRAY:
            errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), databaseProductName, "java.sql.Types.ARRAY"});
            throw new DSWSException(errorMsg, 53);
            
          case java.sql.Types.REF:
            errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), databaseProductName, "java.sql.Types.REF"});
            throw new DSWSException(errorMsg, 53);
            
          default:
            errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), databaseProductName, Integer.toString(jdbcType)});
            throw new DSWSException(errorMsg, 53);
        }
      }
      catch (IOException e) {
        String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG025, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), databaseProductName, Integer.toString(jdbcType)});
        _logger.log(Level.SEVERE, msg, e);
        throw new DSWSException(e);
      }
      catch (SQLException e) {
        // wrap java.sql.exception
        String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG026, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), databaseProductName, Integer.toString(jdbcType)});
        _logger.log(Level.SEVERE, msg, e);
        throw new DSWSException(e);
      }
      catch (ParseException e) {
        String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG027, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), databaseProductName, Integer.toString(jdbcType)});
        _logger.log(Level.SEVERE, msg, e);
        throw new DSWSException(e);
      }
      catch (NumberFormatException e) {
        String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG027, new Object[] {opMeta.getName(), Integer.toString(ordinalPos), databaseProductName, Integer.toString(jdbcType)});
        _logger.log(Level.SEVERE, msg, e);
        throw new DSWSException(e);
      }
    }
    if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "setInputParameter()"));
  }

  /**
   * Writes each OUT and INOUT parameter, in position order, as an element named after the
   * operation parameter, with xsi:nil for NULL. When bIncludeResultSets is set, each procedure
   * result set follows as <rowset>, <rowset2>, and so on. The statement must already have been
   * executed with its OUT parameters registered by prepareStatement.
   */
  protected void formatProcedureOutput(CallableStatement cs, Writer out, OperationMetadata opMeta, boolean bIncludeResultSets) throws DSWSException {
    char[] charBuffer = new char[32768]; // e.g. for CLOBs
    long startTime=0l, endTime=0l;
    String errorMsg = null;
    
    if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "formatProcedureOutput()"));
    if (_perfMon.isLoggable(Level.FINE)) {
      startTime = System.currentTimeMillis();
      _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodEntry(getClass(), "formatProcedureOutput()", startTime));
    }
    try {
      ParameterMetaData pmd = opMeta.getCachedParameterMetaData();
      if (pmd == null) {
        pmd = cs.getParameterMetaData();
      }
      for (int i=0, j=pmd.getParameterCount(); i<j; i++) {
        if ((pmd.getParameterMode(i+1) == ParameterMetaData.parameterModeInOut) || (pmd.getParameterMode(i+1) == ParameterMetaData.parameterModeOut)) {
          // output parameter - get information from OpParm
          OperationParameter currOpParm = opMeta.getParameterByPosition(i+1);
          // create and add <param> element
          out.write('<');
          // The parameter name is escaped as text rather than converted like result-set column
          // names, so it is written as configured.
          Utils.writeXMLSafe(currOpParm.getName(), out);
          int tempType = pmd.getParameterType(i+1);
          String tempDatabaseProductName  = pmd.getParameterTypeName(i+1);
          // The same resolution as in registerOutputParameter, so each getter below matches the
          // registered type.
          int jdbcType = SharedDefaults.resolveDatabaseSpecifcTypes(_sp.getServiceMetadata().getDatabaseType(), tempType, tempDatabaseProductName);
          String strVal = null;
          byte[] bytA = null;
          switch(jdbcType) {
            case java.sql.Types.BIT:
            case java.sql.Types.BIGINT:
            case java.sql.Types.DECIMAL:
            case java.sql.Types.NUMERIC:
            case java.sql.Types.DOUBLE:
            case java.sql.Types.FLOAT:
            case java.sql.Types.INTEGER:
            case java.sql.Types.REAL:
            case java.sql.Types.SMALLINT:
            case java.sql.Types.TINYINT:
              // simple numeric types
              strVal = cs.getString(i+1);
              if (cs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              }
              else {
                out.write('>');
                // Numeric text goes out unescaped, as formatted by the driver.
                out.write(strVal);
              }
              break;
              
            case java.sql.Types.LONGVARCHAR:
            case java.sql.Types.VARCHAR:
              // string value
              strVal = cs.getString(i+1);
              if (cs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              }
              else {
                out.write('>');
                Utils.writeXMLSafe(strVal, out);
              }
              break;
              
            case java.sql.Types.CHAR:
              // fixed-length string value
              strVal = cs.getString(i+1);
              if (cs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              }
              else {
                out.write('>');
                // The same database-type-32 CHAR trim as in formatResultSet, applied to OUT
                // values.
                if (_sp.getServiceMetadata().getDatabaseType() == 32) {
                  // work-around for IDS 11 JCC interval bug - if data type is CHAR, trim value
                  strVal = fixIDS11JCCIntervalBugOutput(strVal, tempDatabaseProductName);
                }
                Utils.writeXMLSafe(strVal, out);
              }
              break;
              
            case java.sql.Types.DATALINK:
              // URL value
              strVal = cs.getString(i+1);
              if (cs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              }
              else {
                out.write('>');
                Utils.writeXMLSafe(strVal, out);
              }
              break;
              
            case java.sql.Types.DATE:		
              // date value
              Date dateVal = cs.getDate(i+1);
              if (cs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              }
              else {
                strVal = _dtf.format(dateVal);
                out.write('>');
                out.write(strVal);
              }
              break;
              
            case java.sql.Types.TIME:     
              // time value
              Time timeVal = cs.getTime(i+1);
              if (cs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              }
              else {
                strVal = _dtf.format(timeVal);
                out.write('>');
                out.write(strVal);
              }
              break;
              
            case java.sql.Types.TIMESTAMP:  
              // timestamp value
              Timestamp tsVal = cs.getTimestamp(i+1);
              if (cs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              }
              else {
                strVal = _dtf.format(tsVal);
                out.write('>');
                out.write(strVal);
              }
              break;
              
            case java.sql.Types.BOOLEAN:
              // boolean value
              boolean bVal = cs.getBoolean(i+1);
              if (cs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              }
              else {
                out.write('>');
                out.write(Boolean.toString(bVal)); 
              }
              break;
              
            case java.sql.Types.CLOB:
              // Character Large Object
              Clob clob = cs.getClob(i+1);
              if (cs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              } else {
            	// The CLOB is streamed and escaped in chunks of up to 32768 characters.
            	Reader reader = clob.getCharacterStream();
            	out.write('>');
	            // for loop below has the following purpose: read blockwise and stop if proper value of chars.read indicates EOF
	            for (int chars=0; (chars = reader.read(charBuffer)) > -1;) {
	              // avoid out of bounds exception if we do not enter the write method
	              Utils.writeXMLSafe(charBuffer, 0, chars, out);
	            }
	            reader.close();
              }
              break;
              
            case java.sql.Types.BLOB:
              // Binary Large Object
              Blob blob = cs.getBlob(i+1);
              if (cs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              } else {
	            out.write('>');                
            	InputStream isIn = blob.getBinaryStream();
            	Base64EncoderReader laMoutTemp = new Base64EncoderReader(isIn);
            	// for loop below has the following purpose: read blockwise and stop if proper value of chars.read indicates EOF
                for (int chars=0; (chars = laMoutTemp.read(charBuffer)) > -1;) {
                  // avoid out of bounds exception if we do not enter the write method
                  out.write(charBuffer, 0, chars);
                } 
                laMoutTemp.close();
              }
            break;
              
            case java.sql.Types.BINARY:
            case java.sql.Types.VARBINARY:
            case java.sql.Types.LONGVARBINARY:
            case 100:
              // byte array
              byte[] byteArray = cs.getBytes(i+1); 
              if (cs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              } else {
	            out.write('>');                
                bytA = byteArray;		        
                byteArray = null;
                // Encoded in one step; 3 bytes become 4 base64 characters.
                String cTemp = Base64EncoderReader.encode(bytA, 0, bytA.length); 
                out.write(cTemp);
                cTemp = null;
              }
              break;
              
            case java.sql.Types.SQLXML:
              // XML type
              strVal = cs.getString(i+1);
              if (cs.wasNull()) {
                out.write(" xsi:nil=\"true\"/>");
              }
              else {
                out.write('>');
                out.write(strVal); 
              }
              break;
              
            case java.sql.Types.NULL:
              // The unsupported-type messages here pass the 0-based loop index i, not the 1-based
              // position.
              errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032, new Object[] {opMeta.getName(), Integer.toString(i), tempDatabaseProductName, "java.sql.Types.NULL"});
              throw new DSWSException(errorMsg, 53);

            case java.sql.Types.OTHER:
              errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032, new Object[] {opMeta.getName(), Integer.toString(i), tempDatabaseProductName, "java.sql.Types.OTHER"});
              throw new DSWSException(errorMsg, 53);
              
            case java.sql.Types.JAVA_OBJECT:
              errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032, new Object[] {opMeta.getName(), Integer.toString(i), tempDatabaseProductName, "java.sql.Types.JAVA_OBJECT"});
              throw new DSWSException(errorMsg, 53);
              
            case java.sql.Types.DISTINCT:
              errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032, new Object[] {opMeta.getName(), Integer.toString(i), tempDatabaseProductName, "java.sql.Types.DISTINCT"});
              throw new DSWSException(errorMsg, 53);
              
            case java.sql.Types.STRUCT:
              errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032, new Object[] {opMeta.getName(), Integer.toString(i), tempDatabaseProductName, "java.sql.Types.STRUCT"});
              throw new DSWSException(errorMsg, 53);
              
            case java.sql.Types.ARRAY:
              errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032, new Object[] {opMeta.getName(), Integer.toString(i), tempDatabaseProductName, "java.sql.Types.ARRAY"});
              throw new DSWSException(errorMsg, 53);
              
            case java.sql.Types.REF:
              errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032, new Object[] {opMeta.getName(), Integer.toString(i), tempDatabaseProductName, "java.sql.Types.REF"});
              throw new DSWSException(errorMsg, 53);
              
            default:
              errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032, new Object[] {opMeta.getName(), Integer.toString(i), tempDatabaseProductName, Integer.toString(jdbcType)});
              throw new DSWSException(errorMsg, 53);           
          }  // endswitch  
          
          // wasNull still reports on this parameter's getter; null values were already closed by
          // the self-closing nil form.
          if (!cs.wasNull()) {
            out.write('<'); out.write('/');
            Utils.writeXMLSafe(currOpParm.getName(), out);
            out.write('>');
          }
        }  // endif
      }  // endfor
            
      // Each set is formatted by formatResultSet with the same opMeta, so fetchFirstRowOnly and
      // the column style apply to every set. Three sets produce <rowset>, <rowset2> and <rowset3>.
      if (bIncludeResultSets) {
        // parse any result sets and include in generated XML
        int rsCounter = 0;
        ResultSet rs = cs.getResultSet();
        while (rs != null) {
          rsCounter++;
      	  out.write('<');out.write("rowset");
      	  if (rsCounter > 1) out.write(Integer.toString(rsCounter));
      	  out.write('>');
          formatResultSet(opMeta, rs, out);
          out.write('<');out.write('/');out.write("rowset");
      	  if (rsCounter > 1) out.write(Integer.toString(rsCounter));
      	  out.write('>');
    	  // close result set after data type mapping
      	  rs.close();
      	  // getMoreResults returns false both when no results remain and when the next result is
      	  // an update count, so the loop ends at the first update count.
      	  if (cs.getMoreResults()) {
      	    rs = cs.getResultSet();
      	  }
      	  else {
      	    rs = null;
      	  }
        }  // endwhile
      }
    } catch (SQLException e) {
      _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG033, opMeta.getName()), e);
      throw new DSWSException(e);
    }
    catch (IOException e) {
      _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG034, opMeta.getName()), e);
      throw new DSWSException(e);
    }
    catch (ParseException e) {
      _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG035, opMeta.getName()), e);
      throw new DSWSException(e);
    }
    if (_perfMon.isLoggable(Level.FINE)) {
      endTime = System.currentTimeMillis(); 
      _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodExit(getClass(), "formatProcedureOutput()", startTime, endTime));
    }
    if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "formatProcedureOutput()"));
  }

  /**
   * Returns true when operation contains SQL proc. with anonymous result sets.
   * 
   * @param opMeta The operation meta data object.
   * @return true when a service operation has anonymous result sets.
   */
  private static boolean hasOperationAnonymousResultSets(OperationMetadata opMeta) {
      String anonResultSets = opMeta.getProperty("hasAnonymousResultSets");

      if(anonResultSets != null && 
    	 "true".equals(anonResultSets)) {
    	return true;
      }
      return false;
  }

  /**
   * Writes the OUT and INOUT parameters of the procedure call, and optionally
   * its result sets, as one JSON object.
   *
   * @param cs java.sql.CallableStatement - SQL procedure
   * @param out java.io.Writer - target stream for output data
   * @param opMeta DSWS operation metadata
   * @param bIncludeResultSets boolean - indicates if result sets should be included
   *
   */
  protected void formatProcedureOutputJSON(CallableStatement cs, Writer out, 
		  	  OperationMetadata opMeta, boolean bIncludeResultSets) throws DSWSException {
    char[] charBuffer = new char[32768]; // e.g. for CLOBs
    long startTime=0l, endTime=0l;
    String errorMsg = null;
    
    if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "formatProcedureOutputJSON()"));
    if (_perfMon.isLoggable(Level.FINE)) {
      startTime = System.currentTimeMillis();
      _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodEntry(getClass(), "formatProcedureOutputJSON()", startTime));
    }
    try {
      ParameterMetaData pmd = opMeta.getCachedParameterMetaData();
      if (pmd == null) {
        pmd = cs.getParameterMetaData();
      }
      
      // The braces are always written, so zero OUT parameters and no result sets give "{}".
      // Example with sets: {"P1":5,"P2":"x","rowset":[…],"rowset2":[…]}.
      out.write('{');
      // Decides whether a comma goes before each member, and later whether one is needed before
      // the first rowset key.
      boolean firstOutputParm = true;
      for (int i=0, j=pmd.getParameterCount(); i<j; i++) {
        if ((pmd.getParameterMode(i+1) == ParameterMetaData.parameterModeInOut) || (pmd.getParameterMode(i+1) == ParameterMetaData.parameterModeOut)) {
          // output parameter - get information from OpParm
          if (!firstOutputParm) {
        	out.write(',');
          }
          else {
        	firstOutputParm = false;
          }
          OperationParameter currOpParm = opMeta.getParameterByPosition(i+1);
          out.write('"');
          // The name is escaped for JSON and becomes the member key.
          Utils.writeJSONSafe(currOpParm.getName(), out);
          out.write('"');
          out.write(':');
          int tempType = pmd.getParameterType(i+1);
          String tempDatabaseProductName  = pmd.getParameterTypeName(i+1);
          int jdbcType = SharedDefaults.resolveDatabaseSpecifcTypes(_sp.getServiceMetadata().getDatabaseType(), tempType, tempDatabaseProductName);
          String strVal = null;
          byte[] bytA = null;
          switch(jdbcType) {
            case java.sql.Types.BIT:
            case java.sql.Types.BIGINT:
            case java.sql.Types.DECIMAL:
            case java.sql.Types.NUMERIC:
            case java.sql.Types.DOUBLE:
            case java.sql.Types.FLOAT:
            case java.sql.Types.INTEGER:
            case java.sql.Types.REAL:
            case java.sql.Types.SMALLINT:
            case java.sql.Types.TINYINT:
              // simple numeric types
              strVal = cs.getString(i+1);
              if (cs.wasNull()) {
                out.write("null");
              }
              else {
                // Numbers are written unquoted, keeping the driver's text, so DECIMAL "12.50"
                // stays "12.50".
                out.write(strVal);
              }
              break;
              
            case java.sql.Types.LONGVARCHAR:
            case java.sql.Types.VARCHAR:
              // string value
              strVal = cs.getString(i+1);
              if (cs.wasNull()) {
                out.write("null");
              }
              else {
                out.write('"');
                Utils.writeJSONSafe(strVal, out);
                out.write('"');
              }
              break;
              
            case java.sql.Types.CHAR:
              // fixed-length string value
              strVal = cs.getString(i+1);
              if (cs.wasNull()) {
                out.write("null");
              }
              else {
                out.write('"');
                if (_sp.getServiceMetadata().getDatabaseType() == 32) {
                  // work-around for IDS 11 JCC interval bug - if data type is CHAR, trim value
                  strVal = fixIDS11JCCIntervalBugOutput(strVal, tempDatabaseProductName);
                }
                Utils.writeJSONSafe(strVal, out);
                out.write('"');
              }
              break;
              
            case java.sql.Types.DATALINK:
              // URL value
              strVal = cs.getString(i+1);
              if (cs.wasNull()) {
                out.write("null");
              }
              else {
                out.write('"');
                Utils.writeJSONSafe(strVal, out);
                out.write('"');
              }
              break;
              
            case java.sql.Types.DATE:		
              // date value
              Date dateVal = cs.getDate(i+1);
              if (cs.wasNull()) {
                out.write("null");
              }
              else {
                strVal = _dtf.format(dateVal);
                out.write('"');
                // Formatted date text is quoted but not JSON-escaped, so whatever the configured
                // pattern produces is inserted as is.
                out.write(strVal);
                out.write('"');
              }
              break;
              
            case java.sql.Types.TIME:     
              // time value
              Time timeVal = cs.getTime(i+1);
              if (cs.wasNull()) {
                out.write("null");
              }
              else {
                strVal = _dtf.format(timeVal);
                out.write('"');
                out.write(strVal);
                out.write('"');
              }
              break;
              
            case java.sql.Types.TIMESTAMP:  
              // timestamp value
              Timestamp tsVal = cs.getTimestamp(i+1);
              if (cs.wasNull()) {
                out.write("null");
              }
              else {
                strVal = _dtf.format(tsVal);
                out.write('"');
                out.write(strVal);
                out.write('"');
              }
              break;
              
            case java.sql.Types.BOOLEAN:
              // boolean value
              boolean bVal = cs.getBoolean(i+1);
              if (cs.wasNull()) {
                out.write("null");
              }
              else {
                // Booleans are written as unquoted true or false.
                out.write(Boolean.toString(bVal)); 
              }
              break;
              
            case java.sql.Types.CLOB:
              // Character Large Object
              Clob clob = cs.getClob(i+1);
              if (cs.wasNull()) {
                out.write("null");
              } else {
            	Reader reader = clob.getCharacterStream();
            	out.write('"');
	            // for loop below has the following purpose: read blockwise and stop if proper value of chars.read indicates EOF
	            for (int chars=0; (chars = reader.read(charBuffer)) > -1;) { 
	              // avoid out of bounds exception if we do not enter the write method
	              Utils.writeJSONSafe(charBuffer, 0, chars, out);
	            }
	            reader.close();
	            out.write('"');
              }
              break;
              
            case java.sql.Types.BLOB:
              // Binary Large Object
              Blob blob = cs.getBlob(i+1);
              if (cs.wasNull()) {
            	out.write("null");
              } else {
	            out.write('"');                
            	InputStream isIn = blob.getBinaryStream();
            	Base64EncoderReader laMoutTemp = new Base64EncoderReader(isIn);
            	// for loop below has the following purpose: read blockwise and stop if proper value of chars.read indicates EOF
                for (int chars=0; (chars = laMoutTemp.read(charBuffer)) > -1;) { 
                  // avoid out of bounds exception if we do not enter the write method
                  out.write(charBuffer, 0, chars);
              	} 
                laMoutTemp.close();
                out.write('"');
              }
	          break;
              
            case java.sql.Types.BINARY:
            case java.sql.Types.VARBINARY:
            case java.sql.Types.LONGVARBINARY:
            case 100:
              // byte array
              byte[] byteArray = cs.getBytes(i+1); 
              if (cs.wasNull()) {
            	out.write("null");
              } else {
	            out.write('"');                
                bytA = byteArray;		        
                byteArray = null;
                String cTemp = Base64EncoderReader.encode(bytA, 0, bytA.length); 
                out.write(cTemp);
                out.write('"');
                cTemp = null;
              }
              break;
              
            case java.sql.Types.SQLXML:
              // XML type
              strVal = cs.getString(i+1);
              if (cs.wasNull()) {
                out.write("null");
              }
              else {
                // generate json data type
                out.write('"');
                // XML values become an escaped JSON string rather than nested structure.
                Utils.writeJSONSafe(strVal, out);
                out.write('"');  
              }  
              break;
              
            case java.sql.Types.NULL:
              errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032, new Object[] {opMeta.getName(), Integer.toString(i), tempDatabaseProductName, "java.sql.Types.NULL"});
              throw new DSWSException(errorMsg, 53);

            case java.sql.Types.OTHER:
              errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032, new Object[] {opMeta.getName(), Integer.toString(i), tempDatabaseProductName, "java.sql.Types.OTHER"});
              throw new DSWSException(errorMsg, 53);
              
            case java.sql.Types.JAVA_OBJECT:
              errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032, new Object[] {opMeta.getName(), Integer.toString(i), tempDatabaseProductName, "java.sql.Types.JAVA_OBJECT"});
              throw new DSWSException(errorMsg, 53);
              
            case java.sql.Types.DISTINCT:
              errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032, new Object[] {opMeta.getName(), Integer.toString(i), tempDatabaseProductName, "java.sql.Types.DISTINCT"});
              throw new DSWSException(errorMsg, 53);
              
            case java.sql.Types.STRUCT:
              errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032, new Object[] {opMeta.getName(), Integer.toString(i), tempDatabaseProductName, "java.sql.Types.STRUCT"});
              throw new DSWSException(errorMsg, 53);
              
            case java.sql.Types.ARRAY:
              errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032, new Object[] {opMeta.getName(), Integer.toString(i), tempDatabaseProductName, "java.sql.Types.ARRAY"});
              throw new DSWSException(errorMsg, 53);
              
            case java.sql.Types.REF:
              errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032, new Object[] {opMeta.getName(), Integer.toString(i), tempDatabaseProductName, "java.sql.Types.REF"});
              throw new DSWSException(errorMsg, 53);
              
            default:
              errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032, new Object[] {opMeta.getName(), Integer.toString(i), tempDatabaseProductName, Integer.toString(jdbcType)});
              throw new DSWSException(errorMsg, 53);           
          }  // endswitch
        }  // endif
      }  // endfor
            
      if (bIncludeResultSets) {
	        // parse any result sets and add JSON code;
    	    // to support multiple result sets add a tag for each result set.
    	    int rsCounter = 0;
    		ResultSet rs = cs.getResultSet();
    		// A comma is needed only when at least one OUT parameter was written and a first
    		// result set exists.
    		if((firstOutputParm != true) && (rs != null)) { // any out parms previous
    		  out.write(',');
    		}
    		while (rs != null) {
		      // From the second set on, a comma separates it from the previous member.
		      if(rsCounter > 0) { // separator between result sets
			    out.write(',');
			  }
			  rsCounter++;
			  // output result set tag
			  out.write('"');
			  out.write("rowset");
			  if (rsCounter > 1) {
			    out.write(Integer.toString(rsCounter));
			  }
			  out.write('"');
			  out.write(':');
			  // Each set is written as a JSON array by formatResultSetJSON, or as one object when
			  // fetchFirstRowOnly is set.
			  formatResultSetJSON(opMeta, rs, out);
			  // close result set after data type mapping
			  rs.close();
			  // As in the XML version, getMoreResults returning false at an update count ends the
			  // loop.
			  if (cs.getMoreResults()) {
			    rs = cs.getResultSet();
			  }
			  else {
			    rs = null;
			  }
			}  
      }
      out.write('}');
    } catch (SQLException e) {
      _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG033, opMeta.getName()), e);
      throw new DSWSException(e);
    }
    catch (IOException e) {
      _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG034, opMeta.getName()), e);
      throw new DSWSException(e);
    }
    catch (ParseException e) {
      _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG035, opMeta.getName()), e);
      throw new DSWSException(e);
    }
    if (_perfMon.isLoggable(Level.FINE)) {
      endTime = System.currentTimeMillis(); 
      _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodExit(getClass(), "formatProcedureOutputJSON()", startTime, endTime));
    }
    if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "formatProcedureOutputJSON()"));
  }

  
  /**
   * Serialize incoming result set to JSON. Simple, plain-text extraction utility
   * suitable to generate JSON for result set construction.  Any column that has
   * an associated label uses that label for output.  Otherwise the data is
   * identified by name cX, where X is the column number.
   *
   * @param opMeta my meta information object 
   * @param rs the result set to parse and format
   * @param out the output writer
   * @throws DSWSException encapsulating all exceptions
   */
  protected void formatResultSetJSON(OperationMetadata opMeta, ResultSet rs, Writer out) throws DSWSException {
    char[] charBuffer = new char[32768]; // e.g. for CLOBs
    long startTime=0l, endTime=0l;
    boolean bFetchFirstRowOnly = opMeta.fetchFirstRowOnly();
    
    if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "formatResultSetJSON()"));
    if (_perfMon.isLoggable(Level.FINE)) {
      startTime = System.currentTimeMillis();
      _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodEntry(getClass(), "formatResultSetJSON()", startTime));
    }
    try {
      ResultSetMetaData rsmd = rs.getMetaData();
      String[] columnNames = new String[rsmd.getColumnCount()];
      for (int i=0, j=rsmd.getColumnCount(); i<j; i++) {
        String tempColName = rsmd.getColumnLabel(i+1);
	    if (tempColName != null) { 
          // Labels are JSON-encoded once up front. A null label falls back to "c" plus the 1-based
          // column number, such as "c2".
          columnNames[i] = Utils.encodeJSON(tempColName);	    
        }
	    else {
	      // use default type cX
	      columnNames[i] = 'c'+Integer.toString(i+1);
	    }
      } 
      // A comma is written before every row except the first.
      boolean firstElement = true;
      if(!bFetchFirstRowOnly) {
		// beginning of a contiguous JSON rows array.
	    out.write('[');
	  }
      while (rs.next()) {
        if (firstElement) {
          firstElement = false;
        }
        else {
          // needed between rows  
          out.write(',');
        }
    	out.write('{');
        for (int i=0, j=rsmd.getColumnCount(); i<j; i++) {
          int tempColType = rsmd.getColumnType(i+1);
          String databaseProductName = rsmd.getColumnTypeName(i+1);
          int jdbcType = SharedDefaults.resolveDatabaseSpecifcTypes(_sp.getServiceMetadata().getDatabaseType(), tempColType, databaseProductName);
   
          // A comma is written before every column except the first.
          if (i > 0) {
            // add comma before next column
            out.write(',');
          }
          out.write('"');
          out.write(columnNames[i]);
          out.write('"');
          out.write(':');
          String byteToString = null;
          switch(jdbcType) {
            case java.sql.Types.BIT:
            case java.sql.Types.BIGINT:
            case java.sql.Types.DECIMAL:
            case java.sql.Types.NUMERIC:
            case java.sql.Types.DOUBLE:
            case java.sql.Types.FLOAT:
            case java.sql.Types.INTEGER:
            case java.sql.Types.REAL:
            case java.sql.Types.SMALLINT:
            case java.sql.Types.TINYINT:
              // simple numeric types
              String textVal = rs.getString(i+1);
              if (rs.wasNull()) {
                out.write("null");
              }
              else {
                // Numeric text is written unquoted as a JSON number.
                out.write(textVal); 
              }
            break;
              
            case java.sql.Types.LONGVARCHAR:  
            case java.sql.Types.VARCHAR:
              // regular string value
              String strVal = rs.getString(i+1);
              if (rs.wasNull()) {
                out.write("null");
              }
              else {
                out.write('"');                
                Utils.writeJSONSafe(strVal, out);
                out.write('"');
              }
              break;
              
            case java.sql.Types.CHAR:
              // fixed-length string value
              strVal = rs.getString(i+1);
              if (rs.wasNull()) {
                out.write("null");
              }
              else {
                out.write('"');                
                // The database-type-32 CHAR trim applies here as well.
                if (_sp.getServiceMetadata().getDatabaseType() == 32) {
                  // work-around for IDS 11 JCC interval bug - if data type is CHAR, trim value
                  strVal = fixIDS11JCCIntervalBugOutput(strVal, rsmd.getColumnTypeName(i+1));
                }
                Utils.writeJSONSafe(strVal, out);
                out.write('"');
              }
              break;
              
            case java.sql.Types.DATALINK:
              // URL value
              strVal = rs.getString(i+1);
              if (rs.wasNull()) {
                out.write("null");
              }
              else {
                out.write('"');                
                Utils.writeJSONSafe(strVal, out);
                out.write('"');
              }
              break;
              
            case java.sql.Types.DATE:		
              // date value
              Date dateVal = rs.getDate(i+1);
              if (rs.wasNull()) {
                out.write("null");
              }
              else {
                strVal = _dtf.format(dateVal);
                out.write('"');
                out.write(strVal);
                out.write('"');
              }
              break;
              
            case java.sql.Types.TIME:     
              // time value
              Time timeVal = rs.getTime(i+1);
              if (rs.wasNull()) {
                out.write("null");
              }
              else {
                strVal = _dtf.format(timeVal);
                out.write('"');
                out.write(strVal);
                out.write('"');
              }
              break;
              
            case java.sql.Types.TIMESTAMP:  
              // timestamp value
              Timestamp tsVal = rs.getTimestamp(i+1);
              if (rs.wasNull()) {
                out.write("null");
              }
              else {
                strVal = _dtf.format(tsVal);
                out.write('"');
                out.write(strVal);
                out.write('"');
              }
              break;
              
            case java.sql.Types.BOOLEAN:
              // boolean value
              boolean bVal = rs.getBoolean(i+1);
              if (rs.wasNull()) {
                out.write("null");
              }
              else {
                out.write(Boolean.toString(bVal)); 
              }
              break;
              
            case java.sql.Types.CLOB:
              // Character Large Object
              Clob clob = rs.getClob(i+1);
              if (rs.wasNull()) {
                out.write("null");
              } else {
                Reader reader = clob.getCharacterStream();
            	  out.write('"');
	            // for loop below has the following purpose: read blockwise and stop if proper value of chars.read indicates EOF
	            try {
	              // The CLOB is streamed and escaped chunk by chunk, and the reader is closed even
	              // when a read fails.
	              for (int chars=0; (chars = reader.read(charBuffer)) > -1;) {
	                // avoid out of bounds exception if we do not enter the write method
	                Utils.writeJSONSafe(charBuffer, 0, chars, out);  
	              }
	            }
	            finally {
	              reader.close();
	            }
	            out.write('"');
              }
              break;
              
            case java.sql.Types.BLOB:
              // Binary Large Object
              Blob blob = rs.getBlob(i+1);
              if (rs.wasNull()) {
                out.write("null");
              } else {
	            out.write('"');                
            	InputStream isIn = blob.getBinaryStream();
            	Base64EncoderReader laMoutTemp = new Base64EncoderReader(isIn);
            	// for loop below has the following purpose: read blockwise and stop if proper value of chars.read indicates EOF
                try {
                  for (int chars=0; (chars = laMoutTemp.read(charBuffer)) > -1;) {
                    // avoid out of bounds exception if we do not enter the write method
                    out.write(charBuffer, 0, chars);  
                  } 
                }
                finally {
                  laMoutTemp.close();
                }
                out.write('"');
              }
            break;
              
            case java.sql.Types.BINARY:
            case java.sql.Types.VARBINARY:
            case java.sql.Types.LONGVARBINARY:
            case 100:
              // byte array
              byte[] byteArray = rs.getBytes(i+1); 
              if (rs.wasNull()) {
	            out.write("null");
			  } else {
	            out.write('"');
                // The whole byte array is base64-encoded at once and quoted.
                byteToString = Base64EncoderReader.encode(byteArray, 0, byteArray.length); 
                out.write(byteToString);
                out.write('"');
              }
              break;
   
            case java.sql.Types.SQLXML:
              // XML type
              Reader xmlReader = rs.getCharacterStream(i+1);
              if (rs.wasNull()) {
                out.write("null");
              }
              else {
                // json version
                out.write('"');                
                // XML is streamed and escaped into a single JSON string.
                for (int chars=0; (chars = xmlReader.read(charBuffer)) > -1;) {
                  Utils.writeJSONSafe(charBuffer, 0, chars, out);
                }
 	            out.write('"');
              }  
              if (xmlReader != null) {
                xmlReader.close();
              }
              break;
              
            default:
              // any other type as escaped string value
              strVal = rs.getString(i+1);
              if (rs.wasNull()) {
                out.write("null");
              }
              else {
                out.write('"');
                Utils.writeJSONSafe(strVal, out);
                out.write('"');
              }
              break;
          }  // endswitch
        }
        out.write('}');
        // In first-row-only mode the loop stops after one object.
        if(bFetchFirstRowOnly) {
          break;
        }
      }
      // Only the array form gets a closing bracket, matching the opening bracket written before
      // the loop.
      if (!bFetchFirstRowOnly) {
	    // end of contiguous JSON rows array. 
	    out.write(']');
      }
    }
    catch (SQLException e) {
      _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG030, opMeta.getName()), e);
      throw new DSWSException(e);
    }
    catch (IOException e) {
      _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG029, opMeta.getName()), e);
      throw new DSWSException(e);
    }
    catch (ParseException e) {
      _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG031, opMeta.getName()), e);
      throw new DSWSException(e);
    }
    if (_perfMon.isLoggable(Level.FINE)) {
      endTime = System.currentTimeMillis(); 
      _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodExit(getClass(), "formatResultSetJSON()", startTime, endTime));
    }
   
    if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "formatResultSetJSON()"));
  }
  
  /**
   * Serialize incoming result set to JSON. Simple, plain-text extraction utility
   * suitable to generate JSON for XQuery result.
   *
   * @param opMeta my meta information object 
   * @param rs the result set to parse and format
   * @param out the output writer
   * @throws DSWSException encapsulating all exceptions
   */
  protected void formatXQueryResultJSON(OperationMetadata opMeta, ResultSet rs, Writer out) throws DSWSException {
    char[] charBuffer = new char[32768];  // constant buffer for getCharacterStream -> use length max. 32K per chunk 
    long startTime=0l, endTime=0l;
    boolean bFetchFirstRowOnly = opMeta.fetchFirstRowOnly(); 
    
    if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "formatXQueryResultJSON()"));
    if (_perfMon.isLoggable(Level.FINE)) {
      startTime = System.currentTimeMillis();
      _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodEntry(getClass(), "formatXQueryResultJSON()", startTime));
    }
    try {
      // A comma is written before every item except the first.
      boolean firstItem = true;
	  if (!bFetchFirstRowOnly) {
	    // start contiguous data item array.
	    out.write('[');
	  }
      while (rs.next()) {
		if (firstItem == true) {
		  firstItem = false;
		}
		else {
          // needed between items
		  out.write(',');
		}
        // Only the first column is read; others are ignored.
        java.io.Reader reader = rs.getCharacterStream(1);
        if (rs.wasNull()) {
          out.write("null");          
        }
        else {
          out.write('"');
          // for loop below has the following purpose: read blockwise and stop if proper value of chars.read indicates EOF
          for (int chars=0; (chars = reader.read(charBuffer)) > -1;) {
            // avoid out of bounds exception if we do not enter the write method
            Utils.writeJSONSafe(charBuffer, 0, chars, out);  
          }
          out.write('"');
        }
        if (reader != null) {  // close character reader
          reader.close();
        }
	    // Stops after the first value in first-row-only mode.
	    if (bFetchFirstRowOnly) {
          // located first row - stop processing
          break;
        }
      }  // endwhile
      if (!bFetchFirstRowOnly) {
        // close contiguous JSON data item array
        out.write(']');
      }
    }
    catch (SQLException e) {
      _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG030, opMeta.getName()), e);
      throw new DSWSException(e);
    }
    catch (IOException e) {
      _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG029, opMeta.getName()), e);
      throw new DSWSException(e);
    }
    if (_perfMon.isLoggable(Level.FINE)) {
      endTime = System.currentTimeMillis(); 
      _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodExit(getClass(), "formatXQueryResultJSON()", startTime, endTime));
    }
    if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "formatXQueryResultJSON()"));
  }
    
  /**
   * Writes the prolog, a newline and the opening root tag. For a QName with namespace urn:example
   * and local part resp, this gives <ns1:resp xmlns="" xmlns:ns1="urn:example" xmlns:xsi="…">.
   * xmlns="" keeps unprefixed child elements such as row, column and parameter names out of any
   * namespace, and the xsi declaration binds the xsi:nil attributes the formatters write. It must
   * be paired with writeXMLRootEnd using the same QName.
   */
  protected static void writeXMLRootStart(QName elName, Writer out) throws IOException {
    // add XML prolog to output
    out.write(_xmlProlog); out.write('\n');
    // add root element + namespace declaration (with NS prefix "ns1")
    out.write("<ns1:");Utils.writeXMLSafe(elName.getLocalPart(), out);
    out.write(" xmlns=\"\"");
    out.write(" xmlns:ns1=\"");Utils.writeXMLSafe(elName.getNamespaceURI(), out);out.write('"');
    out.write(" xmlns:xsi=\"");out.write(XSI_URI);out.write('"');out.write('>');
  }

  /**
   * Closes the root with the same ns1 prefix, escaping the local part the same way, so the end tag
   * matches the start tag written by writeXMLRootStart.
   */
  protected static void writeXMLRootEnd(QName elName, Writer out) throws IOException {
    // add root end
    out.write("</ns1:");Utils.writeXMLSafe(elName.getLocalPart(), out);out.write('>');
  }
}
