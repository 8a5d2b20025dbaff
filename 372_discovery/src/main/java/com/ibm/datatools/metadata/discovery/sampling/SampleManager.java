package com.ibm.datatools.metadata.discovery.sampling;

import com.ibm.datatools.metadata.discovery.DiscoveryException;
import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;
import com.ibm.datatools.metadata.discovery.DiscoveryResources;
import com.ibm.datatools.metadata.discovery.DiscoverySessionConfig;
import com.ibm.datatools.metadata.discovery.datamodel.XSDElementLocator;
import com.ibm.datatools.metadata.discovery.sampling.jdbc.DB2CacheServerParameter;
import com.ibm.datatools.metadata.discovery.sampling.jdbc.DB2SamplingAgent;
import com.ibm.datatools.metadata.discovery.sampling.jdbc.JdbcServerParameter;
import com.ibm.datatools.metadata.discovery.sampling.jdbc.OracleSamplingAgent;
import com.ibm.datatools.metadata.discovery.util.ConnectionUtility;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.modelmgr.ModelManager;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * The SampleManager keeps track of all sampling agents and their setup and the data model files mapped
 * to relational data sources.
 */
public class SampleManager
{
  /**
   * DEFAULT_MAX_ROWS indicates that the default number of rows should be returned by a sampling
   * agent.
   */
  public static final int DEFAULT_MAX_ROWS = 100;
  
  /**
   * MAX_ROWS_NA indicates that the maximum number of rows is not applicable and not provided to a
   * sampling agent. A sampling agent may then apply other criteria such as the sampling rate to
   * determine the number of rows returned.
   */
  public static final int MAX_ROWS_NA = -1;

  /**
   * A highest sampling rate of 1.0 indicates that 100% of rows are requested.
   */
  public static double MAX_SAMPLING_RATE = 1.0;
  public static final double ZERO_SAMPLING_RATE = 0.0;

  /**
   * The database which is used to cache the sampling data in temporary tables.
   */
  private DB2CacheServerParameter fCacheDb;
  
  private ConnectionInfo fCacheDbConnectionInfo;

  /**
   * A flag indicating if the database used for database caching has been activated
   */

  private boolean fCacheDbActivated;
  private boolean fCacheDbChanged = true;
  
  /**
   * The model manager contains all data model(s) that have been retrieved and are being used for the
   * current transformation.
   */
  private ModelManager fModelManager;

  /**
   * The list of sampling agents. The sampling agent controls the sampling data and their caching of one data source.
   * Key:SamplingAgent - Value:URI.
   */
  private Hashtable fSamplingAgentIndex;

  /**
   * The index pointing to the data source parameters for a given column location.
   * Key:URI - Value:DataSourceParameter.
   */
  private Hashtable fSamplingDataSourceIndex;

  /**
   * The index showing the data model parameters for a given URI.
   * Key:URI - Value:MSLResourceSpecification.
   */
  private Hashtable fSamplingDataModelIndex;

  /**
   * A flag indicating whether any sampling agent object shall keep a list of loaded samples in memory.
   */
  private boolean fUsesMemoryCaching = true;

  private boolean fUsesDbCaching = false;

  /**
   * The constructor registers itself with the session config, so the config can reach this manager
   * as soon as it is built. With a null config the indexes stay null and every later method that
   * touches them fails; only the trace entry records the cause.
   */
  public SampleManager(DiscoverySessionConfig sessionConfig)
  {
    if (sessionConfig != null)
    {
      sessionConfig.setSampleManager(this);
      fModelManager = sessionConfig.getModelManager();
      fCacheDb = null;
      fCacheDbActivated = false;
      fSamplingAgentIndex = new Hashtable();
      fSamplingDataSourceIndex = new Hashtable();
      fSamplingDataModelIndex = new Hashtable();
    }
    else
    {
      //should not happen
      DiscoveryPlugin.getDefault().traceAndLog("An internal error occurred. Construction of SampleManager failed. SessionConfig is null.");
    }
  }
  
