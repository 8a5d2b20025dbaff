package com.ibm.cac.cacjdbctest;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Vector;

/**
 * A connection of the sample's connection pool, with its cache of statements (numbered from 1 in the
 * order they were added).
 */
public class CacTestPooledConnection
{
   private final Connection connection;

   private final Driver driver;

   private final Vector<CacTestCachedStatement> statementCache = new Vector<CacTestCachedStatement>();

   /** Opens a connection to the data source of the URL. */
   public CacTestPooledConnection(String url, String userID, String password)
      throws SQLException
   {
      connection = DriverManager.getConnection(url, userID, password);
      driver = DriverManager.getDriver(url);
   }

   /** The driver that made the connection. */
   public Driver getDriver()
   {
      return driver;
   }

   public Connection getConnection()
   {
      return connection;
   }

   /** Adds a statement to the cache. */
   public void CreateStatement(int category, String sql, PreparedStatement statement)
   {
      statementCache.addElement(new CacTestCachedStatement(category, statement));
   }

   public int getStatementCacheSize()
   {
      return statementCache.size();
   }

   /** The cached statement of the number (from 1); null for 0 or a number past the cache. */
   public CacTestCachedStatement getStatementCache(int statementID)
   {
      if (statementID < 1 || statementID > statementCache.size())
      {
         return null;
      }
      return statementCache.elementAt(statementID - 1);
   }

   /** Empties the cache (the statements are closed by the caller). */
   public void ClearSatementCache()
   {
      statementCache.removeAllElements();
   }
}
