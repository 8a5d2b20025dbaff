package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '
 * <em><b>LUW Load File Format Enum</b></em>', and utility methods for working
 * with them. <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadFileFormatEnum()
 * @model
 * @generated
 */
public enum LUWLoadFileFormatEnum implements Enumerator {
	/**
	 * The '<em><b>DEL</b></em>' literal object. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #DEL_VALUE
	 * @generated
	 * @ordered
	 */
	DEL(0, "DEL", "DEL"),
	/**
	 * The '<em><b>ASC</b></em>' literal object. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #ASC_VALUE
	 * @generated
	 * @ordered
	 */
	ASC(1, "ASC", "ASC"),
	/**
	 * The '<em><b>IXF</b></em>' literal object. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #IXF_VALUE
	 * @generated
	 * @ordered
	 */
	IXF(2, "IXF", "IXF"),
	/**
	 * The '<em><b>CURSOR</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CURSOR_VALUE
	 * @generated
	 * @ordered
	 */
	CURSOR(3, "CURSOR", "CURSOR");
	public static final int DEL_VALUE = 0;
	public static final int ASC_VALUE = 1;
	public static final int IXF_VALUE = 2;
	public static final int CURSOR_VALUE = 3;

	private static final LUWLoadFileFormatEnum[] VALUES_ARRAY = new LUWLoadFileFormatEnum[] {
			DEL, ASC, IXF, CURSOR,};
	public static final List<LUWLoadFileFormatEnum> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWLoadFileFormatEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadFileFormatEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWLoadFileFormatEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadFileFormatEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWLoadFileFormatEnum get(int value) {
		switch (value) {
			case DEL_VALUE:
				return DEL;
			case ASC_VALUE:
				return ASC;
			case IXF_VALUE:
				return IXF;
			case CURSOR_VALUE:
				return CURSOR;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWLoadFileFormatEnum(int value, String name, String literal) {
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
