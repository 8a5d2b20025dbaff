/*
 * Turns JDBC results into SAX events so that a ContentHandler can build an XML response message
 * without any source document. Subclasses implement parse(InputSource) and call one of the
 * protected formatters, each of which wraps its output between generateDocumentStart and
 * generateDocumentEnd. Values become child elements: SQL nulls get an xsi nil attribute, binary
 * and LOB data is Base64-encoded, and dates and times are formatted in the service's time zone.
 * XML-typed values are parsed again by a parser built on first use: XMLWrapperReader adds a
 * synthetic root, and XMLContentHandler strips it before passing events on to the same handler.
 * After reset(), the handler, operation metadata and response name must be set before any
 * formatting.
 */
package com.ibm.datatools.dsws.rt.common.sax;

import com.ibm.datatools.dsws.rt.DSWSRuntimeMessages;
import com.ibm.datatools.dsws.rt.common.Base64EncoderReader;
import com.ibm.datatools.dsws.rt.common.DateTimeFormat;
import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.datatools.dsws.shared.OperationMetadata;
import com.ibm.datatools.dsws.shared.OperationParameter;
import com.ibm.datatools.dsws.shared.SharedDefaults;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.ParameterMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Implements XMLReader so the formatted output can be fed anywhere a SAX source is expected.
 * Handlers, features and properties are only stored and handed back here, and the only parse entry
 * point with real behaviour is the abstract parse(InputSource).
 */
public abstract class ResultXMLReader implements XMLReader
{

    /**The ContentHandler implementation used to process the XML document.*/
    private org.xml.sax.ContentHandler _handler = null;
    
    /**The DTDHandler implementation used to process the XML document.*/
    private org.xml.sax.DTDHandler _dtdHandler = null;
        
    /**The EntitityResolver used to resolve any entities during XML document parsing.*/
    private org.xml.sax.EntityResolver _entityResolver = null;
    
    /**The ErrorHandler used to process any errors during XML document parsing.*/
    private org.xml.sax.ErrorHandler _errorHandler = null;
    
    /**Parsing features supported/not supported in this implementation.*/
    private Hashtable _features = new Hashtable();
                                  
    /**Parsing properties supported/not supported in this implementation.*/
    private Hashtable _properties = new Hashtable();
    
    /**Logger*/
    protected Logger _logger = null;
    
    /**ServiceProvider for current service*/
    protected ServiceProvider _sp = null;
        
    /**Style of Anonymous Result Sets  If non-zero then Anonymous RS support is enabled.*/
    private int _anonymousResultSetStyleType = RS_TYPE_SQL_XML;
    
    /**Helper class to process XML content contained in &lt;root&gt; tags.*/
    private SAXParser _saxParser = null;
    /**
     * Inner handler reused for every XML-typed value; setXMLReader rebinds it to this reader's
     * current handlers before each nested parse.
     */
    private XMLContentHandler _xmlContentHandler = null;
    /**
     * Wrapper reused for every XML-typed value; setReader closes any previous source and rewinds
     * the synthetic root tags before each nested parse.
     */
    private XMLWrapperReader _xmlWrapperReader = null;
    
    /**DateTimeFormatter for this Service with the Service's time zone*/
    protected DateTimeFormat _dtf = null;
    
    
    //common element names
    
    /** The element name for an update count value.  See {#link formatUpdateResult(int)}. */
    protected static String ELEM_UPDATE_COUNT = "updateCount";
    
    /** Namespace prefix mapping for the runtime SOAP message service specific namespace. */
    protected static String PREFIX_SERVICE_NS = "ns1";
    
    /** Namespace prefix mapping for the XML Schema instance namespace URI.*/
    protected static String PREFIX_XSI_NS = "xsi";
    
    /** Result Set generation style used to generate SQL/XML Result Sets. */
    protected static final int RS_TYPE_SQL_XML = 0;
    
    
    /** Result Set generation style used to generate Anonymous Result Sets. */
    protected static final int RS_TYPE_GENERIC = 1;
    
    /** Element name used when generating Anonymous Result Sets */
    protected static final String EL_NAME_ANONYMOUS_RS_COLUMN = "column";
    
    /** Attribute usage label */
    protected static final String ATTR_NIL = "nil";	
	
	/** true Attribute value marker  */
	protected static final String TRUE_VALUE = "true";
	
	/** Attribute usage label */
	protected static final String ATTR_NAME = "name";	
	
	/**Empty set of Attributes for use when firing SAX events.*/
	protected static AttributesImpl _emptyAtts = new AttributesImpl();
	
	/**Set of Attributes containing nil="true" to use for SAX events.*/
	protected static AttributesImpl _nullAtts = new AttributesImpl();
	
	static {
		// Filled once at class load and shared by every instance, so callers may pass it to
		// startElement but must never add to or change it. XSI_URI is a compile-time constant, so
		// its value is already available here even though its declaration comes later in the
		// class.
		_nullAtts.addAttribute(ResultXMLReader.XSI_URI, ATTR_NIL, PREFIX_XSI_NS + ":" + ATTR_NIL, "string", TRUE_VALUE);
	}
            
    /** The QName of the response message element. */ 
    protected QName _responseMessageDefaultName = null;
    
    /** The Operation meta data for the Operation being processed.*/
    protected OperationMetadata _om = null;
          
       /** The XML Schema instance namespace URI.*/
    protected static final String XSI_URI   = "http://www.w3.org/2001/XMLSchema-instance";
    
    /**
     * Needs a non-null ServiceProvider, because its logger and service metadata are read straight
     * away.
     */
    public ResultXMLReader(ServiceProvider sp)
    {
        this._sp = sp;
        
        this._logger = _sp.getLogger();
        
        //each instance keeps its own DateTimeFormat for the service's time zone
        String tz = _sp.getServiceMetadata().getProperty("service.timeZone");
        // Dates, times and timestamps from every formatter go through this object, so the
        // configured time zone decides how they appear in the response. The property value is
        // passed on exactly as read.
        _dtf = new DateTimeFormat(tz);
                
        // reset() seeds the two namespace features and clears the handlers, _om and
        // _responseMessageDefaultName. A new instance therefore reports those features as true,
        // but it cannot format anything until the handler, the metadata and the response name have
        // been set.
        this.reset();
        
        //cache the anonymous Result Set Style type to generate
        String anon_result_set_style = _sp.getServiceMetadata().getProperty("service.anonymousResultSetType");
            
        // Only the exact value "generic" switches on anonymous column elements. Any other value,
        // or a missing property, keeps the SQL/XML style, where each column becomes an element
        // named after its label. Even with "generic", formatResultSetWithNoMessageRoot also
        // requires the operation itself to declare anonymous result sets.
        if (anon_result_set_style != null && "generic".equals(anon_result_set_style))
        {
            _anonymousResultSetStyleType = ResultXMLReader.RS_TYPE_GENERIC;
        }        
    } 


    public ContentHandler getContentHandler()
    {
        return _handler;
    }


    public void setContentHandler(ContentHandler contentHandler)
    {
        this._handler = contentHandler;
    }


    public DTDHandler getDTDHandler()
    {
        return _dtdHandler;
    }


    public void setDTDHandler(DTDHandler dtdHandler)
    {
        this._dtdHandler = dtdHandler;
    }


