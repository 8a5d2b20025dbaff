/*
 * Holds one table's id, creator, name, current index number and cardinality, plus a map of its
 * existing indexes. The map starts empty, and its getter returns that same map, so callers that
 * add to it change this table's state.
 */
package com.ibm.datatools.dsoe.ia.zos.rca;

import java.util.HashMap;

/**
 * The class to save table object. 
 */
class RCATable {
	private int ID;
	private String creator;
	private String name;
	private int currentIDXNO;
	private double card;
	/**
	 * Raw HashMap that setExistingIndexesMap replaces outright. Passing null there makes
	 * getExistingIndexesMap return null.
	 */
	private HashMap existingIndexesMap = new HashMap();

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
		this.ID = id;
	}

	String getName() {
		return name;
	}

	void setName(String name) {
		this.name = name;
	}

	double getCard() {
		return card;
	}

	/**
	 * Set the cardinality of the table.
	 */
	void setCard(double card) {
		this.card = card;
	}

	HashMap getExistingIndexesMap() {
		return existingIndexesMap;
	}

	void setExistingIndexesMap(HashMap existingIndexesMap) {
		this.existingIndexesMap = existingIndexesMap;
	}

}
