/*
 * Holds one column sequence row of a session: the table's creator and name, a weight, and the key
 * column numbers and orders joined into strings, with a static counter for new IDs.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

public class IADBColSeq extends IADBElement{

	/**
	 * Shared by every IADBColSeq and separate from the counters of the other row classes.
	 */
	private static int sequence = 0;

	// This is the ID of IA_COLSEQ table.
	private int id;

	private int session_id;

	private String tbcreator;

	private String tbname;

	private double weight;

	// The KEY_COLUMN_NOS and KEY_COL_ORDER enables combining a few IND_COLSEQKEY rows into one IND_COLSEQ row.

	// Combination of ATTRIBUTE KEY_COLUMN_nn columns.
	private String key_column_nos;

	// Combination of ATTRIBUTE KEY_COL_ORDER_nn columns.
	private String key_col_order;

	/**
	 * Clears every field and passes the object to IADAFactory.drop.
	 */
	void dispose() {
		this.id = 0;
		this.session_id = 0;
		this.tbcreator = null;
		this.tbname = null;
		this.weight = 0;
		this.key_column_nos = null;
		this.key_col_order = null;

		IADAFactory.drop(this);
	}

	/**
	 * Sets the counter so the next getNextSequence returns newSequence + 1; for example, 40 makes
	 * the next ID 41, and Integer.MAX_VALUE makes it 1.
	 */
	public static void reSetSequence(int newSequence) {
		sequence = newSequence;
	}

	/**
	 * Increments the counter, or restarts it at 1 once it has reached Integer.MAX_VALUE, so the
	 * IDs it hands out stay positive.
	 */
	static int getNextSequence() {
		if (sequence < Integer.MAX_VALUE) {
			sequence++;
		} else {
			sequence = 1;
		}
		return sequence;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getKey_col_order() {
		return key_col_order;
	}

	public void setKey_col_order(String key_col_order) {
		this.key_col_order = key_col_order;
	}

	public String getKey_column_nos() {
		return key_column_nos;
	}

	public void setKey_column_nos(String key_column_nos) {
		this.key_column_nos = key_column_nos;
	}

	public int getSession_id() {
		return session_id;
	}

	public void setSession_id(int session_id) {
		this.session_id = session_id;
	}

	public String getTbcreator() {
		return tbcreator;
	}

	public void setTbcreator(String tbcreator) {
		this.tbcreator = tbcreator;
	}

	public String getTbname() {
		return tbname;
	}

	public void setTbname(String tbname) {
		this.tbname = tbname;
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}


}
