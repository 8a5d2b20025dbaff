package com.ibm.datatools.dsoe.sa.zos;

/**
 * 
 * This class represents the category of a statistics Conflict for the input table/view.
 * 
 *
 */
public final class ConflictType {
	/**
	 * Label shown for this category; it is fixed by the private constructor for the life of the
	 * constant.
	 */
	private String type;
	
	/**
	 * This constant represents the category of a table conflict.
	 */
	public static final ConflictType TABLECONFLICT = new ConflictType("table conflict");
	/**
	 * This constant represents the category of an index conflict.
	 */
	public static final ConflictType INDEXCONFLICT = new ConflictType("index conflict");
	/**
	 * This constant represents the category of a column group conflict.
	 */
	public static final ConflictType COLGROUPCONFLICT = new ConflictType("column group conflict");
	/**
	 * This constant represents the category of a key-target group conflict.
	 */
	public static final ConflictType KEYTARGETGROUPCONFLICT = new ConflictType("key-target group conflict");
	
	/**
	 * The constructor is private, so the four categories below are the only instances; compare
	 * them with ==.
	 */
	private ConflictType(String type) {
		this.type = type;
	}

	/**
	 * Returns the readable label, such as "index conflict", not the constant name.
	 */
	public String toString() {
		return this.type;
	}
	
}
