/*
 * Holds one column of a table within a session: its name, number, length, cardinality and type
 * flags, per-usage weights with matching basic_*_wrc values, two stage weights, and a static ID
 * counter. getTotalWeight combines four of the usage weights, and dispose resets everything before
 * passing the object to IADAFactory.drop.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

public class IADBColumn extends IADBElement{

	/**
	 * Shared by every IADBColumn; reSetSequence, setSequence and getNextSequence all act on this
	 * one value.
	 */
	private static int sequence = 0;

	private int id;

	private int session_id;

	// ID of the table this column belongs to.
	private int table_id;

	// A column name.
	private String col_name;

	// Column number within the table.
	private int col_no;

	// Length of the column
	private int length;

	// Cardinality of the column
	private double card;

	// Weight of this column in equal predicates.
	private double weight_equal;

	// Weight of this column in range predicates.
	private double weight_range;

	// Weight of this column in IN predicates.
	private double weight_in;

	// Weight of this column in GROUP BY / ORDER BY / DISTINCT.
	private double weight_gbobdis;

	// Weight of this column in join predicates.
	private double weight_join;

	// Weight of this column in select lists.
	private double weight_select;

	/**
	 * Each basic_*_wrc value pairs with the usage weight of the same kind; this class only stores
	 * them and never derives one from another.
	 */
	private double basic_equal_wrc;

	private double basic_range_wrc;

	private double basic_in_wrc;

	private double basic_join_wrc;

	private double basic_gbobdist_wrc;

	private double basic_select_wrc;

	/**
	 * The type and the nullable and varying-length flags are kept as strings and have package-only
	 * accessors.
	 */
	private String coltype;

	private String nullable;

	private String is_vary_length;

	/**
	 * Stage weights are kept apart from the usage weights and are not part of getTotalWeight.
	 */
	private double weight_stage1;

	private double weight_stage2;

	/**
	 * Resets every number to 0 and every string to null, then calls IADAFactory.drop. A field
	 * added later must be reset here too, or it keeps its value after dispose.
	 */
	void dispose() {
		this.id = 0;
		this.session_id = 0;
		this.table_id = 0;
		this.col_name = null;
		this.col_no = 0;
		this.length = 0;
		this.card = 0;
		this.weight_equal = 0;
		this.weight_range = 0;
		this.weight_in = 0;
		this.weight_gbobdis = 0;
		this.weight_join = 0;
		this.weight_select = 0;
		this.basic_equal_wrc = 0;
		this.basic_range_wrc = 0;
		this.basic_in_wrc = 0;
		this.basic_join_wrc = 0;
		this.basic_gbobdist_wrc = 0;
		this.basic_select_wrc = 0;
		this.coltype = null;
		this.nullable = null;
		this.is_vary_length = null;
		this.weight_stage1 = 0;
		this.weight_stage2 = 0;

		IADAFactory.drop(this);
	}

	public double getBasic_equal_wrc() {
		return basic_equal_wrc;
	}

	public void setBasic_equal_wrc(double basic_equal_wrc) {
		this.basic_equal_wrc = basic_equal_wrc;
	}

	public double getBasic_gbobdist_wrc() {
		return basic_gbobdist_wrc;
	}

	public void setBasic_gbobdist_wrc(double basic_gbobdist_wrc) {
		this.basic_gbobdist_wrc = basic_gbobdist_wrc;
	}

	public double getBasic_in_wrc() {
		return basic_in_wrc;
	}

	public void setBasic_in_wrc(double basic_in_wrc) {
		this.basic_in_wrc = basic_in_wrc;
	}

	public double getBasic_join_wrc() {
		return basic_join_wrc;
	}

	public void setBasic_join_wrc(double basic_join_wrc) {
		this.basic_join_wrc = basic_join_wrc;
	}

	public double getBasic_range_wrc() {
		return basic_range_wrc;
	}

	public void setBasic_range_wrc(double basic_range_wrc) {
		this.basic_range_wrc = basic_range_wrc;
	}

	public double getBasic_select_wrc() {
		return basic_select_wrc;
	}

	public void setBasic_select_wrc(double basic_select_wrc) {
		this.basic_select_wrc = basic_select_wrc;
	}

	public double getCard() {
		return card;
	}

	/**
	 * Package-private, unlike most setters here, so cardinality can only be set from this package.
	 */
	void setCard(double card) {
		this.card = card;
	}

	public String getCol_name() {
		return col_name;
	}

	public void setCol_name(String col_name) {
		this.col_name = col_name;
	}

	public int getCol_no() {
		return col_no;
	}

	public void setCol_no(int col_no) {
		this.col_no = col_no;
	}

	public static void reSetSequence(int newSequence) {
		sequence = newSequence;
	}

	/**
	 * Increments the shared counter and returns it, restarting at 1 after Integer.MAX_VALUE; with
	 * the counter at 9, the call returns 10.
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

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public int getSession_id() {
		return session_id;
	}

	public void setSession_id(int session_id) {
		this.session_id = session_id;
	}

	public int getTable_id() {
		return table_id;
	}

	public void setTable_id(int table_id) {
		this.table_id = table_id;
	}

	public double getWeight_equal() {
		return weight_equal;
	}

	public void setWeight_equal(double weight_equal) {
		this.weight_equal = weight_equal;
	}

	public double getWeight_gbobdis() {
		return weight_gbobdis;
	}

	public void setWeight_gbobdis(double weight_gbobdis) {
		this.weight_gbobdis = weight_gbobdis;
	}

	public double getWeight_in() {
		return weight_in;
	}

	public void setWeight_in(double weight_in) {
		this.weight_in = weight_in;
	}

	public double getWeight_join() {
		return weight_join;
	}

	public void setWeight_join(double weight_join) {
		this.weight_join = weight_join;
	}

	public double getWeight_range() {
		return weight_range;
	}

	public void setWeight_range(double weight_range) {
		this.weight_range = weight_range;
	}

	public double getWeight_select() {
		return weight_select;
	}

	public void setWeight_select(double weight_select) {
		this.weight_select = weight_select;
	}

	/**
	 * Sums only the equal, range, IN and join weights, leaving out weight_gbobdis, weight_select
	 * and the stage weights. With 2.0, 1.5, 0.5 and 1.0 the result is 5.0, whatever weight_select
	 * holds.
	 */
	double getTotalWeight() {
		return (weight_equal + weight_range + weight_in + weight_join);
	}

	/**
	 * Reads the counter without advancing it, so it returns the last ID handed out or the value
	 * last set.
	 */
	static int getSequence() {
		return sequence;
	}

	/**
	 * Does the same as reSetSequence, but with package access.
	 */
	static void setSequence(int sequence) {
		IADBColumn.sequence = sequence;
	}

	String getColtype() {
		return coltype;
	}

	void setColtype(String coltype) {
		this.coltype = coltype;
	}

	String getIs_vary_length() {
		return is_vary_length;
	}

	void setIs_vary_length(String is_vary_length) {
		this.is_vary_length = is_vary_length;
	}

	String getNullable() {
		return nullable;
	}

	void setNullable(String nullable) {
		this.nullable = nullable;
	}

	double getWeight_stage1() {
		return weight_stage1;
	}

	void setWeight_stage1(double weight_stage1) {
		this.weight_stage1 = weight_stage1;
	}

	double getWeight_stage2() {
		return weight_stage2;
	}

	void setWeight_stage2(double weight_stage2) {
		this.weight_stage2 = weight_stage2;
	}

}
