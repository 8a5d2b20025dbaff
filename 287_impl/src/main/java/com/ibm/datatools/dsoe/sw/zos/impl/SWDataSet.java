/*
 * Holds, for one run, the collected objects of each kind together with the text and files produced
 * for them. Each kind of object gets its own collection, and the class does nothing beyond
 * creating, returning and replacing these fields. Sets drop equal duplicates, while the type list
 * keeps every entry in order. The getters hand back the live collections, so whoever holds this
 * object shares and edits the same contents through them.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

//OSC SW use it to store those OBJECTS
class SWDataSet {

	/**
	 * Each object-kind field is a raw Set that the constructor fills with a HashSet, so adding an
	 * equal element twice keeps one copy and iteration order is not defined.
	 */
	private Set baseTableSet = null;
	private Set viewSet = null;
	private Set mqtSet = null;
	private Set auxTableSet = null;
	private Set databaseSet = null;
	private Set tablespaceSet = null;
	private Set stogroupSet = null;
	private Set bufferpoolSet = null;
	private Set aliasSet = null;
	private Set synonymSet = null;
	private Set cloneTableSet = null;
	private Set sqlProdDdlSet = null;
	/**
	 * Unlike the sets, this is an ArrayList, so it keeps insertion order and any duplicates.
	 */
	private List udts = null;
	
	/**
	 * The constructor does not set this, so it reads false until setValidVPSize is called.
	 */
	private boolean isValidVPSize;
	
	/**
	 * The text fields start as empty strings, but the File fields and zipFileName start as null,
	 * so code that uses a file must check for null first.
	 */
	String ddlStr = "";
	String statsStr = "";
	String colstatsStr = "";
	String parmStr = "";
	File parmFile;
	File ddlFile;
	File statsFile;
	File colstatsFile;
	String zipFileName;
	File logFile = null;
	
	/**
	 * Every collection starts empty rather than null, so a getter returns a usable collection
	 * until a setter replaces it; the setters accept null without checking.
	 */
	SWDataSet() {
		baseTableSet = new HashSet();
		viewSet = new HashSet();
		mqtSet = new HashSet();
		databaseSet = new HashSet();
		tablespaceSet = new HashSet();
		auxTableSet = new HashSet();
		stogroupSet = new HashSet();
		bufferpoolSet = new HashSet();
		aliasSet = new HashSet();
		synonymSet = new HashSet();
		cloneTableSet = new HashSet();
		sqlProdDdlSet = new HashSet();
		udts = new ArrayList();
	}
	
	boolean isValidVPSize() {
		return isValidVPSize;
	}

	void setValidVPSize(boolean isValidVPSize) {
		this.isValidVPSize = isValidVPSize;
	}

	/**
	 * Getters return the held collection itself, not a copy, so adding to the returned set changes
	 * this object; setters swap the whole reference.
	 */
	Set getAliasSet() {
		return aliasSet;
	}
	
	void setAliasSet(Set aliasSet) {
		this.aliasSet = aliasSet;
	}
	Set getAuxTableSet() {
		return auxTableSet;
	}
	
	void setAuxTableSet(Set auxTableSet) {
		this.auxTableSet = auxTableSet;
	}
	Set getBaseTableSet() {
		return baseTableSet;
	}
	
	void setBaseTableSet(Set baseTableSet) {
		this.baseTableSet = baseTableSet;
	}
	Set getBufferpoolSet() {
		return bufferpoolSet;
	}
	
	void setBufferpoolSet(Set bufferpoolSet) {
		this.bufferpoolSet = bufferpoolSet;
	}
	Set getCloneTableSet() {
		return cloneTableSet;
	}
	
	void setCloneTableSet(Set cloneTableSet) {
		this.cloneTableSet = cloneTableSet;
	}
	File getColstatsFile() {
		return colstatsFile;
	}
	
	void setColstatsFile(File colstatsFile) {
		this.colstatsFile = colstatsFile;
	}
	String getColstatsStr() {
		return colstatsStr;
	}
	
	void setColstatsStr(String colstatsStr) {
		this.colstatsStr = colstatsStr;
	}
	Set getDatabaseSet() {
		return databaseSet;
	}	
	
	void setDatabaseSet(Set databaseSet) {
		this.databaseSet = databaseSet;
	}
	File getDdlFile() {
		return ddlFile;
	}

	void setDdlFile(File ddlFile) {
		this.ddlFile = ddlFile;
	}
	
	String getDdlStr() {
		return ddlStr;
	}
	
	void setDdlStr(String ddlStr) {
		this.ddlStr = ddlStr;
	}
	Set getMqtSet() {
		return mqtSet;
	}
	
	void setMqtSet(Set mqtSet) {
		this.mqtSet = mqtSet;
	}	
	File getParmFile() {
		return parmFile;
	}
	
	void setParmFile(File parmFile){
		this.parmFile=parmFile;
	}

	String getParmStr() {
		return parmStr;
	}
	
	void setParmStr(String parmStr){
		this.parmStr=parmStr;
	}

	
	Set getSqlProdDdlSet() {
		return sqlProdDdlSet;
	}
	
	void setSqlProdDdlSet(Set sqlProdDdlSet) {
		this.sqlProdDdlSet = sqlProdDdlSet;
	}
	
	File getStatsFile() {
		return statsFile;
	}
	
	void setStatsFile(File statsFile) {
		this.statsFile = statsFile;
	}
	
	String getStatsStr() {
		return statsStr;
	}
	
	void setStatsStr(String statsStr) {
		this.statsStr = statsStr;
	}

	Set getStogroupSet() {
		return stogroupSet;
	}
	
	void setStogroupSet(Set stogroupSet) {
		this.stogroupSet = stogroupSet;
	}
	Set getSynonymSet() {
		return synonymSet;
	}
	
	void setSynonymSet(Set synonymSet) {
		this.synonymSet = synonymSet;
	}
	Set getTablespaceSet() {
		return tablespaceSet;
	}
	
	void setTablespaceSet(Set tablespaceSet) {
		this.tablespaceSet = tablespaceSet;
	}
	List getUdts() {
		return udts;
	}
	
	/**
	 * Replaces the list the constructor created; a caller that kept the old list from getUdts no
	 * longer sees what this object holds.
	 */
	void setUdts(List udts) {
		this.udts = udts;
	}
	Set getViewSet() {
		return viewSet;
	}
	
	void setViewSet(Set viewSet) {
		this.viewSet = viewSet;
	}
	
	File getLogFile() {
		return logFile;
	}
	void setLogFile(File logFile) {
		this.logFile = logFile;
	}
}
