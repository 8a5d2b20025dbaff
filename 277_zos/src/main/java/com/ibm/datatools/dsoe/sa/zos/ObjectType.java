package com.ibm.datatools.dsoe.sa.zos;

/**
 * 
 * This class represents the category of an input object.
 * 
 *
 */
public class ObjectType {

	/**
	 * Label for this category; it is fixed by the private constructor.
	 */
	private String type;
	
	/**
	 * The input object is a table or view.
	 */
	public static final ObjectType TABLE = new ObjectType("table");
	/**
	 * The input object is an index.
	 */
	public static final ObjectType INDEX = new ObjectType("index");
	/**
	 * The input object is a column.
	 */
	public static final ObjectType COLUMN = new ObjectType("column");
	/**
	 * The input object is a column group.
	 */	
	public static final ObjectType COLGROUP = new ObjectType("column group");
	/**
	 * The input object is a key-target group.
	 */	
	public static final ObjectType KEYTARGETGROUP = new ObjectType("key-target group");	
	/**
	 * The type of the input object is unspecified.
	 */
	public static final ObjectType ANY = new ObjectType("any");

	/**
	 * The constructor is private, so only the six constants exist, ANY among them; compare them
	 * with ==.
	 */
	private ObjectType(String type){
		this.type = type;
	}
	
	/**
	 * Returns the readable label, such as "column group", not the constant name.
	 */
	public String toString() {
		return this.type;
	}

}
