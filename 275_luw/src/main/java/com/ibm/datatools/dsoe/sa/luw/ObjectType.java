package com.ibm.datatools.dsoe.sa.luw;

/**
 * Object type to specify filter criteria or identify an object.
 *
 *
 */
public class ObjectType {

	/**
	 * The label returned by toString. It is fixed at construction, so each constant keeps one
	 * label.
	 */
	private String type;

	/**
	 * type indicates table
	 */
	public static final ObjectType TABLE = new ObjectType("table");

	/**
	 * type indicates index
	 */
	public static final ObjectType INDEX = new ObjectType("index");

	/**
	 * type indicates column
	 */
	public static final ObjectType COLUMN = new ObjectType("column");

	/**
	 * type indicates column group
	 */
	public static final ObjectType COLGROUP = new ObjectType("column group");

	/**
	 * any ObjectType. This constant should not be used to identify an object.
	 */
	public static final ObjectType ANY = new ObjectType("any");

	/**
	 * The constructor is private, so only the five constants above exist and can be compared with
	 * ==.
	 */
	private ObjectType(String type) {
		this.type = type;
	}

	/**
	 * Returns the plain label, such as "column group", not the constant's name.
	 */
	@Override
	public String toString() {
		return type;
	}
}
