/**
 */
package com.ibm.db.models.naming;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Class Type</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.ibm.db.models.naming.NamingModelPackage#getClassType()
 * @model
 * @generated
 */
public final class ClassType extends AbstractEnumerator {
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
	 * The '<em><b>PRIME</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PRIME_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PRIME = 1;

	/**
	 * The '<em><b>CLASS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CLASS_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int CLASS = 2;

	/**
	 * The '<em><b>BUSINESS TERM</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #BUSINESS_TERM_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int BUSINESS_TERM = 3;

	/**
	 * The '<em><b>NONE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NONE
	 * @generated
	 * @ordered
	 */
	public static final ClassType NONE_LITERAL = new ClassType(NONE, "NONE", "NONE");

	/**
	 * The '<em><b>PRIME</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PRIME
	 * @generated
	 * @ordered
	 */
	public static final ClassType PRIME_LITERAL = new ClassType(PRIME, "PRIME", "PRIME");

	/**
	 * The '<em><b>CLASS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CLASS
	 * @generated
	 * @ordered
	 */
	public static final ClassType CLASS_LITERAL = new ClassType(CLASS, "CLASS", "CLASS");

	/**
	 * The '<em><b>BUSINESS TERM</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #BUSINESS_TERM
	 * @generated
	 * @ordered
	 */
	public static final ClassType BUSINESS_TERM_LITERAL = new ClassType(BUSINESS_TERM, "BUSINESS_TERM", "BUSINESS_TERM");

	/**
	 * An array of all the '<em><b>Class Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final ClassType[] VALUES_ARRAY =
		new ClassType[] {
			NONE_LITERAL,
			PRIME_LITERAL,
			CLASS_LITERAL,
			BUSINESS_TERM_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Class Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Class Type</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ClassType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ClassType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Class Type</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ClassType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ClassType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Class Type</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ClassType get(int value) {
		switch (value) {
			case NONE: return NONE_LITERAL;
			case PRIME: return PRIME_LITERAL;
			case CLASS: return CLASS_LITERAL;
			case BUSINESS_TERM: return BUSINESS_TERM_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private ClassType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //ClassType
