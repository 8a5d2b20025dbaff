package com.ibm.datatools.dsoe.eia.luw;

/**
 * 
 * Interface describes index information used for local filtering.
 */
public interface LocalFilteringInfo
{
  /**
   * Number of matching columns.
   * 
   * @return int
   */
  int matchMostFiltering();

  
  /**
   * Filtering columns.
   * 
   * @return FilteringElement[] array
   */
  FilteringElement[] getFilteringElements();
}
