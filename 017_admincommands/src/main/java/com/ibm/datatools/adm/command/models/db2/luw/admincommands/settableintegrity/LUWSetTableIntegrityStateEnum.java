package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '<em><b>State</b></em>', and
 * utility methods for working with them. <!-- end-user-doc -->
 * 
 * @model
 * @generated
 */
public enum LUWSetTableIntegrityStateEnum implements Enumerator {
	/**
	 * The '<em><b>IMMEDIATECHECKED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IMMEDIATECHECKED_VALUE
	 * @generated
	 * @ordered
	 */
	IMMEDIATECHECKED(0, "IMMEDIATECHECKED", "IMMEDIATE CHECKED"), //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>IMMEDIATEUNCHECKED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IMMEDIATEUNCHECKED_VALUE
	 * @generated
	 * @ordered
	 */
	IMMEDIATEUNCHECKED(1, "IMMEDIATEUNCHECKED", "IMMEDIATE UNCHECKED"), //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>FULLACCESS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #FULLACCESS_VALUE
	 * @generated
	 * @ordered
	 */
	FULLACCESS(2, "FULLACCESS", "FULL ACCESS"), //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>PRUNE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PRUNE_VALUE
	 * @generated
	 * @ordered
	 */
	PRUNE(3, "PRUNE", "PRUNE"), //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>OFF</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #OFF_VALUE
	 * @generated
	 * @ordered
	 */
	OFF(4, "OFF", "OFF"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>IMMEDIATECHECKED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IMMEDIATECHECKED
	 * @model literal="IMMEDIATE CHECKED"
	 * @generated
	 * @ordered
	 */
	public static final int IMMEDIATECHECKED_VALUE = 0;

	/**
	 * The '<em><b>IMMEDIATEUNCHECKED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IMMEDIATEUNCHECKED
	 * @model literal="IMMEDIATE UNCHECKED"
	 * @generated
	 * @ordered
	 */
	public static final int IMMEDIATEUNCHECKED_VALUE = 1;

	/**
	 * The '<em><b>FULLACCESS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #FULLACCESS
	 * @model literal="FULL ACCESS"
	 * @generated
	 * @ordered
	 */
	public static final int FULLACCESS_VALUE = 2;

	/**
	 * The '<em><b>PRUNE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PRUNE
	 * @model literal="PRUNE"
	 * @generated
	 * @ordered
	 */
	public static final int PRUNE_VALUE = 3;

	/**
	 * The '<em><b>OFF</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #OFF
	 * @model literal="OFF"
	 * @generated
	 * @ordered
	 */
	public static final int OFF_VALUE = 4;

	/**
	 * An array of all the '<em><b>State</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	private static final LUWSetTableIntegrityStateEnum[] VALUES_ARRAY = new LUWSetTableIntegrityStateEnum[] {
			IMMEDIATECHECKED, IMMEDIATEUNCHECKED, FULLACCESS, PRUNE, OFF };

	/**
	 * A public read-only list of all the '<em><b>State</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final List<LUWSetTableIntegrityStateEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>State</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static LUWSetTableIntegrityStateEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWSetTableIntegrityStateEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>State</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static LUWSetTableIntegrityStateEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWSetTableIntegrityStateEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>State</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static LUWSetTableIntegrityStateEnum get(int value) {
		switch (value) {
		case IMMEDIATECHECKED_VALUE:
			return IMMEDIATECHECKED;
		case IMMEDIATEUNCHECKED_VALUE:
			return IMMEDIATEUNCHECKED;
		case FULLACCESS_VALUE:
			return FULLACCESS;
		case PRUNE_VALUE:
			return PRUNE;
		case OFF_VALUE:
			return OFF;
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final int value;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String name;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String literal;

	/**
	 * Only this class can construct instances. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private LUWSetTableIntegrityStateEnum(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}

}
