package com.ibm.datatools.dsoe.eia.luw;

/**
 * 
 * Predicate is a search condition used to evaluate the rows to determine the result of the statement.
 */
public interface Predicate
{
  /**
   * Get the predicate text.
   * 
   * @return predicate text
   */
  String getText();
  
  
  /**
   * Get the predicate filter factor. 
   * 
   * @return Filter factor
   */
  double getFilterFactor();
  
  
  /**
   * Indicates whether the predicate is join predicate.
   * 
   * @return true if is, otherwise false. 
   */
  boolean isJoin();
  
  
  
  /**
   * Indicates whether the predicate is a matching predicate.
   * 
   * @return true if is, otherwise false.
   */
  boolean isMatching();
  
  
  
  /**
   * Indicates whether the predicate is a screening predicate.
   * 
   * @return true if is, otherwise false.
   */
  boolean isScreening();  
}
