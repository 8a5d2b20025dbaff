package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>LUW Load Replace Mode Dictionary Option Enum</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommandPackage#getLUWLoadReplaceModeDictionaryOptionEnum()
 * @model
 * @generated
 */
public enum LUWLoadReplaceModeDictionaryOptionEnum implements Enumerator {
	/**
	 * The '<em><b>DEFAULT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DEFAULT_VALUE
	 * @generated
	 * @ordered
	 */
	DEFAULT(0, "DEFAULT", "DEFAULT"),

	/**
	 * The '<em><b>KEEPDICTIONARY</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #KEEPDICTIONARY_VALUE
	 * @generated
	 * @ordered
	 */
	KEEPDICTIONARY(1, "KEEPDICTIONARY", "KEEPDICTIONARY"),

	/**
	 * The '<em><b>RESETDICTIONARY</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #RESETDICTIONARY_VALUE
	 * @generated
	 * @ordered
	 */
	RESETDICTIONARY(2, "RESETDICTIONARY", "RESETDICTIONARY"),

	/**
	 * The '<em><b>RESETDICTIONARYONLY</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #RESETDICTIONARYONLY_VALUE
	 * @generated
	 * @ordered
	 */
	RESETDICTIONARYONLY(3, "RESETDICTIONARYONLY", "RESETDICTIONARYONLY");

	/**
	 * The '<em><b>DEFAULT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>DEFAULT</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #DEFAULT
	 * @model name="DEFAULT"
	 * @generated
	 * @ordered
	 */
	public static final int DEFAULT_VALUE = 0;

	/**
	 * The '<em><b>KEEPDICTIONARY</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>KEEPDICTIONARY</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #KEEPDICTIONARY
	 * @model name="KEEPDICTIONARY"
	 * @generated
	 * @ordered
	 */
	public static final int KEEPDICTIONARY_VALUE = 1;

	/**
	 * The '<em><b>RESETDICTIONARY</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>RESETDICTIONARY</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #RESETDICTIONARY
	 * @model name="RESETDICTIONARY"
	 * @generated
	 * @ordered
	 */
	public static final int RESETDICTIONARY_VALUE = 2;

	/**
	 * The '<em><b>RESETDICTIONARYONLY</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>RESETDICTIONARYONLY</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #RESETDICTIONARYONLY
	 * @model name="RESETDICTIONARYONLY"
	 * @generated
	 * @ordered
	 */
	public static final int RESETDICTIONARYONLY_VALUE = 3;

	/**
	 * An array of all the '<em><b>LUW Load Replace Mode Dictionary Option Enum</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final LUWLoadReplaceModeDictionaryOptionEnum[] VALUES_ARRAY =
		new LUWLoadReplaceModeDictionaryOptionEnum[] {
			DEFAULT,
			KEEPDICTIONARY,
			RESETDICTIONARY,
			RESETDICTIONARYONLY,
		};

	/**
	 * A public read-only list of all the '<em><b>LUW Load Replace Mode Dictionary Option Enum</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<LUWLoadReplaceModeDictionaryOptionEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>LUW Load Replace Mode Dictionary Option Enum</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static LUWLoadReplaceModeDictionaryOptionEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadReplaceModeDictionaryOptionEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>LUW Load Replace Mode Dictionary Option Enum</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static LUWLoadReplaceModeDictionaryOptionEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadReplaceModeDictionaryOptionEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>LUW Load Replace Mode Dictionary Option Enum</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static LUWLoadReplaceModeDictionaryOptionEnum get(int value) {
		switch (value) {
			case DEFAULT_VALUE: return DEFAULT;
			case KEEPDICTIONARY_VALUE: return KEEPDICTIONARY;
			case RESETDICTIONARY_VALUE: return RESETDICTIONARY;
			case RESETDICTIONARYONLY_VALUE: return RESETDICTIONARYONLY;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private LUWLoadReplaceModeDictionaryOptionEnum(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	private final int value;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	private final String name;

	/**
	 * The cached value of the '{@link #getLiteral() <em>Literal</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	private final String literal;

	/**
	 * Returns the integer value of the '<em><b>LUW Load Replace Mode Dictionary Option Enum</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the integer value.
	 * @generated
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * Returns the name of the '<em><b>LUW Load Replace Mode Dictionary Option Enum</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the name.
	 * @generated
	 */
	public String getName() {
	  return name;
	}

	/**
	 * Returns the literal value of the '<em><b>LUW Load Replace Mode Dictionary Option Enum</b></em>' literal.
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
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}
	
} //LUWLoadReplaceModeDictionaryOptionEnum
