/*
 * Holds the statistics and shape of one index: key columns, cardinalities, page counts, lengths
 * and table identity. FullKeyCardEstimater reads and overwrites the cardinality fields and derived
 * flags in place. Setting the table cardinality also records whether it was a default, which the
 * estimator checks before capping.
 */
package com.ibm.datatools.dsoe.wia.vic;

import java.util.HashMap;

public class VICIndex{

	protected int tableID;
	protected int ID;
    /**
     * Represents the card of first key stats
     */
	protected double firstKeyCard;
    /**
     * Represents the card of full key stats
     */
	protected double fullKeyCard;
	
	/**
	 * Never -1 after setTableCard; an unknown value is stored as 10000 with isDefaultTableCard
	 * set.
	 */
	protected double tableCard;
	
	/**
	 * Reset by every setTableCard call; while true, the estimator does not cap key cardinalities
	 * to tableCard.
	 */
	private boolean isDefaultTableCard;
	
    /*
     * The leaf pages number
     */
	protected int nLeaf;
    /*
     * The non-leaf pages number
     */
	protected int nNonleaf;
    /*
     * The number of index levels
     */
	protected int nLevels;
	protected double freePage;
    
	protected double pctFree; 
	
	/**
	 * Concatenated fixed-width 4-character column-number entries; the estimator sorts a copy
	 * before splitting it and uses it unsorted as a prefix when matching stored groups.
	 */
	protected String keyColNos;
	
	/**
	 * A value of 1 makes the full-key cardinality a copy of the first-key value.
	 */
	protected int keyCount;
	
	protected int length;
    /**
     * Represents the size of index
     */
	protected int size;
    /**
     * Represents the type of index
     */
	protected String type;

    /**
     * Whether the index is unique
     */
	protected boolean isUnique;
    /**
     * Represents the pgsize of index
     */
	protected int pgsize;

    /**
     * Represents the length of an rid in index.
     */
	protected int ridLength;
	protected int includeLength;
    
	/**
	 * When true and no positive first-key value is known, fixed defaults and the per-column
	 * formula replace any stored statistics.
	 */
	protected boolean isVolatileTable;
	/**
	 * True when the value came from a default rather than statistics; a one-column key is capped
	 * to the table cardinality only when this is set.
	 */
	protected boolean isFirstKeyCardDerived;
	protected boolean isFullKeyCardDerived;
	/**
	 * Keyed by the decimal column number as a string; negative values mean unknown and are treated
	 * as 25.
	 */
	protected HashMap<String, Double> colCardsMap;
	protected String tabCreator;
	protected String tabName;

	/**
	 * colCardsMap is created here and has no setter, so callers fill it through getColCardsMap.
	 */
	public VICIndex()
	{
		 colCardsMap = new HashMap<String, Double>();
	}

	public double getFirstKeyCard()
	{
		return firstKeyCard;
	}

	public void setFirstKeyCard(double firstKeyCard)
	{
		this.firstKeyCard = firstKeyCard;
	}

	public int getID()
	{
		return ID;
	}

	public void setID(int id)
	{
		ID = id;
	}

	public int getLength()
	{
		return length;
	}

	public void setLength(int length)
	{
		this.length = length;
	}

	public int getIncludeLength()
	{
		return includeLength;
	}

	public void setIncludeLength(int includeKeyCount)
	{
		this.includeLength = includeKeyCount;
	}

	public int getNLeaf()
	{
		return nLeaf;
	}

	public void setNLeaf(int leaf)
	{
		nLeaf = leaf;
	}

	public int getNLevels()
	{
		return nLevels;
	}

	public void setNLevels(int levels)
	{
		nLevels = levels;
	}

	public int getPgsize()
	{
		return pgsize;
	}

	public void setPgsize(int pgsize)
	{
		this.pgsize = pgsize;
	}

	public int getSize()
	{
		return size;
	}

	public void setSize(int size)
	{
		this.size = size;
	}

	/**
	 * Zero or negative means not yet known, and the estimator fills only such values unless the
	 * table is volatile with no first-key value.
	 */
	public double getFullKeyCard()
	{
		return fullKeyCard;
	}

	public void setFullKeyCard(double fullKeyCard)
	{
		this.fullKeyCard = fullKeyCard;
	}

	public double getTableCard() {
		return tableCard;
	}

	/**
	 * E.g. -1 stores 10000 and sets the flag; a later call with 10000 stores the same number but
	 * clears it.
	 */
	public void setTableCard(double tableCard) {
		// -1 marks an unknown table cardinality; a default is used instead
		isDefaultTableCard = (tableCard == -1.0);
		
		if(isDefaultTableCard )
			this.tableCard = 10000.0;
		else
			this.tableCard = tableCard;
	}

	public double getFreePage() {
		return freePage;
	}

	public void setFreePage(double freePage) {
		this.freePage = freePage;
	}

	public double getPctFree() {
		return pctFree;
	}

	public void setPctFree(double pctFree) {
		this.pctFree = pctFree;
	}

	public int getRidLength()
	{
		return ridLength;
	}

	public void setRidLength(int ridLength)
	{
		this.ridLength = ridLength;
	}

	public boolean isUnique()
	{
		return isUnique;
	}

	public void setUnique(boolean isUnique)
	{
		this.isUnique = isUnique;
	}

	public int getNNonleaf()
	{
		return nNonleaf;
	}

	public void setNNonleaf(int nonleaf)
	{
		nNonleaf = nonleaf;
	}

	public int getTableID() {
		return tableID;
	}

	public void setTableID(int tableID) {
		this.tableID = tableID;
	}

	public int getKeyCount() {
		return keyCount;
	}

	public void setKeyCount(int keyCount) {
		this.keyCount = keyCount;
	}

	public boolean isVolatileTable() {
		return isVolatileTable;
	}

	public void setVolatileTable(boolean isVolatileTable) {
		this.isVolatileTable = isVolatileTable;
	}

	public boolean isFirstKeyCardDerived() {
		return isFirstKeyCardDerived;
	}

	public void setFirstKeyCardDerived(boolean isFirstKeyCardDerived) {
		this.isFirstKeyCardDerived = isFirstKeyCardDerived;
	}

	public boolean isFullKeyCardDerived() {
		return isFullKeyCardDerived;
	}

	public void setFullKeyCardDerived(boolean isFullKeyCardDerived) {
		this.isFullKeyCardDerived = isFullKeyCardDerived;
	}
	public HashMap<String, Double> getColCardsMap() {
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

	public String getKeyColNos() {
		return keyColNos;
	}

	public void setKeyColNos(String keyColNos) {
		this.keyColNos = keyColNos;
	}

	public boolean isDefaultTableCard() {
		return isDefaultTableCard;
	}
	
	public String getIndexType(){
		return type;
	}
	
	public void setIndexType(String indexType){
		this.type = indexType;
	}
	
	
}
