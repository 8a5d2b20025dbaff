package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWHADRStandbyIsolationLevelEnum</b></em>'.
 * @generated
 */
public enum LUWHADRStandbyIsolationLevelEnum implements Enumerator {
	OFF(0, "OFF", "OFF"),
	UR(1, "UR", "UR");

	public static final int OFF_VALUE = 0;

	public static final int UR_VALUE = 1;

	private static final LUWHADRStandbyIsolationLevelEnum[] VALUES_ARRAY =
		new LUWHADRStandbyIsolationLevelEnum[] {
			OFF,
			UR,
		};

	public static final List<LUWHADRStandbyIsolationLevelEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWHADRStandbyIsolationLevelEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWHADRStandbyIsolationLevelEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWHADRStandbyIsolationLevelEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWHADRStandbyIsolationLevelEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWHADRStandbyIsolationLevelEnum get(int value) {
		switch (value) {
			case OFF_VALUE: return OFF;
			case UR_VALUE: return UR;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWHADRStandbyIsolationLevelEnum(int value, String name, String literal) {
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

} //LUWHADRStandbyIsolationLevelEnum