    public EntityResolver getEntityResolver()
    {
        return _entityResolver;
    }


    public void setEntityResolver(EntityResolver entityResolver)
    {
        this._entityResolver = entityResolver;
    }


    public ErrorHandler getErrorHandler()
    {
        return _errorHandler;
    }


    public void setErrorHandler(ErrorHandler errorHandler)
    {
        this._errorHandler = errorHandler;
    }


    /**
     * Looks the feature up in the table that reset() and setFeature fill. A name that was never
     * set raises SAXNotRecognizedException rather than returning false. After reset() only the
     * namespaces and namespace-prefixes features are known, and both are true.
     */
    public boolean getFeature(String arg0)
        throws SAXNotRecognizedException,
               SAXNotSupportedException
    {
        boolean bReturn = false;
        
        Object oReturn = _features.get(arg0);
        
        if (null == oReturn)
        {
            throw new SAXNotRecognizedException();
        }
        
        bReturn = ((Boolean)oReturn).booleanValue();
        
        return bReturn;
    }


    /**
     * Unlike getFeature, an unknown property name yields null instead of an exception, because the
     * table lookup result is returned as it is.
     */
    public Object getProperty(String arg0)
        throws SAXNotRecognizedException,
               SAXNotSupportedException
    {
        return _properties.get(arg0);
    }


    /**
     * Every feature name is accepted and stored. The value only changes what getFeature reports
     * later; the formatting code in this class never reads this table.
     */
    public void setFeature(String arg0, boolean arg1)
        throws SAXNotRecognizedException,
               SAXNotSupportedException
    {
        _features.put(arg0, new Boolean(arg1));
    }


    /**
     * Properties are stored without checks and are never consulted by the formatting methods here.
     * Because the store is a Hashtable, a null name or null value is rejected with
     * NullPointerException.
     */
    public void setProperty(String arg0, Object arg1)
        throws SAXNotRecognizedException,
               SAXNotSupportedException
    {
        _properties.put(arg0, arg1);
    }


    /**
     * Subclasses supply the only working parse. The protected format methods below are what
     * produce events, so an implementation has to set _om and _responseMessageDefaultName before
     * calling one of them.
     */
    public abstract void parse(InputSource arg0) throws IOException,
                                                        SAXException;


    /**
     * Parsing by system identifier is always refused with a SAXException, so callers must pass an
     * InputSource.
     */
    public void parse(String systemId) throws IOException,
                                              SAXException
    {
        throw new SAXException("method not implemented");
    }
    
    /**
     * Returns the reader to its freshly built state so one instance can be reused for another
     * operation. All handlers, features, properties, the operation metadata and the response name
     * are dropped, and the two namespace features are put back as true. The cached SAX parser,
     * inner handler and wrapper reader are kept, along with the logger, service provider, date
     * formatter and anonymous style.
     */
    public void reset()
    {
        this._errorHandler = null;
        this._dtdHandler = null;
        this._entityResolver = null;
        this._features.clear();
        this._properties.clear();
        this._handler = null;
        this._responseMessageDefaultName = null;
        this._om = null;
        this._features.put("http://xml.org/sax/features/namespace-prefixes", new Boolean(true));
        this._features.put("http://xml.org/sax/features/namespaces", new Boolean(true));
    }
    
