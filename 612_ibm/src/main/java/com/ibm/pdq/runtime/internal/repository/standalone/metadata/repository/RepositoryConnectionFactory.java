/*
 * Opens JDBC connections to the repository from a properties stream, a ConnectionProperties object
 * or a ConnectionDescriptor. Each path records the database type in the static DataAccessFactory
 * state: DB2 if the driver class name contains "DB2" in any case, and Derby otherwise. Code that
 * runs later reads that state, so the latest call here decides it. Each path adds
 * "retrieveMessagesFromServerOnGetMessage=true" to the user and password unless the URL already
 * names that property. The descriptor path can use DB2Driver directly and checks Informix URLs.
 */
package com.ibm.pdq.runtime.internal.repository.standalone.metadata.repository;

import com.ibm.db2.jcc.DB2Driver;
import com.ibm.pdq.runtime.internal.repository.manager.ConnectionManager;
import com.ibm.pdq.runtime.internal.repository.metadata.loader.dataAccess.DataAccessFactory;
import com.ibm.pdq.runtime.internal.resources.Messages;
import com.ibm.pdq.tools.internal.repository.ConnectionDescriptor;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public class RepositoryConnectionFactory {
    /**
     * Get the database connection from a properties stream
     * @param connectionPropertiesStream Connection properties stream
     * @return database connection
     * @throws RepositoryConnectionException if the properties cannot be loaded or the connection fails
     */
    public static Connection getConnection(InputStream connectionPropertiesStream)
    throws RepositoryConnectionException
    {
      // Load the database connection properties and get the connection
      ConnectionProperties properties = new ConnectionProperties();
      Connection connection = null;
      try {
        // Any exception from loading the properties or connecting is wrapped in a
        // RepositoryConnectionException, including the RuntimeException thrown when the driver
        // cannot be loaded.
        properties.load( connectionPropertiesStream);
        connection = getConnection(properties);
      } catch (Exception e) {
        throw new RepositoryConnectionException(e);
      } 
      return connection;
    }

    /**
     * Instantiates DB2Driver and calls connect on it, so DriverManager and Class.forName are not
     * used on this path.
     */
    private static Connection getDB2Connection(String userid, String password, String url)
            throws RepositoryConnectionException {
        Connection connection;
        try {
            DB2Driver driver = new DB2Driver();

            Properties driverProperties = new Properties();
            driverProperties.put("user", userid);
            driverProperties.put("password", password);
            
            // The property is added only when the URL does not already mention it, so a value set
            // in the URL stays in charge.
            if (url != null && !url.contains("retrieveMessagesFromServerOnGetMessage")) {
                driverProperties.put("retrieveMessagesFromServerOnGetMessage", "true");
            }
           connection = driver.connect(url, driverProperties);
            return connection;
        } catch (SQLException e) {
            throw new RepositoryConnectionException(e);
        }
    }

    public static Connection getConnection(ConnectionDescriptor connectionDescriptor)
            throws RepositoryConnectionException {
        String driverClass = connectionDescriptor.getDriverClass();
        String userid = connectionDescriptor.getUsername();
        String password = connectionDescriptor.getPassword();
        String url = connectionDescriptor.getUrl();

        // The type is set before any connection attempt, so it changes even if loading the driver
        // or connecting fails.
        if (driverClass.toUpperCase().contains("DB2")) {
            DataAccessFactory.setDbType(DataAccessFactory.DBType.DB2);
        } else {
            DataAccessFactory.setDbType(DataAccessFactory.DBType.Derby);
        }
        // Using the DB2 driver directly needs both the descriptor flag and a DB2 type. A non-DB2
        // driver class always goes through DriverManager.
        if(connectionDescriptor.isUseDB2DriverDirectly() && (DataAccessFactory.getDbType() == DataAccessFactory.DBType.DB2)) {
             return getDB2Connection(userid, password, url);
        }
        try {
            // Loading and instantiating the class lets the driver register with DriverManager. A
            // failure here surfaces as an unchecked RuntimeException, not
            // RepositoryConnectionException.
            Class.forName(driverClass).newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Unable to load the driver. Message " + e.getMessage());
        }

        Properties driverProperties = new Properties();
        driverProperties.put("user", userid);
        driverProperties.put("password", password);
        // Unlike the ConnectionProperties path, this path does not add
        // emulateParameterMetaDataForZCalls.
        if (url != null && !url.contains("retrieveMessagesFromServerOnGetMessage")) {
            driverProperties.put("retrieveMessagesFromServerOnGetMessage", "true");
        }
        
        Connection connection = null; 
        try {
            connection = DriverManager.getConnection( url, 
                                                     driverProperties);

            ConnectionManager.ConnectionType ct = ConnectionManager.getConnectionType( connection);
            if (ConnectionManager.ConnectionType.Informix.equals( ct))
            {
                // Informix URLs must enable delimited identifiers; reject the connection otherwise
                String urlUC = url.toUpperCase(); 
              
                
                // The check ignores case because the URL is upper-cased, so "delimident=true" and
                // "DELIMIDENT=Y" both pass.
                if (!(urlUC.contains( "DELIMIDENT=Y") || urlUC.contains( "DELIMIDENT=TRUE")))
                {
                    // The connection is closed before throwing, and the exception carries no
                    // cause.
                    connection.close();
                    String message = Messages.getText("ERR_MANAGEREPOSITORY_INFORMIX_URL_MISSING_DELIMIDENT");
                    throw new RepositoryConnectionException( message, null);    
                }
            }
        } catch (SQLException e) {
            throw new RepositoryConnectionException(e);
        }
        return connection;
    }

    /**
     * Get the JDBC connection and determine the database type 
     * @param connectionProperties connection properties
     * @return database connection
     * @throws RepositoryConnectionException if the connection fails
     */
    public static Connection getConnection(ConnectionProperties connectionProperties) 
    throws RepositoryConnectionException 
    {    
      String driverClass = connectionProperties.getProperty( ConnectionProperties.DRIVER_CLASS_KEY);
      String userid = connectionProperties.getProperty(ConnectionProperties.USERID_KEY);
      String password = connectionProperties.getProperty(ConnectionProperties.PASSWORD_KEY);
      String url = connectionProperties.getProperty(ConnectionProperties.URL_KEY);
      
      
      try
      {
        // Here the driver is loaded before the database type is set, so a driver that cannot load
        // leaves the type unchanged.
        Class.forName(driverClass).newInstance();
      }
      catch (Exception e)
      {
        throw new RuntimeException( "Unable to load the driver. Message " + e.getMessage());
      }
        
      // Set the data base type 
      if(driverClass.toUpperCase().contains("DB2")) {
        DataAccessFactory.setDbType(DataAccessFactory.DBType.DB2);
      }
      else {
      	DataAccessFactory.setDbType(DataAccessFactory.DBType.Derby);
      }
        
      Properties driverProperties = new Properties();
      driverProperties.put("user", userid);
      driverProperties.put("password", password);       
      // This path adds emulateParameterMetaDataForZCalls=1 unless the URL already names it. The
      // descriptor paths do not.
      if(url != null && !url.contains("emulateParameterMetaDataForZCalls")) {
          driverProperties.put("emulateParameterMetaDataForZCalls", "1");
      }
      if (url != null && !url.contains("retrieveMessagesFromServerOnGetMessage")) {
         driverProperties.put("retrieveMessagesFromServerOnGetMessage", "true");
      }
      
      Connection connection = null; 
      try 
      {
        connection = DriverManager.getConnection( url, 
                                                  driverProperties);

      } 
      catch (SQLException e) 
      {
        throw new RepositoryConnectionException(e);
      }
      return connection;
    }     
}
