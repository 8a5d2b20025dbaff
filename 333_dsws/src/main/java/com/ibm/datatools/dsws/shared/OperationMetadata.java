package com.ibm.datatools.dsws.shared;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;

import javax.xml.namespace.QName;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Metadata associated with a service's operation. In particular, keep track of
 * the following:
 * <p>
 * The SQL statement text, the list of parameters in the statement (with their
 * positions), a reference to input XSLT Template, a reference to output XSLT Template,
 * <p>
 * The following can be cached by calling setParameterMetadataCache:
 * <p> 
 * the cached ParameterMetaData
 *  
 */
public class OperationMetadata
{
    // |<-    fields used by operations and service processors    ->|
    private ArrayList<Throwable> _configProblems = new ArrayList<Throwable>();
    private HashMap<String,Object> _properties = new HashMap<String,Object>(); 
    
    // Name of input XSLT file. Null if none.
    private String _inputXsltFile = null;

    // Name of output XSLT file. Null if none.
    private String _outputXsltFile = null;

    // XML Schema qualified name for request message, if custom.
    // Qualified name defaults based on service, operation
    private QName _requestMessagePartName = null;

    // XML Schema qualified name for response message, if custom.
    // Qualified name defaults based on service, operation
    private QName _responseMessagePartName = null;

    // Text of the SQL statement as provided by developer (prior to
    // substituting question-mark for positional and named parameters).
    private String _statementString = null;

    // Text of the SQL statement template after substituting question-mark
    // for positional and named parameters.
    private String _statementTemplate = null;

    // Name of the operation.
    private String _name = null;

    // List of OperationParameter objects.
    private ArrayList<OperationParameter> _parametersByName = new ArrayList<OperationParameter>();

    // Style of parameters that are used in the statement.
    private int _statementParameterStyle = PARAMETER_STYLE_UNDEFINED;

    // Type of operation: query, update, call, xquery.
    private int _operationType = OPERATION_TYPE_UNDEFINED;

    // Compiled XSLT Template for input message.
    private Templates _xsltInputTemplate = null;

    // Compiled XSLT Template for output message.
    private Templates _xsltOutputTemplate = null;

    // Content-type of the response message extracted from the XSLT template.
    private String _responseMessageContentType = "text/xml";

    // Character encoding of the response message extracted from the XSLT template.
    private String _responseMessageEncoding = "UTF-8";
 
    // Parameters are not used in the SQL statement (e.g. no question-marks).
    public static final int PARAMETER_STYLE_UNDEFINED = 0;
    // Parameters are host variables (e.g. :param1)
    public static final int PARAMETER_STYLE_HOST_VARIABLES = 1;
    // Parameters are positional markers (e.g. ?)
    public static final int PARAMETER_STYLE_MARKER = 2;

    // Operation performs a query with no side-effects.
    public static final int OPERATION_TYPE_QUERY = 0;
    // Operation performs an update.
    public static final int OPERATION_TYPE_UPDATE = 1;
    // Operation performs a stored procedure call.
    public static final int OPERATION_TYPE_CALL = 2;
    // Operation performs an xquery.
    public static final int OPERATION_TYPE_XQUERY = 3;
    // Operation not known yet (or old metadata)
    public static final int OPERATION_TYPE_UNDEFINED = -1;

    // XSLT Transformation Factory used to compile the templates.
    private static TransformerFactory _tff = TransformerFactory.newInstance();

    // SAX XMLReader used to parse the XSLT style sheets.
    // Statically allocated because expensive to create.
    private static XMLReader _reader = null;

    // cache of ParameterMetaData for this operation (built by
    // setParameterMetadataCache)
    private ParameterMetaData _cachedParameterMetaData = null;
    
    protected boolean _isValid = false;

    protected ServiceMetadata _smd = null;

    public OperationMetadata(ServiceMetadata smd) throws DSWSException
    {
    	// Create the XMLReader used for XSLT style sheet parsing
        try
        {
	       	// If we are not initialized, grab the lock and then
	       	// test again. This avoids grabbing a lock all the time.
    	    if (null == _reader)
    	    {
    	    	synchronized (this)
    	    	{
    	    		if (null == _reader)
    	    		{
		                _reader = XMLReaderFactory.createXMLReader();
		                // With namespaces and namespace-prefixes both on, SAX performs namespace
		                // processing and also reports prefixed names and xmlns attributes, so the
		                // XSLT compiler sees the stylesheet's namespace declarations.
		                _reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
		                _reader.setFeature("http://xml.org/sax/features/namespaces", true);
    	    		}
    	    	}
    	    }
        }
        catch (Exception ex)
        {
        	_smd.getLogger().log(Level.SEVERE, LogMsgFormatter.log(2,
        			DSWSSharedMessages.DSWS_SHARED_MSG017), ex);
            throw new DSWSException(ex);
        }
		_smd = smd;
    }

    public OperationMetadata(String operationName, int operationType, ServiceMetadata smd)
            throws DSWSException
    {
    	// Create the XMLReader used for XSLT style sheet parsing
        try
        {
	       	// If we are not initialized, grab the lock and then
	       	// test again. This avoids grabbing a lock all the time.
    	    if (null == _reader)
    	    {
    	    	synchronized (this)
    	    	{
    	    		if (null == _reader)
    	    		{
		                _reader = XMLReaderFactory.createXMLReader();
		                _reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
		                _reader.setFeature("http://xml.org/sax/features/namespaces", true);
    	    		}
    	    	}
    	    }
        }
        catch (Exception ex)
        {
        	_smd.getLogger().log(Level.SEVERE, LogMsgFormatter.log(2,
        			DSWSSharedMessages.DSWS_SHARED_MSG017), ex);
            throw new DSWSException(ex);
        }
       	// This logs through the smd argument because _smd is not assigned at this point.
       	if (smd.getLogger().isLoggable(Level.FINE))
    	{
	        smd.getLogger().fine(LogMsgFormatter.traceEntry(OperationMetadata.class, "OperationMetadata()",
	         new Object[] { operationName, new Integer(operationType), smd }));
    	}
        // Name and type are set before the empty-name check. On a null or empty name, the
        // constructor fails with code 32 after they are set.
        setName(operationName);
        setOperationType(operationType);
        _smd = smd;
        if (operationName == null || operationName.length() == 0)
        {
        	String errorMsg = LogMsgFormatter.log(2,
        			DSWSSharedMessages.DSWS_SHARED_MSG007);
            smd.getLogger().severe(errorMsg);
            throw new DSWSException(errorMsg, 32);
        }
    	if (smd.getLogger().isLoggable(Level.FINE))
    	{
	    	smd.getLogger().fine(LogMsgFormatter.traceExit(OperationMetadata.class, "OperationMetadata()"));
    	}
    }

