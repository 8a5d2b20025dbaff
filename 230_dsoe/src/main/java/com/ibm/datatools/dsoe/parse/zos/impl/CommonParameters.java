/*
 * Groups into one object the same values that CaseSimpleImpl.buildComponent takes one by one: the
 * SQL object, DOM root, JDBC connection, query number and timestamp, the shared lookup maps, list
 * and set, and two output buffers. There is no constructor logic and no validation, so every field
 * starts as null or 0 until its setter is called. Getters and setters are package-private, so only
 * classes in this package can read or change the values. Each setter stores the reference it is
 * given and each getter returns that same reference, so the maps, sets, list and StringBuffers are
 * shared with whoever set them.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Node;

public class CommonParameters {
	private SQL sqlObj;	
	private Node rootNode; 
	private Connection connection;
    private int queryNo;
    private Timestamp timestamp;
    private HashMap viewDefHash;
    private TabRefHashMap tabRefHash;	
	private HashMap subqueryHash;
	private HashMap tabColHash;
	private HashMap cteHash;
	private WorkfileHashMap workfileHash;
	private List columnList;
	private HashMap etnoTabRefHash;
    private String queryStage; 
    private IndexClass classIndex;
    /**
     * Holds the value that buildComponent receives as subPredQuery.
     */
    private Subquery predSubquery; 
    private String fileName;
    /**
     * Mutable buffer shared by reference; text appended through one holder is visible to every
     * other holder of the same buffer.
     */
    private StringBuffer xmlString;
    private String stmtType;
    private Properties paras;
    private HashMap tnoQBNOHash;
    private HashMap qblockHash;
    private HashSet predicateSet;
    /**
     * Plain int, 0 until setViewDegree is called.
     */
    private int viewDegree;
    /**
     * Also a shared StringBuffer, so changes made through the getter reach the caller's buffer.
     */
    private StringBuffer disableAutoCommit;
    
    SQL getSqlObj() {
		return sqlObj;
	}
	void setSqlObj(SQL sqlObj) {
		this.sqlObj = sqlObj;
	}
	Node getRootNode() {
		return rootNode;
	}
	void setRootNode(Node rootNode) {
		this.rootNode = rootNode;
	}
	Connection getConnection() {
		return connection;
	}
	void setConnection(Connection connection) {
		this.connection = connection;
	}
	int getQueryNo() {
		return queryNo;
	}
	void setQueryNo(int queryNo) {
		this.queryNo = queryNo;
	}
	Timestamp getTimestamp() {
		return timestamp;
	}
	void setTimestamp(Timestamp timestamp) {
		this.timestamp = timestamp;
	}
	HashMap getViewDefHash() {
		return viewDefHash;
	}
	void setViewDefHash(HashMap viewDefHash) {
		this.viewDefHash = viewDefHash;
	}
	TabRefHashMap getTabRefHash() {
		return tabRefHash;
	}
	void setTabRefHash(TabRefHashMap tabRefHash) {
		this.tabRefHash = tabRefHash;
	}
	HashMap getSubqueryHash() {
		return subqueryHash;
	}
	void setSubqueryHash(HashMap subqueryHash) {
		this.subqueryHash = subqueryHash;
	}
	HashMap getTabColHash() {
		return tabColHash;
	}
	void setTabColHash(HashMap tabColHash) {
		this.tabColHash = tabColHash;
	}
	HashMap getCteHash() {
		return cteHash;
	}
	void setCteHash(HashMap cteHash) {
		this.cteHash = cteHash;
	}
	WorkfileHashMap getWorkfileHash() {
		return workfileHash;
	}
	void setWorkfileHash(WorkfileHashMap workfileHash) {
		this.workfileHash = workfileHash;
	}
	List getColumnList() {
		return columnList;
	}
	void setColumnList(List columnList) {
		this.columnList = columnList;
	}
	HashMap getEtnoTabRefHash() {
		return etnoTabRefHash;
	}
	void setEtnoTabRefHash(HashMap etnoTabRefHash) {
		this.etnoTabRefHash = etnoTabRefHash;
	}
	String getQueryStage() {
		return queryStage;
	}
	void setQueryStage(String queryStage) {
		this.queryStage = queryStage;
	}
	IndexClass getClassIndex() {
		return classIndex;
	}
	void setClassIndex(IndexClass classIndex) {
		this.classIndex = classIndex;
	}
	Subquery getPredSubquery() {
		return predSubquery;
	}
	void setPredSubquery(Subquery predSubquery) {
		this.predSubquery = predSubquery;
	}
	String getFileName() {
		return fileName;
	}
	void setFileName(String fileName) {
		this.fileName = fileName;
	}
	StringBuffer getXmlString() {
		return xmlString;
	}
	void setXmlString(StringBuffer xmlString) {
		this.xmlString = xmlString;
	}
	String getStmtType() {
		return stmtType;
	}
	void setStmtType(String stmtType) {
		this.stmtType = stmtType;
	}
	Properties getParas() {
		return paras;
	}
	void setParas(Properties paras) {
		this.paras = paras;
	}
	HashMap getTnoQBNOHash() {
		return tnoQBNOHash;
	}
	void setTnoQBNOHash(HashMap tnoQBNOHash) {
		this.tnoQBNOHash = tnoQBNOHash;
	}
	HashMap getQblockHash() {
		return qblockHash;
	}
	void setQblockHash(HashMap qblockHash) {
		this.qblockHash = qblockHash;
	}
	HashSet getPredicateSet() {
		return predicateSet;
	}
	void setPredicateSet(HashSet predicateSet) {
		this.predicateSet = predicateSet;
	}
	int getViewDegree() {
		return viewDegree;
	}
	void setViewDegree(int viewDegree) {
		this.viewDegree = viewDegree;
	}
	StringBuffer getDisableAutoCommit() {
		return disableAutoCommit;
	}
	void setDisableAutoCommit(StringBuffer disableAutoCommit) {
		this.disableAutoCommit = disableAutoCommit;
	}	
}