  /**
   * The cache database must have been set through setCacheDB before this is called with DB caching
   * on, because fCacheDb is used directly. With DB caching off this does nothing and the activated
   * flag stays false.
   */
  public void activateCacheDB() throws DiscoveryException{
    if (usesDbCaching()) {
      fCacheDb.activate();
      fCacheDbActivated = true;
    }
  }

  /**
   * Create a sampling agent for a given URI location.
   * 
   * @param location
   *            The URI location the new sampling agent is mapped to.
   * @param samplingRate
   *            A value between 0.0 and 1.0 indicating the percentage of rows from the data model that should
   *            be retrieved during database sampling.
   * @param maxRows
   *            The maximum number of rows to be returned.
   * @return The new sampling agent, or null if none could be created for the data source.
   * @throws DiscoveryException
   */
  private SamplingAgent createSamplingAgent(String location, double samplingRate, int maxRows) throws DiscoveryException
  {
    if (location == null)
    {
      return null;
    }

    SamplingAgent samplingAgent = null;

    DataSourceParameter dataSourceParameter = getDataSourceParameterForUri(location);
    if (dataSourceParameter != null)
    {
      int dataSourceType = dataSourceParameter.getDataSourceType();
      // relational (JDBC) data source
      if(dataSourceType == 1) {
        JdbcServerParameter jdbcServerParameter = (JdbcServerParameter) dataSourceParameter;
        String driverClassName = getDriverClass(jdbcServerParameter.getConnectionInfo().getConnectionProfile());
        
        // getDriverClass returns null when the profile is missing or has no driver class property,
        // and then no agent is created.
        if ("oracle.jdbc.OracleDriver".equalsIgnoreCase(driverClassName)){
          samplingAgent = new OracleSamplingAgent(jdbcServerParameter, fCacheDb, samplingRate, maxRows);
          samplingAgent.setUsesDbCaching(usesDbCaching());
          samplingAgent.setUsesMemoryCaching(usesMemoryCaching());
        }
        else if ("com.ibm.db2.jcc.DB2Driver".equalsIgnoreCase(driverClassName)) {
          samplingAgent = new DB2SamplingAgent(jdbcServerParameter, fCacheDb, samplingRate, maxRows);
          samplingAgent.setUsesDbCaching(usesDbCaching());
          samplingAgent.setUsesMemoryCaching(usesMemoryCaching());
        }
      }

      if (samplingAgent != null) {
        mapSamplingAgentToUri(samplingAgent, location);
      }
    }
    else
    {
      // A location with no mapped data source is an error, whereas a mapped but unsupported source
      // just gives null.
      throw new DiscoveryException(DiscoveryResources.DiscoveryException_SAMPLING_NEEDED);
    }
    return samplingAgent;
  }

  public DB2CacheServerParameter getCacheDB()
  {
    return fCacheDb;
  }

  /**
   * Get a sample of a column given by its URI location from the sampling agent associated with the location.
   * 
   * @param xsdElementLocator
   *            The element locator with URI of an XSD model element (actually this is the URI of a taxonomy leaf element).
   * @param samplingRate
   *            A value between 0.0 and 1.0 determining the percentage of rows from the database table that should be
   *            included in the sample.
   * @param maxRows
   *            The maximum number of rows to be returned in the sample.
   * @return A list of values of this sample.
   * @throws DiscoveryException 
   */
  public ArrayList getDataSample(XSDElementLocator xsdElementLocator, double samplingRate,
      int maxRows) throws DiscoveryException
  {
    if (xsdElementLocator == null)
    {
      return null;
    }
    // check input params
    if (samplingRate > MAX_SAMPLING_RATE)
    {
      samplingRate = MAX_SAMPLING_RATE;
    }
    if (samplingRate <= 0.0)
    {
      return null;
    }

    // Determine the sampling agent that needs to be used.
    SamplingAgent samplingAgent = getSamplingAgent(xsdElementLocator.getLocation(), samplingRate, maxRows);
    // Retrieve data from data source and return those values.
    if (samplingAgent == null) {
      DiscoveryPlugin.getDefault().traceAndLog("No sampling agent was found or could be created for given element " + xsdElementLocator.getLocation());
      return null;
    }

    return samplingAgent.getDataSample(xsdElementLocator, fModelManager, samplingRate, maxRows);
  }

