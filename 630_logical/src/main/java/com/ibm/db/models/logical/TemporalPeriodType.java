/**
 */
package com.ibm.db.models.logical;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Temporal Period Type</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getTemporalPeriodType()
 * @model
 * @generated
 */
public final class TemporalPeriodType extends AbstractEnumerator {
	/**
	 * The '<em><b>SYSTEM TIME</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SYSTEM_TIME_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SYSTEM_TIME = 0;

	/**
	 * The '<em><b>BUSINESS TIME</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #BUSINESS_TIME_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int BUSINESS_TIME = 1;

	/**
	 * The '<em><b>SYSTEM TIME</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SYSTEM_TIME
	 * @generated
	 * @ordered
	 */
	public static final TemporalPeriodType SYSTEM_TIME_LITERAL = new TemporalPeriodType(SYSTEM_TIME, "SYSTEM_TIME", "SYSTEM_TIME");

	/**
	 * The '<em><b>BUSINESS TIME</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #BUSINESS_TIME
	 * @generated
	 * @ordered
	 */
	public static final TemporalPeriodType BUSINESS_TIME_LITERAL = new TemporalPeriodType(BUSINESS_TIME, "BUSINESS_TIME", "BUSINESS_TIME");

	/**
	 * An array of all the '<em><b>Temporal Period Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final TemporalPeriodType[] VALUES_ARRAY =
		new TemporalPeriodType[] {
			SYSTEM_TIME_LITERAL,
			BUSINESS_TIME_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Temporal Period Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Temporal Period Type</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static TemporalPeriodType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TemporalPeriodType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Temporal Period Type</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static TemporalPeriodType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TemporalPeriodType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Temporal Period Type</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static TemporalPeriodType get(int value) {
		switch (value) {
			case SYSTEM_TIME: return SYSTEM_TIME_LITERAL;
			case BUSINESS_TIME: return BUSINESS_TIME_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private TemporalPeriodType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //TemporalPeriodType
