/*
 * Feeds a JDBC operation's results into a SAX pipeline as events instead of parsing text. parse
 * takes the JDBCDataHandler out of the DataHandlerInputSource and stores it together with the
 * operation metadata and the default response message name. It then calls start, which reads the
 * already executed statement from the handler and calls the inherited format method that matches
 * the operation type. reset clears the stored handler along with the inherited state.
 */
package com.ibm.datatools.dsws.rt.common.jdbc;

import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.rt.common.sax.DataHandlerInputSource;
import com.ibm.datatools.dsws.rt.common.sax.ResultXMLReader;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.datatools.dsws.shared.SharedDefaults;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class JDBCResultXMLReader extends ResultXMLReader
  {
  /** DataHandler JDBC used in current thread */
  private JDBCDataHandler _jdh = null;
  /**
   * The performance logger comes from the service provider in the constructor and is used only for
   * timing parse.
   */
  private Logger _perfMon = null;
  /**
   * @param sp Service Provider for this thread.
   */
  public JDBCResultXMLReader(ServiceProvider sp)
    {
    super(sp);
    _perfMon = sp.getPerformanceMonitor();
    };

  /* (non-Javadoc)
   * @see org.xml.sax.XMLReader#parse(org.xml.sax.InputSource)
   */
  public void parse(InputSource input) throws IOException, SAXException
    {
    long s=0,f=0;
    if(_logger.isLoggable(Level.FINE))
      {
      _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "parse()"));
      };

      // Performance Measure
    if(_perfMon.isLoggable(Level.FINE))
      { 
      s=System.currentTimeMillis();
      _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodEntry(getClass(), "parse()",s));
      };

    // The input must be a DataHandlerInputSource wrapping a JDBCDataHandler; any other InputSource
    // fails here with ClassCastException.
    _jdh = (JDBCDataHandler)((DataHandlerInputSource)input).getDataHandler();
    _om = _jdh.getOperationMetadata();
    // _om and the default name are set before start because start switches on _om and the format
    // methods build their output from these fields.
    _responseMessageDefaultName = SharedDefaults.getResponseMessageDefaultName(_om);
    start();
    // Performance Measure
    if(_perfMon.isLoggable(Level.FINE))
      {
      f = System.currentTimeMillis();
      _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodExit(getClass(),"parse()",s,f));
      };
    if(_logger.isLoggable(Level.FINE))
      {
      _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "parse()"));
      };
    };

  /**
   * Reset the reader 
   */
  public void reset()
    {
    super.reset();
    _jdh = null;
    }
  /**
   * Start the output<br>
   * Causes the contentHandler to get characters to run through.
   * 
   * @throws SAXException On error
   */
  private void start() throws SAXException
    {
    PreparedStatement pstmt = _jdh.getPreparedStatement();
    boolean hasOutputParamAsResultSet = _jdh.hasResultSets();
    try
      {
      // There is no default branch, so an operation type outside 0 to 3 produces no events at all.
      switch(_om.getOperationType())
        {
        case 0: // query
          ResultSet rs = pstmt.getResultSet();
          if(rs != null)
            {
            formatResultSet(rs);
            rs.close();
            };
          break;
        case 1: // update
          formatUpdateResult(pstmt.getUpdateCount());
          break;
        case 2: // stored procedure
          formatProcedureOutput((CallableStatement)pstmt, hasOutputParamAsResultSet);
          break;
        case 3: // XQuery
          rs = pstmt.getResultSet();
          if(rs != null)
            {
            formatXQueryResult(rs);
            rs.close();
            };
          break;
        } 
      }
    catch(SQLException e)
      {
      // parse may only throw IOException or SAXException, so SQL failures are wrapped with the
      // original exception as cause.
      throw new SAXException(e);
      };
    };
  };
