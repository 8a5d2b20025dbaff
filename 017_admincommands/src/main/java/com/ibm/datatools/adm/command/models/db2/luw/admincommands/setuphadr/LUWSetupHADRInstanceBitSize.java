package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWSetupHADRInstanceBitSize</b></em>'.
 * @generated
 */
public enum LUWSetupHADRInstanceBitSize implements Enumerator {
	BIT32(0, "BIT32", "BIT32"),
	BIT64(1, "BIT64", "BIT64");

	public static final int BIT32_VALUE = 0;

	public static final int BIT64_VALUE = 1;

	private static final LUWSetupHADRInstanceBitSize[] VALUES_ARRAY =
		new LUWSetupHADRInstanceBitSize[] {
			BIT32,
			BIT64,
		};

	public static final List<LUWSetupHADRInstanceBitSize> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWSetupHADRInstanceBitSize get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWSetupHADRInstanceBitSize result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWSetupHADRInstanceBitSize getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWSetupHADRInstanceBitSize result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWSetupHADRInstanceBitSize get(int value) {
		switch (value) {
			case BIT32_VALUE: return BIT32;
			case BIT64_VALUE: return BIT64;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWSetupHADRInstanceBitSize(int value, String name, String literal) {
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

} //LUWSetupHADRInstanceBitSize
