/**
 */
package com.ibm.db.models.logical;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Entity Physical Option</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEntityPhysicalOption()
 * @model
 * @generated
 */
public final class EntityPhysicalOption extends AbstractEnumerator {
	/**
	 * The '<em><b>TABLE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #TABLE_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int TABLE = 0;

	/**
	 * The '<em><b>XML COLUMN</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #XML_COLUMN_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int XML_COLUMN = 1;

	/**
	 * The '<em><b>TABLE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #TABLE
	 * @generated
	 * @ordered
	 */
	public static final EntityPhysicalOption TABLE_LITERAL = new EntityPhysicalOption(TABLE, "TABLE", "TABLE");

	/**
	 * The '<em><b>XML COLUMN</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #XML_COLUMN
	 * @generated
	 * @ordered
	 */
	public static final EntityPhysicalOption XML_COLUMN_LITERAL = new EntityPhysicalOption(XML_COLUMN, "XML_COLUMN", "XML_COLUMN");

	/**
	 * An array of all the '<em><b>Entity Physical Option</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final EntityPhysicalOption[] VALUES_ARRAY =
		new EntityPhysicalOption[] {
			TABLE_LITERAL,
			XML_COLUMN_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Entity Physical Option</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Entity Physical Option</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static EntityPhysicalOption get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EntityPhysicalOption result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Entity Physical Option</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static EntityPhysicalOption getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EntityPhysicalOption result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Entity Physical Option</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static EntityPhysicalOption get(int value) {
		switch (value) {
			case TABLE: return TABLE_LITERAL;
			case XML_COLUMN: return XML_COLUMN_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EntityPhysicalOption(int value, String name, String literal) {
		super(value, name, literal);
	}

} //EntityPhysicalOption