    public Templates getXsltOutputTemplate()
    {
        return _xsltOutputTemplate;
    }

    public Templates getXsltInputTemplate()
    {
        return _xsltInputTemplate;
    }

    public boolean isValid()
    {
        return _isValid;
    }
    
    public String getProperty(String propertyKey)
    {
        return (String) _properties.get(propertyKey);
    }

    public HashMap<String,Object> getProperties()
    {
        return _properties;
    }
    
    /**
     * Every setter clears the valid flag so that the next init(false) parses again. Values are
     * stored as Object, but getProperty and getConfiguration cast them to String, so a non-String
     * value fails with ClassCastException there.
     */
    public void setProperty(String key, Object value)
    {
        _isValid = false;
        _properties.put(key, value);
    }

    public void removeProperty(String key)
    {
        _isValid = false;
        _properties.remove(key);
    }

    /** @return true when the operation answers with the first row of its result only */
    public boolean fetchFirstRowOnly()
    {
        return Boolean.valueOf(getProperty(PROP_FETCH_FIRST_ROW_ONLY)).booleanValue();
    }

    public void setFetchFirstRowOnly(boolean firstRowOnly) throws DSWSException
    {
        if (firstRowOnly)
            setProperty(PROP_FETCH_FIRST_ROW_ONLY, "true");
        else
            removeProperty(PROP_FETCH_FIRST_ROW_ONLY);
    }

    public void setCustomRequestMessagePartElementName(QName name)
    {
        _isValid = false;
        _requestMessagePartName = name;
    }

    public QName getCustomRequestMessagePartElementName()
    {
        return _requestMessagePartName;
    }

    public void setCustomResponseMessagePartElementName(QName name)
    {
        _isValid = false;
        _responseMessagePartName = name;
    }

    public QName getCustomResponseMessagePartElementName()
    {
        return _responseMessagePartName;
    }

    public QName getRequestMessagePartElementName()
    {
        // A custom request name is used only together with an input XSLT, and the default name
        // only when neither is set. If exactly one of the two is set, the result is null.
        if (_requestMessagePartName != null && getInputXsltFileName() != null)
        {
            return _requestMessagePartName;
        }
        else if (_requestMessagePartName == null && getInputXsltFileName() == null)
        {
            return SharedDefaults.getRequestMessageDefaultName(this);
        }
        else
        {
            return null;
        }
    }

    public QName getResponseMessagePartElementName()
    {
        // The same rule applies to the response: the custom name together with an output XSLT, the
        // default when neither is set, and null otherwise.
        if (_responseMessagePartName != null && getOutputXsltFileName() != null)
        {
            return _responseMessagePartName;
        }
        else if (_responseMessagePartName == null && getOutputXsltFileName() == null)
        {
            return SharedDefaults.getResponseMessageDefaultName(this);
        }
        else
        {
            return null;
        }
    }

    public void setInputXSLT(String inputXsltFile)
    {
        _isValid = false;
        _inputXsltFile = inputXsltFile;
    }
    
    public void setOutputXSLT(String outputXsltFile)
    {
        _isValid = false;
        _outputXsltFile = outputXsltFile;
    }

    public String getOutputXsltFileName()
    {
        return _outputXsltFile;
    }

    public String getInputXsltFileName()
    {
        return _inputXsltFile;
    }

    public String getResponseMessageContentType()
    {
        return _responseMessageContentType;
    }

    public String getResponseMessageEncoding()
    {
        return _responseMessageEncoding;
    }

    public void setStatementString(String statement)
    {
        _isValid = false;
        // A null statement leaves the previous statement in place. A non-null one is stored
        // trimmed, so "  SELECT 1 " becomes "SELECT 1".
        if (statement != null)
        {
            ///////////////////////////////////////////////////////////////////
            // Strip leading and trailing whitespace.
            ///////////////////////////////////////////////////////////////////
            _statementString = statement.trim();
        }
    }

    public String getName()
    {
        return _name;
    }

    public void setName(String name)
    {
        _isValid = false;
        _name = name;
    }

    public void setOperationType(int type)
    {
        _isValid = false;
        // Any other value becomes OPERATION_TYPE_UNDEFINED. init and getConfiguration reject that
        // value with code 47.
        if (type == OPERATION_TYPE_CALL || type == OPERATION_TYPE_UPDATE
                || type == OPERATION_TYPE_QUERY || type == OPERATION_TYPE_XQUERY)
        {
            _operationType = type;
        }
        else
        {
            _operationType = OPERATION_TYPE_UNDEFINED;
        }
    }

    public int getOperationType()
    {
        return _operationType;
    }

    public int getStatementParameterStyle()
    {
        return _statementParameterStyle;
    }

    public String getStatementTemplate()
    {
        return _statementTemplate;
    }

    public String getStatementString()
    {
        return _statementString;
    }

    /**
     * Positions are 1-based. The result is the first parameter holding pos, or null if none does,
     * for example for 0.
     */
    public OperationParameter getParameterByPosition(int pos)
    {
        OperationParameter p = null;
        boolean found = false;

        for (Iterator it = _parametersByName.iterator(); it.hasNext();)
        {
            OperationParameter param = (OperationParameter) it.next();
            int[] positions = param.getPositions();

            for (int i = 0; i < positions.length; i++)
            {
                if (positions[i] == pos)
                {
                    p = param;
                    found = true;
                    break;
                }
            }
            if (found)
            {
                break;
            }
        }
        return p;
    }

    public OperationParameter getParameterByName(String name)
    {
        OperationParameter p = null;

        for (Iterator it = _parametersByName.iterator(); it.hasNext();)
        {
            OperationParameter param = (OperationParameter) it.next();

            // The match is exact and case-sensitive on the converted name. The result is null when
            // no parameter has that name.
            if (param.getName().equals(name))
            {
                p = param;
                break;
            }
        }
        return p;
    }

    /**
     * This returns the live list, not a copy. Changes through it affect lookups, and each SQL
     * parse clears it.
     */
    public ArrayList<OperationParameter> getParameterList()
    {
        return _parametersByName;
    }

