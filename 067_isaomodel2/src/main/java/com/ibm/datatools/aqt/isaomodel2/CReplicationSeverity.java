package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Name and literal are identical for every constant, so get(String) and getByName accept the same
 * strings. Values run from 0 to 3 and equal each constant's position in VALUES_ARRAY.
 */
public enum CReplicationSeverity implements Enumerator {
	ALL(0, "ALL", "ALL"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	INFORMATION(1, "INFORMATION", "INFORMATION"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	WARNING(2, "WARNING", "WARNING"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	ERROR(3, "ERROR", "ERROR"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	
	public static final int ALL_VALUE = 0;
	public static final int INFORMATION_VALUE = 1;
	public static final int WARNING_VALUE = 2;
	public static final int ERROR_VALUE = 3;

	/**
	 * Must list the constants in value order. Both string lookups scan this array, so a constant
	 * missing here is never found by them.
	 */
	private static final CReplicationSeverity[] VALUES_ARRAY = 
		new CReplicationSeverity[]{ALL,INFORMATION,WARNING,ERROR};

	public static final List<CReplicationSeverity> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matching is case-sensitive, so "error" returns null, as do unknown and null literals.
	 */
	public static CReplicationSeverity get(String literal) {
		for ( int i = 0; i < VALUES_ARRAY.length; i++){
			CReplicationSeverity severity = VALUES_ARRAY[i];
			if (severity.toString().equals(literal)){
				return severity;
			}
		}
		return null;
	}

	public static CReplicationSeverity getByName(String name) {
		for ( int i = 0; i < VALUES_ARRAY.length; i++){
			CReplicationSeverity severity = VALUES_ARRAY[i];
			if (severity.getName().equals(name)){
				return severity;
			}
		}
		return null;
	}

	/**
	 * Returns null for any value outside 0 to 3.
	 */
	public static CReplicationSeverity get(int value) {
		switch (value) {
		case ALL_VALUE:
			return ALL;
		case INFORMATION_VALUE:
			return INFORMATION;
		case WARNING_VALUE:
			return WARNING;
		case ERROR_VALUE:
			return ERROR;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;
	/**
	 * Filled on the first getNlsLabel call. Null means not yet computed.
	 */
	private String mNlsLabel;

	private CReplicationSeverity(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}
	
	/**
	 * Every constant has a translated Messages text. The throw is reached only if a constant lacks
	 * a case here.
	 */
	private String initNlsLabel() {
		switch (this) {
		case ALL:               return Messages.CReplicationSeverity_All;
		case INFORMATION:       return Messages.CReplicationSeverity_Information;
		case WARNING:       	return Messages.CReplicationSeverity_Warning;
		case ERROR:       		return Messages.CReplicationSeverity_Error;
		}
		throw new UnknownValueException(this);
	}

	
	/**
	 * returns the integer value associated with this enum entry
	 * @return the value
	 */
	public int getValue() {
		return value;
	}

	/**
	 * returns the name of this enum entry
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * returns the literal of this enum entry
	 * @return the literal
	 */
	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		return literal;
	}

	/**
	 * @return
	 * <!-- begin-user-doc -->
	 * The NLS label that serves as title for UI controls that show information regarding this enum.
	 * <!-- end-user-doc -->
	 */
	public String getNlsLabel() {
		if (mNlsLabel == null) {
			mNlsLabel = initNlsLabel();
		}
		return mNlsLabel;
	}

}
