/*
 * Holds one column reference row of a session, linking a table reference, a column, a predicate
 * and a gbObDist entry by their IDs, with a static counter for handing out new IDs.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

public class IADBColRef extends IADBElement{

	/**
	 * Shared by every IADBColRef; getNextSequence advances it and reSetSequence overwrites it.
	 */
	private static int sequence = 0;

	private int id;

	private int session_id;

	private int tab_ref_id;

	private int column_id;

	private int predicate_id;

	private int gbobdist_id;

	private String type;

	/**
	 * Zeroes every field and nulls the type, then passes the object to IADAFactory.drop.
	 */
	void dispose() {
		this.id = 0;
		this.session_id = 0;
		this.tab_ref_id = 0;
		this.column_id = 0;
		this.predicate_id = 0;
		this.gbobdist_id = 0;
		this.type = null;

		IADAFactory.drop(this);
	}

	public int getColumn_id() {
		return column_id;
	}

	public void setColumn_id(int column_id) {
		this.column_id = column_id;
	}

	public int getGbobdist_id() {
		return gbobdist_id;
	}

	public void setGbobdist_id(int gbobdist_id) {
		this.gbobdist_id = gbobdist_id;
	}

	public static void reSetSequence(int newSequence) {
		sequence = newSequence;
	}

	/**
	 * Pre-increments and returns the counter, wrapping to 1 instead of overflowing to a negative
	 * value. From 0 the first call returns 1, and once the counter is at Integer.MAX_VALUE the
	 * next call returns 1.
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

	public int getPredicate_id() {
		return predicate_id;
	}

	public void setPredicate_id(int predicate_id) {
		this.predicate_id = predicate_id;
	}

	public int getSession_id() {
		return session_id;
	}

	public void setSession_id(int session_id) {
		this.session_id = session_id;
	}

	public int getTab_ref_id() {
		return tab_ref_id;
	}

	public void setTab_ref_id(int tab_ref_id) {
		this.tab_ref_id = tab_ref_id;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
