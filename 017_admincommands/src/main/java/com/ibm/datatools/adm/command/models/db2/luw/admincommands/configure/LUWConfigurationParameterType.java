package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum LUWConfigurationParameterType implements Enumerator {
	
	DATABASE(0,"DATABASE","DATABASE"),INSTANCE(1,"INSTANCE","INSTANCE"), REGISTRY(2,"REGISTRY","REGISTRY"), MEMBER(3,"MEMBER","MEMBER");

	/**
	 * The '<em><b>DATABASE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>DATABASE</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #DATABASE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int DATABASE_VALUE = 0;
	
	/**
	 * The '<em><b>INSTANCE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>INSTANCE</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #INSTANCE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int INSTANCE_VALUE = 1;
	
	/**
	 * The '<em><b>REGISTRY</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>REGISTRY</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #REGISTRY
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int REGISTRY_VALUE = 2;
	
	/**
	 * The '<em><b>MEMBER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>MEMBER</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #MEMBER
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int MEMBER_VALUE = 3;
	
	/**
	 * An array of all the '<em><b>LUW Configuration Parameter Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final LUWConfigurationParameterType[] VALUES_ARRAY =
		new LUWConfigurationParameterType[]{
			DATABASE, INSTANCE, REGISTRY, MEMBER
		};

	private final int value;
	private final String name;
	private final String literal;

	private LUWConfigurationParameterType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}
	
	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String getLiteral() {
		return literal;
	}
	
	public String toString() {
		return literal;
	}


	/**
	 * Returns the '<em><b>LUW Configuration Parameter Type</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	public static LUWConfigurationParameterType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWConfigurationParameterType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Returns the '<em><b>LUW Configuration Parameter Type</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	public static LUWConfigurationParameterType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWConfigurationParameterType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>LUW Configuration Parameter Type</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */	
	public static LUWConfigurationParameterType get(int value) {
		switch (value) {
			case DATABASE_VALUE: return DATABASE;
			case INSTANCE_VALUE: return INSTANCE;
			case REGISTRY_VALUE: return REGISTRY;
			case MEMBER_VALUE: return MEMBER;
		}
		return null;
	}
	
	public static final List<LUWConfigurationParameterType> VALUES =
		Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

}
