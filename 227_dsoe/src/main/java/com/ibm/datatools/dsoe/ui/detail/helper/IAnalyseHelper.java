package com.ibm.datatools.dsoe.ui.detail.helper;

import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;

/**
 * This is an interface analyze the recommendation
 * 
 *
 */
public interface IAnalyseHelper
{
  /**
   * This is method to find information from recommendation
   */
  public Object getInput();

  /**
   * Implementations re-run analysis for the new item.
   */
  public void setRecommendItem(RecommendItem item);

  /**
   * Fills the object returned by getInput; call it before reading that input.
   */
  public void analysis();
}