    /**
     * Parse the statement for parameters and build the statement template.
     * 
     * @throws DSWSException
     */
    public void parseStatementTemplate(String statementString) throws DSWSException
    {
        if (_smd.getLogger().isLoggable(Level.FINE))
        {
            _smd.getLogger().fine(LogMsgFormatter
                    .traceEntry(OperationMetadata.class, "parseStatementTemplate()", statementString));
        }
        // Statement must not be null or there is a problem.
        if (statementString == null || statementString.length() == 0)
        {
            String errorMsg = LogMsgFormatter.log(2,
                    DSWSSharedMessages.DSWS_SHARED_MSG018, getName());
            _smd.getLogger().severe(errorMsg);
            throw new DSWSException(errorMsg, 33);
        }
        ///////////////////////////////////////////////////////////////////////
        // If statement starts with XQUERY, don't try and parse the statement.
        ///////////////////////////////////////////////////////////////////////
        if (statementString.trim().regionMatches(true,0,XQUERY_INDICATOR,0,XQUERY_INDICATOR.length()))
        {
        	// The XQUERY test is case-insensitive and ignores leading whitespace, but the template
        	// keeps the untrimmed text. This early return also comes before the parameter list is
        	// cleared and the style is reset, so both keep what an earlier parse left.
        	_statementTemplate = statementString;
            return;
        }
        // Same early return for XQUERY operations whose text lacks the prefix. The parameter list
        // and parameter style are left untouched here too.
        if (getOperationType() == OperationMetadata.OPERATION_TYPE_XQUERY)
        {
        	//////////////////////////////////////////////////////////////////////
        	// If the operation is not a bona-fide SQL statement, then we don't 
        	// want to try and parse it for parameters.
        	//////////////////////////////////////////////////////////////////////
        	_statementTemplate = statementString;
        	return;
        }
        ///////////////////////////////////////////////////////////////////////
        // Clear the list of parameters.
        ///////////////////////////////////////////////////////////////////////
        _parametersByName.clear();

        ///////////////////////////////////////////////////////////////////////
        // Use a vector for the collecting sequence of nodes. A node is 
        // either a string or an integer representing a parameter value.
        ///////////////////////////////////////////////////////////////////////
        Vector<Object> _tokens = new Vector<Object>();

        ///////////////////////////////////////////////////////////////////////
        // Parse the statement for the following:
        //    :name
        //    ?
        //    string
        // Whitespace is copied.
        // Every occurrence of :name increments the parameter counter to 
        // produce a positional parameter that corresponds to the name.
        // Each ? operator is treated as a positional parameter.
        ///////////////////////////////////////////////////////////////////////
        char c;
        int begin = 0;
        int i = 0;
        int l = statementString.length();
        ///////////////////////////////////////////////////////////////////////
        // Count of the number of parameters. String tokens do not count.
        // 1-based count used for positional markers.
        ///////////////////////////////////////////////////////////////////////
        int parameterPosition = 0;
        // The style is reset on every parse. The first '?' or ':' fixes it, and a later marker of
        // the other kind fails with code 34. For example, "A = ? AND B = :b" is rejected.
        _statementParameterStyle = PARAMETER_STYLE_UNDEFINED;

        // The loop splits the statement into string tokens and Integer tokens. Every marker
        // becomes an Integer holding its 1-based position, counted in order of appearance across
        // both marker kinds. Example: "SELECT * FROM T WHERE A = :x AND B = :y OR C = :x" gives
        // positions 1, 2 and 3. The two :x markers share one parameter with positions 1 and 3, and
        // the template is "SELECT * FROM T WHERE A = ? AND B = ? OR C = ?".
        while (i < l)
        {
            ///////////////////////////////////////////////////////////////////
            // The beginning of the token.
            ///////////////////////////////////////////////////////////////////
            begin = i;

            ///////////////////////////////////////////////////////////////////
            // Get the first character.
            ///////////////////////////////////////////////////////////////////
            c = statementString.charAt(i++);

            if (c == '?')
            {
                if (_statementParameterStyle == PARAMETER_STYLE_UNDEFINED)
                {
                    _statementParameterStyle = PARAMETER_STYLE_MARKER;
                }
                else if (_statementParameterStyle == PARAMETER_STYLE_HOST_VARIABLES)
                {
                    String errorMsg = LogMsgFormatter.log(2,
                            DSWSSharedMessages.DSWS_SHARED_MSG019,
                            new Object[] { getName(), statementString });
                    _smd.getLogger().severe(errorMsg);
                    throw new DSWSException(errorMsg, 34);
                }
                ///////////////////////////////////////////////////////////////
                // Increment the parameter count. Add a positional parameter
                // with a default name.
                ///////////////////////////////////////////////////////////////
                parameterPosition++;
                // Marker parameters are never merged, so each '?' gets its own generated name and
                // a single position.
                String variableName = SharedDefaults.generateParameterName(parameterPosition);

                ///////////////////////////////////////////////////////////////
                // Create the parameter object, add to list of parameters,
                // and to the list of tokens.
                ///////////////////////////////////////////////////////////////
                OperationParameter p = new OperationParameter(variableName,
                        parameterPosition);
                _parametersByName.add(p);
                if (_smd.getLogger().isLoggable(Level.FINEST))
                {
                	_smd.getLogger().finest(LogMsgFormatter.traceData("new parameter {0}", p));
                }
                _tokens.add(new Integer(parameterPosition));
            }
            else if (c == ':')
            {
                if (_statementParameterStyle == PARAMETER_STYLE_UNDEFINED)
                {
                    _statementParameterStyle = PARAMETER_STYLE_HOST_VARIABLES;
                }
                else if (_statementParameterStyle == PARAMETER_STYLE_MARKER)
                {
                    String errorMsg = LogMsgFormatter.log(2,
                            DSWSSharedMessages.DSWS_SHARED_MSG019,
                            new Object[] { getName(), statementString });
                    _smd.getLogger().severe(errorMsg);
                    throw new DSWSException(errorMsg, 34);
                }

                ///////////////////////////////////////////////////////////////
                // Error if ':' at end of string or if next character is not
                // a letter. All identifiers (SQL or XML) start with letters
                // (or _ characters-ignore that case) so we are being consistent.
                ///////////////////////////////////////////////////////////////
                if (i == l || !Character.isLetter(statementString.charAt(i)))
                {
                    String errorMsg = LogMsgFormatter.log(2,
                            DSWSSharedMessages.DSWS_SHARED_MSG020,
                            new Object[] { getName(), Integer.toString(i), statementString });
                    _smd.getLogger().severe(errorMsg);
                    throw new DSWSException(errorMsg, 7);
                }

                // Found the first character of the name.
                i++;

                // The name ends at the next ':' or '-' or at any character that is not an XML
                // identifier part. For ":a-b", the parameter is "a" and "-b" is copied as ordinary
                // text. A name must start with a letter, so ":1" and a trailing ':' fail with code
                // 7.
                while (i < l && statementString.charAt(i) != ':' && statementString.charAt(i) != '-'
                        && SharedDefaults.isXMLIdentifierPart(statementString.charAt(i)))
                {
                    i++;
                }
                //////////////////////////////////////////////////////
                // Create the name of the parameter, eliminating the
                // leading colon (i.e. begin + 1)
                //////////////////////////////////////////////////////
                String variableName = statementString.substring(begin + 1, i);
                // Names are compared only after this conversion. Two markers that convert to the
                // same name therefore share one parameter even if they are spelled differently.
                variableName = SharedDefaults.sqlIdentifierToXmlName(
                        variableName.trim(), true);

                ///////////////////////////////////////////////////////////
                // Increment the parameter count. See if the parameter
                // name already exists. If so, increment the position
                // for an existing parameter. Otherwise, create a new
                // parameter struct.
                ///////////////////////////////////////////////////////////
                parameterPosition++;
                boolean found = false;
                OperationParameter p = null;

                // On a repeated name, the new position is appended to the existing parameter
                // rather than creating a second parameter. This makes the positions of one name
                // ascend in order of appearance.
                for (Iterator it = _parametersByName.iterator(); it.hasNext();)
                {
                    p = (OperationParameter) it.next();

                    if (p.getName().equals(variableName))
                    {
                        p.addPosition(parameterPosition);
                        found = true;
                        if (_smd.getLogger().isLoggable(Level.FINEST))
                        {
                        	_smd.getLogger().finest(LogMsgFormatter.traceData("new position {0}", p));
                        }
                        break;
                    }
                }

                if (!found)
                {
                    p = new OperationParameter(variableName, parameterPosition);
                    _parametersByName.add(p);
                    if (_smd.getLogger().isLoggable(Level.FINEST))
                    {
                    	_smd.getLogger().finest(LogMsgFormatter.traceData("new parameter {0}", p));
                    }
                }
                ///////////////////////////////////////////////////////
                // Add the parameter count to the token list.
                ///////////////////////////////////////////////////////
                _tokens.add(new Integer(parameterPosition));
            }
            else if (c == '"' || c == '\'')
            {
                ///////////////////////////////////////////////////////
                // Throw the character into the token list, along with
                // any characters up to and including the matching
                // quote/double-quote character.
                ///////////////////////////////////////////////////////
                char quote = c;

                // The quoted run is copied unparsed, so '?' and ':' inside string literals or
                // delimited identifiers are never treated as markers. Running off the end (i == l)
                // is an unterminated quote, code 35.
                while (i <= l)
                {
                    if (i == l)
                    {
                        // Unterminated quote.
                        String errorMsg = LogMsgFormatter.log(2,
                                DSWSSharedMessages.DSWS_SHARED_MSG021,
                                new Object[] { getName(), Integer.toString(i), statementString });
                        _smd.getLogger().severe(errorMsg);
                        throw new DSWSException(errorMsg, 35);
                    }
                    if (statementString.charAt(i++) == quote)
                    {
                        break;
                    }
                }
                // The token includes both quote characters. A doubled quote as in 'it''s' parses
                // as "'it'" followed by "'s'", and the two concatenate back unchanged.
                _tokens.add(statementString.substring(begin, i));
            }
            else
            {
                /////////////////////////////////////////////////////////
                // Find the composite token until terminating character.
                /////////////////////////////////////////////////////////
                while (true)
                {
                    if (i >= l)
                    {
                        break;
                    }
                    c = statementString.charAt(i);
                    // Plain text runs up to the next character that could start a marker or a
                    // quoted run. Whitespace and every other character are copied verbatim.
                    if ( c != ':' && c != '"' && c != '\''&& c != '?')
                    {
                        i++;
                    }
                    else
                    {
                        break;
                    }
                }
                /////////////////////////////////////////////////////////
                // Produce string token.
                /////////////////////////////////////////////////////////
                _tokens.add(statementString.substring(begin, i));
            }
        }
        /////////////////////////////////////////////////////////////////
        // Create the new statement string from all string values and
        // place marks for each parameter instance.
        /////////////////////////////////////////////////////////////////
        StringBuffer buffer = new StringBuffer();
        Object token;

        for (Enumeration<Object> enumer = _tokens.elements(); enumer
                .hasMoreElements();)
        {
            token = enumer.nextElement();

            if (token instanceof String)
            {
                buffer.append((String) token);
            }
            else
            {
                // Every parameter occurrence becomes '?', whatever its style. The template is
                // therefore always in marker form, with placeholders numbered by the same
                // positions stored in the parameters.
                buffer.append('?');
            }
        }
        _statementTemplate = buffer.toString();
        if (_smd.getLogger().isLoggable(Level.FINEST))
        {
        	_smd.getLogger().finest(LogMsgFormatter.traceData("statement template {0}",
        			_statementTemplate));
        }
        if (_smd.getLogger().isLoggable(Level.FINE))
        {
        	_smd.getLogger().fine(LogMsgFormatter.traceExit(OperationMetadata.class, "parseStatementTemplate()"));
        }
    }

