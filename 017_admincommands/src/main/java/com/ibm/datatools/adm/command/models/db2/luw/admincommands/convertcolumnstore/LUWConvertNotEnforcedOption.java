package com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWConvertNotEnforcedOption</b></em>'.
 * @generated
 */
public enum LUWConvertNotEnforcedOption implements Enumerator {
	ENFORCED(0, "ENFORCED", "ENFORCED"),
	NOTENFORCED(1, "NOTENFORCED", "NOTENFORCED");

	public static final int ENFORCED_VALUE = 0;

	public static final int NOTENFORCED_VALUE = 1;

	private static final LUWConvertNotEnforcedOption[] VALUES_ARRAY =
		new LUWConvertNotEnforcedOption[] {
			ENFORCED,
			NOTENFORCED,
		};

	public static final List<LUWConvertNotEnforcedOption> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWConvertNotEnforcedOption get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWConvertNotEnforcedOption result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWConvertNotEnforcedOption getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWConvertNotEnforcedOption result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWConvertNotEnforcedOption get(int value) {
		switch (value) {
			case ENFORCED_VALUE: return ENFORCED;
			case NOTENFORCED_VALUE: return NOTENFORCED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWConvertNotEnforcedOption(int value, String name, String literal) {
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

} //LUWConvertNotEnforcedOption
