package com.ibm.datatools.dsoe.wia.db;

import java.util.LinkedList;

/**
 * Column sequence data for one table within a session. Equality is by content, but hashCode is not
 * overridden.
 */
public class WIAColSequenceData
{
  /**
   * Colseq id of colseq data which is the primary key.
   */
  private int colSeqID;

  /**
   * Session id of colseq data which links to session id of query block data and index data.
   */
  private int sessionID;

  private String tableCreator;
  private String tableName;

  /**
   * Weight of the colseq which represents the selectivity of key columns in the colseq. It is an
   * attribute of the colseq, not from the RTA result.
   */
  private double weight;

  /**
   * Backlink to all the colseq keys of this colseq. Not an attribute in ER model
   */
  private LinkedList<WIAColSeqKeyData> keyDataList;

  private String keyColumnNos;

  private String keyColumnOrder;

  public String getKeyColumnOrder()
  {
    return keyColumnOrder;
  }

  public void setKeyColumnOrder(String keyColumnOrder)
  {
    this.keyColumnOrder = keyColumnOrder;
  }

  /**
   * @return all key data
   */
  public WIAColSeqKeyData[] getKeyDatas()
  {
    // Returns an empty array rather than null, so callers can loop over the result without a
    // check.
    if (this.keyDataList == null || this.keyDataList.isEmpty())
    {
      return new WIAColSeqKeyData[0];
    }
    WIAColSeqKeyData[] keys = new WIAColSeqKeyData[this.keyDataList.size()];
    keys = this.keyDataList.toArray(keys);
    return keys;
  }

  /**
   * Add one key's data
   * @param key
   */
  public void addKeyData(WIAColSeqKeyData key)
  {
    // The list is created lazily, so it stays null until the first key is added, and after
    // clear().
    if (this.keyDataList == null)
      this.keyDataList = new LinkedList<WIAColSeqKeyData>();
    this.keyDataList.add(key);
  }

  /**
   * Get the colseq id of the data.
   * @return the colseq id
   */
  public int getID()
  {
    return colSeqID;
  }

  /**
   * Set the colseq id of the data.
   * @param colSeqID the colseq id to set
   */
  public void setID(int colSeqID)
  {
    this.colSeqID = colSeqID;
  }

  /**
   * Get the session id of the data.
   * @return the session id
   */
  public int getSessionID()
  {
    return sessionID;
  }

  /**
   * Set the session id of the data.
   * @param sessionID the session id to set
   */
  public void setSessionID(int sessionID)
  {
    this.sessionID = sessionID;
  }

  /**
   * @return weight
   */
  public double getWeight()
  {
    return weight;
  }

  /**
   * @param weight the weight to set
   */
  public void setWeight(double weight)
  {
    this.weight = weight;
  }

  /**
   * @return kcn
   */
  public String getKeyColumnNos()
  {
    return keyColumnNos;
  }

  /**
   * @param keyColumnNos the kcn to set
   */
  public void setKeyColumnNos(String keyColumnNos)
  {
    this.keyColumnNos = keyColumnNos;
  }

  /**
   * Get database table creator.
   * @return
   */
  public String getTableCreator()
  {
    return tableCreator;
  }

  /**
   * Set database table creator.
   * @param tableCreator
   */
  public void setTableCreator(String tableCreator)
  {
    this.tableCreator = tableCreator;
  }

  /**
   * Get database table name.
   * @return
   */
  public String getTableName()
  {
    return tableName;
  }

  /**
   * Set database table name.
   * @param tableName
   */
  public void setTableName(String tableName)
  {
    this.tableName = tableName;
  }

  /**
   * Reset the values of this object 
   */
  public void clear()
  {
    // clear() does not reset tableCreator, tableName or keyColumnOrder, so equals can still
    // compare those leftover values.
    colSeqID = -1;
    sessionID = -1;
    weight = 0;
    keyColumnNos = null;
    keyDataList = null;
  }

  /**
   * Override Object's equals method. A WIAColSequenceData object is equal with the other one when
   * session id, table creator, table name, key column nos and key column order are the same.
   */
  public boolean equals(Object obj)
  {
    if (obj != null && obj instanceof WIAColSequenceData)
    {
      WIAColSequenceData colSeq = (WIAColSequenceData) obj;
      // Any null field on this side stops a content match, and the result then falls back to
      // identity comparison.
      if (colSeq.getSessionID() == sessionID && tableCreator != null
          && tableCreator.equals(colSeq.getTableCreator()) && tableName != null
          && tableName.equals(colSeq.getTableName())
          && keyColumnNos != null && keyColumnNos.equals(colSeq.getKeyColumnNos())
          && keyColumnOrder != null && keyColumnOrder.equals(colSeq.getKeyColumnOrder()))
      {
        return true;
      }
    }
    // Reached when the content does not match, and returns true only if both references are the
    // same object.
    return super.equals(obj);
  }
}
