package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum LUWConfigureTargetPartitionType implements Enumerator {

	ALL_PARTITION(0,"ALL_PARTITION","ALL_PARTITION"),CURRENT_PARTITION(1,"CURRENT_PARTITION","CURRENT_PARTITION"),
	CATALOG_PARTITION(2,"CATALOG_PARTITION","CATALOG_PARTITION"), 
	NON_CATALOG_PARTITIONS(3,"NON_CATALOG_PARTITIONS","NON_CATALOG_PARTITIONS"), 
	SELECTED_PARTITION(4,"SELECTED_PARTITION","SELECTED_PARTITION");

	/**
	 * The '<em><b>ALL PARTITION</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>ALL PARTITION</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #ALL_PARTITION
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int ALL_PARTITION_VALUE = 0;
	/**
	 * The '<em><b>CURRENT PARTITION</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>CURRENT PARTITION</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #CURRENT_PARTITION
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int CURRENT_PARTITION_VALUE = 1;
	/**
	 * The '<em><b>CATALOG PARTITION</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>CATALOG PARTITION</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #CATALOG_PARTITION
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int CATALOG_PARTITION_VALUE = 2;
	/**
	 * The '<em><b>NON CATALOG PARTITIONS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>NON CATALOG PARTITIONS</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #NON_CATALOG_PARTITIONS
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int NON_CATALOG_PARTITIONS_VALUE = 3;
	/**
	 * The '<em><b>SELECTED PARTITION</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>SELECTED PARTITION</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #SELECTED_PARTITION
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SELECTED_PARTITION_VALUE = 4;
	
	
	/**
	 * An array of all the '<em><b>LUW Configure Target Partition Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final LUWConfigureTargetPartitionType[] VALUES_ARRAY =
		new LUWConfigureTargetPartitionType[]{
					ALL_PARTITION, CURRENT_PARTITION,CATALOG_PARTITION,NON_CATALOG_PARTITIONS, SELECTED_PARTITION
		};

	private final int value;
	
	private final String name;
	
	private final String literal;

	private LUWConfigureTargetPartitionType(int value, String name, String literal) {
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
	 * Returns the '<em><b>LUW Configure Target Partition Type</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	public static LUWConfigureTargetPartitionType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWConfigureTargetPartitionType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Returns the '<em><b>LUW Configure Target Partition Type</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	public static LUWConfigureTargetPartitionType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWConfigureTargetPartitionType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>LUW Configure Target Partition Type</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */	
	public static LUWConfigureTargetPartitionType get(int value) {
		switch (value) {
			case ALL_PARTITION_VALUE: return ALL_PARTITION;
			case CURRENT_PARTITION_VALUE: return CURRENT_PARTITION;
			case CATALOG_PARTITION_VALUE: return CATALOG_PARTITION;
			case NON_CATALOG_PARTITIONS_VALUE: return NON_CATALOG_PARTITIONS;
			case SELECTED_PARTITION_VALUE: return SELECTED_PARTITION;
		}
		return null;
	}
	
	/**
	 * A '<code><b>LUWConfigureTargetPartitionType</b></code>' list containing all target partition types.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public static final List<LUWConfigureTargetPartitionType> VALUES =
		Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
}
