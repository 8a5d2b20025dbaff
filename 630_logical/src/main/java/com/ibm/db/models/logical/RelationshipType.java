/**
 */
package com.ibm.db.models.logical;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Relationship Type</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getRelationshipType()
 * @model
 * @generated
 */
public final class RelationshipType extends AbstractEnumerator {
	/**
	 * The '<em><b>IDENTIFYING</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IDENTIFYING_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int IDENTIFYING = 0;

	/**
	 * The '<em><b>NON IDENTIFYING</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NON_IDENTIFYING_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int NON_IDENTIFYING = 1;

	/**
	 * The '<em><b>NON SPECIFIC</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NON_SPECIFIC_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int NON_SPECIFIC = 2;

	/**
	 * The '<em><b>IDENTIFYING</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IDENTIFYING
	 * @generated
	 * @ordered
	 */
	public static final RelationshipType IDENTIFYING_LITERAL = new RelationshipType(IDENTIFYING, "IDENTIFYING", "IDENTIFYING");

	/**
	 * The '<em><b>NON IDENTIFYING</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NON_IDENTIFYING
	 * @generated
	 * @ordered
	 */
	public static final RelationshipType NON_IDENTIFYING_LITERAL = new RelationshipType(NON_IDENTIFYING, "NON_IDENTIFYING", "NON_IDENTIFYING");

	/**
	 * The '<em><b>NON SPECIFIC</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NON_SPECIFIC
	 * @generated
	 * @ordered
	 */
	public static final RelationshipType NON_SPECIFIC_LITERAL = new RelationshipType(NON_SPECIFIC, "NON_SPECIFIC", "NON_SPECIFIC");

	/**
	 * An array of all the '<em><b>Relationship Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final RelationshipType[] VALUES_ARRAY =
		new RelationshipType[] {
			IDENTIFYING_LITERAL,
			NON_IDENTIFYING_LITERAL,
			NON_SPECIFIC_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Relationship Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Relationship Type</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static RelationshipType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RelationshipType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Relationship Type</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static RelationshipType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RelationshipType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Relationship Type</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static RelationshipType get(int value) {
		switch (value) {
			case IDENTIFYING: return IDENTIFYING_LITERAL;
			case NON_IDENTIFYING: return NON_IDENTIFYING_LITERAL;
			case NON_SPECIFIC: return NON_SPECIFIC_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private RelationshipType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //RelationshipType
