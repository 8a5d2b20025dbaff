package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;

/**
 * One key column of a column sequence. The ID fields act as foreign keys, and the linked objects
 * in colSeqData and columnData take priority over them once setForeignKeyValues runs.
 */
public class WIAColSeqKeyData
{

  /**
   * Session id of the key.
   */
  private int sessionID;

  /**
   * Colseq id of the key.
   */
  private int colSeqID;

  /**
   * Sequence of the key.
   */
  private int sequence;

  /**
   * Column id of the key.
   */
  private int columnID;

  /**
   * Order of the key.
   */
  private WIAKeyOrder order;

  /**
   * Colseq data of the key, this is a back link to the colseq object.
   */
  private WIAColSequenceData colSeqData;

  /**
   * Column data of the key, this is a back link to the column data.
   */
  private WIAColumnData columnData;

  /**
   * Get the colseq data of the key, this is not an attribute in the ER model.
   * 
   * @return colSeqData colSeqData
   */
  public WIAColSequenceData getColSeqData()
  {
    return colSeqData;
  }

  /**
   * Set the colseq data of the key, this is not an attribute in the ER model.
   * 
   * @param colSeqData colseq data to set
   */
  public void setColSeqData(WIAColSequenceData colSeqData)
  {
    this.colSeqData = colSeqData;
  }

  /**
   * Get the colseq id of the key.
   * 
   * @return the colseq id
   */
  public int getColSeqID()
  {
    return colSeqID;
  }

  /**
   * Set the colseq id of the key.
   * 
   * @param colSeqID the colseq id to set
   */
  public void setColSeqID(int colSeqID)
  {
    this.colSeqID = colSeqID;
  }

  /**
   * Get the column data of the key, this is not an attribute in the ER model.
   * 
   * @return the column data
   */
  public WIAColumnData getColumnData()
  {
    return columnData;
  }

  /**
   * Set the column data of the key, this is not an attribute in the ER model.
   * 
   * @param columnData the column data to set
   */
  public void setColumnData(WIAColumnData columnData)
  {
    this.columnData = columnData;
  }

  /**
   * Get the column id of the key.
   * 
   * @return the column id
   */
  public int getColumnID()
  {
    return columnID;
  }

  /**
   * Set the column id of the key.
   * 
   * @param columnID the column id to set
   */
  public void setColumnID(int columnID)
  {
    this.columnID = columnID;
  }

  /**
   * Get the key order.
   * 
   * @return the key order
   */
  public WIAKeyOrder getOrder()
  {
    return order;
  }

  /**
   * Set the key order.
   * 
   * @param order the key order to set
   */
  public void setOrder(WIAKeyOrder order)
  {
    this.order = order;
  }

  /**
   * Get the column order of the key.
   * 
   * @return the column order
   */
  public int getSequence()
  {
    return sequence;
  }

  /**
   * Set the column order of the key.
   * 
   * @param sequence the column order to set
   */
  public void setSequence(int sequence)
  {
    this.sequence = sequence;
  }

  /**
   * Get the session id of the key.
   * 
   * @return the session id
   */
  public int getSessionID()
  {
    return sessionID;
  }

  /**
   * Set the session id of the key.
   * 
   * @param sessionID the session id to set
   */
  public void setSessionID(int sessionID)
  {
    this.sessionID = sessionID;
  }

  /**
   * When this object is linked to other data, set the values of its foreign keys according to the
   * linked data. If no linked data, then the foreign key value maintains original value.<br>
   * This method does not go further along the tree path. For example, if the colseq data is linked
   * to this object, then the colseq id is reset from the colseq data, but the session id remains
   * original value.<br>
   */
  public void setForeignKeyValues()
  {
    // Run this after linking and before using the IDs; otherwise colSeqID and columnID keep stale
    // values.
    if (colSeqData != null)
      colSeqID = colSeqData.getID();
    if (columnData != null)
      columnID = columnData.getID();
  }

  /**
   * Reset the values of this object.
   */
  public void clear()
  {
    // Here -1 marks an unset ID; sequence resets to 0 instead.
    sessionID = -1;
    colSeqID = -1;
    sequence = 0;
    columnID = -1;
    order = null;
    colSeqData = null;
    columnData = null;
  }
}
