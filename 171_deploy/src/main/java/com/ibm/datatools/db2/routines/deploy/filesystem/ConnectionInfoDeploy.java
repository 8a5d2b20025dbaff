/*
 * Holds the connection settings for a deploy as a ConnectionInfo: the driver class, the URL, the
 * database definition, and a Properties object that keeps the user name and password under the
 * keys "user" and "password". One shared Connection and one shared Database can each be held at a
 * time. Setting or removing either one notifies every registered ConnectionSharingListener, and a
 * listener that throws is dropped from the list. Persistence, caching, filters, dependent projects
 * and timeouts do nothing here, or return null, zero or empty results.
 */
package com.ibm.datatools.db2.routines.deploy.filesystem;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterListener;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionSharingListener;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class ConnectionInfoDeploy implements ConnectionInfo
{
  protected DatabaseDefinition definition;
  /**
   * The loading path, driver class name and URL start as empty strings rather than null, so their
   * getters return "" until a setter runs; the setters store whatever they are given, null
   * included.
   */
  protected String loadingPath = "";
   
   protected String driverClassName = "";
   protected String url = "";
   /**
    * Holds the credentials under USER and PASSWORD; getProperties returns this same object, so
    * entries put through it are what getUserName and getPassword read.
    */
   protected Properties properties = new Properties();
   protected static final String USER = "user"; 
   protected static final String PASSWORD = "password";       
   protected String name;
   protected String databaseName    = null;
   /**
    * The database name, quote string and product version stay null until their setters run.
    */
   protected String identifierQuoteString    = null;
   
   protected String databaseProductVersion = null;
   
   /**
    * At most one shared connection at a time: setSharedConnection refuses a second one until
    * removeSharedConnection (or a null argument) clears this field.
    */
   protected Connection sharedConnection = null;
   protected Database sharedDatabase = null;

   /**
    * Listeners are compared by reference; every notify loop walks a copy of this list, so a
    * failing listener can be removed during the loop without disturbing the iteration.
    */
   protected Collection listeners = new LinkedList();

   /**
    * Stays null until loadFilterInfo creates it.
    */
   protected Hashtable filters = null;

   protected Collection filterListeners = new LinkedList();   	
   /**
    * Kept apart from properties, so custom keys never mix with the credentials.
    */
   protected Properties customProperties = new Properties();
  
   /**
    * The IConnectionProfile used with the Eclipse Data Tools Platform.
    */
  protected IConnectionProfile profile;
   

  public ConnectionInfoDeploy(DatabaseDefinition definition, String name)
  {
    super();
    
    this.definition = definition;
    
    this.name = name;
  }

  /**
   * Leaves definition null; setDatabaseDefinition must run before supportsXMLFunction, which calls
   * into the definition.
   */
  public ConnectionInfoDeploy(String name)
  {
    super();
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  /**
   * A rename is allowed only when a name already exists. A null current name throws
   * IllegalStateException, a null argument throws NullPointerException, and a blank one such as "
   * " (trimmed to "") throws IllegalArgumentException.
   */
  public void setName(String name)
  {
    if (this.name == null)
      throw new IllegalStateException();
    if (name == null)
      throw new NullPointerException();
    if (name.trim().equals(""))
      throw new IllegalArgumentException();
    this.name = name;
  }


	/**
	 * Returns null rather than this object.
	 */
	public ConnectionInfo getConnectionInfo() {
		return null;
	}

  public IConnectionProfile getConnectionProfile() {
	return profile;
  }
  
  public void setConnectionProfile(IConnectionProfile profile) {
	this.profile = profile;
  }
  
  public DatabaseDefinition getDatabaseDefinition()
  {
    return definition;
  }

  public String getLoadingPath()
  {
    return loadingPath;
  }

  public void setLoadingPath(String path)
  {
    this.loadingPath = path;
  }

  public String getDriverClassName()
  {
    return driverClassName;
  }

  public void setDriverClassName(String className)
  {
    this.driverClassName = className;
  }

  public String getURL()
  {
    return url;
  }

  public void setURL(String url)
  {
    this.url = url;
  }

  public Properties getProperties()
  {
    return this.properties;
  }

  public Properties getCustomProperties()
  {
    return this.customProperties;
  }

  /**
   * Writes nothing, so the settings live only in memory.
   */
  public void saveConnectionInfo() throws IOException, FileNotFoundException
  {
  }

  public String getUserName()
  {
    // Null until setUserName has stored a value.
    return (String) properties.get(USER);
  }

  public void setUserName(String id)
  {
    // Properties rejects a null value, so setUserName(null) throws NullPointerException instead of
    // clearing the entry.
    properties.put(USER, id);
  }

  public String getPassword()
  {
    return (String) properties.get(PASSWORD);
  }

  public void setPassword(String password)
  {
    properties.put(PASSWORD, password);
  }
  
    /**
   * Return current database name.
   */
  public String getDatabaseName()
  {
      return databaseName;
  }

  public void setDatabaseName(String databasename)
  {
      this.databaseName = databasename;
  }
  
    /**
   * Get identifierQuoteString.
   */
  public String getIdentifierQuoteString()
  {
      return identifierQuoteString;
  }

  public void setIdentifierQuoteString(String quote)
  {
      this.identifierQuoteString = quote;
  }  
  
  /**
   * Get databaseProductVersion
   */
  public String getDatabaseProductVersion()
  {
      return databaseProductVersion;
  }

  public void setDatabaseProductVersion(String prodVersion)
  {
      this.databaseProductVersion = prodVersion;
  }  
    
  /**
   * A null argument means remove: the call goes to removeSharedConnection, which throws
   * IllegalStateException if nothing is shared.
   */
  public void setSharedConnection(Connection connection)
  {
  
  	if (connection != null)
    {
      // A closed connection is refused. The catch also turns a failure of isClosed itself, and the
      // exception thrown just above, into a plain IllegalStateException.
      try
      {
        if (connection.isClosed())
         throw new IllegalStateException();
      }
      catch (Throwable e)
      {
        throw new IllegalStateException();
      }

      // The field is set before listeners hear of it, so getSharedConnection already returns the
      // new connection inside their callbacks.
      if ( sharedConnection == null )
      {
        sharedConnection = connection;
        Collection c = new LinkedList();
        c.addAll(listeners);
        Iterator it = c.iterator();
        while (it.hasNext())
        {
          ConnectionSharingListener l = (ConnectionSharingListener)it.next();
          try
          {
            l.sharedConnectionAdded(this, connection);
          }
          catch (Throwable e)
          {
            // The throwing listener is dropped and the loop goes on with the rest, so one bad
            // listener cannot stop the others from being told.
            removeConnectionSharingListener(l);
          }
        }
      }
      else
        throw new IllegalStateException();
     }
     else
       removeSharedConnection();
  }

  public Connection getSharedConnection()
  {
    return sharedConnection;
  }

  /**
   * The field is cleared before the listeners are told, and they get the old connection. The
   * connection is not closed here.
   */
  public void removeSharedConnection()
  {
    if ( sharedConnection == null )
      throw new IllegalStateException();
    Connection connection = sharedConnection;
    sharedConnection = null;
    Collection c = new LinkedList();
    c.addAll(listeners);
    Iterator it = c.iterator();
    while (it.hasNext())
    {
      ConnectionSharingListener l = (ConnectionSharingListener)it.next();
      try
      {
        l.sharedConnectionRemove(this, connection);
      }
      catch (Throwable e)
      {
        removeConnectionSharingListener(l);
      }
    }
  }

  /**
   * Works like setSharedConnection without the closed check: null removes, and a second database
   * while one is held throws IllegalStateException.
   */
  public void setSharedDatabase(Database database)
  {
    if (database != null)
    {
      if ( sharedDatabase == null )
      {
        sharedDatabase = database;
        Collection c = new LinkedList();
        c.addAll(listeners);
        Iterator it = c.iterator();
        while (it.hasNext())
        {
          ConnectionSharingListener l = (ConnectionSharingListener)it.next();
          try
          {
            l.sharedDatabaseAdded(this, database);
          }
          catch (Throwable e)
          {
            removeConnectionSharingListener(l);
          }
        }
      }
      else
        throw new IllegalStateException();
     }
     else
       removeSharedDatabase();
  }

  public Database getSharedDatabase()
  {
    return sharedDatabase;
  }

  /**
   * As with the connection, the field is cleared first and the old database is handed to each
   * listener.
   */
  public void removeSharedDatabase()
  {
    if ( sharedDatabase == null )
      throw new IllegalStateException();
    Database database = sharedDatabase;
    sharedDatabase = null;
    Collection c = new LinkedList();
    c.addAll(listeners);
    Iterator it = c.iterator();
    while (it.hasNext())
    {
      ConnectionSharingListener l = (ConnectionSharingListener)it.next();
      try
      {
        l.sharedDatabaseRemove(this, database);
      }
      catch (Throwable e)
      {
        removeConnectionSharingListener(l);
      }
    }
  }

  /**
   * Duplicates are found by ==, not equals, so two equal but distinct listeners both register. A
   * repeat of the same object returns false and changes nothing.
   */
  public boolean addConnectionSharingListener(ConnectionSharingListener listener)
  {
    if (listener == null)
      throw new NullPointerException();

    Iterator it = listeners.iterator();
    while (it.hasNext())
    {
      if (listener == it.next())
        return false;
    }
    listeners.add(listener);
    return true;
  }

  /**
   * Removes the first entry that is the same object and returns true, or returns false if none is.
   */
  public boolean removeConnectionSharingListener(ConnectionSharingListener listener)
  {
    if (listener == null)
      throw new NullPointerException();

    Iterator it = listeners.iterator();
    while (it.hasNext())
    {
      if (listener == it.next())
      {
        it.remove();
        return true;
      }
    }
    return false;
  }



  public void cacheDatabase(Database database) throws IOException {}

  public Database getCachedDatabase() { return null; }

  /**
   * With no cache kept, the timestamp is always 0 and the cached database always null.
   */
  public long getCachedDatabaseTimestamp() { return 0l; }
  
  public void setDatabaseDefinition(DatabaseDefinition def)
  {
    definition = def;  	
  }


  /**
   * The filter is discarded, so getFilter returns null for any key afterwards.
   */
  public void addFilter(String key,ConnectionFilter filter)
  {
  }

  public void removeFilter(String key)
  {
  }

  public ConnectionFilter getFilter(String key)
  {
    return null;
  }

  /**
   * Returns an iterator of ConnectionFilters represented by this connection info object.
   *
   * @return an iterator over elements of type ConnectionFilter.
   */
  public Iterator getFilters()
  {
    // A new empty list on each call, so the returned iterator yields nothing.
    List filters = new LinkedList();

    return filters.iterator();
     
  }

  /**
   * Returns null, not an empty array, so callers must check before iterating.
   */
  public IProject[] getDependentProjects()
  {
        return null;
     
  }

  public void addDependentProject(IProject proj)
  {
    
  }

  public void removeDependentProject(IProject proj)
  {
    
  }



	/**
	 * Hands the SQL error and the failing connection, together with this info, to each listener,
	 * dropping any listener that throws, as the shared-object notifications do.
	 */
	void onSQLException(Connection connection,  SQLException exception)
	{        
		Collection c = new LinkedList();
		c.addAll(listeners);
		Iterator it = c.iterator();
		while (it.hasNext())
		{
			ConnectionSharingListener l = (ConnectionSharingListener)it.next();
			try
			{
				l.onSQLException(this, connection, exception);
			}
			catch (Throwable e)
			{
				removeConnectionSharingListener(l);
			}
		}
		
	}

    protected void loadFilterInfo()
    {
        if ( filters == null )
            filters = new Hashtable();
    }

    /**
     * The same rules as the sharing listeners: match by reference, and false on a repeat.
     */
    public boolean addFilterListener(ConnectionFilterListener listener)
    {
        if (listener == null)
          throw new NullPointerException();

        Iterator it = filterListeners.iterator();
        while (it.hasNext())
        {
          if (listener == it.next())
            return false;
        }
        filterListeners.add(listener);
        return true;
    }

    public boolean removeFilterListener(ConnectionFilterListener listener)
    {
    	if (listener == null)
          throw new NullPointerException();

        Iterator it = filterListeners.iterator();
        while (it.hasNext())
        {
          if (listener == it.next())
          {
            it.remove();
            return true;
          }
        }
        return false;
    }



  /**
   * Both branches leave value stored under name and replace any earlier value; Properties throws
   * NullPointerException for a null name or value.
   */
  public void setCustomProperty(String name, String value)
  {
    if( customProperties.containsKey(name) )
    {
    	customProperties.remove(name);
   	 	customProperties.put(name, value);
   	}
    else
    {
   	 	customProperties.put(name, value);
    }
  }

  public String getCustomProperty(String key)
  {
	// A missing key gives "", so callers cannot tell an unset key from one set to "".
	if( customProperties.containsKey(key))
	{
         return (String)customProperties.get(key);
	}
	else
	{
		return "";
	}
  }

  public void discoverDatabaseDefinitionWhenConnect()
  {
  	//no action as we are connect to the physical database
  	return ;
  }

  /**
   * See if discover when connect is enabled for this ConnectionInfo object
   * 
   * @return always false; discovery on connect is not enabled.
   */
 public boolean isDiscoverDatabaseDefinitionWhenConnectEnabled()
  {
    return false;
  }
 
 public boolean supportsXMLFunction()
 {
 	boolean supported = definition.supportsXML();
 	return supported;
 }

 public java.util.Hashtable getFiltersWithTypes()
 {
 	return null;
 }


 /**
  * The flag from setTimedOut is not stored, so hasTimedOut returns false even after
  * setTimedOut(true).
  */
 public boolean hasTimedOut()
 {
 	//timeouts are not tracked here
 	return false;
 }

 public void setTimedOut(boolean timeout)
 {
 	//do nothing
 }

}