  /**
   * Looks up data source parameters that were discovered for the column with the given location URI.
   * 
   * @param location
   *            The URI location of the column in the data model.
   * @return DataSourceParameter with location info or null if not found.
   */
  public DataSourceParameter getDataSourceParameterForUri(String location)
  {
    DataSourceParameter dataSourceParameter = null;
    // Retrieve the value from the index.
    if (fSamplingDataSourceIndex != null)
    {
      Object object = fSamplingDataSourceIndex.get(location);
      if (object != null && object instanceof DataSourceParameter)
      {
        dataSourceParameter = (DataSourceParameter) object;
      }
    }
    return dataSourceParameter;
  }

  public ArrayList getSamplingDbConnectionInfos()
  {
    ArrayList samplingDbConnInfos = new ArrayList();
    ArrayList samplingDbParameters = new ArrayList();
    ArrayList samplingDbURIs = new ArrayList();

    DataSourceParameter dataSourceParameter = null;
    JdbcServerParameter db2ServerParameter;
    for (Enumeration eUris = fSamplingDataSourceIndex.keys(); eUris.hasMoreElements();)
    {
      String location = (String) eUris.nextElement();
      dataSourceParameter = (DataSourceParameter) fSamplingDataSourceIndex.get(location);
      // relational (JDBC) data source
      if(dataSourceParameter.getDataSourceType() == 1) {
        db2ServerParameter = (JdbcServerParameter) dataSourceParameter;
        ConnectionInfo connInfo = checkConnection(db2ServerParameter.getConnectionInfo());
        ConnectionInfo oldConnection = ((JdbcServerParameter) dataSourceParameter).getConnectionInfo();
        // A different ConnectionInfo from checkConnection means the stored one no longer works.
        // The parameter is rebuilt, and agents bound to the old connection are terminated so that
        // the next request creates a fresh one. A null result keeps the old entry but still adds
        // null to the returned list.
        if ((connInfo != null) && (connInfo != oldConnection))
        { //the connection has changed!
          // Replacing a value for an existing key does not change the table's key set, so the
          // enumeration stays usable.
          fSamplingDataSourceIndex.remove(location);
          dataSourceParameter = new JdbcServerParameter(connInfo);
          fSamplingDataSourceIndex.put(location, dataSourceParameter);
          removeCorrespondingSamplingAgent(location);
        }
        samplingDbConnInfos.add(connInfo);
      }
    }
    return samplingDbConnInfos;
  }
  
  /**
   * Removes and terminates the sampling agents in fSamplingAgentIndex mapped to the given uri.
   * @param uri
   */
  private void removeCorrespondingSamplingAgent(String uri)
  {
    SamplingAgent samplingAgent;
    String url;
    for (Enumeration eSamplAgents = fSamplingAgentIndex.keys(); eSamplAgents.hasMoreElements();)
    {
      samplingAgent = (SamplingAgent) eSamplAgents.nextElement();
      try {
        url = (String) fSamplingAgentIndex.get(samplingAgent);
        if (url.equals(uri))
        {
          // Removal while enumerating keys of a Hashtable is tolerated by its legacy Enumeration
          // (it is not fail-fast), so the loop continues. A failure on one agent is logged and the
          // others are still processed.
          fSamplingAgentIndex.remove(samplingAgent);
          samplingAgent.terminate();
        }
      } catch (Exception e) {
        DiscoveryPlugin.getDefault().traceAndLog(e);
      }   
    }
  }

  public boolean isCacheDbActivated()
  {
    return fCacheDbActivated;
  }
  
