package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUW Backup Media Type</b></em>',
 * and utility methods for working with them.
 * 
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage#getLUWBackupMediaType()
 */
public enum LUWBackupMediaType implements Enumerator {
	/**
	 * The '<em><b>File System</b></em>' literal object.
	 * @see #FILE_SYSTEM_VALUE
	 */
	FILE_SYSTEM(0, "FILE_SYSTEM", "File System"),

	/**
	 * The '<em><b>Tape</b></em>' literal object.
	 * @see #TAPE_VALUE
	 */
	TAPE(1, "TAPE", "Tape"),

	/**
	 * The '<em><b>TSM</b></em>' literal object.
	 * @see #TSM_VALUE
	 */
	TSM(2, "TSM", "TSM"),

	/**
	 * The '<em><b>XBSA</b></em>' literal object.
	 * @see #XBSA_VALUE
	 */
	XBSA(3, "XBSA", "XBSA"),

	/**
	 * The '<em><b>Vendor DLL</b></em>' literal object.
	 * @see #VENDOR_DLL_VALUE
	 */
	VENDOR_DLL(4, "VENDOR_DLL", "Vendor DLL"),

	/**
	 * The '<em><b>Snapshot</b></em>' literal object.
	 * @see #SNAPSHOT_VALUE
	 */
	SNAPSHOT(5, "SNAPSHOT", "Snapshot");

	/**
	 * The '<em><b>File System</b></em>' literal value.
	 * @see #FILE_SYSTEM
	 */
	public static final int FILE_SYSTEM_VALUE = 0;

	/**
	 * The '<em><b>Tape</b></em>' literal value.
	 * @see #TAPE
	 */
	public static final int TAPE_VALUE = 1;

	/**
	 * The '<em><b>TSM</b></em>' literal value.
	 * @see #TSM
	 */
	public static final int TSM_VALUE = 2;

	/**
	 * The '<em><b>XBSA</b></em>' literal value.
	 * @see #XBSA
	 */
	public static final int XBSA_VALUE = 3;

	/**
	 * The '<em><b>Vendor DLL</b></em>' literal value.
	 * @see #VENDOR_DLL
	 */
	public static final int VENDOR_DLL_VALUE = 4;

	/**
	 * The '<em><b>Snapshot</b></em>' literal value.
	 * @see #SNAPSHOT
	 */
	public static final int SNAPSHOT_VALUE = 5;

	/**
	 * An array of all the '<em><b>LUW Backup Media Type</b></em>' enumerators.
	 */
	private static final LUWBackupMediaType[] VALUES_ARRAY =
		new LUWBackupMediaType[] {
			FILE_SYSTEM,
			TAPE,
			TSM,
			XBSA,
			VENDOR_DLL,
			SNAPSHOT,
		};

	/**
	 * A public read-only list of all the '<em><b>LUW Backup Media Type</b></em>' enumerators.
	 */
	public static final List<LUWBackupMediaType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>LUW Backup Media Type</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static LUWBackupMediaType get(String literal) {
		// Compares against toString(), which returns the display literal with spaces. So "Vendor
		// DLL" is found here but "VENDOR_DLL" is not. Null or unknown text returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWBackupMediaType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>LUW Backup Media Type</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static LUWBackupMediaType getByName(String name) {
		// Compares against the fixed upper-case name, such as "VENDOR_DLL". Null or unknown names
		// return null instead of throwing.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWBackupMediaType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>LUW Backup Media Type</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static LUWBackupMediaType get(int value) {
		// Values outside 0 to 5 match no case and return null, so callers must check the result
		// before using it.
		switch (value) {
			case FILE_SYSTEM_VALUE: return FILE_SYSTEM;
			case TAPE_VALUE: return TAPE;
			case TSM_VALUE: return TSM;
			case XBSA_VALUE: return XBSA;
			case VENDOR_DLL_VALUE: return VENDOR_DLL;
			case SNAPSHOT_VALUE: return SNAPSHOT;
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
	private LUWBackupMediaType(int value, String name, String literal) {
		// Each value equals the constant's position in VALUES_ARRAY. When adding a constant, keep
		// the constant order, the _VALUE fields and the switch in get(int) in step.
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
	 * Returns the literal value of the enumerator, which is its string representation.
	 * @return the literal value.
	 */
	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		// Returning the literal makes get(String) the exact inverse of toString().
		return literal;
	}
	
} //LUWBackupMediaType