    /**
     * Parse the input XSLT, which is done in order to validate the xslt.
     * Also, it allows immediate detection of problems with uploaded XSLT.
     * 
     * Throw an exception if the XSLT is invalid.
     * 
     * @throws DSWSException In particular, if the output method is not XML.
     */
    private void parseInputXslt() throws DSWSException
    {
    	if (_smd.getLogger().isLoggable(Level.FINE))
        {
        	_smd.getLogger().fine(LogMsgFormatter.traceEntry(OperationMetadata.class, "parseInputXslt()"));
        }
        if (_inputXsltFile != null)
        {
        	// _tff and _reader are static and shared by every operation. Neither a
        	// TransformerFactory nor a SAX XMLReader is meant for concurrent use, so stylesheet
        	// compilation is serialized on the factory.
        	synchronized (_tff)
        	{
	        	if (_smd.getLogger().isLoggable(Level.FINEST))
	        	{
	        		_smd.getLogger().finest(LogMsgFormatter.traceData("file: {0}", _inputXsltFile));
	        	}
	            try
	            {
	            	Source is =
	            		_smd.getConfigurationResolver().getXSLTDocument(_inputXsltFile);
	                // Handing _reader to the SAXSource makes the namespace features set in the
	                // constructor apply when the stylesheet is parsed.
	                Source saxSource = is;
	                _xsltInputTemplate = _tff.newTemplates(saxSource);
	            }
	            catch (Exception ex)
	            {
	            	_smd.getLogger().log(Level.SEVERE, LogMsgFormatter.log(2,
	            			DSWSSharedMessages.DSWS_SHARED_MSG022,
	            			new Object[] { getName(), _inputXsltFile }), ex);
	                throw new DSWSException(ex);
	            }
        	}
            Properties prop = _xsltInputTemplate.getOutputProperties();
            // Properties.get sees only output properties the stylesheet sets explicitly; JAXP
            // keeps the defaults in the Properties' defaults, which getProperty would fall back
            // to. So the input stylesheet must itself declare method="xml" on xsl:output. A
            // missing method is rejected here just like "html" or "text".
            String method = (String) prop.get("method");
            if (method == null || !method.equals("xml"))
            {
            	String errorMsg = LogMsgFormatter.log(2,
            			DSWSSharedMessages.DSWS_SHARED_MSG023,
            			new Object[] { getName(), _inputXsltFile, method });
                _smd.getLogger().severe(errorMsg);
                throw new DSWSException(errorMsg, 36);
            }
        }
        if (_smd.getLogger().isLoggable(Level.FINE))
    	{
    		_smd.getLogger().fine(LogMsgFormatter.traceExit(OperationMetadata.class, "parseInputXslt()"));
    	}
    }

