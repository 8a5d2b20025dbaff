package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWLogArchMeth2</b></em>'.
 * @generated
 */
public enum LUWLogArchMeth2 implements Enumerator {
	OFF(0, "OFF", "OFF"),
	ON(1, "ON", "ON");

	public static final int OFF_VALUE = 0;

	public static final int ON_VALUE = 1;

	private static final LUWLogArchMeth2[] VALUES_ARRAY =
		new LUWLogArchMeth2[] {
			OFF,
			ON,
		};

	public static final List<LUWLogArchMeth2> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWLogArchMeth2 get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLogArchMeth2 result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWLogArchMeth2 getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLogArchMeth2 result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWLogArchMeth2 get(int value) {
		switch (value) {
			case OFF_VALUE: return OFF;
			case ON_VALUE: return ON;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWLogArchMeth2(int value, String name, String literal) {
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

} //LUWLogArchMeth2
