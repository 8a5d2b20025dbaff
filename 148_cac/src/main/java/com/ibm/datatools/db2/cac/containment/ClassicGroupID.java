package com.ibm.datatools.db2.cac.containment;

/**
 * This interface declares the IDs that are needed to add contained classes to CAC databases. These IDs
 * will direct the creation of the different folders shown in the data explorer and define the types of
 * classes they are going to contain.
 */
public interface ClassicGroupID 
{
  /**
   * These group IDs are the class names of the contained CAC types, so each folder matches the
   * objects it holds.
   */
  public static String PUBLICATIONQ = "core.db2.cac.CACPublicationQ";
  public static String REPLICATIONQ = "core.db2.cac.CACReplicationQ";
  public static String PUBLICATIONS = "core.db2.cac.CACPublication";
  public static String SUBSCRIPTIONS = "core.db2.cac.CACSubscription";

  //these are the applied filter predicates for each group
  public static String CLASSIC_PUBQ_FILTER = "ClassicPublicationQFilterPredicate";
  /**
   * Each filter name pairs with one group above; the queue filters share no name with the
   * publication and subscription filters.
   */
  public static String CLASSIC_REPQ_FILTER = "ClassicReplicationQFilterPredicate";
  public static String CLASSIC_SUB_FILTER = "ClassicSubscriptionFilterPredicate";
  public static String CLASSIC_PUB_FILTER = "ClassicPublicationFilterPredicate";
}
