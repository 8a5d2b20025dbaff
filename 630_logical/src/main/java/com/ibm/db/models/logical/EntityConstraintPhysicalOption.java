/**
 */
package com.ibm.db.models.logical;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Entity Constraint Physical Option</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEntityConstraintPhysicalOption()
 * @model
 * @generated
 */
public final class EntityConstraintPhysicalOption extends AbstractEnumerator {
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
	 * The '<em><b>CHECK CONSTRAINT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CHECK_CONSTRAINT_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int CHECK_CONSTRAINT = 1;

	/**
	 * The '<em><b>TRIGGER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #TRIGGER_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int TRIGGER = 2;

	/**
	 * The '<em><b>NONE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NONE
	 * @generated
	 * @ordered
	 */
	public static final EntityConstraintPhysicalOption NONE_LITERAL = new EntityConstraintPhysicalOption(NONE, "NONE", "NONE");

	/**
	 * The '<em><b>CHECK CONSTRAINT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CHECK_CONSTRAINT
	 * @generated
	 * @ordered
	 */
	public static final EntityConstraintPhysicalOption CHECK_CONSTRAINT_LITERAL = new EntityConstraintPhysicalOption(CHECK_CONSTRAINT, "CHECK_CONSTRAINT", "CHECK_CONSTRAINT");

	/**
	 * The '<em><b>TRIGGER</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #TRIGGER
	 * @generated
	 * @ordered
	 */
	public static final EntityConstraintPhysicalOption TRIGGER_LITERAL = new EntityConstraintPhysicalOption(TRIGGER, "TRIGGER", "TRIGGER");

	/**
	 * An array of all the '<em><b>Entity Constraint Physical Option</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final EntityConstraintPhysicalOption[] VALUES_ARRAY =
		new EntityConstraintPhysicalOption[] {
			NONE_LITERAL,
			CHECK_CONSTRAINT_LITERAL,
			TRIGGER_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Entity Constraint Physical Option</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Entity Constraint Physical Option</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static EntityConstraintPhysicalOption get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EntityConstraintPhysicalOption result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Entity Constraint Physical Option</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static EntityConstraintPhysicalOption getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EntityConstraintPhysicalOption result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Entity Constraint Physical Option</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static EntityConstraintPhysicalOption get(int value) {
		switch (value) {
			case NONE: return NONE_LITERAL;
			case CHECK_CONSTRAINT: return CHECK_CONSTRAINT_LITERAL;
			case TRIGGER: return TRIGGER_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EntityConstraintPhysicalOption(int value, String name, String literal) {
		super(value, name, literal);
	}

} //EntityConstraintPhysicalOption
