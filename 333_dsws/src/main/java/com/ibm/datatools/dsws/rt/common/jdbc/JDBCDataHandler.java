package com.ibm.datatools.dsws.rt.common.jdbc;

import com.ibm.datatools.dsws.rt.common.ConnectionConfigurator;
import com.ibm.datatools.dsws.rt.common.DataHandler;
import com.ibm.datatools.dsws.rt.common.Operation;
import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.rt.common.Utils;
import com.ibm.datatools.dsws.rt.common.sax.DataHandlerInputSource;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.datatools.dsws.shared.OperationMetadata;

import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;

/**
 * Data handler for the plain JDBC path: the operation's statement is prepared and bound by the
 * provider's JDBC data tagger, executed on the provider's connection, and its results formatted by
 * the same tagger.
 */
public class JDBCDataHandler implements DataHandler
  {
  private ServiceProvider _sp = null;
  private Logger _logger = null;
  private OperationMetadata _om = null;
  private Connection _con = null;
  private ConnectionConfigurator _connCfg = null;
  private JDBCDataTagger _dataTagger = null;
  private PreparedStatement _pstmt = null;
  /** true when the statement's first result is a result set */
  private boolean _hasResultSets = false;

  /**
   * @param op The SQL operation for this instance
   * @throws DSWSException On error
   */
  public JDBCDataHandler(Operation op) throws DSWSException
    {
    _om = op.getMetadata();
    _sp = op.getServiceProvider();
    _con = _sp.getConnection();
    _dataTagger = (JDBCDataTagger)_sp.getDataTagger();
    _logger = _sp.getLogger();
    _connCfg = _sp.getConnectionConfigurator();
    }

  /**
   * Prepares the operation's statement and binds the input parameters.
   *
   * @param inputParameterList List of input parameters.
   * @throws DSWSException On error
   */
  public void prepare(Map inputParameterList) throws DSWSException
    {
    if(_logger.isLoggable(Level.FINE))
      {
      _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "prepare()"));
      };
    Map props = Utils.getPropertiesFromRequestContext();
    if(_sp.getServiceMetadata().lookForConnectionParameters())
      {
      _connCfg.setConnectionParameters(_con, props);
      };
    _pstmt = _dataTagger.prepareStatement(this, inputParameterList);
    _connCfg.setStatementParameters(_pstmt, props);
    if(_logger.isLoggable(Level.FINE))
      {
      _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "prepare()"));
      };
    }

  /**
   * Executes the prepared statement.
   *
   * @throws DSWSException On error
   */
  public void execute() throws DSWSException
    {
    try
      {
      _hasResultSets = _pstmt.execute();
      }
    catch (SQLException e)
      {
      _logger.log(Level.SEVERE, "", e);
      throw new DSWSException(e);
      }
    }

  /**
   * Format and write the result data
   *
   * @param writer Where to write
   * @param resultFormat Output format, 1 for JSON, otherwise XML
   * @throws DSWSException On error
   */
  public void formatResult(Writer writer, int resultFormat) throws DSWSException
    {
    if(resultFormat == 1)
      {
      _dataTagger.formatResultJSON(this, writer);
      }
    else
      {
      _dataTagger.formatResult(this, writer);
      }
    }

  /**
   * Closes the statement and hands the connection back (its parameters reset first); every
   * resource is released after a failure, the last exception is thrown at the end.
   *
   * @throws DSWSException On error
   */
  public void close() throws DSWSException
    {
    DSWSException e = null;
    if(_pstmt != null)
      {
      try
        {
        _pstmt.close();
        }
      catch (SQLException sqle)
        {
        e = new DSWSException(sqle);
        };
      _pstmt = null;
      };
    if(_con != null)
      {
      try
        {
        if(_sp.getServiceMetadata().lookForConnectionParameters())
          {
          _connCfg.resetConnection(_con);
          };
        }
      catch (DSWSException dswse)
        {
        e = dswse;
        };
      try
        {
        _con.close();
        }
      catch (SQLException sqle)
        {
        _logger.log(Level.SEVERE, "", sqle);
        e = new DSWSException(sqle);
        };
      _con = null;
      };
    if(e != null)
      {
      throw e;
      };
    }

  /** @return the connection of this invocation */
  public Connection getConnection()
    {
    return _con;
    }

  /** @return the executed (or prepared) statement */
  public PreparedStatement getPreparedStatement()
    {
    return _pstmt;
    }

  /** @return true when the statement's first result is a result set */
  public boolean hasResultSets()
    {
    return _hasResultSets;
    }

  /** @return The Operation Metadata for this instance */
  public OperationMetadata getOperationMetadata()
    {
    return _om;
    }

  /** @return The Service Provider for this instance */
  public ServiceProvider getServiceProvider()
    {
    return _sp;
    }

  /** @return The Result Source for this instance */
  public Source getResultSource()
    {
    return new SAXSource(new JDBCResultXMLReader(_sp), new DataHandlerInputSource(this));
    }
  }
