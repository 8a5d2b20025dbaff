/*
 * Turns a JDBC-backed operation into a statement and then into a response document.
 * prepareStatement uses the operation type from the handler's OperationMetadata to choose a plain
 * prepared statement (types 0, 1 and 3) or a callable one (type 2). It hands that statement to the
 * inherited three-argument binding overload and returns it. After the statement has been executed,
 * formatResult or formatResultJSON reads it back from the same handler. They write its result set,
 * update count or procedure output inside an XML element or JSON object named by the operation's
 * default response element name, and report SQL or I/O failures as DSWSException.
 */
package com.ibm.datatools.dsws.rt.common.jdbc;

import com.ibm.datatools.dsws.rt.DSWSRuntimeMessages;
import com.ibm.datatools.dsws.rt.common.DataTagger;
import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.rt.common.Utils;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.datatools.dsws.shared.OperationMetadata;

import java.io.IOException;
import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.logging.Level;

import javax.xml.namespace.QName;

public class JDBCDataTagger extends DataTagger {
  public JDBCDataTagger(String webServiceId, ServiceProvider sp)
    {
    super(webServiceId, sp);

    if(_logger.isLoggable(Level.FINE))
      {
      _logger.log(Level.FINE, "DataHander API: JDBC");
      };
    };

  /**
   * Prepare a JDBC PreparedStatement
   *
   * @param dh DataHander JDBC
   * @param inputParameterList List of input parameters
   * @return JDBC PreparedStatement
   * @throws DSWSException On error
   */
  public PreparedStatement prepareStatement(JDBCDataHandler dh, Map inputParameterList) throws DSWSException
    {
    PreparedStatement pstmt = null;
    long start,finish=0;
    start=finish=0;

    if(_logger.isLoggable(Level.FINE))
      {
      _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "prepareStatement()"));
      }
    // Performance Measure
    if(_perfMon.isLoggable(Level.FINE))
      {
      start=System.currentTimeMillis();
      _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodEntry(getClass(), "prepareStatement()",start));
      };

    OperationMetadata om = dh.getOperationMetadata();
    Connection con = dh.getConnection();

    try
      {
      // Types 0, 1 and 3 each run a single SQL text, so they share prepareStatement; only type 2
      // uses prepareCall, which is what lets formatResult later cast the statement to
      // CallableStatement.
      switch(om.getOperationType())
        {
        case 0: // query
        case 1: // update
        case 3: // XQuery
          pstmt = con.prepareStatement(om.getStatementTemplate());
          break;
        case 2: // stored procedure
          pstmt = con.prepareCall(om.getStatementTemplate());
          break;
        };

      // Binding happens only after the statement exists, so the inherited overload works on
      // whichever statement kind was chosen above.
      prepareStatement(pstmt, om, inputParameterList);
      }
    catch (DSWSException e)
      {
      // The statement is closed before rethrowing because the caller never receives it and could
      // not close it; a failure while closing is ignored so the original error is the one
      // reported.
      if(pstmt != null) try { pstmt.close(); } catch (SQLException ce) { };
      throw e;
      }
    catch (SQLException e)
      {
      // The operation name is logged at SEVERE with the SQL error before it is wrapped, so the log
      // shows which operation failed to prepare.
      _logger.log(Level.SEVERE, LogMsgFormatter.log(1,
          DSWSRuntimeMessages.DSWS_RUNTIME_MSG020,
          om.getName()), e);
      if(pstmt != null) try { pstmt.close(); } catch (SQLException ce) { };
      throw new DSWSException(e);
      };

    // Performance Measure
    if(_perfMon.isLoggable(Level.FINE))
      {
      finish = System.currentTimeMillis();
      _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodExit(getClass(), "prepareStatement()", start,finish));
      };
    if(_logger.isLoggable(Level.FINE))
      {
      _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "prepareStatement()"));
      };
    return pstmt;
    };

  /**
   * Format and write the result data
   *
   * @param dh DataHandler JDBC
   * @param writer Where to write
   * @throws DSWSException On error
   */
  public void formatResult(JDBCDataHandler dh, Writer writer) throws DSWSException
    {
    if(_logger.isLoggable(Level.FINE))
      {
      _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "formatResult()"));
      };

    OperationMetadata om = dh.getOperationMetadata();
    PreparedStatement pstmt = dh.getPreparedStatement();
    boolean hasOutputParamAsResultSet = dh.hasResultSets();

    // The response element name is looked up by operation name in the inherited map, and the cast
    // assumes its values are QName objects.
    QName respElem = (QName)_defaultResponseElementNames.get(om.getName());

    try
      {
      // The root start is written before any body and the matching end only after the body
      // succeeds, so an exception leaves the element unclosed in the writer.
      writeXMLRootStart(respElem, writer);

      ResultSet rs;
      switch(om.getOperationType())
        {
        case 0: // query
          rs = pstmt.getResultSet();
          // A query without a result set still produces the root element, just with nothing inside
          // it.
          if(rs != null)
            {
            formatResultSet(om, rs, writer);

            // Only the result set is closed here; the statement stays with the handler.
            rs.close();
            };
          break;
        case 1: // update
          // The count becomes one element, for example an update count of 3 is written as <X>3</X>
          // with X being STR_UPDATE_COUNT.
          writer.write('<');
          writer.write(STR_UPDATE_COUNT);
          writer.write('>');
          writer.write(Integer.toString(pstmt.getUpdateCount()));
          writer.write('<');
          writer.write('/');
          writer.write(STR_UPDATE_COUNT);
          writer.write('>');
          break;
        case 2: // stored procedure
          // For type 2 the statement came from prepareCall in prepareStatement above, which is
          // what makes this cast hold.
          formatProcedureOutput((CallableStatement)pstmt, writer, om, hasOutputParamAsResultSet);
          break;
        case 3: // XQuery
          rs = pstmt.getResultSet();
          if(rs != null)
            {
            formatXQueryResult(om, rs, writer);

            rs.close();
            };
          break;
        };

      writeXMLRootEnd(respElem, writer);
      }
    catch (DSWSException e)
      {
      // DSWSException is passed through unchanged so it is not wrapped a second time.
      throw e;
      }
    catch(IOException ioe)
      {
      throw new DSWSException(ioe);
      }
    catch(SQLException sqle)
      {
      _logger.log(Level.SEVERE, LogMsgFormatter.log(1,
          DSWSRuntimeMessages.DSWS_RUNTIME_MSG028,
          om.getName()), sqle);
      throw new DSWSException(sqle);
      };
    if(_logger.isLoggable(Level.FINE))
      {
      _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "formatResult()"));
      };
    };

  /**
   * Format and write the result data in JSON format
   *
   * @param dh DataHandler JDBC
   * @param writer Where to write
   * @throws DSWSException On error
   */
  public void formatResultJSON(JDBCDataHandler dh, Writer writer) throws DSWSException 
    {
    if(_logger.isLoggable(Level.FINE))
      {
      _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "formatResultJSON()"));
      };

    OperationMetadata om = dh.getOperationMetadata();
    PreparedStatement pstmt = dh.getPreparedStatement();
    boolean hasOutputParamAsResultSet = dh.hasResultSets();

    QName respElem = (QName)_defaultResponseElementNames.get(om.getName());
