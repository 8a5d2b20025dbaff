package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum LUWConfigurationParameterMetadata implements Enumerator {
	
	CATEGORY(0,"CATEGORY","CATEGORY"), SUPPORTS_AUTOMATIC(1,"SUPPORTS_AUTOMATIC","SUPPORTS_AUTOMATIC"), ONLINE(2,"ONLINE","ONLINE"), 
	READ_ONLY(3,"READ_ONLY","READ_ONLY"), UNITS(4, "UNITS", "UNITS"), RANGE_LOWER(5, "RANGE_LOWER", "RANGE_LOWER"), 
	RANGE_UPPER(6, "RANGE_UPPER", "RANGE_UPPER"), RANGE_RESTRICTED(7, "RANGE_RESTRICTED", "RANGE_RESTRICTED");

	/**
	 * The '<em><b>CATEGORY</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>CATEGORY</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #CATEGORY
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int CATEGORY_VALUE = 0;
	
	/**
	 * The '<em><b>SUPPORTS_AUTOMATIC</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>SUPPORTS_AUTOMATIC</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #SUPPORTS_AUTOMATIC
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SUPPORTS_AUTOMATIC_VALUE = 1;
	
	/**
	 * The '<em><b>ONLINE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>ONLINE</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #ONLINE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int ONLINE_VALUE = 2;
	
	/**
	 * The '<em><b>READ_ONLY</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>READ_ONLY</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #READ_ONLY
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int READ_ONLY_VALUE = 3;
	
	/**
	 * The '<em><b>UNITS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>UNITS</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #UNITS
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int UNITS_VALUE = 4;
	
	/**
	 * The '<em><b>RANGE_LOWER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>RANGE_LOWER</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #RANGE_LOWER
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int RANGE_LOWER_VALUE = 5;
	
	/**
	 * The '<em><b>RANGE_UPPER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>RANGE_UPPER</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #RANGE_UPPER
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int RANGE_UPPER_VALUE = 6;
	
	/**
	 * The '<em><b>RANGE_RESTRICTED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>RANGE_RESTRICTED</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #RANGE_RESTRICTED
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int RANGE_RESTRICTED_VALUE = 7;
	
	/**
	 * An array of all the '<em><b>LUW Configuration Parameter Metadata</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final LUWConfigurationParameterMetadata[] VALUES_ARRAY =
		new LUWConfigurationParameterMetadata[] {
		CATEGORY, SUPPORTS_AUTOMATIC, ONLINE, READ_ONLY, UNITS, RANGE_LOWER, RANGE_UPPER, 
			RANGE_RESTRICTED
	};
	
	private final int value;
	private final String name;
	private final String literal;

	private LUWConfigurationParameterMetadata(int value, String name, String literal) {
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
	 * Returns the '<em><b>LUW Configuration Parameter Metadata</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	public static LUWConfigurationParameterMetadata get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWConfigurationParameterMetadata result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Returns the '<em><b>LUW Configuration Parameter Metadata</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	public static LUWConfigurationParameterMetadata getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWConfigurationParameterMetadata result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>LUW Configuration Parameter Metadata</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */	
	public static LUWConfigurationParameterMetadata get(int value) {
		switch (value) {
			case CATEGORY_VALUE: return CATEGORY;
			case SUPPORTS_AUTOMATIC_VALUE: return SUPPORTS_AUTOMATIC;
			case ONLINE_VALUE: return ONLINE;
			case READ_ONLY_VALUE: return READ_ONLY;
			case UNITS_VALUE: return UNITS;
			case RANGE_LOWER_VALUE: return RANGE_LOWER;
			case RANGE_UPPER_VALUE: return RANGE_UPPER;
			case RANGE_RESTRICTED_VALUE: return RANGE_RESTRICTED;
		}
		return null;
	}

	public static final List<LUWConfigurationParameterMetadata> VALUES =
		Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
}
