package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWLoadCopyMediaType</b></em>'.
 * @generated
 */
public enum LUWLoadCopyMediaType implements Enumerator {
	DIRECTORY(0, "DIRECTORY", "DIRECTORY"),
	TSM(1, "TSM", "TSM"),
	VENDOR_DLL(2, "VENDOR_DLL", "VENDOR_DLL");

	public static final int DIRECTORY_VALUE = 0;

	public static final int TSM_VALUE = 1;

	public static final int VENDOR_DLL_VALUE = 2;

	private static final LUWLoadCopyMediaType[] VALUES_ARRAY =
		new LUWLoadCopyMediaType[] {
			DIRECTORY,
			TSM,
			VENDOR_DLL,
		};

	public static final List<LUWLoadCopyMediaType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWLoadCopyMediaType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadCopyMediaType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWLoadCopyMediaType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadCopyMediaType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWLoadCopyMediaType get(int value) {
		switch (value) {
			case DIRECTORY_VALUE: return DIRECTORY;
			case TSM_VALUE: return TSM;
			case VENDOR_DLL_VALUE: return VENDOR_DLL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWLoadCopyMediaType(int value, String name, String literal) {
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

	@Override
	public String toString() {
		return literal;
	}

} //LUWLoadCopyMediaType
