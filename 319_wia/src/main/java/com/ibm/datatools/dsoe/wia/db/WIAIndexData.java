/*
 * Holds one index row of the advisor's tables: its identifiers, type, key columns as strings,
 * statistics and free-space settings, with key data and table-reference data gathered in lists.
 * Numeric identifiers and several settings start at -1 to mean "not set". The linked WIATableData
 * object and the tableID field are separate, and setForeignKeyValues copies the table's ID into
 * tableID. That call must therefore run after setTableData and before tableID is relied on.
 * getPropertiesString packs six of the fields into one semicolon-separated text.
 */
package com.ibm.datatools.dsoe.wia.db;

import java.util.LinkedList;

/**
 * An index the advisor works with (existing, candidate or virtual) as its tables hold it: its
 * table, keys (column numbers and orders), statistics and the table references it serves.
 */
public class WIAIndexData {
	/**
	 * -1 until an ID is assigned; sessionID and tableID use the same marker.
	 */
	private int indexID = -1;

	private int sessionID = -1;

	private int tableID = -1;

	private double weight;

	private CandidateIndexType candidateIndexType;

	private String creator;

	private String name;

	/**
	 * Key column numbers and their orders are each kept as a single string; their format comes
	 * from the caller and is not checked here.
	 */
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
	 * These flags are kept beside the two cardinalities; nothing here sets them from the values.
	 */
	private boolean firstKeyCardDerived;

	private boolean fullKeyCardDerived;

	private boolean trimmed;

	private int numberOfKeys;

	private int indexSize;

	private String existingIxType;

	private boolean modified;

	/**
	 * Starts true, so getPropertiesString writes NULLKEYS=Y unless this is turned off.
	 */
	private boolean nullKeysIndexed = true;

	/**
	 * DRF, clustorRatio, freePage and pctFree start at -1 and reach getPropertiesString as -1 when
	 * never set; DRF is a float, so it prints as -1.0 while the int settings print as -1.
	 */
	private float DRF = -1;

	private int clustorRatio = -1;

	private WIATableData tableData;

	private int freePage = -1;

	private int pctFree = -1;

	/**
	 * Both lists keep the order of the add calls and allow duplicates; the getters return new
	 * arrays, so changing an array leaves the lists alone.
	 */
	private LinkedList<WIAKeyData> keyDataList = new LinkedList<WIAKeyData>();

	private LinkedList<WIATabRefIndexData> tabRefIdxDataList = new LinkedList<WIATabRefIndexData>();

	public int getID() {
		return indexID;
	}

	public void setID(int indexID) {
		this.indexID = indexID;
	}

	public WIAKeyData[] getKeyDatas() {
		return keyDataList.toArray(new WIAKeyData[keyDataList.size()]);
	}

	public void addKeyData(WIAKeyData keyData) {
		keyDataList.add(keyData);
	}

	public WIATabRefIndexData[] getTabRefIdxDatas() {
		return tabRefIdxDataList.toArray(new WIATabRefIndexData[tabRefIdxDataList.size()]);
	}

	public void addTabRefIdxData(WIATabRefIndexData tabRefIdxData) {
		tabRefIdxDataList.add(tabRefIdxData);
	}

	/** Takes the table ID from the linked table, if any. */
	public void setForeignKeyValues() {
		if (tableData != null) {
			tableID = tableData.getID();
		}
	}

	/** The free page setting of the index, -1 when not set. */
	public void setFREEPAGE(int freePage) {
		this.freePage = freePage;
	}

	/** The percentage of free space of each index page, -1 when not set. */
	public void setPCTFREE(int pctFree) {
		this.pctFree = pctFree;
	}

	/** The free space settings of a new candidate index: the configuration's PCTFREE and FREEPAGE. */
	public void setDefaultPreoperties(com.ibm.datatools.dsoe.wia.config.WIAConfiguration config) {
		// Overwrites both settings from the configuration, so calling it after setPCTFREE or
		// setFREEPAGE discards the values those calls set.
		this.pctFree = config.getPCTFree();
		this.freePage = config.getFreePage();
	}

