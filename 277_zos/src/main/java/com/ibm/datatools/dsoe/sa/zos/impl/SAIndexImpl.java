package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.sa.zos.SAIndex;
import com.ibm.datatools.dsoe.sa.zos.SAKeyTargetGroups;
import com.ibm.datatools.dsoe.sa.zos.SATable;

import java.sql.Timestamp;

/**
 * Holds the statistics state of one index and its key target groups.
 */
public class SAIndexImpl implements SAIndex{

	private String creator;
	private String name;
	private SAKeyTargetGroupsImpl keyTargetGroups = new SAKeyTargetGroupsImpl();
	private IndexExtensionType extensionType;
	/**
	 * -1 marks each value as not collected; getMissing tests for exactly -1.
	 */
	private double firstKeyCard = -1, fullKeyCard = -1, DRF = -1;
	private String statclus;
	private int version;
	private boolean drfDisabled = false;
	
	private Timestamp statsTime;
	/**
	 * conflicting starts false, tolerant starts true; tolerant can only be cleared by
	 * setConflicting.
	 */
	private boolean conflicting, tolerant = true;
	private boolean obsolete;
	/** The keys of this index. */
	private String keys;
	private SATableImpl table;
	
	/**
	 * Get the index creator.
	 * @return
	 */
	public String getCreator(){
		return this.creator;
	}
	
	/**
	 * Get the index name.
	 * @return
	 */
	public String getName(){
		return this.name;
	}
	
	/**
	 * Get the index extension type.
	 * @return
	 */
	public IndexExtensionType getExtensionType(){
		return this.extensionType;
	}
	
	/**
	 * Get the key target groups.
	 * @return
	 */
	public SAKeyTargetGroups getKeyTargetGroups(){
		return this.keyTargetGroups;
	}
	
	/**
	 * Get the keys of the index.
	 * @return
	 */
	public String getKeys(){
		return this.keys;
	}
	
	/**
	 * Get the first key cardinality of this index.
	 * @return 
	 */
	public double getFirstKeyCard(){
		return this.firstKeyCard;
	}
	
	/**
	 * Get the full key cardinality of this index.
	 * @return 
	 */
	public double getFullKeyCard(){
		return this.fullKeyCard;
	}
	
	/**
	 * Get the DRF of the index.
	 * @return
	 */
	public double getDRF(){
		return this.DRF;
	}
	
	/**
	 * Get the statistics time of the index.
	 * @return
	 */
	public Timestamp getStatsTime(){
		return this.statsTime;
	}
	

	/**
	 * To make sure the existence of the index statistics.
	 * @return
	 */
	public boolean getMissing(){
		
		// DRF counts as required only when version is at least 9, DRF is still -1, DRF is not
		// disabled and statclus equals "ENHANCED". A null statclus skips the DRF check. Either key
		// cardinality left at -1 is always missing.
		if(firstKeyCard == -1 || fullKeyCard == -1 || (version >= 9 && DRF == -1 && !drfDisabled && statclus != null && statclus.equals("ENHANCED")))
			return true;
		return false;
	}
	
	/**
	 * To make sure the conflicting of the index statistics.
	 * @return
	 */
	public boolean getConflicting(){
		return this.conflicting;
	}
	
	/**
	 * Whether a conflict in the index statistics is tolerated.
	 * @return
	 */
	public boolean getConflictTolerant() {
		return this.tolerant;
	}
	
	/**
	 * To make sure the obsolescence of the index statistics.
	 * @return
	 */
	public boolean getObsolete(){
		return this.obsolete;
	}
	
	/**
	 * Also problematic when any of its key target groups is.
	 */
	public boolean isProblematic() {
		if(this.getMissing() || (this.conflicting && !this.tolerant) || this.obsolete || this.getKeyTargetGroups().isProblematic())
			return true;		
		return false;
	}
	
	/**
	 * Get the table that this index belongs to.
	 * @return
	 */
	public SATable getTable(){
		return this.table;
	}
	
	/**
	 * Set the conflicting of this index.
	 * @param conflicting
	 * @param tolerant
	 */
	void setConflicting(boolean conflicting, boolean tolerant){
		// Conflict flag is overwritten each call; tolerance, once cleared, stays cleared.
		this.conflicting = conflicting;
		if(!tolerant)
			this.tolerant = false;
	}
	
	
	/**
	 * Set the obsolescence of the index statistics.
	 * @param obsolete
	 */
	void setObsolete(boolean obsolete){
		this.obsolete = obsolete;
	}
	
	/**
	 * Set the creator of this index.
	 * @param creator
	 */
	void setCreator(String creator){
		this.creator = creator;
	}
	
	/**
	 * Set the extension type of this index.
	 * @param extensionType
	 */
	void setExtensionType(IndexExtensionType extensionType){
		this.extensionType = extensionType;
	}
	
	/**
	 * Set the first key cardinality of the index.
	 * @param firstKeyCard
	 */
	void setFirstKeyCard(double firstKeyCard){
		this.firstKeyCard = firstKeyCard;
	}
	
	/**
	 * Set the full key cardinality of the index.
	 * @param fullKeyCard
	 */
	void setFullKeyCard(double fullKeyCard){
		this.fullKeyCard = fullKeyCard;
	}
	
	/**
	 * Set the DRF of this index.
	 * @param DRF
	 */
	void setDRF(double DRF){
		this.DRF = DRF;
	}
	
	/**
	 * Set the keys of this index.
	 * @param keys
	 */
	void setKeys(String keys){
		this.keys = keys;
	}
	
	/**
	 * Set the name of this index.
	 * @param name
	 */
	void setName(String name){
		this.name = name;
	}
	
	/**
	 * Set the stats time of this index.
	 * @param statsTime
	 */
	void setStatsTime(Timestamp statsTime){
		this.statsTime = statsTime;
	}
	
	/**
	 * Set the table of this index.
	 * @param table
	 */
	void setTable(SATableImpl table){
		this.table = table;
	}
	
	/**
	 * Add a keyTargetGroup into the list.
	 * @param keyTargetGroup
	 */
	void addKeyTargetGroup(SAKeyTargetGroupImpl keyTargetGroup){
		this.keyTargetGroups.addKeyTargetGroup(keyTargetGroup);
	}
	
	boolean isDrfDisabled() {
		return this.drfDisabled;
	}
	
	void setDrfDisabled(boolean disable) {
		this.drfDisabled = disable; 
	}

	String getStatclus() {
		return this.statclus;
	}
	
	void setStatclus(String statclus) {
		this.statclus = statclus;
	}

	int getVersion() {
		return this.version;
	}
	
	void setVersion(int version) {
		this.version = version;
	}
}