  /**
   * Maps a list of data model files to their referenced data sources, more accurately 
   * references all columns in a data model to the sampling agent for their location in the 
   * corresponding data source.
   * 
   * @param dbmFiles
   *            List of MSLResourceSpecification objects specifying data model files that need to be mapped.
   * @param dataSourceParameters
   *            List of datasourceParamter objects to map to vice versa.
   * @return true if any of these mapping operations changed a mapping - this can be used for
   *  implicitly re-discovering the data model - false otherwise
   */
  public boolean mapDataModelsToDataSources(ArrayList dbmFiles, ArrayList dataSourceParameters)
  {
    if (dbmFiles == null) {
      return false;
    }

    if (dataSourceParameters == null) {
      return false;
    }

    // Both lists are matched up by their index, so they must have the same size.
    if (dbmFiles.size() != dataSourceParameters.size()) {
      return false;
    }
    
    boolean mappingHasChanged = false;
    int samplingModelsNumber = dbmFiles.size();
    for (int i = 0; i < samplingModelsNumber; i++)
    {
      MSLResourceSpecification mslResource = (MSLResourceSpecification) dbmFiles.get(i);
      String location = mslResource.getLocation();
      mapUriToDataModel(location, mslResource);
      DataSourceParameter dataSourceParameter = (DataSourceParameter) dataSourceParameters.get(i);
      // Once a change is found, the remaining pairs are still mapped but cannot reset the result
      // back to false.
      if(!mappingHasChanged)
        mappingHasChanged = mapUriToDataSource(location, dataSourceParameter);
      else
        mapUriToDataSource(location, dataSourceParameter);
    }
    return mappingHasChanged;
  }

  /**
   * Maps a URI to corresponding data model parameters.
   * @param location
   * @param mslResource
   * @return boolean  False if any of the input parameters are null, True otherwise.
   */
  public boolean mapUriToDataModel(String location, MSLResourceSpecification mslResource)
  {
    if (location == null)
    {
      return false;
    }
    if (mslResource == null)
    {
      return false;
    }
    fSamplingDataModelIndex.put(location, mslResource);
    return true;
  }

  /**
   * Maps a single data source to a URI.
   * @param location
   * @param dataSourceParameterSet
   * @return boolean True if mapped data source info has changed - this can be used
   *   for implicitly re-discovering the data model - False if the information was the same
   */
  public boolean mapUriToDataSource(String location, DataSourceParameter dataSourceParameterSet)
  {
    if (location == null)
    {
      return false;
    }
    if (dataSourceParameterSet == null)
    {
      return false;
    }

    boolean dataSourceParameterHasChanged = false;
    DataSourceParameter dataSourcFromIndex = getDataSourceParameterForUri(location);
    if(dataSourcFromIndex != null){
      // Only a case-insensitive change of the data source name counts as a change. A first mapping
      // for a location is never reported as changed.
      if(!dataSourcFromIndex.getName().equalsIgnoreCase(dataSourceParameterSet.getName()))
        dataSourceParameterHasChanged = true;
    }
    fSamplingDataSourceIndex.put(location, dataSourceParameterSet);
    return dataSourceParameterHasChanged;
  }

  /**
   * Maps a URI to a sampling agent.
   * @param samplingAgent The sampling agent to reference.
   * @param location The location.
   *
   * @return boolean False if either samplingAgent or location is null, True otherwise.
   */
  public boolean mapSamplingAgentToUri(SamplingAgent samplingAgent, String location)
  {
    if (location == null)
    {
      return false;
    }
    if (samplingAgent == null)
    {
      return false;
    }
    fSamplingAgentIndex.put(samplingAgent, location);
    return true;
  }

  /**
   * Terminates all sampling agents and removes them from the index.
   */
  public void removeAllSamplingAgents()
  {
    SamplingAgent samplingAgent;
    for (Enumeration eAgents = fSamplingAgentIndex.keys(); eAgents.hasMoreElements();)
    {
      samplingAgent = (SamplingAgent) eAgents.nextElement();
      try
      {
        samplingAgent.terminate();
      }
      catch (Exception e)
      {
        DiscoveryPlugin.getDefault().traceAndLog(e);
      }      
    }
    // Agents whose terminate call failed are still dropped from the index.
    fSamplingAgentIndex.clear();
  }

  /**
   * Clears the index without calling terminate, so data the agents cached stays in place.
   */
  public void removeAllSamplingAgentsWithoutDroppingData()
  {
    fSamplingAgentIndex.clear();
  }

