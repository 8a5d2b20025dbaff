/*
 * Holds one index's statistics for analysis: key cardinalities, cluster factor and ratio,
 * uniqueness, key column list, owning table and attached conflicts. Numeric statistics start at
 * -1, which the checks read as missing; isStatsMissing combines the key cardinalities with the
 * cluster values, and isProblematic adds the sample and conflict flags on top. Keys arrive as one
 * comma-separated string and are kept as a list, so callers can test whether a column appears in
 * the key, optionally within its leading positions.
 */
package com.ibm.datatools.dsoe.sa.luw.impl;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.LinkedList;

public class CSIndex {
	private String creator;
	private String name;
	private LinkedList<Conflict> conflictList = new LinkedList<Conflict>();
	/**
	 * The value -1 is the missing marker; isStatsMissing tests firstKeyCard, fullKeyCard and the
	 * two cluster values against it, while the first2 to first4 values are only stored and
	 * returned.
	 */
	private double firstKeyCard = -1;
	private double first2KeyCard = -1;
	private double first3KeyCard = -1;
	private double first4KeyCard = -1;
	private double fullKeyCard = -1;
	private double clusterFactor = -1;
	private double clusterRatio = -1;
	private boolean unique;
	private boolean conflict;
	private int colCount;
	private String pageFetchPairs;
	private Timestamp statsTime;
	private LinkedList<String> keys = new LinkedList<String>();
	private CSTable table;	
	private boolean sampleDetailedStats = false;
	private boolean qualifyingColumn = false;
	private boolean qualifyingColumnGroup = false;
	private boolean isExcludeNullKeys;
	private boolean isIdxCreatedOnColumnOrganizedTable;

	/**
	 * Starts unflagged; the index can still become conflicting through setConflict or addConflict.
	 */
	CSIndex(){
		this.conflict = false;
	}
	
	public String getCreator(){
		return this.creator;
	}
	
	public String getName(){
		return this.name;
	}
	
	/**
	 * Rejoins the stored keys with commas, the same form setKeys accepts; an empty list gives an
	 * empty string.
	 */
	public String getKeys(){
		StringBuffer sb = new StringBuffer();
		for(Iterator<String> iterator = this.keys.iterator() ; iterator.hasNext(); ){
			sb.append(iterator.next());
			if(iterator.hasNext())
				sb.append(",");
		}
		return sb.toString();
	}
	
	public String[] getKeyAry(){
		return this.keys.toArray(new String[0]);
	}
	
	public double getFirstKeyCard(){
		return this.firstKeyCard;
	}
	
	public double getFullKeyCard(){
		return this.fullKeyCard;
	}

	public Timestamp getStatsTime(){
		return this.statsTime;
	}
	
	/**
	 * Statistics count as present only when both first and full key cardinalities differ from -1
	 * and the cluster check does not report missing. For example, firstKeyCard 10, fullKeyCard 50,
	 * clusterFactor -1 and clusterRatio 0.8 are not missing, but a fullKeyCard of -1 is, whatever
	 * the cluster values.
	 */
	public boolean isStatsMissing(){
		if ((this.firstKeyCard != -1) && (this.fullKeyCard != -1) && (!isMissingStatsBaseOnClusterFactorAndClusterRatio()))
			return false;
		else
			return true;
	}
	
	public boolean isProblematic(){
		if (isStatsMissing() || isSampleDetailedStats() || isConflicting())
			return true;
		else
			return false;
	}
	
	public CSTable getTable(){
		return this.table;
	}
	
	/**
	 * Either the explicit flag or a non-empty conflict list makes the index conflicting, so
	 * setting the flag to false does not clear recorded conflicts.
	 */
	public boolean isConflicting(){
		if (this.conflict == true || this.conflictList.size() > 0)
			return true;
		else
			return false;
	}
	
	void setCreator(String creator){
		this.creator = creator;
	}
	
	void setFirstKeyCard(double firstKeyCard){
		this.firstKeyCard = firstKeyCard;
	}

	void setFullKeyCard(double fullKeyCard){
		this.fullKeyCard = fullKeyCard;
	}
	
	public void setFirst2KeyCard(double first2KeyCard) {
		this.first2KeyCard = first2KeyCard;
	}
	
	public double getFirst2KeyCard() {
		return this.first2KeyCard;
	}
	
	/**
	 * Splits on commas and appends to any keys already held, without clearing them first.
	 */
	void setKeys(String keys){	
		String[] ss = keys.split(",");
		for(String key : ss){
			this.keys.add(key);
		}
	}