    /**
     * Produces a complete document for a query result: the response element opened by
     * generateDocumentStart, the rows from formatResultSetWithNoMessageRoot, then the matching end
     * events. If the rows fail, the SAXException propagates and no end events are sent.
     */
    protected void formatResultSet(ResultSet rs) throws SAXException
    {
        if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "formatResultSet()"));

        generateDocumentStart();
        
        formatResultSetWithNoMessageRoot(rs);
        
        generateDocumentEnd();
        
        if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "formatResultSet()"));
    
    }
    
    /**
     * Emits only the row content, without the message root, so it serves both formatResultSet and
     * each rowset inside formatProcedureOutput. Column names are worked out once from the
     * metadata. Each row is then read in order, and each column is written as one element whose
     * content and attributes depend on the resolved JDBC type. SQL, I/O and parser setup errors
     * are logged and rethrown as SAXException.
     */
    protected void formatResultSetWithNoMessageRoot(ResultSet rs) throws SAXException
    {
        if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "formatResultSetWithNoMessageRoot()"));
        
        
        //Buffer to hold binary data we convert to internal format
        char[] buffer = new char[32768];
                
        // Fetch-first-row mode changes both the shape and the length of the output; see the end of
        // the row loop.
        boolean bFirstRowOnly = _om.fetchFirstRowOnly();
        
        int generateResultSetType = RS_TYPE_SQL_XML;
        
        
        // Anonymous columns are used only when the service asks for the generic style and the
        // operation's hasAnonymousResultSets property is exactly "true". Otherwise column labels
        // become element names.
        if (_anonymousResultSetStyleType == RS_TYPE_GENERIC && hasOperationAnonymousResultSets(_om))
        {
            generateResultSetType = RS_TYPE_GENERIC;
        }
        
        try{
            ResultSetMetaData rsmd = rs.getMetaData();
                                
            // Names are worked out once here and reused for every row, so the per-row loop only
            // looks up types and values.
            String[] columnNames = new String[rsmd.getColumnCount()];
            int numCols = rsmd.getColumnCount();
            
            for (int i = 0; i < numCols; i++)
            {
                // Column labels are used rather than column names, so an alias given in the query
                // becomes the element name.
                String columnLabel = rsmd.getColumnLabel(i + 1);
                
                if (columnLabel != null)
                {
                    // SharedDefaults converts the label into a legal XML name before it is used as
                    // an element name. The generic style below instead puts the raw label in an
                    // attribute.
                    columnNames[i] = SharedDefaults.sqlIdentifierToXmlName(columnLabel, true);
                }
                else
                {
                    // A column without a label is named after its one-based position, so a third
                    // unlabeled column becomes "c3".
                    columnNames[i] = "c" + Integer.toString(i + 1);
                }
            }
                        
            // Each pass opens a row element, writes one element per column and closes the row.
            // With zero rows, nothing at all is written between the caller's start and end events.
            while (rs.next())
            {
                // In fetch-first-row mode the columns go straight under the parent element with no
                // row wrapper. That is also why the closing row event is skipped at the end of the
                // loop.
                if (!bFirstRowOnly) this._handler.startElement("", "row", "row", _emptyAtts);
                
                String elementNameToUse = null;
                AttributesImpl colAtts = null;
                                                
                for (int i = 0; i < numCols; i++)
                {
                    // The driver's type and type name go to SharedDefaults, which may map a
                    // database-specific type onto a different JDBC constant for the service's
                    // database type. The switch below uses that mapped value.
                    int jdbcType = rsmd.getColumnType(i + 1);
                    String typeName = rsmd.getColumnTypeName(i + 1);
                    
                    jdbcType = SharedDefaults.resolveDatabaseSpecifcTypes(_sp.getServiceMetadata().getDatabaseType(), jdbcType, typeName);
                    
                    // A fresh attribute set is needed for each column because the nil and name
                    // attributes are added to it. Adding them to the shared _emptyAtts would
                    // change it for every instance.
                    colAtts = new AttributesImpl();
                
                    if (generateResultSetType == RS_TYPE_SQL_XML)
                    {
                        elementNameToUse = columnNames[i];
                    }
                    else if (generateResultSetType == RS_TYPE_GENERIC)
                    {
                        // In the generic style every column element is called "column", and the
                        // unconverted label goes in a name attribute. For example, a label
                        // ORDER_ID gives a column element with name="ORDER_ID".
                        elementNameToUse = EL_NAME_ANONYMOUS_RS_COLUMN;
                        colAtts.addAttribute("", ATTR_NAME, ATTR_NAME, "string", rsmd.getColumnLabel(i + 1));
                    }
                
                    String tmpVal = null;
                    
                    switch (jdbcType)
                    {
                        //numeric types are written using their string value
                        case Types.BIT :
                        case Types.TINYINT :
                        case Types.SMALLINT :
                        case Types.INTEGER :
                        case Types.BIGINT :
                        case Types.REAL :
                        case Types.FLOAT :
                        case Types.DOUBLE :
                        case Types.NUMERIC :
                        case Types.DECIMAL : 
                            
                            // Numbers are written in the driver's string form, so no numeric
                            // formatting happens here. wasNull must be asked right after the
                            // getter. The startElement call in between does not touch the result
                            // set, so the second wasNull still describes this column.
                            tmpVal = rs.getString(i + 1);
                            
                            // A null value yields an empty element carrying xsi:nil="true". A
                            // non-null value gets no attributes in the SQL/XML style.
                            if (rs.wasNull()) colAtts.addAttribute(XSI_URI, ATTR_NIL, PREFIX_XSI_NS + ":" + ATTR_NIL, "string", TRUE_VALUE);
                                                        
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!rs.wasNull())
                            {
                                char[] ca = tmpVal.toCharArray();
                                this._handler.characters(ca, 0, ca.length);
                            }
                                                        
                        break;
                            
                        //data type:   java.lang.String
                        case  Types.LONGVARCHAR :   //falls through
                        case  Types.VARCHAR :
                            
                            // Variable-length strings follow the same path as numbers: the driver
                            // string value, the nil marker for null, and the text otherwise.
                            tmpVal = rs.getString(i + 1);
                            
                            if (rs.wasNull()) colAtts.addAttribute(XSI_URI, ATTR_NIL, PREFIX_XSI_NS + ":" + ATTR_NIL, "string", TRUE_VALUE);
                            
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!rs.wasNull())
                            {
                                char[] ca = tmpVal.toCharArray();
                                this._handler.characters(ca, 0, ca.length);
                            }
                            
                            break;
                            
                        //data type:   java.lang.String
                        case Types.CHAR :
                            
                            // Fixed-length strings follow the same pattern. The extra step below
                            // runs only after the null check, so a null never reaches it.
                            tmpVal = rs.getString(i + 1);
                            
                            if (rs.wasNull()) colAtts.addAttribute(XSI_URI, ATTR_NIL, PREFIX_XSI_NS + ":" + ATTR_NIL, "string", TRUE_VALUE);
                            
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!rs.wasNull())
                            {
                                //database type 32 needs the IDS 11 interval output correction
                                if (_sp.getServiceMetadata().getDatabaseType() == 32)
                                {
                                    // The driver's unmapped type name is passed in. The helper
                                    // changes the value only when that name is CHAR and the value
                                    // contains a NUL character.
                                    tmpVal = fixIDS11JCCIntervalBugOutput(tmpVal, rsmd.getColumnTypeName(i + 1));
                                }
                                
                                char[] ca = tmpVal.toCharArray();
                                this._handler.characters(ca, 0, ca.length);
                            }
                            
                            break;
                            
                        //extended type:  xml
                        case Types.SQLXML:    
                            
                            // XML values are read as a character stream. When present, they are
                            // parsed again so that their elements become children of the column
                            // element instead of escaped text.
                            Reader r = rs.getCharacterStream(i + 1);
                            
                            if (rs.wasNull()) colAtts.addAttribute(XSI_URI, ATTR_NIL, PREFIX_XSI_NS + ":" + ATTR_NIL, "string", TRUE_VALUE);
                            
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!rs.wasNull())
                            {
                                // The parser, inner handler and wrapper are created on first use
                                // and kept for later values and later calls, so only results that
                                // contain XML pay for parser setup.
                                if (_saxParser == null) createSAXParser();
                                if (_xmlContentHandler == null) _xmlContentHandler = new XMLContentHandler();
                                if (_xmlWrapperReader == null) _xmlWrapperReader = new XMLWrapperReader();
                                
                                // Wrapping the stream in a synthetic root lets a value with
                                // several top-level elements, or bare text, still parse as one
                                // document.
                                _xmlWrapperReader.setReader(r);
                               
                                // Rebinding each time picks up whatever content and error handlers
                                // this reader has now, so nested events reach the same output as
                                // the surrounding row.
                                _xmlContentHandler.setXMLReader(this);
                                
                                // Events from the value are delivered synchronously to _handler,
                                // between this column's start and end element. A malformed value
                                // surfaces as a SAXException from this call.
                                _saxParser.parse(new InputSource(_xmlWrapperReader), _xmlContentHandler);
                                
                                // Closing the wrapper also closes the database stream and forgets
                                // it, so the next setReader starts from a clean state.
                                _xmlWrapperReader.close();
                            }
                            
                            break;
                            
                        //data type:   byte[]
                        case  Types.VARBINARY :  //falls through
                        case  Types.LONGVARBINARY :  //falls through   
                        // Case 100 is handled exactly like VARBINARY: the bytes are read whole and
                        // Base64-encoded into a single string.
                        case 100 :
                            
                            byte[] tmpBinData = null;
                            
                            tmpBinData = rs.getBytes(i + 1);
                                                        
                            if (rs.wasNull()) colAtts.addAttribute(XSI_URI, ATTR_NIL, PREFIX_XSI_NS + ":" + ATTR_NIL, "string", TRUE_VALUE);
                            
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!rs.wasNull())
                            {
                                char[] ca = null;
                                // The whole value is encoded in memory here, unlike BLOBs, which
                                // are streamed in chunks further down.
                                ca = Base64EncoderReader.encode(tmpBinData, 0, tmpBinData.length).toCharArray();
                                
                                this._handler.characters(ca, 0, ca.length);
                            }
                                                                               
                            break;
                        
                        // BINARY takes the same Base64 path as the variable-length binary types.
                        case  Types.BINARY :
                            
                            byte[] tmpBinData1 = null;
                            
                            tmpBinData1 = rs.getBytes(i + 1);

                            if (rs.wasNull()) colAtts.addAttribute(XSI_URI, ATTR_NIL, PREFIX_XSI_NS + ":" + ATTR_NIL, "string", TRUE_VALUE);
                            
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!rs.wasNull())
                            {
                                char[] ca = null;
                                ca = Base64EncoderReader.encode(tmpBinData1, 0, tmpBinData1.length).toCharArray();
                                
                                this._handler.characters(ca, 0, ca.length);
                            }
                            
                            break;
                        
                        //data type:   java.sql.Types.TIMESTAMP
                        case Types.TIMESTAMP :
                            
                            Timestamp tmpTimestampData = null;
                            
                            tmpTimestampData = rs.getTimestamp(i + 1);
                            
                            if (rs.wasNull()) colAtts.addAttribute(XSI_URI, ATTR_NIL, PREFIX_XSI_NS + ":" + ATTR_NIL, "string", TRUE_VALUE);
                            
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!rs.wasNull())
                            {
                                char[] ca = null;
                                // Timestamps, like the dates and times below, are formatted by the
                                // service-time-zone formatter rather than by toString.
                                ca = this._dtf.format(tmpTimestampData).toCharArray();
                                
                                this._handler.characters(ca, 0, ca.length);
                            
                            }
                            break;
                            
                        case Types.DATE :
                            
                            Date tmpDateData = null;
                            
                            tmpDateData = rs.getDate(i + 1);
                            
                            if (rs.wasNull()) colAtts.addAttribute(XSI_URI, ATTR_NIL, PREFIX_XSI_NS + ":" + ATTR_NIL, "string", TRUE_VALUE);
                            
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!rs.wasNull())
                            {
                                char[] ca = null;
                                ca = this._dtf.format(tmpDateData).toCharArray();
                                
                                this._handler.characters(ca, 0, ca.length);
                            
                            }
                            break;
                            
                        case Types.TIME :
                            
                            Time tmpTimeData = null;
                            
                            tmpTimeData = rs.getTime(i + 1);
                            
                            if (rs.wasNull()) colAtts.addAttribute(XSI_URI, ATTR_NIL, PREFIX_XSI_NS + ":" + ATTR_NIL, "string", TRUE_VALUE);
                            
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!rs.wasNull())
                            {
                                char[] ca = null;
                                ca = this._dtf.format(tmpTimeData).toCharArray();
                                
                                this._handler.characters(ca, 0, ca.length);
                            
                            }
                            break;
                            //data type   : boolean
                        case Types.BOOLEAN :
                        {
                            // getBoolean returns false for SQL NULL, so wasNull, not the returned
                            // value, decides between the nil marker and the text "true" or
                            // "false".
                            boolean tmpBoolean = rs.getBoolean(i + 1);
                            
                            char[] ca = null;
                            
                            if (rs.wasNull()) colAtts.addAttribute(XSI_URI, ATTR_NIL, PREFIX_XSI_NS + ":" + ATTR_NIL, "string", TRUE_VALUE);
                            
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!rs.wasNull()) 
                            {
                                ca = Boolean.toString(tmpBoolean).toCharArray();
                                this._handler.characters(ca, 0, ca.length);
                            }
                        }
                            break;
                        
                        case java.sql.Types.BLOB:
                        {
                            
                            //create a Blob object in memory
                            Blob myBlob = rs.getBlob(i+1);
                            
                            if (rs.wasNull()) colAtts.addAttribute(XSI_URI, ATTR_NIL, PREFIX_XSI_NS + ":" + ATTR_NIL, "string", TRUE_VALUE);
                            
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!rs.wasNull()) 
                            {
                                // The BLOB is streamed through a Base64 encoder into the shared
                                // buffer, and each chunk is passed on as soon as it is read. The
                                // finally block closes the encoder even when the handler throws.
                                Base64EncoderReader b64er = new Base64EncoderReader(myBlob.getBinaryStream());
                                
                                int charsRead = 0;
                                
                                try
                                {
                                    // The loop stops only at end of stream (-1). A zero-length
                                    // read is passed on as an empty characters call.
                                    while ((charsRead = b64er.read(buffer)) > -1)
                                    {
                                        this._handler.characters(buffer, 0, charsRead);
                                    }
                                }
                                finally
                                {
                                    b64er.close();
                                }
                                                                                                        
                            }
                        }
                        break;
                            
                        case java.sql.Types.CLOB:
                        {
                            
                            //create a Clob object in memory
                            Clob myClob = rs.getClob(i+1);
                            
                            if (rs.wasNull()) colAtts.addAttribute(XSI_URI, ATTR_NIL, PREFIX_XSI_NS + ":" + ATTR_NIL, "string", TRUE_VALUE);
                            
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!rs.wasNull()) 
                            {
                                // CLOB text is copied in chunks of up to the buffer size. Unlike
                                // XML columns, it is passed to the handler as character data and
                                // is not parsed.
                                Reader myReader = myClob.getCharacterStream();
                                
                                int charsRead = 0;
                                
                                try
                                {
                                    while ((charsRead = myReader.read(buffer)) > -1)
                                    {
                                        this._handler.characters(buffer, 0, charsRead);
                                    }
                                }
                                finally
                                {
                                    myReader.close();
                                }
                                                                        
                            }
                        }
                        break;
                            
                        default:    //treat the column type as a string
                            
                            // Types not listed above fall back to the driver's string form, so
                            // this path still writes them, whereas formatProcedureOutput rejects
                            // types it does not list.
                            tmpVal = rs.getString(i + 1);
                                                        
                            if (rs.wasNull()) colAtts.addAttribute(XSI_URI, ATTR_NIL, PREFIX_XSI_NS + ":" + ATTR_NIL, "string", TRUE_VALUE);
                            
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!rs.wasNull())
                            {
                                char[] ca = tmpVal.toCharArray();
                                this._handler.characters(ca, 0, ca.length);
                            }

                    }
                    
                    // Every column element is closed here, after whichever branch ran, so each
                    // case must open exactly one element.
                    this._handler.endElement("", elementNameToUse, elementNameToUse);
                    
                }

                //if we are only fetching the first row, we are done with the loop here
                if (bFirstRowOnly) break;
                
                // Reached only when a row element was opened, because fetch-first-row mode breaks
                // out of the loop just above.
                this._handler.endElement("", "row", "row");
            }
        
        } catch (SQLException se)
        {
            // Each checked failure is logged at SEVERE with the operation name and rethrown
            // wrapped in SAXException, so callers see only one exception type.
            _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG030, this._om.getName()), se);
            throw new SAXException(se);
        } catch (IOException ioe)
        {
            _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG029, this._om.getName()), ioe);
            throw new SAXException(ioe);
        } catch (ParseException pe)
        {
            _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG031, this._om.getName()), pe);
            throw new SAXException(pe);
        } catch (ParserConfigurationException pce)
        {
            _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG031, this._om.getName()), pce);
            throw new SAXException(pce);
        }
                
        if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "formatResultSetWithNoMessageRoot()"));
    }
        
    /**
     * Writes the OUT and INOUT values of an executed call, each as an element named after the
     * matching operation parameter. When bGenerateResultSets is true, it then writes each result
     * set the call returned as a rowset element. Parameter types without a case below abort the
     * document with a SAXException.
     */
    protected void formatProcedureOutput(CallableStatement cs, boolean bGenerateResultSets) throws SAXException
    {
        if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "formatProcedureOutput()"));
                
        //create character buffer to hold bytes read from LOB
        char[] binBuffer = new char[32768];
        
        generateDocumentStart();
        
        String tmpVal = null;
        
        try
        {
            // Metadata cached on the operation takes precedence; the driver is asked only when
            // nothing was cached.
            ParameterMetaData pmd = _om.getCachedParameterMetaData();
            
            if (pmd == null)
                pmd = cs.getParameterMetaData();
            
            AttributesImpl colAtts = null;
            
            // Parameters are visited by one-based position across all modes. IN parameters are
            // skipped but still counted, so positions line up with both the statement and
            // getParameterByPosition.
            int numOutParams = pmd.getParameterCount();
            
            for (int i = 0; i < numOutParams; i++)
            {
                if (pmd.getParameterMode(i + 1)  ==  java.sql.ParameterMetaData.parameterModeInOut 
                        || pmd.getParameterMode(i + 1)  ==  java.sql.ParameterMetaData.parameterModeOut)
                {
                    OperationParameter tmpOP = null;
                    // The element name comes from the operation definition, not from the database,
                    // so renaming a parameter there changes the response element.
                    tmpOP = _om.getParameterByPosition(i + 1);
                    
                    // The shared static attribute sets are swapped by reference and never
                    // modified. Starting every parameter from _emptyAtts stops an earlier null
                    // from leaking into the next element.
                    colAtts = _emptyAtts;
                    String elementNameToUse = tmpOP.getName();
                    
                    
                    int jdbcType = pmd.getParameterType(i + 1);
                    String typeName = pmd.getParameterTypeName(i + 1);
                    
                    jdbcType = SharedDefaults.resolveDatabaseSpecifcTypes(_sp.getServiceMetadata().getDatabaseType(), jdbcType, typeName);    
                    
                    //figure out what to actually do
                    
                    switch (jdbcType)
                    {
                        case java.sql.Types.NULL:  //we should really fail if this one shows up here.
                            
                            // Types that cannot be rendered abort the whole response. The message
                            // carries the operation name, the zero-based loop index, the database
                            // type name and the JDBC type label.
                            String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032, new Object[]{_om.getName(), Integer.toString(i), typeName, "java.sql.Types.NULL"});
                            throw new SAXException(msg);
                        
                        //numeric types are written using their string value
                        case Types.BIT :
                        case Types.TINYINT :
                        case Types.SMALLINT :
                        case Types.INTEGER :
                        case Types.BIGINT :
                        case Types.REAL :
                        case Types.FLOAT :
                        case Types.DOUBLE :
                        case Types.NUMERIC :
                        case Types.DECIMAL :
                            
                            tmpVal = cs.getString(i + 1);
                            
                            // Null outputs use the prebuilt nil set. As in the result-set path,
                            // wasNull refers to the last getter called on cs.
                            if (cs.wasNull()) colAtts = _nullAtts;
                            
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!cs.wasNull())
                            {
                                char[] ca = tmpVal.toCharArray();
                                this._handler.characters(ca, 0, ca.length);
                            }
                            
                            break;
                        
                        //data type:   byte[]
                        case  Types.VARBINARY :  //falls through
                        case  Types.LONGVARBINARY :  //falls through   
                        case 100 :
                            
                            byte[] tmpBinData = null;
                            
                            tmpBinData = cs.getBytes(i + 1);
                                                        
                            if (cs.wasNull()) colAtts = _nullAtts;
                            
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!cs.wasNull())
                            {
                                char[] ca = null;
                                ca = Base64EncoderReader.encode(tmpBinData, 0, tmpBinData.length).toCharArray();
                                
                                this._handler.characters(ca, 0, ca.length);
                            }
                                                                               
                            break;
                            
                        case  Types.BINARY :
                            
                            byte[] tmpBinData1 = null;
                            
                            tmpBinData1 = cs.getBytes(i + 1);
                            
                            if (cs.wasNull()) colAtts = _nullAtts;
                            
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!cs.wasNull())
                            {
                                char[] ca = null;
                                ca = Base64EncoderReader.encode(tmpBinData1, 0, tmpBinData1.length).toCharArray();
                                
                                this._handler.characters(ca, 0, ca.length);
                            }
                            
                            break;
                        
                        //java.sql.Types.BOOLEAN  --- data type:   boolean
                        case Types.BOOLEAN :
                        {
                            boolean tmpBoolean = cs.getBoolean(i + 1);
                            
                            char[] ca = null;
                            
                            if (cs.wasNull()) colAtts = _nullAtts;
                            
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!cs.wasNull()) 
                            {
                                ca = Boolean.toString(tmpBoolean).toCharArray();
                                this._handler.characters(ca, 0, ca.length);
                            }
                        }
                            break;
                        
                        case Types.OTHER :
                            
                            msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032, new Object[]{_om.getName(), Integer.toString(i), typeName, "java.sql.Types.OTHER"});
                            throw new SAXException(msg);
                            
                        case Types.JAVA_OBJECT :
                            
                            msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032, new Object[]{_om.getName(), Integer.toString(i), typeName, "java.sql.Types.JAVA_OBJECT"});
                            throw new SAXException(msg);
                            
                        case Types.DISTINCT :
                            
                            msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032, new Object[]{_om.getName(), Integer.toString(i), typeName, "java.sql.Types.DISTINCT"});
                            throw new SAXException(msg);
                            
                        case Types.STRUCT :
                            
                            msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032, new Object[]{_om.getName(), Integer.toString(i), typeName, "java.sql.Types.STRUCT"});
                            throw new SAXException(msg);
                            
                        case Types.ARRAY :
                            
                            msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032, new Object[]{_om.getName(), Integer.toString(i), typeName, "java.sql.Types.ARRAY"});
                            throw new SAXException(msg);
                            
                        case java.sql.Types.REF:
                            
                            msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032, new Object[]{_om.getName(), Integer.toString(i), typeName, "java.sql.Types.REF"});
                            throw new SAXException(msg);
                        
                        //data type:   java.lang.String
                        case Types.VARCHAR :          //falls through
                        case Types.LONGVARCHAR :      //falls through
                        // DATALINK is read as a plain string here, together with VARCHAR. In the
                        // result-set path it would only reach the string default.
                        case Types.DATALINK :
                      
                            tmpVal = cs.getString(i + 1);
                            
                            if (cs.wasNull()) colAtts = _nullAtts;
                            
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!cs.wasNull())
                            {
                                char[] ca = tmpVal.toCharArray();
                                this._handler.characters(ca, 0, ca.length);
                            }
                            
                            break;
                            
                        //data type:   java.lang.String
                        case Types.CHAR :
                            
                            tmpVal = cs.getString(i + 1);
                            
                            if (cs.wasNull()) colAtts = _nullAtts;
                            
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!cs.wasNull())
                            {
                                //database type 32 needs the IDS 11 interval output correction
                                if (_sp.getServiceMetadata().getDatabaseType() == 32)
                                {
                                    // Here typeName already holds the driver's name for the
                                    // parameter, so it is passed in directly.
                                    tmpVal = fixIDS11JCCIntervalBugOutput(tmpVal, typeName);
                                }
                                
                                char[] ca = tmpVal.toCharArray();
                                this._handler.characters(ca, 0, ca.length);
                            }
                            
                            break;
                            
                        //data type:   java.sql.Types.DATE
                        case java.sql.Types.DATE :
                            
                            Date tmpDate = null;
                            
                            tmpDate = cs.getDate(i + 1);
                            
                            if (cs.wasNull()) colAtts = _nullAtts;
                            
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!cs.wasNull())
                            {
                                char[] ca = this._dtf.format(tmpDate).toCharArray();
                                this._handler.characters(ca, 0, ca.length);
                            }
                            
                            break;
                         
                            
                        //data type:   java.sql.Types.TIME
                        case Types.TIME :
                            
                            java.sql.Time tmpTime = null;
                            
                            tmpTime = cs.getTime(i + 1);
                            
                            if (cs.wasNull()) colAtts = _nullAtts;
                            
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!cs.wasNull())
                            {
                                char[] ca = this._dtf.format(tmpTime).toCharArray();
                                this._handler.characters(ca, 0, ca.length);
                            }
                            
                            break;
                            
                            
                        //data type:   java.sql.Types.TIMESTAMP
                        case java.sql.Types.TIMESTAMP :
                            
                            java.sql.Timestamp gts = null;
                            
                            gts = cs.getTimestamp(i + 1);
                                    
                            if (cs.wasNull()) colAtts = _nullAtts;
                            
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!cs.wasNull())
                            {
                                char[] ca = this._dtf.format(gts).toCharArray();
                                this._handler.characters(ca, 0, ca.length);
                            }
                            
                            break;
                            
                        case java.sql.Types.BLOB:
                            
                            //create a Blob object in memory
                            Blob myBlob = cs.getBlob(i+1);
                            
                            if (cs.wasNull()) colAtts = _nullAtts;
                            
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!cs.wasNull()) 
                            {
                                // As with result-set BLOBs, the value is Base64-encoded while
                                // streaming through binBuffer in chunks.
                                Base64EncoderReader b64er = new Base64EncoderReader(myBlob.getBinaryStream());
                                
                                int charsRead = 0;
                                
                                while ((charsRead = b64er.read(binBuffer)) > -1)
                                {
                                    this._handler.characters(binBuffer, 0, charsRead);
                                }
                                                                                                        
                                b64er.close();
                            }
                            
                            break;
                            
                        case java.sql.Types.CLOB:
                            
                            //create a Clob object in memory
                            Clob myClob = cs.getClob(i+1);
                            
                            if (cs.wasNull()) colAtts = _nullAtts;
                            
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!cs.wasNull()) 
                            {
                                
                                Reader myReader = myClob.getCharacterStream();
                                
                                int charsRead = 0;
                                
                                while ((charsRead = myReader.read(binBuffer)) > -1)
                                {
                                    this._handler.characters(binBuffer, 0, charsRead);
                                }
                                                                        
                                myReader.close();
                            }
                            
                            break;
                        
                        case Types.SQLXML:
                            
                            //read the XML value as a String
                            String myXMLCLob = cs.getString(i+1);
                            
                            if (cs.wasNull()) colAtts = _nullAtts;
                            
                            this._handler.startElement("", elementNameToUse, elementNameToUse, colAtts);
                            
                            if (!cs.wasNull()) 
                            {
                                if (_saxParser == null) createSAXParser();
                                if (_xmlContentHandler == null) _xmlContentHandler = new XMLContentHandler();
                                if (_xmlWrapperReader == null) _xmlWrapperReader = new XMLWrapperReader();
                                
                                // XML output parameters are fetched as one String and wrapped in a
                                // StringReader, so the whole value is in memory before it is
                                // parsed again through the shared wrapper and inner handler.
                                _xmlWrapperReader.setReader(new StringReader(myXMLCLob));
                               
                                _xmlContentHandler.setXMLReader(this);
                                
                                _saxParser.parse(new InputSource(_xmlWrapperReader), _xmlContentHandler);
                                
                                _xmlWrapperReader.close();
                            }
                            
                            break;
                            
                            
                        default :
                            
                            // Any mapped type without a case here ends the response with this
                            // error, which gives the numeric JDBC type. This includes types the
                            // result-set path would simply print as strings.
                            msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032, new Object[]{_om.getName(), Integer.toString(i), typeName, Integer.toString(jdbcType)});
                            throw new SAXException(msg);
                        
                    }
                    
                    
                    this._handler.endElement("", elementNameToUse, elementNameToUse);
                                                    
                }
            }
            
            // Result sets are handled after all output parameters, so parameter elements always
            // come before rowset elements in the message.
            if (bGenerateResultSets)
            {
                
                  int numRS = 0;
                 
                  //get one result set, 0..n
                  
                  ResultSet rs = cs.getResultSet();
                  
                  // A null first result means the call returned no result set, and nothing is
                  // written.
                  while (rs != null)
                  {
                      numRS++;
                      
                      String rsName = "rowset";
                      
                      // Only the first set keeps the bare name; the second is "rowset2", the third
                      // "rowset3", and so on.
                      if (numRS > 1)
                      {
                          rsName += Integer.toString(numRS);
                      }
                      
                      this._handler.startElement("", rsName, rsName, _emptyAtts);
                      
                      
                      // Rows are written without a message root, because the document was already
                      // started above. This nested call logs and wraps its own SQL errors using
                      // its result-set messages.
                      formatResultSetWithNoMessageRoot(rs);
                      
                      
                      this._handler.endElement("", rsName, rsName);
                    
                      rs.close();
                      
                      // getMoreResults returns true only when the next result is a ResultSet, so
                      // the loop stops at the first update count or at the end of the results.
                      if (cs.getMoreResults())
                      {
                          rs = cs.getResultSet();
                      }
                      else
                      {
                          rs = null;
                      }
                  }
            }
        
        } catch (SQLException se)
                {
                    // Same log-and-wrap pattern as the result-set path, with procedure-specific
                    // messages for SQL, I/O and parse failures.
                    _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG033, this._om.getName()), se);
                    throw new SAXException(se);
                } catch (IOException ioe)
                {
                    _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG034, this._om.getName()), ioe);
                    throw new SAXException(ioe);
                } catch (ParseException pe)
                {
                    _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG035, this._om.getName()), pe);
                    throw new SAXException(pe);
                }catch (ParserConfigurationException pce)
                    {
                _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG031, this._om.getName()), pce);
                throw new SAXException(pce);
            }
              
            
        // Reached only when every parameter and result set was written without an exception.
        generateDocumentEnd();
        
        if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "formatProcedureOutput()"));
    
    }
    
    /**
     * Writes the XML value in the first column of each row. Each value is parsed again so that its
     * elements appear inside an item element, and a null value gives an empty nil item. Any other
     * columns are ignored.
     */
    protected void formatXQueryResult(ResultSet rs) throws SAXException
    {
        if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "formatXQueryResult()"));

        generateDocumentStart();
        
        boolean bFirstRowOnly = _om.fetchFirstRowOnly();
                        
        try{
            while (rs.next())
            {
                // The stream is fetched before wasNull is checked, because wasNull describes the
                // last value read.
                Reader r = rs.getCharacterStream(1);
                
                // In fetch-first-row mode no item wrapper is written. The first value's content
                // goes straight under the response element, and a null first value writes nothing.
                if (!bFirstRowOnly) 
                {
                	AttributesImpl atts = _emptyAtts;
                	if (rs.wasNull()) atts = _nullAtts;
                	
                	this._handler.startElement("", "item", "item", atts);
                }
                
                if (!rs.wasNull())
                {
                    if (_saxParser == null) createSAXParser();
                    if (_xmlContentHandler == null) _xmlContentHandler = new XMLContentHandler();
                    if (_xmlWrapperReader == null) _xmlWrapperReader = new XMLWrapperReader();
                    
                    _xmlWrapperReader.setReader(r);
                   
                    _xmlContentHandler.setXMLReader(this);
                    
                    _saxParser.parse(new InputSource(_xmlWrapperReader), _xmlContentHandler);
                    
                    _xmlWrapperReader.close();
                }

                //if we are only fetching the first row, we are done with the loop here
                if (bFirstRowOnly) break;
                
                this._handler.endElement("", "item", "item");
            }
        
        } catch (SQLException se)
        {
            _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG030, this._om.getName()), se);
            throw new SAXException(se);
        } catch (IOException ioe)
        {
            _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG029, this._om.getName()), ioe);
            throw new SAXException(ioe);
        } catch (ParserConfigurationException pce)
        {
            _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG031, this._om.getName()), pce);
            throw new SAXException(pce);
        }
                
        generateDocumentEnd();
        
        if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "formatXQueryResult()"));

    
    }
    
    /**
     * Writes a fixed-shape document: the update count as text in an updateCount element inside the
     * response element. For example, 5 gives updateCount with the text "5", and a negative count
     * is written as it is, such as "-1".
     */
    protected void formatUpdateResult(final int iUpdateCount) throws SAXException
    {
        if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "formatUpdateResult()"));

        final char ca[] = Integer.toString(iUpdateCount).toCharArray();
        
        generateDocumentStart();
                
        this._handler.startElement("", ELEM_UPDATE_COUNT, ELEM_UPDATE_COUNT, _emptyAtts);
        this._handler.characters(ca, 0, ca.length);
        this._handler.endElement("", ELEM_UPDATE_COUNT, ELEM_UPDATE_COUNT);
                
        generateDocumentEnd();
        
        if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "formatUpdateResult()"));

    }

    
    /**
     * Opens the document that every formatter shares: startDocument, three prefix mappings, then
     * the response element. _handler and _responseMessageDefaultName must be set, since both are
     * used without checks.
     */
    private void generateDocumentStart() throws SAXException
    {
        if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "generateDocumentStart()"));

        //first, generate the namespace/name of the XML/SOAP message-----------------
        
        //namespace prefix mapping for the namespace we will be returning the response in at the service level
        final String NS_PREFIX_FOR_SERVICE = PREFIX_SERVICE_NS;
        
        this._handler.startDocument();
        
        // The service prefix is bound to the response message's namespace, so the response
        // element's qualified name is prefix:localPart. For example, a local part getDataResponse
        // gives ns1:getDataResponse.
        this._handler.startPrefixMapping(NS_PREFIX_FOR_SERVICE, _responseMessageDefaultName.getNamespaceURI());
        this._handler.startPrefixMapping(PREFIX_XSI_NS, XSI_URI);
        // Binding the empty prefix to the empty namespace keeps unprefixed child elements, such as
        // row and the column names (which are started with an empty URI), in no namespace rather
        // than inheriting one.
        this._handler.startPrefixMapping("", "");
                
        this._handler.startElement(this._responseMessageDefaultName.getNamespaceURI(), this._responseMessageDefaultName.getLocalPart(), NS_PREFIX_FOR_SERVICE + ":" + _responseMessageDefaultName.getLocalPart(), _emptyAtts);
        
        if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "generateDocumentStart()"));

    }
    
    /**
     * Mirrors generateDocumentStart in reverse. The response element closes first, then the three
     * prefix mappings end in the opposite order to how they began, and finally the document ends.
     */
    private void generateDocumentEnd() throws SAXException
    {
        if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "generateDocumentEnd()"));

        //namespace prefix mapping for the namespace we will be returning the response in at the service level
        final String NS_PREFIX_FOR_SERVICE = PREFIX_SERVICE_NS;
        
        this._handler.endElement(this._responseMessageDefaultName.getNamespaceURI(), this._responseMessageDefaultName.getLocalPart(), NS_PREFIX_FOR_SERVICE + ":" + _responseMessageDefaultName.getLocalPart());
        
        this._handler.endPrefixMapping("");
        this._handler.endPrefixMapping(PREFIX_XSI_NS);
        this._handler.endPrefixMapping(NS_PREFIX_FOR_SERVICE);
        
        this._handler.endDocument();
        
        if (_logger.isLoggable(Level.FINE)) _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "generateDocumentEnd()"));

    }
    
    /**
     * Builds the shared parser once with namespace processing and namespace-prefixes on, so nested
     * events carry URIs and local names and report xmlns declarations as attributes.
     */
    private void createSAXParser() throws ParserConfigurationException, SAXException
    {
        if (_saxParser == null)
        {
            SAXParserFactory saxFactory = SAXParserFactory.newInstance();
            saxFactory.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
            saxFactory.setFeature("http://xml.org/sax/features/namespaces", true);
            //do not resolve external entities found in the database content
            saxFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            
            // A ParserConfigurationException from here is logged by the calling formatter; SAX
            // feature exceptions propagate as they are.
            _saxParser = saxFactory.newSAXParser();
        }
        
    }
    
    /**
     * Filters the events of one value that is being parsed again. It drops the synthetic outer
     * root element and anything outside it, and passes the rest to the outer reader's handlers.
     * The value's own elements therefore appear as children of the current column, parameter or
     * item element.
     */
    private class XMLContentHandler extends DefaultHandler
    {
        //ContentHandler which will recieve all contents (within the top-most <root>...</root> element.
        private ContentHandler _handler = null;
    
        //Flag to keep track of how many root elements we have found
        private int _numRootElements = 0;
        
        private ErrorHandler _errorHandler = null;
        
        private DTDHandler _dtdHandler = null;
        
        private EntityResolver _resolver = null;
                
        public XMLContentHandler(XMLReader reader)
        {
            setXMLReader(reader);
        }
        
        public XMLContentHandler()
        {
            
        }
        
        /**
         * Must be called before each parse. reset zeroes the depth counter, and the handler fields
         * are copied from the reader at call time, so later changes on the reader are not seen
         * until the next call.
         */
        public void setXMLReader(XMLReader reader)
        {
            //reset everything first
            reset();
            
            this._handler = reader.getContentHandler();
            this._errorHandler = reader.getErrorHandler();
            this._dtdHandler = reader.getDTDHandler();
            this._resolver = reader.getEntityResolver();
        }
        
                
        private void reset()
        {
            this._handler = null;
            this._numRootElements = 0;
            this._errorHandler = null;
            this._dtdHandler = null;
            this._resolver = null;
        }

        /**
         * Parse errors go to the error handler captured by setXMLReader. Whether that handler
         * throws decides whether the nested parse, and so the formatter, fails.
         */
        public void error(SAXParseException saxParseException) throws SAXException{
            this._errorHandler.error(saxParseException);
        }

        public void fatalError(SAXParseException saxParseException) throws SAXException{
            this._errorHandler.fatalError(saxParseException);
        }

        public void warning(SAXParseException saxParseException) throws SAXException{
            this._errorHandler.warning(saxParseException);
        }

        /**
         * Left empty so that the nested document's start and end never reach the outer handler,
         * which already has an open document.
         */
        public void startDocument() throws SAXException{
            
        }

        public void endDocument() throws SAXException{
            
        }
        
        public void notationDecl(String name,
                          String publicId,
                          String systemId) throws SAXException
        {
            this._dtdHandler.notationDecl(name, publicId, systemId);
        }    
        
        public InputSource resolveEntity(String publicId,
                                  String systemId)
            throws IOException,
                   SAXException
        {
            // Entity resolution is delegated to the resolver the outer reader had when
            // setXMLReader ran.
            return this._resolver.resolveEntity(publicId, systemId);
        }


        public void unparsedEntityDecl(String name,
                                String publicId,
                                String systemId,
                                String notationName) throws SAXException
        {
            this._dtdHandler.unparsedEntityDecl(name, publicId, systemId, notationName);
        }        

        /**
         * Counts the depth of unqualified elements named root. The first one is the wrapper and is
         * suppressed; deeper ones are real content and are passed on. Any other element is passed
         * on only while inside the wrapper. For <root><root/></root> the counter goes 1, then 2,
         * and only the inner root is passed on.
         */
        public void startElement(String uri,
                          String localName,
                          String qName,
                          Attributes attributes) throws SAXException
        {
            if (uri.equals("") && localName.equals("root"))
            {
                 _numRootElements++;
                 if (_numRootElements > 1) this._handler.startElement(uri, localName, qName, attributes);
            }
            else
            {
                if (_numRootElements > 0) this._handler.startElement(uri, localName, qName, attributes);
            }
        }
        
        public void endElement(String uri,
                        String localName,
                        String qName) throws SAXException
        {
            // The test uses the depth before decrementing, so it mirrors startElement. In that
            // example the inner root closes at depth 2 and is passed on, and the wrapper closes at
            // depth 1 and is dropped, leaving the counter at 0.
            if (uri.equals("") && localName.equals("root"))
            {
                if (_numRootElements > 1) this._handler.endElement(uri, localName, qName);
                _numRootElements--;
            }
            else
            {
                if (_numRootElements > 0) this._handler.endElement(uri, localName, qName);
            }
        }

        /**
         * This and the remaining callbacks pass events on only while inside the wrapper, so prefix
         * mappings, text or instructions before or after it never reach the outer handler.
         */
        public void endPrefixMapping(String prefix) throws SAXException
        {
            if (_numRootElements > 0) this._handler.endPrefixMapping(prefix);
        }

        public void ignorableWhitespace(char[] ch,
                                 int start,
                                 int length) throws SAXException
        {
            if (_numRootElements > 0) this._handler.ignorableWhitespace(ch, start, length);
        }

        public void processingInstruction(String target,
                                   String data) throws SAXException
        {
            if (_numRootElements > 0) this._handler.processingInstruction(target, data);
        }

        public void skippedEntity(String name) throws SAXException
        {
            if (_numRootElements > 0) this._handler.skippedEntity(name);
        }

        public void startPrefixMapping(String prefix,
                                String uri) throws SAXException
        {
            // Mappings declared on the value's first element are reported after the wrapper's
            // start has already raised the count, so they are passed on.
            if (_numRootElements > 0) this._handler.startPrefixMapping(prefix, uri);
        }

        public void characters(char[] ch,
                        int start,
                        int length) throws SAXException
        {
            // Text is passed on in whatever chunks the parser delivers. A value that is bare text
            // with no elements arrives here as the column content.
            if (_numRootElements > 0) this._handler.characters(ch, start, length);
        }
    }
    
    /**
     * Reader that yields "<root>", then everything from the wrapped reader, then "</root>". A
     * fragment, several sibling elements or plain text therefore parses as one well-formed
     * document.
     */
    private class XMLWrapperReader extends java.io.Reader
    {
        private Reader _r = null;
        /**
         * Tag characters are copied from these arrays one at a time. The position fields remember
         * progress, so a small caller buffer can receive a tag across several reads.
         */
        private char[] ROOT_START = new char[]{'<','r','o','o','t','>'};
        private char[] ROOT_END = new char[]{'<','/','r','o','o','t','>'};
        
        private int _posRootStartWritten = 0;
        private boolean writeRootEnd = false;
        private int _posRootEndWritten = 0;
        
                
        public XMLWrapperReader(Reader r)
        {
            setReader(r);
        }
        
        public XMLWrapperReader()
        {
            
        }
        
        /**
         * Closes and forgets any previous reader and rewinds both tag positions, so one wrapper
         * can serve one value after another.
         */
        public void setReader(Reader r)
        {
            resetMe();
            
            this._r = r;
        }

        /**
         * Closes only the wrapped source; the tag positions stay as they are until the next
         * setReader.
         */
        public void close() throws java.io.IOException
        {
            if (this._r != null)
            {
                this._r.close();
                this._r = null;
            }
        }



        /**
         * Each call returns characters from only one phase. While the start tag is unfinished, it
         * returns only start-tag characters even if len allows more; after that it passes reads
         * through. With len 4, for example: "<roo" (4), "t>" (2), then the source data, then
         * "</ro" (4), "ot>" (3), then -1.
         */
        public int read(char[] cbuf, int off, int len)throws java.io.IOException
        {
            //first write <root> tags 
            int charsRead = -1;
            
            if (_posRootStartWritten < ROOT_START.length)
            {
                int count = 0;
               
                while (_posRootStartWritten < ROOT_START.length && count < len)
                    cbuf[off+count++] = ROOT_START[_posRootStartWritten++];
                
                charsRead = count;
                
            }
            else
            {
                charsRead = _r.read(cbuf, off, len);
                
                // When the source reports end of stream, the end tag is written into this same
                // call's buffer at off in place of the -1. The parser therefore sees </root>
                // before it sees end of stream.
                if (charsRead == -1)
                {
                    writeRootEnd = true;
                }
            }
                    
            if (writeRootEnd)
            {
                if (_posRootEndWritten < ROOT_END.length)
                {
                    int count = 0;
                    
                    while (_posRootEndWritten < ROOT_END.length && count < len)
                        cbuf[off+count++] = ROOT_END[_posRootEndWritten++];
                    
                    charsRead = count;
                    
                }
                else
                    charsRead = -1;
            }
            
            return charsRead;
        }
            
        /**
         * Closes the previous source quietly, ignoring IOException, so that a failed close does
         * not stop the next value from being read.
         */
        private void resetMe()
        {
            if (_r != null) try {_r.close(); _r = null;} catch (IOException ioe){}
            _posRootStartWritten = 0;
            writeRootEnd = false;
            _posRootEndWritten = 0;
        }
        
    }
    
    /**
     * True only for the exact property value "true"; a missing or differently cased value keeps
     * the SQL/XML column naming.
     */
    private static boolean hasOperationAnonymousResultSets(OperationMetadata om)
    {
        String hasAnonymousResultSets = om.getProperty("hasAnonymousResultSets");
       
        boolean bReturn = false;
        
        if (hasAnonymousResultSets != null && "true".equals(hasAnonymousResultSets))
        {
            bReturn = true;
        }
       
        return bReturn;
    
    }
    
    /**
     * Returns the value unchanged unless the driver type name is CHAR, ignoring case, and the
     * value contains a NUL character. In that case String.trim strips leading and trailing
     * characters up to space, NUL included, so "10\0\0" becomes "10". A NUL in the middle of the
     * value stays.
     */
    private static String fixIDS11JCCIntervalBugOutput(String tmpVal, String origTypeName)
    {
        String s = tmpVal;
        
        if ("CHAR".compareToIgnoreCase(origTypeName) == 0)
        {
            int nPosFirstZeroChar = tmpVal.indexOf('\0');
            
            if (nPosFirstZeroChar > -1)
            {
                s = tmpVal.trim();
            }
        }
                
        return s;
    }
    
}
