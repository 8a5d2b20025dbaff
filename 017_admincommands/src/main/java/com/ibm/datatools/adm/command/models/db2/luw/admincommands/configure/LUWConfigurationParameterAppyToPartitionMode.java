package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum LUWConfigurationParameterAppyToPartitionMode implements Enumerator {
	
	ALL(0,"ALL","ALL"),CURRENT(1,"CURRENT","CURRENT"),CATALOG(2,"CATALOG","CATALOG"),NONCATALOG(3,"NONCATALOG","NONCATALOG"), OTHER(-1,"OTHER","OTHER");

	/**
	 * The '<em><b>ALL</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>ALL</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #ALL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int ALL_VALUE = 0;

	/**
	 * The '<em><b>CURRENT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>CURRENT</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #CURRENT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int CURRENT_VALUE = 1;

	/**
	 * The '<em><b>CATALOG</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>CATALOG</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #CATALOG
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int CATALOG_VALUE = 2;

	/**
	 * The '<em><b>NONCATALOG</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>NONCATALOG</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #NONCATALOG
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int NONCATALOG_VALUE = 3;

	/**
	 * The '<em><b>OTHER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>OTHER</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #OTHER
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int OTHER_VALUE = -1;
	
	/**
	 * An array of all the '<em><b>LUW Configuration Parameter Appy To Partition Mode</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final LUWConfigurationParameterAppyToPartitionMode[] VALUES_ARRAY =
		new LUWConfigurationParameterAppyToPartitionMode[]{
					ALL, CURRENT,CATALOG,NONCATALOG, OTHER
		};

	private final int value;
	
	private final String name;
	
	private final String literal;

	private LUWConfigurationParameterAppyToPartitionMode(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}
	
	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String getLiteral() {
		return literal;
	}
	
	public String toString() {
		return literal;
	}


	/**
	 * Returns the '<em><b>LUW Configuration Parameter Appy To Partition Mode</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	public static LUWConfigurationParameterAppyToPartitionMode get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWConfigurationParameterAppyToPartitionMode result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Returns the '<em><b>LUW Configuration Parameter Appy To Partition Mode</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	public static LUWConfigurationParameterAppyToPartitionMode getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWConfigurationParameterAppyToPartitionMode result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>LUW Configuration Parameter Appy To Partition Mode</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */	
	public static LUWConfigurationParameterAppyToPartitionMode get(int value) {
		switch (value) {
			case ALL_VALUE: return ALL;
			case CURRENT_VALUE: return CURRENT;
			case CATALOG_VALUE: return CATALOG;
			case NONCATALOG_VALUE: return NONCATALOG;
			case OTHER_VALUE: return OTHER;
		}
		return null;
	}
	
	/**
	 * A '<code><b>LUWConfigurationParameterAppyToPartitionMode</b></code>' list containing all applyTo modes.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public static final List<LUWConfigurationParameterAppyToPartitionMode> VALUES =
		Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

}
