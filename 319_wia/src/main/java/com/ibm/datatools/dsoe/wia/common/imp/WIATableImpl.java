/*
 * Holds one workload table with its figures, its indexes split by kind and the statements that
 * reference it. Each collection is an insertion-ordered set returned live for callers to fill. The
 * recommendation count and getAllRecommendations cover only recommended, modified and
 * drop-existing indexes; existing and discarded indexes are kept but not counted. set merges
 * another table's data into this one.
 */
package com.ibm.datatools.dsoe.wia.common.imp;

import com.ibm.datatools.dsoe.wia.common.CommonRecommendation;
import com.ibm.datatools.dsoe.wia.common.WIADiscardedIndex;
import com.ibm.datatools.dsoe.wia.common.WIADropExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAModifiedIndex;
import com.ibm.datatools.dsoe.wia.common.WIARecommendedIndex;
import com.ibm.datatools.dsoe.wia.common.WIAStatement;
import com.ibm.datatools.dsoe.wia.common.WIATable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A table of the analyzed workload, its indexes and the statements that reference it.
 */
public class WIATableImpl implements WIATable {
	private int id;

	private String creator;

	private String name;

	private double cardinality;

	/**
	 * Starts at 0 and only grows through addOneReferenceCount; there is no setter, although set
	 * copies the value from another table.
	 */
	private int referenceCount;

	private double accumulatedQueryTotalCost;

	private Collection<WIAExistingIndex> existingIndexes = new LinkedHashSet<WIAExistingIndex>();

	private Collection<WIARecommendedIndex> recommendedIndexes = new LinkedHashSet<WIARecommendedIndex>();

	private Collection<WIAModifiedIndex> modifiedIndexes = new LinkedHashSet<WIAModifiedIndex>();

	private Collection<WIADropExistingIndex> dropExistingIndexes = new LinkedHashSet<WIADropExistingIndex>();

	private Collection<WIADiscardedIndex> discardedIndexes = new LinkedHashSet<WIADiscardedIndex>();

	private Collection<WIAStatement> relatedStmts = new LinkedHashSet<WIAStatement>();

	private Collection<WIAStatement> relatedIUDStmts = new LinkedHashSet<WIAStatement>();

	/** Copies the table's name, figures, indexes and statements. */
	public void set(WIATableImpl tb) {
		this.id = tb.id;
		this.creator = tb.creator;
		this.name = tb.name;
		this.cardinality = tb.cardinality;
		this.referenceCount = tb.referenceCount;
		this.accumulatedQueryTotalCost = tb.accumulatedQueryTotalCost;
		this.existingIndexes.addAll(tb.existingIndexes);
		this.recommendedIndexes.addAll(tb.recommendedIndexes);
		this.modifiedIndexes.addAll(tb.modifiedIndexes);
		this.dropExistingIndexes.addAll(tb.dropExistingIndexes);
		this.discardedIndexes.addAll(tb.discardedIndexes);
		this.relatedStmts.addAll(tb.relatedStmts);
		this.relatedIUDStmts.addAll(tb.relatedIUDStmts);
	}

	public int getID() {
		return id;
	}

	public void setID(int id) {
		this.id = id;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getCardinality() {
		return cardinality;
	}

	public void setCardinality(double cardinality) {
		this.cardinality = cardinality;
	}

	public int getReferenceCount() {
		return referenceCount;
	}

	public void addOneReferenceCount() {
		referenceCount++;
	}

	public int getIUDMStatmentCount() {
		// Counted from the set, so it reflects only statements added to relatedIUDStmts.
		return relatedIUDStmts.size();
	}

	public int getRecommendationCount() {
		// For example, 2 recommended, 1 modified and 3 drop-existing indexes give 6.
		return recommendedIndexes.size() + modifiedIndexes.size() + dropExistingIndexes.size();
	}

	/** The cost of the statements on the table, each times its frequency. */
	public double getAccumulatedQueryTotalCost() {
		return accumulatedQueryTotalCost;
	}

	public void setAccumulatedQueryTotalCost(double accumulatedQueryTotalCost) {
		this.accumulatedQueryTotalCost = accumulatedQueryTotalCost;
	}

	public Collection<WIAExistingIndex> getExistingIndexes() {
		return existingIndexes;
	}

	public Collection<WIARecommendedIndex> getRecommendedIndexes() {
		return recommendedIndexes;
	}

	public Collection<WIAModifiedIndex> getModifiedIndexes() {
		return modifiedIndexes;
	}

	public Collection<WIADropExistingIndex> getDropExistingIndexes() {
		return dropExistingIndexes;
	}

	public Collection<WIADiscardedIndex> getDiscardedIndexes() {
		return discardedIndexes;
	}

	public List<CommonRecommendation> getAllRecommendations() {
		// Sized from the count so the list need not grow. It holds recommended indexes first, then
		// modified, then drop-existing, each in insertion order. It is a new list, so changing it
		// leaves the sets alone.
		List<CommonRecommendation> all = new ArrayList<CommonRecommendation>(getRecommendationCount());
		all.addAll(recommendedIndexes);
		all.addAll(modifiedIndexes);
		all.addAll(dropExistingIndexes);
		return all;
	}

	/** The statements that reference the table. */
	public Collection<WIAStatement> getRelatedStmts() {
		return relatedStmts;
	}

	/** The insert, update, delete and merge statements on the table. */
	public Collection<WIAStatement> getRelatedIUDStmts() {
		return relatedIUDStmts;
	}
}
