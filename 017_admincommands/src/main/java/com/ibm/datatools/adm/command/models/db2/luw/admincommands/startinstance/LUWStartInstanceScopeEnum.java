package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>LUW Start Instance Scope Enum</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage#getLUWStartInstanceScopeEnum()
 * @model
 * @generated
 */
public enum LUWStartInstanceScopeEnum implements Enumerator {
	/**
	 * The '<em><b>START MEMBER</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #START_MEMBER
	 * @generated
	 * @ordered
	 */
	START_MEMBER(0, "START_MEMBER", "START_MEMBER"),
	/**
	 * The '<em><b>START INSTANCE ON HOST</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #START_INSTANCE_ON_HOST
	 * @generated
	 * @ordered
	 */
	START_INSTANCE_ON_HOST(1, "START_INSTANCE_ON_HOST", "START_INSTANCE_ON_HOST"),
	/**
	 * The '<em><b>START ALL</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #START_ALL
	 * @generated
	 * @ordered
	 */
	START_ALL(2, "START_ALL", "START_ALL"),
	/**
	 * The '<em><b>START CF</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #START_CF
	 * @generated
	 * @ordered
	 */
	START_CF(3, "START_CF", "START_CF");

	/**
	 * The '<em><b>START MEMBER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #START_MEMBER
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int START_MEMBER_VALUE = 0;

	/**
	 * The '<em><b>START INSTANCE ON HOST</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #START_INSTANCE_ON_HOST
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int START_INSTANCE_ON_HOST_VALUE = 1;

	/**
	 * The '<em><b>START ALL</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #START_ALL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int START_ALL_VALUE = 2;

	/**
	 * The '<em><b>START CF</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #START_CF
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int START_CF_VALUE = 3;

	/**
	 * An array of all the '<em><b>LUW Start Instance Scope Enum</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final LUWStartInstanceScopeEnum[] VALUES_ARRAY =
		new LUWStartInstanceScopeEnum[] {
			START_MEMBER,
			START_INSTANCE_ON_HOST,
			START_ALL,
			START_CF,
		};

	/**
	 * A public read-only list of all the '<em><b>LUW Start Instance Scope Enum</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<LUWStartInstanceScopeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>LUW Start Instance Scope Enum</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static LUWStartInstanceScopeEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWStartInstanceScopeEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>LUW Start Instance Scope Enum</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static LUWStartInstanceScopeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWStartInstanceScopeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>LUW Start Instance Scope Enum</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static LUWStartInstanceScopeEnum get(int value) {
		switch (value) {
			case START_MEMBER_VALUE: return START_MEMBER;
			case START_INSTANCE_ON_HOST_VALUE: return START_INSTANCE_ON_HOST;
			case START_ALL_VALUE: return START_ALL;
			case START_CF_VALUE: return START_CF;
		}
		return null;
	}

	/**
	 * The value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final int value;

	/**
	 * The name of the '<em><b>LUW Start Instance Scope Enum</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String name;

	/**
	 * The literal value of the '<em><b>LUW Start Instance Scope Enum</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String literal;

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private LUWStartInstanceScopeEnum(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the integer value of the '<em><b>LUW Start Instance Scope Enum</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the integer value.
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the '<em><b>LUW Start Instance Scope Enum</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the name.
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal value of the '<em><b>LUW Start Instance Scope Enum</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the literal value.
	 * @generated
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String toString() {
		return literal;
	}
	
} //LUWStartInstanceScopeEnum
