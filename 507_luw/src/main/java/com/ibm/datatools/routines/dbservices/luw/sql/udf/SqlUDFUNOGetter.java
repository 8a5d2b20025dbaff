/*
 * Fetches the body of an SQL user-defined function by reusing the procedure getter's
 * query-and-report flow. It overrides only the query text and the parameter binding so they read
 * sysibm.sysfunctions instead of the procedure catalog, and it sets its own routine type label.
 */
package com.ibm.datatools.routines.dbservices.luw.sql.udf;

import com.ibm.datatools.routines.core.util.SQLAttribute;
import com.ibm.datatools.routines.dbservices.luw.sql.sp.SqlSPUNOGetter;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class SqlUDFUNOGetter extends SqlSPUNOGetter
{
  //----------------------------------------------------------------------------
  //super class: SqlSPUNOGetter
  //----------------------------------------------------------------------------

  public SqlUDFUNOGetter(ConnectionInfo myInfo,
                         DB2Routine aUDF) throws Exception
  {
    super(myInfo, aUDF);
    routineType = "MSG_UDF";
  }

  protected String genGetSource()
  {
 
    StringBuffer buff = new StringBuffer();
    
    // One query serves every server version, unlike the parent, which picks its catalog table by
    // DB2 version.
    buff.append("select body from sysibm.sysfunctions");
    buff.append(" where specific = ?");
    buff.append(" and schema = ?");
      
    return buff.toString();
  }

  protected void setParameters(PreparedStatement st) throws SQLException
  {
    // The schema defaults to an empty string when the routine has no schema, and its plain name is
    // used as-is rather than being converted like the parent's.
    String schemaName = "";
    if (myRtn.getSchema() != null)
      schemaName = myRtn.getSchema().getName();
    SQLAttribute ssatt = new SQLAttribute(myRtn, myConnectionInfo);
    String spc = (String) ssatt.getAttributeValue(1);//no need to get any delim.
    // The specific name binds to "specific" and the schema to "schema", in the order of the
    // placeholders in genGetSource.
    st.setString(1, spc);
    st.setString(2, schemaName);
  }
  

}
