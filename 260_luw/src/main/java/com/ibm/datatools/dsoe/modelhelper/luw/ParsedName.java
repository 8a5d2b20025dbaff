package com.ibm.datatools.dsoe.modelhelper.luw;

/**
 * A name split into two parts, with a column order
 * 
 *
 */

public class ParsedName{
	/**constant*/
	public enum ColumnOrder{UNKNOWN_ORDER,ASCENDING,DESCENDING};
	/**
	 * The int codes run 1 to 3, while the ordinals of the ColumnOrder values run 0 to 2. For
	 * example, ASCENDING.ordinal() is 1 but the ASCENDING int code is 2, so one must never be used
	 * as the other.
	 */
	public static final int UNKNOWN_ORDER = 1;
	public static final int ASCENDING = 2;
	public static final int DESCENDING = 3;
	private String part1Name;
	private String part2Name;


	/**
	 * The column order is held as the enum value; the int codes above are not stored in the
	 * object.
	 */
	private ColumnOrder order;

	/**
	 * No argument is checked, so any part or the order may be null.
	 */
	public ParsedName(String part1, String part2, ColumnOrder order) {
		this.order = order;
		this.part1Name = part1;
		this.part2Name = part2;
	}

	/**
	 * 
	 * @return part1Name
	 */
	public String getPart1Name() {
		return part1Name;
	}

	/**
	 * set part1Name
	 * @param part1
	 */
	public void setPart1Name(String part1) {
		this.part1Name = part1;
	}

	/**
	 * 
	 * @return part2Name
	 */
	public String getPart2Name() {
		return part2Name;
	}

	/**
	 * set part2Name
	 * @param part2
	 */
	public void setPart2Name(String part2) {
		this.part2Name = part2;
	}

	/**
	 * 
	 * @return order
	 */
	public ColumnOrder getOrder() {
		return order;
	}

	/**
	 * set order
	 * @param order
	 */
	public void setOrder(ColumnOrder order) {
		this.order = order;
	}
}
