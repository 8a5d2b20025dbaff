/**
 */
package com.ibm.db.models.logical;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Inversion Entry Physical Option</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getInversionEntryPhysicalOption()
 * @model
 * @generated
 */
public final class InversionEntryPhysicalOption extends AbstractEnumerator {
	/**
	 * The '<em><b>NONE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NONE_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int NONE = 0;

	/**
	 * The '<em><b>INDEX</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #INDEX_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int INDEX = 1;

	/**
	 * The '<em><b>NONE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NONE
	 * @generated
	 * @ordered
	 */
	public static final InversionEntryPhysicalOption NONE_LITERAL = new InversionEntryPhysicalOption(NONE, "NONE", "NONE");

	/**
	 * The '<em><b>INDEX</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #INDEX
	 * @generated
	 * @ordered
	 */
	public static final InversionEntryPhysicalOption INDEX_LITERAL = new InversionEntryPhysicalOption(INDEX, "INDEX", "INDEX");

	/**
	 * An array of all the '<em><b>Inversion Entry Physical Option</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final InversionEntryPhysicalOption[] VALUES_ARRAY =
		new InversionEntryPhysicalOption[] {
			NONE_LITERAL,
			INDEX_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Inversion Entry Physical Option</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Inversion Entry Physical Option</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static InversionEntryPhysicalOption get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			InversionEntryPhysicalOption result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Inversion Entry Physical Option</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static InversionEntryPhysicalOption getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			InversionEntryPhysicalOption result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Inversion Entry Physical Option</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static InversionEntryPhysicalOption get(int value) {
		switch (value) {
			case NONE: return NONE_LITERAL;
			case INDEX: return INDEX_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private InversionEntryPhysicalOption(int value, String name, String literal) {
		super(value, name, literal);
	}

} //InversionEntryPhysicalOption