  /**
   * Returns all sampling agents for a given URI.
   * 
   * @param location
   *            The URI location.
   * @return A list of sampling agents for this URI.
   */
  private ArrayList getSamplingAgentsForUri(String location)
  {
    Object indexUriObject;
    String indexUri;

    ArrayList samplingAgents = new ArrayList();
    Object aUriObject;

    // find the key of a given location - that will be the sampling agent
    if (fSamplingAgentIndex.containsValue(location))
    {
      for (Enumeration eAgents = fSamplingAgentIndex.keys(); eAgents.hasMoreElements();)
      {
        aUriObject = eAgents.nextElement();
          
        indexUriObject = fSamplingAgentIndex.get(aUriObject);
        if (indexUriObject != null)
        {
          indexUri = (String) indexUriObject;
          if (indexUri.equals(location))
          {
            samplingAgents.add(aUriObject);
          }
        }
      }
    }

    return samplingAgents;
  }

  /**
   * Returns a sampling agent of a column referenced by its location URI. If the agent doesn't exist
   * it is created.
   * 
   * @param location
   *            The URI location of the column in the data model.
   * @param samplingRate
   *            A value between 0.0 and 1.0 determining the percentage of rows from the database table that should be
   *            included in the sample.
   * @param maxRows
   *            The maximum number of rows to be returned in the sample.
   * @return SamplingAgent compliant object which implements the sampling using a database source or null.
   * @throws DiscoveryException
   */
  private SamplingAgent getSamplingAgent(String location, double samplingRate, int maxRows) throws DiscoveryException
  {
    SamplingAgent samplingAgent = null;
    ArrayList samplingAgents = getSamplingAgentsForUri(location);
    
    boolean agentFound = false;
    if (samplingAgents.size() > 0) {
      for (Iterator it = samplingAgents.iterator(); it.hasNext() && (!agentFound); )
      {
        samplingAgent = (SamplingAgent)it.next(); 
        // Agents are reused only for an exact match of both maxRows and the double sampling rate;
        // for example rate 0.5 with 100 rows and rate 0.5 with 200 rows get separate agents for
        // the same location.
        if ((samplingAgent.getMaxRows() == maxRows) && 
            (samplingAgent.getSamplingRate() == samplingRate))
        {
          agentFound = true;
        }
      }
    }
    
    if (!agentFound) {
      samplingAgent = createSamplingAgent(location, samplingRate, maxRows);
    }
    return samplingAgent;
  }
  
  /**
   * Sets the input parameters for accessing the DB2 cache used in this discovery session, and creates the cache server parameter for it.
   * @param cacheDbConnInfo The connection info of the cache DB.
   */
  public void setCacheDB(ConnectionInfo cacheDbConnInfo)
  {
    // Connection infos are compared by reference, not by content. Passing the same object again
    // keeps the current cache parameter and marks the cache as unchanged, which makes
    // setUsesDbCaching skip pushing it to the agents.
    if (fCacheDbConnectionInfo != cacheDbConnInfo) {
      setCacheDB(new DB2CacheServerParameter(cacheDbConnInfo));
      fCacheDbChanged = true;
    } else {
      fCacheDbChanged = false;
    }
    fCacheDbConnectionInfo = cacheDbConnInfo;
  }
  
  /**
   * Sets the database which should get used for cached sample data.
   * The method also ensures that the cache schema name ticker
   * is reset.
   * @param cacheDB The database descriptor object.
   */
  private void setCacheDB(DB2CacheServerParameter cacheDB) {
    // A null parameter leaves the previous cache database and the schema name ticker untouched.
    if (cacheDB != null) {
      fCacheDb = cacheDB;
      DB2CacheServerParameter.resetCacheSchemaNameTicker();
    }
  }

