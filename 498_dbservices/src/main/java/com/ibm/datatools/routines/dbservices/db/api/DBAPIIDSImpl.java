/*
 * Resolves the specific name of an overloaded Informix procedure or function by comparing the
 * catalog's parameter types with a caller-supplied signature, and reads a routine's creation value
 * for timestamp checks. getSpecificSP and getSpecificUDF both go through getSpecificRoutine, which
 * picks one of two strategies. If the server version is at least 11 and the signature has
 * parameters, it reads one row per parameter from sysproccolumns and tracks the unmatched
 * positions in a BitSet for each specific name. Otherwise it reads one row per routine from
 * sysprocedures and hands the packed type list to parametersMatch. Results use code 0 for success,
 * -12 for SQL errors, -20 for other errors, -28 for an empty name and -32 for an empty owner. The
 * SAR methods are fixed-value stubs.
 */
package com.ibm.datatools.routines.dbservices.db.api;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * This is the implementation class for the database API for Informix.
 */

public class DBAPIIDSImpl extends DBAPIBasicImpl
{
  
  protected DBAPIIDSImpl(ConnectionInfo anObject, Connection con)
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
   * Owner is checked before the routine name. Both SQL paths use the same two bound values: owner
   * first, then routine name.
   */
  protected DBAPIResult getSpecificRoutine(String anOwner, String aRoutineName, Vector parmSignature, boolean isproc)
  {
    if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
      DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "getSpecificRoutine()", new Object[]{anOwner, aRoutineName, parmSignature, Boolean.valueOf(isproc)});
    
    DBAPIResult dbResult = null;
    
    if ((anOwner != null) && (!anOwner.equals("")))
    {
      if ((aRoutineName != null) && (!aRoutineName.equals("")))
      {
        PreparedStatement statement = null;
 
        // determine number of parameters
        int parmCount;
        
        if (parmSignature == null)
          parmCount = 0;
        else
          if (parmSignature.size() == -1)
          parmCount = 0;
        else
          parmCount = parmSignature.size();
        
        
        // The version read from the connection info decides between the per-column query and the
        // packed-list query.
        DB2Version version = DB2Version.getSharedInstance(this.myConInfo);
        
        try
        {
          HashMap<String, BitSet> procflags = null; 
          ReuseStringBuffer sql = ReuseStringBuffer.getBuffer(512);
          
          // The per-parameter query needs at least one parameter. With zero parameters, the
          // packed-list query below is used even on newer servers.
          if ((parmCount > 0) && version.isAtLeast(11))
          {
            sql.append("SELECT P.specificname, P.numargs, C.paramid, ");
            // The fourth column is read as text and compared, position by position, with the
            // signature entry at the same paramid.
            sql.append("informix.schema_coltypename(C.paramtype, 0) ");
            sql.append("FROM informix.sysproccolumns C, informix.sysprocedures P ");
            sql.append("WHERE P.procid = C.procid ");
            sql.append("AND P.owner = ? AND P.procname = ? ");
            if (isproc)
            {
              // isproc 't' selects procedures and 'f' selects functions, so an SP lookup never
              // matches a UDF of the same name.
              sql.append("AND isproc = 't' ");
            }
            else
            {
              sql.append("AND isproc = 'f' ");
            }
            // The ordering keeps each routine's parameters together in paramid order. The matching
            // below is keyed by specific name, so it does not depend on this order.
            sql.append("ORDER BY P.procid, C.paramid");
       
            // Maps each candidate specific name to the set of parameter positions that have not
            // matched yet. It is created only on this path.
            procflags = new HashMap<String, BitSet>();
          }
          else
          {
            // The cast returns the whole parameter type list as a single string of up to 4096
            // characters, which parametersMatch then tokenizes.
            sql.append("SELECT specificname, numargs, paramtypes::LVARCHAR(4096) ");
            sql.append("FROM informix.sysprocedures ");
            sql.append("WHERE owner = ? AND procname = ? ");
            if (isproc)
            {
              sql.append("AND isproc = 't'");
            }
            else
            {
              sql.append("AND isproc = 'f'");
            }
          }
          
          // execute SQL statement
          statement = myCon.prepareStatement(ReuseStringBuffer.toString(sql));
          statement.setString(1, anOwner);
          statement.setString(2, aRoutineName);
          
          ResultSet resultSet = JdbcUtil.executePreparedSQL(statement);
          
          String specificName = null;
          String paramType = null;
          
          // Repeats the query's condition so that rows are read in the same shape the query
          // produced.
          if ((parmCount > 0) && version.isAtLeast(11))
          {
            while (resultSet.next())
            {
              specificName = resultSet.getString(1);
              if (specificName != null) {
                // Trimming strips surrounding blanks, so map keys and the returned name carry no
                // padding.
                specificName = specificName.trim();
              }
              
              if (specificName != null)
              {
                int numargs = resultSet.getInt(2);
                int paramid = resultSet.getInt(3);
                paramType = resultSet.getString(4);
                
                if (paramType != null) {
                  paramType = paramType.trim();
                }
                
                // Only routines whose argument count equals the signature length are tracked.
                if ((specificName != null) && (numargs == parmCount) && (paramType != null))
                {
                  BitSet pbits = (BitSet)procflags.get(specificName);
                  if (pbits == null)
                  {
                    // Every position starts as unmatched (bit set) and is cleared when its type
                    // matches. For example, with a signature of [INTEGER, CHAR], bits 0 and 1
                    // start set. Rows with paramid 0 INTEGER and paramid 1 CHAR clear both bits,
                    // so that name qualifies; a routine with DECIMAL at paramid 1 keeps bit 1 set
                    // and is rejected.
                    pbits = new BitSet(parmCount);
                    
                    pbits.set(0, parmCount, true);
                    procflags.put(specificName, pbits);
                  }
                  
                  // paramid indexes parmSignature directly, so it must lie between 0 and
                  // parmCount-1. An index outside that range throws inside the try and becomes
                  // -20.
                  if (JdbcUtil.isSameType(paramType, (String)parmSignature.elementAt(paramid)))
                  {
                    pbits.set(paramid, false);
                  }
                }
              }
            }
            
            boolean found = false;
            specificName = null;
            // Returns the first name whose bits are all cleared. HashMap iteration order is
            // unspecified, so if two routines both qualify, either one may come back. If none
            // qualifies, specificName ends up null.
            Iterator b = procflags.keySet().iterator();
            while ((!found) && (b.hasNext()))
            {
              specificName = (String)b.next();
              BitSet pbits = (BitSet)procflags.get(specificName);
              if (pbits.cardinality() == 0) {
                break;
              }
              
              specificName = null;
            }
          }
          else
          {
            while (resultSet.next())
            {
              specificName = resultSet.getString(1);
              int numargs = resultSet.getInt(2);
              paramType = resultSet.getString(3);
     
              // The checks short-circuit, so parametersMatch runs only for rows that have a name
              // and the right argument count. The first row that fully matches stops the loop.
              if ((specificName == null) ||
                (numargs != parmCount) ||
                (!parametersMatch(paramType, parmSignature)))
              {
                specificName = null;
              }
              else
              {
                break;
              }

            }
          }
          // If nothing matches, the return code is still 0, with a null result and a null specific
          // name.
          dbResult = new DBAPIResult();
          dbResult.setReturnCode(0);
          dbResult.setResult(specificName);
          dbResult.setSpecificName(specificName);
        } 
        catch (SQLException sqlex)
        {
          dbResult = new DBAPIResult();
          dbResult.setReturnCode(-12);
          dbResult.setErrorMessage(sqlex.getMessage());
          // The catch paths return before the exit trace, but the finally block still closes the
          // statement.
          return dbResult;
        }
        catch (Exception ex)
        {
          dbResult = new DBAPIResult();
          dbResult.setReturnCode(-20);
          dbResult.setErrorMessage(ex.getMessage());
          return dbResult;
        }
        finally
        {
          if (statement != null) try
          {
            statement.close();
          }
          catch (SQLException e) {}
        }
      }
      else
      {
        dbResult = new DBAPIResult();
        dbResult.setReturnCode(-28);
      }
    }
    else
    {
      dbResult = new DBAPIResult();
      dbResult.setReturnCode(-32);
    }
   
