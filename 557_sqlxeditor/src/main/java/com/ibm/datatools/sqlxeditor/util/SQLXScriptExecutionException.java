/*
 * Holds one SQLException, null until set, through a plain setter and getter pair.
 */
package com.ibm.datatools.sqlxeditor.util;

import java.sql.SQLException;

public class SQLXScriptExecutionException
{

    private SQLException fSQLException = null;
    
    public void setSQLException(SQLException exception)
    {
        fSQLException = exception;
    }
    
    public SQLException getSQLException()
    {
        return fSQLException;
    }
}
