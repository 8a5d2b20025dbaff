/*
 * Plain record for one table in an advisor session: identity, creator and name, cardinality, index
 * counts and reference-weight figures, all read and written through accessors. A static sequence
 * shared by all instances hands out new ids, and dispose zeroes the fields before passing the
 * instance to IADAFactory.drop.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

public class IADBTable extends IADBElement {
	/**
	 * Last id handed out; shared by every IADBTable and changed only by getNextSequence and
	 * reSetSequence.
	 */
	private static int sequence = 0;

	private int id;

	private int session_id;

	private String creator;

	private String name;

	private String volatileCol;

	private double card;

	private int current_idx_no;

	private int no_existing_idx;

	private int no_chosen_idx;

	private double weight_ref_counts;

	private double basic_wrc;

	private int colcount;

	/**
	 * Resets every field listed here to zero or null, then passes this instance to
	 * IADAFactory.drop.
	 */
	void dispose() {
		this.id = 0;
		this.session_id = 0;
		this.creator = null;
		this.name = null;
		this.volatileCol = null;
		this.card = 0;
		this.current_idx_no = 0;
		this.no_existing_idx = 0;
		this.no_chosen_idx = 0;
		this.weight_ref_counts = 0;
		this.basic_wrc = 0;
		IADAFactory.drop(this);
	}

	/**
	 * @return
	 */
	public double getBasic_wrc() {
		return basic_wrc;
	}

	/**
	 * @param basic_wrc
	 */
	public void setBasic_wrc(double basic_wrc) {
		this.basic_wrc = basic_wrc;
	}

	/**
	 * @return
	 */
	public double getCard() {
		return card;
	}

	/**
	 * @param card
	 */
	public void setCard(double card) {
		this.card = card;
	}

	/**
	 * @return
	 */
	public String getCreator() {
		return creator;
	}

	/**
	 * @param creator
	 */
	public void setCreator(String creator) {
		this.creator = creator;
	}

	/**
	 * @return
	 */
	public int getCurrent_idx_no() {
		return current_idx_no;
	}

	/**
	 * @param current_idx_no
	 */
	public void setCurrent_idx_no(int current_idx_no) {
		this.current_idx_no = current_idx_no;
	}

	public IADBTable() {
		super();
	}

	/**
	 * @param newSequence
	 */
	public static void reSetSequence(int newSequence) {
		// Sets the counter that getNextSequence increments; after reSetSequence(5) the next id is
		// 6.
		sequence = newSequence;
	}

	/**
	 * @return
	 */
	static int getNextSequence() {
		// Wraps instead of overflowing: when sequence equals Integer.MAX_VALUE the next returned
		// id is 1.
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
		return id;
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
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return
	 */
	public int getNo_chosen_idx() {
		return no_chosen_idx;
	}

	/**
	 * @param no_chosen_idx
	 */
	public void setNo_chosen_idx(int no_chosen_idx) {
		this.no_chosen_idx = no_chosen_idx;
	}

	/**
	 * @return
	 */
	public int getNo_existing_idx() {
		return no_existing_idx;
	}

	/**
	 * @param no_existing_idx
	 */
	public void setNo_existing_idx(int no_existing_idx) {
		this.no_existing_idx = no_existing_idx;
	}

	/**
	 * @return
	 */
	public int getSession_id() {
		return session_id;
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
	public String getVolatileCol() {
		return volatileCol;
	}

	/**
	 * @param volatileCol
	 */
	public void setVolatileCol(String volatileCol) {
		this.volatileCol = volatileCol;
	}

	/**
	 * @return
	 */
	public double getWeight_ref_counts() {
		return weight_ref_counts;
	}

	/**
	 * @param weight_ref_counts
	 */
	public void setWeight_ref_counts(double weight_ref_counts) {
		this.weight_ref_counts = weight_ref_counts;
	}

	
	/**
	 * @return
	 */
	int getColcount() {
		return colcount;
	}

	
	void setColcount(int colcount) {
		this.colcount = colcount;
	}
}
