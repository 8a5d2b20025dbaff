package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '
 * <em><b>LUW Load Isolate Partition Errors Enum</b></em>', and utility methods
 * for working with them. <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadIsolatePartitionErrorsEnum()
 * @model
 * @generated
 */
public enum LUWLoadIsolatePartitionErrorsEnum implements Enumerator {
	/**
	 * The '<em><b>DEFAULT</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DEFAULT_VALUE
	 * @generated
	 * @ordered
	 */
	DEFAULT(0, "DEFAULT", "DEFAULT"),
	/**
	 * The '<em><b>LOAD ERRORS ONLY</b></em>' literal object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #LOAD_ERRORS_ONLY_VALUE
	 * @generated
	 * @ordered
	 */
	LOAD_ERRORS_ONLY(1, "LOAD_ERRORS_ONLY", "LOAD_ERRS_ONLY"),
	/**
	 * The '<em><b>SETUP ERRORS ONLY</b></em>' literal object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #SETUP_ERRORS_ONLY_VALUE
	 * @generated
	 * @ordered
	 */
	SETUP_ERRORS_ONLY(2, "SETUP_ERRORS_ONLY", "SETUP_ERRS_ONLY"),
	/**
	 * The '<em><b>SETUP AND LOAD ERRORS</b></em>' literal object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #SETUP_AND_LOAD_ERRORS_VALUE
	 * @generated
	 * @ordered
	 */
	SETUP_AND_LOAD_ERRORS(3, "SETUP_AND_LOAD_ERRORS", "SETUP_AND_LOAD_ERRS"),
	/**
	 * The '<em><b>NO ISOLATION</b></em>' literal object. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #NO_ISOLATION_VALUE
	 * @generated
	 * @ordered
	 */
	NO_ISOLATION(4, "NO_ISOLATION", "NO_ISOLATION");
	public static final int DEFAULT_VALUE = 0;
	public static final int LOAD_ERRORS_ONLY_VALUE = 1;
	public static final int SETUP_ERRORS_ONLY_VALUE = 2;
	public static final int SETUP_AND_LOAD_ERRORS_VALUE = 3;
	public static final int NO_ISOLATION_VALUE = 4;

	private static final LUWLoadIsolatePartitionErrorsEnum[] VALUES_ARRAY = new LUWLoadIsolatePartitionErrorsEnum[] {
			DEFAULT, LOAD_ERRORS_ONLY, SETUP_ERRORS_ONLY, SETUP_AND_LOAD_ERRORS,
			NO_ISOLATION,};
	public static final List<LUWLoadIsolatePartitionErrorsEnum> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWLoadIsolatePartitionErrorsEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadIsolatePartitionErrorsEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWLoadIsolatePartitionErrorsEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadIsolatePartitionErrorsEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWLoadIsolatePartitionErrorsEnum get(int value) {
		switch (value) {
			case DEFAULT_VALUE:
				return DEFAULT;
			case LOAD_ERRORS_ONLY_VALUE:
				return LOAD_ERRORS_ONLY;
			case SETUP_ERRORS_ONLY_VALUE:
				return SETUP_ERRORS_ONLY;
			case SETUP_AND_LOAD_ERRORS_VALUE:
				return SETUP_AND_LOAD_ERRORS;
			case NO_ISOLATION_VALUE:
				return NO_ISOLATION;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWLoadIsolatePartitionErrorsEnum(int value, String name,
			String literal) {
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
