/**
 */
package com.ibm.db.models.logical;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Relationship Physical Option</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getRelationshipPhysicalOption()
 * @model
 * @generated
 */
public final class RelationshipPhysicalOption extends AbstractEnumerator {
	/**
	 * The '<em><b>SEPARATE TABLE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SEPARATE_TABLE_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SEPARATE_TABLE = 0;

	/**
	 * The '<em><b>ROLL UP</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ROLL_UP_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int ROLL_UP = 1;

	/**
	 * The '<em><b>MERGE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #MERGE_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int MERGE = 2;

	/**
	 * The '<em><b>SEPARATE TABLE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SEPARATE_TABLE
	 * @generated
	 * @ordered
	 */
	public static final RelationshipPhysicalOption SEPARATE_TABLE_LITERAL = new RelationshipPhysicalOption(SEPARATE_TABLE, "SEPARATE_TABLE", "SEPARATE_TABLE");

	/**
	 * The '<em><b>ROLL UP</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ROLL_UP
	 * @generated
	 * @ordered
	 */
	public static final RelationshipPhysicalOption ROLL_UP_LITERAL = new RelationshipPhysicalOption(ROLL_UP, "ROLL_UP", "ROLL_UP");

	/**
	 * The '<em><b>MERGE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #MERGE
	 * @generated
	 * @ordered
	 */
	public static final RelationshipPhysicalOption MERGE_LITERAL = new RelationshipPhysicalOption(MERGE, "MERGE", "MERGE");

	/**
	 * An array of all the '<em><b>Relationship Physical Option</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final RelationshipPhysicalOption[] VALUES_ARRAY =
		new RelationshipPhysicalOption[] {
			SEPARATE_TABLE_LITERAL,
			ROLL_UP_LITERAL,
			MERGE_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Relationship Physical Option</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Relationship Physical Option</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static RelationshipPhysicalOption get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RelationshipPhysicalOption result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Relationship Physical Option</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static RelationshipPhysicalOption getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RelationshipPhysicalOption result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Relationship Physical Option</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static RelationshipPhysicalOption get(int value) {
		switch (value) {
			case SEPARATE_TABLE: return SEPARATE_TABLE_LITERAL;
			case ROLL_UP: return ROLL_UP_LITERAL;
			case MERGE: return MERGE_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private RelationshipPhysicalOption(int value, String name, String literal) {
		super(value, name, literal);
	}

} //RelationshipPhysicalOption
