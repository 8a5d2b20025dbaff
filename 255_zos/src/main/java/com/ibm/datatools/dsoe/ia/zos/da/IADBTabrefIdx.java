/*
 * Plain record linking one table reference to one index of an advisor session, with predicate and
 * sort counts, a type, a constraint name and the id of the index that replaces it. The replacement
 * id can only be set from within this package, unlike the public setters. A static sequence shared
 * by all instances supplies new ids, and dispose zeroes the fields before passing the instance to
 * IADAFactory.drop.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

public class IADBTabrefIdx extends IADBElement {
	/**
	 * Last id handed out; shared by every IADBTabrefIdx and changed only by getNextSequence and
	 * reSetSequence.
	 */
	private static int sequence = 0;

	private int id;

	private int session_id;

	private int tab_ref_id;

	private int indexes_id;

	private int gbobdist_id;

	private int no_local_equal;

	private int no_join;

	private int loc_range;

	private int loc_in;

	private int no_screening;

	private int no_sort_avoid;

	private String type;

	/**
	 * Id of the index this link is replaced by; IADBTabrefIdxes reads it to find replaced winners
	 * and resets it to -2 for all links.
	 */
	private int replace_by_index_id;

	private String constraint_name;

	/**
	 * Resets every field to zero or null before passing this instance to IADAFactory.drop.
	 */
	void dispose() {
		this.id = 0;
		this.session_id = 0;
		this.tab_ref_id = 0;
		this.indexes_id = 0;
		this.gbobdist_id = 0;
		this.no_local_equal = 0;
		this.no_join = 0;
		this.loc_range = 0;
		this.loc_in = 0;
		this.no_screening = 0;
		this.no_sort_avoid = 0;
		this.type = null;
		this.replace_by_index_id = 0;
		this.constraint_name = null;
		IADAFactory.drop(this);
	}

	/**
	 * @return
	 */
	public String getConstraint_name() {
		return this.constraint_name;
	}

	/**
	 * @param constraint_name
	 */
	public void setConstraint_name(String constraint_name) {
		this.constraint_name = constraint_name;
	}

	/**
	 * @return
	 */
	public int getGbobdist_id() {
		return this.gbobdist_id;
	}

	/**
	 * @param gbobdist_id
	 */
	public void setGbobdist_id(int gbobdist_id) {
		this.gbobdist_id = gbobdist_id;
	}

	public IADBTabrefIdx() {
		super();
	}

	/**
	 * @param newSequence
	 */
	public static void reSetSequence(int newSequence) {
		sequence = newSequence;
	}

	/**
	 * @return
	 */
	static int getNextSequence() {
		// Wraps instead of overflowing: at Integer.MAX_VALUE the next returned id is 1, otherwise
		// it is one more than the last, so after reSetSequence(0) the first id is 1.
		if (sequence < Integer.MAX_VALUE) {
			sequence = sequence + 1;
		} else {
			sequence = 1;
		}

		return sequence;
	}

	/**
	 * @return
	 */
	public int getId() {
		return this.id;
	}

	/**
	 * @param id
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return
	 */
	public int getIndexes_id() {
		return this.indexes_id;
	}

	/**
	 * @param indexes_id
	 */
	public void setIndexes_id(int indexes_id) {
		this.indexes_id = indexes_id;
	}

	/**
	 * @return
	 */
	public int getLoc_in() {
		return this.loc_in;
	}

	/**
	 * @param loc_in
	 */
	public void setLoc_in(int loc_in) {
		this.loc_in = loc_in;
	}

	/**
	 * @return
	 */
	public int getLoc_range() {
		return this.loc_range;
	}

	/**
	 * @param loc_range
	 */
	public void setLoc_range(int loc_range) {
		this.loc_range = loc_range;
	}

	/**
	 * @return
	 */
	public int getNo_join() {
		return this.no_join;
	}

	/**
	 * @param no_join
	 */
	public void setNo_join(int no_join) {
		this.no_join = no_join;
	}

	/**
	 * @return
	 */
	public int getNo_local_equal() {
		return this.no_local_equal;
	}

	/**
	 * @param no_local_equal
	 */
	public void setNo_local_equal(int no_local_equal) {
		this.no_local_equal = no_local_equal;
	}

	/**
	 * @return
	 */
	public int getNo_screening() {
		return this.no_screening;
	}

	/**
	 * @param no_screening
	 */
	public void setNo_screening(int no_screening) {
		this.no_screening = no_screening;
	}

	/**
	 * @return
	 */
	public int getNo_sort_avoid() {
		return this.no_sort_avoid;
	}

	/**
	 * @param no_sort_avoid
	 */
	public void setNo_sort_avoid(int no_sort_avoid) {
		this.no_sort_avoid = no_sort_avoid;
	}

	/**
	 * @return
	 */
	public int getReplace_by_index_id() {
		return this.replace_by_index_id;
	}

	/**
	 * @param replace_by_index_id
	 */
	void setReplace_by_index_id(int replace_by_index_id) {
		// Package-private, so only code in this package, such as
		// IADBTabrefIdxes.clearReplaceIndexID, changes the replacement.
		this.replace_by_index_id = replace_by_index_id;
	}

	/**
	 * @return
	 */
	public int getSession_id() {
		return this.session_id;
	}

	/**
	 * @param session_id
	 */
	public void setSession_id(int session_id) {
		this.session_id = session_id;
	}

	/**
	 * @return
	 */
	public int getTab_ref_id() {
		return this.tab_ref_id;
	}

	/**
	 * @param tab_ref_id
	 */
	public void setTab_ref_id(int tab_ref_id) {
		this.tab_ref_id = tab_ref_id;
	}

	/**
	 * @return
	 */
	public String getType() {
		return this.type;
	}

	/**
	 * @param type
	 */
	public void setType(String type) {
		this.type = type;
	}
}
