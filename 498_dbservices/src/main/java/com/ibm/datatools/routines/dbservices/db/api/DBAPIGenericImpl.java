/*
 * Gives a fallback database API in which stored-procedure and UDF specific-name lookups never
 * resolve. getSpecificSP and getSpecificUDF both delegate to getSpecificRoutine, which performs no
 * query and always returns code -20. getServerTimestamp is the one method that queries the
 * database: it reads a routine's TIMESTAMP from the ALL_OBJECTS view by owner, name and object
 * type, and returns it as text in both the result and the server-timestamp field. The SAR file
 * methods return 0, null or -1 without touching any file or connection.
 */
package com.ibm.datatools.routines.dbservices.db.api;

import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * This is the implementation class for the database API.
 */
public class DBAPIGenericImpl extends DBAPIBasicImpl
{
  /**
   * Protected, so only subclasses or classes in this package can create it.
   */
  protected DBAPIGenericImpl(ConnectionInfo anObject, Connection con)
  {
    super(anObject, con);
  }
  
  public DBAPIResult describeSPJDBC(String aFilter)
  {
    return null;
  }
  
  protected long fileCount = 1;
  protected static final int MAX_SAR_SIZE = 1048576;  // 1 MB

  /**
   * isproc is only traced here. Procedures and functions get the same outcome: return code -20, no
   * result and no specific name.
   */
  protected DBAPIResult getSpecificRoutine(String anOwner, String aRoutineName, Vector parmSignature, boolean isproc)
  {
    if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
      DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "getSpecificRoutine()", new Object[]{anOwner, aRoutineName, parmSignature, Boolean.valueOf(isproc)});
    
    DBAPIResult dbResult = new DBAPIResult();
    
    // -20 is also the code the other methods use for unexpected exceptions, so callers cannot tell
    // this case apart from a general failure.
    dbResult.setReturnCode(-20);

    if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
      DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "getSpecificRoutine()", dbResult);

    return dbResult;
   
  }
  
  public DBAPIResult getSpecificSP(String aSchema, String aSPName, Vector parmSignature) 
  {
    return getSpecificRoutine(aSchema, aSPName, parmSignature, true);
  }
  
  public DBAPIResult getSpecificUDF(String aSchema, String aUDFName, Vector parmSignature)
  {
    return getSpecificRoutine(aSchema, aUDFName, parmSignature, false );
  }
  public Routine loadSP(String name, String schema, String specificname)
  {
    return null;
  }

  /**
   * Returns 0 without creating any file.
   */
  public int createSARFile(String path, Procedure routine, ConnectionInfo sourceConnectionInfo) throws Exception
  {
    return 0;
  }
  
  public Vector createSARFiles(Vector paths,
      Vector routines,
      ConnectionInfo sourceConnectionInfo) throws Exception
  {
    return null;
  }

  /**
   * Returns -1 for every input and never uses the credentials or target passed in.
   */
  public int deploySARFile(String path,
      String type,
      String routine,
      boolean useDefault,
      String user,
    String password,
    String alias,
    Database targetConn)
  {
    return -1;
  }

  public int deploySARFiles(
      Vector paths,
      Vector types,
      Vector routines,
      Database targetConn)
  {
    return -1;
  }
  
  /**
   * copyRoutine and its schema are dereferenced before any check and outside the try, so a null
   * routine or schema throws instead of giving -32. Owner is checked before name, so if both are
   * empty the code is -32.
   */
  public DBAPIResult getServerTimestamp(DB2Routine copyRoutine, Vector parmSignature, String routineType)
  {
    String aOwner = copyRoutine.getSchema().getName();
    String aRoutineName = copyRoutine.getName();
    
    if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
      DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "getServerTimestamp()", new Object[] { aOwner, aRoutineName, parmSignature});
    
    DBAPIResult dbAPIResult = null;
    String rs = null;
    
    if ((aOwner != null) && (!aOwner.equals("")))
    {
      if ((aRoutineName != null) && (!aRoutineName.equals("")))
      {
        PreparedStatement statement = null;
 
        // determine number of parameters
        int parmCount;
        
        if (parmSignature == null)
          parmCount = 0;
        else
          parmCount = parmSignature.size();
        
        try
        {
            // Filters only by owner, name and type, so overloaded routines with the same name all
            // match and the first row wins. routineType is bound as given, so it must match the
            // catalog's object type text, for example "PROCEDURE".
            String sql = "SELECT TO_DATE(TIMESTAMP, 'YYYY-MM-DD HH24:MI:SS') FROM ALL_OBJECTS WHERE  OWNER= ? AND OBJECT_NAME= ? AND OBJECT_TYPE=? ";
          
          // execute SQL statement
          statement = myCon.prepareStatement(sql);
          statement.setString(1, aOwner);
          statement.setString(2, aRoutineName);
          statement.setString(3, routineType);
          
          ResultSet resultSet = JdbcUtil.executePreparedSQL(statement);
          
          if (resultSet.next())
          {
            rs = resultSet.getString(1);
            // With no row, rs stays null with return code 0. The statement is always closed below.
            statement.close();
          }
   
          dbAPIResult = new DBAPIResult();
          dbAPIResult.setReturnCode(0);
          // The same string, or null, is stored both as the general result and as the server
          // timestamp.
          dbAPIResult.setResult(rs);
          dbAPIResult.setServerTimestamp(rs);
        } 
        catch (SQLException sqlex)
        {
          dbAPIResult = new DBAPIResult();
          dbAPIResult.setReturnCode(-12);
          dbAPIResult.setErrorMessage(sqlex.getMessage());
        }
        catch (Exception ex)
        {
          dbAPIResult = new DBAPIResult();
          dbAPIResult.setReturnCode(-20);
          dbAPIResult.setErrorMessage(ex.getMessage());
        }
        finally
        {
          // The finally block closes the statement on both the success and the exception paths. A
          // failure while closing is swallowed so that it cannot replace the result already built.
          if (statement != null)
          {
            try
            {
              statement.close();
            }
            catch (SQLException closeEx)
            {
            }
          }
        }
      }
      else
      {
        dbAPIResult = new DBAPIResult();
        dbAPIResult.setReturnCode(-28);
      }
    }
    else
    {
      dbAPIResult = new DBAPIResult();
      dbAPIResult.setReturnCode(-32);
    }
   
    // No branch returns early, so the exit trace sees every outcome, including -28 and -32.
    if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
      DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "getServerTimestamp", dbAPIResult);
   
    return dbAPIResult;
  }
}
