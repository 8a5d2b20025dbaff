package com.ibm.datatools.dsoe.ia.zos.vic;

import java.util.Hashtable;

/**
 * <p>
 * Class Name: VICIndex
 * <p>
 */
public class VICIndex
{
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
	/**
	 * Key column numbers as four-character hex numbers. FullKeyCardEstimater sorts this value
	 * before use, and also compares it as a string prefix against sorted group keys.
	 */
	protected String keyColNos;

	protected int nLeaf;
	protected int nNonleaf;
	protected int nLevels;
	/**
	 * Number of key columns. A value of 1 makes full key card equal to first key card, and any
	 * other value goes through column group estimation.
	 */
	protected int keyCount;
	/**
	 * Volatile indexes get fixed cardinalities and skip the catalog statistics lookup.
	 */
	protected boolean isVolatileTable;
	/**
	 * True when first key card is a default rather than a statistic. For single-column keys, it
	 * allows the value to be clamped to table card.
	 */
	protected boolean isFirstKeyCardDerived;
	/**
	 * True when full key card is estimated rather than read from statistics that cover the whole
	 * key.
	 */
	protected boolean isFullKeyCardDerived;
	protected int pgsize;
	protected int size;
	/**
	 * Keys are decimal column numbers or column names as strings, and values are cardinalities
	 * stored as numeric strings that Double.parseDouble can read. A negative value means unknown.
	 */
	protected Hashtable colCardsMap = new Hashtable();
	protected String tabCreator;
	protected String tabName;

	/**
	 * Constructor
	 */
	public VICIndex()
	{

	}

	/**
	 * Get first key cardinality
	 * 
	 * @return the firstKeyCard
	 */
	public double getFirstKeyCard()
	{
		return firstKeyCard;
	}

	/**
	 * Set first key cardinality
	 * 
	 * @param firstKeyCard
	 *            the firstKeyCard to set
	 */
	public void setFirstKeyCard(double firstKeyCard)
	{
		this.firstKeyCard = firstKeyCard;
	}

	/**
	 * Get ID
	 * 
	 * @return the ID
	 */
	public int getID()
	{
		return ID;
	}

	/**
	 * Set ID
	 * 
	 * @param id
	 *            the ID to set
	 */
	public void setID(int id)
	{
		ID = id;
	}

	/**
	 * Get length
	 * 
	 * @return the length
	 */
	public int getLength()
	{
		return length;
	}

	/**
	 * Set length
	 * 
	 * @param length
	 *            the length to set
	 */
	public void setLength(int length)
	{
		this.length = length;
	}

	/**
	 * Get leaf page number
	 * 
	 * @return the nLeaf
	 */
	public int getNLeaf()
	{
		return nLeaf;
	}

	/**
	 * Set leaf page number
	 * 
	 * @param leaf
	 *            the nLeaf to set
	 */
	public void setNLeaf(int leaf)
	{
		nLeaf = leaf;
	}

	/**
	 * Get the level number
	 * 
	 * @return the nLevels
	 */
	public int getNLevels()
	{
		return nLevels;
	}

	/**
	 * set the level number
	 * 
	 * @param levels
	 *            the nLevels to set
	 */
	public void setNLevels(int levels)
	{
		nLevels = levels;
	}

	/**
	 * get the page size
	 * 
	 * @return the pgsize
	 */
	public int getPgsize()
	{
		return pgsize;
	}

	/**
	 * set the page size
	 * 
	 * @param pgsize
	 *            the pgsize to set
	 */
	public void setPgsize(int pgsize)
	{
		this.pgsize = pgsize;
	}

	/**
	 * get the size
	 * 
	 * @return the size
	 */
	public int getSize()
	{
		return size;
	}

	/**
	 * set the size
	 * 
	 * @param size
	 *            the size to set
	 */
	public void setSize(int size)
	{
		this.size = size;
	}

	/**
	 * get the full key card
	 * 
	 * @return the fullKeyCard
	 */
	public double getFullKeyCard()
	{
		return fullKeyCard;
	}

	/**
	 * set the full key card
	 * 
	 * @param fullKeyCard
	 *            the fullKeyCard to set
	 */
	public void setFullKeyCard(double fullKeyCard)
	{
		this.fullKeyCard = fullKeyCard;
	}

