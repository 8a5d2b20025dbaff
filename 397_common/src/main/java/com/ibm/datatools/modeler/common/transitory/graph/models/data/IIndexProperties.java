/*
 * Reads and sets an index's fill factor and clustering. Turning clustering on can throw
 * ClusteredIndexConstraintAlreadyExistsException, while turning it off declares no exception.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IIndexProperties {
   int getIndexFillFactor();

   boolean isIndexClustered();

   void setIndexClustered(boolean clustered) throws ClusteredIndexConstraintAlreadyExistsException;

   void setIndexAsClustered() throws ClusteredIndexConstraintAlreadyExistsException;

   void setIndexAsNonClustered();

   void setIndexFillFactor(int fillFactor);
}
