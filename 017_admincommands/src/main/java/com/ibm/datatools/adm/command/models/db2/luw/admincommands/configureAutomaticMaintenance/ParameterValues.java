package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ParameterValues</b></em>'.
 * @generated
 */
public enum ParameterValues implements Enumerator {
	OFF(0, "OFF", "OFF"),
	ON(1, "ON", "ON");

	public static final int OFF_VALUE = 0;

	public static final int ON_VALUE = 1;

	private static final ParameterValues[] VALUES_ARRAY =
		new ParameterValues[] {
			OFF,
			ON,
		};

	public static final List<ParameterValues> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static ParameterValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ParameterValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ParameterValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ParameterValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static ParameterValues get(int value) {
		switch (value) {
			case OFF_VALUE: return OFF;
			case ON_VALUE: return ON;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ParameterValues(int value, String name, String literal) {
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

} //ParameterValues
