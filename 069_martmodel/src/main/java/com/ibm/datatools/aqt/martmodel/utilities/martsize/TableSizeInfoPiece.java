/*
 * Holds one table's estimated size as an unchangeable record, split into data bytes and
 * compression dictionary bytes, together with an explanation text. TableSizeInfo stores one piece
 * per schema-and-name key and adds up getSize over all pieces to get its totals.
 */
package com.ibm.datatools.aqt.martmodel.utilities.martsize;

/**
 * the class holding one table's size info about the mart.
 */
public class TableSizeInfoPiece {
  /**
   * Explanation text that TableSizeInfo prints beneath each piece's size line.
   */
  protected final String sizeInfo;
  protected final String schema;
  protected final String name;
  protected final double dataSize;
  protected final double dictSize;

  /**
   * @param sizeInfo
   * @param schema
   * @param name
   * @param dataSize
   * @param dictSize
   */
  public TableSizeInfoPiece(String sizeInfo, String schema, String name, double dataSize, double dictSize) {
    this.sizeInfo = sizeInfo;
    this.schema = schema;
    this.name = name;
    this.dataSize = dataSize;
    this.dictSize = dictSize;
  }

  public String getExplanation() {
    return sizeInfo;
  }

  public String getTableName() {
    return name;
  }

  public String getTableSchema() {
    return schema;
  }

  /**
   * Returns data plus dictionary bytes; TableSizeInfo adds these up for its total and shows the
   * total as not available when it is negative.
   */
  public double getSize() {
    return dataSize + dictSize;
  }

  /**
   * Still includes any administrative overhead; TableSizeInfo.getExplanation subtracts that
   * overhead before displaying this value.
   */
  public double getDataSize() {
    return dataSize;
  }

  public double getDictSize() {
    return dictSize;
  }

  @Override
  public String toString() {
    StringBuilder asText = new StringBuilder();
    asText.append("[");
    asText.append(TableSizeInfoPiece.class.getSimpleName()); //$NON-NLS-1$
    asText.append(":");
    asText.append(" schema="); //$NON-NLS-1$
    asText.append(schema);
    asText.append(" table="); //$NON-NLS-1$
    asText.append(name);
    asText.append(" dataSize="); //$NON-NLS-1$
    asText.append(dataSize);
    asText.append(" dictSize="); //$NON-NLS-1$
    asText.append(dictSize);
    asText.append(" sizeInfo="); //$NON-NLS-1$
    asText.append(sizeInfo);
    asText.append("]");

    return asText.toString();
  }

}
