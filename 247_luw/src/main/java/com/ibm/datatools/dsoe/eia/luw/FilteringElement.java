package com.ibm.datatools.dsoe.eia.luw;

/**
 * 
 * Interface describes a filtering element. Assume C1 is a column in a table, and there is a local predicate, C1> 6, applied to it, then its index key filter is 1/(the number of distinct values for column C1), that is, the filter factor for this local predicate. If a composite index is used, for example, on columns C1 and C2, then this index key filter is 1/(the number of distinct values of composite index key C1, C2). This is measured by the product of filter factors of all matching predicates that are applied to columns that are included as the leading key-part columns of this composite index.
 */
public interface FilteringElement
{
  /**
   * Column name.
   * 
   * @return column name
   */
  String getColumName();

  
  /**
   * Predicates that use this column as an indexable filtering column.
   * 
   * @return Predicates
   */
  Predicates getPredicates();

  
  
  /**
   * A measure of the number of distinct values in a column or set of columns. Column card is used for columns from indexes during the index assessment process.
   * 
   * @return double
   * 
   */
  double getColumnCard();

  
  /**
   * Same as <code> ColumnCard</code> except for the values are relevant to the composite index.
   * 
   * @return double
   */
  double getMultiColumnCard();
  
  
  /**
   * Order type of this column in the filtering element.
   * 
   * @return OrderType
   */
  OrderType getOrderType();
}