	/**
	 * @return the tableCard
	 */
	public double getTableCard()
	{
		return tableCard;
	}

	/**
	 * @param tableCard
	 *            the tableCard to set
	 */
	public void setTableCard(double tableCard)
	{
		this.tableCard = tableCard;
	}

	/**
	 * @return the freePage
	 */
	public double getFreePage()
	{
		return freePage;
	}

	/**
	 * @param freePage
	 *            the freePage to set
	 */
	public void setFreePage(double freePage)
	{
		this.freePage = freePage;
	}

	/**
	 * @return the pctFree
	 */
	public double getPctFree()
	{
		return pctFree;
	}

	/**
	 * @param pctFree
	 *            the pctFree to set
	 */
	public void setPctFree(double pctFree)
	{
		this.pctFree = pctFree;
	}

	/**
	 * @return the ridLength
	 */
	public int getRidLength()
	{
		return ridLength;
	}

	/**
	 * @param ridLength
	 *            the ridLength to set
	 */
	public void setRidLength(int ridLength)
	{
		this.ridLength = ridLength;
	}

	/**
	 * @return the isUnique
	 */
	public boolean isUnique()
	{
		return isUnique;
	}

	/**
	 * @param isUnique
	 *            the isUnique to set
	 */
	public void setUnique(boolean isUnique)
	{
		this.isUnique = isUnique;
	}

	/**
	 * @return the nNonleaf
	 */
	public int getNNonleaf()
	{
		return nNonleaf;
	}

	/**
	 * @param nonleaf
	 *            the nNonleaf to set
	 */
	public void setNNonleaf(int nonleaf)
	{
		nNonleaf = nonleaf;
	}

	/**
	 * @return the tableID
	 */
	public int getTableID()
	{
		return tableID;
	}

	/**
	 * @param tableID
	 *            the tableID to set
	 */
	public void setTableID(int tableID)
	{
		this.tableID = tableID;
	}

	/**
	 * @return the keyCount
	 */
	public int getKeyCount()
	{
		return keyCount;
	}

	/**
	 * @param keyCount
	 *            the keyCount to set
	 */
	public void setKeyCount(int keyCount)
	{
		this.keyCount = keyCount;
	}

	/**
	 * @return the isVolatileTable
	 */
	public boolean isVolatileTable()
	{
		return isVolatileTable;
	}

	/**
	 * @param isVolatileTable
	 *            the isVolatileTable to set
	 */
	public void setVolatileTable(boolean isVolatileTable)
	{
		this.isVolatileTable = isVolatileTable;
	}

	/**
	 * @return the isFirstKeyCardDerived
	 */
	public boolean isFirstKeyCardDerived()
	{
		return isFirstKeyCardDerived;
	}

	/**
	 * @param isFirstKeyCardDerived the isFirstKeyCardDerived to set
	 */
	public void setFirstKeyCardDerived(boolean isFirstKeyCardDerived)
	{
		this.isFirstKeyCardDerived = isFirstKeyCardDerived;
	}

	/**
	 * @return the isFullKeyCardDerived
	 */
	public boolean isFullKeyCardDerived()
	{
		return isFullKeyCardDerived;
	}

	/**
	 * @param isFullKeyCardDerived the isFullKeyCardDerived to set
	 */
	public void setFullKeyCardDerived(boolean isFullKeyCardDerived)
	{
		this.isFullKeyCardDerived = isFullKeyCardDerived;
	}

	/**
	 * @return the colCardsMap
	 */
	public Hashtable getColCardsMap()
	{
		return colCardsMap;
	}

	/**
	 * @return the tabCreator
	 */
	public String getTabCreator()
	{
		return tabCreator;
	}

	/**
	 * @param tabCreator the tabCreator to set
	 */
	public void setTabCreator(String tabCreator)
	{
		this.tabCreator = tabCreator;
	}

	/**
	 * @return the tabName
	 */
	public String getTabName()
	{
		return tabName;
	}

	/**
	 * @param tabName the tabName to set
	 */
	public void setTabName(String tabName)
	{
		this.tabName = tabName;
	}

	/**
	 * @return the keyColNos
	 */
	public String getKeyColNos()
	{
		return keyColNos;
	}

	/**
	 * @param keyColNos the keyColNos to set
	 */
	public void setKeyColNos(String keyColNos)
	{
		this.keyColNos = keyColNos;
	}
}
