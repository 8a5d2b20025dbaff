package com.ibm.datatools.dsoe.explain.zos.constants;

public class PredicateType extends ExplainDataType
{

	/**
	 * SIMPLE is the catch-all result of getType for any non-null text other than AND or OR.
	 */
	public static final PredicateType SIMPLE = new PredicateType("SIMPLE");

	public static final PredicateType AND = new PredicateType("AND");

	public static final PredicateType OR = new PredicateType("OR");
	
	/**
	 * Constructor
	 * 
	 * @param type
	 */
	public PredicateType(String type)
	{
		super(type);
	}

	/**
	 * Get the PredicateType for typeDesc
	 * 
	 * @param typeDesc
	 *            the description string for the PredicateType, return null if typeDesc is null
	 * @return the PredicateType
	 */
	public static PredicateType getType(String typeDesc)
	{
		// Null is the only input that gives null.
		if (typeDesc == null)
			return null;
		if (typeDesc.trim().equals("AND"))
			return AND;
		else if (typeDesc.trim().equals("OR"))
			return OR;
		else {
			// Any other text, including blanks or lowercase "and", maps to SIMPLE. No new instance
			// is created and no warning is traced.
			return SIMPLE;
		}
	}

}
