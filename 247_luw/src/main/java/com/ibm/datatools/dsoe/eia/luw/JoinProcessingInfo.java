package com.ibm.datatools.dsoe.eia.luw;

/**
 * 
 * Join processing includes nested loop join, merge scan join and hybrid join
 */
public interface JoinProcessingInfo
{
  /**
   * Filtering columns
   * 
   * @return FilteringElement[] array
   */
  FilteringElement[] getFilteringElements();
}
