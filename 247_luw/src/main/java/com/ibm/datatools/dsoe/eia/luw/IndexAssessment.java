package com.ibm.datatools.dsoe.eia.luw;

/**
 * 
 * Interface describes the index assessment related informations.
 *
 */
public interface IndexAssessment
{
  /**
   * Index creator name.
   * 
   * @return String
   */
  String getCreator();

  
  /**
   * Index name.
   * 
   * @return String
   */
  String getName();

  
  /**
   * Combined selectivity of the matching predicates that are applied on the columns of the leading composite index key (matching index columns). When the filtering for the leading composite index key columns is done, not all of the key columns need to be specified. Subsequent columns are used if equal predicates are specified for the leading key columns. If an inequality predicate is specified for the leading key columns, subsequent columns do not affect the index key filtering process.
   * 
   * @return double
   */
  double getMatchingFilteringFactor();

  
  
  /**
   * Combined selectivity of all indexable predicates that can be applied either to the leading composite index key columns or to any of the rest of the index filtering columns. For example, consider an index on columns (c1,c2,c3). If a query predicate specifies an equal condition on C1, an equal condition on c2 and a range condition on C3, the total filtering factor is the combined filter factor of all three predicates. But only the first two predicates are used for the matching filtering factor. 
   * 
   * @return double
   */
  double getTotalFilteringFactor();

  
  /**
   * Indexable local predicates information.
   * 
   * @return LocalFilteringInfo
   */
  LocalFilteringInfo getLocalFilteringInfo();
  
  
  /**
   * Join condition information. 
   * 
   * @return JoinProcessingInfo
   */
  JoinProcessingInfo getJoinProcessingInfo();
  
  
  /**
   * Uncovered predicates. 
   *  
   * @return Predicates object
   */
  Predicates getUncoveredPredicates();
  
  
  /**
   * Filtering columns. 
   * 
   * @return FilteringElement[] array
   */
  FilteringElement[] getFilteringElements();
}
