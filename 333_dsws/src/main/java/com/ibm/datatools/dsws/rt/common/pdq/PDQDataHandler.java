package com.ibm.datatools.dsws.rt.common.pdq;

import com.ibm.datatools.dsws.rt.DSWSRuntimeMessages;
import com.ibm.datatools.dsws.rt.common.ConnectionConfigurator;
import com.ibm.datatools.dsws.rt.common.DataHandler;
import com.ibm.datatools.dsws.rt.common.Operation;
import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.rt.common.Utils;
import com.ibm.datatools.dsws.rt.common.sax.DataHandlerInputSource;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.datatools.dsws.shared.OperationMetadata;
import com.ibm.pdq.runtime.Data;
import com.ibm.pdq.runtime.factory.DataFactory;
import com.ibm.pdq.runtime.generator.GeneratorData;
import com.ibm.pdq.runtime.statement.StatementDescriptor;

import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;

/**
 * Data handler for the pureQuery path: dispatches through a pureQuery Data object built on the
 * provider's connection and keeps the result for formatting and closing.
 */
public class PDQDataHandler implements DataHandler
  {
  /** Service Provider for this instance */
  private ServiceProvider _sp = null;
  /** Logger for this instance */
  private Logger _logger = null;
  /** Performance measure Logger for this instance */
  private Logger _perfMon = null;
  /** Operation for this instance */
  private OperationMetadata _om = null;
  /** Connection for this instance */
  private Connection _con = null;
  /** Connection Configurator for this instance */
  private ConnectionConfigurator _connCfg = null;
  /** Data Tagger for this instance */
  private PDQDataTagger _dataTagger = null;
  /** pureQuery Data for this instance for the current webservice id */
  private Data _data = null;
  /** Input Paramater List for this instance */
  private Map _inputParameterList = null;
  /** Result Set for this instance */
  private ResultSet _resultSet = null;
  /** Update Count for this instance */
  private int _updateCount = -1;
  /** Callable Statement for this instance */
  private CallableStatement _cstmt = null;

  /**
   * @param op The SQL operation for this instance
   * @throws DSWSException On error
   */
  public PDQDataHandler(Operation op) throws DSWSException
    {
    _om = op.getMetadata();
    _sp = op.getServiceProvider();


    _con = _sp.getConnection();
    _dataTagger = (PDQDataTagger)_sp.getDataTagger();
    _logger = _sp.getLogger();
    _perfMon = _sp.getPerformanceMonitor();
    _connCfg = _sp.getConnectionConfigurator();
    // The Data is bound to this instance's connection, so the connection must be obtained before
    // this call.
    _data = DataFactory.getData(_con, _dataTagger.getPDQDataProperties(_om.getName()) );
    if(_logger.isLoggable(Level.FINE)){
    	_logger.log(Level.FINE, new StringBuffer().append("pureQuery execution properties: ").append(this._dataTagger.getPDQDataProperties(_om.getName()).toString()).toString());
    }
    }

  /**
   * Prepare to dispatch the invocation<br>
   * Prepare a Data and Statement Descriptor Object<br>
   * The prepareStatement used in JDBC is not needed as pureQuery does this for us.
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
    // Connection Substitution
    prepareConnection(Utils.getPropertiesFromRequestContext()); 
    _inputParameterList = inputParameterList;
    if(_logger.isLoggable(Level.FINE))
      {
      _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "prepare()"));
      };
    };

  /**
   * Dispatch the invocation<br>
   * This is done by using the pureQuery Data and Statement Descriptor
   *
   * @throws DSWSException On error
   */
  public void execute() throws DSWSException
    {
    long s=0,f=0; // Sarting time, finishing time
    if(_logger.isLoggable(Level.FINE))
      {
      _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "execute()"));
      };

    // Performance Measure
    if(_perfMon.isLoggable(Level.FINE))
      {
      s=System.currentTimeMillis();
      _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodEntry(getClass(), "execute()",s));
      };

    int operationType = _om.getOperationType();
    StatementDescriptor statementDescriptor = _dataTagger.getStatementDescriptor(_om.getName());
    // Error 28 is raised when no statement descriptor is registered for this operation name.
    if(statementDescriptor == null)
      {
      String msg = LogMsgFormatter.log(1,
          DSWSRuntimeMessages.DSWS_RUNTIME_MSG120,
          _om.getName());

      throw new DSWSException(msg, 28);
      }; 

    // cast to a GeneratorData for dispatching query and update
    GeneratorData gData = (GeneratorData)_data;
    // query (0) or XQuery (3)
    if (operationType == 0 || operationType == 3)
      {
      // dispatch the query
      _resultSet = gData.queryResults(statementDescriptor, this);
      }
    else if (operationType == 1) // update
      {
      _updateCount = gData.update(statementDescriptor, this);
      }
    else if (operationType == 2) // stored procedure
      {
      // _resultset will be null
      // dispatch the procedure will return a Callable Statement
      _cstmt = (CallableStatement)gData.call(statementDescriptor, this);
      };

    // Performance Measure
    if(_perfMon.isLoggable(Level.FINE))
      {
      f = System.currentTimeMillis();
      _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodExit(getClass(), "execute()",s,f));
      };
    if(_logger.isLoggable(Level.FINE))
      {
      _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "execute()"));
      };
    };

  /**
   * Format and write the result data
   *
   * @param writer Where to write
   * @param resultFormat Output format, 1 for JSON, otherwise XML
   * @throws DSWSException On error
   */
  public void formatResult(Writer writer, int resultFormat) throws DSWSException
    {
    if(_logger.isLoggable(Level.FINE))
      {
      _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "formatResult()"));
      };

    if(resultFormat == 1)
      {
      _dataTagger.formatResultJSON(this, writer);
      }
    else
      {
      _dataTagger.formatResult(this, writer);
      }

    if(_logger.isLoggable(Level.FINE))
      {
      _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "formatResult()"));
      };
    };

  /**
   * Close any resources such as result sets, connections, etc.
   *
   * @throws DSWSException On error
   */
  public void close() throws DSWSException
    {
    if(_logger.isLoggable(Level.FINE))
      {
      _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "close()"));
      };

    // Every resource is still released after a failure; only the last exception is kept and thrown
    // at the end.
    DSWSException e = null;
    if(_resultSet != null)
      {
      try
        {
        _resultSet.close();
        }
      catch (SQLException sqle)
        {
        e = new DSWSException(sqle);
        };
      _resultSet = null;
      };

    if(_cstmt != null)
      {
      try
        {
      	_cstmt.close();
        }
      catch (SQLException sqle)
        {
        e = new DSWSException(sqle);
        };
      _cstmt = null;
      };

    // The connection parameters are reset before close so a pooled connection is handed back with
    // its initial settings.
    if(_con != null)
      {
      try
        {
        resetConnection();
        }
      catch (DSWSException dswse)
        {
        e = dswse;
        };
      };

    if(_con != null)
      {
      try
        {
        _con.close();
        }
      catch (SQLException sqle)
        {
        _logger.log(Level.SEVERE, "", sqle);
        e = new DSWSException(sqle);
        };
      _con=null;
      };

    if(e != null)
      {
      // Thrown after all cleanup, so the trace exit record is skipped on failure.
      throw e;
      };
    if(_logger.isLoggable(Level.FINE))
      {
      _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "close()"));
      };
    };

  /**
   * Prepare connection.
   *
   * @param pdqProps properties including connection parameters to be used for connection
   * @throws DSWSException On error
   */
  private void prepareConnection(Map pdqProps) throws DSWSException
    {
    if(_logger.isLoggable(Level.FINEST) && pdqProps != null)
      {
      _logger.log(Level.FINEST, LogMsgFormatter.traceData("connection parameters: {0}",LogMsgFormatter.getMapAsString(pdqProps)));
      };
    // Parameters are applied only when the service metadata asks for them; otherwise pdqProps is
    // ignored.
    if(_sp.getServiceMetadata().lookForConnectionParameters())
      {
      if(_logger.isLoggable(Level.FINEST))
        {
        _logger.log(Level.FINEST, LogMsgFormatter.traceData("setting connection parameters",""));
        };
      _connCfg.setConnectionParameters(_con, pdqProps);
      };
    };

  /**
   * Return any connection parameters to their initial value.
   *
   * @throws DSWSException On error
   */
  private void resetConnection() throws DSWSException
    {
    if(_sp.getServiceMetadata().lookForConnectionParameters())
      {
      _connCfg.resetConnection(_con);
      };
    };

  /**
   * @return Result Set for this instance
   */
  public ResultSet getResultSet()
    {
    return _resultSet;
    };

  /**
   * @return Callable Statement for this instance
   */
  public CallableStatement getCallableStatement()
    {
    return _cstmt;
    };
  
  /**
   * @return Update Count for this instance
   */
  public int getUpdateCount()
    {
    return _updateCount;
    };

  /**
   * @return Input parameter list for this instance
   */
  public Map getInputParameterList()
    {
    return _inputParameterList;
    };

  /**
   * @return The Operation Metadata for this instance
   */
  public OperationMetadata getOperationMetadata()
    {
    return _om;
    };

  /**
   * @return The Service Provider for this instance
   */
  public ServiceProvider getServiceProvider()
    {
    return _sp;
    };

  /**
   * @return The Result Source for this instance
   */
  public Source getResultSource()
    {
    // Each call builds a new reader and source for this handler.
    return new SAXSource(new PDQResultXMLReader(_sp), new DataHandlerInputSource(this));
    };
  };
