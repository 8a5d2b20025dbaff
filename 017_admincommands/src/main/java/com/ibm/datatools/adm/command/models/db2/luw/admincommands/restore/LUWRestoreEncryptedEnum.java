package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWRestoreEncryptedEnum</b></em>'.
 * @generated
 */
public enum LUWRestoreEncryptedEnum implements Enumerator {
	NONE(0, "NONE", "NONE"),
	NOT_ENCRYPT(1, "NOT_ENCRYPT", "NOT_ENCRYPT"),
	ENCRYPT(2, "ENCRYPT", "ENCRYPT");

	public static final int NONE_VALUE = 0;

	public static final int NOT_ENCRYPT_VALUE = 1;

	public static final int ENCRYPT_VALUE = 2;

	private static final LUWRestoreEncryptedEnum[] VALUES_ARRAY =
		new LUWRestoreEncryptedEnum[] {
			NONE,
			NOT_ENCRYPT,
			ENCRYPT,
		};

	public static final List<LUWRestoreEncryptedEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWRestoreEncryptedEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWRestoreEncryptedEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWRestoreEncryptedEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWRestoreEncryptedEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWRestoreEncryptedEnum get(int value) {
		switch (value) {
			case NONE_VALUE: return NONE;
			case NOT_ENCRYPT_VALUE: return NOT_ENCRYPT;
			case ENCRYPT_VALUE: return ENCRYPT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWRestoreEncryptedEnum(int value, String name, String literal) {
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

} //LUWRestoreEncryptedEnum
