/*
 * A plain holder whose fields the generator or IndexAnalysisInfoImpl.load fill one setter at a
 * time; no setter checks its value. dispose releases the keys and reasons it owns and only unlinks
 * the table, which is disposed by the analysis's table collection.
 */
package com.ibm.datatools.dsoe.ia.luw.impl;

import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendReasons;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendation;
import com.ibm.datatools.dsoe.ia.luw.IAKeys;
import com.ibm.datatools.dsoe.ia.luw.IATable;

/**
 * An index of the analysis: one the design advisor recommends (with its DDL, benefit and size)
 * or one that exists already, with its keys, table and statistics.
 */
public class IAIndexRecommendationImpl implements IAIndexRecommendation {

	private String creator;
	private String name;
	private String ddl;
	private double benefit;
	/**
	 * The disk size; IndexAdvisor sums it over the indexes that are not existing and have a size
	 * above 0.
	 */
	private double size;
	/**
	 * The reasons and keys are owned by this index and disposed with it.
	 */
	private IAIndexRecommendReasons reasons;
	private IATable table;
	private IAKeys keys;
	private int pageSize;
	/**
	 * Kept as a long but handed out by getLeafPages as an int.
	 */
	private long leafPages;
	private int levels;
	private double firstKeyCard;
	private double fullKeyCard;
	private boolean firstKeyCardDerived;
	private boolean fullKeyCardDerived;
	/**
	 * True for an index that is already there rather than recommended. save writes it as Existing,
	 * one of the two attributes load uses to tell a full entry from a table's reference.
	 */
	private boolean existingIndex;
	private boolean unique;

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

	public String getDDL() {
		return ddl;
	}

	public void setDDL(String ddl) {
		this.ddl = ddl;
	}

	public double getBenefit() {
		return benefit;
	}

	public void setBenefit(double benefit) {
		this.benefit = benefit;
	}

	public double getSize() {
		return size;
	}

	public void setSize(double size) {
		this.size = size;
	}

	public IAIndexRecommendReasons getReasons() {
		return reasons;
	}

	public void setReasons(IAIndexRecommendReasons reasons) {
		this.reasons = reasons;
	}

	public IATable getTable() {
		return table;
	}

	public void setTable(IATable table) {
		this.table = table;
	}

	public IAKeys getKeys() {
		return keys;
	}

	public void setKeys(IAKeys keys) {
		this.keys = keys;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Narrows the stored long to int; recommendationToXML writes this int as LeafPages.
	 */
	public int getLeafPages() {
		return (int) leafPages;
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

	public void setFirstKeyCardDerived(boolean derived) {
		this.firstKeyCardDerived = derived;
	}

	public boolean isFullKeyCardDerived() {
		return fullKeyCardDerived;
	}

	public void setFullKeyCardDerived(boolean derived) {
		this.fullKeyCardDerived = derived;
	}

	public boolean isExistingIndex() {
		return existingIndex;
	}

	public void setExistingIndex(boolean existingIndex) {
		this.existingIndex = existingIndex;
	}

	public boolean isUnique() {
		return unique;
	}

	public void setUnique(boolean unique) {
		this.unique = unique;
	}

	/**
	 * Releases the keys and reasons; the table belongs to the analysis and is disposed by it.
	 */
	public void dispose() {
		// Only the package's own collection types are disposed; keys or reasons of another
		// implementation are just dropped.
		if (keys instanceof IAKeysImpl)
			((IAKeysImpl) keys).dispose();
		if (reasons instanceof IAIndexRecommendReasonsImpl)
			((IAIndexRecommendReasonsImpl) reasons).dispose();
		// After dispose the getters for keys, reasons and table return null, while the other
		// fields keep their values.
		keys = null;
		reasons = null;
		table = null;
	}
}