    /**
     * Parse the output XSLT, which is done in order to validate the xslt.
     * Also, it allows immediate detection of problems with uploaded XSLT.
     * 
     * Throw an exception if the XSLT is invalid.
     * 
     * @throws DSWSException In particular, if the output method is undefined or unsupported.
     */
    private void parseOutputXslt() throws DSWSException
    {
    	if (_smd.getLogger().isLoggable(Level.FINE))
        {
        	_smd.getLogger().fine(LogMsgFormatter.traceEntry(OperationMetadata.class, "parseOutputXslt()"));
        }

        if (_outputXsltFile != null)
        {
        	synchronized (_tff)
        	{
	           	if (_smd.getLogger().isLoggable(Level.FINEST))
        		{
        			_smd.getLogger().finest(LogMsgFormatter.traceData("file: {0}",
        					_outputXsltFile));
        		}
	            try
	            {
	            	Source is =
	            		_smd.getConfigurationResolver().getXSLTDocument(_outputXsltFile);
	                Source saxSource = is;
	                _xsltOutputTemplate = _tff.newTemplates(saxSource);
	            }
	            catch (Exception ex)
	            {
	            	_smd.getLogger().log(Level.SEVERE, LogMsgFormatter.log(2,
	            			DSWSSharedMessages.DSWS_SHARED_MSG024,
	            			new Object[] { getName(), _outputXsltFile }), ex);
	                throw new DSWSException(ex);
	            }
        	}
            // As with the input stylesheet, get() returns only what xsl:output states. Defaults
            // the processor would apply are not considered when choosing the content type.
            Properties prop = _xsltOutputTemplate.getOutputProperties();
            String method = (String) prop.get("method");
            String encoding = (String) prop.get("encoding");
            String mediaType = (String) prop.get("media-type");
            
        	if (method == null && mediaType == null)
            {
            	String errorMsg = LogMsgFormatter.log(2,
            			DSWSSharedMessages.DSWS_SHARED_MSG026,
            			new Object[] { getName(), _outputXsltFile });
                _smd.getLogger().severe(errorMsg);
                throw new DSWSException(errorMsg, 38);
            }
            // An explicit media-type wins over the method. With media-type="application/json" and
            // method="text", the content type is application/json and the method is not checked.
            if (mediaType != null)
            {
            	_responseMessageContentType = mediaType;
            }
            else
            {
            	// The method is non-null here because the check above rejects the case where both
            	// method and media-type are missing. Only xml, text and html map to a content
            	// type; any other method fails with code 37.
            	if (method.equals("xml"))
	            {
	                _responseMessageContentType = "text/xml";
	            }
	            else if (method.equals("text"))
	            {
	                _responseMessageContentType = "text/plain";
	            }
	            else if (method.equals("html"))
	            {
	                _responseMessageContentType = "text/html";
	            }
	            else
	            {
	            	String errorMsg = LogMsgFormatter.log(2,
	            			DSWSSharedMessages.DSWS_SHARED_MSG025,
	            			new Object[] { getName(), method, _outputXsltFile });
	                _smd.getLogger().severe(errorMsg);
	                throw new DSWSException(errorMsg, 37);
	            }
            }
            if (_smd.getLogger().isLoggable(Level.FINEST))
    		{
    			_smd.getLogger().finest(LogMsgFormatter.traceData("content-type {0}",
    					_responseMessageContentType));
    		}
            // Without an explicit encoding, the encoding stays at whatever it already held:
            // "UTF-8" or a value from an earlier parse. The same holds for the content type, which
            // is only ever overwritten here.
            if (encoding != null)
            {
            	_responseMessageEncoding =  encoding;
            	if (_smd.getLogger().isLoggable(Level.FINEST))
            	{
            		_smd.getLogger().finest(LogMsgFormatter.traceData("encoding {0}",
            				encoding));
            	}
            }
        }
        if (_smd.getLogger().isLoggable(Level.FINE))
    	{
        	_smd.getLogger().fine(LogMsgFormatter.traceExit(OperationMetadata.class, "parseOutputXslt()"));
    	}
    }

