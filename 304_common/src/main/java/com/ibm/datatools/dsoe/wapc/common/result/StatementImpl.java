/*
 * Holds one explained statement: package and bind settings, cost figures, SQL text, plan table
 * rows, runtime metrics and explain info. setText stores a cleaned copy of the text and also keeps
 * a hash of the normalized raw text. getIdentifier builds a key from collection, package, query
 * number and expansion reason, while getMatchID builds one from package name and text hash, so the
 * same SQL can be matched under a different query number. release() and clearPlanRecord() empty
 * the collections in place.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.common.IExplainInfo;
import com.ibm.datatools.dsoe.common.util.SQLCleaner;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.common.api.Statement;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StatementImpl implements Statement {
	private String collectionID;
	private String pkgName;
	private String pkgVersion;
	private Timestamp explainTime;
	/**
	 * Stays -1 until setExplainTaskID is called.
	 */
	private int explainTaskID = -1;
	private int queryNo;
	private int procms;
	private int procsu;
	private double totalCost;
	private String text;
	private boolean hasTotalCost;
	
	private String owner;
	private String qualifier;
	private String dynamicRules;
	private String isolation;
	private String groupMember;
	private String reoptVar;
	private String degree;
	
	private String expansionReason = "";
	
	/**
	 * Stays -1 until non-null text is set, and goes back to -1 when null text is set.
	 */
	private int statementTextHashCode = -1;
	
	private int sectno;
	
	/**
	 * Starts false and only changes through setCompared.
	 */
	private boolean compared = false;
	
	private HashMap<CompFilterKeys, String> runtimeMetrics;
	private List<Map<String, String>> plantableRecords;
	private IExplainInfo explainInfo;

	public HashMap<CompFilterKeys, String> getRuntimeMetrics() {
		return runtimeMetrics;
	}

	public void setRuntimeMetrics(HashMap<CompFilterKeys, String> runtimeMetrics) {
		this.runtimeMetrics = runtimeMetrics;
	}

	public String getCollectionID() {
		return collectionID;
	}
	
	public String getPkgName() {
		return pkgName;
	}
	
	public String getPkgVersion() {
		return pkgVersion;
	}
	
	public Timestamp getExplainTime() {
		return explainTime;
	}
	
	public int getQueryNo() {
		return queryNo;
	}
	
	public int getProcms() {
		return procms;
	}
	
	public double getTotalCost() {
		return totalCost;
	}
	
	public String getText() {
		return text;
	}
	
	public boolean isHasTotalCost() {
		return hasTotalCost;
	}
	
	public void setCollectionID(String collectionID) {
		this.collectionID = collectionID;
	}
	
	public void setPkgName(String pkgName) {
		this.pkgName = pkgName;
	}
	
	public void setPkgVersion(String pkgVersion) {
		this.pkgVersion = pkgVersion;
	}
	
	public void setExplainTime(Timestamp explainTime) {
		this.explainTime = explainTime;
	}
	
	
	public void setQueryNo(int queryNo) {
		this.queryNo = queryNo;
	}
	
	public void setProcms(int procms) {
		this.procms = procms;
	}
	
	public void setTotalCost(double totalCost) {
		this.totalCost = totalCost;
	}
	
	@SuppressWarnings("deprecation")
	public void setText(String text) {
		
		if(text == null){
			this.text = null;
			this.statementTextHashCode = -1;
		} else {
			
			// If the cleaner returns null, the text field keeps whatever value it held before.
			String cleanText = SQLCleaner.cleanForExplain(text);
			if(cleanText != null)
				this.text = cleanText;
			
			// The hash comes from the raw text, not the cleaned one: uppercased with the English
			// locale, carriage returns removed, then trimmed. So "select 1\r\n" and "SELECT 1\n"
			// both become "SELECT 1" and get the same hash.
			this.statementTextHashCode = String.valueOf(text).toUpperCase(Locale.ENGLISH).replace("\r", "").trim().hashCode();
		}
	}
	
	public void setHasTotalCost(boolean hasTotalCost) {
		this.hasTotalCost = hasTotalCost;
	}
	
	public int getProcsu()
	{
		return this.procsu;
	}
	
	public void setProcsu(int procsu)
	{
		this.procsu = procsu;
	}
	
	
	/**
	 * With an empty expansion reason this ends in a separator, e.g. "C#P#5#". trim() removes only
	 * whitespace at the two ends.
	 */
	public String getIdentifier()
	{
		//COLID + PKGNAME + QUERY NO + expansionReason
		return new StringBuilder().append(collectionID).append("#").append(pkgName)
				.append("#").append(queryNo).append("#").append(expansionReason).toString().trim();
	}
	
	/**
	 * Before any text is set the hash part is -1, e.g. "P#-1", so all such statements in one
	 * package share this ID.
	 */
	public String getMatchID()
	{
		//PKG NAME + STMT HASH
		return new StringBuilder().append(pkgName).append("#").append(statementTextHashCode).toString();
	}
	
	public List<Map<String, String>> getPlantableRecords() {
		return plantableRecords;
	}

	public void setPlantableRecords(List<Map<String, String>> plantableRecords) {
		this.plantableRecords = plantableRecords;
	}

	/**
	 * Each row map is cleared before the list, which also empties the list held by whoever passed
	 * it to the setter.
	 */
	public void clearPlanRecord(){
		if(plantableRecords != null){
			for(Map<String, String> map : plantableRecords){
				map.clear();
			}
			plantableRecords.clear();
			plantableRecords = null;
		}
	}
	
	@Override
	public String getQualifier() {
		return qualifier;
	}
	
	@Override
	public String getDynamicRules() {
		return dynamicRules;
	}

	@Override
	public String getIsolation() {
		return isolation;
	}

	@Override
	public String getGroupMember() {
		return groupMember;
	}

	@Override
	public String getReoptVar() {
		return reoptVar;
	}

	@Override
	public String getDegree() {
		return degree;
	}
	
	@Override
	public String getPkgOwner() {
		return owner;
	}

	public void setQualifier(String qualifier) {
		this.qualifier = qualifier;
	}

	public void setDynamicRules(String dynamicRules) {
		this.dynamicRules = dynamicRules;
	}

	public void setIsolation(String isolation) {
		this.isolation = isolation;
	}

	public void setGroupMember(String groupMember) {
		this.groupMember = groupMember;
	}

	public void setReoptVar(String reoptVar) {
		this.reoptVar = reoptVar;
	}

	public void setDegree(String degree) {
		this.degree = degree;
	}
	
	public void setOwner(String owner) {
		this.owner = owner;
	}

	@Override
	public IExplainInfo getExplainInfo() {
		return explainInfo;
	}

	public void setExplainInfo(IExplainInfo explainInfo) {
		this.explainInfo = explainInfo;
	}
	
	@Override
	public int getSectno() {
		return sectno;
	}

	public void setSectno(int sectno) {
		this.sectno = sectno;
	}
	
	public void setExplainTaskID(int explainTaskID)
	{
		this.explainTaskID = explainTaskID;
	}
	
	@Override
	public int getExplainTaskID()
	{
		return this.explainTaskID;
	}

	public int getStatementTextHashCode() {
		return statementTextHashCode;
	}
	
	/**
	 * Nulls the string and object fields and empties the plan rows and runtime metrics in place.
	 * The numeric fields, the text hash and expansionReason are kept, so getMatchID still returns
	 * the old hash after this, with "null" in place of the package name.
	 */
	public void release()
	{
		collectionID = null;
		degree = null;
		dynamicRules = null;
		explainTime = null;
		groupMember = null;
		isolation = null;
		owner = null;
		pkgName = null;
		pkgVersion = null;
		qualifier = null;
		reoptVar = null;
		text = null;
		
		explainInfo = null;
		
		if(plantableRecords != null){
			for(Map<String, String> map : plantableRecords){
				map.clear();
			}
			plantableRecords.clear();
			plantableRecords = null;
		}
		
		if(runtimeMetrics != null){
			runtimeMetrics.clear();
			runtimeMetrics = null;
		}
		
	}

	public boolean isCompared() {
		return compared;
	}
	
	public void setCompared(boolean compared) {
		this.compared = compared;
	}
	
	public String getExpansionReason()
	{
		return expansionReason;
	}
	
	public void setExpansionReason(String reason)
	{
		this.expansionReason = reason;
	}

}