try {
      // Opens the object and its single key; the local part goes through writeJSONSafe because it
      // sits inside quotes.
      writer.write("{\"");
      Utils.writeJSONSafe(respElem.getLocalPart(),writer);
      writer.write("\":");
      ResultSet rs;
      switch(om.getOperationType())
        {
        case 0: // query
          rs = pstmt.getResultSet();
          // A null ResultSet is written as the value null.
          if(rs != null)
            {
            formatResultSetJSON(om, rs, writer);

            rs.close();
            }
          else
            {
            writer.write("null");
            };
          break;
        case 1: // update
          // An update count of 5 gives the value {"X":5}, X being STR_UPDATE_COUNT, so the whole
          // output is {"name":{"X":5}}; the key constant is written without JSON escaping.
          writer.write("{\"");
          writer.write(STR_UPDATE_COUNT);
          writer.write("\":");
          writer.write(Integer.toString(pstmt.getUpdateCount()));
          writer.write('}');
          break;
        case 2: // stored procedure
          formatProcedureOutputJSON((CallableStatement)pstmt, writer, om, hasOutputParamAsResultSet);
          break;
        case 3: // XQuery
          rs = pstmt.getResultSet();
          if(rs != null)
            {
            formatXQueryResultJSON(om, rs, writer);

            rs.close();
            }
          else
            {
            writer.write("null");
            };
          break;
        // Unlike the XML path, an unknown operation type still gets a value, so the object remains
        // syntactically complete JSON.
        default:
          writer.write("null");
        };

      writer.write('}');
      }
    catch (DSWSException e)
      {
      throw e;
      }
    catch(IOException ioe)
      {
      throw new DSWSException(ioe);
      }
    catch(SQLException sqle)
      {
      _logger.log(Level.SEVERE, LogMsgFormatter.log(1,
          DSWSRuntimeMessages.DSWS_RUNTIME_MSG028,
          om.getName()), sqle);
      throw new DSWSException(sqle);
      };
    if(_logger.isLoggable(Level.FINE))
      {
      _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "formatResultJSON()"));
      };
    };
  };