    /**
     * Validate the operation: parse the statement and the XSLT files.
     * 
     * @return whether the operation is valid
     * @throws DSWSException
     */
    public boolean init(boolean force) throws DSWSException
    {
        if (_smd.getLogger().isLoggable(Level.FINE))
        {
            _smd.getLogger().fine(LogMsgFormatter.traceEntry(OperationMetadata.class, "init()"));
        }
        // With force, the statement and both stylesheets are parsed again even if nothing changed
        // since the last init. Otherwise, only a setter call since the last successful init
        // triggers a reparse.
        if (force || (!isValid()))
        {
            // Valid is assumed before the checks. Any DSWSException from the try block resets it
            // to false and records it as a config problem.
            _isValid = true;
            if (getOperationType() == OPERATION_TYPE_UNDEFINED)
            {
            	String errorMsg = LogMsgFormatter.log(2,
            			DSWSSharedMessages.DSWS_SHARED_MSG027, getName());
                DSWSException ue = new DSWSException(errorMsg, 47);
                _isValid = false;
                addConfigProblem(ue);
                throw ue;
            }                
            try
            {
                // The steps run in a fixed order: name, statement, input XSLT, output XSLT. The
                // first failure stops the rest, so later checks are not reached.
                SharedDefaults.checkXMLName(getName(), true, _smd.getLogger());
                // For SQL operations this rebuilds the parameter list and template from scratch.
                // Any OperationParameter obtained earlier is no longer in the list.
                parseStatementTemplate(_statementString);
                parseInputXslt();
                parseOutputXslt();
            }
            catch (DSWSException ae)
            {
                _isValid = false;
                addConfigProblem(ae);
                throw ae;
            }
        }
        if (_smd.getLogger().isLoggable(Level.FINE))
        {
            _smd.getLogger().fine(
                    LogMsgFormatter.traceExit(OperationMetadata.class, "init()", new Boolean(_isValid)));
        }
        return _isValid;
    }

    /**
     * Everything except CALL counts as SQL here, including XQUERY and UNDEFINED.
     */
    public boolean isTypeSQL()
    {
        return !isTypeSP();
    }

    public boolean isTypeSP()
    {
        boolean rc = false;
        rc = getOperationType() == OPERATION_TYPE_CALL;
        return rc;
    }

    public String toString()
    {
        return getName();
    }

    public ServiceMetadata getServiceMetadata()
    {
        return _smd;
    }

    public void setServiceMetadata(ServiceMetadata smd)
    {
        _smd = smd;
    }

    /** Keeps the parameter metadata the generator read as this operation's cached metadata. */
    public void setJDBCParameterMetaData(JDBCParameterMetaData jmd)
    {
        _cachedParameterMetaData = jmd;
    }

    public Element getConfiguration(Document doc) throws DSWSException
    {
        return getConfiguration(doc, 0);
    }
    
    public Element getConfiguration(Document doc, int flag) throws DSWSException
    {
        if (_smd.getLogger().isLoggable(Level.FINE))
        {
            _smd.getLogger().fine(LogMsgFormatter.traceEntry(OperationMetadata.class, "getConfiguration"));
        }
        String opTypeElemName = null;

        switch (getOperationType())
        {
            case OPERATION_TYPE_QUERY:
                opTypeElemName = ELEM_QUERY;
                break;
            case OPERATION_TYPE_UPDATE:
                opTypeElemName = ELEM_UPDATE;
                break;
            case OPERATION_TYPE_CALL:
                opTypeElemName = ELEM_CALL;
                break;
            case OPERATION_TYPE_XQUERY:
                opTypeElemName = ELEM_XQUERY;
                break;
            case OPERATION_TYPE_UNDEFINED:
            default:
                String errorMsg = LogMsgFormatter.log(2,
                		DSWSSharedMessages.DSWS_SHARED_MSG027, getName());
                throw new DSWSException(errorMsg, 47);
        }
        Element rootElement =
            doc.createElementNS("http://ibm.com/datatools/dsws/config",opTypeElemName);
        rootElement.setPrefix("dsc");
        rootElement.setAttribute(ATTR_OPERATION_NAME, getName());

        // Default prefixes are used when a custom message name carries no prefix of its own.
        String nsInPrefix = "ns1";
        String nsOutPrefix = "ns2";

        if (getInputXsltFileName() != null)
        {
            rootElement.setAttribute(ATTR_INPUT_XSLT, getInputXsltFileName());
            QName inputElement = getCustomRequestMessagePartElementName();

            if (inputElement != null)
            {
                if (inputElement.getPrefix() != null && inputElement.getPrefix().length() > 0)
                {
                    nsInPrefix = inputElement.getPrefix();
                }
                rootElement.setAttribute(ATTR_INPUT_MESSAGE_NAME, new StringBuffer(nsInPrefix).append(':').append(inputElement.getLocalPart()).toString());
                rootElement.setAttributeNS(XMLNS_NAMESPACE_URI, new StringBuffer("xmlns:").append(nsInPrefix).toString(), inputElement.getNamespaceURI());
            }
        }
        if (getOutputXsltFileName() != null)
        {
            rootElement.setAttribute(ATTR_OUTPUT_XSLT, getOutputXsltFileName());
            QName outputElement = getCustomResponseMessagePartElementName();

            if (outputElement != null)
            {
                if (outputElement.getPrefix() != null && outputElement.getPrefix().length() > 0)
                {
                    nsOutPrefix = outputElement.getPrefix();
                }
                // If the response namespace equals the request namespace, the request prefix is
                // reused and no second xmlns declaration is written. This comparison requires the
                // request name to have a non-null namespace URI.
                if (getCustomRequestMessagePartElementName() != null &&
                    getCustomRequestMessagePartElementName().getNamespaceURI().equals(outputElement.getNamespaceURI()))
                {
                    nsOutPrefix = nsInPrefix;
                }
                else
                {
                    rootElement.setAttributeNS(XMLNS_NAMESPACE_URI, new StringBuffer("xmlns:").append(nsOutPrefix).toString(), outputElement.getNamespaceURI());
                }
                rootElement.setAttribute(ATTR_OUTPUT_MESSAGE_NAME, new StringBuffer(nsOutPrefix).append(':').append(outputElement.getLocalPart()).toString());
            }
        }
        Element statementElement = doc.createElementNS("http://ibm.com/datatools/dsws/config",ELEM_STATEMENT);
        statementElement.setPrefix("dsc");
        // The statement is written as CDATA, so SQL containing '<' or '&' needs no escaping.
        // setConfiguration reads it back from CDATA first.
        statementElement.appendChild(doc.createCDATASection(getStatementString()));
        rootElement.appendChild(statementElement);
 
        HashMap<String,Object> omProps = getProperties();

        // The properties element is written only when at least one property exists. Property order
        // follows HashMap iteration, not insertion order.
        if (!omProps.isEmpty())
        {
            Element propertiesElement = doc.createElementNS("http://ibm.com/datatools/dsws/config",ELEM_PROPERTIES);
            propertiesElement.setPrefix("dsc");
            Set keyset = omProps.keySet();
            Iterator itor = keyset.iterator();

            while (itor.hasNext())
            {
                String key = (String) itor.next();
                String value = (String)omProps.get(key);
                Element propertyElement = doc.createElementNS("http://ibm.com/datatools/dsws/config",ELEM_PROPERTY);
                propertyElement.setPrefix("dsc");
                propertyElement.setAttribute(ATTR_NAME, key);
                propertyElement.setAttribute(ATTR_VALUE, value);
                propertiesElement.appendChild(propertyElement);
            }
            rootElement.appendChild(propertiesElement);
        }
        if (_smd.getLogger().isLoggable(Level.FINE))
        {
        	if (_smd.getLogger().isLoggable(Level.FINEST))
        	{
        		_smd.getLogger().finest(LogMsgFormatter.getDomElementAsString(rootElement));
        	}
            _smd.getLogger().fine(LogMsgFormatter.traceExit(OperationMetadata.class, "getConfiguration"));
        }
        return rootElement;
    }