	void addKey(String key){
		this.keys.add(key);
	}
	void setName(String name){
		this.name = name;
	}

	void setStatsTime(Timestamp statsTime){
		this.statsTime = statsTime;
	}

	void setTable(CSTable table){
		this.table = table;
	}
	
	public void setClusterFactor(double clusterFactor){
		this.clusterFactor = clusterFactor;
	}
	
	public double getClusterFactor(){
		return this.clusterFactor;
	}

	public void setClusterRatio(double clusterRatio){
		this.clusterRatio = clusterRatio;
	}
	
	public double getClusterRatio(){
		return this.clusterRatio;
	}

	public void setUnique(boolean unique){
		this.unique = unique;
	}
	
	public boolean isUnique(){
		return this.unique;
	}

	public void setColCount(int colCount){
		this.colCount = colCount;
	}
	
	public int getColCount(){
		return this.colCount;
	}
	
	public void setSampleDetailedStats(boolean sampleDetailedStats) {
		this.sampleDetailedStats = sampleDetailedStats;
	}
	
	public boolean isSampleDetailedStats() {
		return this.sampleDetailedStats;
	}

	public void setPageFetchPairs(String pageFetch){
		this.pageFetchPairs = pageFetch;
	}
	
	public String getPageFetchPairs(){
		return this.pageFetchPairs;
	}
	
	/**
	 * Exact, case-sensitive match against every key position.
	 */
	public boolean isColumnInkey(String col){
		
		if (this.keys.contains(col))
			return true;
		else
			return false;
		
	}

	// the maxColPosition indicates the max column position that we should search
	public boolean isColumnInkey(String col, int maxColPosition){

		boolean exists = false;
		// A maxColPosition of 0, a negative value or one beyond the key count searches every key.
		// With keys A,B,C and maxColPosition 2, only A and B are checked, so C is reported absent.
		int searchSize = this.keys.size();

		// Determine the end of search position
		if (maxColPosition > 0 && maxColPosition <= this.keys.size())
			searchSize = maxColPosition;
		
		// search the first maximum searchSize positions
		for (int i=0; i < searchSize; i++){
			if (this.keys.get(i).equals(col)){
				exists = true;
				break;
			}
		}
		
		return exists;
	}
	
	public void setFirst3KeyCard(double first3KeyCard) {
		this.first3KeyCard = first3KeyCard;
	}

	public double getFirst3KeyCard() {
		return first3KeyCard;
	}

	public void setFirst4KeyCard(double first4KeyCard) {
		this.first4KeyCard = first4KeyCard;
	}
	
	public double getFirst4KeyCard() {
		return first4KeyCard;
	}
	
	public void addConflict(Conflict conflict) {
	    this.conflictList.add(conflict);
	  }
	  
	  public LinkedList<Conflict>  getConflictList(){
	    return this.conflictList;
	  }
	  
	  public void setQualifyingColumn(boolean qualifyingColumn){
			this.qualifyingColumn = qualifyingColumn;
		}
		
		public boolean isQualifyingColumn(){
			return this.qualifyingColumn;
		}

		public void setQualifyingColumnGroup(boolean qualifyingColumnGroup){
			this.qualifyingColumnGroup = qualifyingColumnGroup;
		}
		
		public boolean isQualifyingColumnGroup(){
			return this.qualifyingColumnGroup;
		}
		
	public void setConflict(boolean conflict) {
		this.conflict = conflict;
	}
	
	public void setExcludeNullKeys(boolean isExcludeNullKeys) {
		this.isExcludeNullKeys = isExcludeNullKeys;
	}
	
	public boolean isExcludeNullKeys() {
		return this.isExcludeNullKeys;
	}

	public void setIsIdxCreatedOnColumnOrganizedTable(boolean isIdxCreatedOnColumnOrganizedTable) {
		this.isIdxCreatedOnColumnOrganizedTable = isIdxCreatedOnColumnOrganizedTable;
	}

	public boolean isIdxCreatedOnColumnOrganizedTable() {
		return isIdxCreatedOnColumnOrganizedTable;
	}
	
	/**
	 * Cluster statistics never count as missing for an index on a column-organized table;
	 * otherwise they count as missing only when both cluster factor and cluster ratio are still
	 * -1, so either value alone is enough.
	 */
	private boolean isMissingStatsBaseOnClusterFactorAndClusterRatio() {
		
		boolean isMissing = false;
		if (isIdxCreatedOnColumnOrganizedTable)
			isMissing = false;
		else if (this.clusterFactor == -1 && this.clusterRatio == -1)
			isMissing = true;
		
		return isMissing;
	}
}
