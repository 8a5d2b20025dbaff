/*
 * Defines the four table status values as shared EnumDataType constants, and valueOf maps a type
 * string back to the matching constant.
 */
package com.ibm.datatools.dsoe.common.admin;

/**
 * This class is defined to represent the table status type.
 * 
 */
public class TableStatusType extends EnumDataType {

	public TableStatusType(String type) {
		super(type);
	}

	public static final TableStatusType UNKNOWN_FORMAT = new TableStatusType("UNKNOWN_FORMAT");
	public static final TableStatusType OLD_VERSION = new TableStatusType("OLD_VERSION");
	public static final TableStatusType CORRECT_FORMAT = new TableStatusType("CORRECT_FORMAT");
	public static final TableStatusType MISSING = new TableStatusType("MISSING");
	
	/**
	 * This is a per-instance field on shared constants, so setting it on, say, OLD_VERSION changes
	 * it for every holder of that constant.
	 */
	public int version_ID = 0;
	
	public int getVersionID(){
		return version_ID;
	}
	
	void setVersionID(int version_ID){
		this.version_ID = version_ID;
	}

	/**
	 * Compares against each constant's toString. No match returns null, and a null argument throws
	 * NullPointerException.
	 */
	public static TableStatusType valueOf(String type) {
		if (type.equals(UNKNOWN_FORMAT.toString()))
			return UNKNOWN_FORMAT;
		if (type.equals(OLD_VERSION.toString()))
			return OLD_VERSION;
		if (type.equals(CORRECT_FORMAT.toString()))
			return CORRECT_FORMAT;
		if (type.equals(MISSING.toString()))
			return MISSING;
		return null;
	}

}
