/**
 */
package com.ibm.db.models.logical;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Domain Physical Option</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getDomainPhysicalOption()
 * @model
 * @generated
 */
public final class DomainPhysicalOption extends AbstractEnumerator {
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
	 * The '<em><b>DISTINCT TYPE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DISTINCT_TYPE_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int DISTINCT_TYPE = 1;

	/**
	 * The '<em><b>STRUCTURED TYPE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #STRUCTURED_TYPE_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int STRUCTURED_TYPE = 2;

	/**
	 * The '<em><b>PHYSICAL DOMAIN TYPE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PHYSICAL_DOMAIN_TYPE_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PHYSICAL_DOMAIN_TYPE = 3;

	/**
	 * The '<em><b>NONE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NONE
	 * @generated
	 * @ordered
	 */
	public static final DomainPhysicalOption NONE_LITERAL = new DomainPhysicalOption(NONE, "NONE", "NONE");

	/**
	 * The '<em><b>DISTINCT TYPE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DISTINCT_TYPE
	 * @generated
	 * @ordered
	 */
	public static final DomainPhysicalOption DISTINCT_TYPE_LITERAL = new DomainPhysicalOption(DISTINCT_TYPE, "DISTINCT_TYPE", "DISTINCT_TYPE");

	/**
	 * The '<em><b>STRUCTURED TYPE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #STRUCTURED_TYPE
	 * @generated
	 * @ordered
	 */
	public static final DomainPhysicalOption STRUCTURED_TYPE_LITERAL = new DomainPhysicalOption(STRUCTURED_TYPE, "STRUCTURED_TYPE", "STRUCTURED_TYPE");

	/**
	 * The '<em><b>PHYSICAL DOMAIN TYPE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PHYSICAL_DOMAIN_TYPE
	 * @generated
	 * @ordered
	 */
	public static final DomainPhysicalOption PHYSICAL_DOMAIN_TYPE_LITERAL = new DomainPhysicalOption(PHYSICAL_DOMAIN_TYPE, "PHYSICAL_DOMAIN_TYPE", "PHYSICAL_DOMAIN_TYPE");

	/**
	 * An array of all the '<em><b>Domain Physical Option</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final DomainPhysicalOption[] VALUES_ARRAY =
		new DomainPhysicalOption[] {
			NONE_LITERAL,
			DISTINCT_TYPE_LITERAL,
			STRUCTURED_TYPE_LITERAL,
			PHYSICAL_DOMAIN_TYPE_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Domain Physical Option</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Domain Physical Option</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static DomainPhysicalOption get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DomainPhysicalOption result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Domain Physical Option</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static DomainPhysicalOption getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DomainPhysicalOption result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Domain Physical Option</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static DomainPhysicalOption get(int value) {
		switch (value) {
			case NONE: return NONE_LITERAL;
			case DISTINCT_TYPE: return DISTINCT_TYPE_LITERAL;
			case STRUCTURED_TYPE: return STRUCTURED_TYPE_LITERAL;
			case PHYSICAL_DOMAIN_TYPE: return PHYSICAL_DOMAIN_TYPE_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private DomainPhysicalOption(int value, String name, String literal) {
		super(value, name, literal);
	}

} //DomainPhysicalOption
