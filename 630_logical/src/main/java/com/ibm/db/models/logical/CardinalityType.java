/**
 */
package com.ibm.db.models.logical;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Cardinality Type</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getCardinalityType()
 * @model
 * @generated
 */
public final class CardinalityType extends AbstractEnumerator {
	/**
	 * The '<em><b>ZERO TO MANY</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ZERO_TO_MANY_LITERAL
	 * @model literal="0..*"
	 * @generated
	 * @ordered
	 */
	public static final int ZERO_TO_MANY = 2;

	/**
	 * The '<em><b>ONE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ONE_LITERAL
	 * @model literal="1"
	 * @generated
	 * @ordered
	 */
	public static final int ONE = 1;

	/**
	 * The '<em><b>ONE TO MANY</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ONE_TO_MANY_LITERAL
	 * @model literal="1..*"
	 * @generated
	 * @ordered
	 */
	public static final int ONE_TO_MANY = 3;

	/**
	 * The '<em><b>ZERO TO ONE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ZERO_TO_ONE_LITERAL
	 * @model literal="0..1"
	 * @generated
	 * @ordered
	 */
	public static final int ZERO_TO_ONE = 0;

	/**
	 * The '<em><b>ZERO TO MANY</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ZERO_TO_MANY
	 * @generated
	 * @ordered
	 */
	public static final CardinalityType ZERO_TO_MANY_LITERAL = new CardinalityType(ZERO_TO_MANY, "ZERO_TO_MANY", "0..*");

	/**
	 * The '<em><b>ONE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ONE
	 * @generated
	 * @ordered
	 */
	public static final CardinalityType ONE_LITERAL = new CardinalityType(ONE, "ONE", "1");

	/**
	 * The '<em><b>ONE TO MANY</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ONE_TO_MANY
	 * @generated
	 * @ordered
	 */
	public static final CardinalityType ONE_TO_MANY_LITERAL = new CardinalityType(ONE_TO_MANY, "ONE_TO_MANY", "1..*");

	/**
	 * The '<em><b>ZERO TO ONE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ZERO_TO_ONE
	 * @generated
	 * @ordered
	 */
	public static final CardinalityType ZERO_TO_ONE_LITERAL = new CardinalityType(ZERO_TO_ONE, "ZERO_TO_ONE", "0..1");

	/**
	 * An array of all the '<em><b>Cardinality Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final CardinalityType[] VALUES_ARRAY =
		new CardinalityType[] {
			ZERO_TO_MANY_LITERAL,
			ONE_LITERAL,
			ONE_TO_MANY_LITERAL,
			ZERO_TO_ONE_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Cardinality Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Cardinality Type</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static CardinalityType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CardinalityType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Cardinality Type</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static CardinalityType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CardinalityType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Cardinality Type</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static CardinalityType get(int value) {
		switch (value) {
			case ZERO_TO_MANY: return ZERO_TO_MANY_LITERAL;
			case ONE: return ONE_LITERAL;
			case ONE_TO_MANY: return ONE_TO_MANY_LITERAL;
			case ZERO_TO_ONE: return ZERO_TO_ONE_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private CardinalityType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //CardinalityType