    public void setConfiguration(Element config) throws DSWSException
    {
        if (_smd.getLogger().isLoggable(Level.FINE))
        {
            _smd.getLogger().fine(LogMsgFormatter.traceEntry(OperationMetadata.class, "setConfiguration"));
            if (_smd.getLogger().isLoggable(Level.FINEST))
        	{
        		_smd.getLogger().finest(LogMsgFormatter.getDomElementAsString(config));
        	}
        }
        // Loading configuration discards earlier problems and forces the next init(false) to parse
        // again.
        _isValid = false;
        _configProblems.clear();
        
        // DOM getAttribute returns "" for a missing attribute, so a missing operationName reaches
        // the error branch below with code 32.
        String name = config.getAttribute(ATTR_OPERATION_NAME);
        String inputXSLT = config.getAttribute(ATTR_INPUT_XSLT);
        String outputXSLT = config.getAttribute(ATTR_OUTPUT_XSLT);
        if (name != null && name.length() > 0)
        {
            setName(name);
            // The operation type comes from the element's local name. Any other name leaves the
            // previous type unchanged.
            if (config.getLocalName().equals(ELEM_QUERY))
            {
                setOperationType(OPERATION_TYPE_QUERY);
            }
            else if (config.getLocalName().equals(ELEM_UPDATE))
            {
                setOperationType(OPERATION_TYPE_UPDATE);
            }
            else if (config.getLocalName().equals(ELEM_CALL))
            {
                setOperationType(OPERATION_TYPE_CALL);
            }
            else if (config.getLocalName().equals(ELEM_XQUERY))
            {
                setOperationType(OPERATION_TYPE_XQUERY);
            }
            if (inputXSLT != null && inputXSLT.length() > 0)
            {
                setInputXSLT(inputXSLT);
                String inputMessageName = config.getAttribute(ATTR_INPUT_MESSAGE_NAME);
                if (inputMessageName != null && inputMessageName.length() > 0)
                {
                    String locName = null;
                    String namespaceUri = null;
                    String prefix = "";

                    // The name is split at its first colon. A colon at index 0 does not count as a
                    // prefix, so ":m" becomes local name ":m" with no namespace.
                    if (inputMessageName.indexOf(':') > 0)
                    {
                        prefix = inputMessageName.substring(0,inputMessageName.indexOf(':'));
                        locName = inputMessageName.substring(inputMessageName.indexOf(':') + 1);
                        // The prefix is resolved against declarations in scope at the config
                        // element. If none is declared, the namespace URI stays null.
                        namespaceUri = lookupNamespaceUri(config, prefix);
                    }
                    else
                    {
                        locName = inputMessageName;
                    }
                    setCustomRequestMessagePartElementName(new QName(namespaceUri, locName, prefix));
                }
            }
            if (outputXSLT != null && outputXSLT.length() > 0)
            {
                setOutputXSLT(outputXSLT);
                String outputMessageName = config.getAttribute(ATTR_OUTPUT_MESSAGE_NAME);
                if (outputMessageName != null && outputMessageName.length() > 0)
                {
                    String locName = null;
                    String namespaceUri = null;
                    String prefix = "";

                    if (outputMessageName.indexOf(':') > 0)
                    {
                        prefix = outputMessageName.substring(0,outputMessageName.indexOf(':'));
                        locName = outputMessageName.substring(outputMessageName.indexOf(':') + 1);
                        namespaceUri = lookupNamespaceUri(config, prefix);
                    }
                    else
                    {
                        locName = outputMessageName;
                    }
                    setCustomResponseMessagePartElementName(new QName(namespaceUri, locName, prefix));
                }
            }
            // retrieve the statement
            String statement = null;
            // This search covers all descendants. Only the first statement element in document
            // order is used.
            if (config.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config",ELEM_STATEMENT).getLength() > 0)
            {                
                Element statementElement = (Element)config.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config",ELEM_STATEMENT).item(0);
                // A single text or CDATA child is taken as the statement. With mixed children,
                // only the first CDATA section counts, and plain text among them is ignored.
                if (statementElement.getChildNodes().getLength() == 1)
                {
                    if (statementElement.getChildNodes().item(0).getNodeType() == Node.CDATA_SECTION_NODE)
                    {
                        statement = ((CDATASection)statementElement.getChildNodes().item(0)).getNodeValue();
                    }
                    else if (statementElement.getChildNodes().item(0).getNodeType() == Node.TEXT_NODE)
                    {
                        statement = ((Text)statementElement.getChildNodes().item(0)).getNodeValue();
                    }
                }
                else if (statementElement.getChildNodes().getLength() > 1)
                {
                    // we've got some kind of mixed content, let's find the statement
                    for (int i = 0; i < statementElement.getChildNodes().getLength(); i++)
                    {
                        if (statementElement.getChildNodes().item(i).getNodeType()== Node.CDATA_SECTION_NODE)
                        {
                            statement = ((CDATASection)statementElement.getChildNodes().item(i)).getNodeValue();
                            break;
                        }
                    }
                }
                // When no statement is found, the previous statement string is kept.
                if (statement != null)
                {
                    setStatementString(statement);
                }
            }
            // retrieve the properties
            Element properties = SharedDefaults.findChildElement(config,"http://ibm.com/datatools/dsws/config", ELEM_PROPERTIES);
            if (properties != null)
            {
                NodeList propertiesList = properties.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config", ELEM_PROPERTY);
                for (int i = 0; i < propertiesList.getLength(); i++)
                {
                    Element property = (Element)propertiesList.item(i);
                    String propName = property.getAttribute(ATTR_NAME);
                    String propValue = property.getAttribute(ATTR_VALUE);
                    setProperty(propName, propValue);
                }
            }
        }
        else
        {
            String errorMsg = LogMsgFormatter.log(2,
                    DSWSSharedMessages.DSWS_SHARED_MSG007);
            _smd.getLogger().severe(errorMsg);
            DSWSException ex = new DSWSException(errorMsg, 32);
            addConfigProblem(ex);
            throw ex;
        }
        
        if (_smd.getLogger().isLoggable(Level.FINE))
        {
            _smd.getLogger().fine(LogMsgFormatter.traceExit(OperationMetadata.class, "setConfiguration"));
        }
    }
    
    /**
     * 
     * Lookup the namespace URI from the indicated element scope
     * The namespace prefix is used to perform the lookup, climbing
     * the element hierarchy until we find a declaration of the 
     * namespace.
     * 
     * @param e  Lookup the namespace declaration in the context of this element.
     * @param prefix The prefix for which we are looking
     * @return The name of the namespace.
     */
    public static String lookupNamespaceUri(Element e, String prefix)
    {
        String nsUri = null;
        Element currentElement = e;
                    
        // The search starts at e and climbs through parent elements until a declaration for prefix
        // appears. It returns null at the document root.
        while (currentElement != null)
        {
            NamedNodeMap attrs = ((Element)currentElement).getAttributes();
            for (int i = 0; i < attrs.getLength(); i++)
            {
                Node n = attrs.item(i);
                // need to check n.getLocalName so we don't match xlmns:xsi=...
                if (n.getNamespaceURI() != null && n.getNamespaceURI().equals(OperationMetadata.XMLNS_NAMESPACE_URI) &&
                    n.getLocalName().equals(prefix))
                {
                    nsUri = n.getNodeValue();
                    break;
                }
            }
            // if no namespace declaration found, check parent
            if (nsUri == null)
            {
                Node parentNode = currentElement.getParentNode();
                if (parentNode != null && parentNode.getNodeType() == Node.ELEMENT_NODE)
                {
                    currentElement = (Element)parentNode;
                }
                else
                {
                    currentElement = null;
                }
            }
            else
            {
                // The inner break leaves only the attribute loop, so the outer loop needs its own
                // exit once a URI is found.
                break;
            }
        }
        return nsUri;
    }

    /**
     * Return all problems configuring the operation.
     */
    public ArrayList<Throwable> getConfigProblems()
    {
        return _configProblems;
    }

    /**
     * Add a problem associated with configuring the operation.
     */
    public void addConfigProblem(Throwable t)
    {
        _configProblems.add(t); 
    }

    /**
     * Property keys for the stored procedure schema and name.
     */
    public static final String PROP_SP_SCHEMA = "procedureSchema";
    public static final String PROP_SP_NAME = "procedureName";
    public static final String PROP_FETCH_FIRST_ROW_ONLY = "fetchFirstRowOnly";
    //NOTE that the "xmlns" namespace is NOT a real namespace but is used to place
    //xmlns prefixes into namespace scope so that they can be found by DOM routines.
    public static final String XMLNS_NAMESPACE_URI = "http://www.w3.org/2000/xmlns/";
    /**
     * XML Names of the elements and attributes for the configuration
     */
    public static final String ELEM_CALL = "call";
    public static final String ELEM_QUERY = "query";
    public static final String ELEM_XQUERY = "xquery";
    public static final String ELEM_UPDATE = "update";
    public static final String ELEM_STATEMENT = "statement";
    public static final String ELEM_PROPERTIES = "properties";
    public static final String ELEM_PROPERTY = "property";
    public static final String ATTR_NAME = "name";
    public static final String ATTR_VALUE = "value";
    public static final String ATTR_OPERATION_NAME = "operationName";
    public static final String ATTR_INPUT_XSLT = "inputXSLT";
    public static final String ATTR_OUTPUT_XSLT = "outputXSLT";
    public static final String ATTR_INPUT_MESSAGE_NAME = "inputMessageName";
    public static final String ATTR_OUTPUT_MESSAGE_NAME = "outputMessageName";
    /**
     * The indicator string for the existence of an Xquery statement,
     * so an xquery operation can be recognized from a normal SQL operation. 
     */
    private static final String XQUERY_INDICATOR = "XQUERY";

    /**
     * Return a cache of the parameter metadata for this operation. Call 
     * setParameterMetadataCache() to build the cache.
     * @throws DSWSException
     */
    public ParameterMetaData getCachedParameterMetaData()
    {
    	// may be null if the cache has not been built
    	return _cachedParameterMetaData;
    }
    
    /**
     * Build the cached parameter metadata for this operation, from the
     * stored procedure properties if set, otherwise from the prepared
     * statement template.
     * 
     * @throws DSWSException
     */
    public void setParameterMetadataCache(Connection con) throws DSWSException
    {
    	
    	String schema = getProperty(PROP_SP_SCHEMA);
    	String name = getProperty(PROP_SP_NAME);
    	CallableStatement cstmt = null;
    	PreparedStatement pstmt = null;
		// A procedure name property takes precedence for CALL operations. The schema may be null.
		// Without the name, the statement is prepared from the template instead.
		if (isTypeSP() && name != null)
		{ 
	        _cachedParameterMetaData = 
	        	new StoredProcedureParameterMetadata(schema, name, con);
		}
        else 
        {
        	try {
				if (isTypeSP())
				{
					// This reads the template, not the raw statement, so parseStatementTemplate
					// (via init) must have run first. Host variables have already been replaced by
					// '?' at that point.
					cstmt = con.prepareCall(getStatementTemplate());
					pstmt = cstmt;
				}
				else
				{
					pstmt = con.prepareStatement(
							getStatementTemplate());
				}
	            _cachedParameterMetaData = 
	            	new StatementParameterMetadata(
	            			pstmt.getParameterMetaData());
	            // The statement is closed right after its metadata is taken.
	            pstmt.close();
			} catch (SQLException e) {
				throw new DSWSException(e);
			} finally {
				if (pstmt != null)
				{
					try {
						pstmt.close();
					} catch (SQLException ce) {
						// closing an already closed statement has no effect
					}
				}
			}
        }
    }
}
