package com.ibm.datatools.perf.repository.api.connection.service.impl;

/**
 * This class does a couple of very specific things the way that the Repository API's connection service needs
 * it, so these methods probably don't fit anywhere else.
 */
public class RSConnectionServiceUtils
{
   private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n5724-Y94\n Copyright IBM Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
         "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp."; //$NON-NLS-1$

   /**
    * Compares two objects for equality; two <code>null</code> values are considered equal.
    */
   public static boolean nullSafeEquals(Object object1, Object object2)
   {
      // Both null counts as equal, exactly one null as unequal, and otherwise equals() of the
      // first object decides.
      if (object1 == null && object2 == null)
      {
         return true;
      }
      if (object1 == null || object2 == null)
      {
         return false;
      }

      return object1.equals(object2);
   }

   /**
    * Creates a DB2 JDBC connection URL for the supplied target DB.
    * 
    * @param serverName
    *           The server name, or name of the DB2 instance. May be <code>null</code>.
    * @param databaseName
    *           The database name. Must not be <code>null</code>.
    * @param portNumber
    *           The remote server port number. May be <code>null</code>.
    * @return The JDBC connection URL. The port number is only part of the URL if it is neither <code>null</code> nor <code>0</code>.
    */
   public static String getJDBCConnectionURL(String serverName, String databaseName, Integer portNumber)
   {
      if (databaseName == null)
      {
         throw new IllegalArgumentException("the database name must not be null"); //$NON-NLS-1$
      }
      
      StringBuffer buf = new StringBuffer("jdbc:db2:"); //$NON-NLS-1$
      
      // Without a server name, the URL has no "//host" part and names only the database, which
      // targets a local catalog entry.
      if (serverName != null)
      {
         buf.append("//"); //$NON-NLS-1$
         buf.append(serverName);
      }

      // A port of 0 counts as no port. A port given without a server still yields ":port/", for
      // example "jdbc:db2::50000/DB".
      if (portNumber != null && portNumber.intValue() != 0)
      {
         buf.append(':');
         buf.append(portNumber);
         buf.append('/');
      }
      else if (serverName != null)
      {
         buf.append('/');
      }

      buf.append(databaseName);

      return buf.toString();
   }

   /**
    * Checks that the provided connection information is consistent.
    * 
    * @param serverName
    *           The server name, or name of the DB2 instance. May be <code>null</code>.
    * @param databaseName
    *           The database name. Must not be <code>null</code>.
    * @param portNumber
    *           The remote server port number. May be <code>null</code>.
    * @param userName
    *           The user name. May be <code>null</code>.
    * @param password
    *           The password. May be <code>null</code>.
    * @throws IllegalArgumentException
    *            If the database name is <code>null</code>, if server name and port number are set without user name and password, or if
    *            only one of user name and password is set.
    */
   public static void checkConnectionInformation(String serverName, String databaseName, Integer portNumber, String userName, String password)
   {
      if (databaseName == null)
      {
         throw new IllegalArgumentException("The database name must no be null."); //$NON-NLS-1$
      }
      // This applies only when both server and port are present. A server alone or a port alone
      // needs no credentials.
      if (portNumber != null && serverName != null && (password == null || userName == null))
      {
         throw new IllegalArgumentException("user name and password must not be null for type 4 connections."); //$NON-NLS-1$
      }
      // The user name and password must be set or absent together. For example, a user name with a
      // null password is rejected even for a local connection.
      if ((userName == null && password != null) || (userName != null && password == null))
      {
         throw new IllegalArgumentException("user name and password must either both be set or both be null"); //$NON-NLS-1$
      }
   }

   /**
    * @return <code>true</code> if the provided parameters meet the minimum requirements to in fact build a type 4 JDBC connection to a remote DB.
    *         <code>false</code> may still indicate that a connection is possible (e.g. as a type 2 connection).
    * @param serverName
    *           The server name, or name of the DB2 instance. May be <code>null</code>.
    * @param databaseName
    *           The database name. Must not be <code>null</code>.
    * @param portNumber
    *           The remote server port number. May be <code>null</code>.
    * @param userName
    *           The user name. May be <code>null</code>.
    * @param password
    *           The user's password to authenticate with. May be <code>null</code>.
    * @throws IllegalArgumentException
    *            If the supplied parameters are inconsistent, see {@link #checkConnectionInformation(String, String, Integer, String, String)}.
    */
   public static boolean isType4ConnectionPossible(String serverName, String databaseName, Integer portNumber, String userName, String password)
   {
      // Validation runs first, so inconsistent input throws here instead of returning false.
      checkConnectionInformation(serverName, databaseName, portNumber, userName, password);

      // type 4
      if (portNumber != null && serverName != null && password != null && userName != null)
      {
         return true;
      }

      return false;
   }
}
