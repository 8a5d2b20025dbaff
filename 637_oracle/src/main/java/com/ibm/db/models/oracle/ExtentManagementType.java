package com.ibm.db.models.oracle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ExtentManagementType</b></em>'.
 * @generated
 */
public final class ExtentManagementType extends AbstractEnumerator {
	public static final int LOCAL = 0;

	public static final int DICTIONARY = 1;

	public static final ExtentManagementType LOCAL_LITERAL = new ExtentManagementType(LOCAL, "LOCAL", "LOCAL");

	public static final ExtentManagementType DICTIONARY_LITERAL = new ExtentManagementType(DICTIONARY, "DICTIONARY", "DICTIONARY");

	private static final ExtentManagementType[] VALUES_ARRAY =
		new ExtentManagementType[] {
			LOCAL_LITERAL,
			DICTIONARY_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static ExtentManagementType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ExtentManagementType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ExtentManagementType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ExtentManagementType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static ExtentManagementType get(int value) {
		switch (value) {
			case LOCAL: return LOCAL_LITERAL;
			case DICTIONARY: return DICTIONARY_LITERAL;
		}
		return null;
	}

	private ExtentManagementType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //ExtentManagementType
