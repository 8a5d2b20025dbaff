/*
 * Holds one predicate of a statement's query block with its type and filter factor, plus a counter
 * shared by all instances.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

public class IADBPredicate extends IADBElement {
	/**
	 * Shared by every predicate. reSetSequence sets it, and getNextSequence advances it.
	 */
	private static int sequence = 0;
	
	private int id;
	private int session_id;
	private int qblockno;
	private int stmt_id;
	private String type;
	private double filter_factor;

	@Override
	void dispose() {
		this.id = 0;
		this.session_id = 0;
		this.qblockno = 0;
		this.stmt_id = 0;
		this.type = null;
		this.filter_factor = 0;
		// Clears every field before passing the object to IADAFactory.drop.
		IADAFactory.drop(this);	
	}

	public double getFilter_factor() {
		return filter_factor;
	}

	public void setFilter_factor(double filter_factor) {
		this.filter_factor = filter_factor;
	}

	public static void reSetSequence(int newSequence) {
		sequence = newSequence;
	}
	
	/**
	 * Increments and returns the counter, wrapping from Integer.MAX_VALUE to 1 instead of
	 * overflowing. After reSetSequence(10), the next call returns 11.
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

	public int getQblockno() {
		return qblockno;
	}

	public void setQblockno(int qblockno) {
		this.qblockno = qblockno;
	}

	public int getSession_id() {
		return session_id;
	}

	public void setSession_id(int session_id) {
		this.session_id = session_id;
	}

	public int getStmt_id() {
		return stmt_id;
	}

	public void setStmt_id(int stmt_id) {
		this.stmt_id = stmt_id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
