package com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWStopInstanceScopeEnum</b></em>'.
 * @generated
 */
public enum LUWStopInstanceScopeEnum implements Enumerator {
	STOP_MEMBER(0, "STOP_MEMBER", "STOP_MEMBER"),
	STOP_INSTANCE_ON_HOST(1, "STOP_INSTANCE_ON_HOST", "STOP_INSTANCE_ON_HOST"),
	STOP_ALL(2, "STOP_ALL", "STOP_ALL"),
	STOP_CF(3, "STOP_CF", "STOP_CF");

	public static final int STOP_MEMBER_VALUE = 0;

	public static final int STOP_INSTANCE_ON_HOST_VALUE = 1;

	public static final int STOP_ALL_VALUE = 2;

	public static final int STOP_CF_VALUE = 3;

	private static final LUWStopInstanceScopeEnum[] VALUES_ARRAY =
		new LUWStopInstanceScopeEnum[] {
			STOP_MEMBER,
			STOP_INSTANCE_ON_HOST,
			STOP_ALL,
			STOP_CF,
		};

	public static final List<LUWStopInstanceScopeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWStopInstanceScopeEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWStopInstanceScopeEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWStopInstanceScopeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWStopInstanceScopeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWStopInstanceScopeEnum get(int value) {
		switch (value) {
			case STOP_MEMBER_VALUE: return STOP_MEMBER;
			case STOP_INSTANCE_ON_HOST_VALUE: return STOP_INSTANCE_ON_HOST;
			case STOP_ALL_VALUE: return STOP_ALL;
			case STOP_CF_VALUE: return STOP_CF;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWStopInstanceScopeEnum(int value, String name, String literal) {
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

} //LUWStopInstanceScopeEnum