	/** The properties kept in the PROPERTIES column: MODIFIED, NULLKEYS, DRF, CLUSTERRATIO, FREEPAGE and PCTFREE. */
	public String getPropertiesString() {
		// For example, a new index with nothing set gives
		// MODIFIED=N;NULLKEYS=Y;DRF=-1.0;CLUSTERRATIO=-1;FREEPAGE=-1;PCTFREE=-1, always with the
		// six entries in this order.
		return new StringBuilder().append("MODIFIED=").append(modified ? "Y" : "N").append(";NULLKEYS=")
				.append(nullKeysIndexed ? "Y" : "N").append(";DRF=").append(DRF).append(";CLUSTERRATIO=")
				.append(clustorRatio).append(";FREEPAGE=").append(freePage).append(";PCTFREE=").append(pctFree).toString();
	}

	public int getSessionID() {
		return sessionID;
	}

	public void setSessionID(int sessionID) {
		this.sessionID = sessionID;
	}

	public int getTableID() {
		return tableID;
	}

	public void setTableID(int tableID) {
		this.tableID = tableID;
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	public CandidateIndexType getCandidateIndexType() {
		return candidateIndexType;
	}

	public void setCandidateIndexType(CandidateIndexType candidateIndexType) {
		this.candidateIndexType = candidateIndexType;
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

	public String getKeyColumnNos() {
		return keyColumnNos;
	}

	public void setKeyColumnNos(String keyColumnNos) {
		this.keyColumnNos = keyColumnNos;
	}

	public String getKeyColumnOrder() {
		return keyColumnOrder;
	}

	public void setKeyColumnOrder(String keyColumnOrder) {
		this.keyColumnOrder = keyColumnOrder;
	}

	public int getRefCount() {
		return refCount;
	}

	public void setRefCount(int refCount) {
		this.refCount = refCount;
	}

	public WIAIndexUniqueRule getUniqueRule() {
		return uniqueRule;
	}

	public void setUniqueRule(WIAIndexUniqueRule uniqueRule) {
		this.uniqueRule = uniqueRule;
	}

	public boolean isCluster() {
		return cluster;
	}

	public void setCluster(boolean cluster) {
		this.cluster = cluster;
	}

	public int getNumberOfLeafs() {
		return numberOfLeafs;
	}

	public void setNumberOfLeafs(int numberOfLeafs) {
		this.numberOfLeafs = numberOfLeafs;
	}

	public int getNumberOfLevels() {
		return numberOfLevels;
	}

	public void setNumberOfLevels(int numberOfLevels) {
		this.numberOfLevels = numberOfLevels;
	}

	public WIAIndexType getIndexType() {
		return indexType;
	}

	public void setIndexType(WIAIndexType indexType) {
		this.indexType = indexType;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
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

	public boolean isTrimmed() {
		return trimmed;
	}

	public void setTrimmed(boolean trimmed) {
		this.trimmed = trimmed;
	}

	public int getNumberOfKeys() {
		return numberOfKeys;
	}

	public void setNumberOfKeys(int numberOfKeys) {
		this.numberOfKeys = numberOfKeys;
	}

	public int getIndexSize() {
		return indexSize;
	}

	public void setIndexSize(int indexSize) {
		this.indexSize = indexSize;
	}

	public String getExistingIxType() {
		return existingIxType;
	}

	public void setExistingIxType(String existingIxType) {
		this.existingIxType = existingIxType;
	}

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}

	public boolean isNullKeysIndexed() {
		return nullKeysIndexed;
	}

	public void setNullKeysIndexed(boolean nullKeysIndexed) {
		this.nullKeysIndexed = nullKeysIndexed;
	}

	public float getDRF() {
		return DRF;
	}

	public void setDRF(float DRF) {
		this.DRF = DRF;
	}

	public int getClustorRatio() {
		return clustorRatio;
	}

	public void setClustorRatio(int clustorRatio) {
		this.clustorRatio = clustorRatio;
	}

	public WIATableData getTableData() {
		return tableData;
	}

	/**
	 * Sets only the object link; tableID changes only when setForeignKeyValues runs.
	 */
	public void setTableData(WIATableData tableData) {
		this.tableData = tableData;
	}
}
