/*
 * Produces the intermediate XML for a pureQuery operation result by feeding the inherited
 * ResultXMLReader formatters from a PDQDataHandler rather than from a parsed document. parse takes
 * the handler out of a DataHandlerInputSource, sets the operation metadata and default response
 * name, and then runs start, which chooses a formatter by operation type. reset clears the handler
 * so the reader can be reused for another result.
 */
package com.ibm.datatools.dsws.rt.common.pdq;

import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.rt.common.sax.DataHandlerInputSource;
import com.ibm.datatools.dsws.rt.common.sax.ResultXMLReader;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.datatools.dsws.shared.SharedDefaults;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * PDQ implementation of the result XMLReader. This is the reader for the
 * intermediate XML format.
 */
public class PDQResultXMLReader extends ResultXMLReader
{
    /**
     * Set on each parse and read by start; it is null between reset and the next parse.
     */
    private PDQDataHandler _pdh = null;
    private Logger _perfMon = null;

    /**
     * @param sp
     */
    public PDQResultXMLReader(ServiceProvider sp)
    {
        super(sp);
        _perfMon = sp.getPerformanceMonitor();
    }

    /* (non-Javadoc)
     * @see org.xml.sax.XMLReader#parse(org.xml.sax.InputSource)
     */
    public void parse(InputSource input) throws IOException, SAXException
    {
        long start = 0;
        long end = 0;

        if (_logger.isLoggable(Level.FINE))
        {
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "parse()"));
        }

        // The timing is recorded only when the performance monitor logs at FINE; otherwise start
        // stays 0 and no exit timing is logged.
        if (_perfMon.isLoggable(Level.FINE))
        {
            start = System.currentTimeMillis();
            _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodEntry(getClass(), "parse()", start));
        }
        
        // The input must be a DataHandlerInputSource carrying a PDQDataHandler, or the cast throws
        // ClassCastException. Both _om and _responseMessageDefaultName must be set before start,
        // which reads _om.
        _pdh = (PDQDataHandler)((DataHandlerInputSource)input).getDataHandler();
        _om = _pdh.getOperationMetadata();
        _responseMessageDefaultName = SharedDefaults.getResponseMessageDefaultName(_om);
        start();
        
        if (_perfMon.isLoggable(Level.FINE))
        {
            end = System.currentTimeMillis();
            _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodExit(getClass(), "parse()", start, end));
        }
        
        if (_logger.isLoggable(Level.FINE))
        {
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "parse()"));
        }
    }
    
    public void reset()
    {
        super.reset();
        // The base reset runs first, then the handler reference is dropped so that a finished
        // result is not kept by a pooled reader.
        _pdh = null;
    }

    /*
     * Read the results from the data handler
     */
    private void start() throws SAXException
    {
        // This mirrors the branching in PDQDataTagger.formatResult. Type 1 always emits the update
        // count, types 0, 2 and 3 emit nothing when the handler returns null, and any other type
        // emits no result content.
        int type = _om.getOperationType();

        if (type == 1)
        {
            formatUpdateResult(_pdh.getUpdateCount());
        }
        else if (type == 0)
        {
            ResultSet rs = _pdh.getResultSet();
            if (rs != null)
            {
                formatResultSet(rs);
            }
        }
        else if (type == 2)
        {
            CallableStatement cs = _pdh.getCallableStatement();
            if (cs != null)
            {
                formatProcedureOutput(cs,true);
            }
        }
        else if (type == 3)
        {
            ResultSet rs = _pdh.getResultSet();
            if (rs != null)
            {
                formatXQueryResult(rs);
            }
        }
    }

}
