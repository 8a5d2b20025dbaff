/*
 * Maps unique-rule codes to shared TAMUniqueRuleType constants. getType returns null for null and
 * a fresh instance for codes it does not know.
 */
package com.ibm.datatools.dsoe.tam.common.constants;

/**
 * To define a class representing the unique rule type.
 * 
 */
public class TAMUniqueRuleType extends TAMType
{

	public final static TAMUniqueRuleType PERMIT_DUPLICATE = new TAMUniqueRuleType("D");
	public final static TAMUniqueRuleType UNIQUE = new TAMUniqueRuleType("U");
	public final static TAMUniqueRuleType PRIMARY_KEY = new TAMUniqueRuleType("P");
	public final static TAMUniqueRuleType OTHERS = new TAMUniqueRuleType("OTHERS");

	private TAMUniqueRuleType(String type)
	{
		super(type);
	}

	/**
	 * This trims before matching, so " P " returns PRIMARY_KEY. Any other text, such as "X",
	 * yields a new instance printing "X".
	 */
	public static TAMUniqueRuleType getType(String typeDesc)
	{
		if(typeDesc==null)
			return null;
		else if (typeDesc.trim().equals("D"))
			return TAMUniqueRuleType.PERMIT_DUPLICATE;
		else if (typeDesc.trim().equals("U"))
			return TAMUniqueRuleType.UNIQUE;
		else if (typeDesc.trim().equals("P"))
			return TAMUniqueRuleType.PRIMARY_KEY;
		else
			return new TAMUniqueRuleType(typeDesc);
	}
}
