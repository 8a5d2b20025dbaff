package com.ibm.datatools.dsoe.eia.luw;

/**
 * 
 * An interface specifies a set of JoinProcessingInfo. If a query includes more than two tables, then a number of two-table join calculations are performed using a series of nested loops. Data was joined from two tables, then the third table was joined with the existing 2-table join and so on until all tables were joined. The order of the joins is listed in the join sequence. This array is the basis for this qualifier.
 */
public interface JoinProcessingInfos
{
  /**
   * Method to get the number of JoinProcessingInfo objects in this collection.
   * 
   * @return size of this collection
   */
  int size();

  
  /**
   * Creates an Iterator to access all objects of JoinProcessingInfo.
   */
  JoinProcessingInfoIterator iterator();
}