    if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
      DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "getSpecificRoutine()", dbResult);
   
    return dbResult;
  }
  
  /*
   * Given the space-delimited list of parm type names in a row from
   * informix.sysprocedures and a vector containing the array of parm type
   * names for the procedure being searched for, uppercase and tokenize the
   * parm names in the row and compare sequentially to see if they are the
   * same. 
   */
  protected boolean parametersMatch(String paramTypes, Vector parmSignature)
  {
    StringTokenizer st = new StringTokenizer(paramTypes, ", ", false);
    
    int p = 0;
    while (st.hasMoreTokens())
    {
      String token = st.nextToken();
      if ((token.equalsIgnoreCase("in")) || (token.equalsIgnoreCase("out")) || (token.equalsIgnoreCase("inout")))
      {
         //  skip parameter direction modifiers
      }
      else if (!JdbcUtil.isSameType(token.toUpperCase(), (String)parmSignature.elementAt(p++)))
      {
        return false;
      }
    }
    return true;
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
   * copyRoutine and its schema are dereferenced before any check and outside the try, so null
   * values throw instead of giving -32.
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
        
        // "PROCEDURE" maps to the catalog flag 't'. Any other value, including null, maps to 'f'.
        if ("PROCEDURE".equals(routineType))
      	  routineType = "t" ;
        else
        	routineType = "f";
        try
        {
          // Narrows by owner, name, argument count and the procedure flag. Because of the inner
          // join, a routine with no rows in sysproccolumns returns nothing, and the result is
          // null.
          String sql = "SELECT C.CREATED FROM informix.sysproccolumns C, informix.sysprocedures P " +
                 "WHERE P.procid = C.procid AND P.owner = ? AND P.procname = ? AND P.numargs = ? AND P.isproc=?  " ;
          
          // execute SQL statement
          statement = myCon.prepareStatement(sql);
          statement.setString(1, aOwner);
          statement.setString(2, aRoutineName);
          // The signature's size is bound as numargs, so a null signature looks for routines with
          // zero arguments.
          statement.setInt(3, parmCount);
          statement.setString(4, routineType);
          
          ResultSet resultSet = JdbcUtil.executePreparedSQL(statement);
          
          if (resultSet.next())
          {
            rs = resultSet.getString(1);
            // The statement is also closed in the finally block. With no row, rs stays null and
            // the return code is still 0.
            statement.close();
          }
   
          dbAPIResult = new DBAPIResult();
          dbAPIResult.setReturnCode(0);
          dbAPIResult.setResult(rs);
          // The same CREATED text, or null, is stored both as the result and as the server
          // timestamp.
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
          // Closes the statement on every path and swallows any failure from that close.
          if (statement != null) try
          {
            statement.close();
          }
          catch (SQLException e) {}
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
   
    // No branch returns early, so every outcome is traced on exit.
    if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
      DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "getServerTimestamp", dbAPIResult);
   
    return dbAPIResult;
  }
}
