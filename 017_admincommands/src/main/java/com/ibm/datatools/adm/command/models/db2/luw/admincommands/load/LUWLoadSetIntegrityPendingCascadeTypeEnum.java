package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWLoadSetIntegrityPendingCascadeTypeEnum</b></em>'.
 * @generated
 */
public enum LUWLoadSetIntegrityPendingCascadeTypeEnum implements Enumerator {
	NONE(0, "NONE", "NONE"),
	IMMEDIATE(1, "IMMEDIATE", "IMMEDIATE"),
	DEFERRED(2, "DEFERRED", "DEFERRED");

	public static final int NONE_VALUE = 0;

	public static final int IMMEDIATE_VALUE = 1;

	public static final int DEFERRED_VALUE = 2;

	private static final LUWLoadSetIntegrityPendingCascadeTypeEnum[] VALUES_ARRAY =
		new LUWLoadSetIntegrityPendingCascadeTypeEnum[] {
			NONE,
			IMMEDIATE,
			DEFERRED,
		};

	public static final List<LUWLoadSetIntegrityPendingCascadeTypeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWLoadSetIntegrityPendingCascadeTypeEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadSetIntegrityPendingCascadeTypeEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWLoadSetIntegrityPendingCascadeTypeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadSetIntegrityPendingCascadeTypeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWLoadSetIntegrityPendingCascadeTypeEnum get(int value) {
		switch (value) {
			case NONE_VALUE: return NONE;
			case IMMEDIATE_VALUE: return IMMEDIATE;
			case DEFERRED_VALUE: return DEFERRED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWLoadSetIntegrityPendingCascadeTypeEnum(int value, String name, String literal) {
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

} //LUWLoadSetIntegrityPendingCascadeTypeEnum
