package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.sa.zos.SAColgroups;
import com.ibm.datatools.dsoe.sa.zos.SAIndexes;
import com.ibm.datatools.dsoe.sa.zos.SATable;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;
import com.ibm.datatools.dsoe.sa.zos.util.XMLUtil;

import java.sql.Timestamp;

import org.w3c.dom.Document;

/**
 * Holds the statistics state of one table together with its indexes, column groups and the repair
 * and consolidate profiles kept as parsed XML documents.
 */
public class SATableImpl implements SATable{

	private SAIndexesImpl indexes = new SAIndexesImpl();
	private SAColgroupsImpl colgroups = new SAColgroupsImpl();
	
	private String creator;
	private String name;
	private TableType type;
	/**
	 * -1 marks each value as not collected; only cardinality feeds getMissing, pages does not.
	 */
	private double cardinality = -1, pages = -1;
	private Timestamp statsTime;
	/**
	 * conflicting starts false, tolerant starts true; tolerant can only be cleared by
	 * setConflicting.
	 */
	private boolean conflicting, tolerant = true;
	private boolean obsolete;
	private boolean noRow;
	
	private Document repairStatsProfileDoc = null;
	private Document consolidateStatsProfileDoc = null;
	
	private static String className = SATableImpl.class.getName();
	
	/**
	 * Get the table creator.
	 * @return
	 */
	public String getCreator(){
		return this.creator;
	}
	
	/**
	 * Get the table name.
	 * @return
	 */
	public String getName(){
		return this.name;
	}
	
	/**
	 * Get the table type.
	 * @return
	 */
	public TableType getType(){
		return this.type;
	}
	
	/**
	 * Get the cardinality of this table.
	 * @return
	 */
	public double getCardinality(){
		return this.cardinality;
	}
	
	/**
	 * Get the pages of this table.
	 * @return
	 */
	public double getPages(){
		return this.pages;
	}
	
	/**
	 * Get the statistics time of this table.
	 * @return
	 */
	public Timestamp getStatsTime(){
		return this.statsTime;
	}
	
	/**
	 * To make sure the existence of table statistics.
	 * @return
	 */
	public boolean getMissing(){
		if(this.cardinality == -1)
			return true;
		return false;
	}
	
	/**
	 * To make sure the conflicting of the table statistics.
	 * @return
	 */
	public boolean getConflicting(){
		return this.conflicting;
	}
	
	/**
	 * Whether a conflict in the table statistics is tolerated.
	 * @return
	 */
	public boolean getConflictTolerant() {
		return this.tolerant;
	}
	
	/**
	 * To make sure the obsolescence of the table statistics.
	 * @return
	 */
	public boolean getObsolete(){
		return this.obsolete;
	}
	
	/**
	 * To make sure if the table have any row.
	 * @return
	 */
	public boolean getNoRow() {
		return this.noRow;
	}
	
	/**
	 * Get the indexes of this table.
	 * @return
	 */
	public SAIndexes getIndexes(){
		return this.indexes;
	}
	
	/**
	 * Get the colgroups of this table.
	 * @return
	 */
	public SAColgroups getColgroups(){
		return this.colgroups;
	}
	
	public boolean isProblematic() {
		// Global temporary tables are never reported, whatever their statistics, indexes or column
		// groups say.
		if(TableType.GLOBAL_TEMP == this.type) {
			return false;
		}
		// Any one of these makes the table problematic; the index and column group lists are
		// scanned only if the table's own checks all pass, because of short-circuit evaluation.
		if(!(this.getMissing() || (this.conflicting && !this.tolerant) || this.obsolete || this.noRow ||
				this.indexes.isProblematic() || this.colgroups.isProblematic()))
				return false;
		
		return true;
	}
	
	/**
	 * Set the cardinality of this table.
	 * @param cardinality
	 */
	void setCardinality(double cardinality){
		this.cardinality = cardinality;
	}
	
	/**
	 * Set the pages of this table.
	 * @param pages
	 */
	void setPages(double pages){
		this.pages = pages;
	}
	
	/**
	 * Set the conflicting of this table.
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
	 * Set the obsolescence of the table statistics.
	 * @param obsolete
	 */
	void setObsolete(boolean obsolete){
		this.obsolete = obsolete;
	}
	
	/**
	 * Set the noRow's flag if the table have no row.
	 * @param noRow
	 */
	void setNoRow(boolean noRow) {
		this.noRow = noRow;
	}
	
	/**
	 * Set the creator of this table.
	 * @param creator
	 */
	void setCreator(String creator){
		this.creator = creator;
	}
	
	/**
	 * Set the name of the table.
	 * @param name
	 */
	void setName(String name){
		this.name = name;
	}
	
	/**
	 * Set the type of this table.
	 * @param type
	 */
	void setType(TableType type){
		this.type = type;
	}
	
	/**
	 * Set the statistics time of this table.
	 * @param statsTime
	 */
	void setStatsTime(Timestamp statsTime){
		this.statsTime = statsTime;
	}
	
	/**
	 * Add an index into the list.
	 * @param index
	 */
	void addIndex(SAIndexImpl index){
		this.indexes.addIndex(index);
	}
	
	/**
	 * Add a colgroup into the list.
	 * @param colgroup
	 */
	void addColgroup(SAColgroupImpl colgroup){
		this.colgroups.addColgroup(colgroup);
	}
	
	/**
	 * To get the repair statistics profile.
	 * @return
	 */
	String getRepairStatsProfile(){
		// Starts as the empty string so a failed conversion returns "" rather than null.
		String ret = "";
		try{
			ret = XMLUtil.getText(repairStatsProfileDoc);
		}catch(Exception e){
			// Failures are only traced, never rethrown; callers cannot tell a failure from an
			// empty profile.
			if(SAConst.isTraceEnabled())
				Tracer.exit(7, className, "getRepairStatsProfile", "fail to get repair rcmd");
		}
		return ret;
	}
	
	/**
	 * to set the repair statistics profile.
	 * @param repairStatsProfile
	 */
	void setRepairStatsProfile(String repairStatsProfile){
		// On a parse failure the previous document is kept unchanged and the error is only traced.
		try{
			repairStatsProfileDoc = XMLUtil.getDocument(repairStatsProfile);
		}catch(Exception e){
			if(SAConst.isTraceEnabled())
				Tracer.exit(7, className, "setRepairStatsProfile", "fail to set repair rcmd");
		}
	}
	
	/**
	 * To get the consolidate statistics profile.
	 * @return
	 */
	String getConsolidateStatsProfile(){
		// Starts as the empty string so a failed conversion returns "" rather than null.
		String ret = "";
		try{
			ret = XMLUtil.getText(consolidateStatsProfileDoc);
		}catch(Exception e){
			if(SAConst.isTraceEnabled())
				Tracer.exit(7, className, "getConsolidateStatsProfile", "fail to get consolidate rcmd");
		}
		return ret;
	}
	
	/**
	 * To set the consolidate statistics profile.
	 * @param consolidateStatsProfile
	 */
	void setConsolidateStatsProfile(String consolidateStatsProfile){
		// On a parse failure the previous document is kept unchanged and the error is only traced.
		try{
			consolidateStatsProfileDoc = XMLUtil.getDocument(consolidateStatsProfile);
		}catch(Exception e){
			if(SAConst.isTraceEnabled())
				Tracer.exit(7, className, "setConsolidateStatsProfile", "fail to set consolidate rcmd");
		}
	}
}
