package com.ibm.datatools.dsoe.wia.vic;

import java.util.Hashtable;

/**
 * Holds catalog statistics for one index as plain bean state. Nothing here checks ranges or
 * consistency between fields, so callers own those rules.
 */
public class VICIndex {

	protected int tableID;

	protected int ID;

	protected boolean isUnique;

	protected int length;

	protected double firstKeyCard;

	protected double fullKeyCard;

	protected double tableCard;

	protected double freePage;

	protected double pctFree;

	protected int ridLength;

	protected String keyColNos;

	protected int nLeaf;

	protected int nNonleaf;

	protected int nLevels;

	protected int keyCount;

	protected boolean isVolatileTable;

	/**
	 * True when firstKeyCard was filled in by derivation rather than read as given. The flag and
	 * the value are set separately, so a caller that changes one must also update the other.
	 */
	protected boolean isFirstKeyCardDerived;

	/**
	 * Same pairing for fullKeyCard: the setter for the value never touches this flag.
	 */
	protected boolean isFullKeyCardDerived;

	protected int pgsize;

	protected int size;

	/**
	 * Created once per instance and never replaced. Callers fill it through the returned
	 * reference, so changes made by any holder are seen by all holders.
	 */
	protected Hashtable colCardsMap = new Hashtable();

	protected String tabCreator;

	protected String tabName;

	/**
	 * @return the firstKeyCard
	 */
	public double getFirstKeyCard() {
		return firstKeyCard;
	}

	/**
	 * @param firstKeyCard
	 *            the firstKeyCard to set
	 */
	public void setFirstKeyCard(double firstKeyCard) {
		this.firstKeyCard = firstKeyCard;
	}

	/**
	 * @return the ID
	 */
	public int getID() {
		return ID;
	}

	/**
	 * @param id
	 *            the ID to set
	 */
	public void setID(int id) {
		ID = id;
	}

	/**
	 * @return the length
	 */
	public int getLength() {
		return length;
	}

	/**
	 * @param length
	 *            the length to set
	 */
	public void setLength(int length) {
		this.length = length;
	}

	/**
	 * @return the nLeaf
	 */
	public int getNLeaf() {
		return nLeaf;
	}

	/**
	 * @param leaf
	 *            the nLeaf to set
	 */
	public void setNLeaf(int leaf) {
		nLeaf = leaf;
	}

	/**
	 * @return the nLevels
	 */
	public int getNLevels() {
		return nLevels;
	}

	/**
	 * @param levels
	 *            the nLevels to set
	 */
	public void setNLevels(int levels) {
		nLevels = levels;
	}

	/**
	 * @return the pgsize
	 */
	public int getPgsize() {
		return pgsize;
	}

	/**
	 * @param pgsize
	 *            the pgsize to set
	 */
	public void setPgsize(int pgsize) {
		this.pgsize = pgsize;
	}

	/**
	 * @return the size
	 */
	public int getSize() {
		return size;
	}

	/**
	 * @param size
	 *            the size to set
	 */
	public void setSize(int size) {
		this.size = size;
	}

	/**
	 * @return the fullKeyCard
	 */
	public double getFullKeyCard() {
		return fullKeyCard;
	}

	/**
	 * @param fullKeyCard
	 *            the fullKeyCard to set
	 */
	public void setFullKeyCard(double fullKeyCard) {
		this.fullKeyCard = fullKeyCard;
	}

	/**
	 * @return the tableCard
	 */
	public double getTableCard() {
		return tableCard;
	}

	/**
	 * @param tableCard
	 *            the tableCard to set
	 */
	public void setTableCard(double tableCard) {
		this.tableCard = tableCard;
	}

	/**
	 * @return the freePage
	 */
	public double getFreePage() {
		return freePage;
	}

	/**
	 * @param freePage
	 *            the freePage to set
	 */
	public void setFreePage(double freePage) {
		this.freePage = freePage;
	}

	/**
	 * @return the pctFree
	 */
	public double getPctFree() {
		return pctFree;
	}

	/**
	 * @param pctFree
	 *            the pctFree to set
	 */
	public void setPctFree(double pctFree) {
		this.pctFree = pctFree;
	}

	/**
	 * @return the ridLength
	 */
	public int getRidLength() {
		return ridLength;
	}

	/**
	 * @param ridLength
	 *            the ridLength to set
	 */
	public void setRidLength(int ridLength) {
		this.ridLength = ridLength;
	}

	/**
	 * @return the isUnique
	 */
	public boolean isUnique() {
		return isUnique;
	}

	/**
	 * @param isUnique
	 *            the isUnique to set
	 */
	public void setUnique(boolean isUnique) {
		this.isUnique = isUnique;
	}

	/**
	 * @return the nNonleaf
	 */
	public int getNNonleaf() {
		return nNonleaf;
	}

	/**
	 * @param nonleaf
	 *            the nNonleaf to set
	 */
	public void setNNonleaf(int nonleaf) {
		nNonleaf = nonleaf;
	}

	/**
	 * @return the tableID
	 */
	public int getTableID() {
		return tableID;
	}

	/**
	 * @param tableID
	 *            the tableID to set
	 */
	public void setTableID(int tableID) {
		this.tableID = tableID;
	}

	/**
	 * @return the keyCount
	 */
	public int getKeyCount() {
		return keyCount;
	}

	/**
	 * @param keyCount
	 *            the keyCount to set
	 */
	public void setKeyCount(int keyCount) {
		this.keyCount = keyCount;
	}

	/**
	 * @return the isVolatileTable
	 */
	public boolean isVolatileTable() {
		return isVolatileTable;
	}

	/**
	 * @param isVolatileTable
	 *            the isVolatileTable to set
	 */
	public void setVolatileTable(boolean isVolatileTable) {
		this.isVolatileTable = isVolatileTable;
	}

	/**
	 * @return the isFirstKeyCardDerived
	 */
	public boolean isFirstKeyCardDerived() {
		return isFirstKeyCardDerived;
	}

	/**
	 * @param isFirstKeyCardDerived
	 *            the isFirstKeyCardDerived to set
	 */
	public void setFirstKeyCardDerived(boolean isFirstKeyCardDerived) {
		this.isFirstKeyCardDerived = isFirstKeyCardDerived;
	}

	/**
	 * @return the isFullKeyCardDerived
	 */
	public boolean isFullKeyCardDerived() {
		return isFullKeyCardDerived;
	}

	/**
	 * @param isFullKeyCardDerived
	 *            the isFullKeyCardDerived to set
	 */
	public void setFullKeyCardDerived(boolean isFullKeyCardDerived) {
		this.isFullKeyCardDerived = isFullKeyCardDerived;
	}

	/**
	 * Returns the live table, not a copy. Entries put into it become part of this index's state.
	 */
	public Hashtable getColCardsMap() {
		return colCardsMap;
	}

	public String getTabCreator() {
		return tabCreator;
	}

	public void setTabCreator(String tabCreator) {
		this.tabCreator = tabCreator;
	}

	public String getTabName() {
		return tabName;
	}

	public void setTabName(String tabName) {
		this.tabName = tabName;
	}

	/**
	 * Returned as the raw string that was set. This class does no parsing of it.
	 */
	public String getKeyColNos() {
		return keyColNos;
	}

	public void setKeyColNos(String keyColNos) {
		this.keyColNos = keyColNos;
	}
}
