package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * DB2 SQL accessing class.
 */
class DVNDADB2Access {
  
  private ApgResultSet apgRs;
 
  DVNDADB2Access()
  {
    
  }
  
  /**
   * Capsulate the call of ApgResultSet.getSQLResult
   * @param sql
   * @return
   * @throws DVNDAException
   */
  ResultSet executeQuery(String sql) throws DVNDAException
  {
	  // Delegates to the result set holder set through setApgRs; calling this before setApgRs
	  // leaves apgRs null.
	  return apgRs.getSQLResult(sql); 
  }
  
  void setApgRs(ApgResultSet rs)
  {
   apgRs = rs;   
  }
  

  
  /**
   * Returns the given timestamp as string, replacing colons with dots and spaces with dashes.
   * @param timestamp java.sql.Timestamp object
   * @return
   */
  static String getTimestampString(Timestamp timestamp ) {
    String time = timestamp.toString();
    return time.replace( ':', '.' ).replace(' ', '-');
    
  }
  
  
  
  /**
   * Close the specified result set.
   * @param rs
   * @throws DVNDAException
   */
  static void closeResultSet( ResultSet rs) 
       throws DVNDAException
  {
    try 
    {
      // A null result set is accepted and ignored, so callers may pass one that was never opened.
      if (rs != null)
        rs.close();
    } 
    catch (SQLException ex) {
      // The SQL error code and message are carried into the exception argument as a single string.
      String[] args = {"SQLCODE=" + ex.getErrorCode() +" "+  ex.getMessage()};
      throw new DVNDAException(  101005, args);
    }

  }

}
