/*
 * Maps one-letter table-type codes to shared TAMTableType constants that print their code through
 * toString. getType trims its input, returns the matching constant for a known letter, returns
 * null for null, and wraps any other text in a new instance.
 */
package com.ibm.datatools.dsoe.tam.common.constants;

/**
 * To define a class representing the table type.
 * 
 */
public class TAMTableType extends TAMType
{

	/**
	 * Each constant prints its own code letter, so ALIAS.toString() is "A".
	 */
	public static final TAMTableType ALIAS = new TAMTableType("A");
	public static final TAMTableType GLOBAL_TEMP_TABLE = new TAMTableType("G");
	public static final TAMTableType HIERARCHY_TABLE = new TAMTableType("H");
	public static final TAMTableType DETACHED_TABLE = new TAMTableType("L");
	public static final TAMTableType NICKNAME = new TAMTableType("N");
	public static final TAMTableType MQT = new TAMTableType("S");
	public static final TAMTableType UNTYPED_TABLE = new TAMTableType("T");
	public static final TAMTableType TYPED_TABLE = new TAMTableType("U");
	public static final TAMTableType VIEW = new TAMTableType("V");
	public static final TAMTableType TYPED_VIEW = new TAMTableType("W");
	public static final TAMTableType OTHERS = new TAMTableType("OTHERS");

	// Don't allow default instantiation.
	private TAMTableType(String type)
	{
		super(type);
	}

	/**
	 * Matching is exact after trimming, so " V " returns VIEW but "v" does not. Unknown text,
	 * including "OTHERS", becomes a new untrimmed instance on each call, which is never identical
	 * to any constant.
	 */
	public static TAMTableType getType(String typeDesc)
	{
		if(typeDesc == null)
			return null;
		else if (typeDesc.trim().equals("A"))
			return TAMTableType.ALIAS;
		else if (typeDesc.trim().equals("G"))
			return TAMTableType.GLOBAL_TEMP_TABLE;
		else if (typeDesc.trim().equals("H"))
			return TAMTableType.HIERARCHY_TABLE;
		else if (typeDesc.trim().equals("L"))
			return TAMTableType.DETACHED_TABLE;
		else if (typeDesc.trim().equals("N"))
			return TAMTableType.NICKNAME;
		else if (typeDesc.trim().equals("S"))
			return TAMTableType.MQT;
		else if (typeDesc.trim().equals("T"))
			return TAMTableType.UNTYPED_TABLE;
		else if (typeDesc.trim().equals("U"))
			return TAMTableType.TYPED_TABLE;
		else if (typeDesc.trim().equals("V"))
			return TAMTableType.VIEW;
		else if (typeDesc.trim().equals("W"))
			return TAMTableType.TYPED_VIEW;
		else
			return new TAMTableType(typeDesc);
	}

}
