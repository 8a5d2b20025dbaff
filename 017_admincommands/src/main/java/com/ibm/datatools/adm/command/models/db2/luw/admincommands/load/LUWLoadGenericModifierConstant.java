package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '
 * <em><b>LUW Load Generic Modifier Constant</b></em>', and utility methods for
 * working with them. <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> An enum to manage the Load options when specified
 * file format is ASC or DEL.
 * <!-- end-model-doc -->
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadGenericModifierConstant()
 * @model
 * @generated
 */
public enum LUWLoadGenericModifierConstant implements Enumerator {
	/**
	 * The '<em><b>ANY ORDER</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ANY_ORDER_VALUE
	 * @generated
	 * @ordered
	 */
	ANY_ORDER(9, "ANY_ORDER", "anyorder"),
	/**
	 * The '<em><b>GENERATED OVERRIDE</b></em>' literal object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #GENERATED_OVERRIDE_VALUE
	 * @generated
	 * @ordered
	 */
	GENERATED_OVERRIDE(10, "GENERATED_OVERRIDE", "generatedoverride"),
	/**
	 * The '<em><b>IDENTITY OVERRIDE</b></em>' literal object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #IDENTITY_OVERRIDE_VALUE
	 * @generated
	 * @ordered
	 */
	IDENTITY_OVERRIDE(11, "IDENTITY_OVERRIDE", "identityoverride"),
	/**
	 * The '<em><b>NO HEADER</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NO_HEADER_VALUE
	 * @generated
	 * @ordered
	 */
	NO_HEADER(12, "NO_HEADER", "noheader"),
	/**
	 * The '<em><b>INDEX FREE SPACE</b></em>' literal object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #INDEX_FREE_SPACE_VALUE
	 * @generated
	 * @ordered
	 */
	INDEX_FREE_SPACE(13, "INDEX_FREE_SPACE", "indexfreespace"),
	/**
	 * The '<em><b>PAGE FREE SPACE</b></em>' literal object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #PAGE_FREE_SPACE_VALUE
	 * @generated
	 * @ordered
	 */
	PAGE_FREE_SPACE(14, "PAGE_FREE_SPACE", "pagefreespace"),
	/**
	 * The '<em><b>TOTAL FREE SPACE</b></em>' literal object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #TOTAL_FREE_SPACE_VALUE
	 * @generated
	 * @ordered
	 */
	TOTAL_FREE_SPACE(15, "TOTAL_FREE_SPACE", "totalfreespace");
	public static final int ANY_ORDER_VALUE = 9;
	public static final int GENERATED_OVERRIDE_VALUE = 10;
	public static final int IDENTITY_OVERRIDE_VALUE = 11;
	public static final int NO_HEADER_VALUE = 12;
	public static final int INDEX_FREE_SPACE_VALUE = 13;
	public static final int PAGE_FREE_SPACE_VALUE = 14;
	public static final int TOTAL_FREE_SPACE_VALUE = 15;

	private static final LUWLoadGenericModifierConstant[] VALUES_ARRAY = new LUWLoadGenericModifierConstant[] {
			ANY_ORDER, GENERATED_OVERRIDE, IDENTITY_OVERRIDE, NO_HEADER,
			INDEX_FREE_SPACE, PAGE_FREE_SPACE, TOTAL_FREE_SPACE,};
	public static final List<LUWLoadGenericModifierConstant> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWLoadGenericModifierConstant get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadGenericModifierConstant result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWLoadGenericModifierConstant getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadGenericModifierConstant result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWLoadGenericModifierConstant get(int value) {
		switch (value) {
			case ANY_ORDER_VALUE:
				return ANY_ORDER;
			case GENERATED_OVERRIDE_VALUE:
				return GENERATED_OVERRIDE;
			case IDENTITY_OVERRIDE_VALUE:
				return IDENTITY_OVERRIDE;
			case NO_HEADER_VALUE:
				return NO_HEADER;
			case INDEX_FREE_SPACE_VALUE:
				return INDEX_FREE_SPACE;
			case PAGE_FREE_SPACE_VALUE:
				return PAGE_FREE_SPACE;
			case TOTAL_FREE_SPACE_VALUE:
				return TOTAL_FREE_SPACE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWLoadGenericModifierConstant(int value, String name,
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
