/**
 */
package com.ibm.db.models.logical;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Alternate Key Physical Option</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAlternateKeyPhysicalOption()
 * @model
 * @generated
 */
public final class AlternateKeyPhysicalOption extends AbstractEnumerator {
	/**
	 * The '<em><b>UNIQUE INDEX</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #UNIQUE_INDEX_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int UNIQUE_INDEX = 0;

	/**
	 * The '<em><b>DEFAULT CONSTRAINT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DEFAULT_CONSTRAINT_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int DEFAULT_CONSTRAINT = 1;

	/**
	 * The '<em><b>UNIQUE INDEX</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #UNIQUE_INDEX
	 * @generated
	 * @ordered
	 */
	public static final AlternateKeyPhysicalOption UNIQUE_INDEX_LITERAL = new AlternateKeyPhysicalOption(UNIQUE_INDEX, "UNIQUE_INDEX", "UNIQUE_INDEX");

	/**
	 * The '<em><b>DEFAULT CONSTRAINT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DEFAULT_CONSTRAINT
	 * @generated
	 * @ordered
	 */
	public static final AlternateKeyPhysicalOption DEFAULT_CONSTRAINT_LITERAL = new AlternateKeyPhysicalOption(DEFAULT_CONSTRAINT, "DEFAULT_CONSTRAINT", "DEFAULT_CONSTRAINT");

	/**
	 * An array of all the '<em><b>Alternate Key Physical Option</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final AlternateKeyPhysicalOption[] VALUES_ARRAY =
		new AlternateKeyPhysicalOption[] {
			UNIQUE_INDEX_LITERAL,
			DEFAULT_CONSTRAINT_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Alternate Key Physical Option</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Alternate Key Physical Option</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static AlternateKeyPhysicalOption get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AlternateKeyPhysicalOption result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Alternate Key Physical Option</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static AlternateKeyPhysicalOption getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AlternateKeyPhysicalOption result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Alternate Key Physical Option</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static AlternateKeyPhysicalOption get(int value) {
		switch (value) {
			case UNIQUE_INDEX: return UNIQUE_INDEX_LITERAL;
			case DEFAULT_CONSTRAINT: return DEFAULT_CONSTRAINT_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private AlternateKeyPhysicalOption(int value, String name, String literal) {
		super(value, name, literal);
	}

} //AlternateKeyPhysicalOption
