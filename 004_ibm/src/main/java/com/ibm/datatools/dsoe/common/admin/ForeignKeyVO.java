package com.ibm.datatools.dsoe.common.admin;

import java.util.ArrayList;

/**
 * The entity class to represent object for Foreign Key
 * 
 *
 */
class ForeignKeyVO {

	private int id;

	/**
	 * getKeys returns this list itself, not a copy.
	 */
	private ArrayList<IdxKeyVO> keys = new ArrayList<IdxKeyVO>();

	private ReferenceTableVO referencedTable;

	private String ondelete;

	/**
	 * constructor
	 */
	ForeignKeyVO() {
	}

	/**
	 * get the ID of Foreign Key
	 * 
	 * @return id
	 */
	int getId() {
		return this.id;
	}

	/**
	 * @return keys of the Foreign Key
	 */
	ArrayList<IdxKeyVO> getKeys() {
		return this.keys;
	}

	/**
	 * get the table referenced by the Foreign Key
	 * 
	 * @return referenced table
	 */
	ReferenceTableVO getRefTable() {
		return this.referencedTable;
	}

	void setOndelete(String ondelete) {
		this.ondelete = ondelete;
	}

	String getOndelete() {
		return this.ondelete;
	}

	void setId(int id) {
		this.id = id;
	}

	/**
	 * @param keyno
	 *            1-based key position
	 * @param key
	 */
	void setKey(int keyno, IdxKeyVO key) {
		// ArrayList insert: keyno must lie between 1 and size+1, so the first call must use 1.
		// Adding in ascending order gives key order; inserting lower numbers later shifts existing
		// keys right.
		this.keys.add(keyno - 1, key);
	}

	void setRefTable(ReferenceTableVO table) {
		this.referencedTable = table;
	}
}
