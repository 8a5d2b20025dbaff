/*
 * Supplies a group label plus key, default, text and description arrays.
 */
package com.ibm.datatools.core.ui.compare;

public interface IIgnoreListProvider {
  public String getGroupLabel();
  public String[] getKeys();
  public boolean[] getDefaults();
  public String[] getTexts();
  public String[] getDescriptions();
}
