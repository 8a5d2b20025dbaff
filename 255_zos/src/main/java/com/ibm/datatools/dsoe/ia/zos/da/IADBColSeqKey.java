/*
 * Holds one key entry of a column sequence: the session, the owning column sequence's ID, a
 * sequence number, a column ID and an order string. Unlike the other row classes, it has no ID of
 * its own and no static counter.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

public class IADBColSeqKey extends IADBElement {

	private int session_id;

	private int col_seq_id;

	private int sequence;

	private int column_id;

	private String order;

	/**
	 * Clears all fields, then hands the object to IADAFactory.drop.
	 */
	void dispose() {
		this.session_id = 0;
		this.col_seq_id = 0;
		this.sequence = 0;
		this.column_id = 0;
		this.order = null;
		IADAFactory.drop(this);
	}

	public int getCol_seq_id() {
		return col_seq_id;
	}

	public void setCol_seq_id(int col_seq_id) {
		this.col_seq_id = col_seq_id;
	}

	public int getColumn_id() {
		return column_id;
	}

	public void setColumn_id(int column_id) {
		this.column_id = column_id;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public int getSession_id() {
		return session_id;
	}

	public void setSession_id(int session_id) {
		this.session_id = session_id;
	}

}
