package com.ibm.datatools.dsws.rt.common.pdq;

import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.pdq.runtime.generator.ParameterHandler;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;

/**
 * Bridges pureQuery parameter binding to the service data tagger, which sets the input parameters.
 */
public class PDQParameterHandler implements ParameterHandler
{
    public void handleParameters(PreparedStatement stmt, Object... params) throws SQLException
    {
        // The first parameter carries the DataHandler; the data tagger uses it to
        // set the input parameters on the statement.
        PDQDataHandler pdh = (PDQDataHandler) params[0];
        ServiceProvider sp = pdh.getServiceProvider();

        if (sp.getLogger().isLoggable(Level.FINE))
        {
            sp.getLogger().log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "handleParameters()"));
        }

        try
        {
            // call the data tagger to format parameters
            sp.getDataTagger().prepareStatement(stmt, pdh.getOperationMetadata(), pdh.getInputParameterList());
        }
        catch (DSWSException dswse)
        {
            Throwable cause = dswse.getCause();
            // An underlying SQLException is rethrown unchanged so its SQL state and error code
            // reach the caller; other failures keep only the message.
            if (cause instanceof SQLException)
            {
                throw (SQLException) cause;
            }
            // rethrow the message as an SQLException
            throw new SQLException(dswse.getMessage());
        }

        if (sp.getLogger().isLoggable(Level.FINE))
        {
            sp.getLogger().log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "handleParameters()"));
        }
    }
}
