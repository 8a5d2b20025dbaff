/*
 * Holds one key column of an index: the index and column it belongs to, its position in the key
 * and its order string.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

public class IADBKey  extends IADBElement {
	private int session_id;
	private int index_id;
	private int column_id;
	private int sequence;
	private String order;



	/**
	 * Zeroes and nulls every field before passing the object to IADAFactory.drop, so no value from
	 * this key remains on the instance.
	 */
	@Override
	void dispose() {
		session_id = 0;
		index_id = 0;
		column_id = 0;
		sequence = 0;
		order = null;
		IADAFactory.drop(this);	
	}

	public int getColumn_id() {
		return column_id;
	}

	public void setColumn_id(int column_id) {
		this.column_id = column_id;
	}

	public int getIndex_id() {
		return index_id;
	}

	public void setIndex_id(int index_id) {
		this.index_id = index_id;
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
