/*
 * Serves as the pureQuery call handler for stored procedures. It binds the operation's input
 * parameters onto the callable statement that pureQuery supplies and returns that statement.
 * PDQDataHandler.execute passes itself as the argument to the call, and this is the handler read
 * from the first argument here.
 */
package com.ibm.datatools.dsws.rt.common.pdq;

import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.pdq.runtime.handlers.CallHandlerWithParameters;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.logging.Level;

public class PDQCallHandler implements CallHandlerWithParameters<Object>
  {
  /**
   * Binds the input parameters of the operation to the callable statement.
   * The first argument must be the PDQDataHandler of the invocation.
   */
  public Object handleCall(CallableStatement cstmt, Object... args) throws SQLException
    {
    PDQDataHandler dh = (PDQDataHandler)args[0];
    ServiceProvider sp = dh.getServiceProvider();
    if(sp.getLogger().isLoggable(Level.FINE))
      {
      sp.getLogger().log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "handleCall()"));
      };
    try
      {
      // Binding goes through the provider's data tagger, the same three-argument prepareStatement
      // used on the JDBC path.
      sp.getDataTagger().prepareStatement(cstmt, dh.getOperationMetadata(), dh.getInputParameterList());
      }
    catch (DSWSException e)
      {
      // handleCall may only throw SQLException, so an SQL cause is rethrown as it is; any other
      // failure keeps only its message.
      if(e.getCause() instanceof SQLException)
        {
        throw (SQLException)e.getCause();
        }
      else
        {
        throw new SQLException(e.getMessage());
        }
      }; // catch
    if(sp.getLogger().isLoggable(Level.FINE))
      {
      sp.getLogger().log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "handleCall()", cstmt));
      };
    // This returned statement is what PDQDataHandler casts to CallableStatement and keeps for
    // formatting and closing.
    return cstmt;
    };
  };
