/*
 * Holds the attributes shared by every index in the advisor's result. getFullName joins creator
 * and name with the suffix a subclass returns from getNameSuffix, and toString returns that full
 * name. set copies another index field by field into fresh collections. The key lists and the
 * statement set are handed out live, so callers fill them in place.
 */
package com.ibm.datatools.dsoe.wia.common.imp;

import com.ibm.datatools.dsoe.wia.common.CommonIndex;
import com.ibm.datatools.dsoe.wia.common.WIAKey;
import com.ibm.datatools.dsoe.wia.common.WIAStatement;
import com.ibm.datatools.dsoe.wia.common.WIATable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * What every index of the advisor's result holds: its name, table, keys, statistics and the
 * statements it serves.
 */
public abstract class AbstractIndex implements CommonIndex {
	private String creator;

	private String name;

	private WIATable table;

	private boolean unique;

	private boolean clustering;

	private String indexType;

	/**
	 * Returned as-is by getKeys; set replaces it with a copy, and WIADropExistingIndexImpl clears
	 * and refills it.
	 */
	private List<WIAKey> keys = new ArrayList<WIAKey>();

	private List<WIAKey> includeKeys = new ArrayList<WIAKey>();

	/**
	 * A LinkedHashSet keeps the order statements were first added and ignores a statement added
	 * again (by equals), so getRelevantSQLStatementIDs receives them in that order without
	 * repeats.
	 */
	private Collection<WIAStatement> relevantQuery = new LinkedHashSet<WIAStatement>();

	private double sizeInMB;

	private int pageSize;

	/**
	 * Starts at -1 so an index whose free space was never set can be told apart from one set to 0;
	 * set copies the -1 along.
	 */
	private int pctFree = -1;

	private long leafPages;

	private int levels;

	private double firstKeyCard;

	private double fullKeyCard;

	private boolean firstKeyCardDerived;

	private boolean fullKeyCardDerived;

	private double iudCost;

	/**
	 * The name the advisor's result keys the index by: creator.name, with a suffix telling a
	 * modified index or a drop from the existing index of the same name.
	 */
	public String getFullName() {
		// For example, creator A and name IX1 give "A.IX1" here, and "A.IX1.[Drop]" for a drop,
		// whose getNameSuffix adds ".[Drop]".
		return new StringBuilder().append(creator).append(".").append(name).append(getNameSuffix()).toString();
	}

	/**
	 * Empty for a plain index; subclasses override it so that two entries for the same
	 * creator.name get different full names.
	 */
	protected String getNameSuffix() {
		return "";
	}

	/** Copies what the other index holds (its statements too) into this one. */
	public void set(AbstractIndex ix) {
		this.creator = ix.creator;
		this.name = ix.name;
		this.table = ix.table;
		this.unique = ix.unique;
		this.clustering = ix.clustering;
		this.indexType = ix.indexType;
		// New lists and a new set, so later additions to this index's keys or statements leave ix
		// unchanged; the WIAKey and WIAStatement objects themselves are shared by both indexes.
		this.keys = new ArrayList<WIAKey>(ix.keys);
		this.includeKeys = new ArrayList<WIAKey>(ix.includeKeys);
		this.relevantQuery = new LinkedHashSet<WIAStatement>(ix.relevantQuery);
		this.sizeInMB = ix.sizeInMB;
		this.pageSize = ix.pageSize;
		this.pctFree = ix.pctFree;
		this.leafPages = ix.leafPages;
		this.levels = ix.levels;
		this.firstKeyCard = ix.firstKeyCard;
		this.fullKeyCard = ix.fullKeyCard;
		this.firstKeyCardDerived = ix.firstKeyCardDerived;
		this.fullKeyCardDerived = ix.fullKeyCardDerived;
		this.iudCost = ix.iudCost;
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

	public WIATable getTable() {
		return table;
	}

	public void setTable(WIATable table) {
		this.table = table;
	}

	public boolean isUnique() {
		return unique;
	}

	public void setUnique(boolean unique) {
		this.unique = unique;
	}

	public boolean isClustering() {
		return clustering;
	}

	public void setClustering(boolean clustering) {
		this.clustering = clustering;
	}

	public String getIndexType() {
		return indexType;
	}

	public void setIndexType(String indexType) {
		this.indexType = indexType;
	}

	/**
	 * The live list, not a copy: keys added through it become part of this index.
	 */
	public List<WIAKey> getKeys() {
		return keys;
	}

	public List<WIAKey> getIncludeKeys() {
		return includeKeys;
	}

	/** The statements this index serves; the advisor adds to it. */
	public Collection<WIAStatement> getRelevantQuery() {
		return relevantQuery;
	}

	/**
	 * The same set getRelevantQuery returns, so a statement added through either shows in both.
	 */
	public Collection<WIAStatement> getRelevantSQLStatements() {
		return relevantQuery;
	}

	public int[] getRelevantSQLStatementIDs() {
		return WIAInfoHelper.generateStmtIdArray(relevantQuery);
	}

	public double getSizeInMB() {
		return sizeInMB;
	}

	public void setSizeInMB(double sizeInMB) {
		this.sizeInMB = sizeInMB;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/** The percentage of free space in the leaf pages, -1 when not set. */
	public int getPctFree() {
		return pctFree;
	}

	public void setPctFree(int pctFree) {
		this.pctFree = pctFree;
	}

	public long getLeafPages() {
		return leafPages;
	}

	public void setLeafPages(long leafPages) {
		this.leafPages = leafPages;
	}

	public int getLevels() {
		return levels;
	}

	public void setLevels(int levels) {
		this.levels = levels;
	}

	public double getFirstKeyCard() {
		return firstKeyCard;
	}

	public void setFirstKeyCard(double firstKeyCard) {
		this.firstKeyCard = firstKeyCard;
	}

	public double getFullKeyCard() {
		return fullKeyCard;
	}

	public void setFullKeyCard(double fullKeyCard) {
		this.fullKeyCard = fullKeyCard;
	}

	public boolean isFirstKeyCardDerived() {
		return firstKeyCardDerived;
	}

	public void setFirstKeyCardDerived(boolean firstKeyCardDerived) {
		this.firstKeyCardDerived = firstKeyCardDerived;
	}

	public boolean isFullKeyCardDerived() {
		return fullKeyCardDerived;
	}

	public void setFullKeyCardDerived(boolean fullKeyCardDerived) {
		this.fullKeyCardDerived = fullKeyCardDerived;
	}

	/** The estimated cost of maintaining the index on insert, update and delete. */
	public double getIUDCost() {
		return iudCost;
	}

	public void setIUDCost(double iudCost) {
		this.iudCost = iudCost;
	}

	public String toString() {
		return getFullName();
	}
}
