package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWConfigurationParameterApplyToMemberMode</b></em>'.
 * @generated
 */
public enum LUWConfigurationParameterApplyToMemberMode implements Enumerator {
	ALL(0, "ALL", "ALL"),
	CURRENT(1, "CURRENT", "CURRENT"),
	OTHER(2, "OTHER", "OTHER");

	public static final int ALL_VALUE = 0;

	public static final int CURRENT_VALUE = 1;

	public static final int OTHER_VALUE = 2;

	private static final LUWConfigurationParameterApplyToMemberMode[] VALUES_ARRAY =
		new LUWConfigurationParameterApplyToMemberMode[] {
			ALL,
			CURRENT,
			OTHER,
		};

	public static final List<LUWConfigurationParameterApplyToMemberMode> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWConfigurationParameterApplyToMemberMode get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWConfigurationParameterApplyToMemberMode result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWConfigurationParameterApplyToMemberMode getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWConfigurationParameterApplyToMemberMode result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWConfigurationParameterApplyToMemberMode get(int value) {
		switch (value) {
			case ALL_VALUE: return ALL;
			case CURRENT_VALUE: return CURRENT;
			case OTHER_VALUE: return OTHER;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWConfigurationParameterApplyToMemberMode(int value, String name, String literal) {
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

} //LUWConfigurationParameterApplyToMemberMode
