/*
 * Read-only view of one recommended index as the LUW advisor reports it. It covers the target
 * table, the column count and type, size and page statistics, and first-key and full-key
 * cardinalities with flags for whether each was derived. It also exposes the ordered key columns
 * kept apart from the include columns, and whether the index exists and is unique.
 */
package com.ibm.datatools.dsoe.wda.luw;

import com.ibm.datatools.dsoe.wda.common.WDAKey;
import com.ibm.datatools.dsoe.wda.common.WDARecommendation;

import java.util.Collection;

public abstract interface WDARecommendedIndex  extends WDARecommendation
{

  public abstract String getTableName();

  public abstract String getTableSchema();

  public abstract int getColcount();

  public abstract String getIndexType();

  public abstract boolean isExist();

  public abstract int getLeafPages();

  public abstract int getLevels();

  public abstract int getPageSize();

  public abstract double getSize();

  public abstract double getFirstKeyCard();

  public abstract double getFullKeyCard();

  public abstract boolean isFirstKeyCardDerived();

  public abstract boolean isFullKeyCardDerived();

  public abstract boolean isUnique();

  public abstract double getIUDCost();

  public abstract Collection<WDAKey> getKeys();

  public abstract Collection<WDAKey> getIncludeKeys();

  public abstract int getPctFree();

}
