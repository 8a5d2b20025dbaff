// Stand-in for com.ibm.nex.model.oim.distributed.MapSourceType of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>MapSourceType</b></em>'.
 * @generated
 */
public enum MapSourceType implements Enumerator {
	NAMED_ACCESS_DEFINITION(0, "NAMED_ACCESS_DEFINITION", "NAMED_ACCESS_DEFINITION"),
	DATABASE_TABLE(1, "DATABASE_TABLE", "DATABASE_TABLE");

	public static final int NAMED_ACCESS_DEFINITION_VALUE = 0;

	public static final int DATABASE_TABLE_VALUE = 1;

	private static final MapSourceType[] VALUES_ARRAY =
		new MapSourceType[] {
			NAMED_ACCESS_DEFINITION,
			DATABASE_TABLE,
		};

	public static final List<MapSourceType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static MapSourceType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MapSourceType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static MapSourceType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MapSourceType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static MapSourceType get(int value) {
		switch (value) {
			case NAMED_ACCESS_DEFINITION_VALUE: return NAMED_ACCESS_DEFINITION;
			case DATABASE_TABLE_VALUE: return DATABASE_TABLE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private MapSourceType(int value, String name, String literal) {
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

} //MapSourceType
