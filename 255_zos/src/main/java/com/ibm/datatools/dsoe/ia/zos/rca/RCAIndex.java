/*
 * Holds one index's id, its owning table's id, creator and name, its key list, and its key-column,
 * uniqueness and trim strings, each read and written through package-private accessors.
 * getDefaultKeyColOrder derives a key order string from the key list, so setKeys must be called
 * before it.
 */
package com.ibm.datatools.dsoe.ia.zos.rca;

import java.util.ArrayList;

/**
 * Base index.
 */
class RCAIndex {
	private int id;
	private int tableID; //its table's id
	private String tabCreator; //its table's creator
	private String tabName; //its table's name
	private String name;
	/**
	 * Raw list whose element type is not fixed here; this class only reads its size.
	 */
	private ArrayList keys;
	private String keyColNos;
	private String uniqueRule;
	private String trimmed;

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

	/**
	 * Get default key column order for the basic index. 
	 * @return default key column order
	 */
	String getDefaultKeyColOrder() {
		// Appends one "A" per key, so three keys give "AAA" and an empty list gives "". A null
		// list makes keys.size() throw NullPointerException.
		String retValue = "";

		for (int i = 0; i < keys.size(); i++)
			retValue += "A";

		return retValue;
	}

	String getTrimmed() {
		return trimmed;
	}

	void setTrimmed(String trimmed) {
		this.trimmed = trimmed;
	}

}
