/*
 * Loads the pureQuery statement descriptors for a service and turns data handler results into XML
 * or JSON responses. The constructor reads the service's "service.dataHandler" property and the
 * pureQuery XML stream. From that stream it fills two tables keyed by statement ID, one holding
 * the runtime descriptor and one holding a bindable flag. getStatementDescriptor and
 * getPDQDataProperties then look up those tables. formatResult and formatResultJSON choose an
 * output branch from the operation type and pull the update count, result set or callable
 * statement from the PDQDataHandler.
 */
package com.ibm.datatools.dsws.rt.common.pdq;

import com.ibm.datatools.dsws.rt.DSWSRuntimeMessages;
import com.ibm.datatools.dsws.rt.common.DataTagger;
import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.rt.common.Utils;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.datatools.dsws.shared.OperationMetadata;
import com.ibm.pdq.runtime.internal.xml.PDQXmlPackage;
import com.ibm.pdq.runtime.internal.xml.PDQXmlReader;
import com.ibm.pdq.runtime.internal.xml.PDQXmlStatement;
import com.ibm.pdq.runtime.internal.xml.PDQXmlStatementAttributes;
import com.ibm.pdq.runtime.internal.xml.PDQXmlStatementSet;
import com.ibm.pdq.runtime.statement.StatementDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;

import javax.xml.namespace.QName;

public class PDQDataTagger extends DataTagger
{

    /**
     * Statement ID to the StatementDescriptor built for runtime, filled only by
     * readStatementDescriptors and read by getStatementDescriptor; it holds no entry for an
     * operation whose name matched no statement.
     */
    private Hashtable _statementDescriptors = null;
    /**
     * Statement ID to an Object array whose POS_IS_BINDABLE slot holds a Boolean;
     * getPDQDataProperties reads it to choose static or dynamic execution for one statement.
     */
    private Hashtable _statementDescriptorProperties = null;
    /**
     * Set only when the data handler property starts with "pureQuery.static"; when false, every
     * statement gets the dynamic properties whatever its bindable flag.
     */
    private boolean _staticExcecution = false;
    // index of the "is bindable" flag in the per-statement properties array
    private static final int POS_IS_BINDABLE = 0;
    // properties selecting static execution at runtime
    private static Properties _pdqDataPropertiesStatic = new Properties(); 
    // properties selecting dynamic execution at runtime
    private static Properties _pdqDataPropertiesDynamic = new Properties(); 
    // constructor
    public PDQDataTagger(String serviceName, ServiceProvider sp) throws DSWSException
    {
        // The base constructor must run first because the code below uses the inherited _sp and
        // _logger.
        super(serviceName, sp);
        _statementDescriptors = new Hashtable();
        _statementDescriptorProperties = new Hashtable();
        // These Properties objects are static, so every instance writes the same single key again;
        // the values never change after the first construction.
        _pdqDataPropertiesStatic.put("pdq.executionMode", "STATIC");
        _pdqDataPropertiesDynamic.put("pdq.executionMode", "DYNAMIC");
        // Static execution if pureQuery.static is specified
        _staticExcecution = false;
        if (_logger.isLoggable(Level.FINE))
        {
            _logger.log(Level.FINE, "DataHander API: pureQuery");
        }
        // "pureQuery" alone gives dynamic execution and "pureQuery.static..." gives static
        // execution. Any other value, or none, makes construction fail with the exception in the
        // final else.
        String dataHandler = _sp.getServiceMetadata().getProperty("service.dataHandler");
        if ((dataHandler != null) && dataHandler.startsWith("pureQuery"))
        {
            if (dataHandler.startsWith("pureQuery.static"))
            {
            	_staticExcecution = true;
				if (_logger.isLoggable(Level.FINE)) 
				{
					_logger.log(Level.FINE, "Service uses static pureQuery execution");
				}
            }

            // The stream is read fully by readStatementDescriptors, and any exception from parsing
            // is wrapped in a DSWSException so construction fails.
            InputStream inputStream = _sp.getServiceMetadata().getConfigurationResolver().getPDQXMLFile();
            if (inputStream != null)
            {
                try
                {
                    readStatementDescriptors(inputStream);
                }
                catch (Exception e)
                {
                    throw new DSWSException(e);
                }
                finally
                {
                    // The stream is closed whether parsing succeeded or threw. A failure to close
                    // is also wrapped in a DSWSException.
                    try
                    {
                        if (inputStream != null)
                        {
                            inputStream.close();
                        }
                    }
                    catch (IOException e)
                    {
                        throw new DSWSException(e);
                    }
                }
            }
            else
            {
                // A service set up for pureQuery must supply the XML file, otherwise no
                // descriptors could be found.
                throw new DSWSException("pureQuery statement descriptor not found", 11);
            }
        }
        else
        {
            throw new DSWSException("pureQuery configuration parameter not found or null", 11);
        }
        
        
    }
    
