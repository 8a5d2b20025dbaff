package com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '
 * <em><b>LUW Table Compression Type</b></em>', and utility methods for working
 * with them. <!-- end-user-doc -->
 * 
 * 
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandPackage#getLUWTableCompressionType()
 * @model
 * @generated
 */
public enum LUWTableCompressionType implements Enumerator {
	/**
	 * The '<em><b>NO</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * 
	 * @see #NO_VALUE
	 * @generated ordered
	 */
	NO(0, "NO", "NO"), //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>YES</b></em>' literal object. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * 
	 * @see #YES_VALUE
	 * @generated ordered
	 */
	YES(1, "YES", "YES"), //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>STATIC</b></em>' literal object. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * 
	 * @see #STATIC_VALUE
	 * @generated ordered
	 */
	STATIC(2, "STATIC", "STATIC"), //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>ADAPTIVE</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * 
	 * @see #ADAPTIVE_VALUE
	 * @generated ordered
	 */
	ADAPTIVE(3, "ADAPTIVE", "ADAPTIVE"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>NO</b></em>' literal value. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>NO</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @see #NO
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int NO_VALUE = 0;

	/**
	 * The '<em><b>YES</b></em>' literal value. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>YES</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @see #YES
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int YES_VALUE = 1;

	/**
	 * The '<em><b>STATIC</b></em>' literal value. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>STATIC</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @see #STATIC
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int STATIC_VALUE = 2;

	/**
	 * The '<em><b>ADAPTIVE</b></em>' literal value. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>ADAPTIVE</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @see #ADAPTIVE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int ADAPTIVE_VALUE = 3;

	/**
	 * An array of all the '<em><b>LUW Table Compression Type</b></em>' enumerators.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	private static final LUWTableCompressionType[] VALUES_ARRAY = new LUWTableCompressionType[] { NO, YES,
			STATIC, ADAPTIVE, };

	/**
	 * A public read-only list of all the '<em><b>LUW Table Compression Type</b></em>' enumerators. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public static final List<LUWTableCompressionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>LUW Table Compression Type</b></em>' literal with the specified
	 * literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public static LUWTableCompressionType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWTableCompressionType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>LUW Table Compression Type</b></em>' literal with the specified
	 * name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public static LUWTableCompressionType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWTableCompressionType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>LUW Table Compression Type</b></em>' literal with the specified
	 * integer value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public static LUWTableCompressionType get(int value) {
		switch (value) {
		case NO_VALUE:
			return NO;
		case YES_VALUE:
			return YES;
		case STATIC_VALUE:
			return STATIC;
		case ADAPTIVE_VALUE:
			return ADAPTIVE;
		}
		return null;
	}

	/**
	 * Only this class can construct instances. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	private LUWTableCompressionType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The integer value of the enumerator. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	private final int value;

	/**
	 * The name of the enumerator. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @generated
	 */
	private final String name;

	/**
	 * The literal value of the enumerator. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	private final String literal;

	/**
	 * Returns the literal value of the enumerator, which is its string
	 * representation. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the name of the enumerator. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the integer value of the enumerator. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	public int getValue() {
		return value;
	}

} // LUWTableCompressionType
