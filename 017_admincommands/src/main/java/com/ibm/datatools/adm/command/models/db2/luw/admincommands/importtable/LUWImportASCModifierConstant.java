package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Import ASC Modifier Constant</b></em>',
 * and utility methods for working with them.
 */
public enum LUWImportASCModifierConstant implements Enumerator {
	/**
	 * The '<em><b>NO CHECK LENGTHS</b></em>' literal object.
	 * 
	 * 
	 * @see #NO_CHECK_LENGTHS_VALUE
	 */
	NO_CHECK_LENGTHS(0, "NO_CHECK_LENGTHS", "nochecklengths"),

	/**
	 * The '<em><b>NULLINDCHAR</b></em>' literal object.
	 * 
	 * 
	 * @see #NULLINDCHAR_VALUE
	 */
	NULLINDCHAR(1, "NULLINDCHAR", "nullindchar"),

	/**
	 * The '<em><b>RECLEN</b></em>' literal object.
	 * 
	 * 
	 * @see #RECLEN_VALUE
	 */
	RECLEN(2, "RECLEN", "reclen"),

	/**
	 * The '<em><b>STRIPTBLANKS</b></em>' literal object.
	 * 
	 * 
	 * @see #STRIPTBLANKS_VALUE
	 */
	STRIPTBLANKS(3, "STRIPTBLANKS", "striptblanks"),

	/**
	 * The '<em><b>STRIPTNULLS</b></em>' literal object.
	 * 
	 * 
	 * @see #STRIPTNULLS_VALUE
	 */
	STRIPTNULLS(4, "STRIPTNULLS", "striptnulls");

	/**
	 * The '<em><b>NO CHECK LENGTHS</b></em>' literal value.
	 * 
	 * @see #NO_CHECK_LENGTHS
	 * 
	 */
	public static final int NO_CHECK_LENGTHS_VALUE = 0;

	/**
	 * The '<em><b>NULLINDCHAR</b></em>' literal value.
	 * 
	 * @see #NULLINDCHAR
	 * 
	 */
	public static final int NULLINDCHAR_VALUE = 1;

	/**
	 * The '<em><b>RECLEN</b></em>' literal value.
	 * 
	 * @see #RECLEN
	 * 
	 */
	public static final int RECLEN_VALUE = 2;

	/**
	 * The '<em><b>STRIPTBLANKS</b></em>' literal value.
	 * 
	 * @see #STRIPTBLANKS
	 * 
	 */
	public static final int STRIPTBLANKS_VALUE = 3;

	/**
	 * The '<em><b>STRIPTNULLS</b></em>' literal value.
	 * 
	 * @see #STRIPTNULLS
	 * 
	 */
	public static final int STRIPTNULLS_VALUE = 4;

	/**
	 * An array of all the '<em><b>Import ASC Modifier Constant</b></em>' enumerators.
	 * 
	 */
	private static final LUWImportASCModifierConstant[] VALUES_ARRAY = new LUWImportASCModifierConstant[] {
			NO_CHECK_LENGTHS, NULLINDCHAR, RECLEN, STRIPTBLANKS, STRIPTNULLS, };

	/**
	 * A public read-only list of all the '<em><b>Import ASC Modifier Constant</b></em>' enumerators.
	 * 
	 */
	public static final List<LUWImportASCModifierConstant> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Import ASC Modifier Constant</b></em>' literal with the specified literal value.
	 * 
	 */
	public static LUWImportASCModifierConstant get(String literal)
	{
		// Matches on the lowercase literal, so "reclen" finds RECLEN but "RECLEN" returns null. A
		// null or unknown literal returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWImportASCModifierConstant result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Import ASC Modifier Constant</b></em>' literal with the specified name.
	 * 
	 */
	public static LUWImportASCModifierConstant getByName(String name)
	{
		// Matches on the upper-case name, for example "NO_CHECK_LENGTHS". A null or unknown name
		// returns null, because equals(null) is false.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWImportASCModifierConstant result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Import ASC Modifier Constant</b></em>' literal with the specified integer value.
	 * 
	 */
	public static LUWImportASCModifierConstant get(int value)
	{
		// Values outside 0 to 4 return null instead of throwing. The _VALUE constants must stay
		// equal to the numbers passed to each constructor.
		switch (value) {
			case NO_CHECK_LENGTHS_VALUE:
				return NO_CHECK_LENGTHS;
			case NULLINDCHAR_VALUE:
				return NULLINDCHAR;
			case RECLEN_VALUE:
				return RECLEN;
			case STRIPTBLANKS_VALUE:
				return STRIPTBLANKS;
			case STRIPTNULLS_VALUE:
				return STRIPTNULLS;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * 
	 */
	private LUWImportASCModifierConstant(int value, String name, String literal)
	{
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	private final int value;

	private final String name;

	private final String literal;

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * 
	 */
	@Override
	public String toString()
	{
		// Returns the literal, not the Java constant name, so get(RECLEN.toString()) gives back
		// RECLEN. name() still returns "RECLEN".
		return literal;
	}

	public int getValue()
	{
		return value;
	}

	public String getName()
	{
		return name;
	}

	public String getLiteral()
	{
		return literal;
	}

}
