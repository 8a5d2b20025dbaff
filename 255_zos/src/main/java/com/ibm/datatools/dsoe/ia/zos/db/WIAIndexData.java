/*
 * Carries one index row: its own, session and table IDs, candidate type, weight, creator and name,
 * key column strings, statistics such as leaf and level counts, page and index size and key
 * cardinalities, and flags for trimming and the two kinds of recommendation. Two lists, created on
 * the first add, collect the index's key objects and table-reference-index objects, and the
 * getters return them copied into arrays. setForeignKeyValues copies the linked table object's ID
 * into tableID, and clear resets every field and drops both lists so the instance can be reused.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import java.util.LinkedList;

public class WIAIndexData
{
	private int indexID;
	private int sessionID;
	private int tableID;
	private double weight;
	private CandidateIndexType candidateIndexType; 

	private String creator;
	private String name;
	private String keyColumnNos;
	private String keyColumnOrder; 
	private int refCount;
	private WIAIndexUniqueRule uniqueRule;
	private boolean cluster;
	private int numberOfLeafs;
	private int numberOfLevels;
	private WIAIndexType indexType; 
	private int pageSize;
	private double firstKeyCard;
	private double fullKeyCard;
	/**
	 * Set independently of firstKeyCard; nothing in this class ties a derived flag to its
	 * cardinality value.
	 */
	private boolean isFirstKeyCardDerived; 
	private boolean isFullKeyCardDerived;
	private boolean trimmed;
	private int numberOfKeys;
	private int indexSize;
	private boolean recommendByQueryGain;
	private boolean recommendByIndexGain;

	private WIATableData tableData;
	/**
	 * Raw list; addKeyData is its only writer, so every element is a WIAKeyData, which the typed
	 * toArray in getKeyDatas relies on to avoid ArrayStoreException.
	 */
	private LinkedList keyDataList;
	/**
	 * Likewise filled only by addTabRefIdxData, so every element is a WIATabRefIndexData.
	 */
	private LinkedList tabRefIdxDataList;

	/**
	 * Returns a new array on each call, in the order keys were added; an empty array, never null,
	 * when nothing was added or after clear. Changing the array does not change the list.
	 */
	public WIAKeyData[] getKeyDatas()
	{
		if(keyDataList != null)
		{
			WIAKeyData[] keys = new WIAKeyData[keyDataList.size()];
			// The array is presized to the list size, so toArray fills it rather than allocating
			// another.
			keys = (WIAKeyData [])keyDataList.toArray(keys);
			return keys;
		}

		return new WIAKeyData[0];

	}

	/**
	 * The list is created on first use; duplicates and null are kept as given.
	 */
	public void addKeyData(WIAKeyData keyData)
	{
		if(keyDataList == null)
		{
			keyDataList = new LinkedList();
		}
		keyDataList.add(keyData);
	}

	/**
	 * Same contract as getKeyDatas: a new array in adding order, or an empty array when the list
	 * is absent.
	 */
	public WIATabRefIndexData[] getTabRefIdxDatas()
	{
		if(tabRefIdxDataList != null)
		{
			WIATabRefIndexData[] tabRefIdxs = new WIATabRefIndexData[tabRefIdxDataList.size()];
			tabRefIdxs = (WIATabRefIndexData [])tabRefIdxDataList.toArray(tabRefIdxs);
			return tabRefIdxs;
		}
		return new WIATabRefIndexData[0];		
	}

	/**
	 * Created on first use like the key list; duplicates and null are accepted.
	 */
	public void addTabRefIdxData(WIATabRefIndexData tabRefIdxData)
	{
		if(tabRefIdxDataList == null)
		{
			tabRefIdxDataList = new LinkedList();
		}
		tabRefIdxDataList.add(tabRefIdxData);
	}

	public CandidateIndexType getCandidateIndexType()
	{
		return candidateIndexType;
	}

	public void setCandidateIndexType(CandidateIndexType candidateIndexType)
	{
		this.candidateIndexType = candidateIndexType;
	}

	public boolean isCluster()
	{
		return cluster;
	}

	public void setCluster(boolean cluster)
	{
		this.cluster = cluster;
	}

	public double getFirstKeyCard()
	{
		return firstKeyCard;
	}

	public void setFirstKeyCard(double firstKeyCard)
	{
		this.firstKeyCard = firstKeyCard;
	}

	public double getFullKeyCard()
	{
		return fullKeyCard;
	}

	public void setFullKeyCard(double fullKeyCard)
	{
		this.fullKeyCard = fullKeyCard;
	}

	public int getID()
	{
		return indexID;
	}

	public void setID(int indexID)
	{
		this.indexID = indexID;
	}

	public WIAIndexType getIndexType()
	{
		return indexType;
	}

	public void setIndexType(WIAIndexType indexType)
	{
		this.indexType = indexType;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public int getNumberOfLeafs()
	{
		return numberOfLeafs;
	}

	public void setNumberOfLeafs(int numberOfLeafs)
	{
		this.numberOfLeafs = numberOfLeafs;
	}

	public int getNumberOfLevels()
	{
		return numberOfLevels;
	}

	public void setNumberOfLevels(int numberOfLevels)
	{
		this.numberOfLevels = numberOfLevels;
	}


	public int getPageSize()
	{
		return pageSize;
	}

	public void setPageSize(int pageSize)
	{
		this.pageSize = pageSize;
	}

	public int getRefCount()
	{
		return refCount;
	}

	public void setRefCount(int refCount)
	{
		this.refCount = refCount;
	}

	public int getSessionID()
	{
		return sessionID;
	}

	public void setSessionID(int sessionID)
	{
		this.sessionID = sessionID;
	}

	public WIATableData getTableData()
	{
		return tableData;
	}

	public void setTableData(WIATableData tableData)
	{
		this.tableData = tableData;
	}

	public int getTableID()
	{
		return tableID;
	}

	public void setTableID(int tableID)
	{
		this.tableID = tableID;
	}

	public boolean isTrimmed()
	{
		return trimmed;
	}

	public void setTrimmed(boolean trimmed)
	{
		this.trimmed = trimmed;
	}

	public WIAIndexUniqueRule getUniqueRule()
	{
		return uniqueRule;
	}

	public void setUniqueRule(WIAIndexUniqueRule uniqueRule)
	{
		this.uniqueRule = uniqueRule;
	}

	public double getWeight()
	{
		return weight;
	}

	public void setWeight(double weight)
	{
		this.weight = weight;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getKeyColumnNos() {
		return keyColumnNos;
	}

	public void setKeyColumnNos(String keyColumnNos) {
		this.keyColumnNos = keyColumnNos;
	}
	
	public int getIndexSize() {
		return indexSize;
	}
	
	public int getNumberOfKeys() {
		return numberOfKeys;
	}

	public void setNumberOfKeys(int numberOfKeys) {
		this.numberOfKeys = numberOfKeys;
	}

	public void setIndexSize(int indexSize) {
		this.indexSize = indexSize;
	}

	public String getKeyColumnOrder() {
		return keyColumnOrder;
	}

	public void setKeyColumnOrder(String keyColumnOrder) {
		this.keyColumnOrder = keyColumnOrder;
	}

	public boolean isRecommendByIndexGain()
	{
		return recommendByIndexGain;
	}

	public void setRecommendByIndexGain(boolean recommendByIndexGain)
	{
		this.recommendByIndexGain = recommendByIndexGain;
	}

	public boolean isRecommendByQueryGain()
	{
		return recommendByQueryGain;
	}

	public void setRecommendByQueryGain(boolean recommendByQueryGain)
	{
		this.recommendByQueryGain = recommendByQueryGain;
	}

	public boolean isFirstKeyCardDerived()
	{
		return isFirstKeyCardDerived;
	}

	public void setFirstKeyCardDerived(boolean isFirstKeyCardDerived)
	{
		this.isFirstKeyCardDerived = isFirstKeyCardDerived;
	}

	public boolean isFullKeyCardDerived()
	{
		return isFullKeyCardDerived;
	}

	public void setFullKeyCardDerived(boolean isFullKeyCardDerived)
	{
		this.isFullKeyCardDerived = isFullKeyCardDerived;
	}

	/**
	 * Only tableID is derived; if tableData is null, tableID keeps its current value.
	 */
	public void setForeignKeyValues()
	{
		if(tableData != null)
		{
			tableID = tableData.getID();
		}
	}

	/**
	 * Resets every field, including keyColumnOrder, numberOfKeys, the two derived-cardinality flags
	 * and both recommend flags, so nothing carries over when the object is reused.
	 */
	public void clear()
	{
		// ID fields go to -1 while counts, sizes, weight and cardinalities go to 0.
		indexID = -1;
		sessionID = -1;
		tableID = -1;
		weight = 0;
		candidateIndexType = null;

		creator = null;
		name = null;
		keyColumnNos = null;
		keyColumnOrder = null;
		refCount = 0;
		uniqueRule = null;

		cluster = false;
		numberOfLeafs = 0;
		numberOfLevels=0;
		indexType=null; 
		pageSize = 0;
		firstKeyCard = 0;
		fullKeyCard = 0;
		isFirstKeyCardDerived = false;
		isFullKeyCardDerived = false;
		trimmed = false;
		numberOfKeys = 0;

		indexSize = 0;
		recommendByQueryGain = false;
		recommendByIndexGain = false;

		tableData = null;
		// Dropping the lists rather than emptying them makes both array getters return empty
		// arrays and the next add start a new list; arrays returned earlier are unaffected.
		keyDataList = null;
		tabRefIdxDataList = null;		
	}

}
