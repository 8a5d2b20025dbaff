/*
 * Holds a table's ID, creator, name, current index number, cardinality and its existing indexes.
 */
package com.ibm.datatools.dsoe.wia.rca;

import java.util.HashMap;

class RCATable {
	private int ID;
	private String creator;
	private String name;
	private int currentIDXNO;
	private double card;//Card of current table
	/**
	 * Starts empty, but the setter may replace it with any map or null; the getter hands out this
	 * live map, so callers' changes show here.
	 */
	private HashMap existingIndexesMap = new HashMap();//Map of existing index of this table, key is the ID of index
	
	String getCreator() {
		return creator;
	}
	void setCreator(String creator) {
		this.creator = creator;
	}
	int getCurrentIDXNO() {
		return currentIDXNO;
	}
	void setCurrentIDXNO(int currentIDXNO) {
		this.currentIDXNO = currentIDXNO;
	}
	int getID() {
		return ID;
	}
	void setID(int id) {
		ID = id;
	}
	String getName() {
		return name;
	}
	void setName(String tableName) {
		this.name = tableName;
	}
	double getCard() {
		return card;
	}
	void setCard(double card) {
		this.card = card;
	}
	HashMap getExistingIndexesMap() {
		return existingIndexesMap;
	}
	void setExistingIndexesMap(HashMap existingIndexes) {
		this.existingIndexesMap = existingIndexes;
	}
}
