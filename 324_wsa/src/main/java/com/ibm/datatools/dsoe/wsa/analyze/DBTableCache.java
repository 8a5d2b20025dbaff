package com.ibm.datatools.dsoe.wsa.analyze;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * This class stores the data to be inserted or updated in memory cache. The
 * client could flush the data in cache into DB whenever necessary.
 *
 * @param <K> type of the record key
 */
public abstract class DBTableCache<K>
{
  /**
   * The name is held for logging and is not read by any code in this class.
   */
  private static final String className = DBTableCache.class.getName();

  private List<Object> insertVals;
  private List<Object> updateVals;
  private HashMap<K, Object[]> recordSet;

  public DBTableCache()
  {
    insertVals = new LinkedList<Object>();
    updateVals = new LinkedList<Object>();
    recordSet = new HashMap<K, Object[]>();
  }

  /**
   * Check if the record exists.
   */
  public boolean isExist(K keyVals)
  {
    // This is true only for keys passed to insert; update never registers a key.
    return recordSet.containsKey(keyVals);
  }

  /**
   * Insert a record into cache
   */
  public void insert(K keyVals, Object[] datas, Object[] otherFields)
  {

    // The values of each record are appended flat, so a flush sends one long array in which record
    // boundaries come only from the row width that insertDB assumes.
    for (Object data : datas)
    {
      insertVals.add(data);
    }

    // A second insert with the same key replaces the stored otherFields, but its values stay in
    // the insert buffer as a second row.
    recordSet.put(keyVals, otherFields);
  }

  /**
   * Update a record into cache
   */
  public void update(K keyVals, Object[] datas)
  {
    // The key is ignored, so update cannot be found through isExist or getOtherData.
    for (Object data : datas)
    {
      updateVals.add(data);
    }
  }

  /**
   * Insert/Update data in cache into DB
   * 
   * @throws ConnectionFailException
   * @throws OSCSQLException
   */
  public void flushToDB() throws ConnectionFailException, OSCSQLException
  {
    // Inserts go first, so that an update in the same flush can target a row inserted since the
    // last flush.
    if (insertVals.size() > 0)
    {
      insertDB(insertVals.toArray());
      // The buffer is cleared only after insertDB returns; if it throws, the values stay and are
      // sent again on the next flush. recordSet is never cleared here, so keys outlive the flush.
      insertVals.clear();
    }

    if (updateVals.size() > 0)
    {
      updateDB(updateVals.toArray());
      updateVals.clear();
    }
  }

  protected abstract void insertDB(Object[] datas) throws ConnectionFailException, OSCSQLException;

  protected abstract void updateDB(Object[] datas) throws ConnectionFailException, OSCSQLException;


  public Object[] getOtherData(K keyVal)
  {
    return this.recordSet.get(keyVal);
  }

  public int totalSizeInCache()
  {
    // This counts buffered values, not records, and it drops to zero after a flush even though
    // recordSet keeps its keys.
    return this.insertVals.size() + this.updateVals.size();
  }
}