  /**
   * Terminates all Sample Agents and releases all data. Calling this API it is not possible anymore to retrieve data
   * samples using this manager instance.
   */
  public void terminate() throws Exception
  {
    //Dereference and terminate all sampling agents.
    SamplingAgent samplingAgent;
    // A failure on one agent is logged and the remaining agents and the cache database are still
    // terminated.
    for (Enumeration eAgents = fSamplingAgentIndex.keys(); eAgents.hasMoreElements();)
    {
      samplingAgent = (SamplingAgent) eAgents.nextElement();
      try
      {
        samplingAgent.terminate();
      }
      catch (Exception e)
      {
        DiscoveryPlugin.getDefault().traceAndLog(e);
      }
    }
    //Execute the cleanup of the database
    if(usesDbCaching()) 
      fCacheDb.terminate();

    //dereference the list of agents
    fSamplingAgentIndex = new Hashtable();
    // After this the cache reference is null, so activateCacheDB with DB caching on would fail
    // until setCacheDB is called again.
    fCacheDb = null;
  }

  /**
   * Returns information whether data samples should be cached in the database or not.
   * @return
   */
  public boolean usesDbCaching()
  {
    return fUsesDbCaching;
  }
  
  /**
   * Sets the information whether any sampling agent shall cache data samples in the database or not.
   * If set to true memory caching is switched off.
   * @param usesDbCaching
   */
  public void setUsesDbCaching(boolean usesDbCaching)
  {
    fUsesDbCaching = usesDbCaching;
    // Database and memory caching exclude each other: switching DB caching on turns memory caching
    // off, but switching it off does not turn memory caching back on.
    if (fUsesDbCaching) fUsesMemoryCaching = false;
    // Agents get the new cache database only when the last setCacheDB call changed the
    // connection; the caching flags are always pushed to them.
    {
      SamplingAgent samplingAgent;
      for (Enumeration eAgents = fSamplingAgentIndex.keys(); eAgents.hasMoreElements();)
      {
        samplingAgent = (SamplingAgent) eAgents.nextElement();
        
        if (fCacheDbChanged) samplingAgent.setCacheDB(fCacheDb);
        
        samplingAgent.setUsesDbCaching(usesDbCaching);
        if (fUsesDbCaching) samplingAgent.setUsesMemoryCaching(false);
        
      }
    }
  }

  /**
   * Returns information whether data samples should be held in memory or not.
   * @return
   */
  public boolean usesMemoryCaching()
  {
    return fUsesMemoryCaching;
  }
  
  /**
   * Sets the information whether any sampling agent shall cache data samples in memory or not.
   * If set to true an existing list of loaded samples is cleared to free occupied memory.
   * @param usesMemoryCaching
   */
  public void setUsesMemoryCaching(boolean usesMemoryCaching)
  {
    fUsesMemoryCaching = usesMemoryCaching;
    // The mirror rule of setUsesDbCaching: memory caching on forces DB caching off. Unlike that
    // method, agents are always updated here, whatever fCacheDbChanged says.
    if (fUsesMemoryCaching) fUsesDbCaching = false;
    SamplingAgent samplingAgent;
    for (Enumeration eAgents = fSamplingAgentIndex.keys(); eAgents.hasMoreElements();)
    {
      samplingAgent = (SamplingAgent) eAgents.nextElement();
      samplingAgent.setUsesMemoryCaching(usesMemoryCaching);
      if (fUsesMemoryCaching) samplingAgent.setUsesDbCaching(false);
    }
    
  }
  /**
   * Returns the name of the JDBC driver class in the given
   * connection profile.
   * @param profile The connection profile from which the driver class should get returned.
   * @return
   */
  public String getDriverClass(IConnectionProfile profile)
  {
    String className = null;
    if (profile != null)
    {  
      Properties properties = profile.getBaseProperties();
      className =  properties.getProperty("org.eclipse.datatools.connectivity.db.driverClass"); //$NON-NLS-1$
    }
    return className;
  }
  
  /**
   * Tries to connect to the data source with connectionInfo connection information.
   * If the connection parameters from connectionInfo are not correct, 
   * the ConnectionInfo object of a (if existing) connection associated to the connectionInfo's profile
   * is returned. If no alternative connection is found, null ist returned.
   * @param connectionInfo containing a connection to the source and a connection profile with the data source information.
   * @return the given connectionInfo, a ConnectionInfo with changed data base name or null.
   */
  public ConnectionInfo checkConnection(ConnectionInfo connectionInfo)
  {
    return ConnectionUtility.checkConnection(connectionInfo);
  }
}
