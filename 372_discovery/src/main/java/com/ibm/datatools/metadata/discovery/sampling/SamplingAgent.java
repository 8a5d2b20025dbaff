package com.ibm.datatools.metadata.discovery.sampling;

import com.ibm.datatools.metadata.discovery.DiscoveryException;
import com.ibm.datatools.metadata.discovery.datamodel.XSDElementLocator;
import com.ibm.datatools.metadata.discovery.sampling.jdbc.DB2CacheServerParameter;
import com.ibm.datatools.metadata.modelmgr.ModelManager;

import java.util.ArrayList;

/**
 * Sampling agents run the actual SQL queries and opertaions to retrieve data
 * samples from a datasource. Instances of this interface have own references to either
 * the data model or the data source they work in. Multiple read accesses 
 * have to be synchronized on that reference.
 */
public interface SamplingAgent {

  /**
   * Sample size used when no explicit row limit is given; matches SampleManager.DEFAULT_MAX_ROWS.
   */
  public static final int DEFAULT_SAMPLE_SIZE = 100;
  
  /**
   * Returns the DataSourceParameter containing the detailed connection information for the
   * associated data source. If no connection exists, null is returned.
   * @return
   */
  public DataSourceParameter getDataSourceParameter();
  
  /**
   * Gets a data sample for the column given by the URI of a leaf node of the taxonomy.
   * 
   * @param xsdElementLocator
   *            The element locator for the data element for which data samples should
   *            be retrieved.
   * @param modelManager
   *            The model manager which stores all data models involved in this model.
   * @param samplingRate
   *            The sampling rate between 0 and 1 indicating how many rows should be retrieved.
   *            A samplingRate of 1 indicates that all rows should be fetched.
   * @param maxRows
   *            If maxRows is set to a value > 0, then the returned result set size is limited to maxRows.
   *            If maxRows does not represent a valid value, the size is controlled by samplingRate only. 
   * @return An ArrayList of strings.
   */
  public ArrayList getDataSample(XSDElementLocator xsdElementLocator, ModelManager modelManager, 
      double samplingRate, int maxRows) throws DiscoveryException;
  
  /**
   * Releases all data stored temporarily in the cache of this sampling agent instance.
   * This instance is still valid and can be used for new data samples.
   */
  public void releaseAllSamples()  throws Exception;
  
  /**
   * Terminates the sampling agent. The instance is invalid after executing this method.
   * It is the responsibility of the owner of this object to remove all references to
   * this instance.
   */
  public void terminate() throws Exception;
  
  /**
   * Returns the sampling rate associated with this sampling agent.
   * @return The sampling rate associated with this sampling agent instance.
   */
  public double getSamplingRate();
  
  /**
   * Returns the maximum number of rows to be returned with this sampling agent.
   * @return The maximum number of rows returned by statements of this sampling agent..
   */
  public int getMaxRows();

  /**
   * Sets the information whether any sampling agent shall cache data samples in memory or not.
   * If set to true an existing list of loaded samples is cleared to free occupied memory.
   * @param usesMemoryCaching
   */
  public void setUsesMemoryCaching(boolean usesMemoryCaching);
 
  /**
   * Sets the information whether any sampling agent shall cache data samples in db or not.
   * @param usesDbCaching
   */
  public void setUsesDbCaching(boolean usesDbCaching);
  
  /**
   * Sets the database which should get used for cached sample data.
   * @param cacheDB The database descriptor object.
   */
  public void setCacheDB(DB2CacheServerParameter cacheDB);
  
}
