/*
 * Fetches the stored source text of an SQL stored procedure from the DB2 catalog and posts it as a
 * final message. getSource builds the query with genGetSource, binds it with setParameters, runs
 * it and reads the first column of the first row. Subclasses override just those two hooks to
 * query a different catalog table. The shared connection myCon is committed after every attempt,
 * whether or not the query succeeded.
 */
package com.ibm.datatools.routines.dbservices.luw.sql.sp;

import com.ibm.datatools.routines.core.util.SQLAttribute;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.makers.BasicGetter;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class SqlSPUNOGetter extends BasicGetter
{
  //----------------------------------------------------------------------------
  //super class: BasicGetter
  //----------------------------------------------------------------------------

  public SqlSPUNOGetter(ConnectionInfo myInfo, DB2Routine aSP) throws Exception
  {
    super(myInfo, aSP);
  }

  protected void getSource()
    throws SQLException
  {
    String source = "";
    PreparedStatement st = null;
    ResultSet rs = null;

    String sqlSource = genGetSource();

    try
    {
      st = myCon.prepareStatement(sqlSource);
      setParameters(st);
      rs = st.executeQuery();

      // Only the first row is read. With no row, a level-4 final message with no source text is
      // posted instead, and source stays empty.
      if (rs.next())
      {
        source = rs.getString(1);
        getServices().putFinalMessage(2, 
                                      NLS.bind(DbServicesMessages.MSG_INFO_55,
                                      msgsubs),
                                      false, null, source);
      }
      else
        getServices().putFinalMessage(4, 
                                      NLS.bind(DbServicesMessages.MSG_INFO_57,
                                      msgsubs),
                                      false, null, null);
    }
    finally
    {
      if (rs != null)
        rs.close();
      if (st != null)
        st.close();
      // The commit ends the transaction opened by the query. A commit failure is swallowed, so it
      // cannot replace an exception already thrown by the query.
      try //always end a transaction.
      {
        myCon.commit();
      }
      catch (SQLException sqed)
      {
        //ignore this, exception may be thrown.
      }
    }
  }

  protected String genGetSource()
  {
    String sysTable = null;
    String schemaCol = null;
    //for version 7 and earlier
    if (myDB2Version.isAtMost(7))
    {
      sysTable = "sysprocedures ";
      schemaCol = "procschema ";
    }
    //for version 8 and up
    else
    {
      sysTable = "sysroutines ";
      schemaCol = "routineschema ";
    }
    
    // For version 8 this yields "select text from sysibm.sysroutines where specificname = ? and
    // routineschema  = ?", whose two placeholders setParameters fills in order.
    StringBuffer buff = new StringBuffer("select text from sysibm.");
    buff.append(sysTable)
    .append("where specificname = ? and ")
    .append(schemaCol)
    .append(" = ?");
      
    return buff.toString();
  }
  
  protected void setParameters(PreparedStatement st) throws SQLException
  {
    // The schema name is converted using the connection's delimiter and platform. Parameter 1 is
    // the specific name taken from attribute 1, and parameter 2 is the schema; this order must
    // match genGetSource.
    String schemaName = APIUtil.convertSchemaName(myRtn, getMyDelim(), getMyPlatf());
    SQLAttribute ssatt = new SQLAttribute(myRtn, myConnectionInfo);
    String sp = (String) ssatt.getAttributeValue(1);
    st.setString(1, sp);
    st.setString(2, schemaName);
  }
}
