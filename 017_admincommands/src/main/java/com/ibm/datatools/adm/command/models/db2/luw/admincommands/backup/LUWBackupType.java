package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.internal.i18n.IAManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUW Backup Type</b></em>',
 * and utility methods for working with them.
 * 
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage#getLUWBackupType()
 */
public enum LUWBackupType implements Enumerator {
	/**
	 * The '<em><b>FULL</b></em>' literal object.
	 * @see #FULL_VALUE
	 */
	FULL(0, "FULL", "FULL"),

	/**
	 * The '<em><b>INCREMENTAL</b></em>' literal object.
	 * @see #INCREMENTAL_VALUE
	 */
	INCREMENTAL(1, "INCREMENTAL", "INCREMENTAL"),

	/**
	 * The '<em><b>DELTA</b></em>' literal object.
	 * @see #DELTA_VALUE
	 */
	DELTA(2, "DELTA", "DELTA");

	/**
	 * The '<em><b>FULL</b></em>' literal value.
	 * @see #FULL
	 */
	public static final int FULL_VALUE = 0;

	/**
	 * The '<em><b>INCREMENTAL</b></em>' literal value.
	 * @see #INCREMENTAL
	 */
	public static final int INCREMENTAL_VALUE = 1;

	/**
	 * The '<em><b>DELTA</b></em>' literal value.
	 * @see #DELTA
	 */
	public static final int DELTA_VALUE = 2;

	/**
	 * An array of all the '<em><b>LUW Backup Type</b></em>' enumerators.
	 */
	private static final LUWBackupType[] VALUES_ARRAY =
		new LUWBackupType[] {
			FULL,
			INCREMENTAL,
			DELTA,
		};

	/**
	 * A public read-only list of all the '<em><b>LUW Backup Type</b></em>' enumerators.
	 */
	public static final List<LUWBackupType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>LUW Backup Type</b></em>' enumerator whose string representation
	 * ({@link #toString()}) equals the given text.
	 * @param literal the text to match.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static LUWBackupType get(String literal) {
		// Compares against toString(), which returns IAManager text rather than the literal.
		// "FULL" is found here only when that text is also "FULL". Null or unknown text returns
		// null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWBackupType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>LUW Backup Type</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static LUWBackupType getByName(String name) {
		// Compares against the fixed name, independent of the IAManager text. Null or unknown
		// names return null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWBackupType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>LUW Backup Type</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static LUWBackupType get(int value) {
		// Values other than 0, 1 and 2 return null.
		switch (value) {
			case FULL_VALUE: return FULL;
			case INCREMENTAL_VALUE: return INCREMENTAL;
			case DELTA_VALUE: return DELTA;
		}
		return null;	
	}

	/**
	 * The integer value of the enumerator.
	 */
	private final int value;

	/**
	 * The name of the enumerator.
	 */
	private final String name;

	/**
	 * The literal value of the enumerator.
	 */
	private final String literal;

	/**
	 * Only this class can construct instances.
	 */
	private LUWBackupType(int value, String name, String literal) {
		// The value equals this constant's index in VALUES_ARRAY and its _VALUE field. Keep all
		// three in step.
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the integer value of the enumerator.
	 * @return the integer value.
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * Returns the name of the enumerator.
	 * @return the name.
	 */
	public String getName() {
	  return name;
	}

	/**
	 * Returns the literal value of the enumerator.
	 * @return the literal value.
	 */
	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the translated display text of the enumerator, falling back to its literal.
	 */
	@Override
	public String toString() {
		// The reference comparison identifies which constant this is, because each constant keeps
		// the string passed to its constructor.
		if (literal == FULL.literal){
			// The display text comes from IAManager. It can differ from the literal "FULL", which
			// getByName and getLiteral still use.
			return IAManager.FULL;
		} else if (literal == INCREMENTAL.literal) {
			return IAManager.INCREMENTAL;
		} else if (literal == DELTA.literal) {
			return IAManager.DELTA;
		}
		return literal;
	}
	
} //LUWBackupType