	/**
	 * Property determine if statement is STATIC or DYNAMIC execution
	 */
	public Properties getPDQDataProperties(String configurationID)
	{
		// Dynamic is the default. Static is returned only when static execution is on and the ID
		// has a stored flag that is true. With _staticExcecution true and an entry of {TRUE}, the
		// static properties are returned; with {FALSE}, or an ID never read from the XML, the
		// dynamic ones are.
		boolean isStatic = false;
		if (_staticExcecution)  // need to run in static mode
        {
        	Object[] vals = (Object[])_statementDescriptorProperties.get(configurationID);
        	if (vals != null)
        	{
        		isStatic = (Boolean)vals[POS_IS_BINDABLE];
        	}
        }
        if (isStatic) 
        {
        	return _pdqDataPropertiesStatic;
        }
        else
        {
            return _pdqDataPropertiesDynamic;
        }
	}

    /* 
     * Format the result of the service execution into the response
     */
    public void formatResult(PDQDataHandler pdh, Writer writer) throws DSWSException
    {
        if (_logger.isLoggable(Level.FINE))
        {
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "formatResult()"));
        }
        // The root element name is looked up by operation name in the inherited
        // _defaultResponseElementNames, and the same name both opens and closes the response.
        OperationMetadata om = pdh.getOperationMetadata();
        QName rootName = (QName) _defaultResponseElementNames.get(om.getName());
        try
        {
            writeXMLRootStart(rootName, writer);
            int type = om.getOperationType();
            // Each branch writes the body for one operation type. Type 1 writes the update count
            // as a single element, and the other types delegate to the inherited formatters. A
            // null result set or statement, or an unlisted type, leaves an empty root element.
            if (type == 1)
            {
                writer.write('<');
                writer.write(STR_UPDATE_COUNT);
                writer.write('>');
                writer.write(Integer.toString(pdh.getUpdateCount()));
                writer.write("</");
                writer.write(STR_UPDATE_COUNT);
                writer.write('>');
            }
            else if (type == 0)
            {
                ResultSet rs = pdh.getResultSet();
                if (rs != null)
                {
                    formatResultSet(om, rs, writer);
                }
            }
            else if (type == 2)
            {
                CallableStatement cs = pdh.getCallableStatement();
                if (cs != null)
                {
                    formatProcedureOutput(cs, writer, om,true);
                }
            }
            else if (type == 3)
            {
                ResultSet rs = pdh.getResultSet();
                if (rs != null)
                {
                    formatXQueryResult(om, rs, writer);
                }
            }
            // Because the end tag is written inside the try, an exception in a branch leaves the
            // writer with an unclosed root.
            writeXMLRootEnd(rootName, writer);
        }
        catch (DSWSException e)
        {
            // DSWSException passes through unchanged, and IOException is wrapped so callers see a
            // single exception type.
            throw e;
        }
        catch (IOException e)
        {
            throw new DSWSException(e);
        }

        if (_logger.isLoggable(Level.FINE))
        {
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "formatResult()"));
        }
    }

    /* 
     * Format the result of the service execution into a JSON response
     */
    public void formatResultJSON(PDQDataHandler pdh, Writer writer) throws DSWSException
    {
        if (_logger.isLoggable(Level.FINE))
        {
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "formatResultJSON()"));
        }
        OperationMetadata om = pdh.getOperationMetadata();
        QName rootName = (QName) _defaultResponseElementNames.get(om.getName());
        try
        {
        	// The response is one object whose single key is the root element's local name,
        	// written through writeJSONSafe so that quotes and control characters in the name are
        	// escaped.
        	writer.write("{\"");
        	Utils.writeJSONSafe(rootName.getLocalPart(), writer);
        	boolean valueWritten = false;
        	writer.write('"');
        	writer.write(':');
            int type = om.getOperationType();
            // Type 1 writes a nested object with a single update count member, for example
            // {"root":{"<STR_UPDATE_COUNT>":5}}.
            if (type == 1)
            {
        		writer.write('{');
        		writer.write('"');                
                writer.write(STR_UPDATE_COUNT);
        		writer.write('"');
        		writer.write(':');
                writer.write(Integer.toString(pdh.getUpdateCount()));
                writer.write('}');
                valueWritten = true;
            }
            else if (type == 0)
            {
                ResultSet rs = pdh.getResultSet();
                if (rs != null)
                {
                    formatResultSetJSON(om, rs, writer);
                    valueWritten = true;
                }
            }
            else if (type == 2)
            {
                CallableStatement cs = pdh.getCallableStatement();
                if (cs != null)
                {
                    formatProcedureOutputJSON(cs, writer, om,true);
                    valueWritten = true;
                }
            }
            else if (type == 3)
            {
                ResultSet rs = pdh.getResultSet();
                if (rs != null)
                {
                    formatXQueryResultJSON(om, rs, writer);
                    valueWritten = true;
                }
            }
    		// Closes the outer object; with no result the value is written as null.
    		if (!valueWritten)
    		{
    			writer.write("null");
    		}
    		writer.write('}');
        }
        catch (DSWSException e)
        {
            throw e;
        }
        catch (IOException e)
        {
            throw new DSWSException(e);
        }

        if (_logger.isLoggable(Level.FINE))
        {
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "formatResultJSON()"));
        }
    }
    
    /**
     * read pdq Statement description for static execution and determine which statements need static execution
     * @param inputStream
     */
    private void readStatementDescriptors(InputStream inputStream)
    {
        if (_logger.isLoggable(Level.FINE))
        {
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "readStatementDescriptors()"));
        }
        // The class loader is set before parsing so that the reader resolves classes against this
        // class's loader.
        PDQXmlReader pdqXmlReader = new PDQXmlReader();
        pdqXmlReader.setClassLoader(PDQDataTagger.class.getClassLoader());
        pdqXmlReader.parseStream(inputStream);
        pdqXmlReader.getStatementDescriptorsForRuntime();
        // Only the package of the first statement set is read, and any statements in later sets
        // are ignored.
        PDQXmlPackage xmlPackage = ((PDQXmlStatementSet) pdqXmlReader.getPDQXml().getStatementSets().get(0)).getPackage();
        if (_logger.isLoggable(Level.FINE))
        {
            _logger.log(Level.FINE, LogMsgFormatter.traceData("PDQ consistency token: {0} (0x{1})", new Object[] { Long.toString(xmlPackage.getConsistencyToken()),
                Long.toHexString(xmlPackage.getConsistencyToken()) }));
        }
        // The statement ID is the key in both tables. The check further down compares these IDs
        // with operation names, so an operation finds its descriptor only when its name equals a
        // statement ID.
        List stmtList = xmlPackage.getStatements();
        for (int i = 0; i < stmtList.size(); i++)
        {
       		PDQXmlStatement xmlStmt = ((PDQXmlStatement) stmtList.get(i));
       		StatementDescriptor descriptor = pdqXmlReader.createStatementDescriptorForRuntime(xmlStmt.getPDQXmlStatementDescriptor());
       		PDQXmlStatementAttributes attrs = null;
       		boolean isBindable = false;
       		// A statement without attributes is treated as not bindable and will run dynamically.
       		if ((attrs = xmlStmt.getPDQXmlStatementDescriptor().getStatementAttributes()) != null)
       		{
       			isBindable = attrs.isBindable();
       		}
			Object[] stmtProps = new Object[1];
			stmtProps[POS_IS_BINDABLE] = new Boolean(isBindable);
       		// A duplicate ID overwrites the earlier entry in both tables, so the last statement
       		// with that ID wins.
       		_statementDescriptorProperties.put(xmlStmt.getId(), stmtProps);
            _statementDescriptors.put(xmlStmt.getId(), descriptor);
            if (_logger.isLoggable(Level.FINE))
            {
                _logger.log(Level.FINE, LogMsgFormatter.traceData("add statement descriptor for operation: {0}", xmlStmt.getId()));
                if (_logger.isLoggable(Level.FINEST))
                {
                    _logger.log(Level.FINE, LogMsgFormatter.traceData("descriptor: {0}", descriptor.toString()));
                }
            }
        }

        //      Check for statement descriptor for each operation being proxied.
        Enumeration _enum = _sp.getServiceMetadata().getOperationMetadata().elements();
        // A missing descriptor is only logged as a warning, and construction goes on. For that
        // operation getStatementDescriptor returns null and getPDQDataProperties returns the
        // dynamic properties.
        while (_enum.hasMoreElements())
        {
            OperationMetadata om = (OperationMetadata) _enum.nextElement();
            if (_statementDescriptors.get(om.getName()) == null)
            {
                String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG120, om.getName());
                _logger.log(Level.WARNING, msg);
            }
        }
        if (_logger.isLoggable(Level.FINE))
        {
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "readStatementDescriptors()"));
        }
    }

    /**
     * @param name
     * @return StatementDescriptor
     */
    public StatementDescriptor getStatementDescriptor(String name)
    {
        // Returns null for a name that is not a statement ID read from the XML, including
        // operations that received the warning in readStatementDescriptors.
        return (StatementDescriptor) _statementDescriptors.get(name);
    }

}
