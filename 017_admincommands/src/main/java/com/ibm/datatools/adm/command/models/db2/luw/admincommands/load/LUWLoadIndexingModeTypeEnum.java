package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '
 * <em><b>LUW Load Indexing Mode Type Enum</b></em>', and utility methods for
 * working with them. <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadIndexingModeTypeEnum()
 * @model
 * @generated
 */
public enum LUWLoadIndexingModeTypeEnum implements Enumerator {
	/**
	 * The '<em><b>DEFAULT</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DEFAULT_VALUE
	 * @generated
	 * @ordered
	 */
	DEFAULT(0, "DEFAULT", "DEFAULT"),
	/**
	 * The '<em><b>AUTOSELECT</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #AUTOSELECT_VALUE
	 * @generated
	 * @ordered
	 */
	AUTOSELECT(1, "AUTOSELECT", "AUTOSELECT"),
	/**
	 * The '<em><b>REBUILD</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #REBUILD_VALUE
	 * @generated
	 * @ordered
	 */
	REBUILD(2, "REBUILD", "REBUILD"),
	/**
	 * The '<em><b>INCREMENTAL</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #INCREMENTAL_VALUE
	 * @generated
	 * @ordered
	 */
	INCREMENTAL(3, "INCREMENTAL", "INCREMENTAL"),
	/**
	 * The '<em><b>DEFERRED</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DEFERRED_VALUE
	 * @generated
	 * @ordered
	 */
	DEFERRED(5, "DEFERRED", "DEFERRED");
	public static final int DEFAULT_VALUE = 0;
	public static final int AUTOSELECT_VALUE = 1;
	public static final int REBUILD_VALUE = 2;
	public static final int INCREMENTAL_VALUE = 3;
	public static final int DEFERRED_VALUE = 5;

	private static final LUWLoadIndexingModeTypeEnum[] VALUES_ARRAY = new LUWLoadIndexingModeTypeEnum[] {
			DEFAULT, AUTOSELECT, REBUILD, INCREMENTAL, DEFERRED,};
	public static final List<LUWLoadIndexingModeTypeEnum> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWLoadIndexingModeTypeEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadIndexingModeTypeEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWLoadIndexingModeTypeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadIndexingModeTypeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWLoadIndexingModeTypeEnum get(int value) {
		switch (value) {
			case DEFAULT_VALUE:
				return DEFAULT;
			case AUTOSELECT_VALUE:
				return AUTOSELECT;
			case REBUILD_VALUE:
				return REBUILD;
			case INCREMENTAL_VALUE:
				return INCREMENTAL;
			case DEFERRED_VALUE:
				return DEFERRED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWLoadIndexingModeTypeEnum(int value, String name, String literal) {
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

}
