package com.ibm.datatools.dsoe.wia.common;

import java.util.Collection;
import java.util.List;

/**
 * A table of the workload with its indexes: existing, recommended, modified, dropped, discarded.
 */
public interface WIATable {
	public String getCreator();

	public String getName();

	public double getCardinality();

	/** The number of statement references to the table. */
	public int getReferenceCount();

	/** The number of insert, update, delete and merge statements on the table. */
	public int getIUDMStatmentCount();

	/** The number of recommended and modified indexes and drops. */
	public int getRecommendationCount();

	public Collection<WIAExistingIndex> getExistingIndexes();

	public Collection<WIARecommendedIndex> getRecommendedIndexes();

	public Collection<WIAModifiedIndex> getModifiedIndexes();

	public Collection<WIADropExistingIndex> getDropExistingIndexes();

	public Collection<WIADiscardedIndex> getDiscardedIndexes();

	/** The recommended, modified and dropped indexes. */
	public List<CommonRecommendation> getAllRecommendations();
}
