package com.ibm.datatools.dsoe.wia.rca;

import java.util.ArrayList;

/**
 * Index descriptor whose keys list holds RCAKey objects; dropping the index also drops its keys.
 */
class RCAIndex {
	private int id;
	private int tableID;
	private String tabCreator;
	private String tabName; 
	private String name;
	private ArrayList keys; 
	/**
	 * Column numbers are separated by spaces, for example " 1 3 " for columns 1 and 3.
	 */
	private String keyColNos; /* Attention: this is a pattern String with spaces added between each number*/
	private String uniqueRule; 
	private String trimmed;/* trimmed: whether the record for index in basic table is trimmed*/
	private String type;//index type
	
	String getName() {
		return name;
	}
	void setName(String name) {
		this.name = name;
	}
	String getTabCreator() {
		return tabCreator;
	}
	void setTabCreator(String tabCreator) {
		this.tabCreator = tabCreator;
	}
	
	int getTableID() {
		return tableID;
	}
	void setTableID(int tableID) {
		this.tableID = tableID;
	}
	String getTabName() {
		return tabName;
	}
	void setTabName(String tabName) {
		this.tabName = tabName;
	}
	ArrayList getKeys() {
		return keys;
	}
	void setKeys(ArrayList keys) {
		this.keys = keys;
	}
	
	String getKeyColNos() {
		return keyColNos;
	}
	void setKeyColNos(String keyColNos) {
		this.keyColNos = keyColNos;
	}
	
	String getUniqueRule() {
		return uniqueRule;
	}
	void setUniqueRule(String uniqueRule) {
		this.uniqueRule = uniqueRule;
	}
	int getId() {
		return id;
	}
	void setId(int id) {
		this.id = id;
	}
	//default key column orders: ascending for every key
	String getDefaultKeyColOrder(){
		String retValue = "";
		for (int i=0;i<keys.size();i++){
			retValue += "A";
		}
		return retValue;
	}
	String getTrimmed() {
		return trimmed;
	}
	void setTrimmed(String trimmed) {
		this.trimmed = trimmed;
	}
	String getType() {
		return type;
	}
	void setType(String type) {
		this.type = type;
	}
}
