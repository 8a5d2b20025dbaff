package com.ibm.cac.jdbc;

import java.io.PrintWriter;
import java.io.Serializable;
import java.sql.SQLException;
import java.util.Properties;

import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;

/**
 * This class implements the JDBC ConnectionPoolDataSource interface as
 * described in javax.sql.ConnectionPoolDataSource. This interface is assumed
 * to be used in a JDBC implementation such as a JNDI naming or directory
 * service. That implementation will be responsible for pooling connections.
 * <p>
 * Java Naming and Directory Interface (JNDI) is an API standard for
 * accessing multiple naming and directory services, which are used to
 * store information used by Java programs, such as JDBC Drivers for
 * connection to databases. Java programs can register their drivers with
 * a JNDI Database, thereby giving the ability to reference objects by
 * name instead of location (server, port, database name) within the program
 * while the JNDI database can keep the location of the data object within
 * its database. If a location of a database management system changes, that
 * information can be changed at the JNDI level while the objects name in the
 * program remains the same.
 *
 * @see DataSource
 * @see PooledConnection
 */
public class ConnectionPoolDataSource implements javax.sql.ConnectionPoolDataSource,
Referenceable, Serializable {
  /** Driver class for connecting to server through JDBC. */
  protected Driver dx = null;

  /** Name on the server. */
  protected String serverName = null;

  /** Database name or subsystem. */
  protected String databaseName = null;

  /** The port number used to connect through TCP/IP. */
  protected String port = null;

  /** User name for Host. */
  protected String user = null;

  /** Password for Host. */
  protected String password = null;

  /** Description of the DataSource. */
  private String description = null;

  /** Name of the data source. */
  private String dataSourceName = null;

  /** Connection Url */
  private String url = null;

  /** Used for converting between Java AscII and EBCDIC */
  public String codepageName = null;

  /**
   * All fields start as null. At least a database, server and port, or a full URL, must be set
   * before a connection is requested.
   */
  public ConnectionPoolDataSource() {
  	super();
  }

  /**
   * Get the name of the codepage to use for converting between Java AscII
   * and EBCDIC.
   *
   * @return a String containing the name of the codepage.
   * @see #setCodepageName
   */
  public String getCodepage() {
  	// Same value as getCodepageName; both names read and write one field.
  	return codepageName;
  }

  /**
   * Get the name of the codepage to use for converting between Java AscII
   * and EBCDIC.
   *
   * @return the name of the codepage.
   * @see #setCodepageName
   */
  public String getCodepageName() {
  	return codepageName;
  }

  /**
   * Get the database name for which a connection is being requested.
   *
   * @return the database name for the connection.
   * @see #setDatabaseName
   */
  public String getDatabaseName() {
  	return databaseName;
  }

  /**
   * Get the name of the data source.
   *
   * @return the data source name.
   * @see #setDataSourceName
   */
  public String getDataSourceName() {
  	return dataSourceName;
  }

  /**
   * Get the description of the data source.
   *
   * @return a description of the data source.
   * @see #setDescription
   */
  public String getDescription() {
  	return description;
  }

  /**
   * Get the maximum length, in seconds, that this data source can wait to
   * connect to a database. Zero is the default time to wait (no timeout).
   *
   * @return 0, zero is the default time to wait.
   * @see #setLoginTimeout
   */
  public int getLoginTimeout()
  throws SQLException {
  	// The timeout is always reported as zero because setLoginTimeout keeps no value.
  	return 0;
  }

  /**
   * Get the log writer for this connection. The driver manager and data
   * source class have independent logging and tracing functions.
   *
   * @return null, driver manager and data source have unrelated tracing functions.
   * @see #setLogWriter
   */
  public PrintWriter getLogWriter()
  throws SQLException {
  	// Always null, because setLogWriter keeps no writer.
  	return null;
  }

  /**
   * Get the password used to connect to the database.
   *
   * @return a String containing the password for the database.
   * @see #setPassword
   */
  public String getPassword() {
  	return password;
  }

  /**
   * Get a PooledConnection to connect to the data source and will be
   * pooled by the JDBC services.
   *
   * @return A connection to the data source that will be pooled.
   * @throws SQLException
   */
  public javax.sql.PooledConnection getPooledConnection()
  throws SQLException {
  	System.err.println("Entered getPooledConnection .....");
  	Connection physicalConnection = null;
  	PooledConnection pooledCon = null;
  	// One Driver is created lazily and kept for later calls. Any failure while building it is
  	// rethrown as an SQLException carrying only the message.
  	if (dx == null) {
  		try {
  			dx = new Driver();
  		} catch (Exception e) {
  			throw new SQLException(e.getMessage());
  		}
  	}
  	Properties props = null;

  	// Build the url of the getConnection method from the values in the
  	// DataSource
  	String constructedUrl = url;
  	// With no explicit URL the form is jdbc:cac:<database>:tcp/<server>/<port>, e.g. databaseName
  	// "SAMP", serverName "host1", port "9087" give "jdbc:cac:SAMP:tcp/host1/9087". Null fields are
  	// appended as the text "null".
  	if (url == null) {
  		StringBuffer temp =
  				new StringBuffer("jdbc:cac:").append(databaseName).append(":tcp").append(
				"/").append(serverName).append("/").append(port);
  		constructedUrl = temp.toString();
  	}
  	// A codepage suffix is added only to a URL built here; an explicit URL set through setURL is
  	// passed unchanged, so any codepage for it must already be in that string.
  	if ((url == null) && (codepageName != null)) {
  		StringBuffer temp =
  				new StringBuffer(constructedUrl).append(":CODEPAGE=").append(
				codepageName);
  		constructedUrl = temp.toString();
  	}

  	// Create the properties with the user name and password
  	// attached if necessary
  	if ((user == null) && (password == null))
  		props = null;
  	else {
  		props = new Properties();
  		if (user != null)
  			props.setProperty(dx.szUserID, user);
  		if (password != null)
  			props.setProperty(dx.szUserPassword, password);
  	}

  	// Get the connection then pool it
  	physicalConnection = (Connection) dx.connect(constructedUrl, props);
  	if (physicalConnection != null)
  		pooledCon = new PooledConnection(physicalConnection);
  	return pooledCon;
  }

  /**
   * Get a PooledConnection to connect to the data source and will be
   * pooled by the JDBC services.
   *
   * @return A connection to the data source that will be pooled.
   * @throws SQLException
   */
  public javax.sql.PooledConnection getPooledConnection(String userid,
		  String pwd)
  throws SQLException {
  	System.err.println("Entered getPooledConnection .....111");
  	Connection physicalConnection = null;
  	PooledConnection pooledCon = null;
  	if (dx == null) {
  		try {
  			dx = new Driver();
  		} catch (Exception e) {
  			throw new SQLException(e.getMessage());
  		}
  	}
  	Properties props = null;

  	// Build the url of the getConnection method from the values in the
  	// DataSource
  	String constructedUrl = url;
  	// The URL is built the same way as in the no-argument form, so a change to one should be made
  	// to both.
  	if (url == null) {
  		StringBuffer temp =
  				new StringBuffer("jdbc:cac:").append(databaseName).append(":tcp").append(
				"/").append(serverName).append("/").append(port);
  		constructedUrl = temp.toString();
  	}
  	System.out.println(new StringBuffer("URL ").append(url).append("codePageName").append(
			codepageName).toString());

  	if ((url == null) && (codepageName != null)) {

  		StringBuffer temp =
  				new StringBuffer(constructedUrl).append(":CODEPAGE=").append(
				codepageName);
  		constructedUrl = temp.toString();
  	}
  	System.out.println(constructedUrl);

  	// Create the properties with the user name and password
  	// attached if necessary
  	if ((userid == null) && (pwd == null))
  		props = null;
  	else {
  		props = new Properties();
  		if (userid != null)
  			props.setProperty(dx.szUserID, userid);
  		if (pwd != null)
  			props.setProperty(dx.szUserPassword, pwd);
  	}

  	// Get the connection then pool it
  	physicalConnection = (Connection) dx.connect(constructedUrl, props);
  	if (physicalConnection != null)
  		pooledCon = new PooledConnection(physicalConnection);
  	return pooledCon;
  }

  /**
   * Get the port or socket number used to connect to the server.
   *
   * @return the port number.
   * @see #setPort
   * @see #setPortNumber
   */

  public String getPort() {
  	return port;
  }

  /**
   * Get the port or socket number used to connect to the server.
   *
   * @return the port number.
   * @see #setPort
   * @see #setPortNumber
   */

  public String getPortNumber() {
  	// Same value as getPort; both names share one field.
  	return port;
  }

  /**
   * Get a naming reference that can be stored in the naming or directory
   * service.
   *
   * @return a Reference object is being returned.
   * @throws NamingException if the reference cannot be obtained.
   */
  public Reference getReference()
  throws NamingException {
  	// The factory named here rebuilds the data source from these string addresses. The explicit
  	// URL is not stored, so a data source rebuilt from this reference always builds its URL from
  	// the stored fields.
  	Reference ref =
  			new Reference(getClass().getName(),
  					"com.ibm.cac.jdbc.ObjectFactory", null);
  	ref.add(new StringRefAddr("serverName", getServerName()));
  	ref.add(new StringRefAddr("databaseName", getDatabaseName()));
  	ref.add(new StringRefAddr("port", getPort()));
  	ref.add(new StringRefAddr("user", getUser()));
  	// The password is stored in plain text as part of the reference.
  	ref.add(new StringRefAddr("password", getPassword()));
  	ref.add(new StringRefAddr("description", getDescription()));
  	ref.add(new StringRefAddr("codepage", getCodepageName()));
  	return ref;
  }

  /**
   * Get the name of the server the database is running on.
   *
   * @return the database server name.
   * @see #setServerName
   */
  public String getServerName() {
  	return serverName;
  }

  /**
   * Get the url used to connect to the Classic Connector Server.
   *
   * @return a String containing the url for the connector.
   * @see #setURL
   */
  public String getURL() {
  	return url;
  }

  /**
   * Get the user ID used to connect to the database.
   *
   * @return a String containing the User ID.
   * @see #setUser
   */
  public String getUser() {
  	return user;
  }

  /**
   * Set the name of the desired codepage for converting between Java
   * AscII and EBCDIC.
   *
   * @param codepageName string containing name of the codepage.
   * @see #getCodepageName
   */
  public void setCodepage(String codepageName) {
  	this.codepageName = codepageName;
  }

  /**
   * Set the name of the desired codepage for converting between Java
   * AscII and EBCDIC.
   *
   * @param codepageName string containing name of the codepage.
   * @see #getCodepageName
   */
  public void setCodepageName(String codepageName) {
  	this.codepageName = codepageName;
  }

  /**
   * Set the database name for which a connection is being requested.
   *
   * @param databaseName string containing with database name.
   * @see #getDatabaseName
   */
  public void setDatabaseName(String databaseName) {
  	this.databaseName = databaseName;
  }

  /**
   * Set the name of the data source.
   *
   * @param dataSourceName string containing the data source name.
   * @see #getDataSourceName
   */
  public void setDataSourceName(String dataSourceName) {
  	this.dataSourceName = dataSourceName;
  }

  /**
   * Set the description of the data source.
   *
   * @param description string containing description of data source.
   * @see #getDescription
   */
  public void setDescription(String description) {
  	this.description = description;
  }

  /**
   * Set the maximum length, in seconds, that this data source can wait to
   * connect to a database. Zero is the default time to wait (no timeout).
   *
   * @param seconds time to wait, in seconds.
   * @see #getLoginTimeout
   */
  public void setLoginTimeout(int seconds)
  throws SQLException {}

  /**
   * Set the log writer for this connection. The driver manager and data
   * source class have independent logging and tracing functions.
   *
   * @param out Object containing the log writer class.
   * @see #getLogWriter
   */
  public void setLogWriter(PrintWriter out)
  throws SQLException {}

  /**
   * Set the password used to connect to the database.
   *
   * @param password string containing with password to be used.
   * @see #getPassword
   */
  public void setPassword(String password) {
  	this.password = password;
  }

  /**
   * Set the port or socket number used to connect to the server.
   *
   * @param port string containing port number to use.
   * @see #getPort
   * @see #getPortNumber
   */
  public void setPort(String port) {

  	this.port = port;
  }

  /**
   * Set the port or socket number used to connect to the server.
   *
   * @param port string containing port number to use.
   * @see #getPort
   * @see #getPortNumber
   */
  public void setPortNumber(String port) {
  	this.port = port;
  }

  /**
   * Set the name of the server the database is running on.
   *
   * @param serverName string containing database server name.
   * @see #getServerName
   */
  public void setServerName(String serverName) {
  	this.serverName = serverName;
  }

  /**
   * Set the url used to connect to the Classic Connector Server.
   *
   * @param url string containing with url to be used.
   * @see #getURL
   */
  public void setURL(String url) {
	System.err.println(new StringBuffer("HELP HELP ").append(url).toString());
  	// Setting a URL makes getPooledConnection skip building one from the separate fields.
  	this.url = url;
  }

  /**
   * Set the userid used to connect to the Classic Connector Server.
   *
   * @param user string containing with user id to be used.
   * @see #getUser
   */
  public void setUser(String user) {
  	this.user = user;
  }

    @Override
    public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException {
        throw new java.sql.SQLFeatureNotSupportedException("Not supported yet.");
    }
}
