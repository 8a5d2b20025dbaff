/*
 * Looks up stored procedures and their parameters for a Cloudscape connection through JDBC
 * DatabaseMetaData on the inherited connection myCon, and wraps each outcome in a DBAPIResult.
 * Return code 0 marks success, -12 an SQLException and -20 any other exception; getSpecificSP adds
 * -32 for a missing schema and -28 for a missing name. describeSPJDBC and describeSPParametersJDBC
 * hand back the open ResultSet without closing it, so the caller must read and close it.
 * getSpecificSP reads one value and closes its own ResultSet. The UDF, packet-cache, loadSP and
 * timestamp methods return null or do nothing.
 */
package com.ibm.datatools.routines.dbservices.db.api;

import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * This is the implementation class for the database API for Cloudscape.
 */
public class DBAPICloudscapeImpl extends DBAPIBasicImpl
{
  public DBAPICloudscapeImpl(ConnectionInfo anObject, Connection con)
  {
    super(anObject, con);
  }
  
  /**
   * Treats aFilter as a schema pattern and matches every procedure name in it. On success the
   * result holds the live ResultSet rather than a copy of its rows.
   */
  public DBAPIResult describeSPJDBC(String aFilter)
  {
    DBAPIResult dbResult = new DBAPIResult();
    
    // The trace arguments are built only when FINER tracing is enabled for "actions", so normal
    // runs skip the array allocation.
    if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
      DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "describeSPJDBC()", new Object[] { aFilter});
    
    try
    {
      // this implementation will use JDBC to accomplish this task
      DatabaseMetaData dbmd = myCon.getMetaData ();
      // A null catalog leaves the catalog out of the search, and aFilter is a pattern, so "%" or
      // "_" in it act as wildcards.
      ResultSet resultSet = dbmd.getProcedures (null, aFilter, "%" );
      // resultSet  should be returned
      dbResult.setReturnCode(0);
      // the results in the ResultSet are in the following order:
      // 1 procedure_catalog (String) 
      // 2 procedure_schem (String)
      // 3 procedure_name (String) 4 reserved (null) 5 reserved (null) 6 reserved (null) 7 remarks (String) 8 procedure_type (short)
      // 9 specific_name (String)
      dbResult.setResult(resultSet);    
    }
    catch (SQLException sqle)
    {
      // The error paths return early, so the exit trace further down is written only on success.
      dbResult.setReturnCode(-12);
      dbResult.setExceptionCode(sqle);
      dbResult.setErrorMessage(sqle.getMessage());
      return dbResult;    
    }
    catch (Exception e)
    {      
      // Any failure other than an SQLException ends up here with -20, and its message is copied
      // into the result.
      dbResult.setReturnCode(-20);
      dbResult.setExceptionCode(e);
      dbResult.setErrorMessage(e.getMessage());
      return dbResult;              
    } 
    
