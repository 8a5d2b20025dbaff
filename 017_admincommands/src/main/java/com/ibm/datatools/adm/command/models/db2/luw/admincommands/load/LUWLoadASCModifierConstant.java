package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWLoadASCModifierConstant</b></em>'.
 * @generated
 */
public enum LUWLoadASCModifierConstant implements Enumerator {
	BINARY_NUMERICS(0, "BINARY_NUMERICS", "BINARY_NUMERICS"),
	PACKED_DECIMAL(1, "PACKED_DECIMAL", "PACKED_DECIMAL"),
	ZONED_DECIMAL(2, "ZONED_DECIMAL", "ZONED_DECIMAL");

	public static final int BINARY_NUMERICS_VALUE = 0;

	public static final int PACKED_DECIMAL_VALUE = 1;

	public static final int ZONED_DECIMAL_VALUE = 2;

	private static final LUWLoadASCModifierConstant[] VALUES_ARRAY =
		new LUWLoadASCModifierConstant[] {
			BINARY_NUMERICS,
			PACKED_DECIMAL,
			ZONED_DECIMAL,
		};

	public static final List<LUWLoadASCModifierConstant> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWLoadASCModifierConstant get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadASCModifierConstant result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWLoadASCModifierConstant getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadASCModifierConstant result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWLoadASCModifierConstant get(int value) {
		switch (value) {
			case BINARY_NUMERICS_VALUE: return BINARY_NUMERICS;
			case PACKED_DECIMAL_VALUE: return PACKED_DECIMAL;
			case ZONED_DECIMAL_VALUE: return ZONED_DECIMAL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWLoadASCModifierConstant(int value, String name, String literal) {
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

} //LUWLoadASCModifierConstant
