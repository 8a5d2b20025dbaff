/*
 * Declares what every SQL executor offers: closing, a warnings list, and getting or swapping its
 * JDBC connection.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.util.List;

/**
 * Interface for SQL executors.
 * 
 */
public interface SQLExecutor
{
  /**
   * return conn.
   * @return Connection.
   */
  public Connection getConnection();

  public void close();

  /**
   * The factory calls this when it hands out a pooled or newly created executor.
   */
  public void setConnection(Connection conn);
  
  public List getWarnings();
  
  public void addWarning(OSCMessage msg);

}
