package com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWExportWSFModifierEnum</b></em>'.
 * @generated
 */
public enum LUWExportWSFModifierEnum implements Enumerator {
	DEFAULT(0, "DEFAULT", "DEFAULT"),
	LOTUS1_1A(1, "LOTUS1_1A", "LOTUS1_1A"),
	LOTUS_SYMPHONY_10(2, "LOTUS_SYMPHONY_10", "LOTUS_SYMPHONY_10"),
	LOTUS_2OR_SYMPHONY_11(3, "LOTUS_2OR_SYMPHONY_11", "LOTUS_2OR_SYMPHONY_11"),
	DBCS(4, "DBCS", "DBCS");

	public static final int DEFAULT_VALUE = 0;

	public static final int LOTUS1_1A_VALUE = 1;

	public static final int LOTUS_SYMPHONY_10_VALUE = 2;

	public static final int LOTUS_2OR_SYMPHONY_11_VALUE = 3;

	public static final int DBCS_VALUE = 4;

	private static final LUWExportWSFModifierEnum[] VALUES_ARRAY =
		new LUWExportWSFModifierEnum[] {
			DEFAULT,
			LOTUS1_1A,
			LOTUS_SYMPHONY_10,
			LOTUS_2OR_SYMPHONY_11,
			DBCS,
		};

	public static final List<LUWExportWSFModifierEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWExportWSFModifierEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWExportWSFModifierEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWExportWSFModifierEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWExportWSFModifierEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWExportWSFModifierEnum get(int value) {
		switch (value) {
			case DEFAULT_VALUE: return DEFAULT;
			case LOTUS1_1A_VALUE: return LOTUS1_1A;
			case LOTUS_SYMPHONY_10_VALUE: return LOTUS_SYMPHONY_10;
			case LOTUS_2OR_SYMPHONY_11_VALUE: return LOTUS_2OR_SYMPHONY_11;
			case DBCS_VALUE: return DBCS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWExportWSFModifierEnum(int value, String name, String literal) {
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

} //LUWExportWSFModifierEnum
