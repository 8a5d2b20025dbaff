/*
 * Maps one-letter constraint codes to shared TAMConstraintType constants. getType trims the input
 * and compares it exactly: F, I, K, P and U return their constants, and null returns null. Any
 * other text, including lowercase letters, gets a new instance holding the untrimmed input rather
 * than OTHERS.
 */
package com.ibm.datatools.dsoe.tam.common.constants;

public class TAMConstraintType extends TAMType
{
	public static final TAMConstraintType FOREIGN_KEY = new TAMConstraintType("F");

	public static final TAMConstraintType FUNCTIONAL_DEPEND = new TAMConstraintType("I");

	public static final TAMConstraintType CHECK = new TAMConstraintType("K");

	public static final TAMConstraintType PRIMARY_KEY = new TAMConstraintType("P");

	public static final TAMConstraintType UNIQUE = new TAMConstraintType("U");

	public static final TAMConstraintType OTHERS = new TAMConstraintType("OTHERS");

	private TAMConstraintType(String type)
	{
		super(type);
	}

	public static TAMConstraintType getType(String typestr)
	{
		if (null == typestr)
			return null;
		if (typestr.trim().equals("F"))
			return TAMConstraintType.FOREIGN_KEY;
		if (typestr.trim().equals("I"))
			return TAMConstraintType.FUNCTIONAL_DEPEND;
		if (typestr.trim().equals("K"))
			return TAMConstraintType.CHECK;
		if (typestr.trim().equals("P"))
			return TAMConstraintType.PRIMARY_KEY;
		if (typestr.trim().equals("U"))
			return TAMConstraintType.UNIQUE;
		return new TAMConstraintType(typestr);
	}
}