    if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
      DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "describeSPJDBC()", dbResult);
     
    return dbResult;
  }
  
  /**
   * Has no Cloudscape implementation and returns null, so callers must handle a null result.
   */
  public DBAPIResult describeSP(String aFilter, int maxPacketsInCache)
  {
    return null;
  }
   
  public void describeSP(Object anObject, String aFilter) {}
    
  public DBAPIResult describeSPParametersJDBC(String aFilter)
  {
    if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
      DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "describeSPParametersJDBC()", new Object[] { aFilter});
    
    DBAPIResult dbResult = new DBAPIResult();
    
    // aFilter must be "schema.name". For example, "APP.MYPROC" gives schema APP and name MYPROC,
    // and any text after a second dot is ignored. These lines sit outside the try, so a filter
    // with no dot, or a null filter, throws out of the method instead of producing -20.
    StringTokenizer st = new StringTokenizer(aFilter, ".");
    String schema = st.nextToken();
    String name   = st.nextToken();
    
    try
    {
      DatabaseMetaData dbmd = myCon.getMetaData ();
      // Takes every parameter column of the named procedure. Schema and name are still patterns
      // here, so wildcard characters in them widen the match.
      ResultSet resultSet = dbmd.getProcedureColumns (null, schema, name, "%");
      
      // the DatabaseMetaData.getProcedureColumns(...) API returs a ResultSet
      // the following columns in the ResultSet:
      //  1. procedure catalog
      //  2. procedure schema
      //  3. procedure name
      //  4. column name
      //  5. column type
      //  6. column data type
      //  7. type name
      //  8. column size
      //  9. buffer length (reserved)
      // 10. decimal digits
      // 11. num prec radix
      // 12. nullable
      // 13. remarks
      // 14. column default (?)
      // 15. sql data type
      // 16. sql datetime sub
      // 17. char octet length
      // 18. ordinal position
      // 19. is nullable
      // 20. specific name (?)
      
      // return result containing ResultSet
      dbResult.setReturnCode(0);
      dbResult.setResult(resultSet);
    }
    catch (SQLException sqle)
    {
      dbResult.setReturnCode(-12);
      dbResult.setExceptionCode(sqle);
      dbResult.setErrorMessage(sqle.getMessage());
      return dbResult;    
    }
    catch (Exception e)
    {      
      dbResult.setReturnCode(-20);
      dbResult.setExceptionCode(e);
      dbResult.setErrorMessage(e.getMessage());
      return dbResult;              
    } 
    
    if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
      DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "describeSPParametersJDBC()", dbResult);
     
    return dbResult;
  }
    
  public DBAPIResult describeSPParameters(String aFilter, int maxPacketsInCache)
  {
    return null;
  }
 
  public void describeSPParameters(Object anObject, String aFilter) {}
 
  public DBAPIResult describeUDFJDBC(String aFilter)
  {
    return null;
  }
  
  public DBAPIResult describeUDF(String aFilter)  
  {
    return null;
  }

  public void describeUDF(Object anObject, String aFilter) {}

  public DBAPIResult describeUDFParametersJDBC(String aFilter)
  {
    return null;
  }

  public DBAPIResult describeUDFParameters(String aFilter) 
  {
    return null;
  }
    
  public void describeUDFParameters(Object anObject, String aFilter) {}
  
  /**
   * Checks the schema first, so if both schema and name are empty the code is -32. The lookup
   * narrows only by schema and name, so with overloaded procedures the first row returned supplies
   * the result, whatever the signature holds. Only SQLException is caught, so other exceptions
   * leave the method.
   */
  public DBAPIResult getSpecificSP(String aSchema, String aSPName, Vector parmSignature) 
  {
    if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
      DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "getSpecificSP()", new Object[] { aSchema, aSPName, parmSignature});

    DBAPIResult dbResult = new DBAPIResult();
    String rs = null;
    
    if ((aSchema != null) && (!aSchema.equals("")))
    {
      if ((aSPName != null) && (!aSPName.equals("")))
      {        
        // determine number of parameters
        int parmCount;
        
        if (parmSignature == null)
          parmCount = 0;
        else
          if (parmSignature.size() == -1)
            parmCount = 0;
          else
            parmCount = parmSignature.size();

        // execute SQL to determine specific name
        ResultSet resultSet = null;
        try
        {
          DatabaseMetaData dbmd = myCon.getMetaData ();
          resultSet = dbmd.getProcedures (null, aSchema, aSPName);
          
          if (resultSet.next())
          {
            // Column 3 of getProcedures is the procedure name. If no row matches, the result stays
            // null but the return code is still 0.
            rs = resultSet.getString(3);
          }
          
          dbResult.setReturnCode(0);
          dbResult.setResult(rs);
          resultSet.close();
        }
        catch (SQLException sqlex)
        {
          // Closes the ResultSet and ignores any failure from that close, so the error reported is
          // still the original SQL message.
          if (resultSet != null)
          {
            try { resultSet.close(); } catch (SQLException closeEx) {}
          }
          dbResult.setReturnCode(-12);
          dbResult.setErrorMessage(sqlex.getMessage());
          return dbResult;
        }
      }
      else
      {
        // -28 marks an empty or null routine name when the schema is present.
        dbResult.setReturnCode(-28);
        return dbResult;
      }
    }
    else
    {
      // -32 marks an empty or null schema. No database call is made.
      dbResult.setReturnCode(-32);
      return dbResult;
    }
    
    return dbResult;
  }
  
  public DBAPIResult getSpecificUDF(String aSchema, String aSPName, Vector parmSignature) 
  {
    return null;
  }
  
  public Routine loadSP(String name, String schema, String specificname)
  {
    return null;
  }
  
  public DBAPIResult getServerTimestamp(DB2Routine copyRoutine, Vector parmSignature, String routineType)
  {
    return null;
  }
}
